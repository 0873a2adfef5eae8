/*
 * Holds a status code and a list of regions, each with an id and a name as strings; the fields
 * have no setters and are set when the reply is deserialized.
 */
package com.jzxiang.pickerview.bean;

import java.util.List;

/**
 * Reply of store_info.php act=address: the child regions of one region.
 */
public class CitysResultBean {
    private int status;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String region_id;
        private String region_name;

        public String getRegion_id() {
            return region_id;
        }

        public String getRegion_name() {
            return region_name;
        }
    }
}
