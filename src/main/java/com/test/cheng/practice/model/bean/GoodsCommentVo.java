package com.test.cheng.practice.model.bean;

/**
 * One comment on a goods item (goods_comment.php). rank as sent by SubOrderEvaluate: 1 good, 0 middle, -1 bad.
 */
public class GoodsCommentVo {
    private String user_name;
    private String content;
    private String add_time;
    private int rank;

    public String getUser_name() {
        return user_name;
    }

    public String getContent() {
        return content;
    }

    public String getAdd_time() {
        return add_time;
    }

    public int getRank() {
        return rank;
    }
}
