/*
 * Confirms a care or repair quote for the order passed in the intent. It shows the item and its
 * quoted price, and lets the user pick express return or store pickup and a coupon. It then either
 * submits a free order or records the return details and opens SellOrderPayActivity. init starts
 * four independent requests (default address, store, insurance, free-service check); the last
 * three write shared fields, and insurance and the free check call refreshPrice, so the total
 * comes out right whatever order they finish in. Results from the address, coupon and pay screens
 * come back through onActivityResult.
 */
package com.calvonor.customer.activity.sell;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.calvonor.customer.R;
import com.calvonor.customer.activity.mine.AddressActivity;
import com.calvonor.customer.activity.order.ChooseCouponActivity;
import com.calvonor.customer.base.BaseActivity;
import com.calvonor.customer.bean.AddressBean;
import com.calvonor.customer.bean.RecycleStoreBean;
import com.calvonor.customer.bean.RepairOrderBean;
import com.calvonor.customer.config.ApiConfig;
import com.calvonor.customer.http.OnSuccessAndFaultListener;
import com.calvonor.customer.http.OnSuccessAndFaultSub;
import com.calvonor.customer.subscribe.RepairOrderSubscribe;
import com.calvonor.customer.subscribe.SellSubscribe;
import com.calvonor.customer.utils.UIUtils;

import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 确认养护/维修报价：选择回寄方式（快递回寄或门店自提）和优惠券，然后去支付；
 * 可免费（会员权益）时直接提交
 */
public class SellConfirmOrderActivity extends BaseActivity {

    @BindView(R.id.iv_goods)
    ImageView iv_goods;
    @BindView(R.id.tv_pinlei)
    TextView tv_pinlei;
    @BindView(R.id.tv_pinpai)
    TextView tv_pinpai;
    @BindView(R.id.tv_fwxm)
    TextView tv_fwxm;
    @BindView(R.id.rg_layout)
    RadioGroup rg_layout;
    @BindView(R.id.layout_kuaidi)
    LinearLayout layout_kuaidi;
    @BindView(R.id.rl_modify)
    RelativeLayout rl_modify;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.btn_add_address)
    TextView btn_add_address;
    @BindView(R.id.layout_ziti)
    LinearLayout layout_ziti;
    @BindView(R.id.tv_store_name)
    TextView tv_store_name;
    @BindView(R.id.tv_store_address)
    TextView tv_store_address;
    @BindView(R.id.tv_price_type)
    TextView tv_price_type;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.ll_insure)
    LinearLayout ll_insure;
    @BindView(R.id.tv_insure_price)
    TextView tv_insure_price;
    @BindView(R.id.tv_insure_info)
    TextView tv_insure_info;
    @BindView(R.id.tv_youhui)
    TextView tv_youhui;
    @BindView(R.id.tv_free)
    TextView tv_free;
    @BindView(R.id.tv_all_price)
    TextView tv_all_price;

    /**
     * Read from the intent in init and used from then on; every request and the pay screen take
     * its order id.
     */
    RepairOrderBean orderBean;
    /**
     * "1" 专业养护, "2" 专业维修; it is also the type of the free-service check.
     */
    String type = "";
    /**
     * Default address from the server, later replaced by one picked in AddressActivity; it is
     * needed only when sendWay is "1".
     */
    AddressBean address;

    /**
     * "1" sends the item back by express to the chosen address, "0" means pickup at the store.
     */
    String sendWay = "1";
    /**
     * "0" means no coupon, as ChooseCouponActivity returns it.
     */
    String couponId = "0";
    String faceValue = "0";
    /**
     * True when the member may have this service for free; the order is then submitted without
     * payment.
     */
    boolean isFree = false;

    /**
     * Quoted price, insurance fee and payable total in yuan; allPrice is also the amount handed to
     * the pay screen.
     */
    double price = 0;
    double insurePrice = 0;
    double allPrice = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sell_confirm_order;
    }

    @Override
    protected void init() {
        // Both extras come from the opening screen; the lines below read orderBean without a null
        // check.
        orderBean = (RepairOrderBean) getIntent().getSerializableExtra("orderBean");
        type = getIntent().getStringExtra("type");

        tv_pinlei.setText(orderBean.getClassName());
        tv_pinpai.setText(orderBean.getBrandName());
        tv_fwxm.setText(orderBean.getServiceName());
        if (orderBean.getGoodIcon() != null && !"".equals(orderBean.getGoodIcon())) {
            // The icon field may hold several comma-separated paths; only the first one, prefixed
            // with the image base URL, is loaded.
            Glide.with(this).load(ApiConfig.BASE_URL_IMG + orderBean.getGoodIcon().split(",")[0]).into(iv_goods);
        }
        // Type "1" labels the quote as care, and any other value labels it as repair.
        tv_price_type.setText("1".equals(type) ? "养护报价" : "维修报价");
        price = toDouble(orderBean.getFinalPrice());
        tv_price.setText("￥" + String.format("%.2f", price));
        // This first total uses only the quote; later responses recompute it.
        refreshPrice();

        // Switching the return method updates sendWay and shows either the address block or the
        // store block; tv_sub reads sendWay when the order is submitted.
        rg_layout.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_kuaidi:
                        sendWay = "1";
                        layout_kuaidi.setVisibility(View.VISIBLE);
                        layout_ziti.setVisibility(View.GONE);
                        break;
                    case R.id.rb_ziti:
                        sendWay = "0";
                        layout_kuaidi.setVisibility(View.GONE);
                        layout_ziti.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });

        // The four requests run independently, and none of them waits for another's result.
        getMyAddress();
        getStoreInfo();
        getOrderInsureInfo();
        checkMaintainFree();
    }

    /**
     * Returns 0 for null, empty or non-numeric text: parseDouble throws in those cases, and the
     * catch turns any exception into 0.
     */
    private double toDouble(String value) {
        try {
            return Double.parseDouble(value);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Recomputes from the current fields, e.g. price 300, insurance 20 and a 50 coupon give
     * 270.00; a 400 coupon gives -80, which is clamped to 0.00; a free order shows 0.00 whatever
     * the other values are.
     */
    private void refreshPrice() {
        if (isFree) {
            allPrice = 0;
        } else {
            allPrice = price + insurePrice - toDouble(faceValue);
            if (allPrice < 0) {
                allPrice = 0;
            }
        }
        tv_all_price.setText("￥" + String.format("%.2f", allPrice));
    }

    private void showAddress() {
        // An address whose member id is empty counts as none, so the card and the add button keep
        // their current visibility.
        if (address != null && !"".equals(address.getMemberAddressId())) {
            rl_modify.setVisibility(View.VISIBLE);
            btn_add_address.setVisibility(View.GONE);
            tv_name.setText(address.getUserName() + "  " + address.getUserPhone());
            // Province, city, area and street are joined without separators; tv_sub builds the
            // same string to send.
            tv_address.setText(address.getProvince() + address.getCity() + address.getArea() + address.getAddress());
        }
    }

    /**
     * 默认收货地址
     */
    private void getMyAddress() {
        SellSubscribe.getMyAddress(ApiConfig.getMyAddress, new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    // The response body is the address object itself; a parse failure leaves
                    // address unchanged.
                    address = new Gson().fromJson(result, AddressBean.class);
                    showAddress();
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
     * 门店信息（门店自提）
     */
    private void getStoreInfo() {
        SellSubscribe.getStoreInfo(ApiConfig.getStoreInfo, new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    // Store name and phone share one line; this block shows only when pickup is
                    // chosen.
                    RecycleStoreBean bean = new Gson().fromJson(result, RecycleStoreBean.class);
                    tv_store_name.setText(bean.getStoreName() + "  " + bean.getStorePhone());
                    tv_store_address.setText(bean.getStoreAddress());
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
     * 保险服务明细
     */
    private void getOrderInsureInfo() {
        RepairOrderSubscribe.getOrderInsureInfo(ApiConfig.maintainInsureInfo, orderBean.getOrderId(), new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    insurePrice = toDouble(object.optString("insurePrice"));
                    if (insurePrice > 0) {
                        ll_insure.setVisibility(View.VISIBLE);
                        tv_insure_price.setText("￥" + String.format("%.2f", insurePrice));
                        tv_insure_info.setText(object.optString("insureInfo"));
                    }
                    // Runs even at 0 so that the total reflects whatever this response left in
                    // insurePrice.
                    refreshPrice();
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
     * 检测是否可免费（会员权益）
     */
    private void checkMaintainFree() {
        RepairOrderSubscribe.checkMaintainFree(ApiConfig.checkMaintainFree, orderBean.getServiceId(), type, new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    // Only the exact text "1" marks the service as free; any other value,
                    // including a missing key, keeps the paid path.
                    isFree = "1".equals(new JSONObject(result).optString("isFree"));
                    // A free order hides the coupon selector, since refreshPrice ignores the
                    // coupon in that case.
                    tv_free.setVisibility(isFree ? View.VISIBLE : View.GONE);
                    tv_youhui.setVisibility(isFree ? View.GONE : View.VISIBLE);
                    refreshPrice();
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
     * 填写回寄信息，成功后去支付
     */
    private void confirmOrderPay(String name, String phone, String sendBackAddress) {
        // The return method and the return details go to the server with the order id; the coupon
        // is passed only to the pay screen.
        RepairOrderSubscribe.confirmOrderPay(ApiConfig.maintainConfirmPay, orderBean.getOrderId(), sendWay, name, phone, sendBackAddress,
                new OnSuccessAndFaultSub(true, new OnSuccessAndFaultListener() {
                    @Override
                    public void onSuccess(String result) {
                        // Payment opens only after the server accepts the return details; request
                        // code 1 lets onActivityResult close this screen when the pay screen
                        // reports success.
                        startActivityForResult(new Intent(SellConfirmOrderActivity.this, SellOrderPayActivity.class)
                                .putExtra("orderId", orderBean.getOrderId())
                                .putExtra("couponId", couponId)
                                .putExtra("allPrice", allPrice), 1);
                    }

                    @Override
                    public void onFault(String errorMsg) {
                        UIUtils.shortToast(errorMsg);
                    }
                }, this));
    }

    /**
     * 免费订单：填写回寄信息后直接完成
     */
    private void maintainOrderFree(String name, String phone, String sendBackAddress) {
        // Unlike the paid path, this call also sends the service id and no coupon.
        RepairOrderSubscribe.maintainOrderFree(ApiConfig.maintainOrderFree, orderBean.getOrderId(), sendWay, name, phone, sendBackAddress,
                orderBean.getServiceId(), new OnSuccessAndFaultSub(true, new OnSuccessAndFaultListener() {
                    @Override
                    public void onSuccess(String result) {
                        UIUtils.shortToast("提交成功");
                        // RESULT_OK tells the opener that the order went through, the same result
                        // that a finished payment returns.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onFault(String errorMsg) {
                        UIUtils.shortToast(errorMsg);
                    }
                }, this));
    }

    @Override
    @OnClick({R.id.tv_back, R.id.rl_modify, R.id.btn_add_address, R.id.tv_youhui, R.id.tv_sub})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.rl_modify:
            case R.id.btn_add_address:
                // The card and the add button both open the address picker with request code
                // 10086.
                startActivityForResult(new Intent(this, AddressActivity.class).putExtra("Order", true), 10086);
                break;
            case R.id.tv_youhui:
                // Request code 10, with type 1 and this order's id; the chosen coupon comes back
                // as couponId and faceValue extras.
                startActivityForResult(new Intent(this, ChooseCouponActivity.class)
                        .putExtra("type", 1)
                        .putExtra("orderId", orderBean.getOrderId()), 10);
                break;
            case R.id.tv_sub:
                String name = "";
                String phone = "";
                String sendBackAddress = "";
                // Express return needs a chosen address; store pickup sends an empty name, phone
                // and address.
                if ("1".equals(sendWay)) {
                    if (address == null || "".equals(address.getMemberAddressId())) {
                        UIUtils.shortToast("请选择收货地址");
                        return;
                    }
                    name = address.getUserName();
                    phone = address.getUserPhone();
                    sendBackAddress = address.getProvince() + address.getCity() + address.getArea() + address.getAddress();
                }
                // isFree is set by checkMaintainFree; a tap before that response arrives takes the
                // paid path.
                if (isFree) {
                    maintainOrderFree(name, phone, sendBackAddress);
                } else {
                    confirmOrderPay(name, phone, sendBackAddress);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Coupon and payment results both arrive with RESULT_OK and are told apart by request
        // code.
        if (resultCode == RESULT_OK) {
            if (requestCode == 10) {
                couponId = data.getStringExtra("couponId");
                faceValue = data.getStringExtra("faceValue");
                // For example, couponId "0" restores the prompt, while couponId "12" with
                // faceValue "30" shows 30元优惠券 and lowers the total by 30.
                if ("0".equals(couponId)) {
                    tv_youhui.setText("选择优惠券");
                } else {
                    tv_youhui.setText(faceValue + "元优惠券");
                }
                refreshPrice();
            } else if (requestCode == 1) {
                setResult(RESULT_OK);
                finish();
            }
        } else if (resultCode == 10086) {
            // A null intent means no address came back, and the current one stays.
            if (data == null) {
                return;
            }
            address = (AddressBean) data.getSerializableExtra("address");
            showAddress();
        }
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // White bars need dark status text and navigation icons to stay readable.
        ImmersionBar.with(this).statusBarColor(R.color.white).navigationBarColor(R.color.white)
                .statusBarDarkFont(true).navigationBarDarkIcon(true).init();
    }
}
