/*
 * Lists the user's browsing history page by page and can clear it on the server. init creates the
 * adapter, sets up load-more-only paging, then requests page 1. Each load-more raises pageNum and
 * requests the next page. Each successful page is appended to goodsListBeans, the list the adapter
 * displays. A page with fewer than 10 rows turns off further load-more, and an empty first page
 * swaps the list for the no-data view. Tapping an item opens GoodsDetailActivity for a result, and
 * a RESULT_OK return closes this screen as well.
 */
package com.calvonor.customer.activity.mine;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONArray;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.calvonor.customer.R;
import com.calvonor.customer.activity.goods.GoodsDetailActivity;
import com.calvonor.customer.adapter.BrowseRecordAdapter;
import com.calvonor.customer.base.BaseActivity;
import com.calvonor.customer.bean.CollectionGoodsBean;
import com.calvonor.customer.bean.CollectionGoodsListBean;
import com.calvonor.customer.config.ApiConfig;
import com.calvonor.customer.http.OnSuccessAndFaultListener;
import com.calvonor.customer.http.OnSuccessAndFaultSub;
import com.calvonor.customer.subscribe.GoodsSubscribe;
import com.calvonor.customer.utils.UIUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

public class BrowseRecordActivity extends BaseActivity {

    @BindView(R.id.srl_control)
    SmartRefreshLayout srl_control;

    @BindView(R.id.rv_refresh)
    RecyclerView rv_refresh;

    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;



    /**
     * Backing list passed to BrowseRecordAdapter in initAdapter; each successful page is appended
     * to it.
     */
    List<CollectionGoodsBean> goodsListBeans = new ArrayList<>();
    BrowseRecordAdapter browseRecordAdapter;

    /**
     * One-based page number. It is raised before each load-more request and set back when that
     * request fails.
     */
    int pageNum = 1;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_browserecord;
    }

    @Override
    protected void init() {
        initAdapter();
        smartRefresh();
        // First request, made after the adapter and load-more listener exist so the response has
        // somewhere to go.
        getBrowseRecord(pageNum);
    }


    @OnClick({R.id.tv_back, R.id.tv_yidu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_yidu:
                cleanRecord();
                break;
        }
    }

    /**
     * 获取浏览记录
     *
     * @param pageNum
     */
    private void getBrowseRecord(int pageNum) {
        // The pageNum parameter shadows the field, so the callbacks below test and roll back using
        // the page number of this particular request.
        GoodsSubscribe.getBrowseRecord(ApiConfig.getBrowseRecord, pageNum, new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    // Load-more is finished before parsing so the footer stops on every result.
                    // The catch finishes it too when parsing throws.
                    srl_control.finishLoadMore();
                    JSONArray jsonArray = JSONArray.parseArray(result);
                    // Pages are taken to hold 10 rows. For example, a page of 7 rows is treated as
                    // the last: load-more is turned off and the 7 rows are still appended below.
                    if (jsonArray.size() < 10) {
                        srl_control.setEnableLoadMore(false);
                    }
                    // The array is wrapped under the key goods, and the map's string form is given
                    // to Gson, so the items are read through CollectionGoodsListBean's goods list.
                    Map<String, JSONArray> goodsHashMap = new HashMap<>();
                    goodsHashMap.put("goods", jsonArray);
                    CollectionGoodsListBean collectionGoodsListBean = new Gson().fromJson(goodsHashMap.toString(), CollectionGoodsListBean.class);
                    goodsListBeans.addAll(collectionGoodsListBean.getGoods());
                    // Passes the same shared list to the adapter, which then redraws with every
                    // row loaded so far.
                    browseRecordAdapter.notifyDataSetChanged(goodsListBeans);
                    // An empty page adds nothing and stops paging. Only when it is page 1 does the
                    // no-data view replace the list.
                    if (jsonArray.size() < 1) {
                        srl_control.setEnableLoadMore(false);
                        if (pageNum == 1) {
                            ll_no_data.setVisibility(View.VISIBLE);
                            rv_refresh.setVisibility(View.GONE);
                        }
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    srl_control.finishLoadMore();
                }
            }

            @Override
            public void onFault(String errorMsg) {
                UIUtils.shortToast(errorMsg);
                // The field becomes one below the failed page. For example, if page 3 fails the
                // field becomes 2, and the next load-more asks for page 3 again.
                BrowseRecordActivity.this.pageNum = pageNum - 1;
                srl_control.finishLoadMore();
            }
        }, this));

    }


    /**
     * 清空浏览记录
     */
    private void cleanRecord() {
        // On success the list is hidden behind the no-data view; on failure only the error message
        // is shown.
        GoodsSubscribe.cleanRecord(ApiConfig.cleanRecord, new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                ll_no_data.setVisibility(View.VISIBLE);
                rv_refresh.setVisibility(View.GONE);
            }

            @Override
            public void onFault(String errorMsg) {
                UIUtils.shortToast(errorMsg);
            }
        }, this));

    }


    private void initAdapter() {
        browseRecordAdapter = new BrowseRecordAdapter(BrowseRecordActivity.this, goodsListBeans);
        rv_refresh.setLayoutManager(new LinearLayoutManager(BrowseRecordActivity.this));
        rv_refresh.setAdapter(browseRecordAdapter);
        browseRecordAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes goodsListBeans directly, which works because the adapter was
                // built on this same list; request code 1 is not checked on return.
                startActivityForResult(new Intent(BrowseRecordActivity.this, GoodsDetailActivity.class).putExtra("goodId", goodsListBeans.get(position).getGoodId()), 1);
            }
        });

    }


    public void smartRefresh() {
        // Pull-to-refresh is off; the list grows only through load-more.
        srl_control.setEnableRefresh(false);
        srl_control.setEnableLoadMore(true);
        srl_control.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNum++;
                getBrowseRecord(pageNum);
            }
        });
    }


    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // White status and navigation bars, with dark navigation icons so they stay visible on
        // white.
        ImmersionBar.with(this).statusBarColor(R.color.white).navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true).init();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK from a started activity closes this screen, whatever the request code.
        if (RESULT_OK == resultCode)
            finish();
    }

}
