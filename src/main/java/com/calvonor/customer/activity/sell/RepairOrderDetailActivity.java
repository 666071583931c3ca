/*
 * Shows one repair order fetched by the "orderId" intent extra and offers the actions allowed for
 * its status. The detail request fills orderBean and storeBean, and only then does initInfo render
 * the order, with initTimeInfo and initOtherInfo showing the rows whose server fields are
 * non-empty. Click handlers read those shared fields, so most actions depend on the detail having
 * loaded. The send flow loads store info and the courier list into bs before agreeOrder can
 * submit. Child screens that return RESULT_OK cause this screen to pass RESULT_OK up and close.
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
import com.calvonor.customer.bean.ExpressDataBean;
import com.calvonor.customer.bean.ExpressListBean;
import com.calvonor.customer.bean.OrderExpressBean;
import com.calvonor.customer.bean.OrderExpressDetailBean;
import com.calvonor.customer.bean.RecycleStoreBean;
import com.calvonor.customer.bean.RepairOrderBean;
import com.calvonor.customer.bean.StoreAddressBean;
import com.calvonor.customer.config.ApiConfig;
import com.calvonor.customer.http.OnSuccessAndFaultListener;
import com.calvonor.customer.http.OnSuccessAndFaultSub;
import com.calvonor.customer.subscribe.RepairOrderSubscribe;
import com.calvonor.customer.subscribe.SellSubscribe;
import com.calvonor.customer.ui.ClearEditText;
import com.calvonor.customer.utils.BaseSpinner;
import com.calvonor.customer.utils.DataConversionUtil;
import com.calvonor.customer.utils.InputFilterMinMax;
import com.calvonor.customer.utils.NavUtil;
import com.calvonor.customer.utils.UIUtils;

import java.util.List;

import org.json.JSONObject;

import butterknife.BindView;

/**
 * Detail screen for a repair order. Most rows and buttons are revealed by code from a layout whose
 * default visibility is set in XML.
 */
public class RepairOrderDetailActivity extends BaseActivity{

    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_pinlei)
    TextView tv_pinlei;
    @BindView(R.id.tv_leixing)
    TextView tv_leixing;
    @BindView(R.id.tv_pinpai)
    TextView tv_pinpai;
    @BindView(R.id.tv_fwxm)
    TextView tv_fwxm;
    @BindView(R.id.ll_image)
    LinearLayout ll_image;

    @BindView(R.id.tv_order_id)
    TextView tv_order_id;
    @BindView(R.id.tv_create_time)
    TextView tv_create_time;
    @BindView(R.id.ll_yjsj)
    LinearLayout ll_yjsj;
    @BindView(R.id.tv_yjsj)
    TextView tv_yjsj;
    @BindView(R.id.ll_cjsj)
    LinearLayout ll_cjsj;
    @BindView(R.id.tv_cjsj)
    TextView tv_cjsj;
    @BindView(R.id.ll_fksj)
    LinearLayout ll_fksj;
    @BindView(R.id.tv_fksj)
    TextView tv_fksj;
    @BindView(R.id.ll_fkfs)
    LinearLayout ll_fkfs;
    @BindView(R.id.tv_fkfs)
    TextView tv_fkfs;
    @BindView(R.id.ll_wxsj)
    LinearLayout ll_wxsj;
    @BindView(R.id.tv_wxsj)
    TextView tv_wxsj;
    @BindView(R.id.ll_shsj)
    LinearLayout ll_shsj;
    @BindView(R.id.tv_shsj)
    TextView tv_shsj;
    @BindView(R.id.ll_qxsj)
    LinearLayout ll_qxsj;
    @BindView(R.id.tv_qxsj)
    TextView tv_qxsj;

    @BindView(R.id.ll_qxxx)
    LinearLayout ll_qxxx;
    @BindView(R.id.tv_cancel_reason)
    TextView tv_cancel_reason;
    @BindView(R.id.ll_ckwl)
    LinearLayout ll_ckwl;
    @BindView(R.id.tv_wlzt)
    TextView tv_wlzt;
    @BindView(R.id.tv_wlsj)
    TextView tv_wlsj;
    @BindView(R.id.ll_hjdz)
    LinearLayout ll_hjdz;
    @BindView(R.id.ll_hjfs)
    LinearLayout ll_hjfs;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.ll_hjwl)
    LinearLayout ll_hjwl;
    @BindView(R.id.tv_hjwlzt)
    TextView tv_hjwlzt;
    @BindView(R.id.tv_hjwlsj)
    TextView tv_hjwlsj;
    @BindView(R.id.ll_spje)
    LinearLayout ll_spje;
    @BindView(R.id.tv_spje)
    TextView tv_spje;
    @BindView(R.id.ll_sfje)
    LinearLayout ll_sfje;
    @BindView(R.id.tv_sfje)
    TextView tv_sfje;

    @BindView(R.id.ll_mdzt)
    RelativeLayout ll_mdzt;
    @BindView(R.id.tv_mdzt_name)
    TextView tv_mdzt_name;
    @BindView(R.id.tv_mdzt_address)
    TextView tv_mdzt_address;
    @BindView(R.id.ll_ztm)
    LinearLayout ll_ztm;
    @BindView(R.id.iv_ztm)
    ImageView iv_ztm;

    @BindView(R.id.ll_submit)
    LinearLayout ll_submit;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.tv_store_name)
    TextView tv_store_name;
    @BindView(R.id.tv_store_address)
    TextView tv_store_address;
    @BindView(R.id.sp_express)
    Spinner sp_express;
    @BindView(R.id.et_code)
    ClearEditText et_code;

    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.btn_cancel)
    Button btn_cancel;
    @BindView(R.id.btn_send)
    Button btn_send;
    @BindView(R.id.btn_adress)
    Button btn_adress;
    @BindView(R.id.btn_agree)
    Button btn_agree;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.btn_insure)
    Button btn_insure;



    /**
     * Courier spinner helper. It stays null until the courier list request succeeds, and
     * agreeOrder checks for that.
     */
    BaseSpinner bs;
    String orderId;
    /**
     * Null until orderDetail succeeds. Every render method and most click cases read it.
     */
    RepairOrderBean orderBean;
    /**
     * Store parsed from the "storeAddress" object of the same detail response. It is used by the
     * pickup block and by map navigation.
     */
    StoreAddressBean storeBean;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_repair_order_detail;
    }

    @Override
    protected void init() {
        orderId = getIntent().getStringExtra("orderId");
        // Runs asynchronously; the views are filled only in the success callback.
        orderDetail();
        // Applies the InputFilterMinMax filter to the tracking-number field before the user can
        // type.
        InputFilterMinMax.setEdNoChinaese(et_code);
    }

    /**
     * Must run only after orderBean is set. It fills the product rows and images, delegates to the
     * time and other-info helpers, then picks the bottom buttons.
     */
    private void initInfo(){
        tv_status.setText(DataConversionUtil.repairOrderStatus(orderBean.getStatus()));
        tv_pinlei.setText(orderBean.getClassName());
        tv_leixing.setText(orderBean.getCateoryName());
        tv_pinpai.setText(orderBean.getBrandName());
        tv_fwxm.setText(orderBean.getServiceName());
        //商品图片
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.wxx)
                .fitCenter()    //矫正图片的显示效果
                .skipMemoryCache(true)   //跳过内存缓存，不缓存到内存中
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);   //硬盘缓存策略
        // goodIcon holds comma-separated relative paths. Only the empty string skips this loop.
        // For example, "a.jpg,b.jpg" adds two image views, loaded from BASE_URL_IMG + "a.jpg" and
        // BASE_URL_IMG + "b.jpg".
        if(!"".equals(orderBean.getGoodIcon())){
            for(String image : orderBean.getGoodIcon().split(",")){
                View view = LayoutInflater.from(this).inflate(R.layout.item_recycle_detail_image,null);
                ImageView iv_image = view.findViewById(R.id.image);
                Glide.with(this)
                        .load(ApiConfig.BASE_URL_IMG + image)
                        .apply(options)
                        .into(iv_image);
                ll_image.addView(view);
            }
        }
        //时间信息
        initTimeInfo();
        //其他信息
        initOtherInfo();
        // Buttons by status: "1" shows cancel; "2" shows cancel and send; "12" shows the address
        // button; "13" and "8" show btn_insure; "6" shows cancel and agree. Any other status
        // leaves the bottom bar as the layout defines it.
        if("1".equals(orderBean.getStatus())){
            ll_bottom.setVisibility(View.VISIBLE);
            btn_cancel.setVisibility(View.VISIBLE);
        }else if("2".equals(orderBean.getStatus())){
            ll_bottom.setVisibility(View.VISIBLE);
            btn_cancel.setVisibility(View.VISIBLE);
            btn_send.setVisibility(View.VISIBLE);
        }else if("12".equals(orderBean.getStatus())){
            ll_bottom.setVisibility(View.VISIBLE);
            btn_adress.setVisibility(View.VISIBLE);
        }else if("13".equals(orderBean.getStatus())){
            ll_bottom.setVisibility(View.VISIBLE);
            btn_insure.setVisibility(View.VISIBLE);
        }else if("6".equals(orderBean.getStatus())){
            ll_bottom.setVisibility(View.VISIBLE);
            btn_cancel.setVisibility(View.VISIBLE);
            btn_agree.setVisibility(View.VISIBLE);
        }else if("8".equals(orderBean.getStatus())){
            ll_bottom.setVisibility(View.VISIBLE);
            btn_insure.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each optional time row stays hidden unless its field is non-empty; only the empty string
     * counts as absent.
     */
    private void initTimeInfo(){
        tv_order_id.setText(orderBean.getOrderId());
        tv_create_time.setText(orderBean.getCreatedTime());
        if(!"".equals(orderBean.getSendTime())){
            ll_yjsj.setVisibility(View.VISIBLE);
            tv_yjsj.setText(orderBean.getSendTime());
        }
        if(!"".equals(orderBean.getOfferTime())){
            ll_cjsj.setVisibility(View.VISIBLE);
            tv_cjsj.setText(orderBean.getOfferTime());
        }
        if(!"".equals(orderBean.getPayTime())){
            ll_fksj.setVisibility(View.VISIBLE);
            tv_fksj.setText(orderBean.getPayTime());
        }
        if(!"".equals(orderBean.getPayway())){
            ll_fkfs.setVisibility(View.VISIBLE);
            // The raw pay-way value is turned into display text by DataConversionUtil.payWay.
            tv_fkfs.setText(DataConversionUtil.payWay(orderBean.getPayway()));
        }
        if(!"".equals(orderBean.getAppraiseTime())){
            ll_wxsj.setVisibility(View.VISIBLE);
            tv_wxsj.setText(orderBean.getAppraiseTime());
        }
        if(!"".equals(orderBean.getUserConfirmTime())){
            ll_shsj.setVisibility(View.VISIBLE);
            tv_shsj.setText(orderBean.getUserConfirmTime());
        }
        if(!"".equals(orderBean.getCancelTime())){
            ll_qxsj.setVisibility(View.VISIBLE);
            tv_qxsj.setText(orderBean.getCancelTime());
        }
    }

    /**
     * Renders the logistics, return address, cancel reason, prices and store-pickup blocks, each
     * gated on its own field or status.
     */
    private void initOtherInfo(){
        // Only status "3" shows outbound logistics. The express JSON string is parsed, and the
        // last trace is taken as the latest. With three traces, index 2 supplies both the station
        // and the time.
        if("3".equals(orderBean.getStatus())){
            ll_ckwl.setVisibility(View.VISIBLE);
            List<OrderExpressDetailBean> list = new Gson().fromJson(orderBean.getExpress(),OrderExpressBean.class).getTraces();
            if(list.size()>0){
                tv_wlzt.setText(list.get(list.size()-1).getAcceptStation());
                tv_wlsj.setText(list.get(list.size()-1).getAcceptTime());
            }else{
                // An empty trace list still shows the row, but with blank text.
                tv_wlzt.setText("");
                tv_wlsj.setText("");
            }
        }
        // The return address row shows the name and phone joined by a space, for example "Name
        // 123456".
        if(!"".equals(orderBean.getSendBackAddress())){
            ll_hjdz.setVisibility(View.VISIBLE);
            tv_name.setText(orderBean.getSendBackCustomerName()+" "+orderBean.getSendBackCustomerPhone());
            tv_address.setText(orderBean.getSendBackAddress());
        }
        // Return logistics show whenever backExpress is non-empty, whatever the status, and use
        // the same last-trace rule as above.
        if(!"".equals(orderBean.getBackExpress())){
            ll_hjwl.setVisibility(View.VISIBLE);
            List<OrderExpressDetailBean> list = new Gson().fromJson(orderBean.getBackExpress(),OrderExpressBean.class).getTraces();
            if(list.size()>0){
                tv_hjwlzt.setText(list.get(list.size()-1).getAcceptStation());
                tv_hjwlsj.setText(list.get(list.size()-1).getAcceptTime());
            }else{
                tv_hjwlzt.setText("");
                tv_hjwlsj.setText("");
            }
        }
        if(!"".equals(orderBean.getCancelReason())){
            ll_qxxx.setVisibility(View.VISIBLE);
            tv_cancel_reason.setText(orderBean.getCancelReason());
        }
        // Prices are shown as the server string with a yen sign in front, for example "99.00"
        // becomes "￥99.00".
        if(!"".equals(orderBean.getFinalPrice())){
            ll_spje.setVisibility(View.VISIBLE);
            tv_spje.setText("￥"+orderBean.getFinalPrice());
        }
        if(!"".equals(orderBean.getActualPrice())){
            ll_sfje.setVisibility(View.VISIBLE);
            tv_sfje.setText("￥"+orderBean.getActualPrice());
        }

        //门店自提
        if("8".equals(orderBean.getStatus()) && "0".equals(orderBean.getSendWay())){
            // The store row also needs storeBean, so a detail response without a parsed store
            // leaves only the pickup-code block possible.
            if("0".equals(orderBean.getSendWay()) && storeBean != null){
                ll_mdzt.setVisibility(View.VISIBLE);
                tv_mdzt_name.setText(storeBean.getStoreName()+" "+storeBean.getStorePhone());
                tv_mdzt_address.setText(storeBean.getAddress());
            }
            if(!"".equals(orderBean.getMentionCode())){
                ll_ztm.setVisibility(View.VISIBLE);
                // The pickup code is an image path, loaded relative to BASE_URL_IMG.
                Glide.with(this).load(ApiConfig.BASE_URL_IMG+orderBean.getMentionCode()).into(iv_ztm);
            }
        }
    }

    /**
     * Fetches the order detail. The response must hold both "details" and "storeAddress" objects.
     * If either is missing, getJSONObject throws, the catch swallows it and initInfo never runs,
     * so the screen stays unfilled. orderBean may already be set at that point if only the store
     * object failed.
     */
    private void orderDetail(){
        RepairOrderSubscribe.orderDetail(ApiConfig.getMaintainOrderDetail, orderId, new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    JSONObject object1 = object.getJSONObject("details");
                    orderBean = new Gson().fromJson(object1.toString(),RepairOrderBean.class);
                    storeBean = new Gson().fromJson(object.getJSONObject("storeAddress").toString(),StoreAddressBean.class);
                    initInfo();
                }catch (Exception e){
                    // Parse failures are only printed; the user sees no message.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFault(String errorMsg) {
                // Network or server errors reach the user only as a short toast.
                UIUtils.shortToast(errorMsg);
            }
        },this));
    }

    /**
     * Builds parallel label and code arrays with a placeholder at index 0 whose code is empty.
     * With two couriers, both arrays have length 3 and the couriers sit at 1 and 2. agreeOrder
     * treats the empty key as "nothing chosen".
     */
    private void initSendInfo(List<ExpressDataBean> list){
        bs = new BaseSpinner(this);
        String[] name = new String[list.size()+1];
        String[] code = new String[list.size()+1];
        name[0] = "请选择快递公司";
        code[0] = "";

        for(int i=0;i<list.size();i++){
            name[i+1] = list.get(i).getLabel();
            code[i+1] = list.get(i).getValue();
        }
        bs.initSprinnerByKey(sp_express, name, code, "");
    }

    /**
     * Fills the store name and address in the send panel. This is a separate request from
     * storeBean and does not change it.
     */
    private void getStoreInfo(){
        SellSubscribe.getStoreInfo(ApiConfig.getStoreInfo, new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                RecycleStoreBean bean = new Gson().fromJson(result,RecycleStoreBean.class);
                tv_store_name.setText(bean.getStoreName()+"  "+bean.getStorePhone());
                tv_store_address.setText(bean.getStoreAddress());
            }

            @Override
            public void onFault(String errorMsg) {
                UIUtils.shortToast(errorMsg);
            }
        },this));
    }

    /**
     * Populates the courier spinner. Until this succeeds, bs stays null and submitting is refused.
     */
    private void getExpressList(){
        SellSubscribe.getExpressList(ApiConfig.getExpressList, new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                ExpressListBean bean = new Gson().fromJson(result, ExpressListBean.class);
                initSendInfo(bean.getExpress());
            }

            @Override
            public void onFault(String errorMsg) {
                UIUtils.shortToast(errorMsg);
            }
        }, this));
    }

    /**
     * Validates before submitting. A null bs or the placeholder key gives one toast, and an empty
     * tracking number gives another. The request carries the order id, the trimmed tracking
     * number, and the spinner's key and value. On success it calls finish without setResult,
     * unlike the onActivityResult path.
     */
    private void agreeOrder(){
        if(bs == null || "".equals(bs.getSpinnerKey(sp_express))){
            UIUtils.shortToast("请选择快递公司");return ;
        }
        if("".equals(getTextStr(et_code))){
            UIUtils.shortToast("请输入快递单号");return ;
        }
        RepairOrderSubscribe.agreeOrder(ApiConfig.agreeMaintainOrder, orderBean.getOrderId(), et_code.getText().toString().trim(), bs.getSpinnerKey(sp_express), bs.getSpinnerValue(sp_express), new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                finish();
            }

            @Override
            public void onFault(String errorMsg) {
                UIUtils.shortToast(errorMsg);
            }
        },this));
    }

    /**
     * Sends the receipt confirmation for this order id and closes the screen on success.
     */
    private void receiptOrder(){
        RepairOrderSubscribe.receiptOrder(ApiConfig.receiptMaintainOrder, orderBean.getOrderId(), new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                finish();
            }

            @Override
            public void onFault(String errorMsg) {
                UIUtils.shortToast(errorMsg);
            }
        },this));
    }

    /**
     * Central click dispatcher for the bound views.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_customer:
                startActivity(new Intent(this,KefuActivity.class));
                break;
            case R.id.img_copy:
                // Guarded because the copy icon can be tapped before the detail has loaded.
                if(orderBean != null){
                    copyToClipboard(orderBean.getOrderId());
                }
                break;
            case R.id.img_daohang:
                // The store coordinates are stored as strings; parseDouble throws if either is not
                // numeric.
                Double lat = Double.parseDouble(storeBean.getLatitude());
                Double lng = Double.parseDouble(storeBean.getLongitude());
                NavUtil.toNav(this,lat,lng);
                break;
            case R.id.ll_ckwl:
                // Opens the express viewer with the outbound carrier name and a freshly parsed
                // express bean. Return logistics below use the back fields the same way.
                startActivity(new Intent(this, SellExpressActivity.class)
                        .putExtra("sendKdName",orderBean.getSendKdName())
                        .putExtra("OrderExpressBean",new Gson().fromJson(orderBean.getExpress(),OrderExpressBean.class)));
                break;
            case R.id.ll_hjwl:
                startActivity(new Intent(this, SellExpressActivity.class)
                        .putExtra("sendKdName",orderBean.getSendBackKdName())
                        .putExtra("OrderExpressBean",new Gson().fromJson(orderBean.getBackExpress(),OrderExpressBean.class)));
                break;
            case R.id.btn_cancel:
            case R.id.btn_adress:
                // Tells CancelRepairOrderActivity which variant to show: status "1" or "2" gives
                // 1, "12" gives 3, and anything else gives 2. For example, status "6" with its
                // cancel button yields 2. It is started with request code 1.
                int type = 2;
                if("1".equals(orderBean.getStatus()) || "2".equals(orderBean.getStatus())){
                    type = 1;
                }else if("12".equals(orderBean.getStatus())){
                    type = 3;
                }
                startActivityForResult(new Intent(this,CancelRepairOrderActivity.class)
                        .putExtra("type",type)
                        .putExtra("repairOrderBean",orderBean),1);
                break;
            case R.id.btn_send:
                // Fires both requests independently and shows the panel at once. The store text
                // and the spinner fill in whenever each response arrives, in either order.
                getStoreInfo();
                getExpressList();
                ll_submit.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_submit:
                agreeOrder();
                break;
            case R.id.btn_insure:
                receiptOrder();
                break;
            case R.id.iv_close:
                // Only hides the panel. The chosen courier and typed number remain for the next
                // time it is opened.
                ll_submit.setVisibility(View.GONE);
                break;
            case R.id.btn_agree:
                // Opens the confirmation screen with request code 2 and type "2", passing the
                // whole order bean.
                startActivityForResult(new Intent(this, SellConfirmOrderActivity.class)
                        .putExtra("orderBean",orderBean)
                        .putExtra("type","2"),2);
                break;
            case R.id.ll_image:
                // Passes the raw comma-separated image string to the viewer.
                viewBigImage(orderBean.getGoodIcon());
                break;
        }
    }

    /**
     * Request codes are not checked. Any child that returns RESULT_OK makes this screen report
     * RESULT_OK to its caller and close. Other results leave the screen as it is.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK){
            setResult(RESULT_OK);
            finish();
        }
    }
    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .navigationBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .init();
    }
}
