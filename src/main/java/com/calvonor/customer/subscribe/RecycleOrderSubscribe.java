/*
 * Builds the parameters for the recycle-order calls and sends each one through
 * PostSubscribe.postRequestPrama, which adds the shared fields and passes the response to the
 * given observer. Each method fills a fresh JSONObject, most of them keyed by recycleId. The list
 * call also adds a customer id read from the stored UID preference. If building the body throws a
 * JSONException, it is printed and no request is made, so the observer gets no callback.
 */
package com.calvonor.customer.subscribe;

import com.calvonor.customer.utils.SpUtils;

import io.reactivex.observers.DisposableObserver;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class RecycleOrderSubscribe {
    /**
     * 回收订单列表
     * @param activite
     * @param search
     * @param start
     * @param pageNum
     * @param pageSize
     * @param subscribe
     */
    public static void recycleOrderList(String activite, String search, String start, int pageNum, int pageSize, DisposableObserver<ResponseBody> subscribe){
        JSONObject jsonObject = new JSONObject();
        try {
            // Read from the same "UID" preference that postRequestPrama uses for userId, so the
            // body carries the stored id under both customerId and userId; it is an empty string
            // when nothing is stored.
            jsonObject.put("customerId", SpUtils.getSpUtils().getSPValue("UID",""));
            jsonObject.put("search", search);
            // start is sent as a string while pageNum and pageSize go as JSON numbers. A null
            // search or start is removed by JSONObject.put, so that key is left out of the body.
            jsonObject.put("start", start);
            jsonObject.put("pageNum", pageNum);
            jsonObject.put("pageSize", pageSize);
            PostSubscribe.postRequestPrama(activite, jsonObject, subscribe);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 回收订单详情
     * @param activite
     * @param recycleId
     * @param subscribe
     */
    public static void recycleOrderDetail(String activite,String recycleId, DisposableObserver<ResponseBody> subscribe){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("recycleId", recycleId);
            PostSubscribe.postRequestPrama(activite, jsonObject, subscribe);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取取消订单原因
     */
    public static void cancelRecycleReason(String activite,DisposableObserver<ResponseBody> subscribe){
        // The body is empty apart from the shared fields that postRequestPrama adds.
        PostSubscribe.postRequestPrama(activite, new JSONObject(), subscribe);
    }

    /**
     * 取消订单
     * @param activite
     * @param recycleId
     * @param cancelValue
     * @param name
     * @param phone
     * @param address
     * @param subscribe
     */
    public static void cancelRecycleOrder(String activite,String recycleId,String cancelValue,String name, String phone, String address, DisposableObserver<ResponseBody> subscribe){
        JSONObject jsonObject = new JSONObject();
        try {
            // Besides the recycleId, the cancel body carries a name, phone and address supplied by
            // the caller, all sent as plain strings.
            jsonObject.put("recycleId", recycleId);
            jsonObject.put("cancelValue", cancelValue);
            jsonObject.put("name", name);
            jsonObject.put("phone", phone);
            jsonObject.put("address", address);
            PostSubscribe.postRequestPrama(activite, jsonObject, subscribe);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 同意订单
     * @param activite
     * @param recycleId
     * @param sendId
     * @param sendCode
     * @param sendName
     * @param subscribe
     */
    public static void agreeRecycleOrder(String activite,String recycleId,String sendId,String sendCode,String sendName, DisposableObserver<ResponseBody> subscribe){
        JSONObject jsonObject = new JSONObject();
        try {
            // All four values are caller strings and none is checked here, so empty values are
            // sent as they are.
            jsonObject.put("recycleId", recycleId);
            jsonObject.put("sendId", sendId);
            jsonObject.put("sendCode", sendCode);
            jsonObject.put("sendName", sendName);
            PostSubscribe.postRequestPrama(activite, jsonObject, subscribe);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 回收订单确认收货
     */
    public static void recycleOrderUserConfirm(String activite, String recycleId, DisposableObserver<ResponseBody> subscribe){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("recycleId", recycleId);
            PostSubscribe.postRequestPrama(activite, jsonObject, subscribe);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 同意最终报价
     * @param activite
     * @param recycleId
     * @param subscribe
     */
    public static void agreeRrecycleOrderPrice(String activite, String recycleId, DisposableObserver<ResponseBody> subscribe){
        JSONObject jsonObject = new JSONObject();
        try {
            // Builds the same recycleId-only body as recycleOrderUserConfirm and
            // selectOrderPayIcon; the activite value is the only thing that differs between these
            // three calls.
            jsonObject.put("recycleId", recycleId);
            PostSubscribe.postRequestPrama(activite, jsonObject, subscribe);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取付款方式
     * @param activite
     * @param recycleId
     * @param subscribe
     */
    public static void selectOrderPayIcon(String activite, String recycleId, DisposableObserver<ResponseBody> subscribe){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("recycleId", recycleId);
            PostSubscribe.postRequestPrama(activite, jsonObject, subscribe);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
