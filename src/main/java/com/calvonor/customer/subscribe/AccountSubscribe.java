/*
 * Builds the JSON bodies for account, address, login, coupon and bank-card requests, and passes
 * each one with the caller's url and RxJava observer to PostSubscribe. Every method is static and
 * keeps no state. Each creates a fresh JSONObject and puts either its own arguments or values read
 * from the SpUtils store under "UID" or "LOGINPHONE" under fixed key names. It then calls
 * PostSubscribe.postRequestPrama, or postMultipart for the one file upload. Wherever puts can
 * throw, the post call sits inside the same try, so a JSONException is printed and nothing is
 * sent. Results reach the caller only through the observer.
 */
package com.calvonor.customer.subscribe;

import com.calvonor.customer.bean.AddressBean;
import com.calvonor.customer.utils.SpUtils;
import com.calvonor.customer.wxapi.WeiXinInfo;

import io.reactivex.observers.DisposableObserver;

import java.io.File;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountSubscribe {
    /**
     * The body is an empty JSON object, and no stored id is added here, so the url is the only
     * thing the caller varies.
     */
    public static void getUserFirstPage(String url, DisposableObserver<ResponseBody> result) {
        JSONObject object = new JSONObject();
        PostSubscribe.postRequestPrama(url, object, result);
    }

        public static void getUserRecycleOrderNum(String url, DisposableObserver<ResponseBody> result) {
            JSONObject object = new JSONObject();
            try {
                // customerId is read from the SpUtils store under "UID" at call time rather than
                // taken as a parameter, so the id sent is whatever that store returns at that
                // moment, with "" passed as the second argument.
                object.put("customerId", SpUtils.getSpUtils().getSPValue("UID", ""));
                // Posting sits inside the try, so if the put throws, the request is skipped and
                // result gets no callback from this method.
                PostSubscribe.postRequestPrama(url, object, result);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        /**
         * Same empty-body request as getUserFirstPage; only the url the caller passes differs.
         */
        public static void getUserOrder(String url, DisposableObserver<ResponseBody> result) {
            JSONObject object = new JSONObject();
            PostSubscribe.postRequestPrama(url, object, result);
        }

        /**
         * Empty body as well; the url is the only input.
         */
        public static void getSetUp(String url, DisposableObserver<ResponseBody> result){
            JSONObject object = new JSONObject();
            PostSubscribe.postRequestPrama(url, object, result);
        }

    
    /**
     * Empty body; nothing about the user is added in this method.
     */
    public static void getAddressList(String url, DisposableObserver<ResponseBody> result){ //使用到用户地址列表(用户信息)
        JSONObject object = new JSONObject();
        PostSubscribe.postRequestPrama(url, object, result);
    }

    public static void getQiandao(String url, String findDate,DisposableObserver<ResponseBody> result){
        JSONObject object = new JSONObject();
        try {
            // findDate is passed through unchanged with no format check; a null findDate leaves
            // the key out, because JSONObject.put with a null value removes the mapping.
            object.put("findDate",findDate);
            PostSubscribe.postRequestPrama(url, object, result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void getJifen(String url, int pageNum, DisposableObserver<ResponseBody> result){
        JSONObject object = new JSONObject();
        try {
            // The page size is fixed at 10 and callers choose only the page number; for example,
            // pageNum 3 sends {"pageSize":10,"pageNum":3}.
            object.put("pageSize", 10);
            object.put("pageNum", pageNum);
            PostSubscribe.postRequestPrama(url, object, result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void deleteAddress(String url, String memberAddressId,
                                     DisposableObserver<ResponseBody> result) {
        JSONObject object = new JSONObject();
        try {
            // memberAddressId is the same key updateAddress uses to name an existing address.
            object.put("memberAddressId", memberAddressId);
            PostSubscribe.postRequestPrama(url, object, result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void updateAddress(String url, AddressBean addressBean,
                                     DisposableObserver<ResponseBody> result) {
        JSONObject object = new JSONObject();
        try {
            // Every value is read from addressBean. A null addressBean throws NullPointerException
            // here, and the catch only handles JSONException, so that exception reaches the
            // caller.
            object.put("userName", addressBean.getUserName());
            object.put("userPhone", addressBean.getUserPhone());
            object.put("province", addressBean.getProvince());
            object.put("city", addressBean.getCity());
            object.put("area", addressBean.getArea());
            object.put("address", addressBean.getAddress());
            object.put("status", addressBean.getStatus());
            object.put("isBirthday", addressBean.getIsBirthday());
            // memberAddressId is what separates this body from addAddress, which sends the same
            // other eight keys without an id.
            object.put("memberAddressId", addressBean.getMemberAddressId());
            PostSubscribe.postRequestPrama(url, object, result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void addAddress(String url, String userName, String userPhone, String province
            , String city, String area, String address, String status, String isBirthday
            , DisposableObserver<ResponseBody> result) {
        // Every value, including status and isBirthday, arrives as a String, so each is sent as a
        // JSON string; for example, status "1" becomes "status":"1", not a number.
        JSONObject object = new JSONObject();
        try {
            object.put("userName", userName);
            object.put("userPhone", userPhone);
            object.put("province", province);
            object.put("city", city);
            object.put("area", area);
            object.put("address", address);
            object.put("status", status);
            object.put("isBirthday", isBirthday);
            PostSubscribe.postRequestPrama(url, object, result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void doInviteCode(String url, String code, DisposableObserver<ResponseBody> result){
        JSONObject object = new JSONObject();
        try {
            // The code is sent exactly as given; this method does no trimming or validation.
            object.put("code", code);
            PostSubscribe.postRequestPrama(url, object, result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    public static void getcodeForJson(String url, String mobile,int type, DisposableObserver<ResponseBody> result){  //获取验证码
        JSONObject object = new JSONObject();
        try {
            object.put("mobile", mobile);
            // type is an int, so it goes out as a JSON number (type 2 gives "type":2), while
            // mobile stays a string.
            object.put("type", type);
            PostSubscribe.postRequestPrama(url,object,result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    public static void doLoginAccount(String url,String mobile,String password,DisposableObserver<ResponseBody> result){ // 提交登录
        JSONObject object = new JSONObject();
        try {
            object.put("mobile", mobile);
            // The password goes into the body unchanged; this method does no hashing or trimming,
            // so any such step must happen before the call.
            object.put("password", password);
            PostSubscribe.postRequestPrama(url,object,result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * @param url
     * @param result
     */
    public static void getToken(String url,DisposableObserver<ResponseBody> result){
        JSONObject object = new JSONObject();
        try {
            object.put("mobile",SpUtils.getSpUtils().getSPValue("LOGINPHONE",""));//get登录类型登录的手机号
            // Both this id and the mobile above come from the SpUtils store rather than from
            // parameters, so calling this before those values are stored sends whatever getSPValue
            // yields for the "" argument.
            object.put("id",SpUtils.getSpUtils().getSPValue("UID",""));
            PostSubscribe.postRequestPrama(url,object,result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    public static void bindPush_app(String url,String jPushRid,String token,DisposableObserver<ResponseBody> result){
        JSONObject object = new JSONObject();
        try {
            // Both values come from the caller. The key is spelled jPushRid here, while
            // jpushIdUpdate sends a differently cased "jpushId", so the two methods do not share a
            // field name.
            object.put("jPushRid",jPushRid);
            object.put("token",token);
            PostSubscribe.postRequestPrama(url,object,result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    public static void getBirthdayAddress(String url, DisposableObserver<ResponseBody> result){   //获取生日时收货地址
        JSONObject object = new JSONObject();
        // Empty body; the url alone picks the request.
        PostSubscribe.postRequestPrama(url,object,result);
    }


    public static void doLoginCode(String url,String mobile,String code,DisposableObserver<ResponseBody> result){
        JSONObject object = new JSONObject();
        try {
            // Same mobile key as doLoginAccount, but paired with a code instead of a password.
            object.put("mobile",mobile);
            object.put("code",code);
            PostSubscribe.postRequestPrama(url,object,result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void updateUserName(String url,String username,DisposableObserver<ResponseBody> result){
        JSONObject object = new JSONObject();
        try {
            // The key is the lowercase "username", the same key wechatLogin fills from the WeChat
            // nickname.
            object.put("username",username);
            PostSubscribe.postRequestPrama(url,object,result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    public static void uploadImg(String url,File file, DisposableObserver<ResponseBody> result){
        JSONObject object = new JSONObject();
        // The empty JSON object and the file go to postMultipart instead of postRequestPrama. No
        // put is made, so no try/catch is needed, and the file is passed on without a null or
        // existence check.
        PostSubscribe.postMultipart(url,object,file,result);
    }

    public static void updateHeadImg(String url,String avatar, DisposableObserver<ResponseBody> result){
        JSONObject object = new JSONObject();
        try {
            // The avatar string is sent as given under the same key wechatLogin fills from
            // getHeadimgurl.
            object.put("avatar",avatar);
            PostSubscribe.postRequestPrama(url,object,result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void updateLikes(String url,String userId,ArrayList<String> likes, DisposableObserver<ResponseBody> result){
        JSONObject object = new JSONObject();
        try {
            // userId comes from the caller here, not from the "UID" store that verified and
            // getUserRecycleOrderNum read.
            object.put("userId",userId);
            // The caller's ArrayList is put directly as the value of "likes"; an empty list still
            // sends the key.
            object.put("likes",likes);
            PostSubscribe.postRequestPrama(url,object,result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void updateBirthday(String url, String birthday,DisposableObserver<ResponseBody> result){
        JSONObject object = new JSONObject();
        try {
            // birthday is a plain string passed unchanged, so the caller must supply it in
            // whatever format the server accepts.
            object.put("birthday",birthday);
            PostSubscribe.postRequestPrama(url,object,result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    public static void postFeedback(String url, String userId,String mobile,String uName,String weChat,String QQNum,String suggestion,DisposableObserver<ResponseBody> result){
        JSONObject object = new JSONObject();
        try {
            // All six values are caller-supplied strings under fixed keys such as "QQNum" and
            // "uName". This body shares no keys with feedback's describe/contentImg/phone body.
            object.put("userId",userId);
            object.put("mobile",mobile);
            object.put("uName",uName);
            object.put("weChat",weChat);
            object.put("QQNum",QQNum);
            object.put("suggestion",suggestion);
            PostSubscribe.postRequestPrama(url,object,result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void getMobilePhoneCode(String url,String mobile, DisposableObserver<ResponseBody> result){
        JSONObject object = new JSONObject();
        try {
            // Sends only mobile; unlike getcodeForJson, no type field is added.
            object.put("mobile",mobile);
            PostSubscribe.postRequestPrama(url,object,result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void updateMobilePhone(String url,String mobile,String phone,String code,DisposableObserver<ResponseBody> result){
        JSONObject object = new JSONObject();
        try {
            // mobile and phone are sent as two separate keys, each from its own parameter,
            // together with the verification code.
            object.put("mobile",mobile);
            object.put("phone",phone);
            object.put("code",code);
            PostSubscribe.postRequestPrama(url,object,result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    public static void doModifyPassWord(String url,String mobile,String code,String newPassWord,DisposableObserver<ResponseBody> result){
        JSONObject object = new JSONObject();
        try {
            object.put("mobile",mobile);
            object.put("code",code);
            // The key is spelled "newPassWord" with a capital W; changing that case changes the
            // field name sent.
            object.put("newPassWord",newPassWord);
            PostSubscribe.postRequestPrama(url,object,result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    public static void resetPswGetCode(String url,String account,String mobile,DisposableObserver<ResponseBody> result){
        JSONObject object = new JSONObject();
        try {
            // Sends account and mobile only; resetUserPsw sends the same two keys plus a code.
            object.put("account",account);
            object.put("mobile",mobile);
            PostSubscribe.postRequestPrama(url,object,result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    public static void resetUserPsw(String url,String account,String mobile,String code,DisposableObserver<ResponseBody> result){
        JSONObject object = new JSONObject();
        try {
            // Same keys as resetPswGetCode, plus the code the user received.
            object.put("account",account);
            object.put("mobile",mobile);
            object.put("code",code);
            PostSubscribe.postRequestPrama(url,object,result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    public static void getVersion(String url,String versionName,DisposableObserver<ResponseBody> result){
        JSONObject object = new JSONObject();
        try {
            // versionName is sent as given; comparing it with anything is left to the response
            // handler.
            object.put("versionName",versionName);
            PostSubscribe.postRequestPrama(url,object,result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * 获取用户可用优惠券(订单结算选择使用优惠券)
     * @param result
     */
    public static void getMyCouponList(String url,DisposableObserver<ResponseBody> result){
        // Empty body; nothing about the order or amount is sent, unlike mayUseCoupon.
        JSONObject object = new JSONObject();
        PostSubscribe.postRequestPrama(url,object,result);
    }
    /**
     * 查询条件范围内, 用户可用优惠券
     * @param totalSum
     * @param orderId
     * @param result
     */
    public static void mayUseCoupon(String url,String totalSum,String orderId,DisposableObserver<ResponseBody> result){
        JSONObject object = new JSONObject();
        try {
            // totalSum is a String, so it is sent as a JSON string; for example, "99.50" arrives
            // as "99.50", not as the number 99.5.
            object.put("totalSum",totalSum);
            object.put("orderId",orderId);
            PostSubscribe.postRequestPrama(url,object,result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 微信登录
     * @param url        路由接口
     * @param weiXinInfo 微信信息对象
     * @param result     回调接口
     */
    public static void wechatLogin(String url, WeiXinInfo weiXinInfo, DisposableObserver<ResponseBody> result) {
        JSONObject object = new JSONObject();
        try {
            // Maps getOpenid to "openId", getHeadimgurl to "avatar" and getNickname to "username".
            // A null weiXinInfo throws NullPointerException, which the catch does not handle.
            object.put("openId", weiXinInfo.getOpenid());
            object.put("avatar", weiXinInfo.getHeadimgurl());
            object.put("username", weiXinInfo.getNickname());
            PostSubscribe.postRequestPrama(url, object, result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 微信授权登录完成之后, 需要绑定手机号
     * @param url    路由接口
     * @param phone  手机号码
     * @param code   验证码
     * @param openId 微信openId
     * @param result 回调接口
     */
    public static void wechatBandPhone(String url, String phone, String code, String openId, DisposableObserver<ResponseBody> result) {
        JSONObject object = new JSONObject();
        try {
            object.put("phone", phone);
            object.put("code", code);
            // openId is sent under the same key wechatLogin uses, alongside the phone and code.
            object.put("openId", openId);
            PostSubscribe.postRequestPrama(url, object, result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 反馈接口
     * 提交反馈
     * @param url
     * @param describe
     * @param contentImg
     * @param phone
     * @param result
     */
    public static void feedback(String url, String describe, String contentImg, String phone, DisposableObserver<ResponseBody> result) {
        JSONObject object = new JSONObject();
        try {
            object.put("describe", describe);
            // contentImg is a single string; the body holds one value per key.
            object.put("contentImg", contentImg);
            object.put("phone", phone);
            PostSubscribe.postRequestPrama(url, object, result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 提交VIP申请
     *
     * @param url
     * @param tag
     * @param result
     */
    public static void memberEquity(String url, String tag, DisposableObserver<ResponseBody> result) {
        JSONObject object = new JSONObject();
        try {
            // tag is the only field; it is sent as given.
            object.put("tag", tag);
            PostSubscribe.postRequestPrama(url, object, result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 提交实名认证
     *
     * @param url
     * @param realName   真实名字
     * @param idCard     身份证号
     * @param imageFront 身份证正面
     * @param imageBack  身份证反面
     * @param result
     */
    public static void verified(String url, String realName, String idCard, String imageFront, String imageBack, DisposableObserver<ResponseBody> result) {
        JSONObject object = new JSONObject();
        try {
            object.put("realName", realName);
            object.put("idCard", idCard);
            object.put("imageFront", imageFront);
            object.put("imageBack", imageBack);
            // Besides the four caller values, customerId is appended from the SpUtils "UID" store
            // read at call time.
            object.put("customerId", SpUtils.getSpUtils().getSPValue("UID", ""));
            PostSubscribe.postRequestPrama(url, object, result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 验证原手机号
     * @param url
     * @param mobile
     * @param code
     * @param result
     */
    public static void checkOldPhone(String url, String mobile, String code, DisposableObserver<ResponseBody> result) {
        JSONObject object = new JSONObject();
        try {
            // Same mobile-and-code body shape as doLoginCode; only the url tells the two apart.
            object.put("mobile", mobile);
            object.put("code", code);
            PostSubscribe.postRequestPrama(url, object, result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 验证新手机号是否重复
     * @param url
     * @param mobile
     * @param result
     */
    public static void checkNewPhone(String url, String mobile, DisposableObserver<ResponseBody> result) {
        JSONObject object = new JSONObject();
        try {
            // Same single-key body as getMobilePhoneCode.
            object.put("mobile", mobile);
            PostSubscribe.postRequestPrama(url, object, result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 上传用户JpushId
     * @param url
     * @param jpushId
     * @param result
     */
    public static void jpushIdUpdate(String url, String jpushId, DisposableObserver<ResponseBody> result) {
        JSONObject object = new JSONObject();
        try {
            // The key here is "jpushId", not the "jPushRid" that bindPush_app sends.
            object.put("jpushId", jpushId);
            PostSubscribe.postRequestPrama(url, object, result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取用户二维码
     * @param url
     * @param result
     */
    public static void getUserQrCode(String url, DisposableObserver<ResponseBody> result) {
        JSONObject object = new JSONObject();
        // Empty body; no stored id is added here.
        PostSubscribe.postRequestPrama(url, object, result);
    }

    /**
     *  获取用户所有银行卡
     * @param url
     * @param customerId
     * @param result
     */
    public static void getBankCardList(String url,String customerId, DisposableObserver<ResponseBody> result) {
        JSONObject object = new JSONObject();
        try {
            // customerId is a parameter here, not read from the "UID" store, so the caller decides
            // whose cards are listed.
            object.put("customerId",customerId);
            PostSubscribe.postRequestPrama(url, object, result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取银行名称
     * @param url
     * @param cardId
     * @param result
     */
    public static void getBankName(String url,String cardId, DisposableObserver<ResponseBody> result) {
        JSONObject object = new JSONObject();
        try {
            // Only cardId is sent; the bank name comes back through the observer.
            object.put("cardId",cardId);
            PostSubscribe.postRequestPrama(url, object, result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 绑定银行卡
     * @param url
     * @param cardId
     * @param result
     */
    public static void addBankCard(String url,String cardBank,String customerId,String cardId, String cardName,String cardMobile,String code,DisposableObserver<ResponseBody> result) {
        JSONObject object = new JSONObject();
        try {
            // All six values are caller strings sent unchanged; customerId comes from the
            // parameter, as in getBankCardList.
            object.put("cardBank",cardBank);
            object.put("customerId",customerId);
            object.put("cardId",cardId);
            object.put("cardName",cardName);
            object.put("cardMobile",cardMobile);
            object.put("code", code);
            PostSubscribe.postRequestPrama(url, object, result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置默认银行卡
     * @param url
     * @param customerId
     * @param id
     * @param result
     */
    public static void setDefaultCard(String url, String customerId, String id, DisposableObserver<ResponseBody> result) {
        JSONObject object = new JSONObject();
        try {
            object.put("customerId", customerId);
            // "id" names the card and "customerId" its owner; deleteCard uses the same "id" key on
            // its own.
            object.put("id", id);
            PostSubscribe.postRequestPrama(url, object, result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除银行卡
     * @param url
     * @param id
     * @param result
     */
    public static void deleteCard(String url, String id, DisposableObserver<ResponseBody> result) {
        JSONObject object = new JSONObject();
        try {
            // Only the card id is sent; no customerId accompanies it, unlike setDefaultCard.
            object.put("id", id);
            PostSubscribe.postRequestPrama(url, object, result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
