/*
 * Lets the user cancel a recycle order, giving a cancel reason, a return address, or both,
 * depending on the integer "type" extra read in init. init chooses which of two background
 * requests to start: cancelRecycleReason fills the reason spinner, and getMyAddress fills
 * addressBean and the address row. onClick checks the inputs that the current type needs before
 * calling cancelRecycleOrder. cancelRecycleOrder reads the spinner and addressBean, which are
 * shared state, and finishes with RESULT_OK when the server accepts. onActivityResult can replace
 * addressBean with an address picked in AddressActivity.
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
import com.calvonor.customer.bean.RecycleOrderBean;
import com.calvonor.customer.bean.SellCancelReasonBean;
import com.calvonor.customer.config.ApiConfig;
import com.calvonor.customer.http.OnSuccessAndFaultListener;
import com.calvonor.customer.http.OnSuccessAndFaultSub;
import com.calvonor.customer.subscribe.RecycleOrderSubscribe;
import com.calvonor.customer.subscribe.SellSubscribe;
import com.calvonor.customer.utils.BaseSpinner;
import com.calvonor.customer.utils.UIUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONObject;

public class CancelRecycleOrderActivity extends BaseActivity {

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

    private BaseSpinner bs;

    /**
     * Comes from the "recycleOrderBean" extra; init reads it for the goods display and
     * cancelRecycleOrder reads it for the recycle id.
     */
    RecycleOrderBean recycleOrderBean;
    /**
     * Filled only by a successful cancelRecycleReason response; it stays null when that request is
     * never made, fails or cannot be parsed.
     */
    List<SellCancelReasonBean> refundReasonList;

    /**
     * Mode: 1 asks for a reason only, 2 for a reason and an address, 3 for an address only;
     * defaults to 1 when the extra is absent.
     */
    private int type = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cancel_recycle_order;
    }

    @Override
    protected void init() {
        recycleOrderBean = (RecycleOrderBean) getIntent().getSerializableExtra("recycleOrderBean");
        type = getIntent().getIntExtra("type", 1);

        // Type 2 starts both requests. They run independently, so either the spinner or the
        // address row may fill in first.
        if (1 == type) {
            cancelRecycleReason();
            tv_title.setText("取消回收");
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
            ll_info.setVisibility(View.GONE);
        }

        // The goods summary is filled for every type except 3, where ll_info is hidden.
        if (3 != type) {
            tv_pinlei.setText(recycleOrderBean.getCateoryName());
            tv_pinpai.setText(recycleOrderBean.getBrandName());
            tv_qwjg.setText(recycleOrderBean.getExpectedPrice());

            // An empty icon string adds no images. Otherwise each comma-separated entry gets its
            // own row; for example "a.jpg,b.jpg" adds two rows, loading BASE_URL_IMG + "a.jpg" and
            // BASE_URL_IMG + "b.jpg".
            if (!"".equals(recycleOrderBean.getGoodIcon())) {
                String goodIcon[] = recycleOrderBean.getGoodIcon().split(",");
                for (String imageInfo : goodIcon) {
                    View view = LayoutInflater.from(this).inflate(R.layout.item_recycle_detail_image, null);
                    ImageView image = (ImageView) view.findViewById(R.id.image);
                    Glide.with(this).load(ApiConfig.BASE_URL_IMG + imageInfo).into(image);
                    ll_image.addView(view);
                }
            }
        }
    }

    /**
     * Builds parallel label and key arrays with one extra leading slot for the placeholder; for
     * example, 3 reasons give arrays of length 4. Index 0 has the empty key that onClick treats as
     * "no reason chosen".
     */
    private void initSpinnerReason() {
        bs = new BaseSpinner(this);
        String[] labels = new String[refundReasonList.size() + 1];
        String[] keys = new String[refundReasonList.size() + 1];
        labels[0] = "请选择原因";
        keys[0] = "";
        for (int i = 0; i < refundReasonList.size(); i++) {
            labels[i + 1] = refundReasonList.get(i).getCancelValue();
            keys[i + 1] = refundReasonList.get(i).getCancelKey();
        }
        // bs is assigned only here, so until the reason list arrives, the submit checks for types
        // 1 and 2 see a null bs and refuse.
        bs.initSprinnerByKey(sp_reason, labels, keys, "");
    }

    private void getMyAddress() {
        SellSubscribe.getMyAddress(ApiConfig.getMyAddress, new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                // The response is parsed as one AddressBean. When parsing yields null, the row is
                // left as it was and addressBean stays null, so address-requiring submits are
                // blocked.
                addressBean = new Gson().fromJson(result, AddressBean.class);
                if (null != addressBean) {
                    rl_modify.setVisibility(View.VISIBLE);
                    btn_add_address.setVisibility(View.GONE);
                    tv_name.setText(addressBean.getUserName() + "  " + addressBean.getUserPhone());
                    // Province, city, area and street are joined with no separator;
                    // cancelRecycleOrder sends the same joined string.
                    String address = addressBean.getProvince() + addressBean.getCity() + addressBean.getArea() + addressBean.getAddress();
                    tv_address.setText(address);
                }
            }

            @Override
            public void onFault(String errorMsg) {
                UIUtils.shortToast(errorMsg);
            }
        }, this));
    }

    private void cancelRecycleReason() {
        RecycleOrderSubscribe.cancelRecycleReason(ApiConfig.cancelRecycleReason, new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jo = new JSONObject(result);
                    // The "reason" field of the response JSON holds an array of cancel reasons.
                    // Any parse error is caught and printed, which leaves bs unset.
                    Type refundReasonType = new TypeToken<Collection<SellCancelReasonBean>>() {
                    }.getType();
                    List<SellCancelReasonBean> refundReason = new Gson().fromJson(jo.getString("reason"), refundReasonType);
                    refundReasonList = new ArrayList<>();
                    refundReasonList.addAll(refundReason);
                    initSpinnerReason();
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
     * Sends the cancel request. Fields that the current type did not collect are sent as empty
     * strings: the reason id for type 3, and the name, phone and address when no address was
     * loaded or picked (always the case for type 1).
     */
    private void cancelRecycleOrder() {
        String cancelId = "";
        // Type 3 never loads reasons, so the spinner is not read.
        if (3 != type) {
            if (null != bs) {
                cancelId = bs.getSpinnerValue(sp_reason);
            }
        }

        String userName = "";
        String userPhone = "";
        String address = "";
        if (null != addressBean) {
            userName = addressBean.getUserName();
            userPhone = addressBean.getUserPhone();
            address = addressBean.getProvince() + addressBean.getCity() + addressBean.getArea() + addressBean.getAddress();
        }

        RecycleOrderSubscribe.cancelRecycleOrder(ApiConfig.cancelRecycleOrder,
                recycleOrderBean.getRecycleId(),
                cancelId,
                userName,
                userPhone,
                address,
                new OnSuccessAndFaultSub(true, new OnSuccessAndFaultListener() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            // Only a successful server reply closes the screen, and it reports
                            // RESULT_OK to the caller; on failure the error is toasted and the
                            // user stays on the page.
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
                }, this));
    }

    /**
     * Set either by getMyAddress or by an address returned to onActivityResult; whichever arrives
     * last wins.
     */
    AddressBean addressBean;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_customer:
                startActivity(new Intent(this, KefuActivity.class));
                break;
            case R.id.btn_add_address:
            case R.id.rl_modify:
                // Both the add button and the existing address row open the same picker with the
                // "Order" flag set, using 10086 as the request code.
                startActivityForResult(new Intent(this, AddressActivity.class).putExtra("Order", true), 10086);
                break;
            case R.id.btn_submit:
                // Each branch checks exactly what its type collects, and an early return keeps
                // cancelRecycleOrder from running. Any type other than 1 or 2 falls to the
                // address-only check.
                if (1 == type) {
                    // the reason list may not have loaded yet
                    if (null == bs || "".equals(bs.getSpinnerKey(sp_reason))) {
                        UIUtils.shortToast("请选择取消原因");
                        return;
                    }
                    cancelRecycleOrder();
                } else if (2 == type) {
                    if (null == bs || "".equals(bs.getSpinnerKey(sp_reason))) {
                        UIUtils.shortToast("请选择取消原因");
                        return;
                    }
                    // An address counts as chosen only when one is loaded and its status is
                    // non-empty.
                    if (null == addressBean || "".equals(addressBean.getStatus())) {
                        UIUtils.shortToast("请选择地址");
                        return;
                    }
                    cancelRecycleOrder();
                } else {
                    if (null == addressBean || "".equals(addressBean.getStatus())) {
                        UIUtils.shortToast("请选择地址");
                        return;
                    }
                    cancelRecycleOrder();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent is ignored. Otherwise the "address" extra replaces addressBean and is
        // shown the same way getMyAddress shows it, so a later submit sends this address.
        if (resultCode == 10086) {// 添加地址
            if (null == data) {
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
