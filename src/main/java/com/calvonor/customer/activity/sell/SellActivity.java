/*
 * Shows the sell hub: two entries that open PlatformRecycleActivity in one of two modes, a link to
 * the sell order list, a customer-service entry, and a three-column grid of popular brands. The
 * brands are loaded once, from init. The request callback refills brandList in place and notifies
 * brandAdapter. Every tap reaches one onClick, which switches on the view id.
 */
package com.calvonor.customer.activity.sell;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.calvonor.customer.R;
import com.calvonor.customer.adapter.PopularBrandAdapter;
import com.calvonor.customer.base.BaseActivity;
import com.calvonor.customer.bean.PopularBrandBean;
import com.calvonor.customer.config.ApiConfig;
import com.calvonor.customer.config.AppConfig;
import com.calvonor.customer.http.OnSuccessAndFaultListener;
import com.calvonor.customer.http.OnSuccessAndFaultSub;
import com.calvonor.customer.subscribe.SellSubscribe;
import com.calvonor.customer.utils.UIUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 闲置换钱：平台回收、全网寄卖入口和热门品牌
 */
public class SellActivity extends BaseActivity {

    @BindView(R.id.rv_brand)
    RecyclerView rv_brand;

    /**
     * Built in init over brandList; the request callback notifies it after the list changes.
     */
    PopularBrandAdapter brandAdapter;
    /**
     * The same list object is handed to the adapter in init, and the callback refills it rather
     * than assigning a new list.
     */
    List<PopularBrandBean> brandList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sell;
    }

    @Override
    protected void init() {
        brandAdapter = new PopularBrandAdapter(this, brandList);
        // Three brands per row, and the grid does not take part in nested scrolling.
        rv_brand.setLayoutManager(new GridLayoutManager(this, 3));
        rv_brand.setNestedScrollingEnabled(false);
        rv_brand.setAdapter(brandAdapter);
        // The request starts only after the adapter is attached, so the callback's
        // notifyDataSetChanged reaches a fully set-up list.
        getPopularBrand();
    }

    /**
     * 热门品牌
     */
    private void getPopularBrand() {
        SellSubscribe.getPopularBrand(ApiConfig.popularBrandList, new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    // Gson needs the TypeToken to keep the element type at runtime; the "list"
                    // member is read as a string and parsed on its own.
                    Type type = new TypeToken<Collection<PopularBrandBean>>() {
                    }.getType();
                    List<PopularBrandBean> list = new Gson().fromJson(new JSONObject(result).getString("list"), type);
                    // A missing "list" member or bad JSON throws before this point and lands in
                    // the catch, so the brands already shown stay unchanged.
                    brandList.clear();
                    brandList.addAll(list);
                    brandAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFault(String errorMsg) {
                // A failed request only shows the error text; the grid keeps its current contents.
                UIUtils.shortToast(errorMsg);
            }
        }, this));
    }

    @Override
    @OnClick({R.id.tv_back, R.id.tv_kefu, R.id.ll_recycle, R.id.ll_sale, R.id.tv_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_kefu:
                // Opens the chat through the inherited conversationWrapper only when the AppConfig
                // flag is set; otherwise only a toast is shown.
                if (AppConfig.MeiQiaSuccess) {
                    conversationWrapper();
                } else {
                    UIUtils.shortToast("客服初始化失败");
                }
                break;
            case R.id.ll_recycle:   //平台回收
                // Both entries open the same screen, and the sellType extra, 1 here and 2 below,
                // selects its mode.
                startActivity(new Intent(this, PlatformRecycleActivity.class).putExtra("sellType", 1));
                break;
            case R.id.ll_sale:      //全网寄卖
                startActivity(new Intent(this, PlatformRecycleActivity.class).putExtra("sellType", 2));
                break;
            case R.id.tv_order:     //我的回收/寄卖订单
                // Opens the order list with no extras.
                startActivity(new Intent(this, SellOrderListActivity.class));
                break;
        }
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // White status and navigation bars need dark text and icons to stay readable.
        ImmersionBar.with(this).statusBarColor(R.color.white).navigationBarColor(R.color.white)
                .statusBarDarkFont(true).navigationBarDarkIcon(true).init();
    }
}
