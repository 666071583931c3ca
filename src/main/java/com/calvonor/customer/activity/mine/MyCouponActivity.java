/*
 * Lists the user's coupons from the server. An empty response body shows the no-data layout and
 * hides the list. Otherwise the body is a JSON object whose memberCoupon field holds an array
 * parsed with Gson into CouponsBean items. An empty array also shows the no-data layout, while a
 * non-empty one is appended to couponList, which the adapter displays. Parse exceptions are caught
 * and only printed.
 */
package com.calvonor.customer.activity.mine;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.calvonor.customer.R;
import com.calvonor.customer.adapter.MyCouponAdapter;
import com.calvonor.customer.base.BaseActivity;
import com.calvonor.customer.bean.CouponsBean;
import com.calvonor.customer.config.ApiConfig;
import com.calvonor.customer.http.OnSuccessAndFaultListener;
import com.calvonor.customer.http.OnSuccessAndFaultSub;
import com.calvonor.customer.subscribe.AccountSubscribe;
import com.calvonor.customer.utils.UIUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONObject;

public class MyCouponActivity extends BaseActivity {
    RecyclerView rv_coupon;
    LinearLayout ll_nodata;
    /**
     * Handed to MyCouponAdapter by reference and filled in place, so the adapter sees new items
     * after notifyDataSetChanged.
     */
    List<CouponsBean> couponList = new ArrayList<>();
    MyCouponAdapter myCouponAdapter;
    @Override
    protected void init() {

        // The request is started before the adapter is created; the success callback uses
        // myCouponAdapter for the non-empty case.
        getMyCouponList();

        myCouponAdapter = new MyCouponAdapter(couponList);
        rv_coupon.setAdapter(myCouponAdapter);
        rv_coupon.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_back:
                finish();
                break;
        }
    }

    /**
     * 获取优惠券列表
     */
    private void getMyCouponList() {
        AccountSubscribe.getMyCouponList(ApiConfig.getMyCouponList, new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    // An empty body is treated as having no coupons, not as an error.
                    if ("".equals(result)){
                        ll_nodata.setVisibility(View.VISIBLE);
                        rv_coupon.setVisibility(View.GONE);
                    }else {
                        JSONObject jsonObject = new JSONObject(result);
                        // getString throws JSONException when memberCoupon is absent; the catch
                        // below then only prints the stack trace, and the screen stays as it was.
                        String received = jsonObject.getString("memberCoupon");
                        // TypeToken keeps the generic Collection<CouponsBean> type that Gson
                        // needs; a plain class literal would lose the element type.
                        Type type = new TypeToken<Collection<CouponsBean>>(){}.getType();
                        List<CouponsBean> couponsList = new Gson().fromJson(received,type);
                        if (couponsList.size()==0) {
                            ll_nodata.setVisibility(View.VISIBLE);
                            rv_coupon.setVisibility(View.GONE);
                        }else {
                            couponList.addAll(couponsList);
                            myCouponAdapter.notifyDataSetChanged();
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFault(String errorMsg) {
                UIUtils.shortToast(errorMsg);
            }
        },this));
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_mycoupon_list;
    }
}
