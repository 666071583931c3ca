/*
 * Serializable pickup data: a mention code string plus its store.
 */
package com.calvonor.customer.bean;

import java.io.Serializable;

public class OrderUserMentionBean implements Serializable{

    private String mentionCode;

    /**
     * Package-private reference that is separate from the store field on OrderDetailInfoBean.
     */
    OrderUserMentionStoreBean store;

    public OrderUserMentionStoreBean getStore() {
        return store;
    }

    public void setStore(OrderUserMentionStoreBean store) {
        this.store = store;
    }

    public String getMentionCode() {
        return mentionCode;
    }

    public void setMentionCode(String mentionCode) {
        this.mentionCode = mentionCode;
    }

}
