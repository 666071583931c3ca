/*
 * Subscribes to a request's raw response and turns it into a single onSuccess or onFault call on
 * the given listener, with an optional loading dialog around it. onStart shows the dialog when
 * progress is on; onComplete, onError and onCancelProgress dismiss it. onNext parses the body as
 * JSON and branches on its status field. Status 200 passes the data on, 103 clears the stored
 * login and opens the login screen, 300 reports the message and offers a login dialog, and every
 * other status reports the message. onError maps transport and HTTP failures to localized
 * messages.
 */
package com.calvonor.customer.http;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.util.Log;

import com.apkfuns.logutils.LogUtils;
import com.calvonor.customer.R;
import com.calvonor.customer.activity.login.LoginActivity;
import com.calvonor.customer.config.ApiConfig;
import com.calvonor.customer.config.AppConfig;
import com.calvonor.customer.utils.DesUtils;
import com.calvonor.customer.utils.DialogUtil;
import com.calvonor.customer.utils.SpUtils;

import io.reactivex.observers.DisposableObserver;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.URLDecoder;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

public class OnSuccessAndFaultSub extends DisposableObserver<ResponseBody> implements ProgressCancelListener {

    private OnSuccessAndFaultListener mOnSuccessAndFaultListener;
    Dialog dialogUtil;
    private Context context;
    private boolean encrypt;//是否加密
    /**
     * Starts as true, but both constructors overwrite it.
     */
    private boolean isShowProgress = true; //显示进度框


    /**
     * This constructor always turns the loading dialog off.
     */
    public OnSuccessAndFaultSub(OnSuccessAndFaultListener mOnSuccessAndFaultListener, Context context) {
        this.encrypt = false;
        this.mOnSuccessAndFaultListener = mOnSuccessAndFaultListener;
        this.context = context;
        isShowProgress = false;
    }

    public OnSuccessAndFaultSub(boolean isShowProgress, OnSuccessAndFaultListener mOnSuccessAndFaultListener, Context context) {
        this.encrypt = false;
        this.mOnSuccessAndFaultListener = mOnSuccessAndFaultListener;
        this.context = context;
        this.isShowProgress = isShowProgress;
    }


    /**
     * The dialog is kept in dialogUtil so dismiss can close it later.
     */
    void showLoading() {
        String loading ="";
        dialogUtil = DialogUtil.show(context,loading);
    }

    /**
     * Does nothing when no dialog was shown, so every exit path can call it.
     */
    void dismiss() {
        if (null != dialogUtil) {
            dialogUtil.dismiss();
        }
    }

    @Override
    public void onStart() {
        // onStart runs when the subscription begins, before any response, so the dialog covers the
        // whole request.
        if (isShowProgress) {
            showLoading();
        }
    }

    @Override
    public void onComplete() {
        // onNext leaves the dialog open; it closes here once the response has been handled, or in
        // onError on failure.
        dismiss();
    }


    @Override
    public void onError(Throwable e) {
        try {
            if (e instanceof SocketTimeoutException) {
                // A timed-out connection and a refused one get the same message.
                mOnSuccessAndFaultListener.onFault(context.getResources().getString(R.string.timeout));
            } else if (e instanceof ConnectException) {
                mOnSuccessAndFaultListener.onFault(context.getResources().getString(R.string.timeout));
            } else if (e instanceof SSLHandshakeException) {
                mOnSuccessAndFaultListener.onFault(context.getResources().getString(R.string.security));
            } else if (e instanceof HttpException) {
                int code = ((HttpException) e).code();
                // Only the HTTP status picks the message: 504 gives the exception text, 404 and
                // 444 the not-exist text, and any other code the generic request text.
                if (code == 504) {
                    mOnSuccessAndFaultListener.onFault(context.getResources().getString(R.string.exception));
                } else if (code == 404) {
                    mOnSuccessAndFaultListener.onFault(context.getResources().getString(R.string.not_exist));
                } else if (code == 444) {
                    mOnSuccessAndFaultListener.onFault(context.getResources().getString(R.string.not_exist));
                } else {
                    mOnSuccessAndFaultListener.onFault(context.getResources().getString(R.string.request));
                }
            } else if (e instanceof UnknownHostException) {
                mOnSuccessAndFaultListener.onFault(context.getResources().getString(R.string.resolution));
            } else {
                mOnSuccessAndFaultListener.onFault("error:" + e.getMessage());
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        } finally {
            Log.e("OnSuccessAndFaultSub", "error:" + e.getMessage());
            // Runs in every case, so the dialog closes even when the listener throws.
            dismiss();
        }
    }

    @Override
    public void onNext(ResponseBody responseBody) {
        // The body can be read only once. A body that can't be read or parsed (no JSON, no status
        // or data) is reported through onFault; an exception thrown by the listener is not.
        try {

            JSONObject result = new JSONObject(responseBody.string());
            // The body is logged only when the base URL does not contain https.
            if (!ApiConfig.BASE_URL.contains("https")){
                LogUtils.e("返回数据"+result);
            }
            // Any status not listed falls to default and is reported the same way as the listed
            // failure codes.
            switch (result.getInt("status")) { //需要根据返回值做处理
                case 200:

                    String encryptResult = "";

                    if (encrypt) {
                        DesUtils des = new DesUtils("DES_KEY_PLACEHOLDER", true);
                        String decode = des.decode(result.getString("data"));
                        encryptResult = new JSONObject(URLDecoder.decode(decode, "utf-8")).toString();//先DES解密再进行URL解码
                    } else {

                        // The data value is passed on as a string, and the listener parses it
                        // itself.
                        encryptResult = result.getString("data");
                    }

                    mOnSuccessAndFaultListener.onSuccess(encryptResult);

                    break;
                case 300:
                    mOnSuccessAndFaultListener.onFault(result.getString("message"));
                    // The listener gets the fault first, and only then does the dialog offering
                    // the login screen appear.
                    showDeleteDialog();
                    break;
                case 103:

                    //强制退出
                    AppConfig.isLogin = false;
                    AppConfig.TOKEN = "";
                    SpUtils.getSpUtils().putSPValue("LOGINSTATUS", AppConfig.isLogin);
                    SpUtils.getSpUtils().putSPValue("TOKENSTRING", "");
                    SpUtils.getSpUtils().putSPValue("LOGINPHONE", "");
                    SpUtils.getSpUtils().putSPValue("UID","");
                    SpUtils.getSpUtils().putSPValue("USERINFO","");


                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);

                    break;
                // These listed codes behave exactly like default: the message field goes to
                // onFault.
                case 404:
                    mOnSuccessAndFaultListener.onFault(result.getString("message"));
                    break;
                case 402:
                    mOnSuccessAndFaultListener.onFault(result.getString("message"));
                    break;
                case 405:
                    mOnSuccessAndFaultListener.onFault(result.getString("message"));
                    break;
                case 410:
                    mOnSuccessAndFaultListener.onFault(result.getString("message"));
                    break;
                case 500:
                    mOnSuccessAndFaultListener.onFault(result.getString("message"));
                    break;
                case 502:
                    mOnSuccessAndFaultListener.onFault(result.getString("message"));
                    break;
                case 520:
                    mOnSuccessAndFaultListener.onFault(result.getString("message"));
                    break;
                default:
                    mOnSuccessAndFaultListener.onFault(result.getString("message"));
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (e instanceof JSONException || e instanceof IOException) {
                mOnSuccessAndFaultListener.onFault("error:" + e.getMessage());
            }
        }
    }

    @Override
    public void onCancelProgress() {
        // The isDisposed check makes a second cancel do nothing.
        if (!this.isDisposed()) {
            this.dispose();
            // After disposal no further callbacks are expected, so the dialog has to be closed
            // here.
            dismiss();
        }
    }


    /**
     * Shows a dialog titled with the login exit text; its confirm button closes the dialog and
     * then opens the login screen.
     */
    public void showDeleteDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getResources().getString(R.string.login_exit));
        builder.setPositiveButton(context.getResources().getString(R.string.sure), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

                Intent intent = new Intent(context, LoginActivity.class);
                context.startActivity(intent);
            }
        });

        builder.create().show();
    }

}
