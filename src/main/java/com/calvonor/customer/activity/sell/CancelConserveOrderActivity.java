/*
 * Screen for one maintenance order that, depending on the "type" intent extra, lets the user
 * cancel it with a reason (1), reject it with a reason and a return address (2), or give only a
 * return address (3). init reads the order and type, shows or hides the reason, address and
 * order-info sections, and starts network loads: the reason list for types 1 and 2 and the default
 * address for types 2 and 3. Those callbacks fill bs and addressBean, which onClick checks before
 * submitting through cancelOrder or rejectOrder. A successful submit returns RESULT_OK and closes
 * the screen, and a picked address comes back through onActivityResult.
 */
package com.calvonor.customer.activity.sell;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.calvonor.customer.R;
import com.calvonor.customer.activity.mine.AddressActivity;
import com.calvonor.customer.activity.mine.KefuActivity;
import com.calvonor.customer.base.BaseActivity;
import com.calvonor.customer.bean.AddressBean;
import com.calvonor.customer.bean.ConserveOrderBean;
import com.calvonor.customer.bean.SellCancelReasonBean;
import com.calvonor.customer.config.ApiConfig;
import com.calvonor.customer.http.OnSuccessAndFaultListener;
import com.calvonor.customer.http.OnSuccessAndFaultSub;
import com.calvonor.customer.subscribe.ConserveOrderSubscribe;
import com.calvonor.customer.subscribe.SellSubscribe;
import com.calvonor.customer.utils.BaseSpinner;
import com.calvonor.customer.utils.UIUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONObject;

/**
 * 取消保养订单、回寄地址
 */
public class CancelConserveOrderActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_pinlei)
    TextView tv_pinlei;
    @BindView(R.id.tv_pinpai)
    TextView tv_pinpai;
    @BindView(R.id.tv_leixing)
    TextView tv_leixing;
    @BindView(R.id.tv_fwxm)
    TextView tv_fwxm;
    @BindView(R.id.ll_image)
    LinearLayout ll_image;
    @BindView(R.id.sp_reason)
    Spinner sp_reason;

    @BindView(R.id.ll_info)
    LinearLayout ll_info;// 订单详情
    @BindView(R.id.ll_reason)
    LinearLayout ll_reason;// 原因
    @BindView(R.id.ll_address)
    LinearLayout ll_address;// 地址
    @BindView(R.id.layout_kuaidi)
    LinearLayout layout_kuaidi;// 快递单号

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.btn_add_address)
    TextView btn_add_address;
    @BindView(R.id.rl_modify)
    RelativeLayout rl_modify;

    /**
     * Built only once the reason list has loaded, so it stays null for type 3 or after a failed
     * load; onClick treats null as no reason chosen.
     */
    private BaseSpinner bs;
    /**
     * Mode from the intent, defaulting to 1 when the extra is absent; onClick sends type 1 to
     * cancelOrder and every other value to rejectOrder.
     */
    private int type = 1;// 1 取消订单，2 拒单，3 回寄地址
    /**
     * Order passed as a Serializable extra; its id goes with every submit, and outside type 3 its
     * fields fill the info section.
     */
    ConserveOrderBean orderBean;
    /**
     * Return address, set by getMyAddress or by the AddressActivity result; while null,
     * cancelOrder sends empty name, phone and address strings.
     */
    AddressBean addressBean;

    List<SellCancelReasonBean> refundReasonList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cancel_conserve_order;
    }

    @Override
    protected void init() {
        // Read before the type checks because the info section below dereferences it for every
        // type except 3.
        orderBean = (ConserveOrderBean) getIntent().getSerializableExtra("conserveOrderBean");
        type = getIntent().getIntExtra("type",1);
        // Type 1 loads reasons only, type 2 loads both reasons and address, and type 3 loads the
        // address only and hides the order details.
        if(1 == type){// 取消订单
            cancelReason();
            tv_title.setText("取消养护");
            ll_reason.setVisibility(View.VISIBLE);
            ll_address.setVisibility(View.GONE);
        }else if(2 == type){// 拒单
            getMyAddress();
            cancelReason();
            tv_title.setText("回寄地址");
            ll_reason.setVisibility(View.VISIBLE);
            ll_address.setVisibility(View.VISIBLE);
        }else if(3 == type){// 回寄地址
            getMyAddress();
            tv_title.setText("回寄地址");
            ll_reason.setVisibility(View.GONE);
            ll_address.setVisibility(View.VISIBLE);
            ll_info.setVisibility(View.GONE);
        }

        if(3 != type) {
            tv_pinlei.setText(orderBean.getClassName());
            tv_pinpai.setText(orderBean.getBrandName());
            tv_leixing.setText(orderBean.getCateoryName());
            tv_fwxm.setText(orderBean.getServiceName());
            // GoodIcon holds comma-separated relative paths, each prefixed with
            // ApiConfig.BASE_URL_IMG and shown in its own inflated item; "a.jpg,b.jpg" adds two
            // images, while an empty string adds none.
            if (!"".equals(orderBean.getGoodIcon())) {
                String[] str = orderBean.getGoodIcon().split(",");
                for (String st : str) {
                    View view = LayoutInflater.from(this).inflate(R.layout.item_recycle_detail_image, null);
                    ImageView image = view.findViewById(R.id.image);
                    Glide.with(CancelConserveOrderActivity.this).load(ApiConfig.BASE_URL_IMG + st).into(image);
                    ll_image.addView(view);
                }
            }
        }
    }

    /**
     * 初始化取消原因spinner
     */
    private void initSpinnerReason(){
        // Builds parallel value and key arrays one longer than the list so that slot 0 holds a
        // placeholder with an empty key; with three reasons the arrays have four entries and
        // reason i lands at i+1. onClick treats an empty selected key as no reason chosen.
        bs = new BaseSpinner(this);
        String values[] = new String[refundReasonList.size() + 1];
        String keys[] = new String[refundReasonList.size() + 1];
        values[0] = "请选择原因";
        keys[0] = "";
        for (int i = 0; i < refundReasonList.size(); i++) {
            values[i + 1] = refundReasonList.get(i).getCancelValue();
            keys[i + 1] = refundReasonList.get(i).getCancelKey();
        }
        bs.initSprinnerByKey(sp_reason, values, keys, "");
    }

    /**
     *  获取我的默认地址
     */
    private void getMyAddress() {
        // The result is parsed straight into an AddressBean; when non-null, the edit row replaces
        // the add button and shows name, phone and the province, city, area and street joined
        // without separators.
        SellSubscribe.getMyAddress(ApiConfig.getMyAddress, new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                addressBean = new Gson().fromJson(result,AddressBean.class);
                if (addressBean != null) {
                    rl_modify.setVisibility(View.VISIBLE);
                    btn_add_address.setVisibility(View.GONE);
                    tv_name.setText(addressBean.getUserName()+"  "+addressBean.getUserPhone());
                    String addressStr = addressBean.getProvince()+addressBean.getCity()+addressBean.getArea()+addressBean.getAddress();
                    tv_address.setText(addressStr);
                }
            }

            @Override
            public void onFault(String errorMsg) {
                // A failure only shows a toast and leaves addressBean null, so submitting in types
                // 2 and 3 stays blocked until an address is picked.
                UIUtils.shortToast(errorMsg);
            }
        }, this));
    }

    /**
     * 取消保养订单原因列表
     */
    private void cancelReason() {
        ConserveOrderSubscribe.cancelReason(ApiConfig.cancelMaintainReason,new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    // Expects a JSON object whose "reason" field holds an array of reason objects,
                    // which Gson turns into SellCancelReasonBean entries.
                    JSONObject jsonObject = new JSONObject(result);
                    Type listType = new TypeToken<Collection<SellCancelReasonBean>>() {
                    }.getType();
                    List<SellCancelReasonBean> submitBeanList = new Gson().fromJson(jsonObject.getString("reason"), listType);
                    refundReasonList = new ArrayList<>();
                    refundReasonList.addAll(submitBeanList);
                    initSpinnerReason();
                }catch (Exception e) {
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
     * 取消保养订单
     */
    private void cancelOrder() {
        // The reason text is read only when the spinner exists; otherwise an empty reason is sent.
        String cancelMsg = "";
        if(3 != type && bs != null) {
            cancelMsg =bs.getSpinnerValue(sp_reason);
        }
        String userName = "";
        String userPhone = "";
        String userAddress = "";
        // Without an address the three address fields go out as empty strings.
        if(addressBean != null){
            userName = addressBean.getUserName();
            userPhone = addressBean.getUserPhone();
            userAddress = addressBean.getProvince()+addressBean.getCity()+addressBean.getArea()+addressBean.getAddress();
        }
        ConserveOrderSubscribe.cancelOrder(ApiConfig.cancelMaintainOrder, orderBean.getOrderId(), cancelMsg,
                userName,userPhone,userAddress,
                new OnSuccessAndFaultSub(true, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    // RESULT_OK tells the launching activity the order changed before this screen
                    // closes.
                    setResult(RESULT_OK);
                    finish();
                }catch (Exception e) {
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
     * 拒单
     */
    private void rejectOrder() {
        // Builds the same parameters as cancelOrder but posts them to the reject endpoint; for
        // type 3 the reason stays empty because no spinner is built.
        String cancelMsg = "";
        if(3 != type && bs != null) {
            cancelMsg =bs.getSpinnerValue(sp_reason);
        }
        String userName = "";
        String userPhone = "";
        String userAddress = "";
        if(addressBean != null){
            userName = addressBean.getUserName();
            userPhone = addressBean.getUserPhone();
            userAddress = addressBean.getProvince()+addressBean.getCity()+addressBean.getArea()+addressBean.getAddress();
        }
        ConserveOrderSubscribe.rejectOrder(ApiConfig.rejectMaintainOrder, orderBean.getOrderId(), cancelMsg,
                userName,userPhone,userAddress,
                new OnSuccessAndFaultSub(true, new OnSuccessAndFaultListener() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            setResult(RESULT_OK);
                            finish();
                        }catch (Exception e) {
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
    @OnClick({R.id.tv_back, R.id.tv_customer,R.id.btn_submit,R.id.rl_modify,R.id.btn_add_address})
    public void onClick(View view) {
        // Back finishes without a result; both the edit row and the add button open
        // AddressActivity with request code 10086 and an "Order" flag.
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_customer:
                startActivity(new Intent(this, KefuActivity.class));
                break;
            case R.id.rl_modify:
            case R.id.btn_add_address:
                startActivityForResult(new Intent(this, AddressActivity.class).putExtra("Order",true),10086);
                break;
            // Type 1 needs a reason; every other type needs an address with a non-empty status,
            // and type 2 also needs a reason. For example, type 3 with a loaded address skips the
            // reason check and goes straight to rejectOrder.
            case R.id.btn_submit:
                if(1 == type){
                    // A null bs means the reasons have not loaded yet; an empty key means the
                    // placeholder at slot 0 is still selected.
                    if(bs == null || "".equals(bs.getSpinnerKey(sp_reason))){
                        UIUtils.shortToast("请选择取消原因");
                        return;
                    }
                    cancelOrder();
                }else {
                    if(2 == type){
                        if(bs == null || "".equals(bs.getSpinnerKey(sp_reason))){
                            UIUtils.shortToast("请选择取消原因");
                            return;
                        }
                    }
                    if(addressBean == null || "".equals(addressBean.getStatus())){
                        UIUtils.shortToast("请选择地址");
                        return;
                    }
                    rejectOrder();
                }
                break;
        }
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarColor(R.color.white).navigationBarColor(R.color.white)
                .statusBarDarkFont(true) //状态栏字体是深色，不写默认为亮色
                .navigationBarDarkIcon(true)//导航栏图标是深色，不写默认为亮色
                .init();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only when the returned result code is 10086; the picked AddressBean arrives in the
        // "address" extra and replaces the current one.
        if (resultCode == 10086) {
            if (data == null) {
                return;
            }
            addressBean = (AddressBean) data.getSerializableExtra("address");
            // A null extra clears addressBean but leaves the previous address on screen.
            if (addressBean != null) {
                rl_modify.setVisibility(View.VISIBLE);
                btn_add_address.setVisibility(View.GONE);
                tv_name.setText(addressBean.getUserName()+"  "+addressBean.getUserPhone());
                String addressStr = addressBean.getProvince()+addressBean.getCity()+addressBean.getArea()+addressBean.getAddress();
                tv_address.setText(addressStr);
            }
        }
    }
}
