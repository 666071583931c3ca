/*
 * Builds the request parameters for each order call and hands them to PostSubscribe, which adds
 * the shared fields, sends the call and passes the response to the observer given. Most methods
 * put a few keys into a new JSONObject and call postRequestPrama. prebuiltOrders and getGoodsOrder
 * instead wrap a goods list in a ParamBean subclass and call postRequestBody, which serializes it
 * with Gson and adds no shared fields. No method returns anything: results reach the caller only
 * through the observer passed in, and no state is kept between calls.
 */
package com.calvonor.customer.subscribe;

import com.calvonor.customer.bean.CartGoodsBean;
import com.calvonor.customer.bean.ParamBean;

import io.reactivex.observers.DisposableObserver;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderSubscribe {
    /**
     * 立即支付
     */
    public static void setAliPay(String activite, String orderId, DisposableObserver<ResponseBody> subscribe) {
        // The activite string is passed through unchanged as the first argument of the HTTP API
        // call, so this method decides only the body, which here is just the order id.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderId", orderId);
            // If put throws, the JSONException is caught below and only printed, so no request is
            // sent and the observer is never called.
            PostSubscribe.postRequestPrama(activite, jsonObject, subscribe);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 微信立即支付
     */
    public static void setWXPay(String activite, String orderId, DisposableObserver<ResponseBody> subscribe) {
        // Sends the same body as setAliPay; only the activite value passed by the caller tells the
        // two calls apart.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderId", orderId);
            PostSubscribe.postRequestPrama(activite, jsonObject, subscribe);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 预构建订单
     */
    public static void prebuiltOrders(String activite, List<Map<String, Object>> goodsList, DisposableObserver<ResponseBody> subscribe) {
        // The caller's list is stored without copying, but postRequestBody serializes it at once,
        // so later edits to the list do not change this request; each map becomes one JSON object
        // in the goods array.
        OrderSub orderSub = new OrderSub(goodsList);
        // Unlike postRequestPrama, postRequestBody adds no timestamp, token or userId, so the body
        // holds only what OrderSub and ParamBean declare.
        PostSubscribe.postRequestBody(activite, orderSub, subscribe);
    }

    /**
     * 生成订单
     */
    public static void getGoodsOrder(String activite, List<CartGoodsBean> goodsList, String type, String useIntegral, String addressID, String couponId, DisposableObserver<ResponseBody> subscribe) {
        // Turns each cart item into a map with goodsId, amount and type. A null goodsList throws
        // NullPointerException here, before any request is made, and an empty list sends an empty
        // goods array.
        List<Map<String, Object>> goodsList1 = new ArrayList<>();
        for (int i = 0; i < goodsList.size(); i++) {
            Map<String, Object> map = new HashMap<>();
            map.put("goodsId", goodsList.get(i).getGoodsId());
            // Concatenating with an empty string turns the amount into text, so an amount of 3 is
            // sent as "3" rather than the number 3.
            map.put("amount", goodsList.get(i).getAmountGoods() + "");
            // Every item gets the same type, taken from the method argument rather than from the
            // cart item.
            map.put("type", type);
            goodsList1.add(map);
        }
        // Gson serializes fields directly, so goods, useIntegral, addressID and couponId become
        // JSON keys with exactly these names. With Gson's default settings, any of them that is
        // null is left out of the body.
        getGoodsOrderSub orderSub = new getGoodsOrderSub(goodsList1, useIntegral, addressID, couponId);
        PostSubscribe.postRequestBody(activite, orderSub, subscribe);
    }


    /**
     * 订单列表
     */
    public static void getOrders(String activite, String orderTpye, int pageNum, int pageSize, DisposableObserver<ResponseBody> subscribe) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The key is sent spelled exactly orderTpye; renaming it changes the key the server
            // receives.
            jsonObject.put("orderTpye", orderTpye);
            // pageNum and pageSize go into the body as JSON numbers, while orderTpye stays a
            // string.
            jsonObject.put("pageNum", pageNum);
            jsonObject.put("pageSize", pageSize);
            PostSubscribe.postRequestPrama(activite, jsonObject, subscribe);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Request body for prebuiltOrders. Gson reads the goods field itself, so the getter and setter
     * do not shape the JSON, but renaming the field would change the key.
     */
    static class OrderSub extends ParamBean {
        private List<?> goods;

        public OrderSub(List<?> goods) {
            this.goods = goods;
        }

        public List<?> getGoods() {
            return goods;
        }

        public void setGoods(List<?> goods) {
            this.goods = goods;
        }
    }


    /**
     * Request body for getGoodsOrder. useIntegral, addressID and couponId have no accessors, yet
     * they are still written to the JSON because Gson serializes fields, not getters.
     */
    static class getGoodsOrderSub extends ParamBean {
        private List<?> goods;
        private String useIntegral;
        private String addressID;
        private String couponId;


        public getGoodsOrderSub(List<?> goods, String useIntegral, String addressID, String couponId) {
            this.goods = goods;
            this.useIntegral = useIntegral;
            this.addressID = addressID;
            this.couponId = couponId;
        }

        public List<?> getGoods() {
            return goods;
        }

        public void setGoods(List<?> goods) {
            this.goods = goods;
        }
    }


    /**
     * 退款订单列表
     */
    public static void getRefundOrders(String activite, int pageNum, int pageSize, DisposableObserver<ResponseBody> subscribe) {
        // No user key is set here; the userId that postRequestPrama adds is the only user value in
        // the body.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageNum", pageNum);
            jsonObject.put("pageSize", pageSize);
            PostSubscribe.postRequestPrama(activite, jsonObject, subscribe);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 查看退款详情
     */
    public static void getRefundOrdersDetail(String activite, String goodsId, DisposableObserver<ResponseBody> subscribe) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Keyed by goodsId rather than orderId, like getRefundAmount and getOrderWarranty.
            jsonObject.put("goodsId", goodsId);
            PostSubscribe.postRequestPrama(activite, jsonObject, subscribe);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取订单详情
     */
    public static void getOrderDetail(String activite, String orderId, String orderState, DisposableObserver<ResponseBody> subscribe) {
        // Builds the same orderId and orderState body as selectOrdersList; the activite value is
        // the only difference between the two calls.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderId", orderId);
            jsonObject.put("orderState", orderState);
            PostSubscribe.postRequestPrama(activite, jsonObject, subscribe);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 取消订单
     */
    public static void cancelOrder(String activite, String orderId, String orderCancelReason, DisposableObserver<ResponseBody> subscribe) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderId", orderId);
            // The reason is sent as given. A null reason makes JSONObject.put remove the key, so
            // it is left out instead of being sent as null.
            jsonObject.put("orderCancelReason", orderCancelReason);
            PostSubscribe.postRequestPrama(activite, jsonObject, subscribe);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除订单
     */
    public static void deleteOrder(String activite, String orderId, DisposableObserver<ResponseBody> subscribe) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderId", orderId);
            PostSubscribe.postRequestPrama(activite, jsonObject, subscribe);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取物流详情
     */
    public static void getOrderExpress(String activite, String orderId, DisposableObserver<ResponseBody> subscribe) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderId", orderId);
            PostSubscribe.postRequestPrama(activite, jsonObject, subscribe);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取取消订单原因
     */
    public static void getCancelReason(String activite, String type, DisposableObserver<ResponseBody> subscribe) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", type);
            PostSubscribe.postRequestPrama(activite, jsonObject, subscribe);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取退款最大金额
     */
    public static void getRefundAmount(String activite, String goodsId, DisposableObserver<ResponseBody> subscribe) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("goodsId", goodsId);
            PostSubscribe.postRequestPrama(activite, jsonObject, subscribe);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 申请退款
     */
    public static void refundOrder(String activite, JSONObject jsonObject, DisposableObserver<ResponseBody> subscribe) {
        // A null body returns without sending anything and without calling the observer, so
        // whoever waits on it gets no callback.
        if (jsonObject == null) {
            return;
        }
        // postRequestPrama adds the shared fields into the caller's own JSONObject, so after this
        // call that object also holds timestamp, token, userId and the rest.
        PostSubscribe.postRequestPrama(activite, jsonObject, subscribe);
    }

    /**
     * 确认收货
     */
    public static void confirmOrder(String activite, String orderId, DisposableObserver<ResponseBody> subscribe) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderId", orderId);
            PostSubscribe.postRequestPrama(activite, jsonObject, subscribe);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void updateFile(String url, File paramsFile, DisposableObserver<ResponseBody> subscribe) {
        // The url argument goes where the other methods pass activite. The JSON starts empty, so
        // the text part holds only the shared fields that postMultipart adds, and userId is not
        // among them.
        PostSubscribe.postMultipart(url, new JSONObject(), paramsFile, subscribe);
    }

    /**
     * 退货物流信息上传
     */
    public static void refundExpress(String activite, JSONObject jsonObject, DisposableObserver<ResponseBody> subscribe) {

        // Unlike refundOrder there is no null check here. A null jsonObject fails inside
        // postRequestPrama with a NullPointerException, which its catch blocks do not handle.
        PostSubscribe.postRequestPrama(activite, jsonObject, subscribe);
    }

    /**
     * 快递列表
     */
    public static void getExpressList(String activite, DisposableObserver<ResponseBody> subscribe) {

        // The body carries only the shared fields that postRequestPrama adds.
        PostSubscribe.postRequestPrama(activite, new JSONObject(), subscribe);
    }

    /**
     * 产品保修
     */
    public static void getOrderWarranty(String activite, String goodsId, DisposableObserver<ResponseBody> subscribe) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("goodsId", goodsId);
            PostSubscribe.postRequestPrama(activite, jsonObject, subscribe);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加买家评论
     */
    public static void addComment(String activite, String data, DisposableObserver<ResponseBody> subscribe) {

        try {
            // data must be the text of a JSON object. Anything else makes the constructor throw a
            // JSONException, which is printed, and no request is sent.
            PostSubscribe.postRequestPrama(activite, new JSONObject(data), subscribe);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据订单状态查询对应筛选状态的订单
     * @param activite
     * @param orderId
     * @param orderState
     * @param subscribe
     */
    public static void selectOrdersList(String activite, String orderId, String orderState, DisposableObserver<ResponseBody> subscribe){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderId", orderId);
            jsonObject.put("orderState", orderState);
            PostSubscribe.postRequestPrama(activite, jsonObject, subscribe);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 模糊搜索订单
     * @param activite
     * @param name
     * @param pageNum
     * @param pageSize
     * @param subscribe
     */
    public static void selectFuzzyOrder(String activite, String name, int pageNum, int pageSize, DisposableObserver<ResponseBody> subscribe){
        JSONObject jsonObject = new JSONObject();
        try {
            // name is sent as a string, and the paging values go as numbers, as in getOrders.
            jsonObject.put("name", name);
            jsonObject.put("pageNum", pageNum);
            jsonObject.put("pageSize", pageSize);
            PostSubscribe.postRequestPrama(activite, jsonObject, subscribe);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取线下转账消息
     * @param activite
     * @param subscribe
     */
    public static void getTransferInfo(String activite, DisposableObserver<ResponseBody> subscribe){

        PostSubscribe.postRequestPrama(activite, new JSONObject(), subscribe);
    }

    /**
     * 提交用户转账消息
     * @param activite
     * @param orderId
     * @param taimg
     * @param subscribe
     */
    public static void submitTransferInfo(String activite, String orderId, String taimg, DisposableObserver<ResponseBody> subscribe){

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderId", orderId);
            jsonObject.put("taimg", taimg);
            PostSubscribe.postRequestPrama(activite, jsonObject, subscribe);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
