/*
 * Builds Retrofit calls for the shopping-cart endpoints. Each method takes a fresh map from
 * MapUtils.getHttpMap and adds its own keys, usually a step naming the cart action. It then passes
 * the map through AccessTokenUtil.getMD5 and hands the returned map to the matching
 * ApiLoader.newApi() method. Nothing is sent until the caller executes or enqueues the returned
 * Call.
 */
package com.test.cheng.practice.request;

import com.test.cheng.practice.model.bean.AddGoodsList;
import com.test.cheng.practice.model.bean.CartListVo;
import com.test.cheng.practice.model.bean.Result;
import com.test.cheng.practice.model.net.ApiLoader;
import com.test.cheng.practice.utils.AccessTokenUtil;
import com.test.cheng.practice.utils.MapUtils;

import java.util.List;
import java.util.TreeMap;

import retrofit2.Call;

public class CartRequest {

    public static Call<Result<List<CartListVo>>> getCartList() {
        TreeMap<String,Object> map = MapUtils.getHttpMap();
        TreeMap<String, Object> treeMap = AccessTokenUtil.getMD5(map);
        return ApiLoader.newApi().getCartList(treeMap);
    }
    public static Call<Result<Object>> editCartList(String cid, int num) {
        TreeMap<String, Object> map = MapUtils.getHttpMap();
        map.put("rec_id", cid);//购物车ID
        map.put("number",num);//当前商品数量
        // The step keeps this request apart from addCart, which sends the same number key but with
        // goods_id and add_to_cart instead of rec_id and update_cart.
        map.put("step","update_cart");
        TreeMap<String, Object> treeMap = AccessTokenUtil.getMD5(map);
        return ApiLoader.newApi().editCartList(treeMap);
    }
    public static Call<Result<Object>> addCart(String goods_id, int num) {
        TreeMap<String, Object> map = MapUtils.getHttpMap();
        map.put("goods_id", goods_id);//商品ID
        map.put("number",num);//当前商品数量
        map.put("step","add_to_cart");
        TreeMap<String, Object> treeMap = AccessTokenUtil.getMD5(map);
        return ApiLoader.newApi().addCart(treeMap);
    }
    public static Call<Result<Object>> delCart(String Rec_id) {
        TreeMap<String,Object> map = MapUtils.getHttpMap();
        map.put("rec_id", Rec_id);
        map.put("step","drop_goods");
        TreeMap<String, Object> treeMap = AccessTokenUtil.getMD5(map);
        return ApiLoader.newApi().delCart(treeMap);
    }
    /**
     * Unlike the other methods here, this one sets act instead of step. GoodsRequest.getbindGoods
     * builds the same act and bind_goods_id pair but parses the reply as RelationGoodsVo instead
     * of AddGoodsList.
     */
    public static Call<Result<List<AddGoodsList>>> getGoodsList(String bind_goods_id) {
        TreeMap<String, Object> map = MapUtils.getHttpMap();
        map.put("act", "bind_goods");
        map.put("bind_goods_id",bind_goods_id);
        TreeMap<String, Object> treeMap = AccessTokenUtil.getMD5(map);
        return ApiLoader.newApi().getAddGoodsList(treeMap);
    }

    public static Call<Result<Object>> mutilAddCart(String bind_goods_id,String jsonArray) {
        TreeMap<String, Object> map = MapUtils.getHttpMap();
        map.put("step", "multi_add_to_cart");
        // The caller's JSON array text is sent as it is; this method neither builds nor checks it.
        map.put("goods", jsonArray);
        map.put("bind_goods_id", bind_goods_id);
        TreeMap<String, Object> treeMap = AccessTokenUtil.getMD5(map);
        return ApiLoader.newApi().mutilAddCart(treeMap);
    }



}
