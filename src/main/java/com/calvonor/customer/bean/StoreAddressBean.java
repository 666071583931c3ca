/*
 * Holds one store's name, phone, province, city, area, street address and coordinates as plain
 * text, with getters and setters. Because it is Serializable and has only String fields, it can
 * travel in an Intent extra or a Bundle.
 */
package com.calvonor.customer.bean;

import java.io.Serializable;

/**
 * 门店地址
 */
public class StoreAddressBean implements Serializable {

    /**
     * Each field starts as an empty string, so getters return "" until set. Setters store any
     * value, null included.
     */
    private String storeName = "";
    private String storePhone = "";
    private String province = "";
    private String city = "";
    private String area = "";
    private String address = "";
    /**
     * Latitude and longitude are kept as text and are never parsed in this class.
     */
    private String latitude = "";
    private String longitude = "";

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

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
