/*
 * Shows one column of goods for the class id passed in the launching Intent and opens the goods
 * detail screen when a row is tapped. init reads the "classId" extra, attaches the adapter and
 * layout manager to the bound recyclerView, and starts a single request for page 1. The success
 * callback parses the "list" array of the response with Gson and hands it to the adapter. The
 * detail screen is started for a result, and a RESULT_OK coming back closes this screen as well.
 */
package com.calvonor.customer.activity.home;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calvonor.customer.R;
import com.calvonor.customer.activity.goods.GoodsDetailActivity;
import com.calvonor.customer.adapter.RqjxChildListAdapter;
import com.calvonor.customer.adapter.bg.BGAOnRVItemClickListener;
import com.calvonor.customer.base.BasewhiteActivity;
import com.calvonor.customer.bean.GoodsDetailBean;
import com.calvonor.customer.config.ApiConfig;
import com.calvonor.customer.http.OnSuccessAndFaultListener;
import com.calvonor.customer.http.OnSuccessAndFaultSub;
import com.calvonor.customer.subscribe.HomeSubscribe;
import com.calvonor.customer.utils.UIUtils;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.List;

import org.json.JSONObject;

public class RqjxChildActivity extends BasewhiteActivity {
    /**
     * Assigned by RqjxChildActivity_ViewBinding from R.id.recyclerView.
     */
    RecyclerView recyclerView;
    /**
     * Sent to the server as the category to list; null when the launcher put no "classId" extra.
     */
    String classId;
    RqjxChildListAdapter rqjxAdapter;
    List<GoodsDetailBean> goodsDetailBeanList;
    /**
     * Page index sent with the request; nothing in this code changes it from 1.
     */
    int pageNum=1;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_rqjx_child_list;
    }

    @Override protected void init() {
        // Must be read before getIndexGoodList runs, because the request sends it.
        classId=getIntent().getStringExtra("classId");
        rqjxAdapter=new RqjxChildListAdapter(recyclerView);
        recyclerView.setAdapter(rqjxAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        rqjxAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override public void onRVItemClick(ViewGroup viewGroup, View view, int postion) {
                //跳转商品详情
                GoodsDetailBean goodsDetailBean=rqjxAdapter.getData().get(postion);
                Intent intent = new Intent(RqjxChildActivity.this, GoodsDetailActivity.class);
                intent.putExtra("goodId", goodsDetailBean.getGoodId());
                // Request code 1 is passed, but onActivityResult here checks only the result code.
                startActivityForResult(intent, 1);
            }
        });
        getIndexGoodList();
    }

    /**
     * Loads the goods for classId and pageNum; on success the adapter's contents are replaced, and
     * on failure the previous contents stay.
     */
    private void getIndexGoodList() {
        HomeSubscribe.getClassListScanTopRqjx(ApiConfig.getClassListScanTopRqjx, classId, pageNum,
                new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
                    @Override public void onSuccess(String data) {
                        try {
                            // The response must be a JSON object whose "list" field holds a JSON
                            // array of goods; a missing field throws and lands in the catch.
                            JSONObject jsonObjectData = new JSONObject(data);
                            Type type = new TypeToken<Collection<GoodsDetailBean>>() {
                            }.getType();
                            goodsDetailBeanList = new Gson().fromJson(jsonObjectData.getString("list"), type);
                            rqjxAdapter.setData(goodsDetailBeanList);
                        } catch (Exception e) {
                            e.printStackTrace();

                        }

                    }

                    @Override public void onFault(String errorMsg) {
                        // Server or network error text is shown as a short toast.
                        UIUtils.shortToast(errorMsg);
                    }

                }, this));
    }

    /**
     * 页面的图标点击方法
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back://返回
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK closes this screen, whatever the request code.
        if (RESULT_OK == resultCode) {
            finish();//关闭当前界面
        }
    }
}
