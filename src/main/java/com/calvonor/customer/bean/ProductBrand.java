/*
 * Record of a brand id, name and logo reference as text that starts empty. It does not override
 * equals or hashCode, so two instances with the same id are still different elements in a HashSet.
 */
package com.calvonor.customer.bean;

/**
 * 关注的品牌
 */
public class ProductBrand {

    private String id = "";
    private String name = "";
    private String logo = "";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}
