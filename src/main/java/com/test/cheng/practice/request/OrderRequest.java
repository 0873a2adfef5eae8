/*
 * Builds Retrofit calls for the order screens of buyers, salesmen and sellers. Each static method
 * takes a fresh TreeMap from MapUtils.getHttpMap and adds its own fields, most of them including
 * an "act" value that picks the server action. It then passes the map through
 * AccessTokenUtil.getMD5 and gives the returned map to the matching method of ApiLoader.newApi().
 * No state is shared between methods, and each returns a retrofit2 Call that does nothing until
 * the caller executes or enqueues it.
 */
package com.test.cheng.practice.request;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.test.cheng.practice.model.bean.CheckOrderlist;
import com.test.cheng.practice.model.bean.CustomerOrderVo;
import com.test.cheng.practice.model.bean.OrderEvalutateVo;
import com.test.cheng.practice.model.bean.OrderListManageVo;
import com.test.cheng.practice.model.bean.OrderListVo;
import com.test.cheng.practice.model.bean.OrderPreviewVo;
import com.test.cheng.practice.model.bean.PaySuccesVo;
import com.test.cheng.practice.model.bean.Result;
import com.test.cheng.practice.model.bean.SellerOrderVo;
import com.test.cheng.practice.model.bean.SenderBean;
import com.test.cheng.practice.model.net.ApiLoader;
import com.test.cheng.practice.utils.AccessTokenUtil;
import com.test.cheng.practice.utils.MapUtils;

import java.util.List;
import java.util.TreeMap;

import retrofit2.Call;

/**
 * Has no fields and only static methods, so every request is built from its arguments and
 * getHttpMap alone.
 */
public class OrderRequest {


    /**
     * The buyer list sends act "order_list"; the salesman variant below differs only by act
     * "orderlist" and the interface method it calls.
     */
    public static Call<Result<OrderListVo>> getOrderList(int composite_status,int page){

        TreeMap<String,Object> map = MapUtils.getHttpMap();
        map.put("page",page);
        map.put("composite_status",composite_status);
        map.put("act", "order_list");
        TreeMap<String, Object> signMap = AccessTokenUtil.getMD5(map);
        return ApiLoader.newApi().getOrderList(signMap);
    }


    public static Call<Result<OrderListVo>> getSaleManOrderList(int composite_status,int page){

        TreeMap<String,Object> map = MapUtils.getHttpMap();
        map.put("page",page);
        map.put("composite_status",composite_status);
        map.put("act", "orderlist");
        TreeMap<String, Object> signMap = AccessTokenUtil.getMD5(map);
        return ApiLoader.newApi().saleManGetOrderList(signMap);
    }


    /**
     * Sends no act key, so the server action is decided by the getOrderManageList endpoint alone.
     */
    public static Call<Result<OrderListManageVo>> getOrderManageList(int page,int status,String keywords){

        TreeMap<String,Object> map = MapUtils.getHttpMap();
        map.put("status",status);
        map.put("page",page);
        // This brace-less if guards only the next put; a null or empty keywords leaves the key out
        // entirely, so only status and page are sent.
        if(!TextUtils.isEmpty(keywords))
        map.put("keywords",keywords);
        TreeMap<String, Object> signMap = AccessTokenUtil.getMD5(map);
        return ApiLoader.newApi().getOrderManageList(signMap);
    }


    /**
     * Sends only order_id, passed through as the caller's string, with no act value.
     */
    public static Call<Result<SellerOrderVo>> getSOrderInfo(String order_id){
        TreeMap<String,Object> map = MapUtils.getHttpMap();
        map.put("order_id",order_id);
        TreeMap<String, Object> signMap = AccessTokenUtil.getMD5(map);
        return ApiLoader.newApi().getSOrderInfo(signMap);
    }


    /**
     * The buyer detail sends act "order_detail", while getSaleManOrderInfo sends "orderdetail";
     * both parse into CustomerOrderVo.
     */
    public static  Call<Result<CustomerOrderVo>> getCustomerOrderInfo(String order_id){
        TreeMap<String,Object> map = MapUtils.getHttpMap();
        map.put("order_id",order_id);
        map.put("act", "order_detail");
        TreeMap<String, Object> signMap = AccessTokenUtil.getMD5(map);
        return ApiLoader.newApi().getCustomerOrderInfo(signMap);
    }


    public static  Call<Result<CustomerOrderVo>> getSaleManOrderInfo(String order_id){
        TreeMap<String,Object> map = MapUtils.getHttpMap();
        map.put("order_id",order_id);
        map.put("act", "orderdetail");
        TreeMap<String, Object> signMap = AccessTokenUtil.getMD5(map);
        return ApiLoader.newApi().getSaleManOrderInfo(signMap);
    }




    /**
     * Typed as Result<Object>, so the caller gets no structured body and should rely on the Result
     * wrapper alone.
     */
    public static  Call<Result<Object>> deliverGoods(String order_id){
        TreeMap<String,Object> map = MapUtils.getHttpMap();
        map.put("order_id",order_id);
        TreeMap<String, Object> signMap = AccessTokenUtil.getMD5(map);
        return ApiLoader.newApi().deliverGoods(signMap);
    }


    /**
     * Uses the key "step" rather than "act" for "order_filling", and sends all cart ids as one
     * string under the singular key rec_id.
     */
    public static  Call<Result<OrderPreviewVo>> orderCheckoutPriview(String rec_ids){
        TreeMap<String,Object> map = MapUtils.getHttpMap();
        map.put("rec_id",rec_ids);
        map.put("step","order_filling");
        TreeMap<String, Object> signMap = AccessTokenUtil.getMD5(map);
        return ApiLoader.newApi().orderCheckoutPriview(signMap);
    }



    public static  Call<Result<Boolean>>remindDeliverOrder(String order_id){
        TreeMap<String,Object> map = MapUtils.getHttpMap();
        map.put("order_id",order_id);
        map.put("act","reminder");
        TreeMap<String, Object> signMap = AccessTokenUtil.getMD5(map);
        return ApiLoader.newApi().remindDeliverOrder(signMap);
    }



    public static  Call<Result<OrderEvalutateVo>>orderEvaluate(String order_id){
        TreeMap<String,Object> map = MapUtils.getHttpMap();
        map.put("order_id",order_id);
        map.put("act","review_page");
        TreeMap<String, Object> signMap = AccessTokenUtil.getMD5(map);
        return ApiLoader.newApi().orderEvaluate(signMap);
    }




    /**
     * list is sent as an already formatted string; this method does no serialising of its own.
     */
    public static  Call<Result<Object>> orderComment(String order_id, String list){
        TreeMap<String,Object> map = MapUtils.getHttpMap();
        map.put("order_id",order_id);
        map.put("list",list);
        map.put("act","comment");
        TreeMap<String, Object> signMap = AccessTokenUtil.getMD5(map);
        return ApiLoader.newApi().orderComment(signMap);
    }



    public static Call<Result<CheckOrderlist>> orderCheckList(String order_id){
        TreeMap<String,Object> map = MapUtils.getHttpMap();
        map.put("order_id",order_id);
        map.put("act","checklist");
        TreeMap<String, Object> signMap = AccessTokenUtil.getMD5(map);
        return ApiLoader.newApi().checkOrderlist(signMap);
    }


    /**
     * Amounts and the item list are forwarded as strings; jingtiaoReturn and jingtiaoReward go out
     * under the keys "back" and "give", and veryfyCode under "code".
     */
    public static Call<Result<PaySuccesVo>> orderRecepted(String order_id, String goods_amount, String order_amount, String jingtiaoReturn, String jingtiaoReward, String list, String phone, String veryfyCode){
        TreeMap<String,Object> map = MapUtils.getHttpMap();
        // Integer.parseInt runs before any call exists, so an order_id such as "12a", "", null or
        // "3000000000" throws NumberFormatException here and no request is built.
        map.put("order_id",Integer.parseInt(order_id));
        map.put("goods_amount",goods_amount);
        map.put("order_amount",order_amount);
        map.put("back",jingtiaoReturn);
        map.put("give",jingtiaoReward);
        map.put("list",list);
        map.put("phone",phone);
        map.put("code",veryfyCode);
        map.put("act","goods_receipt");
        TreeMap<String, Object> signMap = AccessTokenUtil.getMD5(map);
        return ApiLoader.newApi().orderRecepted(signMap);
    }





    /**
     * Sends both the order and the invoice id with act "invoice_throu"; the result body is a plain
     * String.
     */
    public static  Call<Result<String>> invoiceThrou(String order_id,String inv_id){
        TreeMap<String,Object> map = MapUtils.getHttpMap();
        map.put("order_id",order_id);
        map.put("inv_id",inv_id);
        map.put("act","invoice_throu");
        TreeMap<String, Object> signMap = AccessTokenUtil.getMD5(map);
        return ApiLoader.newApi().invoiceThrou(signMap);
    }




    public static  Call<Result<String>> invoiceCancel(String order_id){
        TreeMap<String,Object> map = MapUtils.getHttpMap();
        map.put("order_id",order_id);
        map.put("act","is_cancel");
        TreeMap<String, Object> signMap = AccessTokenUtil.getMD5(map);
        return ApiLoader.newApi().invoiceCancel(signMap);
    }


    /**
     * Returns a list of SenderBean for one supplier, requested with act "deli".
     */
    public static Call<Result<List<SenderBean>>> getSenders(String supplier_id){
        TreeMap<String,Object> map =MapUtils.getHttpMap();
        map.put("act","deli");
        map.put("supplier_id",supplier_id);
        TreeMap<String,Object> signmap=AccessTokenUtil.getMD5(map);
        return ApiLoader.newApi().getSender(signmap);
    }




    /**
     * Carries the same amount and list keys as orderRecepted, plus name and date, but order_id
     * stays a string and is not parsed.
     */
    public static  Call<Result<Object>> reserPay( String order_id, String phone, String code, String name, String date, String goods_amount, String order_amount, String jingtiaoReturn, String jingtiaoReward, String list){
        TreeMap<String,Object> map = MapUtils.getHttpMap();
        // Put order here has no effect on the request, since a TreeMap always orders its keys by
        // natural String order.
        map.put("act","reser_pay");
        map.put("order_id",order_id);
        map.put("phone",phone);
        map.put("code",code);
        map.put("name",name);
        map.put("goods_amount",goods_amount);
        map.put("order_amount",order_amount);
        map.put("back",jingtiaoReturn);
        map.put("give",jingtiaoReward);
        map.put("list",list);
        map.put("date",date);
        Gson gson = new Gson();
        gson.toJson(map);
        TreeMap<String, Object> signMap = AccessTokenUtil.getMD5(map);
        return ApiLoader.newApi().reserPay(signMap);
    }

    /**
     * Sends "order_filling" as act, whereas orderCheckoutPriview puts the same value under "step",
     * and adds the buyer id as b_id.
     */
    public static  Call<Result<OrderPreviewVo>> getSaleManDoOrder(String rec_ids,String userId){
        TreeMap<String,Object> map = MapUtils.getHttpMap();
        map.put("rec_id",rec_ids);
        map.put("act","order_filling");
        map.put("b_id",userId);
        TreeMap<String, Object> signMap = AccessTokenUtil.getMD5(map);
        return ApiLoader.newApi().getSaleManDoOrder(signMap);
    }

}
