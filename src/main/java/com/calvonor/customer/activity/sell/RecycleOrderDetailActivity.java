/*
 * Shows one recycle order, loaded by the id in the launching intent, and offers the actions that
 * the order's status allows. init starts the detail request, and its success callback replaces
 * recycleOrderBean and calls initInfo. initInfo fills the price, images, timestamps, shipping and
 * cancellation rows, and picks the bottom buttons from the status code. onClick sends taps either
 * to other screens or to server calls that set RESULT_OK and finish on success. Every handler
 * reads the shared recycleOrderBean and recycleId, so the actions depend on the detail response
 * having arrived first.
 */
package com.calvonor.customer.activity.sell;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.calvonor.customer.R;
import com.calvonor.customer.activity.mine.AddBankCardActivity;
import com.calvonor.customer.activity.mine.KefuActivity;
import com.calvonor.customer.activity.mine.VerifiedActivity;
import com.calvonor.customer.base.BaseActivity;
import com.calvonor.customer.bean.ExpressDataBean;
import com.calvonor.customer.bean.ExpressListBean;
import com.calvonor.customer.bean.OrderExpressBean;
import com.calvonor.customer.bean.OrderExpressDetailBean;
import com.calvonor.customer.bean.RecycleOrderBean;
import com.calvonor.customer.bean.RecycleStoreBean;
import com.calvonor.customer.config.ApiConfig;
import com.calvonor.customer.http.OnSuccessAndFaultListener;
import com.calvonor.customer.http.OnSuccessAndFaultSub;
import com.calvonor.customer.subscribe.AccountSubscribe;
import com.calvonor.customer.subscribe.RecycleOrderSubscribe;
import com.calvonor.customer.subscribe.SellSubscribe;
import com.calvonor.customer.ui.ClearEditText;
import com.calvonor.customer.utils.BaseSpinner;
import com.calvonor.customer.utils.DataConversionUtil;
import com.calvonor.customer.utils.InputFilterMinMax;
import com.calvonor.customer.utils.UIUtils;

import java.util.List;

import butterknife.BindView;

import org.json.JSONException;
import org.json.JSONObject;

public class RecycleOrderDetailActivity extends BaseActivity {
    @BindView(R.id.tv_store_address)
    TextView tv_store_address;
    @BindView(R.id.sp_express)
    Spinner sp_express;
    @BindView(R.id.et_code)
    ClearEditText et_code;
    @BindView(R.id.ll_submit)
    LinearLayout ll_submit;
    @BindView(R.id.iv_ztm)
    ImageView iv_ztm;
    @BindView(R.id.ll_ztm)
    LinearLayout ll_ztm;
    @BindView(R.id.ll_hjwl)
    LinearLayout ll_hjwl;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_order_id)
    TextView tv_order_id;
    @BindView(R.id.tv_create_time)
    TextView tv_create_time;
    @BindView(R.id.ll_gjsj)
    LinearLayout ll_gjsj;
    @BindView(R.id.tv_gjsj)
    TextView tv_gjsj;
    @BindView(R.id.ll_qxsj)
    LinearLayout ll_qxsj;
    @BindView(R.id.tv_qxsj)
    TextView tv_qxsj;
    @BindView(R.id.ll_jcsj)
    LinearLayout ll_jcsj;
    @BindView(R.id.tv_jcsj)
    TextView tv_jcsj;
    @BindView(R.id.ll_cjsj)
    LinearLayout ll_cjsj;
    @BindView(R.id.tv_cjsj)
    TextView tv_cjsj;
    @BindView(R.id.ll_tysj)
    LinearLayout ll_tysj;
    @BindView(R.id.tv_tysj)
    TextView tv_tysj;
    @BindView(R.id.ll_fksj)
    LinearLayout ll_fksj;
    @BindView(R.id.tv_fksj)
    TextView tv_fksj;
    @BindView(R.id.ll_hssj)
    LinearLayout ll_hssj;
    @BindView(R.id.tv_hssj)
    TextView tv_hssj;
    @BindView(R.id.ll_jjsj)
    LinearLayout ll_jjsj;
    @BindView(R.id.tv_jjsj)
    TextView tv_jjsj;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_pinlei)
    TextView tv_pinlei;
    @BindView(R.id.tv_pinpai)
    TextView tv_pinpai;
    @BindView(R.id.tv_qwjg)
    TextView tv_qwjg;
    @BindView(R.id.ll_image)
    LinearLayout ll_image;
    @BindView(R.id.ll_ckwl)
    LinearLayout ll_ckwl;
    @BindView(R.id.tv_wlzt)
    TextView tv_wlzt;
    @BindView(R.id.tv_wlsj)
    TextView tv_wlsj;
    @BindView(R.id.ll_hjdz)
    LinearLayout ll_hjdz;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_hjwlzt)
    TextView tv_hjwlzt;
    @BindView(R.id.tv_hjwlsj)
    TextView tv_hjwlsj;
    @BindView(R.id.ll_qxxx)
    LinearLayout ll_qxxx;
    @BindView(R.id.tv_cancel_reason)
    TextView tv_cancel_reason;
    @BindView(R.id.ll_hjfs)
    LinearLayout ll_hjfs;
    @BindView(R.id.tv_mdzt_name)
    TextView tv_mdzt_name;
    @BindView(R.id.tv_mdzt_address)
    TextView tv_mdzt_address;
    @BindView(R.id.ll_mdzt)
    RelativeLayout ll_mdzt;
    @BindView(R.id.tv_store_name)
    TextView tv_store_name;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.btn_cancel)
    Button btn_cancel;
    @BindView(R.id.btn_agree)
    Button btn_agree;
    @BindView(R.id.btn_address)
    Button btn_address;
    @BindView(R.id.btn_insure)
    Button btn_insure;
    @BindView(R.id.btn_relaunch)
    Button btn_relaunch;
    @BindView(R.id.btn_certificate)
    Button btn_certificate;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.tv_price_type)
    TextView tv_price_type;
    /**
     * Created only when the courier list response arrives. It stays null until then, and
     * agreeRecycleOrder checks for that, so a submit tapped before the list loads is turned away
     * with a toast.
     */
    BaseSpinner bs;
    String recycleId = "";
    /**
     * Starts as a blank bean and is replaced whole when the detail response parses. Click handlers
     * read whatever it holds at the moment of the tap.
     */
    RecycleOrderBean recycleOrderBean = new RecycleOrderBean();

    @Override
    protected void init() {
        // getStringExtra returns null when the extra is absent, and that overwrites the empty
        // default.
        recycleId = getIntent().getStringExtra("recycleId");
        // The request is asynchronous, so the screen is filled only later, in the success
        // callback.
        recycleOrderDetail();
        // Applies an input filter from InputFilterMinMax to the tracking number field.
        InputFilterMinMax.setEdNoChinaese(et_code);
    }

    /**
     * Runs once for each successful detail response. Images are appended to ll_image without
     * clearing it, so a second call would add a second set.
     */
    private void initInfo() {
        tv_status.setText(DataConversionUtil.recycleOrderStatus(recycleOrderBean.getStatus()));
        // The headline price takes the first source present: final price, then the lowest–highest
        // range (which needs both ends), then the expected price. For example, final "" with
        // lowest "100" and highest "150" shows "￥100-150" with the estimate label.
        if (!"".equals(recycleOrderBean.getFinalPrice())) {
            tv_price.setText("￥" + recycleOrderBean.getFinalPrice());
            tv_price_type.setText("(平台出价)");
        } else if (!"".equals(recycleOrderBean.getLowestPrice()) && !"".equals(recycleOrderBean.getHighestPrice())) {
            tv_price.setText("￥" + recycleOrderBean.getLowestPrice() + "-" + recycleOrderBean.getHighestPrice());
            tv_price_type.setText("(平台估价)");
        } else {
            tv_price.setText("￥" + recycleOrderBean.getExpectedPrice());
            tv_price_type.setText("(期望价格)");
        }
        tv_pinlei.setText(recycleOrderBean.getCateoryName());
        tv_pinpai.setText(recycleOrderBean.getBrandName());
        // The expected price row is filled whichever source the headline price used.
        tv_qwjg.setText("￥" + recycleOrderBean.getExpectedPrice());
        // Failed loads show R.mipmap.wxx. The memory cache is skipped and only the decoded
        // resource is kept on disk.
        RequestOptions options = new RequestOptions().error(R.mipmap.wxx).fitCenter().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        if (!"".equals(recycleOrderBean.getGoodIcon())) {
            // goodIcon holds comma-separated paths. "a.jpg,b.jpg" becomes two entries, and each
            // one gets its own inflated item view.
            String[] image = recycleOrderBean.getGoodIcon().split(",");
            View view;
            ImageView iv_image;
            for (String s : image) {
                view = LayoutInflater.from(RecycleOrderDetailActivity.this).inflate(R.layout.item_recycle_detail_image, null);
                iv_image = (ImageView) view.findViewById(R.id.image);
                // Each path is relative and gets ApiConfig.BASE_URL_IMG prepended.
                Glide.with(this).load(ApiConfig.BASE_URL_IMG + s).apply(options).into(iv_image);
                ll_image.addView(view);
            }
        }
        initTimeInfo();
        initOtherInfo();
        // The status code picks the action bar. Statuses not listed here leave ll_bottom and its
        // buttons as the layout declares them. Statuses 2 and 5 both show cancel and agree, and
        // onClick tells them apart again by status.
        if ("11".equals(recycleOrderBean.getStatus()) || "12".equals(recycleOrderBean.getStatus())) {
            //重新发起
            ll_bottom.setVisibility(View.VISIBLE);
            btn_relaunch.setVisibility(View.VISIBLE);
        } else if ("2".equals(recycleOrderBean.getStatus())) {
            ll_bottom.setVisibility(View.VISIBLE);
            btn_cancel.setVisibility(View.VISIBLE);
            btn_agree.setVisibility(View.VISIBLE);
        } else if ("10".equals(recycleOrderBean.getStatus())) {
            // Statuses 10, 6 and 5 also reveal the ll_hjfs section.
            ll_hjfs.setVisibility(View.VISIBLE);
            ll_bottom.setVisibility(View.VISIBLE);
            btn_address.setVisibility(View.VISIBLE);
        } else if ("6".equals(recycleOrderBean.getStatus())) {
            ll_hjfs.setVisibility(View.VISIBLE);
            ll_bottom.setVisibility(View.VISIBLE);
            btn_insure.setVisibility(View.VISIBLE);
        } else if ("5".equals(recycleOrderBean.getStatus())) {
            ll_hjfs.setVisibility(View.VISIBLE);
            ll_bottom.setVisibility(View.VISIBLE);
            btn_cancel.setVisibility(View.VISIBLE);
            btn_agree.setVisibility(View.VISIBLE);
        } else if ("8".equals(recycleOrderBean.getStatus())) {
            ll_bottom.setVisibility(View.VISIBLE);
            btn_certificate.setVisibility(View.VISIBLE);
        }

    }

    /**
     * The order id and creation time are always written. Each optional timestamp row is made
     * visible only when its value is not the empty string.
     */
    private void initTimeInfo() {
        tv_order_id.setText(recycleOrderBean.getRecycleId());
        tv_create_time.setText(recycleOrderBean.getCreatedTime());
        if (!"".equals(recycleOrderBean.getOfferTime())) {
            ll_gjsj.setVisibility(View.VISIBLE);
            tv_gjsj.setText(recycleOrderBean.getOfferTime());
        }
        if (!"".equals(recycleOrderBean.getCancelTime())) {
            ll_qxsj.setVisibility(View.VISIBLE);
            tv_qxsj.setText(recycleOrderBean.getCancelTime());
        }
        if (!"".equals(recycleOrderBean.getSendTime())) {
            ll_jcsj.setVisibility(View.VISIBLE);
            tv_jcsj.setText(recycleOrderBean.getSendTime());
        }
        if (!"".equals(recycleOrderBean.getAppraiseTime())) {
            ll_cjsj.setVisibility(View.VISIBLE);
            tv_cjsj.setText(recycleOrderBean.getAppraiseTime());
        }
        if (!"".equals(recycleOrderBean.getAgreeTime())) {
            ll_tysj.setVisibility(View.VISIBLE);
            tv_tysj.setText(recycleOrderBean.getAgreeTime());
        }
        if (!"".equals(recycleOrderBean.getPayTime())) {
            ll_fksj.setVisibility(View.VISIBLE);
            tv_fksj.setText(recycleOrderBean.getPayTime());
        }
        if (!"".equals(recycleOrderBean.getRecoveryTime())) {
            ll_hssj.setVisibility(View.VISIBLE);
            tv_hssj.setText(recycleOrderBean.getRecoveryTime());
        }
        if (!"".equals(recycleOrderBean.getRefuseTime())) {
            ll_jjsj.setVisibility(View.VISIBLE);
            tv_jjsj.setText(recycleOrderBean.getRefuseTime());
        }
    }

    /**
     * Fills the outbound tracking, return address, return tracking and cancel reason rows. Only
     * the outbound row depends on the status. The others appear whenever their field is non-empty.
     */
    private void initOtherInfo() {
        if ("3".equals(recycleOrderBean.getStatus())) {
            ll_ckwl.setVisibility(View.VISIBLE);
            // The express field holds a JSON string, which is parsed here into OrderExpressBean.
            // Only status 3 reveals and fills this tracking row.
            OrderExpressBean orderExpressBean = new Gson().fromJson(recycleOrderBean.getExpress(), OrderExpressBean.class);
            List<OrderExpressDetailBean> data = orderExpressBean.getTraces();
            // The last element of traces fills the row. With three traces, the texts come from
            // index 2. An empty list blanks both texts instead of indexing.
            if (data.size() > 0) {
                tv_wlzt.setText(data.get(data.size() - 1).getAcceptStation());
                tv_wlsj.setText(data.get(data.size() - 1).getAcceptTime());
            } else {
                tv_wlzt.setText("");
                tv_wlsj.setText("");
            }
        }
        // Name and phone are joined with two spaces on one line, and the address goes on its own
        // line.
        if (!"".equals(recycleOrderBean.getSendBackAddress())) {
            ll_hjdz.setVisibility(View.VISIBLE);
            tv_name.setText(recycleOrderBean.getSendBackCustomerName() + "  " + recycleOrderBean.getSendBackCustomerPhone());
            tv_address.setText(recycleOrderBean.getSendBackAddress());
        }
        // Parsed the same way as the outbound express, but gated by a non-empty backExpress string
        // rather than by status.
        if (!"".equals(recycleOrderBean.getBackExpress())) {
            ll_hjwl.setVisibility(View.VISIBLE);
            OrderExpressBean orderExpressBean = new Gson().fromJson(recycleOrderBean.getBackExpress(), OrderExpressBean.class);
            List<OrderExpressDetailBean> data = orderExpressBean.getTraces();
            if (data.size() > 0) {
                tv_hjwlzt.setText(data.get(data.size() - 1).getAcceptStation());
                tv_hjwlsj.setText(data.get(data.size() - 1).getAcceptTime());
            } else {
                tv_hjwlzt.setText("");
                tv_hjwlsj.setText("");
            }
        }
        if (!"".equals(recycleOrderBean.getCancelReason())) {
            ll_qxxx.setVisibility(View.VISIBLE);
            tv_cancel_reason.setText(recycleOrderBean.getCancelReason());
        }
    }

    /**
     * Passes false as the first OnSuccessAndFaultSub flag, as most calls here do.
     * agreeRecycleOrder is the only caller that passes true.
     */
    private void recycleOrderDetail() {
        RecycleOrderSubscribe.recycleOrderDetail(ApiConfig.recycleOrderDetail, recycleId, new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                // Replacing the field before initInfo runs lets every later handler see the loaded
                // order.
                recycleOrderBean = new Gson().fromJson(result, RecycleOrderBean.class);
                initInfo();
            }

            @Override
            public void onFault(String errorMsg) {
                UIUtils.shortToast(errorMsg);
            }
        }, this));
    }

    /**
     * Builds parallel label and code arrays with a placeholder at index 0 whose code is empty. Two
     * couriers give arrays of length 3, with the couriers at indices 1 and 2. agreeRecycleOrder
     * rejects an empty key, so the placeholder can never be submitted.
     */
    private void initSendInfo(List<ExpressDataBean> list) {
        bs = new BaseSpinner(RecycleOrderDetailActivity.this);
        String[] strings = new String[list.size() + 1];
        String[] codes = new String[list.size() + 1];
        strings[0] = "请选择快递公司";
        codes[0] = "";
        for (int i = 0; i < list.size(); i++) {
            strings[i + 1] = list.get(i).getLabel();
            codes[i + 1] = list.get(i).getValue();
        }
        bs.initSprinnerByKey(sp_express, strings, codes, "");
    }

    /**
     * Fills the store name with phone, and the store address. It is called only from the status-2
     * agree path, at the same time as getExpressList.
     */
    private void getStoreInfo() {
        SellSubscribe.getStoreInfo(ApiConfig.getStoreInfo, new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                RecycleStoreBean recycleStoreBean = new Gson().fromJson(result, RecycleStoreBean.class);
                tv_store_name.setText(recycleStoreBean.getStoreName() + "  " + recycleStoreBean.getStorePhone());
                tv_store_address.setText(recycleStoreBean.getStoreAddress());
            }

            @Override
            public void onFault(String errorMsg) {
                UIUtils.shortToast(errorMsg);
            }
        }, this));
    }

    /**
     * The response's express list feeds initSendInfo, which is what creates bs.
     */
    private void getExpressList() {
        SellSubscribe.getExpressList(ApiConfig.getExpressList, new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                ExpressListBean expressListBean = new Gson().fromJson(result, ExpressListBean.class);
                initSendInfo(expressListBean.getExpress());
            }

            @Override
            public void onFault(String errorMsg) {
                UIUtils.shortToast(errorMsg);
            }
        }, this));
    }

    /**
     * Checks run in order: a courier must be chosen (bs exists and its key is non-empty), then a
     * tracking number must be entered. Each failure shows a toast and stops before any request is
     * made.
     */
    private void agreeRecycleOrder() {
        if (bs == null || "".equals(bs.getSpinnerKey(sp_express))) {
            UIUtils.shortToast("请选择快递公司");
            return;
        }
        if ("".equals(getTextStr(et_code))) {
            UIUtils.shortToast("请输入快递单号");
            return;
        }
        // Sends the trimmed tracking number with the selected courier's key and label. On success
        // the opener gets RESULT_OK and this screen closes.
        RecycleOrderSubscribe.agreeRecycleOrder(ApiConfig.agreeRecycleOrder, recycleId, et_code.getText().toString().trim(), bs.getSpinnerKey(sp_express), bs.getSpinnerValue(sp_express), new OnSuccessAndFaultSub(true, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                RecycleOrderDetailActivity.this.setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFault(String errorMsg) {
                UIUtils.shortToast(errorMsg);
            }
        }, this));
    }

    /**
     * Reached from btn_insure, which only status 6 shows. On success it closes with RESULT_OK.
     */
    private void recycleOrderUserConfirm() {
        RecycleOrderSubscribe.recycleOrderUserConfirm(ApiConfig.recycleOrderUserConfirm, recycleId, new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                RecycleOrderDetailActivity.this.setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFault(String errorMsg) {
                UIUtils.shortToast(errorMsg);
            }
        }, this));
    }

    /**
     * Reached only through getSetUp, after the identity and bank card checks have passed.
     */
    private void agreeRrecycleOrderPrice() {
        RecycleOrderSubscribe.agreeRrecycleOrderPrice(ApiConfig.agreeRrecycleOrderPrice, recycleId, new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                RecycleOrderDetailActivity.this.setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFault(String errorMsg) {
                UIUtils.shortToast(errorMsg);
            }
        }, this));
    }

    /**
     * Asks the server for the payment image when the loaded order has none. An empty payIcon gives
     * a toast, and any other value opens the image viewer.
     */
    private void selectOrderPayIcon() {
        RecycleOrderSubscribe.selectOrderPayIcon(ApiConfig.selectOrderPayIcon, recycleId, new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    String payIcon = object.getString("payIcon");
                    if ("".equals(payIcon)) {
                        UIUtils.shortToast("暂无付款凭证");
                        return;
                    }
                    viewBigImage(payIcon);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFault(String errorMsg) {
                UIUtils.shortToast(errorMsg);
            }
        }, this));
    }

    /**
     * Gates price agreement on account state. For isAuth 0 or 2, it opens verification. For 3, it
     * only shows a toast. Any other value moves on to the card check: isCard 0 opens bank card
     * binding, and anything else calls agreeRrecycleOrderPrice. For example, isAuth 1 with isCard
     * 1 sends the agreement.
     */
    private void getSetUp() {
        AccountSubscribe.getSetUp(ApiConfig.getSetUp, new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    int isAuth = object.getInt("isAuth");
                    int isCard = object.getInt("isCard");
                    if (isAuth == 0 || 2 == isAuth) {
                        UIUtils.shortToast("请先完成实名认证");
                        startActivity(new Intent(RecycleOrderDetailActivity.this, VerifiedActivity.class));
                    } else if (3 == isAuth) {
                        UIUtils.shortToast("实名信息审核中");
                    } else {
                        if (isCard == 0) {
                            UIUtils.shortToast("请先绑定收款银行卡");
                            startActivity(new Intent(RecycleOrderDetailActivity.this, AddBankCardActivity.class));
                            return;
                        }
                        agreeRrecycleOrderPrice();
                    }
                } catch (JSONException e) {
                    // A missing isAuth or isCard key ends the callback here, with only a logged
                    // trace.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFault(String errorMsg) {
                UIUtils.shortToast(errorMsg);
            }
        }, this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_hjwl:
                // This opens the tracking view for the return shipment, built from backExpress.
                startActivity(new Intent(this, SellExpressActivity.class).putExtra("sendKdName", recycleOrderBean.getSendKdName()).putExtra("OrderExpressBean", new Gson().fromJson(recycleOrderBean.getBackExpress(), OrderExpressBean.class)));
                break;
            // Copies the order id shown at the top of the screen.
            case R.id.img_copy:
                copyToClipboard(recycleOrderBean.getRecycleId());
                break;
            case R.id.ll_ckwl:
                // Opens the same tracking screen as the return shipment, but built from the
                // outbound express JSON.
                startActivity(new Intent(this, SellExpressActivity.class).putExtra("sendKdName", recycleOrderBean.getSendKdName()).putExtra("OrderExpressBean", new Gson().fromJson(recycleOrderBean.getExpress(), OrderExpressBean.class)));
                break;
            case R.id.ll_image:
                // Passes the whole comma-separated goodIcon string, not one image path.
                viewBigImage(recycleOrderBean.getGoodIcon());
                break;
            case R.id.tv_customer:
                startActivity(new Intent(this, KefuActivity.class));
                break;
            case R.id.btn_certificate:
                // Uses the payment image already on the loaded order when it is non-null and
                // non-empty. Otherwise it falls back to a server lookup.
                if (recycleOrderBean.getPayIcon() != null && !"".equals(recycleOrderBean.getPayIcon())) {
                    viewBigImage(recycleOrderBean.getPayIcon());
                } else {
                    selectOrderPayIcon();
                }
                break;
            case R.id.btn_insure:
                recycleOrderUserConfirm();
                break;
            case R.id.iv_close:
                // Only hides the submit panel. The chosen courier and the typed number stay for
                // the next time the panel opens.
                ll_submit.setVisibility(View.GONE);
                break;
            case R.id.btn_submit:
                agreeRecycleOrder();
                break;
            case R.id.btn_agree:
                // The agree button shows only for statuses 2 and 5. Status 2 loads store info and
                // couriers in parallel and opens the submit panel. Every other status goes through
                // the account checks in getSetUp.
                if ("2".equals(recycleOrderBean.getStatus())) {
                    getStoreInfo();
                    getExpressList();
                    ll_submit.setVisibility(View.VISIBLE);
                } else {
                    getSetUp();
                }
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.btn_address:
            case R.id.btn_cancel:
                // btn_address and btn_cancel share one path. Status 2 gives type 1, status 10
                // gives type 3, and everything else (status 5, for example) keeps type 2.
                int type = 2;
                if ("2".equals(recycleOrderBean.getStatus())) {
                    type = 1;
                } else if ("10".equals(recycleOrderBean.getStatus())) {
                    type = 3;
                }
                // Request code 1. onActivityResult does not check it, because this is the only
                // activity started for a result here.
                startActivityForResult(new Intent(this, CancelRecycleOrderActivity.class).putExtra("type", type).putExtra("recycleOrderBean", recycleOrderBean), 1);
                break;
            case R.id.btn_relaunch:
                // Starts the recycle form with sellType 1 and the current order, then closes this
                // screen so that going back does not return to it.
                startActivity(new Intent(this, PlatformRecycleActivity.class).putExtra("sellType", 1).putExtra("recycleOrderBean", recycleOrderBean));
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK, whatever the request code, is passed on to this screen's opener and
        // closes this screen. Other result codes leave it open.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void initImmersionBar() {
        // The base setup runs first, and the settings below then apply white status and navigation
        // bars with dark icons and text.
        super.initImmersionBar();
        //设置共同沉浸式样式
        ImmersionBar.with(this).statusBarColor(R.color.white).navigationBarColor(R.color.white)
                .statusBarDarkFont(true).navigationBarDarkIcon(true).init();
    }

    @Override
    protected int getLayoutId() {
        // The layout whose view ids the @BindView fields above refer to.
        return R.layout.activity_recycle_order_detail;
    }
}
