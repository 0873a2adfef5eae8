/*
 * Groups one supplier record, a list of brand records and a list of goods records into a single
 * data holder. Each nested type is also a mutable holder, and every one of their fields is a
 * String. Nothing here computes or validates anything: setters store the given reference, and
 * getters return that same reference, so state set by one caller is shared with every later
 * reader. No call order is required. Any field never set stays null, except the two goods
 * counters, which start as "0".
 */
package com.test.cheng.practice.model.bean;

import java.util.List;

/**
 * Top-level container with only the implicit no-argument constructor, so a new instance has
 * supplier, brand and goods all null until their setters run.
 */
public class SaleManShouyeVo {
    private SupplierBean supplier;
    /**
     * The list object itself is stored, not copied, so adding to it after setBrand changes what
     * getBrand returns.
     */
    private List<BrandBean> brand;
    /**
     * Held by reference in the same way as brand, and null until setGoods is called, so callers
     * iterating it must check for null first.
     */
    private List<GoodsBean> goods;

    /**
     * Returns the stored supplier object itself, so changes made through its setters are seen by
     * anyone else holding this container.
     */
    public SupplierBean getSupplier() {
        return supplier;
    }

    public void setSupplier(SupplierBean supplier) {
        this.supplier = supplier;
    }

    /**
     * Returns the same list reference that setBrand stored, or null if none was set; an empty list
     * and a null list are distinct states here.
     */
    public List<BrandBean> getBrand() {
        return brand;
    }

    /**
     * Accepts null, an empty list or a list with repeated entries alike; nothing is checked,
     * filtered or de-duplicated.
     */
    public void setBrand(List<BrandBean> brand) {
        this.brand = brand;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    /**
     * Replaces the whole goods list; earlier GoodsBean objects are dropped from this container,
     * not merged with the new ones.
     */
    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }

    /**
     * Supplier record with an id and a name, both kept as text even when the id holds digits, so
     * comparing ids needs equals rather than ==.
     */
    public static class SupplierBean {
        /**
         * Underscores in field names carry into the accessor names, so under JavaBeans naming the
         * property is exactly supplier_id, matching the field; renaming one side breaks that
         * match.
         */
        private String supplier_id;
        private String supplier_name;

        public String getSupplier_id() {
            return supplier_id;
        }

        public void setSupplier_id(String supplier_id) {
            this.supplier_id = supplier_id;
        }

        public String getSupplier_name() {
            return supplier_name;
        }

        public void setSupplier_name(String supplier_name) {
            this.supplier_name = supplier_name;
        }
    }

    /**
     * Brand record with id, name and logo, all text; the logo value is not checked for any format.
     */
    public static class BrandBean {
        private String brand_id;
        private String brand_name;
        private String brand_logo;

        /**
         * brand_id is the value a GoodsBean's brand_id would have to equal for the two to
         * correspond, but nothing in these classes enforces or looks up that link.
         */
        public String getBrand_id() {
            return brand_id;
        }

        public void setBrand_id(String brand_id) {
            this.brand_id = brand_id;
        }

        public String getBrand_name() {
            return brand_name;
        }

        public void setBrand_name(String brand_name) {
            this.brand_name = brand_name;
        }

        public String getBrand_logo() {
            return brand_logo;
        }

        public void setBrand_logo(String brand_logo) {
            this.brand_logo = brand_logo;
        }
    }

    /**
     * Goods record with a get/set pair for each field. Prices, counts, flags and dates are all
     * text, so a caller must parse them and handle null or non-numeric content itself.
     */
    public static class GoodsBean {
        /**
         * goods_id is plain text; two GoodsBean objects with the same id are still separate
         * objects, and nothing here detects duplicates in a list.
         */
        private String goods_id;
        private String cat_id;
        private String goods_sn;
        private String goods_name;
        private String goods_name_style;
        private String click_count;
        private String brand_id;
        private String provider_name;
        private String goods_number;
        private String goods_weight;
        /**
         * Prices such as market_price, shop_price, promote_price and cost_price are stored as
         * text, so a value like "12.50" must go through something like new
         * BigDecimal(getShop_price()) before arithmetic, and that call throws on null.
         */
        private String market_price;
        private String shop_price;
        private String zhekou;
        private String promote_price;
        /**
         * Date and time fields such as the promote and buymax ranges, add_time, last_update and
         * valid_date are raw text; no format is imposed or parsed here.
         */
        private String promote_start_date;
        private String promote_end_date;
        private String warn_number;
        private String keywords;
        private String goods_brief;
        private String goods_desc;
        private String goods_thumb;
        private String goods_img;
        private String original_img;
        /**
         * The is_ fields are text flags too, with no restriction on their values, so
         * "1".equals(getIs_on_sale()) is null-safe where getIs_on_sale().equals("1") throws when
         * the field was never set.
         */
        private String is_real;
        private String extension_code;
        private String is_on_sale;
        private String is_alone_sale;
        private String is_shipping;
        private String integral;
        private String add_time;
        private String sort_order;
        private String is_delete;
        private String is_best;
        private String is_new;
        private String is_hot;
        private String is_promote;
        private String bonus_type_id;
        private String last_update;
        private String goods_type;
        private String seller_note;
        private String give_integral;
        private String rank_integral;
        private String supplier_id;
        private String is_check;
        private String supplier_status;
        private String supplier_status_txt;
        private String valid_date;
        private String bind_type;
        private String min_num_bind;
        private String min_unit;
        private String min_unit_price;
        private String min_unit_make;
        private String unit_exchange;
        private String wholesale_unit;
        private String buymax;
        private String buymax_start_date;
        private String buymax_end_date;
        private String qipi_number;
        private String cost_price;

        /**
         * These two start as "0" rather than null, so Integer.parseInt(getSalenum()) on a fresh
         * GoodsBean yields 0, while every other field starts null.
         */
        private String salenum = "0";
        private String cartnum = "0";

        /**
         * The accessors for exclusive come before the field itself; Java lets a field be declared
         * anywhere in the class body, so this order has no effect.
         */
        public String getExclusive() {
            return exclusive;
        }

        public void setExclusive(String exclusive) {
            this.exclusive = exclusive;
        }

        private String exclusive;

        public String getKeywords() {
            return keywords;
        }

        public void setKeywords(String keywords) {
            this.keywords = keywords;
        }

        public String getGoods_img() {
            return goods_img;
        }

        public void setGoods_img(String goods_img) {
            this.goods_img = goods_img;
        }

        /**
         * Returns "0" until setSalenum is called, rather than null.
         */
        public String getSalenum() {
            return salenum;
        }

        /**
         * Stores whatever is passed, so setSalenum(null) replaces the "0" default, and
         * Integer.parseInt on the result then throws NumberFormatException.
         */
        public void setSalenum(String salenum) {
            this.salenum = salenum;
        }

        public String getCartnum() {
            return cartnum;
        }

        /**
         * Same rule as setSalenum: passing null replaces the "0" default with null.
         */
        public void setCartnum(String cartnum) {
            this.cartnum = cartnum;
        }

        public String getZhekou() {
            return zhekou;
        }

        public void setZhekou(String zhekou) {
            this.zhekou = zhekou;
        }

        public String getCost_price() {
            return cost_price;
        }

        public void setCost_price(String cost_price) {
            this.cost_price = cost_price;
        }

        public String getSeller_note() {
            return seller_note;
        }

        public void setSeller_note(String seller_note) {
            this.seller_note = seller_note;
        }

        public String getBonus_type_id() {
            return bonus_type_id;
        }

        public void setBonus_type_id(String bonus_type_id) {
            this.bonus_type_id = bonus_type_id;
        }

        public String getBind_type() {
            return bind_type;
        }

        public void setBind_type(String bind_type) {
            this.bind_type = bind_type;
        }

        public String getMin_unit() {
            return min_unit;
        }

        public void setMin_unit(String min_unit) {
            this.min_unit = min_unit;
        }

        /**
         * Like exclusive, is_buy, is_catindex and is_virtual, give_number is declared after its
         * accessors, while who_can_buy and is_return sit among the methods; all of them still have
         * both a getter and a setter and start null.
         */
        public String getGive_number() {
            return give_number;
        }

        public void setGive_number(String give_number) {
            this.give_number = give_number;
        }

        private String give_number;

        public String getWarn_number() {
            return warn_number;
        }

        public void setWarn_number(String warn_number) {
            this.warn_number = warn_number;
        }

        public String getIs_shipping() {
            return is_shipping;
        }

        public void setIs_shipping(String is_shipping) {
            this.is_shipping = is_shipping;
        }

        public String getIs_promote() {
            return is_promote;
        }

        public void setIs_promote(String is_promote) {
            this.is_promote = is_promote;
        }

        public String getGive_integral() {
            return give_integral;
        }

        public void setGive_integral(String give_integral) {
            this.give_integral = give_integral;
        }

        public String getOriginal_img() {
            return original_img;
        }

        public void setOriginal_img(String original_img) {
            this.original_img = original_img;
        }

        public String getIntegral() {
            return integral;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }

        /**
         * This repeats the kind of id held in SupplierBean, but nothing links the two, so keeping
         * them equal is up to whoever fills the objects.
         */
        public String getSupplier_id() {
            return supplier_id;
        }

        public void setSupplier_id(String supplier_id) {
            this.supplier_id = supplier_id;
        }

        public String getIs_real() {
            return is_real;
        }

        public void setIs_real(String is_real) {
            this.is_real = is_real;
        }

        public String getGoods_type() {
            return goods_type;
        }

        public void setGoods_type(String goods_type) {
            this.goods_type = goods_type;
        }

        private String who_can_buy;

        public String getWho_can_buy() {
            return who_can_buy;
        }

        public void setWho_can_buy(String who_can_buy) {
            this.who_can_buy = who_can_buy;
        }

        public String getPromote_start_date() {
            return promote_start_date;
        }

        public void setPromote_start_date(String promote_start_date) {
            this.promote_start_date = promote_start_date;
        }

        public String getQipi_number() {
            return qipi_number;
        }

        public void setQipi_number(String qipi_number) {
            this.qipi_number = qipi_number;
        }

        public String getGoods_number() {
            return goods_number;
        }

        public void setGoods_number(String goods_number) {
            this.goods_number = goods_number;
        }

        public String getIs_new() {
            return is_new;
        }

        public void setIs_new(String is_new) {
            this.is_new = is_new;
        }

        public String getMin_unit_make() {
            return min_unit_make;
        }

        public void setMin_unit_make(String min_unit_make) {
            this.min_unit_make = min_unit_make;
        }

        public String getProvider_name() {
            return provider_name;
        }

        public void setProvider_name(String provider_name) {
            this.provider_name = provider_name;
        }

        public String getGoods_desc() {
            return goods_desc;
        }

        public void setGoods_desc(String goods_desc) {
            this.goods_desc = goods_desc;
        }

        public String getSupplier_status() {
            return supplier_status;
        }

        public void setSupplier_status(String supplier_status) {
            this.supplier_status = supplier_status;
        }

        public String getBuymax_start_date() {
            return buymax_start_date;
        }

        public void setBuymax_start_date(String buymax_start_date) {
            this.buymax_start_date = buymax_start_date;
        }

        public String getCat_id() {
            return cat_id;
        }

        public void setCat_id(String cat_id) {
            this.cat_id = cat_id;
        }

        public String getIs_best() {
            return is_best;
        }

        public void setIs_best(String is_best) {
            this.is_best = is_best;
        }

        public String getUnit_exchange() {
            return unit_exchange;
        }

        public void setUnit_exchange(String unit_exchange) {
            this.unit_exchange = unit_exchange;
        }

        /**
         * Returned exactly as stored; no other price or promotion field is applied to it here.
         */
        public String getShop_price() {
            return shop_price;
        }

        public void setShop_price(String shop_price) {
            this.shop_price = shop_price;
        }

        private String is_return;

        public String getIs_return() {
            return is_return;
        }

        public void setIs_return(String is_return) {
            this.is_return = is_return;
        }

        public String getGoods_sn() {
            return goods_sn;
        }

        public void setGoods_sn(String goods_sn) {
            this.goods_sn = goods_sn;
        }

        public String getIs_check() {
            return is_check;
        }

        public void setIs_check(String is_check) {
            this.is_check = is_check;
        }

        public String getGoods_brief() {
            return goods_brief;
        }

        public void setGoods_brief(String goods_brief) {
            this.goods_brief = goods_brief;
        }

        public String getIs_hot() {
            return is_hot;
        }

        public void setIs_hot(String is_hot) {
            this.is_hot = is_hot;
        }

        public String getBuymax_end_date() {
            return buymax_end_date;
        }

        public void setBuymax_end_date(String buymax_end_date) {
            this.buymax_end_date = buymax_end_date;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getMin_num_bind() {
            return min_num_bind;
        }

        public void setMin_num_bind(String min_num_bind) {
            this.min_num_bind = min_num_bind;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_weight() {
            return goods_weight;
        }

        public void setGoods_weight(String goods_weight) {
            this.goods_weight = goods_weight;
        }

        public String getSupplier_status_txt() {
            return supplier_status_txt;
        }

        public void setSupplier_status_txt(String supplier_status_txt) {
            this.supplier_status_txt = supplier_status_txt;
        }

        public String getPromote_end_date() {
            return promote_end_date;
        }

        public void setPromote_end_date(String promote_end_date) {
            this.promote_end_date = promote_end_date;
        }

        public String getMarket_price() {
            return market_price;
        }

        public void setMarket_price(String market_price) {
            this.market_price = market_price;
        }

        public String getIs_buy() {
            return is_buy;
        }

        public void setIs_buy(String is_buy) {
            this.is_buy = is_buy;
        }

        private String is_buy;

        /**
         * Only stored: the container's goods list keeps each entry whatever this flag holds, so
         * filtering on it is up to the caller.
         */
        public String getIs_delete() {
            return is_delete;
        }

        public void setIs_delete(String is_delete) {
            this.is_delete = is_delete;
        }

        public String getClick_count() {
            return click_count;
        }

        public void setClick_count(String click_count) {
            this.click_count = click_count;
        }

        public String getGoods_thumb() {
            return goods_thumb;
        }

        public void setGoods_thumb(String goods_thumb) {
            this.goods_thumb = goods_thumb;
        }

        public String getIs_catindex() {
            return is_catindex;
        }

        public void setIs_catindex(String is_catindex) {
            this.is_catindex = is_catindex;
        }

        private String is_catindex;

        public String getExtension_code() {
            return extension_code;
        }

        public void setExtension_code(String extension_code) {
            this.extension_code = extension_code;
        }

        public String getBuymax() {
            return buymax;
        }

        public void setBuymax(String buymax) {
            this.buymax = buymax;
        }

        public String getValid_date() {
            return valid_date;
        }

        public void setValid_date(String valid_date) {
            this.valid_date = valid_date;
        }

        public String getSort_order() {
            return sort_order;
        }

        public void setSort_order(String sort_order) {
            this.sort_order = sort_order;
        }

        /**
         * Returned as stored even outside promote_start_date and promote_end_date, because no date
         * comparison happens in this class.
         */
        public String getPromote_price() {
            return promote_price;
        }

        public void setPromote_price(String promote_price) {
            this.promote_price = promote_price;
        }

        public String getIs_virtual() {
            return is_virtual;
        }

        public void setIs_virtual(String is_virtual) {
            this.is_virtual = is_virtual;
        }

        private String is_virtual;

        public String getIs_on_sale() {
            return is_on_sale;
        }

        public void setIs_on_sale(String is_on_sale) {
            this.is_on_sale = is_on_sale;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getWholesale_unit() {
            return wholesale_unit;
        }

        public void setWholesale_unit(String wholesale_unit) {
            this.wholesale_unit = wholesale_unit;
        }

        public String getGoods_name_style() {
            return goods_name_style;
        }

        public void setGoods_name_style(String goods_name_style) {
            this.goods_name_style = goods_name_style;
        }

        public String getRank_integral() {
            return rank_integral;
        }

        public void setRank_integral(String rank_integral) {
            this.rank_integral = rank_integral;
        }

        public String getLast_update() {
            return last_update;
        }

        public void setLast_update(String last_update) {
            this.last_update = last_update;
        }

        public String getMin_unit_price() {
            return min_unit_price;
        }

        public void setMin_unit_price(String min_unit_price) {
            this.min_unit_price = min_unit_price;
        }

        public String getIs_alone_sale() {
            return is_alone_sale;
        }

        public void setIs_alone_sale(String is_alone_sale) {
            this.is_alone_sale = is_alone_sale;
        }

        /**
         * Plain text that is not checked against the ids in the container's brand list, so a goods
         * entry may name a brand that the list does not contain.
         */
        public String getBrand_id() {
            return brand_id;
        }

        public void setBrand_id(String brand_id) {
            this.brand_id = brand_id;
        }
    }
}
