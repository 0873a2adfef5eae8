/*
 * Builds two Retrofit calls for financial and capital summaries. Neither adds parameters, so each
 * sends only the base map from MapUtils.getHttpMap after it passes through AccessTokenUtil.getMD5.
 * The two differ only in the ApiLoader method called and the result type.
 */
package com.test.cheng.practice.request;

import com.test.cheng.practice.model.bean.CapitalManageVo;
import com.test.cheng.practice.model.bean.FinancialManageVo;
import com.test.cheng.practice.model.bean.Result;
import com.test.cheng.practice.model.net.ApiLoader;
import com.test.cheng.practice.utils.AccessTokenUtil;
import com.test.cheng.practice.utils.MapUtils;

import java.util.TreeMap;

import retrofit2.Call;

public class FinancialRequest {



    public static Call<Result<FinancialManageVo>> getFinancialManage() {
        TreeMap<String, Object> map = MapUtils.getHttpMap();
        TreeMap<String, Object> treeMap = AccessTokenUtil.getMD5(map);
        return ApiLoader.newApi().getFinancialManage(treeMap);
    }
    public static Call<Result<CapitalManageVo>> getCapitalManage() {
        TreeMap<String, Object> map = MapUtils.getHttpMap();
        TreeMap<String, Object> treeMap = AccessTokenUtil.getMD5(map);
        return ApiLoader.newApi().getCapitalManage(treeMap);
    }


}
