/*
 * Runs the payment step for one order, paying by Alipay or WeChat and counting down the time left
 * to pay. init reads the order id, total price, origin type, logistics way and remaining time from
 * the intent, then starts a one-second countdown on the UI thread. The submit button asks the
 * server for payment parameters for the chosen radio button. Alipay results come back through
 * mHandler, and WeChat results come back as an EventBus WeiXin event. Success, failure, abandoning
 * from the back popup and a successful transfer screen all end in finish, most of them through
 * payEnd.
 */
package com.calvonor.customer.activity.order;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import com.calvonor.customer.alipay.PayResult;
import com.calvonor.customer.base.BaseActivity;
import com.calvonor.customer.config.ApiConfig;
import com.calvonor.customer.config.AppConfig;
import com.calvonor.customer.http.OnSuccessAndFaultListener;
import com.calvonor.customer.http.OnSuccessAndFaultSub;
import com.calvonor.customer.subscribe.OrderSubscribe;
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
 * 支付界面
 */
public class OrderPayActivity extends BaseActivity {
    /**
     * Assigned by OrderPayActivity_ViewBinding before init runs, so init and the timer can use
     * them directly.
     */
    TextView tv_price;
    TextView tv_time;
    RadioButton rb_zfb;
    RadioButton rb_wx;

    private String orderId;// 订单ID
    /**
     * Comes from the "allPrice" extra and defaults to 0 when it is absent. It is shown with two
     * decimals and passed on to the success screen.
     */
    private double allPrice = 0;// 订单总价

    // 支付宝支付
    private static final int SDK_PAY_FLAG = 1;
    String type = "";// 判断是否来源于待我确认的付款
    String sendWay = "";// 物流方式

    /**
     * Created in init with the configured app id. setWXPay hands its request to this instance.
     */
    IWXAPI api;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_pay;
    }

    @Override
    protected void init() {
        // Registration comes before any payment can start, so a WeiXin result cannot arrive while
        // this activity is unregistered. onDestroy undoes it.
        api = WXAPIFactory.createWXAPI(this, AppConfig.WX_APPID, true);
        EventBus.getDefault().register(this);
        orderId = getIntent().getStringExtra("orderId");
        type = getIntent().getStringExtra("type");
        sendWay = getIntent().getStringExtra("sendWay");
        allPrice = getIntent().getDoubleExtra("allPrice", 0);
        tv_price.setText(String.format("%.2f", allPrice));
        // The extra is a decimal string of milliseconds, and integer division drops the remainder:
        // "900000" gives 900 s and "1500" gives 1 s. A missing or non-numeric extra throws
        // NumberFormatException here.
        remainingTime = Integer.parseInt(getIntent().getStringExtra("remainingTime")) / 1000;
        initTimer();
    }

    Timer mTimer;
    TimerTask mTimerTask;
    /**
     * Read and written only inside runOnUiThread blocks and click handlers, so the countdown and
     * the submit check stay on one thread.
     */
    int remainingTime = 0;// 剩余时长，单位：秒

    /**
     * Cancels any earlier timer and task before scheduling new ones, so calling this again never
     * leaves two countdowns decrementing remainingTime.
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
                // TimerTask.run executes on the Timer's own thread, so the tick is posted to the
                // UI thread before it touches tv_time or remainingTime.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Trace from 1: a tick shows "00 : 01" and drops the value to 0. The next
                        // tick enters this branch, stops the timer, still calls showRmainingTime
                        // ("00 : 00") and leaves remainingTime at -1, which the submit check
                        // treats as timed out.
                        if (remainingTime <= 0) {
                            remainingTime = 0;
                            tv_time.setText("00:00");
                            if (mTimer != null) {
                                mTimer.cancel();
                                mTimer = null;
                            }
                            mTimerTask.cancel();
                        }
                        showRmainingTime();
                        remainingTime--;
                    }
                });
            }
        };
        // The zero delay shows the starting time at once, and each later tick follows 1000 ms
        // after the previous one.
        mTimer.schedule(mTimerTask, 0, 1000);
    }

    /**
     * Splits the seconds into minutes and seconds and pads each to two digits. 125 gives "02 :
     * 05". Minutes are not capped, so 3700 gives "61 : 40".
     */
    private void showRmainingTime() {
        int ss = remainingTime % 60;
        int mm = remainingTime / 60;

        String min = mm + "";
        if (mm < 10) {
            min = "0" + mm;
        }
        String sec = ss + "";
        if (ss < 10) {
            sec = "0" + ss;
        }

        tv_time.setText(min + " : " + sec);
    }

    @Override
    public void onClick(View v) {
        // The ids handled here are the views that OrderPayActivity_ViewBinding wires to this
        // method.
        switch (v.getId()) {
            case R.id.layout_zz:
                startActivityForResult(new Intent(this, OrderTransferActivity.class).putExtra("orderId", orderId), 1);
                break;
            case R.id.tv_back:
                showPopWindow();
                break;
            case R.id.tv_share:
                PayHintDialog dialog = new PayHintDialog(this);
                dialog.show();
                break;
            case R.id.btn_sub:
                // Because the countdown leaves the value at 0 or -1, this rejects payment once
                // time has run out, even though the timer is already stopped.
                if (remainingTime <= 0) {
                    UIUtils.shortToast("订单支付超时");
                    return;
                }
                // If neither radio button is checked, no request is sent.
                if (rb_zfb.isChecked()) {
                    setAliPay();
                } else if (rb_wx.isChecked()) {
                    setWXPay();
                }
                break;
        }
    }

    /**
     * Shown by both the back view and the hardware back key. The left button abandons payment
     * through payEnd(0), and the right handler does nothing.
     */
    private void showPopWindow() {
        GeneralPopWindows window = new GeneralPopWindows(this, "确定放弃支付？", "订单将为您保留15分钟,请您尽快支付", "残忍拒绝", "继续支付");
        window.setClippingEnabled(false);
        window.showAtLocation((View) findViewById(R.id.body), Gravity.CENTER, 0, 0);
        window.setOnItemClickListener(new GeneralPopWindows.OnItemClickListener() {
            @Override
            public void left() {
                payEnd(0);
            }

            @Override
            public void right() {

            }
        });
    }

    /**
     * 支付宝支付
     */
    private void setAliPay() {
        // Asks the server for the Alipay order string for orderId. A response without "orderInfo"
        // lands in the JSONException branch, shows a toast and never starts payment.
        OrderSubscribe.setAliPay(ApiConfig.setAliPay, orderId, new OnSuccessAndFaultSub(true, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                JSONObject object = null;
                try {
                    object = new JSONObject(result);
                    final String orderInfoStr = object.getString("orderInfo");

                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            // payV2 blocks until the payment UI returns, so it runs on payThread.
                            // Its result map goes to mHandler tagged SDK_PAY_FLAG so that it is
                            // handled on the main thread.
                            PayTask alipay = new PayTask(OrderPayActivity.this);
                            Map<String, String> result = alipay.payV2(orderInfoStr, true);
                            Log.i("msp", result.toString());
                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        }
                    };
                    //必须异步调用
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
     * 微信支付
     */
    private void setWXPay() {
        // Copies the server's partnerid, prepayid, noncestr, timestamp and sign into a PayReq with
        // a fixed package value, then hands it to WeChat. Any missing key aborts with a toast
        // before sendReq. The outcome arrives later through onEventMainThread, not from this call.
        OrderSubscribe.setWXPay(ApiConfig.setWXPay, orderId, new OnSuccessAndFaultSub(true, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    PayReq request = new PayReq();
                    request.appId = AppConfig.WX_APPID;
                    request.partnerId = object.getString("partnerid");
                    request.prepayId = object.getString("prepayid");
                    request.packageValue = "Sign=WXPay";
                    request.nonceStr = object.getString("noncestr");
                    request.timeStamp = object.getString("timestamp");
                    request.sign = object.getString("sign");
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
     * Receives WeiXin events posted on EventBus while registered. Only type 3 is handled, and an
     * error code of 0 counts as success.
     */
    @Subscribe
    public void onEventMainThread(WeiXin weiXin) {
        // 类型3为支付结果
        if (weiXin.getType() == 3) {
            if (weiXin.getErrCode() == 0) {
                UIUtils.shortToast("支付成功");
                payEnd(-1);
            } else {
                UIUtils.shortToast("支付失败");
                payEnd(0);
            }

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key press, so the activity stays open and the user must
        // choose in the popup.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            showPopWindow();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar
                .with(this)
                .statusBarColor(R.color.white)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }

    /**
     * Stopping the timer here prevents ticks from updating views after destruction. Unregistering
     * pairs with the registration in init.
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

    /**
     * The argument is compared with RESULT_OK (-1). Passing -1 opens PaySuccessActivity with the
     * total. Any other value opens OrderDetailsActivity only when type is "confirm", and passes
     * sendWay as "orderState". Both branches set a result of -1 and finish.
     */
    private void payEnd(int i) {
        if (i == Activity.RESULT_OK) {
            startActivity(new Intent(this, PaySuccessActivity.class).putExtra("allPrice", allPrice));
            setResult(i);
        } else {
            if ("confirm".equals(type)) {
                startActivity(new Intent(this, OrderDetailsActivity.class).putExtra("orderId", orderId).putExtra("orderState", sendWay));
            }
            setResult(-1);
        }
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked. Any child returning RESULT_OK, in practice the transfer
        // screen started with code 1, closes this screen with RESULT_OK as well.
        if (Activity.RESULT_OK == resultCode) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    /**
     * Created during construction on the main thread with the no-argument constructor, so
     * handleMessage, its toasts and payEnd run on the UI thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                /**
                 * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                 */
                String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                // Compared as a string with TextUtils.equals. Any status other than "9000",
                // including null, goes to payEnd(0).
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    UIUtils.shortToast("支付成功");
                    payEnd(-1);
                } else {
                    // 判断resultStatus 为非9000则代表可能支付失败
                    UIUtils.shortToast("支付失败");
                    payEnd(0);
                }
            }
        };
    };
}
