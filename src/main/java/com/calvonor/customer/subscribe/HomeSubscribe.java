/*
 * Builds request payloads for the project, controller, light, message, catalogue, brand, seckill
 * and notice calls, and hands each one to PostSubscribe with the caller's path and observer. Every
 * method is static and fills a new JSONObject for postRequestPrama, except getNoticeUserread,
 * which wraps its ids in the IdBean declared here and uses postRequestBody. Some methods take
 * pageSize from the caller, while others fix it at 10, 15, 12 or 2. If put throws JSONException,
 * the stack trace is printed and the post call is skipped, so the observer gets nothing from that
 * method.
 */
package com.calvonor.customer.subscribe;

import com.calvonor.customer.bean.ParamBean;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeSubscribe {

    /**
     * Reads the setting for a single project, identified only by projectId.
     */
    public static void getProjectWindWarning(String path, String projectId, DisposableObserver<ResponseBody> observer) {
        JSONObject object = new JSONObject();
        try {
            object.put("projectId", projectId);
            PostSubscribe.postRequestPrama(path, object, observer);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * inputVal is sent under the key warningValue exactly as given, as a string; nothing here
     * parses or checks it as a number.
     */
    public static void setProjectWindWarning(String path, String projectId, String inputVal, DisposableObserver<ResponseBody> observer) {
        JSONObject object = new JSONObject();
        try {
            object.put("projectId", projectId);
            object.put("warningValue", inputVal);
            PostSubscribe.postRequestPrama(path, object, observer);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Both paging values come from the caller and are sent as numbers, with no filter keys.
     */
    public static void getProjectList(String path,int pageNum,int pageSize,DisposableObserver<ResponseBody> observer){
        JSONObject object = new JSONObject();
        try {
            object.put("pageNum", pageNum);
            object.put("pageSize",pageSize);
            PostSubscribe.postRequestPrama(path, object, observer);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds a name filter to the same paging keys that getProjectList sends.
     */
    public static void queryProjectList(String path,String name,int pageNum,int pageSize,DisposableObserver<ResponseBody> observer){
        JSONObject object = new JSONObject();
        try {
            object.put("name", name);
            object.put("pageNum", pageNum);
            object.put("pageSize", pageSize);
            PostSubscribe.postRequestPrama(path, object, observer);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void getProjectCondition(String path, DisposableObserver<ResponseBody> observer){
        JSONObject object = new JSONObject();
        try {
            object.put("", "");
            PostSubscribe.postRequestPrama(path, object, observer);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The caller's ArrayList is put as a single value under conditionValue. This method does not
     * turn it into a JSONArray itself.
     */
    public static void queryProjectListByCondition(String path,ArrayList<String> conditionValue,int pageNum,int pageSize,DisposableObserver<ResponseBody> observer){
        JSONObject object = new JSONObject();
        try {
            object.put("conditionValue", conditionValue);
            object.put("pageNum", pageNum);
            object.put("pageSize", pageSize);
            PostSubscribe.postRequestPrama(path, object, observer);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Body holds only projectId.
     */
    public static void getprojectBaseInfo(String path,String projectId,DisposableObserver<ResponseBody> observer){
        JSONObject object = new JSONObject();
        try {
            object.put("projectId", projectId);
            PostSubscribe.postRequestPrama(path, object, observer);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Pages through one project's items: projectId plus the caller's pageNum and pageSize.
     */
    public static void getcontrollerList(String path, String projectId, int pageNum, int pageSize, DisposableObserver<ResponseBody> observer){
        JSONObject object = new JSONObject();
        try {
            object.put("projectId", projectId);
            object.put("pageNum", pageNum);
            object.put("pageSize", pageSize);
            PostSubscribe.postRequestPrama(path, object, observer);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the same keys as getcontrollerList, plus a name filter.
     */
    public static void queryControllerList(String path, String projectId,int pageNum,int pageSize,String name, DisposableObserver<ResponseBody> observer){
        JSONObject object = new JSONObject();
        try {
            object.put("projectId",projectId);
            object.put("pageNum",pageNum);
            object.put("pageSize",pageSize);
            object.put("name",name);
            PostSubscribe.postRequestPrama(path, object, observer);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The three status filters go out as strings, under keys that match the parameter names, along
     * with projectId and the paging values.
     */
    public static void queryControllerListByCondition(String path,String projectId,int pageNum,int pageSize,String lightState,String controllerMode,String controllerState,DisposableObserver<ResponseBody> observer){
        JSONObject object = new JSONObject();
        try {
            object.put("projectId",projectId);
            object.put("pageNum",pageNum);
            object.put("pageSize",pageSize);
            object.put("lightState",lightState);
            object.put("controllerMode",controllerMode);
            object.put("controllerState",controllerState);
            PostSubscribe.postRequestPrama(path, object, observer);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Body holds only controllerId.
     */
    public static void queryControllerDetail(String path,String controllerId,DisposableObserver<ResponseBody> observer){
        JSONObject object = new JSONObject();
        try {
            object.put("controllerId",controllerId);
            PostSubscribe.postRequestPrama(path, object, observer);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Pages through the lights under one controller, with paging values from the caller.
     */
    public static void queryLightDetails(String path,String controllerId,int pageNum,int pageSize,DisposableObserver<ResponseBody> observer){
        JSONObject object = new JSONObject();
        try {
            object.put("controllerId",controllerId);
            object.put("pageNum",pageNum);
            object.put("pageSize",pageSize);
            PostSubscribe.postRequestPrama(path, object, observer);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The parameter lightSatate is sent under the key lightState; the server sees only the key
     * name. The other filters keep their parameter names as keys.
     */
    public static void queryLightByCondition(String path,String controllerId,String lightType,String lightSatate,String lightWork,int pageNum,int pageSize,DisposableObserver<ResponseBody> observer){
        JSONObject object = new JSONObject();
        try {
            object.put("controllerId",controllerId);
            object.put("lightType",lightType);
            object.put("lightState",lightSatate);
            object.put("lightWork",lightWork);
            object.put("pageNum",pageNum);
            object.put("pageSize",pageSize);
            PostSubscribe.postRequestPrama(path, object, observer);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Parameter names do not match the keys they fill. startNUmber goes to startLightId, endNumber
     * to endLightId, choiseID to switchControl, max to lightLevel, min to flashPeriod, delay to
     * startPoint, period to flashDura, and commandList to sensitivity. Only controllerId and
     * brightness keep their names. Check this mapping before changing a caller.
     */
    public static void controllerSetting(String path,String controllerId,String startNUmber,String endNumber,int choiseID,String max,String min,String delay,String period,String brightness,List<String> commandList,DisposableObserver<ResponseBody> observer){
        JSONObject object = new JSONObject();
        try {
            object.put("controllerId",controllerId);
            object.put("startLightId",startNUmber);
            object.put("endLightId",endNumber);
            object.put("switchControl",choiseID);
            object.put("switchControl",choiseID);
            object.put("lightLevel",max);
            object.put("flashPeriod",min);
            object.put("startPoint",delay);
            object.put("flashDura",period);
            object.put("brightness",brightness);
            object.put("sensitivity",commandList);
            PostSubscribe.postRequestPrama(path, object, observer);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void getMssageNum(String path, DisposableObserver<ResponseBody> observer){
        JSONObject object = new JSONObject();
        try {
            object.put("","");
            PostSubscribe.postRequestPrama(path, object, observer);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Pages through messages, with pageNum and pageSize from the caller.
     */
    public static void getMssage(String path,int pageNum,int pageSize,DisposableObserver<ResponseBody> observer){
        JSONObject object = new JSONObject();
        try {
            object.put("pageNum", pageNum);
            object.put("pageSize", pageSize);
            PostSubscribe.postRequestPrama(path, object, observer);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches one message's content by msgId alone.
     */
    public static void getMssageContent(String path,String msgId,DisposableObserver<ResponseBody> observer){
        JSONObject object = new JSONObject();
        try {
            object.put("msgId", msgId);
            PostSubscribe.postRequestPrama(path, object, observer);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends msgId and signId together. deleteMessage below sends signId alone.
     */
    public static void tickMessageRead(String path,String msgId,String signId,DisposableObserver<ResponseBody> observer){
        JSONObject object = new JSONObject();
        try {
            object.put("msgId", msgId);
            object.put("signId", signId);
            PostSubscribe.postRequestPrama(path, object, observer);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Body holds only signId, with no msgId.
     */
    public static void deleteMessage(String path,String signId,DisposableObserver<ResponseBody> observer){
        JSONObject object = new JSONObject();
        try {
            object.put("signId", signId);
            PostSubscribe.postRequestPrama(path, object, observer);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts an empty body. getAdsenseList further down sends a posTab key instead.
     */
    public static void getAdsenselist(String path,DisposableObserver<ResponseBody> observer) {
        PostSubscribe.postRequestPrama(path, new JSONObject(), observer);
    }

    /**
     * Empty body; the call reaches PostSubscribe with no put step.
     */
    public static void getclasslist(String path,DisposableObserver<ResponseBody> observer) {
        PostSubscribe.postRequestPrama(path, new JSONObject(), observer);
    }

    /**
     * Body holds only classId, which is handed on unchanged.
     */
    public static void getClassSubList(String path,String classId,DisposableObserver<ResponseBody> observer) {
        JSONObject object = new JSONObject();
        try {
            object.put("classId", classId);
            PostSubscribe.postRequestPrama(path, object, observer);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only pageNum varies; pageSize is fixed at 10.
     */
    public static void getIndexGoodList(String path, int pageNum, DisposableObserver<ResponseBody> observer) {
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
     * Posts an empty JSONObject, so no JSONException is possible before the call.
     */
    public static void getGoodClass(String path,DisposableObserver<ResponseBody> observer){
        PostSubscribe.postRequestPrama(path, new JSONObject(), observer);
    }

    /**
     * The page size is fixed at 15 here, unlike the 10 that most other fixed-size lists in this
     * class use.
     */
    public static void getClassListScanTopRqjx(String path,String classId,int pageNum,DisposableObserver<ResponseBody> observer){
        JSONObject object = new JSONObject();
        try {
            object.put("classId", classId);
            object.put("pageNum", pageNum);
            object.put("pageSize", 15);
            PostSubscribe.postRequestPrama(path, object, observer);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty body; the path alone selects what is returned.
     */
    public static void getTopicClassListRqjx(String path,DisposableObserver<ResponseBody> observer){
        PostSubscribe.postRequestPrama(path, new JSONObject(), observer);
    }

    /**
     * Empty body; no paging values are sent.
     */
    public static void getSearchHistory(String path,DisposableObserver<ResponseBody> observer){
        PostSubscribe.postRequestPrama(path, new JSONObject(), observer);
    }

    /**
     * Builds the same body as getIndexGoodList, pageNum from the caller with pageSize 10; only the
     * path differs.
     */
    public static void getLikeGoodList(String path, int pageNum, DisposableObserver<ResponseBody> observer){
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
     * Body holds only classId.
     */
    public static void getBrandHotList(String path,String classId,DisposableObserver<ResponseBody> observer){
        JSONObject object = new JSONObject();
        try {
            object.put("classId", classId);
            PostSubscribe.postRequestPrama(path, object, observer);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The page size is fixed at 2, so each call asks for two items. getTopicListGoodsBktj builds
     * an identical body.
     */
    public static void getTopicListGoodsJqsx(String path,int pageNum,DisposableObserver<ResponseBody> observer){
        JSONObject object = new JSONObject();
        try {
            object.put("pageNum", pageNum);
            object.put("pageSize", 2);
            PostSubscribe.postRequestPrama(path, object, observer);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the same body as getTopicListGoodsJqsx; the two differ only in the path the caller
     * gives.
     */
    public static void getTopicListGoodsBktj(String path,int pageNum,DisposableObserver<ResponseBody> observer){
        JSONObject object = new JSONObject();
        try {
            object.put("pageNum", pageNum);
            object.put("pageSize", 2);
            PostSubscribe.postRequestPrama(path, object, observer);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The classId argument is sent under the key topicId, and the page size is fixed at 12.
     */
    public static void getTopicGoodsList(String path,String classId,int pageNum,DisposableObserver<ResponseBody> observer){
        JSONObject object = new JSONObject();
        try {
            object.put("pageNum", pageNum);
            object.put("pageSize", 12);
            object.put("topicId",classId);
            PostSubscribe.postRequestPrama(path, object, observer);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Both paging values come from the caller.
     */
    public static void getSeckillStartTimeList(String path,int pageNum,int pageSize,DisposableObserver<ResponseBody> observer){
        JSONObject object = new JSONObject();
        try {
            object.put("pageNum", pageNum);
            object.put("pageSize", pageSize);
            PostSubscribe.postRequestPrama(path, object, observer);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * miaoshaId is sent under its own name, alongside the caller's paging values.
     */
    public static void getSeckillListStartTime(String path,String miaoshaId,int pageNum,int pageSize,DisposableObserver<ResponseBody> observer){
        JSONObject object = new JSONObject();
        try {
            object.put("miaoshaId", miaoshaId);
            object.put("pageNum", pageNum);
            object.put("pageSize", pageSize);
            PostSubscribe.postRequestPrama(path, object, observer);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Body holds only seckillId. getSeckillGoodNoticeCancel builds the identical body.
     */
    public static void getSeckillGoodNotice(String path,String seckillId,DisposableObserver<ResponseBody> observer){
        JSONObject object = new JSONObject();
        try {
            object.put("seckillId", seckillId);
            PostSubscribe.postRequestPrama(path, object, observer);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the same body as getSeckillGoodNotice, so subscribing and cancelling differ only by
     * the path.
     */
    public static void getSeckillGoodNoticeCancel(String path,String seckillId,DisposableObserver<ResponseBody> observer){
        JSONObject object = new JSONObject();
        try {
            object.put("seckillId", seckillId);
            PostSubscribe.postRequestPrama(path, object, observer);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a posTab key, unlike getAdsenselist, which posts an empty body.
     */
    public static void getAdsenseList(String path,String posTab,DisposableObserver<ResponseBody> observer){
        JSONObject object = new JSONObject();
        try {
            object.put("posTab", posTab);
            PostSubscribe.postRequestPrama(path, object, observer);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Pages through one brand's goods, with pageSize fixed at 10.
     */
    public static void getBrandHotGoodsList(String path,String brandId,int pageNum,DisposableObserver<ResponseBody> observer){
        JSONObject object = new JSONObject();
        try {
            object.put("brandId", brandId);
            object.put("pageNum", pageNum);
            object.put("pageSize", 10);
            PostSubscribe.postRequestPrama(path, object, observer);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the same keys as getBrandHotGoodsList; only the path differs.
     */
    public static void getBrandClassList(String path,String brandId,int pageNum,DisposableObserver<ResponseBody> observer){
        JSONObject object = new JSONObject();
        try {
            object.put("brandId", brandId);
            object.put("pageNum", pageNum);
            object.put("pageSize", 10);
            PostSubscribe.postRequestPrama(path, object, observer);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds classId to the brand paging body. The page size is fixed at 10.
     */
    public static void getBrandClassGoodsList(String path,String brandId,String classId,int pageNum,DisposableObserver<ResponseBody> observer){
        JSONObject object = new JSONObject();
        try {
            object.put("brandId", brandId);
            object.put("pageNum", pageNum);
            object.put("pageSize", 10);
            object.put("classId",classId);
            PostSubscribe.postRequestPrama(path, object, observer);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Body holds only brandId.
     */
    public static void getBrandDetail(String path,String brandId,DisposableObserver<ResponseBody> observer){
        JSONObject object = new JSONObject();
        try {
            object.put("brandId", brandId);
            PostSubscribe.postRequestPrama(path, object, observer);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the same brandId-only body as getBrandDetail and getBrandUserFollowcancel; follow and
     * cancel differ only by the path.
     */
    public static void getBrandUserFollow(String path,String brandId,DisposableObserver<ResponseBody> observer){
        JSONObject object = new JSONObject();
        try {
            object.put("brandId", brandId);
            PostSubscribe.postRequestPrama(path, object, observer);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the same body as getBrandUserFollow; the path decides whether this cancels the
     * follow.
     */
    public static void getBrandUserFollowcancel(String path,String brandId,DisposableObserver<ResponseBody> observer){
        JSONObject object = new JSONObject();
        try {
            object.put("brandId", brandId);
            PostSubscribe.postRequestPrama(path, object, observer);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only pageNum varies; pageSize is fixed at 10.
     */
    public static void getNoticeUserList(String path, int pageNum, DisposableObserver<ResponseBody> observer){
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
     * Empty body, with no paging keys.
     */
    public static void getUnReadNotice(String path, DisposableObserver<ResponseBody> observer){
        PostSubscribe.postRequestPrama(path, new JSONObject(), observer);
    }

    /**
     * The ids go into an IdBean's noticeIds field and are posted with postRequestBody, not as a
     * JSONObject. This is the only method in this class that uses that route.
     */
    public static void getNoticeUserread(String path,List<String> noticeIds,DisposableObserver<ResponseBody> observer){
        PostSubscribe.postRequestBody(path, new IdBean(noticeIds), observer);
    }

    /**
     * Empty body; the call always reaches PostSubscribe.
     */
    public static void getNewcomerGift(String path,DisposableObserver<ResponseBody> observer) {
        PostSubscribe.postRequestPrama(path, new JSONObject(), observer);
    }

    /**
     * Empty body, with no user id sent from here.
     */
    public static void signUser(String path, DisposableObserver<ResponseBody> observer) {
        PostSubscribe.postRequestPrama(path, new JSONObject(), observer);
    }

    /**
     * type is fixed at the string "1", not the number 1. The caller supplies no version value.
     */
    public static void checkVersion(String path, DisposableObserver<ResponseBody> observer) {
        JSONObject object = new JSONObject();
        try {
            object.put("type", "1");
            PostSubscribe.postRequestPrama(path, object, observer);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Holds the caller's list reference under noticeIds, with no accessors. In this class it is
     * built only by getNoticeUserread.
     */
    static class IdBean extends ParamBean{
        private List<?> noticeIds;

        public IdBean(List<?> noticeIds) {
            this.noticeIds = noticeIds;
        }
    }

}
