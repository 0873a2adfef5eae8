/*
 * A cart line as the server returns it, with every server field stored as a string, and its specs
 * in sons. Each SonsBean repeats the same server fields and adds its own check flag. The
 * line-level checked flag and the spec flags are set by the cart adapter: tapping the line sets
 * all spec flags at once, and tapping a spec sets the line to "any spec checked". open decides
 * whether the specs are drawn at all.
 */
package com.test.cheng.practice.model.bean;

import java.util.List;

/**
 * One cart line (flow.php), with its specs in sons. checked and open are kept on the client.
 */
public class CartListVo {
    /**
     * Cart record id. For a spec, this, not goods_id, is what the quantity update request is sent
     * with.
     */
    private String rec_id;
    private String user_id;
    private String goods_id;
    private String goods_name;
    private String goods_sn;
    private String goods_number;
    private String market_price;
    private String goods_price;
    private String goods_attr;
    private String is_real;
    private String extension_code;
    private String parent_id;
    private String is_gift;
    private String is_shipping;
    private String package_attr_id;
    private String goods_thumb;
    private String cart_num;
    /**
     * Formatted with min_unit into the cart's minimum-quantity text; the setter lets a caller
     * replace it after loading.
     */
    private String min_num_bind;
    /**
     * May be null. The adapter then shows an empty unit, and any spec with no unit of its own uses
     * this one.
     */
    private String min_unit;
    private String subtotal;
    /**
     * The specs of this line. When null, drawing shows no specs.
     */
    private List<SonsBean> sons;
    /**
     * False until set. The adapter keeps it in step with the specs: all specs follow a line tap,
     * and a spec tap sets it to true if any spec is checked. For example, one of two specs checked
     * leaves it true.
     */
    private boolean checked;
    /**
     * False until set, so a new line is drawn collapsed. Spec views are inflated only when this is
     * true.
     */
    private boolean open;

    public String getRec_id() {
        return rec_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_sn() {
        return goods_sn;
    }

    public String getGoods_number() {
        return goods_number;
    }

    public String getMarket_price() {
        return market_price;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public String getGoods_attr() {
        return goods_attr;
    }

    public String getIs_real() {
        return is_real;
    }

    public String getExtension_code() {
        return extension_code;
    }

    public String getParent_id() {
        return parent_id;
    }

    public String getIs_gift() {
        return is_gift;
    }

    public String getIs_shipping() {
        return is_shipping;
    }

    public String getPackage_attr_id() {
        return package_attr_id;
    }

    public String getGoods_thumb() {
        return goods_thumb;
    }

    public String getCart_num() {
        return cart_num;
    }

    public String getMin_num_bind() {
        return min_num_bind;
    }

    public void setMin_num_bind(String min_num_bind) {
        this.min_num_bind = min_num_bind;
    }

    public String getMin_unit() {
        return min_unit;
    }

    public void setMin_unit(String min_unit) {
        this.min_unit = min_unit;
    }

    public String getSubtotal() {
        return subtotal;
    }

    public List<SonsBean> getSons() {
        return sons;
    }

    public void setSons(List<SonsBean> sons) {
        this.sons = sons;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    /**
     * One spec of a cart line. The adapter reads rec_id, goods_id, goods_name, goods_price,
     * goods_number, min_unit and ischecked, and it writes back only goods_number, after the server
     * confirms the change.
     */
    public static class SonsBean {
        private String rec_id;
        private String user_id;
        private String goods_id;
        private String goods_name;
        private String goods_sn;
        /**
         * Quantity as a string. The adapter parses it with Integer.parseInt, so it has to hold a
         * plain integer such as "3".
         */
        private String goods_number;
        private String market_price;
        /**
         * Shown exactly as received after the currency string, so its number format comes from the
         * server.
         */
        private String goods_price;
        private String goods_attr;
        private String is_real;
        private String extension_code;
        private String parent_id;
        private String is_gift;
        private String is_shipping;
        private String package_attr_id;
        private String goods_thumb;
        private String cart_num;
        private String min_num_bind;
        /**
         * Has a getter only. When it is null, the adapter uses the line's unit instead.
         */
        private String min_unit;
        private String subtotal;
        /**
         * False until set. A tap on the line checkbox sets every spec's flag together, while a tap
         * on a spec checkbox changes only its own.
         */
        private boolean ischecked;

        public String getRec_id() {
            return rec_id;
        }

        public void setRec_id(String rec_id) {
            this.rec_id = rec_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGoods_sn() {
            return goods_sn;
        }

        public void setGoods_sn(String goods_sn) {
            this.goods_sn = goods_sn;
        }

        public String getGoods_number() {
            return goods_number;
        }

        /**
         * Called with String.valueOf of the confirmed count, so 4 becomes "4" and the next parse
         * reads it back unchanged.
         */
        public void setGoods_number(String goods_number) {
            this.goods_number = goods_number;
        }

        public String getMarket_price() {
            return market_price;
        }

        public void setMarket_price(String market_price) {
            this.market_price = market_price;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public String getGoods_attr() {
            return goods_attr;
        }

        public void setGoods_attr(String goods_attr) {
            this.goods_attr = goods_attr;
        }

        public String getIs_real() {
            return is_real;
        }

        public void setIs_real(String is_real) {
            this.is_real = is_real;
        }

        public String getExtension_code() {
            return extension_code;
        }

        public void setExtension_code(String extension_code) {
            this.extension_code = extension_code;
        }

        public String getParent_id() {
            return parent_id;
        }

        public void setParent_id(String parent_id) {
            this.parent_id = parent_id;
        }

        public String getIs_gift() {
            return is_gift;
        }

        public void setIs_gift(String is_gift) {
            this.is_gift = is_gift;
        }

        public String getIs_shipping() {
            return is_shipping;
        }

        public void setIs_shipping(String is_shipping) {
            this.is_shipping = is_shipping;
        }

        public String getPackage_attr_id() {
            return package_attr_id;
        }

        public void setPackage_attr_id(String package_attr_id) {
            this.package_attr_id = package_attr_id;
        }

        public String getGoods_thumb() {
            return goods_thumb;
        }

        public void setGoods_thumb(String goods_thumb) {
            this.goods_thumb = goods_thumb;
        }

        public String getCart_num() {
            return cart_num;
        }

        public void setCart_num(String cart_num) {
            this.cart_num = cart_num;
        }

        public String getMin_num_bind() {
            return min_num_bind;
        }

        public void setMin_num_bind(String min_num_bind) {
            this.min_num_bind = min_num_bind;
        }

        public String getMin_unit() {
            return min_unit;
        }

        public String getSubtotal() {
            return subtotal;
        }

        public void setSubtotal(String subtotal) {
            this.subtotal = subtotal;
        }

        public boolean isIschecked() {
            return ischecked;
        }

        public void setIschecked(boolean ischecked) {
            this.ischecked = ischecked;
        }
    }
}
