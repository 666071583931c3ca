/*
 * Shows the user's favourite goods in a swipeable list, loads them page by page with load-more,
 * and lets each entry be unfavourited. goodsListBeans is shared with GoodsCollectionAdapter.
 * getGoodsList appends each page to it. cancelCollection clears it, resets pageNum to 1 and turns
 * load-more back on before reloading from page 1. Pages hold 10 rows: an empty response stops
 * load-more and, on page 1, shows the no-data view; a short page stops load-more after its rows
 * are appended. Tapping an entry opens GoodsDetailActivity for a result, and the adapter's delete
 * button calls cancelCollection with that goods id.
 */
package com.calvonor.customer.activity.mine;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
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
import com.calvonor.customer.adapter.GoodsCollectionAdapter;
import com.calvonor.customer.base.BaseActivity;
import com.calvonor.customer.bean.CollectionGoodsBean;
import com.calvonor.customer.bean.CollectionGoodsListBean;
import com.calvonor.customer.config.ApiConfig;
import com.calvonor.customer.http.OnSuccessAndFaultListener;
import com.calvonor.customer.http.OnSuccessAndFaultSub;
import com.calvonor.customer.subscribe.GoodsSubscribe;
import com.calvonor.customer.ui.SlideRecyclerView;
import com.calvonor.customer.utils.UIUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * @iname CollectionActivity
 * @function 我的收藏
 */
public class CollectionActivity extends BaseActivity {
    @BindView(R.id.srl_control)
    SmartRefreshLayout srl_control;

    @BindView(R.id.rv_refresh)
    SlideRecyclerView rv_refresh;

    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;

    /**
     * Backing list shared with the adapter. Pages are appended to it, and it is emptied before
     * each reload after an unfavourite.
     */
    List<CollectionGoodsBean> goodsListBeans = new ArrayList<>();
    GoodsCollectionAdapter goodsCollectionAdapter;

    /**
     * One-based page number. Load-more raises it before each request; onFault lowers it only while
     * it is above 1, so it never drops below 1.
     */
    int pageNum = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collection;
    }

    @Override
    protected void init() {
        initAdapter();
        smartRefresh();
        // First request for page 1, made after the adapter and load-more listener are set up.
        getGoodsList(pageNum);

    }

    @OnClick({R.id.tv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }

    private void getGoodsList(int pageNum) {
        // The pageNum parameter shadows the field, so the callbacks use the page this request
        // asked for.
        GoodsSubscribe.getCollections(ApiConfig.getCcollectionList, pageNum, new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONArray jsonArray = JSONArray.parseArray(result);
                    // The empty check comes first, so an empty page finishes the load-more here
                    // and returns.
                    if (jsonArray.size() < 1) {
                        srl_control.setEnableLoadMore(false);
                        srl_control.finishLoadMore();
                        if (pageNum == 1) {
                            rv_refresh.setVisibility(View.GONE);
                            ll_no_data.setVisibility(View.VISIBLE);
                        }
                        return;
                    }
                    // A short page is the last one. For example, 4 rows turns off load-more, and
                    // the 4 rows are still appended below.
                    if (jsonArray.size() < 10) {
                        srl_control.setEnableLoadMore(false);
                    }
                    // The array is wrapped under the key goods, and the map's string form is given
                    // to Gson to read CollectionGoodsListBean's goods list.
                    Map<String, JSONArray> goodsHashMap = new HashMap<>();
                    goodsHashMap.put("goods", jsonArray);
                    CollectionGoodsListBean collectionGoodsListBean = new Gson().fromJson(goodsHashMap.toString(), CollectionGoodsListBean.class);
                    goodsListBeans.addAll(collectionGoodsListBean.getGoods());
                    goodsCollectionAdapter.notifyDataSetChanged();
                    srl_control.finishLoadMore();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFault(String errorMsg) {
                UIUtils.shortToast(errorMsg);
                // Example: page 2 fails, the field drops to 1, and the next load-more requests
                // page 2 again. A failed page 1 leaves it at 1.
                if (pageNum > 1) {
                    CollectionActivity.this.pageNum--;
                }
                srl_control.finishLoadMore();
            }
        }, CollectionActivity.this));

    }


    /**
     * 取消收藏
     *
     * @param goodsId
     */
    private void cancelCollection(String goodsId) {
        // On success the whole list is reloaded from page 1 rather than the single row being
        // removed.
        GoodsSubscribe.cancelCollection(ApiConfig.cancelCollection, goodsId, new OnSuccessAndFaultSub(true, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    UIUtils.shortToast("取消收藏成功");
                    pageNum = 1;
                    // Turned back on because an earlier short or empty page may have turned it
                    // off, which would block paging after the reload.
                    srl_control.setEnableLoadMore(true);
                    // Cleared before the reload so the reload does not add duplicate rows. The
                    // adapter is notified at once so it shows no stale rows.
                    goodsListBeans.clear();
                    goodsCollectionAdapter.notifyDataSetChanged();

                    getGoodsList(pageNum);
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


    private void initAdapter() {
        goodsCollectionAdapter = new GoodsCollectionAdapter(CollectionActivity.this, goodsListBeans);
        rv_refresh.setLayoutManager(new LinearLayoutManager(CollectionActivity.this));
        rv_refresh.setAdapter(goodsCollectionAdapter);
        goodsCollectionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes goodsListBeans directly, which works because the adapter holds
                // this same list; request code 1 is not checked on return.
                startActivityForResult(new Intent(CollectionActivity.this, GoodsDetailActivity.class).putExtra("goodId", goodsListBeans.get(position).getGoodId()), 1);
            }
        });
        // The delete button reports the goods id, not a position, so the unfavourite request does
        // not depend on row order.
        goodsCollectionAdapter.setOnButtonClickListener(new GoodsCollectionAdapter.OnButtonClickListener() {
            @Override
            public void onDeleteClick(String goodsId) {
                cancelCollection(goodsId);
            }

        });
    }


    public void smartRefresh() {
        // Pull-to-refresh is off; new rows arrive only through load-more or the reload after an
        // unfavourite.
        srl_control.setEnableRefresh(false);
        srl_control.setEnableLoadMore(true);
        srl_control.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNum++;
                getGoodsList(pageNum);
            }
        });
    }


    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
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
