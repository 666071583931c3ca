/*
 * Bank card record of four string fields, each starting as "", so getters return "" until a value
 * is set.
 */
package com.calvonor.customer.bean;

/**
 * 银行卡，status 为 "1" 时是默认卡
 */
public class BankCardBean {

    private String id = "";
    private String cardBank = "";
    /**
     * cardId is kept as a String, so any leading zeros are preserved.
     */
    private String cardId = "";
    private String status = "";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCardBank() {
        return cardBank;
    }

    public void setCardBank(String cardBank) {
        this.cardBank = cardBank;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
