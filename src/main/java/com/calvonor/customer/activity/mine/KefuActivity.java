/*
 * Shows a customer-service screen: a vertical list of service groups with their problems, plus
 * phone and online-chat entries. init connects the adapter to serviceList and then requests the
 * data. The success callback stores webPhone and appends to that same list, then notifies the
 * adapter. Tapping a problem opens ProblemDetailActivity with the current webPhone, the group name
 * and the chosen problem bean. onClick routes the back, phone and online taps by view id.
 */
package com.calvonor.customer.activity.mine;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.calvonor.customer.R;
import com.calvonor.customer.adapter.KefuAdapter;
import com.calvonor.customer.base.BaseActivity;
import com.calvonor.customer.bean.KefuInfoBean;
import com.calvonor.customer.bean.KefuListBean;
import com.calvonor.customer.bean.KefuProblemBean;
import com.calvonor.customer.config.ApiConfig;
import com.calvonor.customer.config.AppConfig;
import com.calvonor.customer.http.OnSuccessAndFaultListener;
import com.calvonor.customer.http.OnSuccessAndFaultSub;
import com.calvonor.customer.subscribe.SystemSubscribe;
import com.calvonor.customer.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class KefuActivity extends BaseActivity {
    KefuAdapter kefuAdapter;
    RecyclerView rv_service;
    /**
     * Starts empty and is set only by a successful fetch, so a phone tap or problem tap before
     * that passes an empty string.
     */
    String webPhone = "";
    /**
     * The adapter is given this exact list, so it must be changed in place; assigning a new list
     * would leave the adapter showing the old one.
     */
    List<KefuListBean> serviceList = new ArrayList<>();
    @Override
    protected void init() {
        kefuAdapter = new KefuAdapter(this,serviceList);
        rv_service.setAdapter(kefuAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_service.setLayoutManager(linearLayoutManager);

        kefuAdapter.setOnItemClickListener(new KefuAdapter.OnItemClickListener() {
            @Override
            public void click(String serviceName, KefuProblemBean kefuProblemBean) {
                startActivity(new Intent(KefuActivity.this,ProblemDetailActivity.class).putExtra("webPhone",webPhone).putExtra("serviceName",serviceName).putExtra("KefuProblemBean",kefuProblemBean));
            }
        });
        getCustomerService();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.ll_phone:
                callPhone(webPhone);
                break;
            case R.id.ll_online:
                // Opens online chat only when AppConfig.MeiQiaSuccess is true; otherwise a short
                // toast is shown and nothing opens.
                if (AppConfig.MeiQiaSuccess){
                    conversationWrapper();
                }else {
                    UIUtils.shortToast("客服初始化失败");
                }
                break;
        }
    }

    /**
     * 获取客服问题列表
     */
    private void getCustomerService(){
        SystemSubscribe.getCustomerService(ApiConfig.getCustomerService, new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                KefuInfoBean kefuInfoBean = new Gson().fromJson(result,KefuInfoBean.class);
                webPhone = kefuInfoBean.getWebPhone();
                // Appends rather than replaces, so each successful call adds the returned groups
                // after any entries already in the list.
                serviceList.addAll(kefuInfoBean.getServiceList());
                // Needed because the list was changed behind the adapter's back; without it the
                // RecyclerView keeps drawing the old item count.
                kefuAdapter.notifyDataSetChanged();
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
        return R.layout.activity_kefu;
    }
}
