/*
 * Builds the JSON request bodies for sale-order operations: listing, detail, cancel reasons,
 * cancel, agree, user confirm, price agreement and pay icon. Each static method fills a fresh
 * JSONObject and passes it, with the caller's URL and observer, to PostSubscribe.postRequestPrama,
 * so the result reaches the observer as a raw ResponseBody. Nothing is kept between calls. The
 * only other shared input is the stored "UID" preference, which orderList reads. If a put throws
 * JSONException, the trace is printed and nothing is posted, so the observer is never called.
 */
package com.calvonor.customer.subscribe;

import com.calvonor.customer.utils.SpUtils;

import io.reactivex.observers.DisposableObserver;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class SaleOrderSubscribe {

    //出售订单列表
    public static void orderList(String url, String search, String start,int pageNum, int pageSize, DisposableObserver<ResponseBody> observer){
        JSONObject json = new JSONObject();
        try {
            // The customer id is read from the "UID" preference on every call, and an empty string
            // is sent when none is stored.
            json.put("customerId",SpUtils.getSpUtils().getSPValue("UID",""));
            // With org.json, putting a null value removes the key, so a null search or start is
            // left out of the body rather than sent as null.
            json.put("search", search);
            json.put("start", start);
            json.put("pageNum", pageNum);
            json.put("pageSize", pageSize);
            // The post sits inside the try, after all the puts, so a failed put skips the request
            // entirely.
            PostSubscribe.postRequestPrama(url,json,observer);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
    //出售订单详情
    public static void orderDetail(String url, String orderId, DisposableObserver<ResponseBody> observer) {
        JSONObject json = new JSONObject();
        try {
            json.put("orderId", orderId);
            PostSubscribe.postRequestPrama(url,json,observer);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //出售的取消原因项
    public static void cancelReason(String url, DisposableObserver<ResponseBody> observer) {
        // There are no fields to add, and with no put there is nothing that can throw
        // JSONException, so no try is needed.
        JSONObject json = new JSONObject();
        PostSubscribe.postRequestPrama(url,json,observer);
    }


    //出售订单-取消
    public static void cancelSaleOrder(String url, String orderId, String cancelValue, String name, String phone, String address, DisposableObserver<ResponseBody> observer) {
        // The cancel request carries the chosen reason value together with the contact name, phone
        // and address, all as strings.
        JSONObject json = new JSONObject();
        try {
            json.put("orderId", orderId);
            json.put("cancelValue", cancelValue);
            json.put("name", name);
            json.put("phone", phone);
            json.put("address", address);
            PostSubscribe.postRequestPrama(url,json,observer);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //出售订单-同意
    public static void agreeSaleOrder(String url,String orderId, String sendId, String sendCode, String sendName, DisposableObserver<ResponseBody> observer) {
        // The agree request carries the sender's id, code and name alongside the order id.
        JSONObject json = new JSONObject();
        try {
            json.put("orderId", orderId);
            json.put("sendId", sendId);
            json.put("sendCode", sendCode);
            json.put("sendName", sendName);
            PostSubscribe.postRequestPrama(url,json,observer);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //出售订单-用户确认
    public static void saleOrderUserConfirm(String url, String orderId, DisposableObserver<ResponseBody> observer) {
        JSONObject json = new JSONObject();
        try {
            json.put("orderId", orderId);
            PostSubscribe.postRequestPrama(url,json,observer);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //出售订单-同意价格
    public static void agreeSaleOrderPrice(String url, String orderId, DisposableObserver<ResponseBody> observer) {
        JSONObject json = new JSONObject();
        try {
            json.put("orderId", orderId);
            PostSubscribe.postRequestPrama(url,json,observer);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Like orderDetail, only the order id is sent, and the endpoint comes entirely from the
     * caller's URL.
     */
    public static void selectOrderPayIcon(String url, String orderId, DisposableObserver<ResponseBody> observer) {
        JSONObject json = new JSONObject();
        try {
            json.put("orderId", orderId);
            PostSubscribe.postRequestPrama(url,json,observer);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
