/*
 * Binds articles into rows showing title, keywords, time and a picture, and opens
 * ArticleDetailActivity with the article's id when a row is tapped.
 */
package com.test.cheng.practice.adapter.customer.home;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.test.cheng.practice.R;
import com.test.cheng.practice.model.bean.ArticleListVo;
import com.test.cheng.practice.utils.ImageLoaderUtils;
import com.test.cheng.practice.view.customer.customerhome.ArticleDetailActivity;

import java.util.List;

public class ArticleListAdapter extends BaseQuickAdapter<ArticleListVo, BaseViewHolder> {

    public ArticleListAdapter(List<ArticleListVo> data) {
        super(R.layout.adapter_item_article, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ArticleListVo articleLIstVo) {

        baseViewHolder.setText(R.id.tv_article_name, articleLIstVo.getTitle());
        baseViewHolder.setText(R.id.tv_article_keywords, articleLIstVo.getKeywords());
        baseViewHolder.setText(R.id.tv_article_time, articleLIstVo.getAdd_time());

        ImageView img = baseViewHolder.getView(R.id.img_article_pic);
        ImageLoaderUtils.loadImgWithPre(img.getContext(), articleLIstVo.getFile_url(), img);
        // The listener is replaced on every bind and captures that bind's article, so a recycled
        // row opens the article it currently shows; the image view's context serves as the launch
        // context.
        baseViewHolder.getView(R.id.ll_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArticleDetailActivity.start(img.getContext(), articleLIstVo.getArticle_id());
            }
        });

    }

}
