/*
 * Sends order requests for one order type. Each static method fills a fresh JSONObject and passes
 * it, with the url and observer, to PostSubscribe.postRequestPrama. Posting sits inside the try,
 * so a JSONException is printed and the request is not sent. Only orderList adds values the caller
 * does not pass: customerId from the SpUtils "UID" store and a fixed type.
 */
package com.calvonor.customer.subscribe;

import com.calvonor.customer.utils.SpUtils;

import io.reactivex.observers.DisposableObserver;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 保养类订单请求
 */
public class ConserveOrderSubscribe {

    //保养订单列表
    public static void orderList(String url, String search, String start, int pageNum, int pageSize, DisposableObserver<ResponseBody> subscriber) {
        JSONObject object = new JSONObject();
        try {
            // customerId is read from the "UID" store at call time instead of being a parameter.
            object.put("customerId", SpUtils.getSpUtils().getSPValue("UID", ""));
            object.put("search", search);
            // search and start are sent as given; empty or null handling is left to the server,
            // and a null value drops its key.
            object.put("start", start);
            object.put("pageNum", pageNum);
            object.put("pageSize", pageSize);
            // type is the string "1", not the number 1, and callers cannot choose another value
            // from this method.
            object.put("type", "1");
            PostSubscribe.postRequestPrama(url, object, subscriber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 订单详情
     * @param url
     * @param orderId
     * @param subscriber
     */
    public static void orderDetail(String url, String orderId, DisposableObserver<ResponseBody> subscriber) {
        JSONObject object = new JSONObject();
        try {
            object.put("orderId", orderId);
            PostSubscribe.postRequestPrama(url, object, subscriber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 取消订单------获取取消理由
     * @param url
     * @param subscriber
     */
    public static void cancelReason(String url, DisposableObserver<ResponseBody> subscriber) {
        JSONObject object = new JSONObject();
        // Empty body; the reasons come back through the observer.
        PostSubscribe.postRequestPrama(url, object, subscriber);
    }


    /**
     * 取消订单
     * @param url
     * @param orderId
     * @param cancelValue
     * @param name
     * @param phone
     * @param address
     * @param subscriber
     */
    public static void cancelOrder(String url, String orderId, String cancelValue, String name, String phone, String address, DisposableObserver<ResponseBody> subscriber) {
        JSONObject object = new JSONObject();
        try {
            // Five caller strings go into the body unchanged; no stored id is added.
            object.put("orderId", orderId);
            object.put("cancelValue", cancelValue);
            object.put("name", name);
            object.put("phone", phone);
            object.put("address", address);
            PostSubscribe.postRequestPrama(url, object, subscriber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 拒绝订单
     * @param url
     * @param orderId
     * @param cancelValue
     * @param name
     * @param phone
     * @param address
     * @param subscriber
     */
    public static void rejectOrder(String url, String orderId, String cancelValue, String name, String phone, String address, DisposableObserver<ResponseBody> subscriber) {
        JSONObject object = new JSONObject();
        try {
            // Builds exactly the same five-key body as cancelOrder; only the url the caller passes
            // distinguishes the two requests.
            object.put("orderId", orderId);
            object.put("cancelValue", cancelValue);
            object.put("name", name);
            object.put("phone", phone);
            object.put("address", address);
            PostSubscribe.postRequestPrama(url, object, subscriber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 同意接收订单
     * @param url
     * @param orderId
     * @param sendId
     * @param sendCode
     * @param sendName
     * @param subscriber
     */
    public static void agreeOrder(String url, String orderId, String sendId, String sendCode, String sendName, DisposableObserver<ResponseBody> subscriber) {
        JSONObject object = new JSONObject();
        try {
            // The three send* values come from the caller alongside orderId; none is checked here.
            object.put("orderId", orderId);
            object.put("sendId", sendId);
            object.put("sendCode", sendCode);
            object.put("sendName", sendName);
            PostSubscribe.postRequestPrama(url, object, subscriber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 虚拟产品完成服务订单
     * @param url
     * @param orderId
     * @param subscriber
     */
    public static void receiptOrder(String url, String orderId, DisposableObserver<ResponseBody> subscriber) {
        JSONObject object = new JSONObject();
        try {
            // Same single-key body as orderDetail; the url decides what happens to the order.
            object.put("orderId", orderId);
            PostSubscribe.postRequestPrama(url, object, subscriber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
