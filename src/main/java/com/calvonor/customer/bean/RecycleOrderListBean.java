/*
 * Wraps the recycle order list returned under the customerList key. The errorCode and msg keys in
 * the sample have no field in this class, so nothing here holds them. The sample holds three
 * orders, with status "1", "4" and "3".
 */
package com.calvonor.customer.bean;

import java.io.Serializable;
import java.util.List;

/**
 * For an instance to serialize, its list elements must be serializable, as RecycleOrderBean is,
 * and so must the List implementation placed here, as ArrayList is.
 */
public class RecycleOrderListBean implements Serializable{
    /**
     * customerList : [{"recycleId":"1","cateoryId":"1","cateoryName":"手机","brandId":"1","brandName":"苹果","highestPrice":"770.00","status":"1","cancelReason":"","refuseTime":"0","recoveryTime":"0","appraiseTime":"0.00","agreeTime":"0","goodIcon":"goodIcon","expectedPrice":"1588.00","finalPrice":"0.00","offerTime":"0","giveBackTime":"0","sendKdCode":"","sendKdName":"","sendBackKdCode":"","sendBackKdName":"","sendBackAddress":"","sendBackCustomerPhone":"","sendBackCustomerName":"","sendId":"0","sendBackId":"0","sendBackTime":"0","createdTime":"0","cancelTime":"0","express":"","backExpress":"","payTime":"0","payIcon":""},{"recycleId":"2","cateoryId":"1","cateoryName":"手机","brandId":"2","brandName":"oppo","highestPrice":"770.00","status":"4","cancelReason":"","refuseTime":"0","recoveryTime":"0","appraiseTime":"0.00","agreeTime":"0","goodIcon":"goodIcon","expectedPrice":"1588.00","finalPrice":"200.00","offerTime":"0","giveBackTime":"1111","sendKdCode":"","sendKdName":"","sendBackKdCode":"","sendBackKdName":"","sendBackAddress":"","sendBackCustomerPhone":"","sendBackCustomerName":"","sendId":"0","sendBackId":"0","sendBackTime":"0","createdTime":"0","cancelTime":"0","express":"","backExpress":"","payTime":"0","payIcon":""},{"recycleId":"3","cateoryId":"1","cateoryName":"手机","brandId":"1","brandName":"苹果","highestPrice":"770.00","status":"3","cancelReason":"","refuseTime":"0","recoveryTime":"0","appraiseTime":"0.00","agreeTime":"0","goodIcon":"goodIcon","expectedPrice":"1588.00","finalPrice":"100.00","offerTime":"0","giveBackTime":"1111","sendKdCode":"","sendKdName":"","sendBackKdCode":"","sendBackKdName":"","sendBackAddress":"","sendBackCustomerPhone":"","sendBackCustomerName":"","sendId":"0","sendBackId":"0","sendBackTime":"0","createdTime":"0","cancelTime":"0","express":"","backExpress":"","payTime":"0","payIcon":""}]
     * errorCode : 0
     * msg : success
     */


    List<RecycleOrderBean> customerList;

    /**
     * Returns the stored list itself, not a copy; it is null until set, so callers should check
     * for null before iterating.
     */
    public List<RecycleOrderBean> getCustomerList() {
        return customerList;
    }

    /**
     * Stores the given reference, so later changes to that list show through getCustomerList.
     */
    public void setCustomerList(List<RecycleOrderBean> customerList) {
        this.customerList = customerList;
    }
}
