package com.test.cheng.practice.model.bean;

/**
 * Envelope of every shop reply: status 0 is success, 100 and -2 an expired session; ecs_id, when
 * present, is the session the server bound to the request.
 */
public class Result<T> {
    private int status;
    private String msg;
    private T data;
    private String ecs_id;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public String getEcs_id() {
        return ecs_id;
    }
}
