/*
 * Retrofit interface that posts each map entry as a form field to store_info.php and returns a
 * call for the cities result.
 */
package com.jzxiang.pickerview.net;

import com.jzxiang.pickerview.bean.CitysResultBean;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiManager {
    String GET_ECSID = "store_info.php";

    @FormUrlEncoded
    @POST(GET_ECSID)
    Call<CitysResultBean> getCities(@FieldMap Map<String, Object> map);
}
