/*
 * Sends the new-user coupon and customer-service requests, each as an empty JSON body posted
 * through PostSubscribe.postRequestPrama to the caller's URL, with the raw response delivered to
 * the observer.
 */
package com.calvonor.customer.subscribe;

import io.reactivex.observers.DisposableObserver;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class SystemSubscribe {

    //新人礼包优惠券
    public static void getCouponNewGift(String coupon_newGift, DisposableObserver<ResponseBody> observer) {
        JSONObject json = new JSONObject();
        // There are no parameters to add, so no try block is needed.
        PostSubscribe.postRequestPrama(coupon_newGift, json, observer);
    }

    //联系客服
    public static void getCustomerService(String saleOrder_click_getCustomerService, DisposableObserver<ResponseBody> observer) {
        JSONObject json = new JSONObject();
        PostSubscribe.postRequestPrama(saleOrder_click_getCustomerService, json, observer);
    }
}
