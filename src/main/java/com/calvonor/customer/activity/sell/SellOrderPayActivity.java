/*
 * Shows the amount for one order, counts down a 900-second payment window, and pays through either
 * the Alipay or the WeChat SDK. init reads orderId, couponId and allPrice from the starting
 * Intent, registers with EventBus and starts a one-second Timer whose ticks run on the UI thread.
 * The submit button asks the server for payment parameters and hands them to the chosen SDK. The
 * Alipay result comes back through mHandler and the WeChat result through onEventMainThread, and
 * both success paths end in paySuccess. onDestroy undoes what init set up by cancelling the timer
 * and unregistering from EventBus.
 */
package com.calvonor.customer.activity.sell;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.calvonor.customer.R;
import com.calvonor.customer.activity.order.PaySuccessActivity;
import com.calvonor.customer.alipay.PayResult;
import com.calvonor.customer.base.BaseActivity;
import com.calvonor.customer.config.ApiConfig;
import com.calvonor.customer.config.AppConfig;
import com.calvonor.customer.http.OnSuccessAndFaultListener;
import com.calvonor.customer.http.OnSuccessAndFaultSub;
import com.calvonor.customer.subscribe.RepairOrderSubscribe;
import com.calvonor.customer.ui.dialog.PayHintDialog;
import com.calvonor.customer.ui.popwindow.GeneralPopWindows;
import com.calvonor.customer.utils.UIUtils;
import com.calvonor.customer.wxapi.WeiXin;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一口价支付
 */
public class SellOrderPayActivity extends BaseActivity {
    /**
     * Defaults to 0 when the Intent has no allPrice extra; it is both displayed and forwarded to
     * PaySuccessActivity.
     */
    private double allPrice = 0;//设置总价
    /**
     * Overwritten in init by the Intent extra, so it becomes null rather than empty when that
     * extra is absent; it is passed unchanged to both payment requests.
     */
    String couponId = "";//优惠券id

    /**
     * The what code that tells mHandler a Message carries the Alipay result map.
     */
    private static final int SDK_PAY_FLAG = 1;//支付宝支付结果消息
    TextView tv_price;
    RadioButton rb_zfb, rb_wx;
    TextView tv_time;

    /**
     * Identifies the order to both server payment calls; it is read once in init.
     */
    private String orderId;//订单id
    /**
     * Created in init with AppConfig.WX_APPID; setWXPay sends its PayReq through it.
     */
    IWXAPI api;//微信支付所需api

    /**
     * Seconds left to pay. The timer decrements it on the UI thread, and onClick refuses payment
     * once it is zero or below; 900 is shown as 15 : 00.
     */
    int remainingTime = 900;//订单支付剩余时间
    /**
     * mTimer and mTimerTask are replaced together in initTimer and cancelled together in
     * onDestroy.
     */
    Timer mTimer;
    TimerTask mTimerTask;


    /**
     * Receives the result posted from the background pay thread, so the toasts and paySuccess run
     * on the thread that created this Handler, which is the one that built the activity.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                //支付相关
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // The status string alone decides between the success branch and the failure
                    // branch.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        UIUtils.shortToast("支付成功");
                        // paySuccess finishes this activity, so nothing after a successful payment
                        // can rely on this screen staying open.
                        paySuccess();
                    } else {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        UIUtils.shortToast("支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sell_order_pay;
    }

    @Override
    protected void init() {
        // The third argument asks the SDK to check the app signature; the api must exist before
        // any WeChat payment is sent.
        api = WXAPIFactory.createWXAPI(this, AppConfig.WX_APPID, true);
        // Pairs with the unregister in onDestroy; without this registration the WeChat result
        // event would never reach onEventMainThread.
        EventBus.getDefault().register(this);

        orderId = getIntent().getStringExtra("orderId");
        couponId = getIntent().getStringExtra("couponId");
        allPrice = getIntent().getDoubleExtra("allPrice", 0);
        // Two decimals, so 12.5 is shown as 12.50.
        tv_price.setText(String.format("%.2f", allPrice));

        // The countdown starts as soon as the screen is initialised, not when the user picks a
        // payment method.
        initTimer();

    }

    /**
     * Cancels any earlier timer and task before creating new ones, so a second call restarts the
     * ticking without leaving two timers decrementing remainingTime.
     */
    private void initTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        mTimer = new Timer();

        if (mTimerTask != null) {
            mTimerTask.cancel();
        }

        mTimerTask = new TimerTask() {

            @Override
            public void run() {
                // Timer runs its tasks on a background thread, so the view update and the counter
                // change are moved to the UI thread. That way tv_time is only touched there, and
                // onClick reads the same counter.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // At zero the timer and task are cancelled so no further ticks arrive;
                        // this tick still falls through to the display and decrement below.
                        if (remainingTime <= 0) {
                            remainingTime = 0;
                            tv_time.setText("00:00");
                            if (mTimer != null) {
                                mTimer.cancel();
                                mTimer = null;
                            }
                            mTimerTask.cancel();
                        }
                        showRmainingTime();//显示余下时间秒数
                        --remainingTime;

                    }
                });
            }

        };
        // The zero delay shows the full time at once, then one tick follows each second, so 900
        // seconds run out after about fifteen minutes.
        mTimer.schedule(mTimerTask, 0, 1000);
    }

    /**
     * 显示剩余时间秒数
     */
    private void showRmainingTime() {
        // Splits the seconds into minutes and seconds and pads each to two digits. For example, 65
        // gives 1 and 5 and is shown as 01 : 05, and 900 is shown as 15 : 00.
        int minute = remainingTime / 60;
        int second = remainingTime % 60;
        String minuteStr = minute + "";
        String secondStr = second + "";
        if (minute < 10) {
            minuteStr = "0" + minuteStr;
        }
        if (second < 10) {
            secondStr = "0" + secondStr;
        }
        tv_time.setText(minuteStr + " : " + secondStr);
    }

    /**
     * Opens the success screen with the paid total, reports RESULT_OK to whatever started this
     * activity, then closes this screen.
     */
    private void paySuccess() {
        startActivityForResult(new Intent(this, PaySuccessActivity.class).putExtra("allPrice", allPrice), 1);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_sub:
                // The timeout check comes first, so an expired order never reaches either payment
                // SDK; the screen closes instead.
                if (remainingTime <= 0) {
                    UIUtils.shortToast("订单支付超时");
                    finish();
                    break;
                }
                // Alipay is checked before WeChat, and its break skips the WeChat check; if
                // neither button is checked, no request is made.
                if (rb_zfb.isChecked()) {
                    setAliPay();
                    break;
                }
                if (rb_wx.isChecked()) {
                    setWXPay();
                }
                break;
            // The on-screen back control and the hardware back key both lead to the same
            // leave-confirmation popup.
            case R.id.tv_back:
                showPopWindow();
                break;
            case R.id.tv_share:
                new PayHintDialog(this).show();
                break;
        }
    }

    /**
     * Asks for confirmation before an unpaid order is left. The left action finishes the activity;
     * the right action does nothing here, so this screen stays open.
     */
    private void showPopWindow() {
        GeneralPopWindows popWindow = new GeneralPopWindows(this, "订单未支付，真的要走吗？",
                "", "取消支付", "立即支付");
        popWindow.setClippingEnabled(false);
        popWindow.showAtLocation((View) findViewById(R.id.body),
                Gravity.CENTER, 0, 0);
        popWindow.setOnItemClickListener(new GeneralPopWindows.OnItemClickListener() {

            @Override
            public void right() {

            }

            @Override
            public void left() {
                finish();
            }
        });
    }

    /**
     * 设置支付宝支付
     */
    private void setAliPay() {
        // Fetches the order string from the server, then runs PayTask.payV2 on a new thread,
        // because that call blocks until the Alipay flow ends. The result map is wrapped in a
        // Message and handed to mHandler.
        RepairOrderSubscribe.setAliPay(ApiConfig.maintainAliPay, orderId, couponId,
                new OnSuccessAndFaultSub(true, new OnSuccessAndFaultListener() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // A missing orderInfo key throws JSONException, and the only outcome
                            // is the parameter error toast.
                            String orderInfo = jsonObject.getString("orderInfo");
                            Runnable payRunnable = new Runnable() {

                                @Override
                                public void run() {
                                    PayTask alipay = new PayTask(SellOrderPayActivity.this);
                                    // The second argument lets the SDK show its own loading UI
                                    // while it works.
                                    Map<String, String> result = alipay.payV2(orderInfo, true);
                                    Log.i("msp", result.toString());

                                    Message msg = new Message();
                                    msg.what = SDK_PAY_FLAG;
                                    msg.obj = result;
                                    // Handing the result to mHandler moves the toast and the
                                    // finishing of the activity off this background thread.
                                    mHandler.sendMessage(msg);


                                }
                            };
                            // 必须异步调用
                            Thread payThread = new Thread(payRunnable);
                            payThread.start();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            UIUtils.shortToast("获取支付宝支付参数异常");
                        }
                    }

                    @Override
                    public void onFault(String errorMsg) {
                        UIUtils.shortToast(errorMsg);
                    }
                }, this));
    }

    /**
     * 设置微信支付
     */
    private void setWXPay() {
        // Builds a PayReq from the server's partnerid, prepayid, noncestr, timestamp and sign
        // fields and passes it to the WeChat app. The outcome arrives later as a WeiXin event, not
        // as a return value.
        RepairOrderSubscribe.setWXPay(ApiConfig.maintainWXPay, orderId, couponId,
                new OnSuccessAndFaultSub(true, new OnSuccessAndFaultListener() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            PayReq request = new PayReq();
                            request.appId = AppConfig.WX_APPID;
                            request.partnerId = jsonObject.getString("partnerid");
                            request.prepayId = jsonObject.getString("prepayid");
                            // A fixed value rather than one taken from the server response.
                            request.packageValue = "Sign=WXPay";
                            request.nonceStr = jsonObject.getString("noncestr");
                            request.timeStamp = jsonObject.getString("timestamp");
                            request.sign = jsonObject.getString("sign");
                            // Any missing key throws before this line, so a partly filled request
                            // is never sent.
                            api.sendReq(request);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            UIUtils.shortToast("获取微信支付参数异常");
                        }
                    }

                    @Override
                    public void onFault(String errorMsg) {
                        UIUtils.shortToast(errorMsg);
                    }
                }, this));
    }

    /**
     * Handles WeiXin events posted on EventBus. Only events of type 3 are treated as a payment
     * result, and an error code of 0 is the one success case.
     */
    @Subscribe
    public void onEventMainThread(WeiXin event) {
        if (event.getType() == 3) {
            if (event.getErrCode() == 0) {//支付成功
                UIUtils.shortToast("支付成功");
                paySuccess();
            } else {
                UIUtils.shortToast("支付失败");
            }

        }
    }

    /**
     * Consumes the back key on its down event so the activity is not closed directly; all other
     * keys get the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            showPopWindow();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }

    /**
     * Stops the countdown so no more UI updates are queued for a destroyed screen, and unregisters
     * from EventBus to match the registration in init.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }

        if (mTimerTask != null) {
            mTimerTask.cancel();
        }
        EventBus.getDefault().unregister(this);
    }
}
