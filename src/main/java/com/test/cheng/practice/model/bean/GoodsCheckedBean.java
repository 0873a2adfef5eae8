package com.test.cheng.practice.model.bean;

/**
 * One goods line the buyer confirms on inspection. Gson writes its fields into the "list" field
 * of the request, so their names are what the server reads.
 */
public class GoodsCheckedBean {
    private int goods_id;
    private int num;
    private int goods_min_size_num;

    public GoodsCheckedBean(int goods_id, int num, int goods_min_size_num) {
        this.goods_id = goods_id;
        this.num = num;
        this.goods_min_size_num = goods_min_size_num;
    }
}
