/*
 * Builds the parameters for the repair-order calls, from category and service lookup to placing,
 * paying for and receiving an order, and sends each through PostSubscribe.postRequestPrama, which
 * adds the shared fields and passes the response to the observer. Each method builds a fresh
 * JSONObject from its arguments; addOrder and orderList also add the customer id from the stored
 * UID preference. If building the body throws a JSONException, it is printed and no request is
 * sent, so the observer receives nothing.
 */
package com.calvonor.customer.subscribe;

import com.calvonor.customer.utils.SpUtils;

import io.reactivex.observers.DisposableObserver;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class RepairOrderSubscribe {
    /**
     * 根据一级分类id获取二级分类
     *
     * @param activite
     * @param type
     * @param subscribe
     */
    public static void getClassList(String activite, String type, DisposableObserver<ResponseBody> subscribe) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Unlike getServiceList and getClassImageUploadTag, which send classId, this call
            // sends its id under the key type.
            jsonObject.put("type", type);
            PostSubscribe.postRequestPrama(activite, jsonObject, subscribe);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取二级维修分类
     */
    public static void getServiceList(String activite, String classId, DisposableObserver<ResponseBody> subscribe) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Same classId-only body as getClassImageUploadTag; the two calls differ only in the
            // activite value.
            jsonObject.put("classId", classId);
            PostSubscribe.postRequestPrama(activite, jsonObject, subscribe);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加订单获取二级分类需要上传的凭证
     *
     * @param activite
     * @param classId
     * @param subscribe
     */
    public static void getClassImageUploadTag(String activite, String classId, DisposableObserver<ResponseBody> subscribe) {
        JSONObject jsonObject = new JSONObject();
        try {
            // No customer or order id is added here; the only user value in the body is the userId
            // that postRequestPrama puts in.
            jsonObject.put("classId", classId);
            PostSubscribe.postRequestPrama(activite, jsonObject, subscribe);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 下单
     *
     * @param activite
     * @param classId
     * @param brandId
     * @param serviceId
     * @param goodIcon
     * @param type
     * @param subscribe
     */
    public static void addOrder(String activite, String classId, String brandId, String serviceId, String goodIcon, String type, DisposableObserver<ResponseBody> subscribe) {
        JSONObject jsonObject = new JSONObject();
        try {
            // customerId comes from the "UID" preference, the same source postRequestPrama uses
            // for userId, so both keys carry the stored id; it is an empty string when none is
            // stored.
            jsonObject.put("customerId", SpUtils.getSpUtils().getSPValue("UID",""));
            jsonObject.put("classId", classId);
            jsonObject.put("brandId", brandId);
            jsonObject.put("serviceId", serviceId);
            // Every argument is sent as a string and none is checked here; a null one is removed
            // by JSONObject.put, so that key is left out of the body.
            jsonObject.put("goodIcon", goodIcon);
            jsonObject.put("type", type);
            PostSubscribe.postRequestPrama(activite, jsonObject, subscribe);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取订单列表
     *
     * @param activite
     * @param search
     * @param start
     * @param pageNum
     * @param pageSize
     * @param subscribe
     */
    public static void orderList(String activite, String search, String start, int pageNum, int pageSize, DisposableObserver<ResponseBody> subscribe) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("customerId", SpUtils.getSpUtils().getSPValue("UID",""));
            jsonObject.put("search", search);
            jsonObject.put("start", start);
            // pageNum and pageSize go as JSON numbers, while search and start go as strings.
            jsonObject.put("pageNum", pageNum);
            jsonObject.put("pageSize", pageSize);
            // type is fixed to the string "2" on every call, so callers cannot send another type
            // through this method.
            jsonObject.put("type", "2");
            PostSubscribe.postRequestPrama(activite, jsonObject, subscribe);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取订单详情
     *
     * @param activite
     * @param orderId
     * @param subscribe
     */
    public static void orderDetail(String activite, String orderId, DisposableObserver<ResponseBody> subscribe) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Sends only orderId, whereas OrderSubscribe.getOrderDetail also sends orderState.
            jsonObject.put("orderId", orderId);
            PostSubscribe.postRequestPrama(activite, jsonObject, subscribe);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取取消订单原因
     */
    public static void cancelReason(String activite, DisposableObserver<ResponseBody> subscribe) {
        // Takes no order or type, so the body holds only the shared fields.
        PostSubscribe.postRequestPrama(activite, new JSONObject(), subscribe);
    }

    /**
     * 取消订单
     *
     * @param orderId
     * @param cancelValue
     * @param subscribe
     */
    public static void cancelOrder(String activite, String orderId, String cancelValue, DisposableObserver<ResponseBody> subscribe) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderId", orderId);
            // Uses the key cancelValue, as the recycle calls do, where OrderSubscribe.cancelOrder
            // sends orderCancelReason.
            jsonObject.put("cancelValue", cancelValue);
            PostSubscribe.postRequestPrama(activite, jsonObject, subscribe);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 拒绝并上门回收
     *
     * @param activite
     * @param orderId
     * @param cancelValue
     * @param name
     * @param phone
     * @param address
     * @param subscribe
     */
    public static void rejectOrder(String activite, String orderId, String cancelValue, String name, String phone, String address, DisposableObserver<ResponseBody> subscribe) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Mirrors RecycleOrderSubscribe.cancelRecycleOrder, with orderId in place of recycleId
            // and the same cancelValue, name, phone and address keys.
            jsonObject.put("orderId", orderId);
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
     *
     * @param activite
     * @param orderId
     * @param sendId
     * @param sendCode
     * @param sendName
     * @param subscribe
     */
    public static void agreeOrder(String activite, String orderId, String sendId, String sendCode, String sendName, DisposableObserver<ResponseBody> subscribe) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Mirrors RecycleOrderSubscribe.agreeRecycleOrder, keyed by orderId instead of
            // recycleId.
            jsonObject.put("orderId", orderId);
            jsonObject.put("sendId", sendId);
            jsonObject.put("sendCode", sendCode);
            jsonObject.put("sendName", sendName);
            PostSubscribe.postRequestPrama(activite, jsonObject, subscribe);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 收件
     *
     * @param activite
     * @param orderId
     * @param subscribe
     */
    public static void receiptOrder(String activite, String orderId, DisposableObserver<ResponseBody> subscribe) {
        JSONObject jsonObject = new JSONObject();
        try {
            // receiptOrder, getOrderInsureInfo and maintainCoupon all build an orderId-only body;
            // the activite value is what tells them apart.
            jsonObject.put("orderId", orderId);
            PostSubscribe.postRequestPrama(activite, jsonObject, subscribe);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取保险服务明细
     *
     * @param activite
     * @param orderId
     * @param subscribe
     */
    public static void getOrderInsureInfo(String activite, String orderId, DisposableObserver<ResponseBody> subscribe) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderId", orderId);
            PostSubscribe.postRequestPrama(activite, jsonObject, subscribe);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取可用保修卷
     *
     * @param activite
     * @param orderId
     * @param subscribe
     */
    public static void maintainCoupon(String activite, String orderId, DisposableObserver<ResponseBody> subscribe) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderId", orderId);
            PostSubscribe.postRequestPrama(activite, jsonObject, subscribe);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 支付宝支付获取支付信息
     *
     * @param activite
     * @param orderId
     * @param couponId
     * @param subscribe
     */
    public static void setAliPay(String activite, String orderId, String couponId, DisposableObserver<ResponseBody> subscribe) {
        JSONObject jsonObject = new JSONObject();
        try {
            // If couponId is null, JSONObject.put leaves the key out, so the body then holds only
            // orderId and the shared fields.
            jsonObject.put("orderId", orderId);
            jsonObject.put("couponId", couponId);
            PostSubscribe.postRequestPrama(activite, jsonObject, subscribe);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 微信支付获取支付信息
     *
     * @param activite
     * @param orderId
     * @param couponId
     * @param subscribe
     */
    public static void setWXPay(String activite, String orderId, String couponId, DisposableObserver<ResponseBody> subscribe) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Same body as setAliPay in this class, with only the activite value differing; unlike
            // OrderSubscribe.setWXPay, it also sends couponId.
            jsonObject.put("orderId", orderId);
            jsonObject.put("couponId", couponId);
            PostSubscribe.postRequestPrama(activite, jsonObject, subscribe);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 填写收件地址
     *
     * @param activite
     * @param orderId
     * @param sendWay
     * @param sendBackCustomerName
     * @param sendBackCustomerPhone
     * @param sendBackAddress
     * @param subscribe
     */
    public static void confirmOrderPay(String activite, String orderId, String sendWay, String sendBackCustomerName, String sendBackCustomerPhone, String sendBackAddress, DisposableObserver<ResponseBody> subscribe) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Sends the return delivery way and the return name, phone and address along with the
            // order; maintainOrderFree sends these same five keys plus serviceId.
            jsonObject.put("orderId", orderId);
            jsonObject.put("sendWay", sendWay);
            jsonObject.put("sendBackCustomerName", sendBackCustomerName);
            jsonObject.put("sendBackCustomerPhone", sendBackCustomerPhone);
            jsonObject.put("sendBackAddress", sendBackAddress);
            PostSubscribe.postRequestPrama(activite, jsonObject, subscribe);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 检测产品保修信息
     *
     * @param activite
     * @param serviceId
     * @param type
     * @param subscribe
     */
    public static void checkMaintainFree(String activite, String serviceId, String type, DisposableObserver<ResponseBody> subscribe) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The body has no orderId, only serviceId, type and the shared fields.
            jsonObject.put("serviceId", serviceId);
            jsonObject.put("type", type);
            PostSubscribe.postRequestPrama(activite, jsonObject, subscribe);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 保修收件
     *
     * @param activite
     * @param orderId
     * @param sendWay
     * @param sendBackCustomerName
     * @param sendBackCustomerPhone
     * @param sendBackAddress
     * @param serviceId
     * @param subscribe
     */
    public static void maintainOrderFree(String activite, String orderId, String sendWay, String sendBackCustomerName, String sendBackCustomerPhone, String sendBackAddress, String serviceId, DisposableObserver<ResponseBody> subscribe) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderId", orderId);
            jsonObject.put("sendWay", sendWay);
            jsonObject.put("sendBackCustomerName", sendBackCustomerName);
            jsonObject.put("sendBackCustomerPhone", sendBackCustomerPhone);
            jsonObject.put("sendBackAddress", sendBackAddress);
            // serviceId is the only key beyond the five that confirmOrderPay sends; a null
            // serviceId is left out of the body.
            jsonObject.put("serviceId", serviceId);
            PostSubscribe.postRequestPrama(activite, jsonObject, subscribe);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
