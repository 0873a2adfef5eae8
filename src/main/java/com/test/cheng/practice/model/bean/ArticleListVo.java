/*
 * Read-only holder for one article-list row: id, title, keywords, add time and file url, all
 * strings. It has getters only, so nothing in the app changes a row once it is filled.
 */
package com.test.cheng.practice.model.bean;

/**
 * One row of the article list (article.php).
 */
public class ArticleListVo {
    private String article_id;
    private String title;
    private String keywords;
    private String add_time;
    private String file_url;

    public String getArticle_id() {
        return article_id;
    }

    public String getTitle() {
        return title;
    }

    public String getKeywords() {
        return keywords;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getFile_url() {
        return file_url;
    }
}
