/*
 * Holds one category name with its list of subcategories. Each subcategory has an id, a name and a
 * checked flag the client toggles.
 */
package com.test.cheng.practice.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A category of a brand's goods for the salesman (saleman.php).
 */
public class SaleManCategoryVo {
    private String cat_name;
    private List<ListBean> list;

    public String getCat_name() {
        return cat_name;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Only ListBean is Serializable, so a subcategory can be passed on its own where a
     * Serializable is needed, but the whole category cannot.
     */
    public static class ListBean implements Serializable {
        private String cat_id;
        private String cat_name;
        private boolean checked;

        public String getCat_id() {
            return cat_id;
        }

        public String getCat_name() {
            return cat_name;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
