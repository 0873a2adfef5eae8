package com.test.cheng.practice.model.bean;

/**
 * One goods review the buyer writes. Gson writes its fields into the "list" field of the request.
 * rank: 1 good, 0 middle, -1 bad.
 */
public class SubOrderEvaluate {
    private String goods_id;
    private int rank;
    private String content;

    public SubOrderEvaluate(String goods_id, int rank, String content) {
        this.goods_id = goods_id;
        this.rank = rank;
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }
}
