/*
 * Builds the request for each account and shop-profile action and returns it as a Retrofit Call
 * without running it. Most methods follow one path: start from MapUtils.getHttpMap(), add their
 * own fields and usually an "act" value naming the server action, pass the map through
 * AccessTokenUtil.getMD5, and hand the returned map to the matching ApiLoader.newApi() method. The
 * image upload is built differently, as a map of multipart bodies that skips getHttpMap and
 * getMD5. The class keeps no state of its own; the session id is read from TokenSingleton when a
 * map is built, and the caller decides when to execute or enqueue the Call.
 */
package com.test.cheng.practice.request;

import android.content.Context;

import com.test.cheng.practice.model.bean.BrowingHistoryBean;
import com.test.cheng.practice.model.bean.CollectVo;
import com.test.cheng.practice.model.bean.ForgetPswVo;
import com.test.cheng.practice.model.bean.OftenBuBean;
import com.test.cheng.practice.model.bean.RegisterVo;
import com.test.cheng.practice.model.bean.Result;
import com.test.cheng.practice.model.bean.ShopInfo;
import com.test.cheng.practice.model.bean.User;
import com.test.cheng.practice.model.bean.WhaleCouponListVo;
import com.test.cheng.practice.model.net.ApiLoader;
import com.test.cheng.practice.model.singleton.TokenSingleton;
import com.test.cheng.practice.utils.AccessTokenUtil;
import com.test.cheng.practice.utils.MapUtils;

import java.io.File;
import java.util.Calendar;
import java.util.List;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

/**
 * Static methods only; each call builds a fresh map, so no parameters carry over between requests.
 */
public class UserRequest {

    //登录
    public static Call<Result<Object>> login(String userName, String password, String umengToken) {
        // Method-specific keys are put after getHttpMap returns, so a key added here replaces any
        // entry of the same name already in the map.
        TreeMap<String, Object> treeMap = MapUtils.getHttpMap();
        treeMap.put("username", userName);
        treeMap.put("password", password);
        // The push token is optional: null or "" leaves the "token" key out entirely rather than
        // sending an empty value.
        if (umengToken != null && !"".equals(umengToken))
            treeMap.put("token", umengToken);
        treeMap.put("act", "act_login");
        // Signing happens only after every field is set, and the map getMD5 returns, not treeMap,
        // is what goes to the API; TreeMap keeps keys sorted, so insertion order does not affect
        // the map it receives.
        TreeMap<String, Object> secretTreeMap = AccessTokenUtil.getMD5(treeMap);
        return ApiLoader.newApi().login(secretTreeMap);
    }

    //注销
    public static Call<Result<Object>> logOut() {
        TreeMap<String, Object> treeMap = MapUtils.getHttpMap();
        // Logout adds no fields of its own beyond the action.
        treeMap.put("act", "logout");
        TreeMap<String, Object> secretTreeMap = AccessTokenUtil.getMD5(treeMap);
        return ApiLoader.newApi().logOut(secretTreeMap);
    }

    //获取个人信息
    public static Call<Result<User>> getUserInfo() {
        TreeMap<String, Object> treeMap = MapUtils.getHttpMap();
        treeMap.put("act", "profile");
        TreeMap<String, Object> secretTreeMap = AccessTokenUtil.getMD5(treeMap);
        return ApiLoader.newApi().getUserInfo(secretTreeMap);
    }

    //获取浏览历史记录
    public static Call<Result<List<BrowingHistoryBean>>> browingHistory() {
        TreeMap<String, Object> treeMap = MapUtils.getHttpMap();
        treeMap.put("act", "history");
        TreeMap<String, Object> secretTreeMap = AccessTokenUtil.getMD5(treeMap);
        return ApiLoader.newApi().browingHistory(secretTreeMap);
    }

    //获取鲸币记录
    public static Call<Result<WhaleCouponListVo>> getWhaleCouponList() {
        // No "act" key or other field is added here, so the request carries only the entries
        // getHttpMap provides.
        TreeMap<String, Object> treeMap = MapUtils.getHttpMap();
        TreeMap<String, Object> secretTreeMap = AccessTokenUtil.getMD5(treeMap);
        return ApiLoader.newApi().getWhaleCouponList(secretTreeMap);
    }

    //获取我的收藏列表
    public static Call<Result<List<CollectVo>>> getCollectList(int pages, int size) {
        TreeMap<String, Object> treeMap = MapUtils.getHttpMap();
        // pages and size are sent unchanged with no range check; getCollectList(1, 20) puts
        // pages=1 and size=20 as Integer values.
        treeMap.put("pages", pages);
        treeMap.put("size", size);
        treeMap.put("act", "attention_list");
        TreeMap<String, Object> secretTreeMap = AccessTokenUtil.getMD5(treeMap);
        return ApiLoader.newApi().getCollectList(secretTreeMap);
    }

    //修改个人信息，分别修改
    public static Call<Result<Object>> editUserInfo(int desc, String nickName, int sex, String birthday) {
        TreeMap<String, Object> treeMap = MapUtils.getHttpMap();
        // desc picks the one field sent: 1 sends nickName as "alias", 2 sends sex, 3 sends
        // birthday, and the other two arguments are ignored; any other desc adds no field but
        // still sends "dec" and the action.
        switch (desc) {
            case 1:
                treeMap.put("alias", nickName);
                break;
            case 2:
                treeMap.put("sex", sex);
                break;
            case 3:
                treeMap.put("birthday", birthday);
                break;
        }
        // desc goes out under the key "dec"; for example editUserInfo(2, null, 1, null) sends
        // sex=1 and dec=2.
        treeMap.put("dec", desc);
        treeMap.put("act", "edit_profile");
        TreeMap<String, Object> secretTreeMap = AccessTokenUtil.getMD5(treeMap);
        return ApiLoader.newApi().editUserInfo(secretTreeMap);
    }

    //修改密码
    public static Call<Result<Object>> changeUserPassword(String oldPassword, String newPassWord) {
        TreeMap<String, Object> treeMap = MapUtils.getHttpMap();
        // Both passwords are sent as passed; no comparison or validation happens here.
        treeMap.put("old_password", oldPassword);
        treeMap.put("new_password", newPassWord);
        treeMap.put("act", "act_edit_password");
        TreeMap<String, Object> secretTreeMap = AccessTokenUtil.getMD5(treeMap);
        return ApiLoader.newApi().changeUserpassword(secretTreeMap);
    }

    //获取常用采购的数据
    public static Call<Result<List<OftenBuBean>>> getOftenBuyList(int limit) {
        TreeMap<String, Object> treeMap = MapUtils.getHttpMap();
        // A limit of 0 leaves the "limit" key out; any other value, negatives included, is sent
        // unchanged.
        if (limit != 0)
            treeMap.put("limit", limit);
        treeMap.put("act", "oftenbuy_list");
        TreeMap<String, Object> secretTreeMap = AccessTokenUtil.getMD5(treeMap);
        return ApiLoader.newApi().getOftenBuyList(secretTreeMap);
    }

    /**
     * Sends phone plus kind under the key "str", with the current ecs_id; veri true adds
     * "veri"="1" and false leaves the key out, and no "act" key is put.
     */
    public static Call<Result<Object>> getPhoneMessage(String phone, String kind, boolean veri) {
        TreeMap<String, Object> treeMap = MapUtils.getHttpMap();
        if (veri) treeMap.put("veri", "1");
        // The token is read when the map is built, so a token saved after this Call is created is
        // not in it.
        treeMap.put("ecs_id", TokenSingleton.getToken());
        treeMap.put("phone", phone);
        treeMap.put("str", kind);
        TreeMap<String, Object> secretTreeMap = AccessTokenUtil.getMD5(treeMap);
        return ApiLoader.newApi().getPhoneMessage(secretTreeMap);
    }

    //注册
    public static Call<RegisterVo> register(String username, String code, String password) {
        TreeMap<String, Object> treeMap = MapUtils.getHttpMap();
        treeMap.put("ecs_id", TokenSingleton.getToken());
        treeMap.put("username", username);
        treeMap.put("code", code);
        treeMap.put("password", password);
        // The same password fills both password and password_con, so the two fields always match.
        treeMap.put("password_con", password);
        treeMap.put("act", "reg");
        TreeMap<String, Object> secretTreeMap = AccessTokenUtil.getMD5(treeMap);
        // The response type is RegisterVo itself, not wrapped in Result like most calls here.
        return ApiLoader.newApi().register(secretTreeMap);
    }

    //提交用户信息
    public static Call<Result<Object>> subStoreInfo(String shopkeeper, int province, int city, int district, String address, String mobile_phone
            , String shop_number, String shopname, String shopabb) {
        TreeMap<String, Object> treeMap = MapUtils.getHttpMap();
        treeMap.put("ecs_id", TokenSingleton.getToken());
        treeMap.put("shopkeeper", shopkeeper);
        // Region levels are sent as int values, while the phone and shop number go as strings.
        treeMap.put("province", province);
        treeMap.put("city", city);
        treeMap.put("district", district);
        treeMap.put("address", address);
        treeMap.put("mobile_phone", mobile_phone);
        treeMap.put("shop_number", shop_number);
        treeMap.put("shopname", shopname);
        treeMap.put("shopabb", shopabb);
        treeMap.put("act", "sub_info");
        TreeMap<String, Object> secretTreeMap = AccessTokenUtil.getMD5(treeMap);
        return ApiLoader.newApi().subStoreInfo(secretTreeMap);
    }

    //多图片提交
    public static Call<Result<Object>> subImgsInfo(Context context, int type, String businessSrc, String frontSrc
            , String backSrc, String bankFrontSrc, String bankBackSrc, String accountSrc, String shopFrontSrc, String belowSrc, String innerSrc) {
        // Every text field is written explicitly as a text/plain RequestBody, because this map
        // holds multipart bodies rather than the plain values getHttpMap and getMD5 work with.
        TreeMap<String, okhttp3.RequestBody> treeMap = new TreeMap<>();
        treeMap.put("device_number", RequestBody.create(MediaType.parse("text/plain"), "1111"));
        treeMap.put("nonce", RequestBody.create(MediaType.parse("text/plain"), "1111"));
        treeMap.put("platform", RequestBody.create(MediaType.parse("text/plain"), "2"));
        // timestamp is whole seconds through integer division, e.g. 12345678 ms becomes "12345".
        treeMap.put("timestamp", RequestBody.create(MediaType.parse("text/plain"), Calendar.getInstance().getTimeInMillis() / 1000 + ""));
        treeMap.put("ecs_id", RequestBody.create(MediaType.parse("text/plain"), TokenSingleton.getToken()));
        // type is sent as its decimal text, e.g. 3 becomes "3".
        treeMap.put("type", RequestBody.create(MediaType.parse("text/plain"), type + ""));
        treeMap.put("act", RequestBody.create(MediaType.parse("text/plain"), "data_aut"));
        // Each image is optional: a null path leaves its part out of the upload.
        if (businessSrc != null) {
            // The File is wrapped without checking that it exists; OkHttp reads its bytes only
            // when the body is written, so a missing file fails at send time, not here.
            File file = new File(businessSrc);
            // When used as a Retrofit part-map key, this text closes the name quote and appends a
            // filename attribute, so the header reads name="business_license";
            // filename="business_license.png"; the quote pattern must stay exact.
            treeMap.put("business_license\"; filename=\"business_license.png", RequestBody.create(MediaType.parse("image/png"), file));
        }
        if (frontSrc != null) {
            File file = new File(frontSrc);
            // frontSrc and backSrc upload as face_card and back_card, and the bank card sides as
            // bankcard_face and bankcard_back.
            treeMap.put("face_card\"; filename=\"face_card.png", RequestBody.create(MediaType.parse("image/png"), file));
        }
        if (backSrc != null) {
            File file = new File(backSrc);
            treeMap.put("back_card\"; filename=\"back_card.png", RequestBody.create(MediaType.parse("image/png"), file));
        }
        if (bankFrontSrc != null) {
            File file = new File(bankFrontSrc);
            treeMap.put("bankcard_face\"; filename=\"bankcard_face.png", RequestBody.create(MediaType.parse("image/png"), file));
        }
        if (bankBackSrc != null) {
            File file = new File(bankBackSrc);
            treeMap.put("bankcard_back\"; filename=\"bankcard_back.png", RequestBody.create(MediaType.parse("image/png"), file));
        }
        // Parameter names differ from part names: shopFrontSrc uploads as store_sign, innerSrc as
        // store_inside and belowSrc as doorplate.
        if (shopFrontSrc != null) {
            File file = new File(shopFrontSrc);
            treeMap.put("store_sign\"; filename=\"store_sign.png", RequestBody.create(MediaType.parse("image/png"), file));
        }
        if (innerSrc != null) {
            File file = new File(innerSrc);
            treeMap.put("store_inside\"; filename=\"store_inside.png", RequestBody.create(MediaType.parse("image/png"), file));
        }
        // These blocks need not follow the parameter order, since TreeMap orders parts by key
        // whatever order they are put in.
        if (belowSrc != null) {
            File file = new File(belowSrc);
            treeMap.put("doorplate\"; filename=\"doorplate.png", RequestBody.create(MediaType.parse("image/png"), file));
        }
        if (accountSrc != null) {
            File file = new File(accountSrc);
            treeMap.put("account_license\"; filename=\"account_license.png", RequestBody.create(MediaType.parse("image/png"), file));
        }
        return ApiLoader.newApi().subImgsInfo(treeMap);
    }

    //忘记密码
    public static Call<ForgetPswVo> forgetPsw(String username, String code, String password) {
        // Like register, the password is repeated as password_con; unlike register, no ecs_id is
        // put here.
        TreeMap<String, Object> treeMap = MapUtils.getHttpMap();
        treeMap.put("username", username);
        treeMap.put("code", code);
        treeMap.put("password", password);
        treeMap.put("password_con", password);
        treeMap.put("act", "forgot_psd");
        TreeMap<String, Object> secretTreeMap = AccessTokenUtil.getMD5(treeMap);
        return ApiLoader.newApi().forgetPsw(secretTreeMap);
    }

    /**
     * Sends only act=subif and expects a Result whose data is an Integer.
     */
    public static Call<Result<Integer>> checkSubif() {
        TreeMap<String, Object> treeMap = MapUtils.getHttpMap();
        treeMap.put("act", "subif");
        TreeMap<String, Object> secretTreeMap = AccessTokenUtil.getMD5(treeMap);
        return ApiLoader.newApi().checkSubif(secretTreeMap);
    }

    /**
     * Sends act=list and parses the response data as ShopInfo.
     */
    public static Call<Result<ShopInfo>> getShopInfo () {
        TreeMap<String, Object> treeMap = MapUtils.getHttpMap();
        treeMap.put("act", "list");
        TreeMap<String, Object> secretTreeMap = AccessTokenUtil.getMD5(treeMap);
        return ApiLoader.newApi().getShopInfo(secretTreeMap);
    }
}
