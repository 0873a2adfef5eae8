/*
 * Builds Retrofit calls for the customer side: home page and categories, promotion and activity
 * lists, articles, and invoice records. Each method starts from MapUtils.getHttpMap and adds its
 * parameters. It then runs the map through AccessTokenUtil.getMD5 and passes the result to one
 * ApiLoader.newApi() method. The salesman variants send the same act values as their plain
 * counterparts. They add a b_id key and call a separate API method.
 */
package com.test.cheng.practice.request;

import com.test.cheng.practice.model.bean.ArticleListVo;
import com.test.cheng.practice.model.bean.CategoryVo;
import com.test.cheng.practice.model.bean.CustomerHomeVo;
import com.test.cheng.practice.model.bean.Invoice;
import com.test.cheng.practice.model.bean.JujingHuiShengVo;
import com.test.cheng.practice.model.bean.Result;
import com.test.cheng.practice.model.net.ApiLoader;
import com.test.cheng.practice.utils.AccessTokenUtil;
import com.test.cheng.practice.utils.MapUtils;

import java.util.List;
import java.util.TreeMap;

import retrofit2.Call;

public class CustomerRequest {
    public static Call<Result<CustomerHomeVo>> getCustomerHome() {
        TreeMap<String, Object> map = MapUtils.getHttpMap();
        // No extra keys are added; the request carries only what getHttpMap supplies, and
        // getCustomerCategory does the same.
        TreeMap<String, Object> treeMap = AccessTokenUtil.getMD5(map);
        return ApiLoader.newApi().getCustomHome(treeMap);
    }

    public static  Call<Result<List<CategoryVo>>>getCustomerCategory(){
        TreeMap<String, Object> map = MapUtils.getHttpMap();
        TreeMap<String, Object> treeMap = AccessTokenUtil.getMD5(map);
        return ApiLoader.newApi().getHomeCategoryList(treeMap);
    }

    /**
     * 巨鲸促销
     */
    public static Call<Result<JujingHuiShengVo>> getWhalePromotion(int page) {
        TreeMap<String, Object> map = MapUtils.getHttpMap();
        // Page size is fixed at 10 here, while getActivities asks for 20 per page.
        map.put("page", page);
        map.put("size", 10);
        map.put("act", "jing");
        TreeMap<String, Object> treeMap = AccessTokenUtil.getMD5(map);
        return ApiLoader.newApi().getWhalePromotion(treeMap);
    }

    public static Call<Result<List<ArticleListVo>>> getArticleList(int limit){
        TreeMap<String, Object> map = MapUtils.getHttpMap();
        // The unbraced if guards only the next put, so a limit of 0 leaves the key out. For
        // example, getArticleList(0) sends act=list plus the base map, while getArticleList(5)
        // also adds limit=5.
        if (limit!= 0)
        map.put("limit",limit);
        map.put("act","list");
        TreeMap<String,Object> treemap = AccessTokenUtil.getMD5(map);
        return ApiLoader.newApi().getArticleList(treemap);
    }

    public static Call<Result<Object>> subInvoiceInfo(int invType, int invTt, String invPayee, String invNumber, String invAdress,String invPhone
            , String invBank, String invBankAccount) {
        TreeMap<String, Object> map = MapUtils.getHttpMap();
        map.put("inv_type", invType);
        // An invTt of 0 and null strings are treated as not given and are left out of the map,
        // while an empty string is still sent. inv_type is always sent.
        if (invTt != 0){
            map.put("inv_tt", invTt);
        }
        if (invPayee != null){
            map.put( "inv_payee",invPayee);
        }
        if (invNumber != null){
            map.put("inv_number", invNumber);
        }
        // The parameter is invAdress but the key sent is inv_address; likewise invBankAccount goes
        // out as bank_account.
        if (invAdress != null){
            map.put("inv_address", invAdress);
        }
        if (invPhone != null){
            map.put("inv_phone", invPhone);
        }
        if (invBank != null){
            map.put("inv_bank", invBank);
        }
        if (invBankAccount != null){
            map.put("bank_account", invBankAccount);
        }
        map.put("act", "invoice_set");
        TreeMap<String, Object> treeMap = AccessTokenUtil.getMD5(map);
        return ApiLoader.newApi().subInvoiceInfo(treeMap);
    }

    /**
     * Uses the same keys and omission rules as subInvoiceInfo, plus b_id, which is always sent,
     * and goes through salemanSubInvoiceInfo instead.
     */
    public static Call<Result<Object>> salemanSubInvoiceInfo(String b_id, int invType, int invTt, String invPayee, String invNumber, String invAdress,String invPhone
            , String invBank, String invBankAccount) {
        TreeMap<String, Object> map = MapUtils.getHttpMap();
        map.put("inv_type", invType);
        map.put("b_id",b_id);
        if (invTt != 0){
            map.put("inv_tt", invTt);
        }
        if (invPayee != null){
            map.put( "inv_payee",invPayee);
        }
        if (invNumber != null){
            map.put("inv_number", invNumber);
        }
        if (invAdress != null){
            map.put("inv_address", invAdress);
        }
        if (invPhone != null){
            map.put("inv_phone", invPhone);
        }
        if (invBank != null){
            map.put("inv_bank", invBank);
        }
        if (invBankAccount != null){
            map.put("bank_account", invBankAccount);
        }
        map.put("act", "invoice_set");
        TreeMap<String, Object> treeMap = AccessTokenUtil.getMD5(map);
        return ApiLoader.newApi().salemanSubInvoiceInfo(treeMap);
    }


    /**
     * getInvoiceList and saleMangetInvoiceList share act invoice_list; the salesman form only adds
     * b_id.
     */
    public static Call<Result<List<Invoice>>> getInvoiceList() {
        TreeMap<String, Object> map = MapUtils.getHttpMap();
        map.put("act", "invoice_list");
        TreeMap<String, Object> treeMap = AccessTokenUtil.getMD5(map);
        return ApiLoader.newApi().getInvoiceList(treeMap);
    }

    public static Call<Result<List<Invoice>>> saleMangetInvoiceList(String b_id) {
        TreeMap<String, Object> map = MapUtils.getHttpMap();
        map.put("act", "invoice_list");
        map.put("b_id",b_id);
        TreeMap<String, Object> treeMap = AccessTokenUtil.getMD5(map);
        return ApiLoader.newApi().saleMangetInvoiceList(treeMap);
    }

    /**
     * deleteInvoice and chooseInvoice send the same inv_id key and differ only in act, invoice_del
     * versus invoice_cho.
     */
    public static Call<Result<Object>> deleteInvoice(int invId){
        TreeMap<String, Object> map = MapUtils.getHttpMap();
        map.put("inv_id", invId);
        map.put("act", "invoice_del");
        TreeMap<String, Object> treeMap = AccessTokenUtil.getMD5(map);
        return ApiLoader.newApi().deleteInvoice(treeMap);
    }

    public static Call<Result<Object>> chooseInvoice(int invId){
        TreeMap<String, Object> map = MapUtils.getHttpMap();
        map.put("inv_id", invId);
        map.put("act", "invoice_cho");
        TreeMap<String, Object> treeMap = AccessTokenUtil.getMD5(map);
        return ApiLoader.newApi().chooseInvoice(treeMap);
    }

    /**
     * act_id and act are separate keys: act_id carries the caller's number, while act is fixed at
     * reco.
     */
    public static Call<Result<JujingHuiShengVo>> getActivities(int page,int act_id) {
        TreeMap<String, Object> map = MapUtils.getHttpMap();
        map.put("page", page);
        map.put("size",20);
        map.put("act_id",act_id);
        map.put("act","reco");
        TreeMap<String, Object> treeMap = AccessTokenUtil.getMD5(map);
        return ApiLoader.newApi().getActivities(treeMap);
    }

    public static Call<Result<Object>> saleManChooseInvoice(int invId, String b_id){
        TreeMap<String, Object> map = MapUtils.getHttpMap();
        map.put("inv_id", invId);
        map.put("b_id",b_id);
        map.put("act", "invoice_cho");
        TreeMap<String, Object> treeMap = AccessTokenUtil.getMD5(map);
        return ApiLoader.newApi().saleManChooseInvoice(treeMap);
    }
}
