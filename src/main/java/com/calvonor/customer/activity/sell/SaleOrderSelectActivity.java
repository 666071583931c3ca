/*
 * Searches sale orders by keyword and shows them in a paged list. A keyboard search action stores
 * the keyword, resets to page 1 and fetches. Pulling up at the bottom loads the next page with the
 * same keyword. Each response is parsed from its "customerList" entry into orderList, which the
 * adapter displays directly. Row buttons open cancel, relaunch or detail screens, and a RESULT_OK
 * reply from any screen started for a result reloads from page 1.
 */
package com.calvonor.customer.activity.sell;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.calvonor.customer.R;
import com.calvonor.customer.adapter.SaleOrderAdapter;
import com.calvonor.customer.base.BaseActivity;
import com.calvonor.customer.bean.SaleOrderBean;
import com.calvonor.customer.config.ApiConfig;
import com.calvonor.customer.http.OnSuccessAndFaultListener;
import com.calvonor.customer.http.OnSuccessAndFaultSub;
import com.calvonor.customer.subscribe.SaleOrderSubscribe;
import com.calvonor.customer.utils.DataConversionUtil;
import com.calvonor.customer.utils.UIUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONObject;

/**
 * describe:寄卖订单搜索
 */
public class SaleOrderSelectActivity extends BaseActivity {

    /**
     * Built over orderList itself, so changing that list and then calling notifyDataSetChanged is
     * how new results reach the screen.
     */
    SaleOrderAdapter orderAdapter;

    @BindView(R.id.rv_order)
    RecyclerView rv_order;
    @BindView(R.id.srl_control)
    SmartRefreshLayout srl_control;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.iv_textDel)
    ImageView iv_textDel;

    /**
     * Page numbers start at 1. A failed fetch moves the page back so the next load-more asks for
     * the same page again.
     */
    private int pageNum = 1;
    /**
     * Also the end-of-data test: a page returning fewer rows than this turns load-more off.
     */
    private int pageSize = 10;

    /**
     * The last submitted search; load-more pages keep using it.
     */
    String keyword = ""; //搜索

    /**
     * Shared with the adapter by reference, so it is only cleared and appended to, never replaced;
     * a new list object would not be shown.
     */
    List<SaleOrderBean> orderList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sale_order_select;
    }

    @Override
    protected void init() {
        // Nothing is fetched here, so the list stays empty until the first search or a result
        // reload.
        smartRefresh();
        initAdapter();
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search key is handled; other editor actions return false and keep their
                // default behaviour.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //先隐藏键盘
                    ((InputMethodManager) et_search.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    //进行搜索操作
                    String text = et_search.getText().toString().trim();
                    // Blank or whitespace-only input is rejected with a toast. The previous
                    // keyword and results stay as they are.
                    if (!TextUtils.isEmpty(text)) {
                        keyword = text;
                        // A new search starts at page 1 and turns load-more back on, since the
                        // last short page of the previous search may have turned it off.
                        pageNum = 1;
                        srl_control.setEnableLoadMore(true);
                        orderList();
                    } else {
                        Toast.makeText(SaleOrderSelectActivity.this, "还没输入您想搜索的订单呢", Toast.LENGTH_LONG).show();
                        return false;
                    }
                    return true;
                }
                return false;
            }
        });
        //搜素框文字变化监听
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The delete icon is shown only while the box has text; clearing it through
                // iv_textDel runs this and hides the icon again.
                if (s.toString().equals("")) {
                    iv_textDel.setVisibility(View.GONE);
                } else {
                    iv_textDel.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void smartRefresh() {
        // Pull-down refresh is off, so the list reloads only through a new search or
        // onActivityResult.
        srl_control.setEnableRefresh(false);
        //开启上拉加载
        srl_control.setEnableLoadMore(true);
        srl_control.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is advanced before the request; both failure paths in orderList step it
                // back.
                pageNum++;
                orderList();
            }
        });
    }

    /**
     * 寄卖订单列表
     */
    private void orderList() {
        SaleOrderSubscribe.orderList(ApiConfig.saleOrderList, keyword, "0", pageNum, pageSize,
                new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
                    @Override
                    public void onSuccess(String result) {
                        // Stops the load-more indicator before parsing, so it ends even when
                        // parsing throws.
                        srl_control.finishLoadMore();
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            Type listType = new TypeToken<Collection<SaleOrderBean>>() {
                            }.getType();
                            // A missing "customerList" key or malformed JSON throws here and is
                            // handled by the catch below.
                            List<SaleOrderBean> objectList = new Gson().fromJson(jsonObject.getString("customerList"), listType);
                            // Page 1 replaces the list and later pages append. With pageSize 10, a
                            // full first page keeps load-more on. If page 2 then returns 4 rows,
                            // the list holds 14 and load-more is disabled.
                            if (pageNum == 1) {
                                orderList.clear();
                            }
                            orderList.addAll(objectList);
                            orderAdapter.notifyDataSetChanged();
                            if (objectList.size() < pageSize) {
                                srl_control.setEnableLoadMore(false);
                            }
                            // The empty view appears only when the first page has no rows; an
                            // empty later page leaves the existing rows showing.
                            if (pageNum == 1 && objectList.size() == 0) {
                                ll_no_data.setVisibility(View.VISIBLE);
                                rv_order.setVisibility(View.GONE);
                            } else {
                                ll_no_data.setVisibility(View.GONE);
                                rv_order.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A parse failure on page 3 sets pageNum back to 2, so the next pull
                            // asks for page 3 again. Page 1 is never reduced.
                            if (pageNum > 1) {
                                pageNum--;
                            }
                        }
                    }

                    @Override
                    public void onFault(final String errorMsg) {
                        // Same rollback as a parse failure, and the indicator is also stopped here
                        // because onSuccess never ran.
                        UIUtils.shortToast(errorMsg);
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        srl_control.finishLoadMore();
                    }
                }, this));
    }

    private void initAdapter() {
        orderAdapter = new SaleOrderAdapter(this, orderList);
        rv_order.setAdapter(orderAdapter);
        rv_order.setLayoutManager(new LinearLayoutManager(this));
        orderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes orderList directly, which holds because the adapter was built
                // over that same list.
                switch (view.getId()) {
                    case R.id.btn_cancel:       //取消订单
                        // Maps the order's status to the cancel type: "2" gives 1, "10" gives 3,
                        // any other status gives 2. The screen is started with request code 1 so a
                        // RESULT_OK reply reloads the list.
                        int type = 2;
                        if ("2".equals(orderList.get(position).getStatus())) {
                            type = 1;
                        } else if ("10".equals(orderList.get(position).getStatus())) {
                            type = 3;
                        }
                        startActivityForResult(new Intent(SaleOrderSelectActivity.this, CancelSaleOrderActivity.class)
                                .putExtra("type", type)
                                .putExtra("orderBean", orderList.get(position)), 1);
                        break;
                    case R.id.btn_relaunch:     //重新发起
                        // Started without a result, so relaunching does not refresh this list; the
                        // order is converted to the bean PlatformRecycleActivity reads.
                        startActivity(new Intent(SaleOrderSelectActivity.this, PlatformRecycleActivity.class)
                                .putExtra("sellType", 2)
                                .putExtra("recycleOrderBean", DataConversionUtil.saleean2RecycleBean(orderList.get(position))));
                        break;
                    // All four ids open the detail screen with only the order id, under the same
                    // request code as cancel.
                    case R.id.btn_insure:
                    case R.id.btn_agree:
                    case R.id.btn_logistics:
                    case R.id.ll_item:              //查看订单
                        startActivityForResult(new Intent(SaleOrderSelectActivity.this, SaleOrderDetailActivity.class)
                                .putExtra("orderId", orderList.get(position).getOrderId()), 1);
                        break;
                }
            }
        });
    }

    @Override
    @OnClick({
            R.id.tv_back,
            R.id.iv_textDel
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            // Clears only the text box; the stored keyword and the current results stay until the
            // next search.
            case R.id.iv_textDel:
                et_search.setText("");
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any RESULT_OK reply reloads page 1 with the current
        // keyword and turns load-more back on.
        if (Activity.RESULT_OK == resultCode) {
            pageNum = 1;
            srl_control.setEnableLoadMore(true);
            orderList();
        }
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // White status and navigation bars, with dark icons so they stay visible on the white
        // background.
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .navigationBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .init();
    }
}
