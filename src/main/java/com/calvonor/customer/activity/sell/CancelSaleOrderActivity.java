/*
 * Runs the screen that cancels a consignment sale order or collects a return shipping address,
 * with the mode read from the "type" intent extra (1 cancel with reason, 2 reason plus address, 3
 * address only). init shows the order and starts async loads: cancel reasons (modes 1 and 2) feed
 * initSpinnerReason, and the saved address (modes 2 and 3) fills addressBean. Submit checks what
 * the current mode requires, then cancelRecycleOrder posts the order id, reason and contact, and
 * on success finishes with RESULT_OK. bs, refundReasonList and addressBean are set by callbacks
 * and read at submit, so any of them can still be null when the user taps.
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
import com.calvonor.customer.R;
import com.calvonor.customer.activity.mine.AddressActivity;
import com.calvonor.customer.activity.mine.KefuActivity;
import com.calvonor.customer.base.BaseActivity;
import com.calvonor.customer.bean.AddressBean;
import com.calvonor.customer.bean.SaleOrderBean;
import com.calvonor.customer.bean.SellCancelReasonBean;
import com.calvonor.customer.config.ApiConfig;
import com.calvonor.customer.http.OnSuccessAndFaultListener;
import com.calvonor.customer.http.OnSuccessAndFaultSub;
import com.calvonor.customer.subscribe.SaleOrderSubscribe;
import com.calvonor.customer.subscribe.SellSubscribe;
import com.calvonor.customer.utils.BaseSpinner;
import com.calvonor.customer.utils.UIUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONObject;

/**
 * 取消寄卖订单
 * {@link #type} 1.取消寄卖 2.选择原因并填写回寄地址 3.仅填写回寄地址
 */
public class CancelSaleOrderActivity extends BaseActivity {
    /**
     * View fields are assigned by CancelSaleOrderActivity_ViewBinding, so they must keep these
     * names and stay non-private.
     */
    TextView tv_title;
    TextView tv_pinlei;
    TextView tv_pinpai;
    TextView tv_qwjg;
    LinearLayout ll_image;
    Spinner sp_reason;
    LinearLayout ll_info;

    LinearLayout ll_reason;
    LinearLayout ll_address;

    LinearLayout layout_kuaidi;
    TextView tv_name;
    TextView tv_address;
    TextView btn_add_address;
    RelativeLayout rl_modify;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cancel_sale_order;
    }

    /**
     * Stays null until the reason list loads; onClick treats a null spinner as no reason chosen.
     */
    private BaseSpinner bs;
    /**
     * Mode flag, replaced in init from the intent; values other than 1, 2 or 3 start no request
     * and leave section visibility as the layout sets it.
     */
    private int type = 1;

    SaleOrderBean orderBean;
    List<SellCancelReasonBean> refundReasonList;
    /**
     * Set by getMyAddress or onActivityResult, whichever delivers last, and null until one does.
     */
    AddressBean addressBean;

    @Override
    protected void init() {
        // The order is needed in every mode for its id at submit, and outside mode 3 also for the
        // goods details shown below.
        orderBean = (SaleOrderBean) getIntent().getSerializableExtra("orderBean");
        type = getIntent().getIntExtra("type", 1);
        if (1 == type) {
            cancelRecycleReason();
            tv_title.setText("取消寄卖");
            ll_reason.setVisibility(View.VISIBLE);
            ll_address.setVisibility(View.GONE);
        } else if (2 == type) {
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
            // Mode 3 also hides the goods block, so the details below are filled only in modes 1
            // and 2.
            ll_info.setVisibility(View.GONE);
        }

        if (3 != type) {
            tv_pinlei.setText(orderBean.getCateoryName());
            tv_pinpai.setText(orderBean.getBrandName());
            tv_qwjg.setText(orderBean.getExpectedPrice());

            // goodIcon is a comma-separated list of image paths, each prefixed with BASE_URL_IMG;
            // "a.jpg,b.jpg" inflates two image items into ll_image, while an empty string adds
            // none.
            if (!"".equals(orderBean.getGoodIcon())) {
                String[] imgs = orderBean.getGoodIcon().split(",");
                for (String img : imgs) {
                    View v = LayoutInflater.from(this).inflate(R.layout.item_recycle_detail_image, null);
                    ImageView iv = (ImageView) v.findViewById(R.id.image);
                    Glide.with(this).load(ApiConfig.BASE_URL_IMG + img).into(iv);
                    ll_image.addView(v);
                }
            }
        }
    }

    /**
     * Builds parallel value and key arrays one longer than the reason list, with slot 0 a
     * placeholder whose key is empty; three reasons give arrays of length 4, and an empty key
     * later means no real reason is selected.
     */
    private void initSpinnerReason() {
        bs = new BaseSpinner(this);
        String[] values = new String[refundReasonList.size() + 1];
        String[] keys = new String[refundReasonList.size() + 1];
        values[0] = "请选择原因";
        keys[0] = "";
        for (int i = 0; i < refundReasonList.size(); i++) {
            values[i + 1] = refundReasonList.get(i).getCancelValue();
            keys[i + 1] = refundReasonList.get(i).getCancelKey();
        }
        bs.initSprinnerByKey(sp_reason, values, keys, "");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_customer:
                startActivity(new Intent(this, KefuActivity.class));
                break;
            case R.id.btn_submit:
                if (1 == type) {
                    // Mode 1 needs only a reason; the empty-key test catches both the placeholder
                    // row and a spinner that never loaded.
                    if (bs == null || "".equals(bs.getSpinnerKey(sp_reason))) {
                        UIUtils.shortToast("请选择取消原因");
                        return;
                    }
                    cancelRecycleOrder();
                } else {
                    // Mode 2 needs a reason and an address, mode 3 only an address; an address
                    // with an empty status is rejected as unselected.
                    if (2 == type && (bs == null || "".equals(bs.getSpinnerKey(sp_reason)))) {
                        UIUtils.shortToast("请选择取消原因");
                        return;
                    }
                    if (addressBean == null || "".equals(addressBean.getStatus())) {
                        UIUtils.shortToast("请选择地址");
                        return;
                    }
                    cancelRecycleOrder();
                }
                break;
            case R.id.btn_add_address:
            case R.id.rl_modify:
                // Opens the address picker with the "Order" extra; the chosen address comes back
                // through onActivityResult.
                startActivityForResult(new Intent(this, AddressActivity.class).putExtra("Order", true), 10086);
                break;
        }
    }

    /**
     * Loads the user's saved address, parses the whole result as one AddressBean and, when parsing
     * yields an object, swaps the add button for the modify row showing name, phone and the joined
     * address.
     */
    private void getMyAddress() {
        SellSubscribe.getMyAddress(ApiConfig.getMyAddress,
                new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
                    @Override
                    public void onSuccess(String result) {
                        addressBean = new Gson().fromJson(result, AddressBean.class);
                        if (addressBean != null) {
                            rl_modify.setVisibility(View.VISIBLE);
                            btn_add_address.setVisibility(View.GONE);
                            tv_name.setText(addressBean.getUserName() + "  " + addressBean.getUserPhone());
                            tv_address.setText(addressBean.getProvince() + addressBean.getCity() + addressBean.getArea() + addressBean.getAddress());
                        }
                    }

                    @Override
                    public void onFault(String errorMsg) {
                        UIUtils.shortToast(errorMsg);
                    }
                }, this)
        );
    }

    /**
     * Loads cancel reasons from a JSON object whose "reason" field holds the array, copies them
     * into a new list and builds the spinner.
     */
    private void cancelRecycleReason() {
        SaleOrderSubscribe.cancelReason(ApiConfig.cancelSaleReason,
                new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject json = new JSONObject(result);
                            // This local Type shadows the mode field only inside this block.
                            Type type = new TypeToken<Collection<SellCancelReasonBean>>() {
                            }.getType();
                            List<SellCancelReasonBean> list = new Gson().fromJson(json.getString("reason"), type);
                            refundReasonList = new ArrayList<>();
                            refundReasonList.addAll(list);
                            initSpinnerReason();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFault(String errorMsg) {
                        UIUtils.shortToast(errorMsg);
                    }
                }, this)
        );
    }

    private void cancelRecycleOrder() {
        // The reason sent is whatever getSpinnerValue returns for the current selection; mode 3,
        // or a spinner never built, sends an empty string.
        String cancelKey = "";
        if (3 != type && bs != null) {
            cancelKey = bs.getSpinnerValue(sp_reason);
        } else {
            cancelKey = "";
        }
        String name = "";
        String phone = "";
        String address = "";
        // Without an address all three contact fields go as empty strings; the address is
        // province, city, area and street joined with no separators.
        if (addressBean != null) {
            name = addressBean.getUserName();
            phone = addressBean.getUserPhone();
            address = addressBean.getProvince() + addressBean.getCity() + addressBean.getArea() + addressBean.getAddress();
        }
        SaleOrderSubscribe.cancelSaleOrder(ApiConfig.cancelSaleOrder, orderBean.getOrderId(), cancelKey, name, phone, address,
                new OnSuccessAndFaultSub(true, new OnSuccessAndFaultListener() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            // RESULT_OK tells the opening screen the cancellation went through
                            // before this screen closes.
                            setResult(RESULT_OK);
                            finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFault(String errorMsg) {
                        UIUtils.shortToast(errorMsg);
                    }
                }, this)
        );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts a picked address only when the result code is 10086 and an "address" extra is
        // present, then updates the same views that getMyAddress fills.
        if (resultCode == 10086) {
            if (data == null) {
                return;
            }
            addressBean = (AddressBean) data.getSerializableExtra("address");
            if (addressBean != null) {
                rl_modify.setVisibility(View.VISIBLE);
                btn_add_address.setVisibility(View.GONE);
                tv_name.setText(addressBean.getUserName() + "  " + addressBean.getUserPhone());
                tv_address.setText(addressBean.getProvince() + addressBean.getCity() + addressBean.getArea() + addressBean.getAddress());
            }
        }

    }
}
