/*
 * Holds a three-level category tree. The top level carries banners and the second-level CatIdBeanX
 * nodes, and each of those lists its leaf CatIdBean entries. Only url on the middle level and
 * checked on the leaf can change after the object is filled; every other field has just a getter.
 */
package com.test.cheng.practice.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A top category (catalog.php) with two levels below it. url and checked are set on the client.
 */
public class CategoryVo {
    private String name;
    private List<String> banner;
    /**
     * The getters return these lists themselves, not copies, so edits made through them change the
     * tree.
     */
    private List<CatIdBeanX> cat_id;

    public String getName() {
        return name;
    }

    public List<String> getBanner() {
        return banner;
    }

    public List<CatIdBeanX> getCat_id() {
        return cat_id;
    }

    public static class CatIdBeanX {
        private String name;
        private String url;
        private List<CatIdBean> cat_id;

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public List<CatIdBean> getCat_id() {
            return cat_id;
        }

        /**
         * Only the leaf is Serializable, so a leaf can be passed on its own where a Serializable
         * is required, but the enclosing levels cannot.
         */
        public static class CatIdBean implements Serializable {
            private String id;
            private String name;
            private boolean checked;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }
    }
}
