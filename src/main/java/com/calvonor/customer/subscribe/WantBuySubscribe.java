/*
 * Builds the POST bodies for the want-buy flow: placing an order, listing orders page by page, and
 * fetching one order's detail. Each static method fills a JSONObject and hands it to
 * PostSubscribe.postRequestPrama with the caller's URL and observer. Both addOrder and orderList
 * read the customer id from the stored "UID" preference, falling back to an empty string when it
 * is unset. A JSONException is printed and the request is skipped.
 */
package com.calvonor.customer.subscribe;

import com.calvonor.customer.utils.SpUtils;

import io.reactivex.observers.DisposableObserver;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class WantBuySubscribe {

    //想买-下单
    public static void addOrder(String wantBuy_addOrder, String brandId, String goodName, String goodCertificateNo
            , String acceptPrice, String goodDes, String goodIcon, DisposableObserver<ResponseBody> observer) {
        JSONObject json = new JSONObject();
        try {
            // This differs from SellSubscribe.addOrder, which takes customerId as an argument.
            // Here the stored id is always used.
            json.put("customerId", SpUtils.getSpUtils().getSPValue("UID",""));
            json.put("brandId", brandId);
            json.put("goodName", goodName);
            json.put("goodCertificateNo", goodCertificateNo);
            // acceptPrice is a String, so the price is sent as a JSON string.
            json.put("acceptPrice", acceptPrice);
            json.put("goodDes", goodDes);
            json.put("goodIcon", goodIcon);
            PostSubscribe.postRequestPrama(wantBuy_addOrder, json, observer);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //购买订单列表
    public static void orderList(String wantBuy_orderList, String keyword, String type,int pageNum, int pageSize, DisposableObserver<ResponseBody> observer) {
        JSONObject json = new JSONObject();
        try {
            json.put("customerId",SpUtils.getSpUtils().getSPValue("UID",""));
            // A null keyword or type removes that key from the body instead of sending null.
            json.put("keyword", keyword);
            json.put("type", type);
            // Paging values are ints and are sent as JSON numbers exactly as given, with no range
            // check.
            json.put("pageNum", pageNum);
            json.put("pageSize", pageSize);
            PostSubscribe.postRequestPrama(wantBuy_orderList, json, observer);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //订单详情
    public static void orderDetail(String wantBuy_orderDetail, String orderId, DisposableObserver<ResponseBody> observer) {
        JSONObject json = new JSONObject();
        try {
            json.put("orderId", orderId);
            PostSubscribe.postRequestPrama(wantBuy_orderDetail, json, observer);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


}
