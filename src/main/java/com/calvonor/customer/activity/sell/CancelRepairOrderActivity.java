/*
 * Screen for cancelling or rejecting a repair order, with its behaviour chosen by the integer
 * "type" extra read in init: mode 1 loads cancel reasons, mode 2 loads reasons and the user's
 * return address, and mode 3 loads only the address and hides the order details. Reasons and
 * address arrive from asynchronous requests that fill refundReasonList, bs and addressBean, and
 * AddressActivity can replace the address through onActivityResult. The submit click checks what
 * the mode requires, then calls cancelOrder for mode 1 or rejectOrder for any other mode, and both
 * close the screen with RESULT_OK on success.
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

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.calvonor.customer.R;
import com.calvonor.customer.activity.mine.AddressActivity;
import com.calvonor.customer.activity.mine.KefuActivity;
import com.calvonor.customer.base.BaseActivity;
import com.calvonor.customer.bean.AddressBean;
import com.calvonor.customer.bean.RepairOrderBean;
import com.calvonor.customer.bean.SellCancelReasonBean;
import com.calvonor.customer.config.ApiConfig;
import com.calvonor.customer.http.OnSuccessAndFaultListener;
import com.calvonor.customer.http.OnSuccessAndFaultSub;
import com.calvonor.customer.subscribe.RepairOrderSubscribe;
import com.calvonor.customer.subscribe.SellSubscribe;
import com.calvonor.customer.utils.BaseSpinner;
import com.calvonor.customer.utils.UIUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

public class CancelRepairOrderActivity extends BaseActivity {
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
    LinearLayout ll_info;
    @BindView(R.id.ll_reason)
    LinearLayout ll_reason;
    @BindView(R.id.ll_address)
    LinearLayout ll_address;
    @BindView(R.id.layout_kuaidi)
    LinearLayout layout_kuaidi;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.btn_add_address)
    TextView btn_add_address;
    @BindView(R.id.rl_modify)
    RelativeLayout rl_modify;

    private int type = 1;//1:取消维修订单  2:拒绝维修订单  3:拒绝维修订单（无需原因）

    /**
     * Built only when the reason list loads, so it stays null until then or if parsing fails;
     * rejectOrder and onClick check for null, while cancelOrder relies on the submit check having
     * passed.
     */
    private BaseSpinner bs;
    /**
     * Reasons parsed from the server reply, in server order; entry i appears at spinner position i
     * + 1.
     */
    List<SellCancelReasonBean> refundReasonList;

    /**
     * Order passed in by the caller as the serializable extra repairOrderBean; its id is sent on
     * cancel or reject, and outside mode 3 its details fill the header.
     */
    RepairOrderBean orderBean;
    /**
     * Return address, set from the server's stored address or from the address picker; whichever
     * arrives later wins.
     */
    AddressBean addressBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cancel_repair_order;
    }

    @Override
    protected void init() {
        orderBean = (RepairOrderBean) getIntent().getSerializableExtra("repairOrderBean");
        // Defaults to mode 1 when the caller passes no type extra.
        type = getIntent().getIntExtra("type", 1);

        if (1 == type) {
            cancelRecycleReason();
            tv_title.setText("取消维修");
            ll_reason.setVisibility(View.VISIBLE);
            ll_address.setVisibility(View.GONE);
        } else if (2 == type) {
            // In mode 2 the address and reason requests run at the same time; they write separate
            // fields, so their arrival order does not matter.
            getMyAddress();
            cancelRecycleReason();
            tv_title.setText("回寄地址");
            ll_reason.setVisibility(View.VISIBLE);
            ll_address.setVisibility(View.VISIBLE);
        } else if (3 == type) {
            getMyAddress();
            tv_title.setText("回寄地址");
            ll_reason.setVisibility(View.GONE);
            ll_address.setVisibility(View.VISIBLE);
            ll_info.setVisibility(View.GONE);
        }

        // Mode 3 hides ll_info, so the order details are filled only when they will be shown.
        if (3 != type) {
            tv_pinlei.setText(orderBean.getClassName());
            tv_pinpai.setText(orderBean.getBrandName());
            tv_leixing.setText(orderBean.getCateoryName());
            tv_fwxm.setText(orderBean.getServiceName());

            // An empty icon string skips the gallery; otherwise each comma-separated path becomes
            // one image row, e.g. "a.jpg,b.jpg" adds two views loading BASE_URL_IMG + "a.jpg" and
            // BASE_URL_IMG + "b.jpg".
            if (!"".equals(orderBean.getGoodIcon())) {
                String[] picArr = orderBean.getGoodIcon().split(",");// 逗号分正则
                for (String picUrl : picArr) {
                    View view = LayoutInflater.from(this).inflate(R.layout.item_recycle_detail_image, null);
                    ImageView image = view.findViewById(R.id.image);
                    Glide.with(this).load(ApiConfig.BASE_URL_IMG + picUrl).into(image);

                    ll_image.addView(view);
                }
            }
        }
    }

    /**
     * 初始化拒绝原因下拉框选择
     */
    private void initSpinnerReason() {
        bs = new BaseSpinner(this);
        // Both arrays are one longer than the reason list because slot 0 holds the prompt entry
        // with an empty value; with 3 reasons, showArr gets 4 labels and reason i lands at index i
        // + 1.
        String[] showArr = new String[refundReasonList.size() + 1];
        String[] valueArr = new String[refundReasonList.size() + 1];
        showArr[0] = "请选择原因";
        valueArr[0] = "";
        for (int i = 0; i < refundReasonList.size(); i++) {
            showArr[i + 1] = refundReasonList.get(i).getCancelValue();
            valueArr[i + 1] = refundReasonList.get(i).getCancelKey();
        }

        bs.initSprinnerByKey(sp_reason, showArr, valueArr, "");
    }

    /**
     * 查询我的地址
     */
    private void getMyAddress() {
        // Loads the user's stored address; a null parse result leaves the add-address button
        // showing and addressBean null.
        SellSubscribe.getMyAddress(ApiConfig.getMyAddress, new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                addressBean = new Gson().fromJson(result, AddressBean.class);
                if (addressBean != null) {
                    rl_modify.setVisibility(View.VISIBLE);
                    btn_add_address.setVisibility(View.GONE);
                    // Name and phone are joined by two spaces, and the four address parts are
                    // joined with no separator, the same format onActivityResult uses.
                    tv_name.setText(addressBean.getUserName() + "  " + addressBean.getUserPhone());
                    String addreassStr = addressBean.getProvince() + addressBean.getCity() + addressBean.getArea() + addressBean.getAddress();
                    tv_address.setText(addreassStr);
                }
            }

            @Override
            public void onFault(String errorMsg) {
                UIUtils.shortToast(errorMsg);
            }
        }, this));
    }

    /**
     * 获取取消维修原因
     */
    private void cancelRecycleReason() {
        // The reply is a JSON object whose "reason" member is read as a string and parsed by Gson
        // into the reason list.
        RepairOrderSubscribe.cancelReason(ApiConfig.cancelMaintainReason,
                new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // This local is the Gson target type and shadows the mode field inside
                            // this callback only.
                            Type type = new TypeToken<Collection<SellCancelReasonBean>>() {
                            }.getType();

                            List<SellCancelReasonBean> refundReasonBeans = new Gson().fromJson(jsonObject.getString("reason"), type);
                            refundReasonList = new ArrayList<>();
                            refundReasonList.addAll(refundReasonBeans);

                            initSpinnerReason();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFault(String errorMsg) {
                        UIUtils.shortToast(errorMsg);
                    }
                }, CancelRepairOrderActivity.this));
    }

    /**
     * 取消维修单
     */
    private void cancelOrder() {
        // Sends the order id and the selected spinner value; bs is non-null here only because
        // onClick returns early when it is null.
        RepairOrderSubscribe.cancelOrder(ApiConfig.cancelMaintainOrder, orderBean.getOrderId(), bs.getSpinnerValue(sp_reason),
                new OnSuccessAndFaultSub(true, new OnSuccessAndFaultListener() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            // RESULT_OK tells the caller the order changed; the screen closes only
                            // on success, so a failure leaves the user here with a toast.
                            CancelRepairOrderActivity.this.setResult(RESULT_OK);
                            finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFault(String errorMsg) {
                        UIUtils.shortToast(errorMsg);
                    }
                }, CancelRepairOrderActivity.this));
    }

    /**
     * 拒绝维修单
     */
    private void rejectOrder() {
        // The reason goes out as an empty string in mode 3, or when the reasons never loaded.
        String reasonValue = "";
        if (3 != type) {
            if (null != bs) {
                reasonValue = bs.getSpinnerValue(sp_reason);
            }
        }

        String receivePerson = "";
        String receivePhone = "";
        String receiveAddress = "";
        // Empty address fields would be sent if no address were set, though submit returns before
        // calling here in that case.
        if (null != addressBean) {
            receivePerson = addressBean.getUserName();
            receivePhone = addressBean.getUserPhone();
            receiveAddress = addressBean.getProvince() + addressBean.getCity() + addressBean.getArea() + addressBean.getAddress();
        }

        RepairOrderSubscribe.rejectOrder(ApiConfig.rejectMaintainOrder, orderBean.getOrderId(), reasonValue, receivePerson, receivePhone, receiveAddress,
                new OnSuccessAndFaultSub(true, new OnSuccessAndFaultListener() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            CancelRepairOrderActivity.this.setResult(RESULT_OK);
                            finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFault(String errorMsg) {
                        UIUtils.shortToast(errorMsg);
                    }
                }, CancelRepairOrderActivity.this));
    }

    @OnClick({R.id.tv_back, R.id.tv_customer, R.id.btn_submit,
            R.id.rl_modify, R.id.btn_add_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_add_address:
            case R.id.rl_modify:
                // Both the add button and the existing address row open the picker with request
                // code 10086 and the Order extra set to true.
                startActivityForResult(new Intent(this, AddressActivity.class).putExtra("Order", true), 10086);
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.btn_submit:
                if (1 == type) {
                    // reasons not loaded yet count as no reason chosen
                    if (null == bs || "".equals(bs.getSpinnerKey(sp_reason))) {
                        UIUtils.shortToast("请选择取消原因");
                        return;
                    }
                    cancelOrder();
                } else {
                    // Every mode other than 1 takes the reject path; only mode 2 also requires a
                    // reason, since mode 3 hides the reason section.
                    if (2 == type) {
                        if (null == bs || "".equals(bs.getSpinnerKey(sp_reason))) {
                            UIUtils.shortToast("请选择取消原因");
                            return;
                        }
                    }

                    // An address counts as chosen only when it exists and its status is not an
                    // empty string.
                    if (null == addressBean || "".equals(addressBean.getStatus())) {
                        UIUtils.shortToast("请选择地址");
                        return;
                    }

                    rejectOrder();
                }
                break;

            case R.id.tv_customer:
                startActivity(new Intent(this, KefuActivity.class));
                break;
        }
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // White status and navigation bars with dark text and icons so they stay legible.
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .navigationBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .init();
    }

    /**
     * Acts only when the result code is 10086 and data is present; a missing address extra sets
     * addressBean to null, so submit asks for an address again while the views keep the old text.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == 10086) {
            if (data == null) {
                return;
            }
            addressBean = (AddressBean) data.getSerializableExtra("address");
            if (addressBean != null) {
                rl_modify.setVisibility(View.VISIBLE);
                btn_add_address.setVisibility(View.GONE);
                tv_name.setText(addressBean.getUserName() + "  " + addressBean.getUserPhone());
                String addreassStr = addressBean.getProvince() + addressBean.getCity() + addressBean.getArea() + addressBean.getAddress();
                tv_address.setText(addreassStr);
            }

        }
    }
}
