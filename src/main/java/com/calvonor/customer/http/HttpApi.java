/*
 * Declares the Retrofit endpoints the app's requests go through. Each takes a relative path marked
 * as encoded, so its slashes are kept as written, and most return an RxJava Observable of the raw
 * response body for a subscriber to parse. Parameters travel as a single field or part named
 * request, as a map of form fields, or as a multipart file plus a request part. The download call
 * instead takes a full URL, streams the body rather than buffering it, and returns a Call for the
 * caller to run.
 */
package com.calvonor.customer.http;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface HttpApi {

    // get接口
    @GET("{path}")
    Observable<ResponseBody> getForParams(@Path(value = "path", encoded = true) String path,
                                         @Query("request") String request);

    // 提交表单， @FieldMap 可以传递请求参数
    @FormUrlEncoded
    @POST("{path}")
    Observable<ResponseBody> postForMap(@Path(value = "path", encoded = true) String path,
                                       @FieldMap Map<String, Object> param);


    // 提交表单
    @FormUrlEncoded
    @POST("{path}")
    Observable<ResponseBody> postForParams(@Path(value = "path", encoded = true) String path,
                                          @Field("request") String param);

    // 上传文件
    @Multipart
    @POST("{path}")
    Observable<ResponseBody> uploadFile(@Path(value = "path", encoded = true) String path,
                                       @Part MultipartBody.Part file,
                                       @Part("request") RequestBody descriptionString);

    // 提交 multipart 表单
    @Multipart
    @POST("{path}")
    Observable<ResponseBody> postForBody(@Path(value = "path", encoded = true) String path,
                                        @Part("request") RequestBody descriptionString);


    // 下载文件
    @Streaming
    @GET
    Call<ResponseBody> downloadFile(@Url String fileUrl);
}
