/*
 * Shows the coupons that one of two requests returns and hands the one the user picks back to the
 * caller. init reads the intent extras and starts the request chosen by the integer extra "type".
 * It then puts an adapter over the shared couponList, which both request callbacks fill in place.
 * Tapping a row child marks only that coupon as checked and shows its face value. The confirm
 * button returns the checked coupon's id and face value with RESULT_OK, or "0" for both when none
 * is checked.
 */
package com.calvonor.customer.activity.order;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.calvonor.customer.R;
import com.calvonor.customer.adapter.MayUserCouponAdapter;
import com.calvonor.customer.base.BaseActivity;
import com.calvonor.customer.bean.CouponsBean;
import com.calvonor.customer.config.ApiConfig;
import com.calvonor.customer.http.OnSuccessAndFaultListener;
import com.calvonor.customer.http.OnSuccessAndFaultSub;
import com.calvonor.customer.subscribe.AccountSubscribe;
import com.calvonor.customer.subscribe.RepairOrderSubscribe;
import com.calvonor.customer.utils.UIUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONObject;

public class ChooseCouponActivity extends BaseActivity {

    /**
     * Assigned by ChooseCouponActivity_ViewBinding, as are tv_amount and tv_insure.
     */
    RecyclerView rv_coupons;

    TextView tv_amount;

    TextView tv_insure;

    MayUserCouponAdapter mayCouponAdapter;
    /**
     * The adapter holds this same list, so callbacks add to it and notify the adapter rather than
     * replacing it.
     */
    List<CouponsBean> couponList = new ArrayList<>();

    @Override
    protected void init() {
        // The "orderId" extra is kept in a variable named type and sent as the id argument of
        // whichever request runs.
        String totalSum = getIntent().getStringExtra("totalSum");
        String type = getIntent().getStringExtra("orderId");
        // A missing "type" extra reads as 0, so a caller that passes no type gets mayUseCoupon;
        // any other value uses maintainCoupon.
        if(getIntent().getIntExtra("type",0) == 0){
            mayUseCoupon(totalSum, type);
        }else{
            maintainCoupon(type);
        }

        mayCouponAdapter = new MayUserCouponAdapter(couponList);
        rv_coupons.setAdapter(mayCouponAdapter);
        rv_coupons.setLayoutManager(new LinearLayoutManager(this));
        mayCouponAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                tv_amount.setText(couponList.get(position).getFaceValue());
                // Selection works like a radio group: tapping position 2 of 4 sets check false on
                // 0, 1 and 3 and true on 2, so onClick finds at most one checked coupon.
                for (int i = 0;i < couponList.size();i++){
                    if(i == position){
                        couponList.get(i).setCheck(true);
                    }else{
                        couponList.get(i).setCheck(false);
                    }
                }
                // A full refresh, so every row redraws its checked state and not only the tapped
                // one.
                mayCouponAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_coupon;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_insure:
                // These are returned when nothing is checked; ConfirmOrderActivity treats a "0" id
                // or value as no coupon.
                String couponId = "0";
                String faceValue = "0";
                for (CouponsBean coupon : couponList){
                    if(coupon.isCheck()){
                        couponId = coupon.getId();
                        faceValue = coupon.getFaceValue();
                        break;
                    }
                }
                Intent intent = new Intent();
                intent.putExtra("couponId",couponId);
                intent.putExtra("faceValue",faceValue);
                // The caller reads the choice in onActivityResult; tv_back finishes without
                // setting a result.
                setResult(RESULT_OK,intent);
                finish();
                break;
        }
    }
    /**
     * Requests the coupons usable for the given total and id string; the response's "useCoupon"
     * value is parsed by Gson into CouponsBean items.
     */
    private void mayUseCoupon(String totalSum,String memberCartGoodsIds){
        AccountSubscribe.mayUseCoupon(ApiConfig.mayUseCoupon, totalSum, memberCartGoodsIds,
                new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    Type listType = new TypeToken<Collection<CouponsBean>>() {
                    }.getType();
                    // A missing "useCoupon" key or malformed JSON throws and is only logged, so
                    // the list stays as it was.
                    List<CouponsBean> listcoupons = new Gson().fromJson(jsonObject.getString("useCoupon"), listType);
                    // New coupons are appended to what the list already holds.
                    couponList.addAll(listcoupons);
                    mayCouponAdapter.notifyDataSetChanged();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFault(String errorMsg) {
                // A failed request only shows a short toast.
                UIUtils.shortToast(errorMsg);
            }
        }, this));
    }

    /**
     * Same parsing as mayUseCoupon, but the request goes through RepairOrderSubscribe with only
     * the order id.
     */
    private void maintainCoupon(String memberCarsOrderId){
        RepairOrderSubscribe.maintainCoupon(ApiConfig.maintainCoupon, memberCarsOrderId,
                new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            Type listType = new TypeToken<Collection<CouponsBean>>() {
                            }.getType();
                            List<CouponsBean> listcoupons = new Gson().fromJson(jsonObject.getString("useCoupon"), listType);
                            couponList.addAll(listcoupons);
                            mayCouponAdapter.notifyDataSetChanged();
                        }catch (Exception e){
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
    public void initImmersionBar() {
        super.initImmersionBar();
        // White status and navigation bars, with dark navigation icons so they stay visible on
        // white.
        ImmersionBar.with(this).statusBarColor(R.color.white).navigationBarColor(R.color.white).navigationBarDarkIcon(true).init();
    }
}
