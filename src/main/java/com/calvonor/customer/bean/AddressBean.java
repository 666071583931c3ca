/*
 * Shipping address record whose string fields start as empty strings, so getters return "" rather
 * than null unless a setter or the parsed data sets null. It is Serializable, so an address can
 * travel in an Intent extra.
 */
package com.calvonor.customer.bean;

import java.io.Serializable;

/**
 * 收货地址，status 为 "1" 时是默认地址
 */
public class AddressBean implements Serializable {

    private String memberAddressId = "";
    private String userName = "";
    private String userPhone = "";
    /**
     * Province, city, area and address are stored as separate parts; nothing here joins them.
     */
    private String province = "";
    private String city = "";
    private String area = "";
    private String address = "";
    private String status = "";
    private String isBirthday = "";

    public String getMemberAddressId() {
        return memberAddressId;
    }

    public void setMemberAddressId(String memberAddressId) {
        this.memberAddressId = memberAddressId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getIsBirthday() {
        return isBirthday;
    }

    public void setIsBirthday(String isBirthday) {
        this.isBirthday = isBirthday;
    }
}
