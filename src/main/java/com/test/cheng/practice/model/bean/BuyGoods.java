/*
 * Goods detail reply, split into an info block, a picture list and a property list. Every nested
 * class also implements Serializable, because putting the object into a Bundle serializes the
 * whole object graph and one non-serializable member would make that fail. Prices and counts are
 * strings, so callers parse them; follow is the only int.
 */
package com.test.cheng.practice.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Goods detail (goods.php). Serializable, nested beans too: it travels in a Bundle.
 */
public class BuyGoods implements Serializable {
    private InfoBean info;
    private List<PicturesBean> pictures;
    private List<PropertiesBean> properties;

    public InfoBean getInfo() {
        return info;
    }

    public List<PicturesBean> getPictures() {
        return pictures;
    }

    public List<PropertiesBean> getProperties() {
        return properties;
    }

    /**
     * Core fields of the goods. Only cart_num and follow have setters, so they are the two values
     * callers can update after the reply has been read.
     */
    public static class InfoBean implements Serializable {
        private String goods_id;
        private String goods_name;
        private String goods_number;
        private String cart_num;
        private String shop_price;
        private String market_price;
        private String min_unit;
        private String min_num_bind;
        private String bind_type;
        /**
         * Stored as an int, unlike the other flags, so a new follow state can be written back with
         * setFollow without any parsing.
         */
        private int follow;
        private String give_integral;
        /**
         * Kept as the raw server string; any meaning is up to the reader.
         */
        private String is_return;
        /**
         * These four hold a price range as strings, separate from the single shop_price and
         * market_price values.
         */
        private String minprice;
        private String maxprice;
        private String minmarketprice;
        private String maxmarketprice;

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_number() {
            return goods_number;
        }

        public String getCart_num() {
            return cart_num;
        }

        public void setCart_num(String cart_num) {
            this.cart_num = cart_num;
        }

        public String getShop_price() {
            return shop_price;
        }

        public String getMarket_price() {
            return market_price;
        }

        public String getMin_unit() {
            return min_unit;
        }

        public String getMin_num_bind() {
            return min_num_bind;
        }

        public String getBind_type() {
            return bind_type;
        }

        public int getFollow() {
            return follow;
        }

        public void setFollow(int follow) {
            this.follow = follow;
        }

        public String getGive_integral() {
            return give_integral;
        }

        public String getIs_return() {
            return is_return;
        }

        public String getMinprice() {
            return minprice;
        }

        public String getMaxprice() {
            return maxprice;
        }

        public String getMinmarketprice() {
            return minmarketprice;
        }

        public String getMaxmarketprice() {
            return maxmarketprice;
        }
    }

    /**
     * One picture of the goods, with two image addresses stored as strings.
     */
    public static class PicturesBean implements Serializable {
        private String img_url;
        private String img_original;

        public String getImg_url() {
            return img_url;
        }

        public String getImg_original() {
            return img_original;
        }
    }

    /**
     * One name and value pair shown as a property. Only value has a setter, so the text can be
     * replaced while the name stays fixed.
     */
    public static class PropertiesBean implements Serializable {
        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
