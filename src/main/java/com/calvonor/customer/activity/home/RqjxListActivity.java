/*
 * Shows a three-column grid of categories loaded from the server. Tapping one opens
 * RqjxChildActivity with that entry's class id as the "classId" extra. init attaches the adapter
 * and grid to the bound recyclerView, sets the click listener and starts one load. The success
 * callback parses the "list" array into goodsDetailBeanList and gives that same list to the
 * adapter. The click handler indexes this field, which is the list the adapter displays.
 */
package com.calvonor.customer.activity.home;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calvonor.customer.R;
import com.calvonor.customer.adapter.RqjxListAdapter;
import com.calvonor.customer.adapter.bg.BGAOnRVItemClickListener;
import com.calvonor.customer.base.BasewhiteActivity;
import com.calvonor.customer.bean.ClassRqjx;
import com.calvonor.customer.config.ApiConfig;
import com.calvonor.customer.http.OnSuccessAndFaultListener;
import com.calvonor.customer.http.OnSuccessAndFaultSub;
import com.calvonor.customer.subscribe.HomeSubscribe;
import com.calvonor.customer.utils.UIUtils;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.List;

import org.json.JSONObject;

public class RqjxListActivity extends BasewhiteActivity {

    RecyclerView recyclerView;
    RqjxListAdapter rqjxAdapter;
    /**
     * Holds the ClassRqjx entries last parsed from the server; the same instance is handed to the
     * adapter.
     */
    List<ClassRqjx> goodsDetailBeanList;

    @Override protected int getLayoutId() {
        return R.layout.activity_rqjx_list;
    }

    @Override protected void init() {
        rqjxAdapter = new RqjxListAdapter(recyclerView);
        recyclerView.setAdapter(rqjxAdapter);
        // Three spans per row, so three entries sit side by side and the fourth starts a new row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                // Always reports vertical scrolling as possible, so the grid scrolls vertically.
                return true;
            }
        });//三列
        rqjxAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override public void onRVItemClick(ViewGroup viewGroup, View view, int postion) {
                //跳转到该分类下的商品
                Intent   intent = new Intent(RqjxListActivity.this, RqjxChildActivity.class);
                // This class id becomes the "classId" extra that RqjxChildActivity.init reads.
                intent.putExtra("classId", goodsDetailBeanList.get(postion).getClassId());
                // Started without a request code, so no result comes back to this screen.
                startActivity(intent);
            }
        });
        getIndexGoodList();
    }

    /**
     * Loads the category list once; on success the field and the adapter both get the new list,
     * and on failure the old one stays.
     */
    private void getIndexGoodList() {
        HomeSubscribe.getTopicClassListRqjx(ApiConfig.getTopicClassListRqjx,
                new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
                    @Override public void onSuccess(String data) {
                        try {
                            // The response must be a JSON object whose "list" field holds a JSON
                            // array of categories.
                            JSONObject jsonObjectData = new JSONObject(data);
                            Type type = new TypeToken<Collection<ClassRqjx>>() {
                            }.getType();
                            goodsDetailBeanList = new Gson().fromJson(jsonObjectData.getString("list"), type);
                            rqjxAdapter.setData(goodsDetailBeanList);
                        } catch (Exception e) {
                            e.printStackTrace();

                        }

                    }

                    @Override public void onFault(String errorMsg) {
                        // Shows the failure message as a short toast.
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
}
