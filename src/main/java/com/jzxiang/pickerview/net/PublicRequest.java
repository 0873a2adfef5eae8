/*
 * Builds the signed parameter map for one address lookup, with res set to the parent region id,
 * and returns the Retrofit call without running it.
 */
package com.jzxiang.pickerview.net;

import com.jzxiang.pickerview.bean.CitysResultBean;

import java.util.TreeMap;

import retrofit2.Call;

public class PublicRequest {
    public static Call<CitysResultBean> getCities(int parent_id, String ecs_id){
        TreeMap<String, Object> map = MapUtils.getHttpMap();
        map.put("act", "address");
        map.put("ecs_id", ecs_id);
        map.put("res", parent_id);
        TreeMap<String, Object> mapMD5 = AccessTokenUtil.getMD5(map);

        return ApiLoader.newApi().getCities(mapMD5);
    }
}
