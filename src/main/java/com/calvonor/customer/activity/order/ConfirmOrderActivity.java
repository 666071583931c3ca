/*
 * Builds the order-confirmation screen from a PrebuiltOrdersBean passed in the intent. The user
 * chooses delivery or store pickup, point deduction and a coupon, and then submits the order and
 * opens OrderPayActivity. The payable total allPrice is the shared state: init sums it from the
 * goods and the points checkbox subtracts or adds the deduction. The coupon reply first undoes the
 * previous coupon through couponDeduction and then applies the new one. addressID tracks the
 * delivery mode, with "0" meaning pickup, and submit sends it with useIntegral and couponId.
 */
package com.calvonor.customer.activity.order;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.calvonor.customer.R;
import com.calvonor.customer.activity.mine.AddressActivity;
import com.calvonor.customer.adapter.GoodsOrderConfirmAdapter;
import com.calvonor.customer.base.BaseActivity;
import com.calvonor.customer.bean.AddressBean;
import com.calvonor.customer.bean.CartGoodsBean;
import com.calvonor.customer.bean.PrebuiltOrdersBean;
import com.calvonor.customer.bean.StoreAddressBean;
import com.calvonor.customer.config.ApiConfig;
import com.calvonor.customer.http.OnSuccessAndFaultListener;
import com.calvonor.customer.http.OnSuccessAndFaultSub;
import com.calvonor.customer.subscribe.OrderSubscribe;
import com.calvonor.customer.utils.NavUtil;
import com.calvonor.customer.utils.UIUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfirmOrderActivity extends BaseActivity {

    @BindView(R.id.rb_kuaidi)
    RadioButton rb_kuaidi;

    @BindView(R.id.layout_kuaidi)
    LinearLayout layout_kuaidi;
    @BindView(R.id.rb_ziti)
    RadioButton rb_ziti;
    @BindView(R.id.layout_ziti)
    RelativeLayout layout_ziti;
    @BindView(R.id.rl_modify)
    RelativeLayout rl_modify;

    @BindView(R.id.rv_goods)
    RecyclerView rv_goods;
    @BindView(R.id.rg_layout)
    RadioGroup rg_layout;

    @BindView(R.id.tv_store_name)
    TextView tv_store_name;
    @BindView(R.id.tv_store_address)
    TextView tv_store_address;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.tv_all_price)
    TextView tv_all_price;
    @BindView(R.id.tv_all_discount)
    TextView tv_all_discount;


    @BindView(R.id.btn_add_address)
    TextView btn_add_address;

    //Total price to pay
    private double allPrice = 0;
    //Total discount of the goods
    private double allDiscountPrice = 0;

    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_jifen)
    TextView tv_jifen;
    @BindView(R.id.cb_jifen)
    CheckBox cb_jifen;

    @BindView(R.id.tv_youhui)
    TextView tv_youhui;

    private GoodsOrderConfirmAdapter goodsOrderConfirmAdapter;

    private AddressBean address;
    private StoreAddressBean storeAddress;
    private PrebuiltOrdersBean prebuiltOrdersBean;

    /**
     * couponId and faceValue hold the coupon chooser's last reply; "0" for both means no coupon is
     * applied.
     */
    private String couponId = "0";
    private String faceValue = "0";
    //Amount actually taken off allPrice by the applied coupon
    private double couponDeduction = 0;

    private String addressID = "";//"0" means pickup at the store

    private String useIntegral = "0";//"1" when points are used

    /**
     * Order type from the intent, forwarded unchanged to the order request.
     */
    String type = "";
    @Override
    protected void init() {
        // init needs the "prebuiltOrdersBean" extra, because every later step reads from it.
        prebuiltOrdersBean = (PrebuiltOrdersBean) getIntent().getSerializableExtra("prebuiltOrdersBean");
        type = getIntent().getStringExtra("type");
        address = prebuiltOrdersBean.getMemberAddress();
        // The saved address is shown only when it exists with a non-empty id; otherwise the add
        // button stays as laid out.
        if(address != null && !"".equals(address.getMemberAddressId())){
            rl_modify.setVisibility(View.VISIBLE);
            btn_add_address.setVisibility(View.GONE);
            tv_name.setText(address.getUserName()+"       "+address.getUserPhone());
            tv_address.setText(address.getProvince()+address.getCity()+address.getArea()+address.getAddress());
        }

        // Without a store address the delivery/pickup radio group is hidden, so pickup, and with
        // it addressID "0", cannot be chosen.
        if(prebuiltOrdersBean.getStoreAddress() != null){
            storeAddress = prebuiltOrdersBean.getStoreAddress();
            tv_store_name.setText(storeAddress.getStoreName());
            tv_store_address.setText(storeAddress.getProvince()+storeAddress.getCity()+storeAddress.getArea()+storeAddress.getAddress());
        }else{
            rg_layout.setVisibility(View.GONE);
        }

        List<CartGoodsBean> goodList = prebuiltOrdersBean.getGoods();
        rv_goods.setLayoutManager(new LinearLayoutManager(this));
        rv_goods.setFocusableInTouchMode(false);
        rv_goods.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each row gets a 1-pixel bottom offset, leaving a thin gap between goods rows.
                outRect.set(0,0,0,1);
            }
        });
        rv_goods.setFocusable(false);
        // The list takes no focus and no nested scrolling, so it scrolls with its parent and does
        // not grab focus.
        rv_goods.setNestedScrollingEnabled(false);
        if(goodList != null) {
            for (int i = 0; i < goodList.size(); i++) {
                // Each line adds quantity times unit price: 2 items at 30.0 and 1 at 15.5 give
                // allPrice 75.5. The discount total is summed the same way from getDiscountPrice.
                allPrice += (goodList.get(i).getAmountGoods() * goodList.get(i).getPrice());
                allDiscountPrice += (goodList.get(i).getAmountGoods() * goodList.get(i).getDiscountPrice());
            }
            goodsOrderConfirmAdapter = new GoodsOrderConfirmAdapter(goodList);
            rv_goods.setAdapter(goodsOrderConfirmAdapter);
        }
        tv_all_price.setText("\uffe5"+String.format("%.2f", allPrice));
        // The discount line is shown only when the summed discount is positive.
        if(allDiscountPrice > 0){
            tv_all_discount.setVisibility(View.VISIBLE);
            tv_all_discount.setText("\u4f18\u60e0" +String.format("%.2f",allDiscountPrice));
        }
        tv_jifen.setText("\u53ef\u7528"+prebuiltOrdersBean.getIntegra()+"\u79ef\u5206\u62b5\u7528"+prebuiltOrdersBean.getDeductionPrice()+"\u5143");
        // The checkbox is enabled only when the member has points; its listener is set afterwards,
        // so this line changes no price.
        if(prebuiltOrdersBean.getIntegra() > 0){
            cb_jifen.setEnabled(true);
        }else{
            cb_jifen.setEnabled(false);
        }
        cb_jifen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Checking subtracts the deduction and unchecking adds it back, so the two cancel
                // out: 75.5 with a deduction of 5 shows 70.50 while checked and 75.50 after
                // unchecking.
                if(b){
                    useIntegral = "1";
                    allPrice -= prebuiltOrdersBean.getDeductionPrice();
                }else{
                    useIntegral = "0";
                    allPrice += prebuiltOrdersBean.getDeductionPrice();
                }
                tv_all_price.setText("\uffe5"+ String.format("%.2f",allPrice).toString());
            }
        });

        rg_layout.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Delivery clears addressID so that submit uses the member address; pickup sets
                // "0", which submit sends as the address id.
                switch (checkedId){
                    case R.id.rb_kuaidi:
                        addressID = "";
                        layout_kuaidi.setVisibility(View.VISIBLE);
                        layout_ziti.setVisibility(View.GONE);
                        tv_type.setText("\u5feb\u9012(\u5305\u90ae)");
                        break;
                    case R.id.rb_ziti:
                        addressID = "0";
                        layout_kuaidi.setVisibility(View.GONE);
                        layout_ziti.setVisibility(View.VISIBLE);
                        tv_type.setText("\u95e8\u5e97\u81ea\u63d0");
                        break;
                }
            }
        });
        // An empty id on the prebuilt coupon selects the label that the tv_youhui click compares
        // against, so the chooser does not open.
        if("".equals(prebuiltOrdersBean.getCoupons().getId())){
            tv_youhui.setText("\u6682\u65e0\u4f18\u60e0\u5238");
        }else{
            tv_youhui.setText("\u9009\u62e9\u4f18\u60e0\u5238");
        }
    }

    private void getGoodsOrder(String useIntegral , String addressID , String couponId){
        OrderSubscribe.getGoodsOrder(ApiConfig.getGoodsOrder, prebuiltOrdersBean.getGoods(), type , useIntegral,
                addressID , couponId , new OnSuccessAndFaultSub(true, new OnSuccessAndFaultListener() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // The response's "id" is the new order id passed to the pay screen; a
                            // missing id lands in the catch below.
                            String orderId = jsonObject.getString("id");
                            // addressID here is the method parameter, not the field. sendWay is
                            // "1" unless it is "0", and only pickup sends "0" because delivery
                            // passes the member address id.
                            startActivityForResult(new Intent(ConfirmOrderActivity.this, OrderPayActivity.class).
                                    putExtra("allPrice", allPrice).
                                    putExtra("type","confirm").
                                    putExtra("remainingTime","900000").
                                    putExtra("sendWay",!addressID.equals("0") ? "1" : "0").
                                    putExtra("orderId", orderId),1);
                            // This screen closes right after launching payment.
                            finish();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            UIUtils.shortToast("\u8fd4\u56de\u6570\u636e\u6709\u8bef");
                        }
                    }

                    @Override
                    public void onFault(String errorMsg) {
                        UIUtils.shortToast(errorMsg);
                    }
                },this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.acitivity_order_confirm;
    }

    @OnClick({R.id.tv_back,R.id.tv_sub,R.id.img_daohang,R.id.btn_add_address,
            R.id.rl_modify , R.id.tv_youhui})
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_back:
                finish();
                break;
            case R.id.img_daohang:
                // Store coordinates are stored as strings; a value that is not a number makes
                // parseDouble throw.
                Double latitude = Double.parseDouble(storeAddress.getLatitude());
                Double longitude = Double.parseDouble(storeAddress.getLongitude());
                NavUtil.toNav(ConfirmOrderActivity.this, latitude, longitude);
                break;
            case R.id.btn_add_address:
            case R.id.rl_modify:
                // The address picker opens in order mode; its reply arrives in onActivityResult
                // with result code 10086.
                startActivityForResult(new Intent(this, AddressActivity.class).putExtra("Order",true),10086);
                break;
            case R.id.tv_sub:
                // Pickup submits without an address; delivery needs address to be set and sends
                // its id rather than the empty addressID field.
                if("0".equals(addressID)){
                    getGoodsOrder(useIntegral , addressID , couponId);
                }else if(address == null){
                    UIUtils.shortToast("\u8bf7\u6dfb\u52a0\u6536\u8d27\u5730\u5740");
                }else{
                    getGoodsOrder(useIntegral , address.getMemberAddressId(), couponId);
                }
                break;
            case R.id.tv_youhui:
                // Compares the label with the no-coupon text set in init, so the chooser does not
                // open when there is no coupon.
                if("\u6682\u65e0\u4f18\u60e0\u5238".equals(getTextStr(tv_youhui))){
                    return;
                }
                //Price before the applied coupon, for choosing a coupon again
                double totalSum = allPrice;
                // Adding couponDeduction back lets the chooser see the price without the current
                // coupon: allPrice 60 after a coupon worth 15 sends 75.0. No "type" extra is
                // passed, so the chooser uses its mayUseCoupon request.
                if(!"".equals(couponId)){
                    totalSum += couponDeduction;
                }
                startActivityForResult(new Intent(this, ChooseCouponActivity.class).
                        putExtra("totalSum",totalSum+"").
                        putExtra("orderId",prebuiltOrdersBean.getOrderId()),10);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK){
            // Request 10 is the coupon chooser.
            if(requestCode == 10) {
                //Restore the price before applying the chosen coupon
                allPrice += couponDeduction;
                // Because the deduction is reset before the reply is read, a "0" reply leaves the
                // full price with no coupon taken off.
                couponDeduction = 0;
                couponId = data.getStringExtra("couponId");
                faceValue =  data.getStringExtra("faceValue");
                // A "0" id or value from the chooser keeps the label and takes no coupon off.
                if(!"0".equals(couponId) && !"0".equals(faceValue)){
                    tv_youhui.setText(faceValue + "\u5143\u4f18\u60e0\u5238");
                    double priceBefore = allPrice;
                    // With allPrice 20 and faceValue "30" the total drops to -10 and is clamped to
                    // 0. couponDeduction then becomes 20, not 30, so choosing again restores
                    // exactly 20.
                    allPrice -= Double.parseDouble(faceValue);
                    if(allPrice < 0){
                        allPrice = 0;
                    }
                    couponDeduction = priceBefore - allPrice;
                }
                // The total is redrawn even when no coupon was applied, showing the restored
                // price.
                tv_all_price.setText("\uffe5"+String.format("%.2f", allPrice).toString());
            }else{
                setResult(RESULT_OK);
                finish();
            }
        }else if(resultCode == 10086 ){
            if(data == null){
                return;
            }
            address = (AddressBean) data.getSerializableExtra("address");
            if(address != null) {
                rl_modify.setVisibility(View.VISIBLE);
                btn_add_address.setVisibility(View.GONE);
                tv_name.setText(address.getUserName() + "       " + address.getUserPhone());
                tv_address.setText(address.getProvince() + address.getCity() + address.getArea() + address.getAddress());
            }
        }
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Same white bars with dark navigation icons as the coupon chooser.
        ImmersionBar.with(this).statusBarColor(R.color.white).navigationBarColor(R.color.white).navigationBarDarkIcon(true).init();
    }
}
