/*
 * Shows one order's details, fetched by the id in the launching intent, and offers the actions
 * that the order's status allows. init reads "orderId" and calls orderDetail, which parses the
 * response into orderBean and storeBean and then runs initInfo, initTimeInfo and initOtherInfo to
 * fill the views. Cancel, address and agree buttons open other activities for a result, and any
 * RESULT_OK coming back closes this screen with RESULT_OK too. The send flow is two steps:
 * btn_send loads the store and carrier list into the hidden panel, and btn_submit checks the
 * inputs and posts them through agreeOrder.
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
import com.calvonor.customer.activity.mine.KefuActivity;
import com.calvonor.customer.base.BaseActivity;
import com.calvonor.customer.bean.ConserveOrderBean;
import com.calvonor.customer.bean.ExpressDataBean;
import com.calvonor.customer.bean.ExpressListBean;
import com.calvonor.customer.bean.OrderExpressBean;
import com.calvonor.customer.bean.OrderExpressDetailBean;
import com.calvonor.customer.bean.RecycleStoreBean;
import com.calvonor.customer.bean.StoreAddressBean;
import com.calvonor.customer.config.ApiConfig;
import com.calvonor.customer.http.OnSuccessAndFaultListener;
import com.calvonor.customer.http.OnSuccessAndFaultSub;
import com.calvonor.customer.subscribe.ConserveOrderSubscribe;
import com.calvonor.customer.subscribe.SellSubscribe;
import com.calvonor.customer.ui.ClearEditText;
import com.calvonor.customer.utils.BaseSpinner;
import com.calvonor.customer.utils.DataConversionUtil;
import com.calvonor.customer.utils.InputFilterMinMax;
import com.calvonor.customer.utils.NavUtil;
import com.calvonor.customer.utils.UIUtils;

import java.util.List;

import org.json.JSONObject;

public class ConserveOrderDetailActivity extends BaseActivity {

    /**
     * Taken from the "orderId" extra in init; it is the only input orderDetail needs.
     */
    String orderId;
    /**
     * Stays null until orderDetail's success callback parses "details"; initInfo and the click
     * handlers read it after that.
     */
    ConserveOrderBean orderBean;
    /**
     * Parsed from the same detail response as orderBean; img_daohang reads its coordinates and
     * initOtherInfo its pickup fields.
     */
    StoreAddressBean storeBean;

    TextView tv_status;
    TextView tv_pinlei;
    TextView tv_leixing;
    TextView tv_pinpai;
    TextView tv_fwxm;
    LinearLayout ll_image;
    TextView tv_order_id;
    TextView tv_create_time;
    TextView tv_yjsj;
    LinearLayout ll_yjsj;
    TextView tv_cjsj;
    LinearLayout ll_cjsj;
    TextView tv_fksj;
    LinearLayout ll_fksj;
    TextView tv_fkfs;
    LinearLayout ll_fkfs;
    TextView tv_yhsj;
    LinearLayout ll_yhsj;
    TextView tv_shsj;
    LinearLayout ll_shsj;
    TextView tv_qxsj;
    LinearLayout ll_qxsj;
    TextView tv_cancel_reason;
    LinearLayout ll_qxxx;
    TextView tv_spje;
    LinearLayout ll_spje;
    TextView tv_sfje;
    LinearLayout ll_sfje;
    TextView tv_wlzt;
    TextView tv_wlsj;
    LinearLayout ll_ckwl;
    TextView tv_name;
    TextView tv_address;
    LinearLayout ll_hjdz;
    LinearLayout ll_hjfs;
    TextView tv_hjwlzt;
    TextView tv_hjwlsj;
    LinearLayout ll_hjwl;
    LinearLayout ll_bottom;
    Button btn_cancel;
    Button btn_agree;
    Button btn_insure;
    Button btn_send;
    Button btn_adress;
    LinearLayout ll_submit;
    ImageView iv_close;
    ClearEditText et_code;
    Spinner sp_express;
    /**
     * Created only when getExpressList succeeds; agreeOrder treats null as "no carrier chosen
     * yet".
     */
    BaseSpinner bs;
    TextView tv_store_name;
    TextView tv_store_address;
    Button btn_submit;
    TextView tv_mdzt_name;
    TextView tv_mdzt_address;
    RelativeLayout ll_mdzt;
    ImageView iv_ztm;
    LinearLayout ll_ztm;

    @Override
    public void onClick(View view) {
        // Each case needs orderBean, except back, customer service, close and submit, so most
        // actions only make sense once the detail response has arrived.
        switch (view.getId()) {
            case R.id.img_copy:
                if (orderBean != null) {
                    copyToClipboard(orderBean.getOrderId());
                }
                break;
            case R.id.ll_ckwl:
                // Opens tracking for the outgoing shipment, passing its carrier name and the
                // express JSON parsed into OrderExpressBean.
                startActivity(new Intent(ConserveOrderDetailActivity.this, SellExpressActivity.class).putExtra("sendKdName", orderBean.getSendKdName()).putExtra("OrderExpressBean", new Gson().fromJson(orderBean.getExpress(), OrderExpressBean.class)));
                break;
            case R.id.ll_hjwl:
                // Same screen as ll_ckwl, but for the return shipment's carrier and tracking JSON.
                startActivity(new Intent(ConserveOrderDetailActivity.this, SellExpressActivity.class).putExtra("sendKdName", orderBean.getSendBackKdName()).putExtra("OrderExpressBean", new Gson().fromJson(orderBean.getBackExpress(), OrderExpressBean.class)));
                break;
            case R.id.btn_cancel:
            case R.id.btn_adress:
                // Both buttons share this path and differ only in the type sent: status "1" or "2"
                // gives 1, "12" gives 3, and any other status keeps 2. For example, btn_adress on
                // a status "12" order sends type 3.
                int type = 2;
                if ("1".equals(orderBean.getStatus()) || "2".equals(orderBean.getStatus())) {
                    type = 1;
                } else if ("12".equals(orderBean.getStatus())) {
                    type = 3;
                }
                // Request code 1; onActivityResult does not check the code, only the result.
                startActivityForResult(new Intent(ConserveOrderDetailActivity.this, CancelConserveOrderActivity.class).putExtra("type", type).putExtra("conserveOrderBean", orderBean), 1);
                break;
            case R.id.btn_agree:
                // Request code 2; here "type" is passed as the String "1", not as an int like the
                // cancel path.
                startActivityForResult(new Intent(ConserveOrderDetailActivity.this, SellConfirmOrderActivity.class).putExtra("orderBean", orderBean).putExtra("type", "1"), 2);
                break;
            case R.id.btn_insure:
                receiptOrder();
                break;
            case R.id.btn_send:
                // Both requests run at once and the panel appears right away, so its store text
                // and spinner fill in whenever each response arrives.
                getStoreInfo();
                getExpressList();
                ll_submit.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_close:
                ll_submit.setVisibility(View.GONE);
                break;
            case R.id.img_daohang:
                // Double.parseDouble throws if the coordinate string is null or not a number, so
                // storeBean must be loaded with numeric coordinates.
                Double lat = Double.parseDouble(storeBean.getLatitude());
                Double lon = Double.parseDouble(storeBean.getLongitude());
                NavUtil.toNav(ConserveOrderDetailActivity.this, lat, lon);
                break;
            case R.id.btn_submit:
                agreeOrder();
                break;
            case R.id.ll_image:
                // Passes the whole comma-separated icon string, not one split path.
                viewBigImage(orderBean.getGoodIcon());
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_customer:
                startActivity(new Intent(ConserveOrderDetailActivity.this, KefuActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any child returning RESULT_OK, whatever its request code, makes this screen report
        // RESULT_OK and close.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_conserve_order_detail;
    }

    @Override
    protected void init() {
        // The detail request is asynchronous, so nothing that depends on orderBean can run here
        // after it.
        orderId = getIntent().getStringExtra("orderId");
        orderDetail();
        InputFilterMinMax.setEdNoChinaese(et_code);
    }

    private void initInfo() {
        // Runs only from the orderDetail success callback, after orderBean and storeBean are set.
        tv_status.setText(DataConversionUtil.conserveOrderStatus(orderBean.getStatus()));

        tv_pinlei.setText(orderBean.getClassName());

        tv_leixing.setText(orderBean.getCateoryName());

        tv_pinpai.setText(orderBean.getBrandName());

        tv_fwxm.setText(orderBean.getServiceName());

        // Images skip the memory cache and store only the decoded resource on disk; a failed load
        // shows the wxx placeholder.
        RequestOptions options = new RequestOptions().error(R.mipmap.wxx).fitCenter().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        // An empty icon string means no images. Otherwise each comma-separated path is appended to
        // BASE_URL_IMG, so "a.jpg,b.jpg" gives two inflated item views. removeAllViews stops
        // duplicates if this runs again.
        if (!"".equals(orderBean.getGoodIcon())) {
            ll_image.removeAllViews();
            for (String s :orderBean.getGoodIcon().split(",")){
                View view = LayoutInflater.from(this).inflate(R.layout.item_recycle_detail_image,null);
                ImageView image = view.findViewById(R.id.image);
                Glide.with(this).load(ApiConfig.BASE_URL_IMG + s).apply(options).into(image);
                ll_image.addView(view);

            }
        }
        initTimeInfo();
        initOtherInfo();

        // Sets buttons only to VISIBLE and never hides them, so the layout's defaults decide what
        // other statuses show. Status 1 shows cancel; 2 shows cancel and send; 12 shows the
        // address button; 13 and 8 show insure; 6 shows cancel and agree; any other status leaves
        // the bottom bar as laid out.
        if ("1".equals(orderBean.getStatus())) {
            ll_bottom.setVisibility(View.VISIBLE);
            btn_cancel.setVisibility(View.VISIBLE);
        } else if ("2".equals(orderBean.getStatus())) {
            ll_bottom.setVisibility(View.VISIBLE);
            btn_cancel.setVisibility(View.VISIBLE);
            btn_send.setVisibility(View.VISIBLE);
        } else if ("12".equals(orderBean.getStatus())){
            ll_bottom.setVisibility(View.VISIBLE);
            btn_adress.setVisibility(View.VISIBLE);
        } else if("13".equals(orderBean.getStatus())) {
            ll_bottom.setVisibility(View.VISIBLE);
            btn_insure.setVisibility(View.VISIBLE);
        } else if ("6".equals(orderBean.getStatus())) {
            ll_bottom.setVisibility(View.VISIBLE);
            btn_cancel.setVisibility(View.VISIBLE);
            btn_agree.setVisibility(View.VISIBLE);
        } else if ("8".equals(orderBean.getStatus())){
            ll_bottom.setVisibility(View.VISIBLE);
            btn_insure.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each optional row appears only when its value is not the empty string. A null value also
     * fails the equals test, so it counts as present and its row is shown.
     */
    private void initTimeInfo(){
        tv_order_id.setText(orderBean.getOrderId());

        tv_create_time.setText(orderBean.getCreatedTime());

        if (!"".equals(orderBean.getSendTime())) {
            ll_yjsj.setVisibility(View.VISIBLE);
            tv_yjsj.setText(orderBean.getSendTime());
        }

        if (!"".equals(orderBean.getOfferTime())) {
            ll_cjsj.setVisibility(View.VISIBLE);
            tv_cjsj.setText(orderBean.getOfferTime());
        }

        if (!"".equals(orderBean.getPayTime())) {
            ll_fksj.setVisibility(View.VISIBLE);
            tv_fksj.setText(orderBean.getPayTime());
        }

        if (!"".equals(orderBean.getPayway())){
            ll_fkfs.setVisibility(View.VISIBLE);
            // Pay way arrives as a code and is turned into display text by DataConversionUtil.
            tv_fkfs.setText(DataConversionUtil.payWay(orderBean.getPayway()));
        }


        if (!"".equals(orderBean.getAppraiseTime())) {
            ll_yhsj.setVisibility(View.VISIBLE);
            tv_yhsj.setText(orderBean.getAppraiseTime());
        }


        if (!"".equals(orderBean.getUserConfirmTime())) {
            ll_shsj.setVisibility(View.VISIBLE);
            tv_shsj.setText(orderBean.getUserConfirmTime());
        }

        if (!"".equals(orderBean.getCancelTime())) {
            ll_qxsj.setVisibility(View.VISIBLE);
            tv_qxsj.setText(orderBean.getCancelTime());
        }
    }

    private void initOtherInfo() {
        // Outgoing tracking appears only for status "3". The newest trace is taken as the last
        // list element, so with three traces index 2 is shown.
        if ("3".equals(orderBean.getStatus())) {
            ll_ckwl.setVisibility(View.VISIBLE);
            List<OrderExpressDetailBean> beanList = new Gson().fromJson(orderBean.getExpress(), OrderExpressBean.class).getTraces();
            if (beanList.size() > 0) {
                tv_wlzt.setText(beanList.get(beanList.size() - 1).getAcceptStation());
                tv_wlsj.setText(beanList.get(beanList.size() - 1).getAcceptTime());
            } else {
                tv_wlzt.setText("");
                tv_wlsj.setText("");
            }
        }

        if (!"".equals(orderBean.getSendBackAddress())) {
            ll_hjdz.setVisibility(View.VISIBLE);
            // Joins name and phone with a single space in one line; the address goes in its own
            // view.
            tv_name.setText(orderBean.getSendBackCustomerName() + " " + orderBean.getSendBackCustomerPhone());
            tv_address.setText(orderBean.getSendBackAddress());
        }

        // Unlike outgoing tracking, return tracking appears for any status once return express
        // JSON is present.
        if (!"".equals(orderBean.getBackExpress())) {
            ll_hjwl.setVisibility(View.VISIBLE);
            List<OrderExpressDetailBean> beanList = new Gson().fromJson(orderBean.getBackExpress(), OrderExpressBean.class).getTraces();
            if (beanList.size() > 0) {
                tv_hjwlzt.setText(beanList.get(beanList.size() - 1).getAcceptStation());
                tv_hjwlsj.setText(beanList.get(beanList.size() - 1).getAcceptTime());
            } else {
                tv_hjwlzt.setText("");
                tv_hjwlsj.setText("");
            }
        }
        if (!"".equals(orderBean.getCancelReason())) {
            ll_qxxx.setVisibility(View.VISIBLE);
            tv_cancel_reason.setText(orderBean.getCancelReason());
        }

        // Both prices are shown as sent by the server with the currency sign prefixed, so "120.00"
        // displays as ￥120.00.
        if (!"".equals(orderBean.getFinalPrice())) {
            ll_spje.setVisibility(View.VISIBLE);
            tv_spje.setText("￥" + orderBean.getFinalPrice());
        }

        if (!"".equals(orderBean.getActualPrice())) {
            ll_sfje.setVisibility(View.VISIBLE);
            tv_sfje.setText("￥" + orderBean.getActualPrice());
        }

        // The pickup store and code image appear only for status "8" with send way "0". The store
        // block also needs storeBean, which orderDetail parses before initInfo runs.
        if ("8".equals(orderBean.getStatus()) && "0".equals(orderBean.getSendWay())) {

            if ("0".equals(orderBean.getSendWay()) && storeBean != null) {
                ll_mdzt.setVisibility(View.VISIBLE);
                tv_mdzt_name.setText(storeBean.getStoreName() + " " + storeBean.getStorePhone());
                tv_mdzt_address.setText(storeBean.getAddress());
            }

            // The mention code is an image path loaded from the image base URL, not text.
            if (!"".equals(orderBean.getMentionCode())) {
                ll_ztm.setVisibility(View.VISIBLE);
                Glide.with(ConserveOrderDetailActivity.this).load(ApiConfig.BASE_URL_IMG + orderBean.getMentionCode()).into(iv_ztm);
            }
        }


    }

    private void orderDetail() {
        // The false flag and this activity are passed to OnSuccessAndFaultSub along with the
        // listener; a failed request only shows a toast.
        ConserveOrderSubscribe.orderDetail(ApiConfig.getMaintainOrderDetail, orderId, new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    JSONObject details = object.getJSONObject("details");
                    orderBean = new Gson().fromJson(details.toString(), ConserveOrderBean.class);
                    // Parsing "storeAddress" before initInfo lets initOtherInfo use storeBean. A
                    // missing key throws here, is caught below, and leaves every view unfilled.
                    storeBean = new Gson().fromJson(object.getJSONObject("storeAddress").toString(), StoreAddressBean.class);
                    initInfo();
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
     * Fills parallel key and value arrays with a placeholder at index 0 whose value is empty, then
     * one entry per carrier. Two carriers give arrays of length 3.
     */
    private void initSendInfo(List<ExpressDataBean> list) {
        bs = new BaseSpinner(this);
        String[] keys = new String[list.size() + 1];
        String[] values = new String[list.size() + 1];
        keys[0] = "请选择快递公司";
        values[0] = "";
        for (int i = 0; i < list.size(); i++) {
            keys[i + 1] = list.get(i).getLabel();
            values[i + 1] = list.get(i).getValue();
        }

        bs.initSprinnerByKey(sp_express, keys, values, "");
    }

    /**
     * Fills the store name, phone and address in the send panel from a RecycleStoreBean parsed
     * from the whole response body.
     */
    private void getStoreInfo() {
        SellSubscribe.getStoreInfo(ApiConfig.getStoreInfo, new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                RecycleStoreBean bean = new Gson().fromJson(result, RecycleStoreBean.class);
                tv_store_name.setText(bean.getStoreName() + "  " + bean.getStorePhone());
                tv_store_address.setText(bean.getStoreAddress());
            }

            @Override
            public void onFault(String errorMsg) {
                UIUtils.shortToast(errorMsg);
            }
        }, this));
    }

    private void getExpressList() {
        SellSubscribe.getExpressList(ApiConfig.getExpressList, new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                // The carrier list sits under the express field of the response, and initSendInfo
                // rebuilds bs from it on each success.
                ExpressListBean bean = new Gson().fromJson(result, ExpressListBean.class);
                initSendInfo(bean.getExpress());
            }

            @Override
            public void onFault(String errorMsg) {
                UIUtils.shortToast(errorMsg);
            }
        }, this));
    }

    private void agreeOrder() {
        // bs is null until the carrier list loads; an empty spinner key is treated as no carrier
        // selected.
        if (bs == null || "".equals(bs.getSpinnerKey(sp_express))) {
            UIUtils.shortToast("请选择快递公司");
            return;
        }
        // The tracking number is required; getTextStr's result is checked for emptiness before the
        // request.
        if ("".equals(getTextStr(et_code))) {
            UIUtils.shortToast("请输入快递单号");
            return;
        }
        // Sends the order id, the trimmed tracking number, and both the key and value of the
        // chosen carrier.
        ConserveOrderSubscribe.agreeOrder(ApiConfig.agreeMaintainOrder, orderBean.getOrderId(), et_code.getText().toString().trim(), bs.getSpinnerKey(sp_express), bs.getSpinnerValue(sp_express), new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                // Closes without setResult, so the caller gets no RESULT_OK from this path, unlike
                // the paths through onActivityResult.
                finish();
            }

            @Override
            public void onFault(String errorMsg) {
                UIUtils.shortToast(errorMsg);
            }
        }, this));
    }

    /**
     * Posts only the order id; on success the screen closes, and on failure it stays open with a
     * toast.
     */
    private void receiptOrder(){
        ConserveOrderSubscribe.receiptOrder(ApiConfig.receiptMaintainOrder, orderBean.getOrderId(), new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                finish();
            }

            @Override
            public void onFault(String errorMsg) {
                UIUtils.shortToast(errorMsg);
            }
        }, this));
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Sets white status and navigation bars with dark icons so they stay readable on the white
        // background.
        ImmersionBar.with(this).statusBarColor(R.color.white).navigationBarColor(R.color.white).statusBarDarkFont(true)
                .navigationBarDarkIcon(true).init();
    }
}
