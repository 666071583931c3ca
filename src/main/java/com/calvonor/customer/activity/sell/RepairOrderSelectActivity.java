/*
 * Searches the user's repair orders by keyword and shows the results in a paged list. Pressing the
 * keyboard's search action stores the keyword and requests page 1; pulling up to load more
 * increments pageNum and requests the next page. Each response is parsed from JSON and either
 * replaces the shared orderList (page 1) or extends it, and the adapter reads that same list. A
 * failed request rolls pageNum back, and a RESULT_OK activity result reloads from page 1.
 */
package com.calvonor.customer.activity.sell;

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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.calvonor.customer.R;
import com.calvonor.customer.adapter.RepairOrderAdapter;
import com.calvonor.customer.base.BaseActivity;
import com.calvonor.customer.bean.RepairOrderBean;
import com.calvonor.customer.config.ApiConfig;
import com.calvonor.customer.http.OnSuccessAndFaultListener;
import com.calvonor.customer.http.OnSuccessAndFaultSub;
import com.calvonor.customer.subscribe.RepairOrderSubscribe;
import com.calvonor.customer.utils.UIUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONObject;

/**
 * 维修订单搜索
 */
public class RepairOrderSelectActivity extends BaseActivity {
    EditText et_search;
    ImageView iv_textDel;
    SmartRefreshLayout srl_control;
    LinearLayout ll_no_data;
    RecyclerView rv_order;
    /**
     * Built in initAdapter over orderList, so the list must be changed in place rather than
     * reassigned.
     */
    RepairOrderAdapter orderAdapter;

    //当前分页
    private int pageNum = 1;
    //分页大小
    private int pageSize = 10;
    /**
     * Sent with every request, including load-more pages, so later pages stay within the last
     * search.
     */
    String keyword = "";
    /**
     * Shared with orderAdapter; onSuccess clears or extends it and then notifies the adapter.
     */
    List<RepairOrderBean> orderList = new ArrayList<RepairOrderBean>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_sale_order_select;
    }

    @Override
    protected void init() {
        // smartRefresh runs before initAdapter; both only install listeners, so no request is made
        // until a search.
        smartRefresh();
        initAdapter();
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is handled; any other action returns false and is
                // left to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) et_search.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    String text = et_search.getText().toString().trim();
                    // A blank or whitespace-only query shows a toast and sends no request, leaving
                    // the previous results in place.
                    if (TextUtils.isEmpty(text)) {
                        Toast.makeText(RepairOrderSelectActivity.this, "还没输入您想搜索的订单呢", Toast.LENGTH_LONG).show();
                        return false;
                    } else {
                        // a new search starts again from the first page
                        keyword = text;
                        pageNum = 1;
                        orderList();
                    }
                    return true;
                }
                return false;
            }
        });
        et_search.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the clear icon only while the field has text; clearing it through
                // iv_textDel hides the icon again via this watcher.
                if (s.toString().equals("")) {
                    iv_textDel.setVisibility(View.GONE);
                } else {
                    iv_textDel.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * 刷新与加载更多设置
     */
    public void smartRefresh() {
        // Pull-down refresh is off; the list reloads only through a new search or an activity
        // result.
        srl_control.setEnableRefresh(false);
        srl_control.setEnableLoadMore(true);
        srl_control.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageNum advances before the request; onFault undoes the step if the request
                // fails.
                pageNum++;
                orderList();
            }
        });
    }

    /**
     * 订单列表
     */
    private void orderList() {
        // The "0" argument and pageSize are passed as they are; the results are read from the
        // "customerList" key.
        RepairOrderSubscribe.orderList(ApiConfig.getMaintainOrderList, keyword, "0", pageNum, pageSize, new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                // The loading footer is stopped before parsing, so it stops even if parsing
                // throws.
                srl_control.finishLoadMore();
                try {
                    JSONObject jsonObject = new JSONObject(result);

                    Type listType = new TypeToken<Collection<RepairOrderBean>>() {
                    }.getType();
                    List<RepairOrderBean> list = new Gson().fromJson(jsonObject.getString("customerList"), listType);

                    // Page 1 replaces the old results; later pages append to them.
                    if (pageNum == 1) {
                        orderList.clear();
                    }
                    orderList.addAll(list);
                    orderAdapter.notifyDataSetChanged();
                    // A full page keeps load-more enabled: with pageSize 10, 10 rows leave it on,
                    // while 7 rows mean no more pages and turn it off.
                    srl_control.setEnableLoadMore(list.size() >= pageSize);
                    // The empty view appears only when the first page is empty; an empty later
                    // page keeps the existing rows visible.
                    if (pageNum == 1 && list.size() == 0) {
                        ll_no_data.setVisibility(View.VISIBLE);
                        rv_order.setVisibility(View.GONE);
                    } else {
                        ll_no_data.setVisibility(View.GONE);
                        rv_order.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    // A parse failure is only printed, so the list and its visibility stay as they
                    // were.
                    e.printStackTrace();
                }

            }

            @Override
            public void onFault(String errorMsg) {
                UIUtils.shortToast(errorMsg);
                // If page 3 fails, pageNum returns to 2, so the next load-more asks for page 3
                // again; a failed first page stays at 1.
                if (pageNum > 1) {
                    pageNum--;
                }
                srl_control.finishLoadMore();
            }
        }, RepairOrderSelectActivity.this));
    }


    private void initAdapter() {
        orderAdapter = new RepairOrderAdapter(RepairOrderSelectActivity.this, orderList);
        rv_order.setAdapter(orderAdapter);
        rv_order.setLayoutManager(new LinearLayoutManager(RepairOrderSelectActivity.this));


        // Child clicks rather than item clicks are handled, so only the child views the adapter
        // registers reach this listener.
        orderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                switch (id) {
                    // Both the insure button and the row itself open the detail screen for the
                    // order at that position.
                    case R.id.btn_insure:
                    case R.id.ll_item:
                        startActivity(new Intent(RepairOrderSelectActivity.this, RepairOrderDetailActivity.class).putExtra("orderId", orderList.get(position).getOrderId()));
                        break;
                }
            }
        });

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_textDel:
                // Setting empty text also triggers the text watcher, which hides iv_textDel.
                et_search.setText("");
                break;
            case R.id.tv_back:
                finish();
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code leaves the current list untouched; RESULT_OK reloads from page 1
        // with the current keyword.
        if (RESULT_OK == resultCode) {
            pageNum = 1;
            orderList();
        }
    }


    /**
     * 配置沉浸式, 即时状态栏
     */
    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // White status and navigation bars need dark icons and font to stay readable.
        ImmersionBar.with(this).statusBarColor(R.color.white).navigationBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .init();
    }

}
