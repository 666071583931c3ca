/*
 * Sends appraisal-order requests. Each static method builds a JSONObject from its arguments and
 * passes it, with the url and observer, to PostSubscribe.postRequestPrama. addOrder also reads
 * customerId from the SpUtils "UID" store, while orderList takes it as a parameter. Puts and
 * posting share one try, so a JSONException is printed and nothing is sent.
 */
package com.calvonor.customer.subscribe;

import com.calvonor.customer.utils.SpUtils;

import io.reactivex.observers.DisposableObserver;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 鉴证订单
 */
public class AppraisalSubscribe {


    /**
     * 订单鉴证---首页信息
     */
    public static void mainInfo(String url, DisposableObserver<ResponseBody> subscriber) {
        JSONObject jsonObject = new JSONObject();
        // Empty body; the url alone picks the request.
        PostSubscribe.postRequestPrama(url, jsonObject, subscriber);
    }


    /**
     * 新增鉴证订单
     * @param url
     * @param classId    类别信息ID
     * @param body       品牌信息ID
     * @param goodIcon   图片URL
     * @param subscriber
     */
    public static void addOrder(String url, String classId, String body, String goodIcon, DisposableObserver<ResponseBody> subscriber) {
        JSONObject object = new JSONObject();
        try {
            object.put("classId", classId);
            // The parameter named body is sent under the key "brandId".
            object.put("brandId", body);
            object.put("goodIcon", goodIcon);
            // customerId is read from the SpUtils "UID" store at call time, not passed in.
            object.put("customerId", SpUtils.getSpUtils().getSPValue("UID", ""));
            PostSubscribe.postRequestPrama(url, object, subscriber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 查询订单列表
     * @param url
     * @param customerId
     * @param keyWord
     * @param type
     * @param pageNum
     * @param pageSize
     * @param subscriber
     */
    public static void orderList(String url, String customerId, String keyWord, String type, int pageNum, int pageSize, DisposableObserver<ResponseBody> subscriber) {
        JSONObject object = new JSONObject();
        try {
            object.put("customerId", customerId);
            // keyWord is sent under the lowercase key "keyword". pageNum and pageSize are ints, so
            // they become JSON numbers (1 and 20 give "pageNum":1,"pageSize":20), while type stays
            // a string.
            object.put("keyword", keyWord);
            object.put("type", type);
            object.put("pageNum", pageNum);
            object.put("pageSize", pageSize);
            PostSubscribe.postRequestPrama(url, object, subscriber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 查询订单列表 详情
     * @param url
     * @param orderId
     * @param subscriber
     */
    public static void orderDetail(String url, String orderId, DisposableObserver<ResponseBody> subscriber) {
        JSONObject object = new JSONObject();
        try {
            // Only orderId is sent.
            object.put("orderId", orderId);
            PostSubscribe.postRequestPrama(url, object, subscriber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
