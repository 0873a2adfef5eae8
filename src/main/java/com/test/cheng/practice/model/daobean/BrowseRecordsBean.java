/*
 * Is the greenDAO entity for one browsed goods, stored as one row of BROWSE_RECORDS_BEAN by
 * BrowseRecordsBeanDao. The DAO builds it through the full constructor on read and fills or reads
 * it through the setters and getters. Its id is null until insert, when the DAO writes the new row
 * id back.
 */
package com.test.cheng.practice.model.daobean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 浏览记录（本地数据库）
 */
@Entity
public class BrowseRecordsBean {
    /**
     * A boxed Long, so null can mean not yet stored; autoincrement lets SQLite choose the key on
     * insert.
     */
    @Id(autoincrement = true)
    private Long id;
    private String goodsId;
    private String goodsName;
    /**
     * shopPrice and time are primitives, which the DAO maps to NOT NULL columns; an unset value is
     * stored as 0, never as NULL.
     */
    private double shopPrice;
    private String thumbUrl;
    private long time;
    private String bindtype;
    private String unit;
    private String goodsNum;
    private String cartNum;

    /**
     * The argument order matches the column order that BrowseRecordsBeanDao.readEntity passes, so
     * adding or moving a field means changing both together.
     */
    public BrowseRecordsBean(Long id, String goodsId, String goodsName, double shopPrice,
            String thumbUrl, long time, String bindtype, String unit, String goodsNum,
            String cartNum) {
        this.id = id;
        this.goodsId = goodsId;
        this.goodsName = goodsName;
        this.shopPrice = shopPrice;
        this.thumbUrl = thumbUrl;
        this.time = time;
        this.bindtype = bindtype;
        this.unit = unit;
        this.goodsNum = goodsNum;
        this.cartNum = cartNum;
    }

    /**
     * Builds an empty record with a null id, to be filled through the setters before it is
     * inserted.
     */
    public BrowseRecordsBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public double getShopPrice() {
        return shopPrice;
    }

    public void setShopPrice(double shopPrice) {
        this.shopPrice = shopPrice;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getBindtype() {
        return bindtype;
    }

    public void setBindtype(String bindtype) {
        this.bindtype = bindtype;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String getCartNum() {
        return cartNum;
    }

    public void setCartNum(String cartNum) {
        this.cartNum = cartNum;
    }
}
