/*
 * Serializable group that holds a service name and a list of KefuProblemBean entries. The name
 * starts as empty text, but the list stays null until setQueList runs.
 */
package com.calvonor.customer.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 客服分类
 */
public class KefuListBean implements Serializable {

    private String serviceName = "";
    private List<KefuProblemBean> queList;

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public List<KefuProblemBean> getQueList() {
        return queList;
    }

    public void setQueList(List<KefuProblemBean> queList) {
        this.queList = queList;
    }
}
