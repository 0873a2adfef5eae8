/*
 * Is the greenDAO entity for one search term and its time, stored by SearchRecordsBeanDao in
 * SEARCH_RECORDS_BEAN.
 */
package com.test.cheng.practice.model.daobean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 搜索历史记录（本地数据库）
 */
@Entity
public class SearchRecordsBean {
    @Id(autoincrement = true)
    private Long id;
    private String name;
    private long time;

    public SearchRecordsBean(Long id, String name, long time) {
        this.id = id;
        this.name = name;
        this.time = time;
    }

    /**
     * Passes a null id so the insert lets SQLite pick the key, which the DAO then writes back into
     * the entity.
     */
    public SearchRecordsBean(String name, long time) {
        this(null, name, time);
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
