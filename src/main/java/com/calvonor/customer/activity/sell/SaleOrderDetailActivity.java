/*
 * Shows one platform-recycling sale order and the actions its status allows. init reads orderId
 * from the launching intent and requests the order detail; when it arrives, Gson replaces
 * orderBean and initInfo fills the price, images, time rows, courier tracking and status-specific
 * bottom buttons. Button clicks either open other screens or call server endpoints. Agreeing in
 * status "2" first loads the store info and courier list into the submit panel, and btn_submit
 * then sends the tracking number. Every successful action, and a RESULT_OK from the cancel screen,
 * sets RESULT_OK on this activity and finishes it.
 */
package com.calvonor.customer.activity.sell;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.calvonor.customer.bean.RecycleStoreBean;
import com.calvonor.customer.bean.SaleOrderBean;
import com.calvonor.customer.config.ApiConfig;
import com.calvonor.customer.config.AppConfig;
import com.calvonor.customer.http.OnSuccessAndFaultListener;
import com.calvonor.customer.http.OnSuccessAndFaultSub;
import com.calvonor.customer.subscribe.AccountSubscribe;
import com.calvonor.customer.subscribe.SaleOrderSubscribe;
import com.calvonor.customer.subscribe.SellSubscribe;
import com.calvonor.customer.ui.ClearEditText;
import com.calvonor.customer.utils.BaseSpinner;
import com.calvonor.customer.utils.DataConversionUtil;
import com.calvonor.customer.utils.DateTimeHelper;
import com.calvonor.customer.utils.InputFilterMinMax;
import com.calvonor.customer.utils.UIUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 平台回收订单详情
 */
public class SaleOrderDetailActivity extends BaseActivity {

    /**
     * ButterKnife injects these views after the layout is inflated. initInfo, initTimeInfo and
     * initOtherInfo only ever make ll_ rows and buttons VISIBLE; they never hide them.
     */
    @BindView(R.id.tv_order_id)
    TextView tv_order_id;
    @BindView(R.id.tv_create_time)
    TextView tv_create_time;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_price_type)
    TextView tv_price_type;
    @BindView(R.id.tv_pinlei)
    TextView tv_pinlei;
    @BindView(R.id.tv_pinpai)
    TextView tv_pinpai;
    @BindView(R.id.tv_qwjg)
    TextView tv_qwjg;
    @BindView(R.id.ll_image)
    LinearLayout ll_image;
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
    @BindView(R.id.ll_hjdz)
    LinearLayout ll_hjdz;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.ll_shjd)
    LinearLayout ll_shjd;
    @BindView(R.id.tv_shzt)
    TextView tv_shzt;
    @BindView(R.id.tv_shsj)
    TextView tv_shsj;
    @BindView(R.id.tv_store_name)
    TextView tv_store_name;
    @BindView(R.id.tv_store_address)
    TextView tv_store_address;
    @BindView(R.id.ll_ckwl)
    LinearLayout ll_ckwl;
    @BindView(R.id.tv_wlzt)
    TextView tv_wlzt;
    @BindView(R.id.tv_wlsj)
    TextView tv_wlsj;
    @BindView(R.id.ll_hjwl)
    LinearLayout ll_hjwl;
    @BindView(R.id.tv_hjwlzt)
    TextView tv_hjwlzt;
    @BindView(R.id.tv_hjwlsj)
    TextView tv_hjwlsj;
    @BindView(R.id.ll_qxxx)
    LinearLayout ll_qxxx;
    @BindView(R.id.tv_cancel_reason)
    TextView tv_cancel_reason;
    @BindView(R.id.ll_hssj)
    LinearLayout ll_hssj;
    @BindView(R.id.tv_hssj)
    TextView tv_hssj;
    @BindView(R.id.ll_jjsj)
    LinearLayout ll_jjsj;
    @BindView(R.id.tv_jjsj)
    TextView tv_jjsj;
    @BindView(R.id.ll_hjfs)
    LinearLayout ll_hjfs;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.btn_cancel)
    Button btn_cancel;
    @BindView(R.id.btn_agree)
    Button btn_agree;
    @BindView(R.id.btn_relaunch)
    Button btn_relaunch;
    @BindView(R.id.btn_certificate)
    Button btn_certificate;
    @BindView(R.id.btn_recycle)
    Button btn_recycle;
    @BindView(R.id.btn_address)
    Button btn_address;
    @BindView(R.id.btn_insure)
    Button btn_insure;

    /**
     * This panel holds the courier spinner and tracking-number field. It is shown by btn_agree in
     * status "2" and hidden by iv_close.
     */
    @BindView(R.id.ll_submit)
    LinearLayout ll_submit;
    @BindView(R.id.sp_express)
    Spinner sp_express;
    @BindView(R.id.et_code)
    ClearEditText et_code;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.iv_close)
    ImageView iv_close;

    /**
     * Overwritten in init by the "orderId" intent extra and sent with every order request from
     * this screen.
     */
    String orderId = "";
    /**
     * Starts as an empty bean and is replaced when the detail response arrives, so a click before
     * then reads the empty bean's fields.
     */
    SaleOrderBean orderBean = new SaleOrderBean();
    /**
     * Stays null until getExpressList succeeds; agreeOrder checks for null before it reads a
     * selection.
     */
    BaseSpinner bs;  //列表下拉框控件

    @Override
    protected void init() {
        orderId = getIntent().getStringExtra("orderId");
        // The request is asynchronous, so the views stay unfilled until onSuccess calls initInfo.
        orderDetail();  //订单详情
        InputFilterMinMax.setEdNoChinaese(et_code);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_sale_order_detail;
    }

    /**
     * 更新数据
     */
    private void initInfo() {
        tv_status.setText(DataConversionUtil.saleOrderStatus(orderBean.getStatus()));
        // The price source is chosen in order: final price, then the low-high range, then the
        // expected price. For example, an empty final price with lowest "100" and highest "200"
        // shows "￥100-200 (平台估价)". Each check compares only against the empty string.
        if(!"".equals(orderBean.getFinalPrice())){
            tv_price.setText("￥"+orderBean.getFinalPrice());
            tv_price_type.setText("(平台出价)");
        }else if(!"".equals(orderBean.getLowestPrice()) && !"".equals(orderBean.getHighestPrice())){
            tv_price.setText("￥"+orderBean.getLowestPrice()+"-"+orderBean.getHighestPrice());
            tv_price_type.setText("(平台估价)");
        }else{
            tv_price.setText("￥"+orderBean.getExpectedPrice());
            tv_price_type.setText("(期望价格)");
        }
        tv_pinlei.setText(orderBean.getCateoryName());
        tv_pinpai.setText(orderBean.getBrandName());
        tv_qwjg.setText("￥"+orderBean.getExpectedPrice());

        // On a load error the wxx placeholder is shown. The memory cache is skipped, and only the
        // transformed resource is kept on disk.
        RequestOptions requestOptions = new RequestOptions()
                .error(R.mipmap.wxx)
                .fitCenter()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        // goodIcon is a comma-separated list of relative paths, each prefixed with
        // ApiConfig.BASE_URL_IMG. For example, "a.jpg,b.jpg" adds two image views. The views are
        // appended to ll_image, not replacing what is already there.
        if(!"".equals(orderBean.getGoodIcon())){ //图片
            String[] goodIcons = orderBean.getGoodIcon().split(",");
            for (String item: goodIcons){
                View view = LayoutInflater.from(SaleOrderDetailActivity.this).inflate(R.layout.item_recycle_detail_image,null);
                ImageView iv = view.findViewById(R.id.image);
                Glide.with(SaleOrderDetailActivity.this).load(ApiConfig.BASE_URL_IMG+item).apply(requestOptions).into(iv);
                ll_image.addView(view);
            }
        }
        initTimeInfo();
        initOtherInfo();
        // Exactly one status branch runs, and it decides which bottom buttons appear. The ll_hjfs
        // row is shown only for statuses "10", "6" and "5". The btn_cancel and btn_agree pair
        // appears for "2" and "5", and onClick uses the same status to choose the cancel type.
        if("11".equals(orderBean.getStatus()) || "12".equals(orderBean.getStatus())){
            ll_bottom.setVisibility(View.VISIBLE);
            btn_relaunch.setVisibility(View.VISIBLE);
        }else if("2".equals(orderBean.getStatus())){
            ll_bottom.setVisibility(View.VISIBLE);
            btn_cancel.setVisibility(View.VISIBLE);
            btn_agree.setVisibility(View.VISIBLE);
        }else if("10".equals(orderBean.getStatus())){
            ll_hjfs.setVisibility(View.VISIBLE);
            ll_bottom.setVisibility(View.VISIBLE);
            btn_address.setVisibility(View.VISIBLE);
        }else if("6".equals(orderBean.getStatus())){
            ll_hjfs.setVisibility(View.VISIBLE);
            ll_bottom.setVisibility(View.VISIBLE);
            btn_insure.setVisibility(View.VISIBLE);
        }else if("5".equals(orderBean.getStatus())){
            ll_hjfs.setVisibility(View.VISIBLE);
            ll_bottom.setVisibility(View.VISIBLE);
            btn_cancel.setVisibility(View.VISIBLE);
            btn_agree.setVisibility(View.VISIBLE);
        }else if("8".equals(orderBean.getStatus())){
            ll_bottom.setVisibility(View.VISIBLE);
            btn_certificate.setVisibility(View.VISIBLE);
        }else if("7".equals(orderBean.getStatus())){
            ll_bottom.setVisibility(View.VISIBLE);
            btn_recycle.setVisibility(View.VISIBLE);
            //超30天可以取消订单
            int spaceDate = Integer.parseInt(DateTimeHelper.getTimeDifferenceDate(orderBean.getAgreeTime(),orderBean.getCurrentTime()));
            if(spaceDate >= 30){
                btn_cancel.setText("取消订单");
                btn_cancel.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Each time row is tested on its own (the ifs are not else-chained), so every non-empty
     * timestamp gets its row, in any combination.
     */
    private void initTimeInfo(){
        tv_order_id.setText(orderBean.getOrderId());
        tv_create_time.setText(orderBean.getCreatedTime());
        if(!"".equals(orderBean.getOfferTime())){
            ll_gjsj.setVisibility(View.VISIBLE);
            tv_gjsj.setText(orderBean.getOfferTime());
        } if(!"".equals(orderBean.getCancelTime())){
            ll_qxsj.setVisibility(View.VISIBLE);
            tv_qxsj.setText(orderBean.getCancelTime());
        } if(!"".equals(orderBean.getSendTime())){
            ll_jcsj.setVisibility(View.VISIBLE);
            tv_jcsj.setText(orderBean.getSendTime());
        }if(!"".equals(orderBean.getAppraiseTime())){
            ll_cjsj.setVisibility(View.VISIBLE);
            tv_cjsj.setText(orderBean.getAppraiseTime());
        }if(!"".equals(orderBean.getAgreeTime())){
            ll_tysj.setVisibility(View.VISIBLE);
            tv_tysj.setText(orderBean.getAgreeTime());
        }if(!"".equals(orderBean.getPayTime())){
            ll_fksj.setVisibility(View.VISIBLE);
            tv_fksj.setText(orderBean.getPayTime());
        } if(!"".equals(orderBean.getRecoveryTime())){
            ll_hssj.setVisibility(View.VISIBLE);
            tv_hssj.setText(orderBean.getRecoveryTime());
        }if(!"".equals(orderBean.getRefuseTime())){
            ll_jjsj.setVisibility(View.VISIBLE);
            tv_jjsj.setText(orderBean.getRefuseTime());
        }
    }

    private void initOtherInfo(){
        // Only status "3" shows the outgoing shipment. The last trace is treated as the latest, so
        // with 3 traces, index 2 fills the status and time. An empty trace list blanks both
        // fields.
        if("3".equals(orderBean.getStatus())){
            ll_ckwl.setVisibility(View.VISIBLE);
            OrderExpressBean have = new Gson().fromJson(orderBean.getExpress(), OrderExpressBean.class);
            List<OrderExpressDetailBean> traces = have.getTraces();
            if(traces.size()>0){
                tv_wlzt.setText(traces.get(traces.size()-1).getAcceptStation());
                tv_wlsj.setText(traces.get(traces.size()-1).getAcceptTime());
            }else{
                tv_wlzt.setText("");
                tv_wlsj.setText("");
            }
        }
        // A non-empty send-back address shows the return row, with the name and phone joined by
        // two spaces.
        if(!"".equals(orderBean.getSendBackAddress())){  //快递回寄
            ll_hjdz.setVisibility(View.VISIBLE);
            tv_name.setText(orderBean.getSendBackCustomerName() + "  " + orderBean.getSendBackCustomerPhone());
            tv_address.setText(orderBean.getSendBackAddress());
        }if(!"".equals(orderBean.getBackExpress())){  //快递回寄
            ll_hjwl.setVisibility(View.VISIBLE);
            OrderExpressBean have = new Gson().fromJson(orderBean.getBackExpress(), OrderExpressBean.class);
            List<OrderExpressDetailBean> traces = have.getTraces();
            if(traces.size()>0){
                tv_hjwlzt.setText(traces.get(traces.size()-1).getAcceptStation());
                tv_hjwlsj.setText(traces.get(traces.size()-1).getAcceptTime());
            }else{
                tv_hjwlzt.setText("");
                tv_hjwlsj.setText("");
            }
        }if(!"".equals(orderBean.getCancelReason())){  //取消原因
            ll_qxxx.setVisibility(View.VISIBLE);
            tv_cancel_reason.setText(orderBean.getCancelReason());
        }
    }

    /**
     * 订单详情
     */
    private void orderDetail(){
        SaleOrderSubscribe.orderDetail(ApiConfig.saleOrderDetail, orderId,
                new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
                    @Override
                    public void onSuccess(String result) {
                        // Replaces the whole bean before rendering, so initInfo and every later
                        // click see the server's values.
                        orderBean = new Gson().fromJson(result, SaleOrderBean.class);
                        initInfo();
                    }

                    @Override
                    public void onFault(String errorMsg) {
                        // On failure, only a toast is shown and orderBean stays empty.
                        UIUtils.shortToast(errorMsg);
                    }
                }, this));
    }

    /**
     * 寄回信息
     */
    private void initSendInfo(List<ExpressDataBean> express){
        // Builds parallel name/value arrays with one extra slot for the prompt at index 0, whose
        // value is empty. For example, 2 couriers give arrays of length 3. agreeOrder refuses to
        // submit while getSpinnerKey returns an empty string.
        bs = new BaseSpinner(this);
        String[] kdListName = new String[express.size()+1];
        String[] kdListValue = new String[express.size()+1];
        kdListName[0] = "请选择快递公司";
        kdListValue[0] = "";
        for (int i = 0; i < express.size(); i++) {
            kdListName[i+1] = express.get(i).getLabel();
            kdListValue[i+1] = express.get(i).getValue();
        }
        bs.initSprinnerByKey(sp_express,kdListName,kdListValue,"");
    }



    /*******************************   接口   ****************************************************/

    /**
     * 获取平台信息
     */
    private void getStoreInfo(){
        // Fills the store name with phone and the store address. It is requested together with the
        // courier list when agreeing in status "2".
        SellSubscribe.getStoreInfo(ApiConfig.getStoreInfo,
                new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
                    @Override
                    public void onSuccess(String result) {
                        RecycleStoreBean have = new Gson().fromJson(result, RecycleStoreBean.class);
                        tv_store_name.setText(have.getStoreName()+"  "+have.getStorePhone());
                        tv_store_address.setText(have.getStoreAddress());
                    }

                    @Override
                    public void onFault(String errorMsg) {
                        UIUtils.shortToast(errorMsg);
                    }
                }, this));
    }

    /**
     * 获取快递列表
     */
    private void getExpressList(){
        SellSubscribe.getExpressList(ApiConfig.getExpressList,
                new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
                    @Override
                    public void onSuccess(String result) {
                        ExpressListBean have = new Gson().fromJson(result, ExpressListBean.class);
                        // The spinner and bs exist only after this succeeds, so a submit before
                        // then is stopped by agreeOrder's null check.
                        initSendInfo(have.getExpress());
                    }

                    @Override
                    public void onFault(String errorMsg) {
                        UIUtils.shortToast(errorMsg);
                    }
                }, this));
    }

    /**
     * 卖家同意订单
     */
    private void agreeOrder(){
        // Validation runs in order: courier first, then tracking number. Either failure shows a
        // toast and sends nothing.
        if(bs == null || "".equals(bs.getSpinnerKey(sp_express))){
            UIUtils.shortToast("请选择快递公司");
            return;
        }
        if("".equals(getTextStr(et_code))){
            UIUtils.shortToast("请输入快递单号");
            return;
        }
        // Sends the trimmed-or-raw text from getTextStr together with both the spinner key and its
        // value for the chosen courier.
        SaleOrderSubscribe.agreeSaleOrder(ApiConfig.agreeSaleOrder, orderId, getTextStr(et_code),
                bs.getSpinnerKey(sp_express), bs.getSpinnerValue(sp_express),
                new OnSuccessAndFaultSub(true, new OnSuccessAndFaultListener() {
                    @Override
                    public void onSuccess(String result) {
                        // Reports success to the launching activity and closes, because the
                        // order's status has changed.
                        setResult(Activity.RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onFault(String errorMsg) {
                        UIUtils.shortToast(errorMsg);
                    }
                }, this));
    }

    /**
     * 预估卖家确认订单
     */
    private void recycleOrderUserConfirm(){
        // Reached from btn_insure, which initInfo shows only for status "6".
        SaleOrderSubscribe.saleOrderUserConfirm(ApiConfig.saleOrderUserConfirm, orderId,
                new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
                    @Override
                    public void onSuccess(String result) {
                        setResult(Activity.RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onFault(String errorMsg) {
                        UIUtils.shortToast(errorMsg);
                    }
                }, this));
    }

    /**
     * 同意回收订单价格
     */
    private void agreeRrecycleOrderPrice(){
        // Called only from getSetUp, after the identity and bank-card checks pass.
        SaleOrderSubscribe.agreeSaleOrderPrice(ApiConfig.agreeSaleOrderPrice, orderId,
                new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
                    @Override
                    public void onSuccess(String result) {
                        setResult(Activity.RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onFault(String errorMsg) {
                        UIUtils.shortToast(errorMsg);
                    }
                }, this));
    }

    /**
     * 查看已打款回执
     */
    private void selectOrderPayIcon(){
        // Used when the bean carries no payIcon. The image path is read from the response's
        // "payIcon" key, and a parse error is only printed.
        SaleOrderSubscribe.selectOrderPayIcon(ApiConfig.selectSaleOrderPayIcon, orderId,
                new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject resObj = new JSONObject(result);
                            String payIcon = resObj.getString("payIcon");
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
     * 获取个人信息设置 看是否已实名 是否绑定收款账户
     */
    private void getSetUp(){
        // The price is agreed only after account checks. isAuth 0 or 2 opens verification, and 3
        // only shows a toast. Any other isAuth then checks isCard: 0 opens bank-card binding, and
        // anything else calls agreeRrecycleOrderPrice. For example, isAuth=1 and isCard=1 agrees
        // the price.
        AccountSubscribe.getSetUp(ApiConfig.getSetUp, new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject resObj = new JSONObject(result);
                    int isAuth = resObj.getInt("isAuth");
                    int isCard = resObj.getInt("isCard");
                    if(0 == isAuth || 2 == isAuth){
                        UIUtils.shortToast("请先完成实名认证");
                        startActivity(new Intent(SaleOrderDetailActivity.this, VerifiedActivity.class));
                    }else if(3 == isAuth){
                        UIUtils.shortToast("实名信息审核中");
                    }else {
                        if(isCard == 0){
                            UIUtils.shortToast("请先绑定收款银行卡");
                            startActivity(new Intent(SaleOrderDetailActivity.this, AddBankCardActivity.class));
                        }else {
                            agreeRrecycleOrderPrice();
                        }
                    }
                } catch (JSONException e) {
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
    @OnClick({R.id.img_copy, R.id.tv_back, R.id.ll_image, R.id.ll_ckwl, R.id.ll_hjwl, R.id.iv_close,
            R.id.btn_cancel, R.id.btn_agree, R.id.btn_relaunch, R.id.btn_certificate, R.id.btn_recycle,
            R.id.btn_address, R.id.btn_insure, R.id.btn_submit, R.id.tv_customer})
    public void onClick(View view) {
        // A single handler serves every bound id, and the switch picks the action by view id.
        switch (view.getId()) {
            case R.id.img_copy:  //复制订单号
                copyToClipboard(orderBean.getOrderId());
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.ll_ckwl:
                // Both tracking rows open the same screen with sendKdName, parsing the matching
                // express JSON again at click time.
                startActivity(new Intent(this, SellExpressActivity.class)
                        .putExtra("sendKdName",orderBean.getSendKdName())
                        .putExtra("OrderExpressBean",new Gson().fromJson(orderBean.getExpress(), OrderExpressBean.class)));
                break;
            case R.id.ll_hjwl:
                startActivity(new Intent(this, SellExpressActivity.class)
                        .putExtra("sendKdName",orderBean.getSendKdName())
                        .putExtra("OrderExpressBean",new Gson().fromJson(orderBean.getBackExpress(), OrderExpressBean.class)));
                break;
            case R.id.iv_close:
                ll_submit.setVisibility(View.GONE);
                break;
            case R.id.ll_image:
                // Passes the whole comma-separated icon string, not a single path, to
                // viewBigImage.
                viewBigImage(orderBean.getGoodIcon());
                break;
            case R.id.btn_cancel:
            case R.id.btn_address:
                // The cancel type defaults to 2, becomes 1 in status "2" and 3 in status "10". For
                // example, status "5" or "7" sends type 2. btn_address, which is shown only in
                // "10", always sends 3. Request code 1 lets onActivityResult handle the outcome.
                int type = 2;
                if("2".equals(orderBean.getStatus())){
                    type = 1;
                }else if("10".equals(orderBean.getStatus())){
                    type = 3;
                }
                startActivityForResult(new Intent(this, CancelSaleOrderActivity.class)
                        .putExtra("type",type)
                        .putExtra("orderBean",orderBean),1);
                break;
            case R.id.btn_agree: //同意订单
                // In status "2", agreeing needs courier details, so the two lookups run in
                // parallel while the panel opens. Otherwise (status "5" is the only other state
                // showing this button), agreeing goes through getSetUp.
                if("2".equals(orderBean.getStatus())){
                    getStoreInfo();
                    getExpressList();
                    ll_submit.setVisibility(View.VISIBLE);
                }else{
                    getSetUp();
                }
                break;
            case R.id.btn_relaunch:
                // Converts this sale order into a recycle bean to prefill a new submission with
                // sellType 2, then closes this screen.
                startActivity(new Intent(this, PlatformRecycleActivity.class)
                        .putExtra("sellType",2)
                        .putExtra("recycleOrderBean",DataConversionUtil.saleean2RecycleBean(orderBean)));
                finish();
                break;
            case R.id.btn_certificate:
                // Uses the pay icon already in the bean when present; otherwise it is fetched from
                // the server.
                if(orderBean.getPayIcon() != null && !"".equals(orderBean.getPayIcon())){
                    viewBigImage(orderBean.getPayIcon());
                }else{
                    selectOrderPayIcon();
                }
                break;
            case R.id.btn_recycle:
                // Opens the support conversation only when AppConfig.MeiQiaSuccess is set;
                // otherwise a toast is shown.
                if (AppConfig.MeiQiaSuccess) {
                    conversationWrapper();
                } else {
                    UIUtils.shortToast("客服初始化失败");
                }
                break;
            case R.id.btn_insure:
                recycleOrderUserConfirm();
                break;
            case R.id.btn_submit:
                agreeOrder();
                break;
            case R.id.tv_customer:
                startActivity(new Intent(this, KefuActivity.class));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so any RESULT_OK, in practice from CancelSaleOrderActivity,
        // is passed up and this screen closes.
        if(resultCode == Activity.RESULT_OK){
            setResult(Activity.RESULT_OK);
            finish();
        }
    }


    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // White status and navigation bars with dark text and icons, so both stay readable.
        ImmersionBar.with(this)
                //状态栏颜色
                .statusBarColor(R.color.white)
                //导航栏颜色
                .navigationBarColor(R.color.white)
                //状态栏字体是深色
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .init();
    }
}
