/*
 * Sends the app's POST calls through the API of the BaseRetrofit singleton and subscribes the
 * given observer with toSubscribe, in three body styles: a URL-encoded JSON string with shared
 * fields, a Gson-serialized bean, or a file with a text part. The shared fields are a timestamp,
 * platform, version, language and the AppConfig token; postRequestPrama also adds userId from the
 * stored UID. Parameters are logged only by postRequestPrama and postRequestBody, and only when
 * ApiConfig.BASE_URL does not contain "https".
 */
package com.calvonor.customer.subscribe;

import com.apkfuns.logutils.LogUtils;
import com.google.gson.Gson;
import com.calvonor.customer.bean.ParamBean;
import com.calvonor.customer.config.ApiConfig;
import com.calvonor.customer.config.AppConfig;
import com.calvonor.customer.http.BaseRetrofit;
import com.calvonor.customer.utils.SpUtils;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Post请求
 */

public class PostSubscribe {
    /**
     * Post请求 多参数
     */
    public static void postRequestPrama(String activite, JSONObject jsons, DisposableObserver<ResponseBody> next) {
        try {
            // These puts overwrite any keys of the same name that the caller set, and they change
            // the caller's object itself; timestamp is the current epoch milliseconds as a string.
            jsons.put("timestamp", String.valueOf(System.currentTimeMillis()));
            jsons.put("platform", "Android");
            jsons.put("version", AppConfig.VERSION);
            jsons.put("language", Locale.getDefault().getLanguage());
            // The stored UID defaults to an empty string, so the userId key is present even when
            // nothing is stored.
            String userId = SpUtils.getSpUtils().getSPValue("UID", "");
            jsons.put("userId", userId);
            jsons.put("token", AppConfig.TOKEN);
            if (!ApiConfig.BASE_URL.contains("https")) {
                // 日志中不输出 token
                JSONObject logJsons = new JSONObject(jsons.toString());
                logJsons.remove("token");
                LogUtils.e(activite + "请求参数111" + logJsons);
            }
            // The whole JSON text is URL-encoded, so {"a":"b"} becomes %7B%22a%22%3A%22b%22%7D,
            // and it is sent as the second argument, with activite unchanged as the first.
            Observable<ResponseBody> observable = BaseRetrofit.getInstance().getHttpApi().postForParams(activite, URLEncoder.encode(jsons.toString(), "utf-8"));
            BaseRetrofit.getInstance().toSubscribe(observable, next);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }


    /**
     * 原始接口请求
     *
     * @param activite
     * @param paramBean
     * @param next
     */
    public static void postRequestBody(String activite, ParamBean paramBean, DisposableObserver<ResponseBody> next) {
        try {
            Gson gson = new Gson();
            // Gson reads the bean's fields, so the body is exactly what the ParamBean subclass
            // declares, with no shared fields or token added.
            String paramStr = gson.toJson(paramBean);
            if (!ApiConfig.BASE_URL.contains("https")) {
                LogUtils.e("请求参数postRequestBody==" + paramStr);
            }
            // The body is the URL-encoded JSON text, labelled application/json, so the receiver
            // has to URL-decode it before parsing.
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), URLEncoder.encode(paramStr, "utf-8"));
            Observable<ResponseBody> observable = BaseRetrofit.getInstance().getHttpApi().postForBody(activite, body);
            BaseRetrofit.getInstance().toSubscribe(observable, next);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * 上传图片拼接参数
     * 系统公共提交参数
     *
     * @param jsons
     */
    public static void postMultipart(String activite, JSONObject jsons, File file, DisposableObserver<ResponseBody> next) {
        try {
            jsons.put("timestamp", String.valueOf(System.currentTimeMillis()));
            jsons.put("platform", "Android");
            jsons.put("version", AppConfig.VERSION);
            jsons.put("language", Locale.getDefault().getLanguage());
            jsons.put("token", AppConfig.TOKEN);

            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
            RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"), URLEncoder.encode(jsons.toString(), "utf-8"));
            Observable<ResponseBody> observable = BaseRetrofit.getInstance().getHttpApi().uploadFile(activite, part, requestBody);
            BaseRetrofit.getInstance().toSubscribe(observable, next);
        } catch (JSONException | UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
    /**
     * 授权
     */
    public static void postWeChatApi(String activite, DisposableObserver<ResponseBody> next) {
        // Sends an empty parameter string with no shared fields or token.
        Observable<ResponseBody> observable = BaseRetrofit.getInstance().getHttpApi().postForParams(activite,"");
        BaseRetrofit.getInstance().toSubscribe(observable, next);
    }
}
