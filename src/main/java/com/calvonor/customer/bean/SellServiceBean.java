/*
 * Service entry with an id, a name and info text, each starting empty, plus a check flag; unlike
 * SellClassBean, it is not Serializable.
 */
package com.calvonor.customer.bean;

/**
 * 维修服务
 */
public class SellServiceBean {

    private String serviceId = "";
    private String serviceName = "";
    private String serviceInfo = "";
    /**
     * Starts false; setCheck alone changes it, and nothing here limits how many services are
     * checked.
     */
    private boolean check;

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getServiceInfo() {
        return serviceInfo;
    }

    public void setServiceInfo(String serviceInfo) {
        this.serviceInfo = serviceInfo;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
