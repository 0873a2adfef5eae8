/*
 * Builds requests for features shared across roles: feedback, the graphic captcha, articles, sales
 * data, cities, the home page and salesman brand and address lists. Most methods fill a TreeMap
 * from MapUtils.getHttpMap, pass it through AccessTokenUtil.getMD5 and hand the returned map to an
 * ApiLoader.newApi() method. getGraphyValidCode breaks that pattern: instead of a call it returns
 * a full URL string with the processed parameters as its query. getSellData returns a
 * StringCallback rather than a Call, and getCities reuses the getEcsId endpoint.
 */
package com.test.cheng.practice.request;

import android.text.TextUtils;

import com.test.cheng.practice.model.bean.ArticleVo;
import com.test.cheng.practice.model.bean.Result;
import com.test.cheng.practice.model.bean.SaleManShouyeVo;
import com.test.cheng.practice.model.bean.SalemanAdressVo;
import com.test.cheng.practice.model.bean.SellsOrderVo;
import com.test.cheng.practice.model.net.ApiLoader;
import com.test.cheng.practice.model.net.StringCallback;
import com.test.cheng.practice.utils.AccessTokenUtil;
import com.test.cheng.practice.utils.MD5;
import com.test.cheng.practice.utils.MapUtils;

import java.security.NoSuchAlgorithmException;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

import retrofit2.Call;

public class PublicRequest {

    /**
     * The contact argument is sent under the key msg_title, next to the content under msg_content.
     */
    public static Call<Result<Object>> feedback(String contact, String  content){
        TreeMap<String,Object> map= MapUtils.getHttpMap();
        map.put("msg_title",contact);
        map.put("msg_content",content);
        map.put("act","act_add_message");
        //添加签名
        TreeMap<String, Object> signMap = AccessTokenUtil.getMD5(map);
        return ApiLoader.newApi().feedback(signMap);
    }


    public static Call<Object> test() throws NoSuchAlgorithmException {
        TreeMap<String,Object> map= new TreeMap<>();
        Set<String> sets= map.keySet();
        // 以密钥包裹 key=value& 串，并去掉末尾的 &
        String source= "SIGN_SECRET_PLACEHOLDER";
        // A TreeMap key set iterates in ascending key order, so the pairs come out sorted, e.g.
        // a=1&b=2&.
        for (String set:sets) {
            source+=set+"="+map.get(set)+"&";
        }
        if(source.length()>0){
            source=source.substring(0,source.length()-1);
        }
        source+="SIGN_SECRET_PLACEHOLDER";
        MD5.getMD5(source);
        //添加签名
        TreeMap<String, Object> signMap = AccessTokenUtil.getMD5(map);
        return ApiLoader.newApi().test(signMap);
    }



    /**
     * 拼接url 获取验证码
     */
    public static String getGraphyValidCode(int width, int height, int length){

        // Assembles the captcha image address by hand instead of returning a Retrofit call.
        StringBuffer stringBuffer = new StringBuffer();
        TreeMap<String,Object> map=MapUtils.getHttpMap();
        map.put("width",width);
        map.put("height",height);
        map.put("length",length);
        map.put("act","yzm");
        TreeMap<String, Object> signMap = AccessTokenUtil.getMD5(map);

        // Keys come from the map that getMD5 returned, in ascending order, so the query reads act,
        // height, length, width, mixed with any keys getHttpMap or getMD5 added.
        Set<String> keys = signMap.keySet();

        Iterator<String> iterator = keys.iterator();
        // The path veri.php is appended straight after ApiLoader.baseUrl() with no separator added
        // here.
        stringBuffer.append(ApiLoader.baseUrl()).append("veri.php").append("?");
        // isFirst makes sure an ampersand goes only between pairs, never before the first pair or
        // after the last.
        boolean isFirst = true;
        while(iterator.hasNext()) {
            String key = iterator.next();
            Object value = signMap.get(key);
            if(isFirst) {
                stringBuffer.append(key).append("=").append(value);
                isFirst=false;
            } else {
                stringBuffer.append("&").append(key).append("=").append(value);
            }
        }
        return stringBuffer.toString();
    }

    /**
     * 校验图形验证码
     */
    public static Call<Result<Object>> checkValidCode(String act,String phone,String number,String str){
        // An empty or null phone, number or str is left out rather than sent as an empty value.
        TreeMap<String,Object> httpMap = MapUtils.getHttpMap();
        httpMap.put("act","picture");
        if(!TextUtils.isEmpty(phone)){
            httpMap.put("phone",phone);
        }
        if(!TextUtils.isEmpty(number)){
            httpMap.put("number",number);
        }
        if(!TextUtils.isEmpty(str)){
            httpMap.put("str",str);
        }
        // 签名
        TreeMap<String, Object> signMap = AccessTokenUtil.getMD5(httpMap);
        return ApiLoader.newApi().checkValidCode(signMap);
    }


    public static Call<Result<ArticleVo>> getArticleDetail(String article_id){
        TreeMap<String,Object> httpMap = MapUtils.getHttpMap();
        httpMap.put("article_id",article_id);
        httpMap.put("act","deta");
        TreeMap<String, Object> signMap = AccessTokenUtil.getMD5(httpMap);
        return ApiLoader.newApi().getArticleDetail(signMap);
    }

    /**
     * Sends only the base parameters from getHttpMap, and its result comes back as a
     * StringCallback instead of a Call.
     */
    public static StringCallback<String> getSellData(){
        TreeMap<String,Object> httpMap = MapUtils.getHttpMap();
        TreeMap<String, Object> signMap = AccessTokenUtil.getMD5(httpMap);
        return ApiLoader.newApi().getSellData(signMap);
    }
    public static Call<Result<SellsOrderVo>> getSellGoodsDetail(String Goodsid){
        TreeMap<String,Object> httpMap = MapUtils.getHttpMap();
        // The goods id is sent under the short key "id".
        httpMap.put("id", Goodsid);
        TreeMap<String, Object> signMap = AccessTokenUtil.getMD5(httpMap);
        return ApiLoader.newApi().getSellGoodsDetail(signMap);
    }

    public static Call<Result<Object>> getEscid(){
        TreeMap<String,Object> httpMap = MapUtils.getHttpMap();
        TreeMap<String, Object> signMap = AccessTokenUtil.getMD5(httpMap);
        return ApiLoader.newApi().getEcsId(signMap);
    }

    /**
     * Calls the same getEcsId interface method as getEscid; only act "address" and res set the two
     * requests apart.
     */
    public static Call<Result<Object>> getCities(int res){
        TreeMap<String,Object> httpMap = MapUtils.getHttpMap();
        httpMap.put("act","address");
        httpMap.put("res",res);
        TreeMap<String, Object> signMap = AccessTokenUtil.getMD5(httpMap);
        return ApiLoader.newApi().getEcsId(signMap);
    }


    /**
     * 获取首页数据
     */
    public static Call<Result<String>> getShouye(){
        TreeMap<String,Object> httpMap = MapUtils.getHttpMap();
        // link is sent as the string "1", not as an int.
        httpMap.put("link","1");
        TreeMap<String, Object> signMap = AccessTokenUtil.getMD5(httpMap);
        return ApiLoader.newApi().getShouye(signMap);

    }


    /**
     * Fixed first page of the brand list, sorted by goods_id in descending order and, unlike
     * getSaleManBrand, without is_promote.
     */
    public static  Call<Result<SaleManShouyeVo>> getSaleManShouye(){
        TreeMap<String,Object> map = MapUtils.getHttpMap();
        map.put("act","brand");
        map.put("order","DESC");
        map.put("page",1);
        map.put("sort","goods_id");
        TreeMap<String, Object> signMap = AccessTokenUtil.getMD5(map);
        return ApiLoader.newApi().getSalemanShouye(signMap);
    }


    public static  Call<Result<SaleManShouyeVo>> getSaleManBrand(int page,String sorttype,String descsort){
        TreeMap<String,Object> map = MapUtils.getHttpMap();
        map.put("act","brand");
        map.put("is_promote",1);
        map.put("page",page);
        map.put("sort",sorttype);
       // Only the sort type "shop_price" lets the caller choose the direction; any other type
       // forces DESC, e.g. "goods_id" with descsort "ASC" still sends DESC. A null sorttype throws
       // NullPointerException here.
       if(sorttype.equals("shop_price")){
        map.put("order",descsort);
       }else {
        map.put("order","DESC");
       }

        TreeMap<String, Object> signMap = AccessTokenUtil.getMD5(map);
        return ApiLoader.newApi().getSalemanShouye(signMap);
    }


    public static Call<Result<List<SalemanAdressVo>>> getSalemanAdress(){
        TreeMap<String,Object> map = MapUtils.getHttpMap();
        map.put("act","addresslist");
        TreeMap<String, Object> signMap = AccessTokenUtil.getMD5(map);
        return ApiLoader.newApi().getSalemanAdress(signMap);
    }

    /**
     * Same endpoint and act as getSalemanAdress, but keywords is put even when it is null or
     * empty, unlike getOrderManageList.
     */
    public static Call<Result<List<SalemanAdressVo>>> getSalemanSearchAdress(String keywords){
        TreeMap<String,Object> map = MapUtils.getHttpMap();
        map.put("act","addresslist");
        map.put("keywords",keywords);
        TreeMap<String, Object> signMap = AccessTokenUtil.getMD5(map);
        return ApiLoader.newApi().getSalemanAdress(signMap);
    }
}
