/*
 * Serializable option made of an id, a display label stored in subTpyeName, and a selection flag.
 */
package com.calvonor.customer.bean;

import java.io.Serializable;

/**
 * 搜索条件选项
 */
public class ConditionsChildBean implements Serializable {

    private String id = "";
    private String subTpyeName = "";
    /**
     * Starts false, and only setCheck changes it, so a newly built option is unselected.
     */
    private boolean check;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSubTpyeName() {
        return subTpyeName;
    }

    public void setSubTpyeName(String subTpyeName) {
        this.subTpyeName = subTpyeName;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
