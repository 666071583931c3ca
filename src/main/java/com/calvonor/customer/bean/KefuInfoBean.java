/*
 * Serializable customer-service info: one web phone string plus a list of service entries.
 */
package com.calvonor.customer.bean;

import java.io.Serializable;
import java.util.List;

public class KefuInfoBean implements Serializable{

    private String webPhone;
    /**
     * Package-private and null until setServiceList is called.
     */
    List<KefuListBean> serviceList;

    public String getWebPhone() {
        return webPhone;
    }

    public void setWebPhone(String webPhone) {
        this.webPhone = webPhone;
    }

    public List<KefuListBean> getServiceList() {
        return serviceList;
    }

    public void setServiceList(List<KefuListBean> serviceList) {
        this.serviceList = serviceList;
    }
}
