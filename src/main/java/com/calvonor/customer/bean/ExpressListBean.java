package com.calvonor.customer.bean;

import java.util.List;

public class ExpressListBean {

    /**
     * Not Serializable; the list is package-private and null until set.
     */
    List<ExpressDataBean> express;

    public List<ExpressDataBean> getExpress() {
        return express;
    }

    public void setExpress(List<ExpressDataBean> express) {
        this.express = express;
    }
}
