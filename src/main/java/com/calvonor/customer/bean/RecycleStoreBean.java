/*
 * Holds a store's name, phone and address as three text fields that start empty; the phone is a
 * string, so leading zeros and separators stay exactly as given.
 */
package com.calvonor.customer.bean;

/**
 * 回收门店
 */
public class RecycleStoreBean {

    private String storeName = "";
    private String storePhone = "";
    private String storeAddress = "";

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStorePhone() {
        return storePhone;
    }

    public void setStorePhone(String storePhone) {
        this.storePhone = storePhone;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }
}
