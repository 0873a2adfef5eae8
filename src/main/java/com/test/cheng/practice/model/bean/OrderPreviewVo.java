/*
 * Holds a checkout preview: the receiver, the goods lines, the invoice settings and the money
 * figures. give_integral and points are doubles while amount is a String, so arithmetic between
 * them needs amount parsed first. All fields are read-only.
 */
package com.test.cheng.practice.model.bean;

import java.util.List;

/**
 * Checkout preview (flow.php, saleman.php). points are the whale coupons the user holds.
 */
public class OrderPreviewVo {
    private ReceInfoBean rece_info;
    private double give_integral;
    private String amount;
    /**
     * If the reply leaves them out, give_integral and points read as 0.0, not null, so a zero
     * balance and a missing one look the same.
     */
    private double points;
    private List<GoodsListBean> goods_list;
    /**
     * invoice stays null if the reply omits it, so check getInvoice() for null before reading its
     * fields.
     */
    private InvoiceBean invoice;

    public ReceInfoBean getRece_info() {
        return rece_info;
    }

    public double getGive_integral() {
        return give_integral;
    }

    public String getAmount() {
        return amount;
    }

    public double getPoints() {
        return points;
    }

    public List<GoodsListBean> getGoods_list() {
        return goods_list;
    }

    public InvoiceBean getInvoice() {
        return invoice;
    }

    public static class ReceInfoBean {
        private String name;
        private String mobile;
        /**
         * The address parts use pro_name and dis_name here, not province_name and district_name as
         * in CustomerOrderVo.AddressBean.
         */
        private String pro_name;
        private String city_name;
        private String dis_name;
        private String address;

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getPro_name() {
            return pro_name;
        }

        public String getCity_name() {
            return city_name;
        }

        public String getDis_name() {
            return dis_name;
        }

        public String getAddress() {
            return address;
        }
    }

    public static class GoodsListBean {
        private String goods_thumb;
        private String goods_name;
        private String goods_price;
        private String goods_number;

        public String getGoods_thumb() {
            return goods_thumb;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public String getGoods_number() {
            return goods_number;
        }
    }

    public static class InvoiceBean {
        /**
         * inv_list is an int that reads 0 when absent, while inv_type and inv_payee are Strings
         * that read null.
         */
        private int inv_list;
        private String inv_type;
        private String inv_payee;

        public int getInv_list() {
            return inv_list;
        }

        public String getInv_type() {
            return inv_type;
        }

        public String getInv_payee() {
            return inv_payee;
        }
    }
}
