/*
 * Builds request payloads for goods calls and hands each one to PostSubscribe, together with the
 * caller's path and observer. Most methods fill a new org.json JSONObject with ids and paging
 * values and call postRequestPrama. collectionGoods and getGoodsList instead wrap their arguments
 * in the ParamBean subclasses declared here and call postRequestBody. Every method is static and
 * builds its payload from scratch, so no state carries over between calls, and the response goes
 * only to the DisposableObserver passed in. When put throws JSONException, the post call is
 * skipped and only a stack trace is printed, so the observer is not called from here.
 */
package com.calvonor.customer.subscribe;

import com.calvonor.customer.bean.ConditionsBean;
import com.calvonor.customer.bean.ParamBean;

import io.reactivex.observers.DisposableObserver;

import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodsSubscribe {

    /**
     * The id list travels inside a CollectionGoodsSub rather than a JSONObject, so this request
     * goes through postRequestBody. The bean keeps the caller's list reference itself and makes no
     * copy here.
     */
    public static void collectionGoods(String path, List<String> goodIds, DisposableObserver<ResponseBody> observer) {
        PostSubscribe.postRequestBody(path, new CollectionGoodsSub(goodIds), observer);
    }

    /**
     * One string is sent under the key goodId. A null value
     * makes put remove the key rather than send null.
     */
    public static void cancelCollection(String path, String goodId, DisposableObserver<ResponseBody> observer) {
        JSONObject object = new JSONObject();
        try {
            object.put("goodId", goodId);
            PostSubscribe.postRequestPrama(path, object, observer);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Holds the ids in the field goodIds. The setter is named setGoods but writes that same field,
     * so getGoodIds returns whichever list was stored last, by the constructor or by setGoods.
     */
    static class CollectionGoodsSub extends ParamBean{
        private List<?> goodIds;

        public CollectionGoodsSub(List<?> goodIds) {
            this.goodIds = goodIds;
        }

        public List<?> getGoodIds() {
            return goodIds;
        }

        public void setGoods(List<?> goodIds) {
            this.goodIds = goodIds;
        }
    }

    /**
     * Builds the same one-key body as cancelCollection; the two calls differ only in the path the
     * caller passes.
     */
    public static void getGoodsDetail(String path, String goodId, DisposableObserver<ResponseBody> observer) {
        JSONObject object = new JSONObject();
        try {
            object.put("goodId", goodId);
            PostSubscribe.postRequestPrama(path, object, observer);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends goodId together with the caller's pageNum and pageSize. The two ints are put as
     * numbers, not strings.
     */
    public static void getGoodsDetailListGoodsomment(String path, String goodId,int pageNum,int pageSize,DisposableObserver<ResponseBody> observer){
        JSONObject object = new JSONObject();
        try {
            object.put("goodId", goodId);
            object.put("pageNum", pageNum);
            object.put("pageSize", pageSize);
            PostSubscribe.postRequestPrama(path, object, observer);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The body carries only seckillId, with no goodId, so the caller must pass the seckill id
     * rather than a goods id.
     */
    public static void getSeckillGoodDetail(String path, String seckillId, DisposableObserver<ResponseBody> observer) {
        JSONObject object = new JSONObject();
        try {
            object.put("seckillId", seckillId);
            PostSubscribe.postRequestPrama(path, object, observer);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts a fresh empty JSONObject, so no put runs and nothing can throw before the call reaches
     * PostSubscribe.
     */
    public static void getGoodsClass(String path,DisposableObserver<ResponseBody> observer) {
        PostSubscribe.postRequestPrama(path, new JSONObject(), observer);
    }

    /**
     * pageNum and pageSize are fixed at 1 and 10, so this method always asks for the first ten
     * items and cannot fetch later pages.
     */
    public static void getLikeGoodsList(String path, DisposableObserver<ResponseBody> observer) {
        JSONObject object = new JSONObject();
        try {
            object.put("pageNum",1);
            object.put("pageSize",10);
            PostSubscribe.postRequestPrama(path, object, observer);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Both ids are put before the post, so if either put fails, no request is sent at all.
     */
    public static void getConditions(String path, String brandId,String classId,DisposableObserver<ResponseBody> observer) {
        JSONObject object = new JSONObject();
        try {
            object.put("brandId", brandId);
            object.put("classId", classId);
            PostSubscribe.postRequestPrama(path, object, observer);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the page number comes from the caller; the page size is fixed at 10.
     */
    public static void getCollections(String path, int pageNum, DisposableObserver<ResponseBody> observer) {
        JSONObject object = new JSONObject();
        try {
            object.put("pageNum", pageNum);
            object.put("pageSize", 10);
            PostSubscribe.postRequestPrama(path, object, observer);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the same body as getCollections, a caller-given pageNum and a fixed pageSize of 10;
     * only the path differs.
     */
    public static void getMyFollowList(String path, int pageNum, DisposableObserver<ResponseBody> observer) {
        JSONObject object = new JSONObject();
        try {
            object.put("pageNum", pageNum);
            object.put("pageSize", 10);
            PostSubscribe.postRequestPrama(path, object, observer);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the same paging body as getCollections and getMyFollowList: pageNum from the caller
     * and pageSize fixed at 10.
     */
    public static void getBrowseRecord(String path, int pageNum, DisposableObserver<ResponseBody> observer) {
        JSONObject object = new JSONObject();
        try {
            object.put("pageNum", pageNum);
            object.put("pageSize", 10);
            PostSubscribe.postRequestPrama(path, object, observer);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The body is an empty JSONObject, so the call goes straight to PostSubscribe with nothing
     * that could throw.
     */
    public static void cleanRecord(String path, DisposableObserver<ResponseBody> observer) {
        PostSubscribe.postRequestPrama(path, new JSONObject(), observer);
    }

    /**
     * The arguments are passed in the exact order of GoodsListBean's constructor (screenType,
     * pageNum, pageSize, ...). That order differs from the bean's field order, and swapping two of
     * the int arguments would still compile while sending wrong values.
     */
    public static void getGoodsList(String path, int screenType, int pageNum, int pageSize,
                                    String classId, String keyword, String lowestPrice,
                                    String highestPrice, List<ConditionsBean> conditions,
                                    DisposableObserver<ResponseBody> observer) {
        PostSubscribe.postRequestBody(path,
                new GoodsListBean(screenType, pageNum, pageSize, classId, keyword, lowestPrice,
                        highestPrice, conditions), observer);
    }


    /**
     * Bean for the full list filter, posted through postRequestBody. It declares no accessors, so
     * its fields are set only by the constructor. lowestPrice and highestPrice stay strings, and
     * conditions is the caller's list reference.
     */
    static class GoodsListBean extends ParamBean{
        private int pageNum;
        private int pageSize;
        private int screenType;
        private String classId;
        private String keyword;
        private String lowestPrice, highestPrice;
        private List<?> conditions;

        public GoodsListBean(int screenType, int pageNum, int pageSize, String classId, String keyword,
                             String lowestPrice, String highestPrice, List<?> conditions) {
            this.pageNum = pageNum;
            this.pageSize = pageSize;
            this.screenType = screenType;
            this.classId = classId;
            this.keyword = keyword;
            this.lowestPrice = lowestPrice;
            this.highestPrice = highestPrice;
            this.conditions = conditions;
        }
    }


    /**
     * Sends only commentId; the body carries no goods id.
     */
    public static void commentLike(String path,String commentId,DisposableObserver<ResponseBody> observer){
        JSONObject object = new JSONObject();
        try {
            object.put("commentId",commentId);
            PostSubscribe.postRequestPrama(path, object, observer);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
