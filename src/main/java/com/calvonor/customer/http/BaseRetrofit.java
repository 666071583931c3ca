/*
 * Holds one lazily built Retrofit service for the HttpApi endpoints, together with a helper that
 * subscribes an Observable of raw response bodies with fixed threading. Callers get the service
 * through getInstance().getHttpApi(), build a request Observable from it, and pass that with their
 * observer to toSubscribe.
 */
package com.calvonor.customer.http;

import com.calvonor.customer.config.ApiConfig;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * The one Retrofit client of the app. Requests run on the IO scheduler and their results are
 * delivered on the main thread.
 */
public class BaseRetrofit {

    /**
     * Created on the first getInstance call. Because getInstance is synchronized, two threads
     * cannot build two clients.
     */
    private static BaseRetrofit instance;
    private final HttpApi httpApi;

    private BaseRetrofit() {
        // Connecting may take up to 15 seconds; reads and writes get 20 seconds each.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .build();
        // Only the RxJava2 call adapter is added, so HttpApi methods return Observables. With no
        // converter added, bodies stay as ResponseBody.
        httpApi = new Retrofit.Builder()
                .baseUrl(ApiConfig.BASE_URL)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(HttpApi.class);
    }

    public static synchronized BaseRetrofit getInstance() {
        if (instance == null) {
            instance = new BaseRetrofit();
        }
        return instance;
    }

    public HttpApi getHttpApi() {
        return httpApi;
    }

    public void toSubscribe(Observable<ResponseBody> o, DisposableObserver<ResponseBody> s) {
        // Disposing the observer cancels on the IO scheduler too. onNext, onError and onComplete
        // run on the main thread, so s may touch views.
        o.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s);
    }
}
