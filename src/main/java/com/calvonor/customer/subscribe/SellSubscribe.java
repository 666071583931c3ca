/*
 * Builds the POST bodies for the sell flow, from choosing a category and brand to fetching upload
 * rules, placing the order, and loading express, store, standards and address data. Each static
 * method takes the endpoint URL as its first argument, builds a JSONObject (empty for most
 * lookups) and sends it through PostSubscribe.postRequestPrama, which delivers the raw
 * ResponseBody to the given observer. No state is kept. Unlike the sale-order and want-buy
 * builders, addOrder takes customerId from its caller instead of reading the stored UID.
 */
package com.calvonor.customer.subscribe;

import io.reactivex.observers.DisposableObserver;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class SellSubscribe {

    //出售-首页进来-获取热门品牌
    public static void getPopularBrand(String sale_popularBrandList, DisposableObserver<ResponseBody> observer) {
        JSONObject json = new JSONObject();
        try {
            // The page is fixed at the first page of ten brands, so callers cannot request further
            // pages through this method.
            json.put("pageNum", 1);
            json.put("pageSize", 10);
            PostSubscribe.postRequestPrama(sale_popularBrandList, json, observer);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //首页出售-进入分类选择
    public static void getRecycleClass(String sale_recycleClass, DisposableObserver<ResponseBody> observer) {
        JSONObject json = new JSONObject();
        // The body is always empty, and with no put call nothing can throw JSONException, so there
        // is no try.
        PostSubscribe.postRequestPrama(sale_recycleClass, json, observer);
    }

    //首页出售-进入品牌选择
    public static void getBrand(String sale_brand, DisposableObserver<ResponseBody> observer) {
        JSONObject json = new JSONObject();
        PostSubscribe.postRequestPrama(sale_brand, json, observer);
    }

    //出售-分类接口 - 上传标签
    public static void getClassImageUploadTag(String sale_classImageUploadTag, String classId, DisposableObserver<ResponseBody> observer) {
        // Both upload-tag and upload-standard lookups are keyed only by classId. A null classId
        // drops the key from the body.
        JSONObject json = new JSONObject();
        try {
            json.put("classId", classId);
            PostSubscribe.postRequestPrama(sale_classImageUploadTag, json, observer);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //出售-分类接口-上传标准
    public static void getClassImageUploadStandard(String sale_classImageUploadStandard, String classId, DisposableObserver<ResponseBody> observer) {
        JSONObject json = new JSONObject();
        try {
            json.put("classId", classId);
            PostSubscribe.postRequestPrama(sale_classImageUploadStandard, json, observer);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //首页下单
    public static void addOrder(String sale_addOrder, String classId, String brandId, String goodIcon, String expectedPrice, String customerId,String type, DisposableObserver<ResponseBody> observer) {
        // Every field, including expectedPrice, is put as a String, so it goes out as a JSON
        // string rather than a number. Null arguments are omitted from the body.
        JSONObject json = new JSONObject();
        try {
            json.put("classId", classId);
            json.put("brandId", brandId);
            json.put("goodIcon", goodIcon);
            json.put("expectedPrice", expectedPrice);
            json.put("customerId", customerId);
            json.put("type", type);
            // The post happens only after all six puts succeed. Otherwise the exception is printed
            // and the observer receives nothing.
            PostSubscribe.postRequestPrama(sale_addOrder, json, observer);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //快递公司列表
    public static void getExpressList(String saleOrder_miniExpressList, DisposableObserver<ResponseBody> observer) {
        // The express, store, maintenance-standard and address lookups all send an empty body and
        // rely only on the URL.
        JSONObject json = new JSONObject();
        PostSubscribe.postRequestPrama(saleOrder_miniExpressList, json, observer);
    }

    //获取店铺信息
    public static void getStoreInfo(String saleOrder_click_miniStoreInfo, DisposableObserver<ResponseBody> observer) {
        JSONObject json = new JSONObject();
        PostSubscribe.postRequestPrama(saleOrder_click_miniStoreInfo, json, observer);
    }

    //维护标准和注意事项
    public static void getMaintainiStandard(String saleOrder_click_sub, DisposableObserver<ResponseBody> observer) {
        JSONObject json = new JSONObject();
        PostSubscribe.postRequestPrama(saleOrder_click_sub, json, observer);
    }

    //获取我的地址
    public static void getMyAddress(String saleAddress, DisposableObserver<ResponseBody> observer) {
        JSONObject json = new JSONObject();
        PostSubscribe.postRequestPrama(saleAddress, json, observer);
    }
}
