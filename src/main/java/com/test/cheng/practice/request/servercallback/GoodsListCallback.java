/*
 * Hands a goods-list response to an IGoodsList listener held through a WeakReference. Failure runs
 * BaseCallback's handling before the listener sees the message.
 */
package com.test.cheng.practice.request.servercallback;

import com.test.cheng.practice.model.bean.GoodsListVo;
import com.test.cheng.practice.model.bean.Result;
import com.test.cheng.practice.model.net.BaseCallback;

import java.lang.ref.WeakReference;

public class GoodsListCallback extends BaseCallback<Result<GoodsListVo>> {
    private WeakReference<IGoodsList> mGoodsList;

    public GoodsListCallback(IGoodsList goodsList) {
        mGoodsList = new WeakReference<>(goodsList);
    }

    @Override
    protected void success(Result<GoodsListVo> goodsListVo) {
        IGoodsList iGoodsList = mGoodsList.get();
        // Only the GoodsListVo payload is passed on; the Result wrapper goes no further than this
        // callback.
        iGoodsList.goodsListSuccessCallback(goodsListVo.getData());
    }

    @Override
    protected void failed(String errorMsg) {
        super.failed(errorMsg);
        IGoodsList iGoodsList = mGoodsList.get();
        iGoodsList.goodsListFailedCallback(errorMsg);
    }

    public interface IGoodsList {
        void goodsListSuccessCallback(GoodsListVo goodsListVo);

        void goodsListFailedCallback(String error);
    }
}
