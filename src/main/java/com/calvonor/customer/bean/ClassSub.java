/*
 * Adds one text field, enName, to Category and inherits its id, name, image and child list.
 */
package com.calvonor.customer.bean;

/**
 * 首页分类频道的子分类
 */
public class ClassSub extends Category {

    private String enName = "";

    public String getEnName() {
        return enName;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }
}
