/*
 * Retrofit interface that posts ecs_id and res as form fields to the address action and returns
 * the parsed cities result as an Observable.
 */
package com.jzxiang.pickerview.http;

import com.jzxiang.pickerview.bean.CitysResultBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface HttpApi {
    @FormUrlEncoded
    @POST("/store_info.php?act=address")
    Observable<CitysResultBean> getCitys(@Field("ecs_id") String id, @Field("res") int res);
}
