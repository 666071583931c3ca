/*
 * Shows the user's followed brands as a paged list, opens a brand's detail page, and unfollows a
 * brand after the user confirms in a popup. Both onResume and a successful unfollow reset pageNum
 * to 1 and call getMyFollowList, while the load-more listener raises pageNum before each call. The
 * reply callback either rebuilds datalist (page 1) or appends to it, then hands it to the adapter.
 * Load-more is switched off when a reply is "{}" or holds fewer than 10 rows. A failed call lowers
 * pageNum again, so the shared pageNum and datalist always describe the pages already shown.
 */
package com.calvonor.customer.activity.mine;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.calvonor.customer.R;
import com.calvonor.customer.activity.home.BrandDetailsActivity;
import com.calvonor.customer.adapter.GuanZhuAdapter;
import com.calvonor.customer.adapter.bg.BGAOnItemChildClickListener;
import com.calvonor.customer.base.BaseActivity;
import com.calvonor.customer.bean.ProductBrand;
import com.calvonor.customer.config.ApiConfig;
import com.calvonor.customer.http.OnSuccessAndFaultListener;
import com.calvonor.customer.http.OnSuccessAndFaultSub;
import com.calvonor.customer.subscribe.GoodsSubscribe;
import com.calvonor.customer.subscribe.HomeSubscribe;
import com.calvonor.customer.ui.popwindow.GeneralPopWindows;
import com.calvonor.customer.utils.UIUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyGuanZhuActivity extends BaseActivity {

    @BindView(R.id.srl_control)
    SmartRefreshLayout srl_control;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;

    /**
     * Created in init; it receives datalist after each successful fetch, and item clicks read rows
     * back from it by position.
     */
    GuanZhuAdapter guanZhuAdapter;
    /**
     * Rows gathered across all loaded pages. It is null until the first successful reply and is
     * rebuilt whenever page 1 arrives.
     */
    List<ProductBrand> datalist;

    /**
     * Page number sent with each list request. It starts at 1, load-more raises it, a failed
     * request lowers it again, and a full reload sets it back to 1.
     */
    int pageNum=1;

    @Override
    protected void init() {
        // Sets up the refresh layout before the list so that load-more already has its listener;
        // pull-down refresh stays off.
        smartRefresh();

        guanZhuAdapter=new GuanZhuAdapter(recyclerView);
        recyclerView.setAdapter(guanZhuAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));


        // Only two child views react: lin_cart opens the brand page, and tv_guanzhu asks before
        // unfollowing.
        guanZhuAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                // The position indexes the adapter's current data. Later pages are appended to
                // that data.
                ProductBrand brand = guanZhuAdapter.getData().get(position);
                switch (childView.getId()) {
                    case R.id.lin_cart://跳品牌主页
                        Intent intent = new Intent(MyGuanZhuActivity.this, BrandDetailsActivity.class);
                        // The brand page receives only the brand id, under the "brandId" extra.
                        intent.putExtra("brandId", brand.getId());
                        startActivity(intent);
                        break;
                    case R.id.tv_guanzhu://取消关注
                        showPopwWindow(brand.getId());
                        break;
                }
            }
        });
    }

    private void showPopwWindow(String id) {
        GeneralPopWindows popWindow = new GeneralPopWindows(this, "提示", "确定取消关注该品牌吗？", "我点错了", "取消关注");
        // Clipping is off, so the popup may extend past the screen edges.
        popWindow.setClippingEnabled(false);
        popWindow.showAtLocation((View) findViewById(R.id.body), Gravity.CENTER, 0, 0);
        // left() is empty, so only the right button sends the unfollow request.
        popWindow.setOnItemClickListener(new GeneralPopWindows.OnItemClickListener() {
            @Override
            public void left() {

            }

            @Override
            public void right() {
                getBrandUserFollowcancel(id);
            }
        });
    }

    /**
     * Runs on every resume, including the first, so the list is fetched again after returning from
     * the brand page, starting again from page 1.
     */
    @Override
    protected void onResume() {
        super.onResume();
        pageNum = 1;
        srl_control.setEnableLoadMore(true);
        getMyFollowList();
    }

    private void getMyFollowList() {
        // The request carries the current pageNum, and the callbacks below decide whether the rows
        // replace or extend the list.
        GoodsSubscribe.getMyFollowList(ApiConfig.getMyFollowList, pageNum, new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    // Load-more is finished first, so its indicator stops on every successful
                    // reply, whether empty or not.
                    srl_control.finishLoadMore();
                    // A "{}" reply means no rows and load-more stops. Only on page 1 is the list
                    // emptied and replaced by the empty view.
                    if ("{}".equals(result)) {
                        if (pageNum == 1) {
                            datalist = new ArrayList<>();
                            guanZhuAdapter.setData(datalist);
                        }
                        // The pageNum == 1 test comes first, so datalist.size() runs only after
                        // datalist has just been set to a new list.
                        if (pageNum == 1 && datalist.size() == 0) {
                            ll_no_data.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }

                        srl_control.setEnableLoadMore(false);
                    } else {
                        // A non-empty reply must be a JSON object whose "ProductBrand" field holds
                        // the brand array. If the field is missing, a JSONException is caught and
                        // logged, and the list stays as it was.
                        JSONObject object = new JSONObject(result);

                        Type type1 = new TypeToken<Collection<ProductBrand>>() {
                        }.getType();
                        List<ProductBrand> page = new Gson().fromJson(object.getString("ProductBrand"), type1);
                        // The null check covers a later page arriving before any page-1 success.
                        // For example, page 1 fails, pageNum stays 1, and load-more then asks for
                        // page 2.
                        if (pageNum == 1 || datalist == null) {
                            datalist = new ArrayList<>();
                        }
                        datalist.addAll(page);
                        guanZhuAdapter.setData(datalist);

                        // A page shorter than 10 rows is treated as the last one. For example, 23
                        // brands arrive as 10, 10 and 3 rows, and load-more is turned off after
                        // the third page.
                        if (page.size() < 10) {
                            srl_control.setEnableLoadMore(false);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFault(String errorMsg) {
                // Undoes the increment made by onLoadMore, so the next pull asks for the same page
                // again. For example, a failed page 3 sets pageNum back to 2, and the next pull
                // requests 3. Page 1 is never lowered.
                if (pageNum > 1) {
                    pageNum--;
                }
                srl_control.finishLoadMore();
                UIUtils.shortToast(errorMsg);
            }
        }, this));
    }

    //品牌取消关注
    private void getBrandUserFollowcancel(String brandId) {
        HomeSubscribe.getBrandUserFollowcancel(ApiConfig.getBrandUserFollowcancel, brandId, new OnSuccessAndFaultSub(true, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    // Paging may have switched load-more off, so it is turned back on. Reloading
                    // from page 1 replaces the whole list, which drops the unfollowed brand.
                    pageNum = 1;
                    srl_control.setEnableLoadMore(true);
                    getMyFollowList();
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

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guanzhu;
    }

    @Override
    @OnClick({
            R.id.tv_back
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }

    }

    public void smartRefresh() {

        srl_control.setEnableRefresh(false);     //下拉刷新
        srl_control.setEnableLoadMore(true);    //上拉加载

        // Each pull raises pageNum before fetching. onFault takes the step back if the request
        // fails.
        srl_control.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                pageNum++;
                getMyFollowList();
            }
        });
    }
}
