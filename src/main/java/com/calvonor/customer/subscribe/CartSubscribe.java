/*
 * Sends cart requests. Most methods put goods ids, amounts or a goods list into a JSONObject for
 * PostSubscribe.postRequestPrama. deleteOrders instead wraps its id list in a ParamBean subclass
 * and sends it through PostSubscribe.postRequestBody. Unlike the account requests, the post calls
 * here sit after the try/catch, so a failed put is printed and the request still goes out with
 * whatever keys were already added.
 */
package com.calvonor.customer.subscribe;

import com.calvonor.customer.bean.ParamBean;

import io.reactivex.observers.DisposableObserver;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class CartSubscribe {

    /**
     * 查看购物车
     * @param url
     * @param subscriber
     */
    public static void getCartGoodsList(String url, DisposableObserver<ResponseBody> subscriber) {
        JSONObject object = new JSONObject();
        PostSubscribe.postRequestPrama(url, object, subscriber);
    }

    /**
     * 删除订单
     * @param url
     * @param objects
     * @param subscriber
     */
    public static void deleteOrders(String url, List<String> objects, DisposableObserver<ResponseBody> subscriber) {
        // Sends an object body instead of a JSONObject, so the ids travel in DeteteGoodsSub's
        // choseGoodsId field.
        PostSubscribe.postRequestBody(url, new DeteteGoodsSub(objects), subscriber);
    }
    /**
     * Body type for deleteOrders, whose only own field holds the chosen ids. It is package-private
     * and static, so it is built without an outer instance.
     */
    static  class DeteteGoodsSub extends ParamBean{
        private List<?> choseGoodsId;
        public DeteteGoodsSub(List<?> goodsId){
            // Keeps the caller's list itself, not a copy; the field is List<?>, so the setter
            // accepts any list, not only strings.
            this.choseGoodsId=goodsId;
        }

        public List<?> getChoseGoodsId() {
            return choseGoodsId;
        }

        public void setChoseGoodsId(List<?> choseGoodsIds) {
            this.choseGoodsId = choseGoodsIds;
        }
    }

    /**
     * 更新购物车商品数量
     * @param url
     * @param goodsId
     * @param amount
     * @param subscriber
     */
    public static void updateGoodsAmount(String url, String goodsId, int amount, DisposableObserver<ResponseBody> subscriber) {
        JSONObject object = new JSONObject();
        try {
            object.put("goodsId", goodsId);
            object.put("amount", amount);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The post is outside the try, so it runs even when a put above has thrown; the body then
        // holds only the keys added before the failure.
        PostSubscribe.postRequestPrama(url, object, subscriber);
    }

    /**
     * (印章)计算该用户或商户在条件内可用的所有商品的总价
     * @param url
     * @param goods
     * @param subscriber
     */
    public static void getGoodsAllPrice(String url, List<Map<String, Object>> goods, DisposableObserver<ResponseBody> subscriber) {
        JSONObject object = new JSONObject();
        try {
            object.put("goods", goods);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The goods list is put directly under "goods" and posted outside the try, as in
        // updateGoodsAmount.
        PostSubscribe.postRequestPrama(url, object, subscriber);
    }


    /**
     * 加入购物车
     * @param url
     * @param goodsId
     * @param amount
     * @param subscriber
     */
    public static void addGoods(String url, String goodsId, int amount, DisposableObserver<ResponseBody> subscriber) {
        JSONObject object = new JSONObject();
        try {
            object.put("goodsId", goodsId);
            object.put("amount", amount);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        PostSubscribe.postRequestPrama(url, object, subscriber);
    }

}
