/*
 * Models one node of a category tree: text fields that start empty, plus a list of child Category
 * nodes that allows nesting to any depth.
 */
package com.calvonor.customer.bean;

import java.util.List;

/**
 * 商品分类，typeList 为下级分类
 */
public class Category {

    private String classId = "";
    private String className = "";
    private String typeImage = "";
    /**
     * Starts null, unlike the strings, so a tree walk has to treat null the same as an empty child
     * list.
     */
    private List<Category> typeList;

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getTypeImage() {
        return typeImage;
    }

    public void setTypeImage(String typeImage) {
        this.typeImage = typeImage;
    }

    public List<Category> getTypeList() {
        return typeList;
    }

    public void setTypeList(List<Category> typeList) {
        this.typeList = typeList;
    }
}
