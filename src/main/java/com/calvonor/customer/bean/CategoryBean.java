/*
 * Serializable pairing of a class name with its list of child category entries.
 */
package com.calvonor.customer.bean;

import java.io.Serializable;
import java.util.List;

public class CategoryBean implements Serializable{

    private String className;
    /**
     * Java serialization succeeds only if the list and every element it holds are serializable
     * when written.
     */
    private List<CategoryChildBean> typeList;

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public List<CategoryChildBean> getTypeList() {
        return typeList;
    }

    public void setTypeList(List<CategoryChildBean> typeList) {
        this.typeList = typeList;
    }

}
