/*
 * Read-only holder for one article's title, description, link and file url. It has no setters, so
 * the values stay as they were filled.
 */
package com.test.cheng.practice.model.bean;

/**
 * One article (article.php).
 */
public class ArticleVo {
    private String title;
    private String description;
    private String link;
    private String file_url;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getLink() {
        return link;
    }

    public String getFile_url() {
        return file_url;
    }
}
