/*
 * Builds Retrofit calls for goods: detail, comments, listing and search, seller stock management,
 * favourites, cart updates, order placement, and bundle and salesman category lookups. Each method
 * follows the same order: a base map from MapUtils.getHttpMap, its own keys,
 * AccessTokenUtil.getMD5, then one ApiLoader.newApi() method. The category list methods also read
 * shared state: the user type from TokenSingleton and a supplier id and ishome flag from
 * SharePreferenceUtils. Their requests therefore depend on values stored elsewhere in the app.
 */
package com.test.cheng.practice.request;

import android.text.TextUtils;

import com.test.cheng.practice.App;
import com.test.cheng.practice.model.bean.BuyGoods;
import com.test.cheng.practice.model.bean.GoodsCommentVo;
import com.test.cheng.practice.model.bean.GoodsListVo;
import com.test.cheng.practice.model.bean.GoodsManageVo;
import com.test.cheng.practice.model.bean.OrderDown;
import com.test.cheng.practice.model.bean.RelationGoodsVo;
import com.test.cheng.practice.model.bean.Result;
import com.test.cheng.practice.model.bean.SaleManCategoryVo;
import com.test.cheng.practice.model.net.ApiLoader;
import com.test.cheng.practice.model.singleton.TokenSingleton;
import com.test.cheng.practice.utils.AccessTokenUtil;
import com.test.cheng.practice.utils.MapUtils;
import com.test.cheng.practice.utils.SharePreferenceUtils;

import java.util.List;
import java.util.TreeMap;

import retrofit2.Call;

public class GoodsRequest {
    public static Call<Result<BuyGoods>> getGoodsDetail(String id) {
        TreeMap<String, Object> map = MapUtils.getHttpMap();
        map.put("id", id);
        TreeMap<String, Object> treeMap = AccessTokenUtil.getMD5(map);
        return ApiLoader.newApi().getGoodsDetail(treeMap);
    }
    /**
     * page goes with act list_json; no page size is sent for comments.
     */
    public static Call<Result<List<GoodsCommentVo>>> getGoodsComment(String goodsId, int page) {
        TreeMap<String, Object> map = MapUtils.getHttpMap();
        map.put("goods_id", goodsId);
        map.put("page", page);
        map.put("act", "list_json");
        TreeMap<String, Object> treeMap = AccessTokenUtil.getMD5(map);
        return ApiLoader.newApi().getGoodsComment(treeMap);
    }
    /**
     * stockNum and onlinePrice are sent as strings under goods_number and goods_price.
     */
    public static Call<Result<Object>> editGoodsInfo(String goodsId, String stockNum, String onlinePrice) {
        TreeMap<String, Object> map = MapUtils.getHttpMap();
        map.put("goods_id", goodsId);
        map.put("goods_price", onlinePrice);
        map.put("goods_number", stockNum);
        map.put("act", "modify");
        TreeMap<String, Object> treeMap = AccessTokenUtil.getMD5(map);
        return ApiLoader.newApi().editGoodsInfo(treeMap);
    }

    public static Call<Result<GoodsListVo>> getGoodsCatetoryList(String cat_id, int page, String sort, String order, String Keywords){
        TreeMap<String,Object> map = MapUtils.getHttpMap();
        // For user type "2", the request carries the stored supplier_id and an is_promote value: 0
        // when the ishome flag is true (true is also the fallback passed when reading it) and 1
        // otherwise. Other user types send neither key.
        if (TokenSingleton.getUserType().equals("2")) {
            String sup_id = SharePreferenceUtils.getString(App.getContext(),"supplier_id","");//供应商id
            map.put("supplier_id",sup_id);
            boolean ishome = SharePreferenceUtils.getBoolean(App.getContext(),"ishome",true);
            if (ishome){
                map.put("is_promote",0);
            }else {
                map.put("is_promote",1);
            }
        }
        // The unbraced if guards only the next put; page and act are sent whatever the other
        // arguments are.
        if (!TextUtils.isEmpty(cat_id))
        map.put("cat_id",cat_id);
        map.put("page",page);
        if (!TextUtils.isEmpty(sort))
            map.put("sort",sort);
        // order is looked at only when it is non-empty, and then sort must be non-null because
        // sort.equals is called on it. A sort of salenum or goods_id forces DESC whatever order
        // says. For example, sort=price with order=ASC sends ASC, but sort=salenum with order=ASC
        // sends DESC.
        if (!TextUtils.isEmpty(order)){
            if(sort.equals("salenum")||sort.equals("goods_id")){
                map.put("order","DESC");
            }else {
                map.put("order",order);
            }
        }
        if (!TextUtils.isEmpty(Keywords))
        map.put("keywords",Keywords);
        map.put("act","get_goods");
        TreeMap<String,Object> treemap = AccessTokenUtil.getMD5(map);
        return ApiLoader.newApi().getCategoryList(treemap);
    }

    /**
     * Unlike getGoodsCatetoryList, this always sends supplier_id and brand, with no user-type
     * check and no is_promote. sort and order follow the same rules, and both methods call the
     * same getCategoryList API method.
     */
    public static Call<Result<GoodsListVo>> getSaleManGoodsCatetoryList(String cat_id, int page, String sort, String order, String Keywords, String brandId){
        TreeMap<String,Object> map = MapUtils.getHttpMap();
        if (!TextUtils.isEmpty(cat_id))
        map.put("cat_id",cat_id);
        // brand is put even when brandId is null or empty, unlike cat_id above.
        map.put("brand",brandId);

        String sup_id = SharePreferenceUtils.getString(App.getContext(),"supplier_id","");//供应商id
        map.put("supplier_id",sup_id);

        map.put("page",page);
        if (!TextUtils.isEmpty(sort))
            map.put("sort",sort);
        if (!TextUtils.isEmpty(order)){
            if(sort.equals("salenum")||sort.equals("goods_id")){
                map.put("order","DESC");
            }else {
                map.put("order",order);
            }
        }
        if (!TextUtils.isEmpty(Keywords))
            map.put("keywords",Keywords);
        map.put("act","get_goods");
        TreeMap<String,Object> treemap = AccessTokenUtil.getMD5(map);
        return ApiLoader.newApi().getCategoryList(treemap);
    }

    public static Call<Result<GoodsManageVo>> getSellGoodsManageList(int status, int pages, String keywards) {
        TreeMap<String,Object> map = MapUtils.getHttpMap();
        // A status of -1 means no status key. A null keywards leaves out keywords, though an empty
        // string is still sent.
        if (status != -1){
            map.put("status",status);
        }
        if (keywards != null){
            map.put("keywords",keywards);
        }
        map.put("page",pages);
        TreeMap<String,Object> treemap = AccessTokenUtil.getMD5(map);
        return ApiLoader.newApi().getSellGoodsManageList(treemap);
    }

    /**
     * 添加商品到收藏夹
     */
    public static Call<Result<Object>> add2Collect(String goods_id) {
        TreeMap<String, Object> map = MapUtils.getHttpMap();
        map.put("goods_id",goods_id);
        map.put("act","add_to_attention");
        TreeMap<String, Object> treeMap = AccessTokenUtil.getMD5(map);
        return ApiLoader.newApi().add2Collect(treeMap);
    }

    public static Call<Result<Object>> del2Collect(String goods_id) {
        TreeMap<String, Object> map = MapUtils.getHttpMap();
        map.put("goods_id",goods_id);
        map.put("act","del_attention");
        TreeMap<String, Object> treeMap = AccessTokenUtil.getMD5(map);
        return ApiLoader.newApi().del2Collect(treeMap);
    }

    public static Call<Result<Object>> goodsStatusManage(String goods_id, int status) {
        TreeMap<String, Object> map = MapUtils.getHttpMap();
        // The single id argument is sent under the plural key goods_ids, together with act batch.
        map.put("goods_ids",goods_id);
        map.put("status",status);
        map.put("act","batch");
        TreeMap<String,Object> treeMap = AccessTokenUtil.getMD5(map);
        return ApiLoader.newApi().goodsStatusManage(treeMap);
    }

    /**
     * Sends number and rec_id as ints with step update_single_cart. CartRequest.editCartList, by
     * contrast, sends rec_id as a String with step update_cart.
     */
    public static Call<Result<Object>> upDateSingalCart(int rec_id, int number){
        TreeMap<String, Object> map = MapUtils.getHttpMap();
        map.put("number",number);
        map.put("rec_id",rec_id);
        map.put("step","update_single_cart");
        TreeMap<String, Object> treeMap = AccessTokenUtil.getMD5(map);
        return ApiLoader.newApi().upDateSingalCart(treeMap);
    }

    /**
     * 删除购物车商品
     * @param goods_rec_id 购物车id
     */
    public static Call<Result<Object>> deleteCart(String goods_rec_id) {
        // Only rec_id is added, with no step or act, and it goes to the same delCart API method
        // that CartRequest.delCart calls with step drop_goods.
        TreeMap<String, Object> map = MapUtils.getHttpMap();
        map.put("rec_id", goods_rec_id);
        TreeMap<String, Object> treeMap = AccessTokenUtil.getMD5(map);
        return ApiLoader.newApi().delCart(treeMap);
    }

    public static Call<Result<Object>> add2FavInCart(String goods_rec_id) {
        TreeMap<String, Object> map = MapUtils.getHttpMap();
        // add2FavInCart and cartToAttention both send act cart_to_attention, but this one puts the
        // id under rec_id while cartToAttention puts it under goods_id.
        map.put("rec_id", goods_rec_id);
        map.put("act","cart_to_attention");
        TreeMap<String, Object> treeMap = AccessTokenUtil.getMD5(map);
        return ApiLoader.newApi().add2favInCart(treeMap);
    }

    /**
     * 购物车加到我的收藏
     * @param goods_rec_id 购物车id
     */
    public static Call<Result<Object>> cartToAttention(String goods_rec_id){
        TreeMap<String, Object> map = MapUtils.getHttpMap();
        map.put("goods_id", goods_rec_id);
        map.put("act","cart_to_attention");
        TreeMap<String, Object> treeMap = AccessTokenUtil.getMD5(map);
        return ApiLoader.newApi().cartToAttention(treeMap);
    }

    public static Call<Result<OrderDown>> orderDown(String GoodsIds, String postscript, Double payPoints, int payment){
        TreeMap<String, Object> map = MapUtils.getHttpMap();
        map.put("sel_cartgoods", GoodsIds);
        map.put("postscript", postscript);
        map.put("pay_points",payPoints);
        map.put("payment",payment);
        // Uses step done, while saleOrderDown uses act done with an added b_id and the
        // saleManOrderDown API method; payPoints goes into the map as a boxed Double.
        map.put("step","done");
        TreeMap<String, Object>  treeMap = AccessTokenUtil.getMD5(map);
        return ApiLoader.newApi().orderDown(treeMap);
    }

    public static Call<Result<OrderDown>> saleOrderDown(String b_id,String GoodsIds, String postscript, Double payPoints, int payment){
        TreeMap<String, Object> map = MapUtils.getHttpMap();
        map.put("sel_cartgoods", GoodsIds);
        map.put("postscript", postscript);
        map.put("pay_points",payPoints);
        map.put("b_id",b_id);
        map.put("payment",payment);
        map.put("act","done");
        TreeMap<String, Object>  treeMap = AccessTokenUtil.getMD5(map);
        return ApiLoader.newApi().saleManOrderDown(treeMap);
    }


    /**
     * Builds the same act and bind_goods_id pair as CartRequest.getGoodsList, but the reply is
     * typed as a list of RelationGoodsVo.
     */
    public static Call<Result<List<RelationGoodsVo>>> getbindGoods(String GoodsIds) {
        TreeMap<String, Object> map = MapUtils.getHttpMap();
        map.put("act","bind_goods");
        map.put("bind_goods_id",GoodsIds);

        TreeMap<String,Object> treeMap = AccessTokenUtil.getMD5(map);
        return ApiLoader.newApi().getbindGoods(treeMap);
    }

    public static Call<Result<List<SaleManCategoryVo>>> getSaleManCategory(String bindId) {
        TreeMap<String, Object> map = MapUtils.getHttpMap();
        map.put("act","category");
        // The bindId argument is sent under the key brand_id, alongside act category.
        map.put("brand_id",bindId);
        TreeMap<String, Object> treeMap = AccessTokenUtil.getMD5(map);
        return ApiLoader.newApi().getSaleManCategory(treeMap);
    }
}
