/*
 * Searches the user's recycle orders by keyword and shows the results in a paged list. Submitting
 * non-empty text with the keyboard's search action stores it as the keyword, resets to page 1 and
 * requests the list, and pulling up loads the next page for the same keyword. Each response
 * replaces the rows on page 1 or appends them on later pages, and orderList, the adapter and
 * pageNum are shared by the search, load-more, item-click and activity-result paths. Item buttons
 * open the cancel, relaunch or detail screens, and a RESULT_OK return reloads from page 1.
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
import com.calvonor.customer.adapter.RecycleOrderAdapter;
import com.calvonor.customer.base.BaseActivity;
import com.calvonor.customer.bean.RecycleOrderBean;
import com.calvonor.customer.config.ApiConfig;
import com.calvonor.customer.http.OnSuccessAndFaultListener;
import com.calvonor.customer.http.OnSuccessAndFaultSub;
import com.calvonor.customer.subscribe.RecycleOrderSubscribe;
import com.calvonor.customer.utils.UIUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONObject;

/**
 * describe:回收订单搜索
 */
public class RecycleOrderSelectActivity extends BaseActivity {

    /**
     * Created in initAdapter over orderList itself, so changes made to orderList show once
     * notifyDataSetChanged is called.
     */
    RecycleOrderAdapter recycleOrderAdapter;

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
     * A 1-based page index. It is reset to 1 for a new search or a reload, raised by load-more,
     * and stepped back when a load-more fails.
     */
    private int pageNum = 1;
    /**
     * Also the test for more pages: a response with fewer than 10 rows turns load-more off.
     */
    private int pageSize = 10;

    /**
     * The last submitted search text. It stays the same while paging, so load-more continues the
     * same search. It starts empty.
     */
    String keyword = ""; //搜索

    /**
     * The adapter holds this same instance, so the list must be cleared and refilled in place
     * rather than reassigned.
     */
    List<RecycleOrderBean> orderList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recycle_order_select;
    }

    @Override
    protected void init() {
        smartRefresh();
        initAdapter();
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search key is handled here. Other editor actions return false so their
                // default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //先隐藏键盘
                    ((InputMethodManager) et_search.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    //进行搜索操作
                    String text = et_search.getText().toString().trim();
                    // Whitespace-only input trims to empty and is rejected with a toast, which
                    // leaves the keyword and the current results unchanged.
                    if (!TextUtils.isEmpty(text)) {
                        keyword = text;
                        // A new keyword restarts at page 1, so the response replaces the rows
                        // instead of appending to them.
                        pageNum = 1;
                        recycleOrderList();
                    } else {
                        Toast.makeText(RecycleOrderSelectActivity.this, "还没输入您想搜索的订单呢", Toast.LENGTH_LONG).show();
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
                // The clear button shows only while the box has text, so clearing it through
                // iv_textDel hides the button again here.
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
        // Pull-down refresh is off, so pull-up paging is the only gesture that loads data.
        srl_control.setEnableRefresh(false);
        //开启上拉加载
        srl_control.setEnableLoadMore(true);
        srl_control.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // pageNum is raised before the request because recycleOrderList reads it, and
                // onFault steps it back if the request fails.
                pageNum++;
                recycleOrderList();
            }
        });
    }

    /**
     * 回收订单列表
     */
    private void recycleOrderList() {
        // Sends the keyword, a fixed "0", pageNum and pageSize. The results arrive through the
        // listener wrapped in OnSuccessAndFaultSub together with this activity.
        RecycleOrderSubscribe.recycleOrderList(ApiConfig.recycleOrderList, keyword, "0", pageNum, pageSize,
                new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
                    @Override
                    public void onSuccess(String result) {
                        // The load-more spinner is ended first so that it stops even if the
                        // parsing below throws.
                        srl_control.finishLoadMore();
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            Type listType = new TypeToken<Collection<RecycleOrderBean>>() {
                            }.getType();
                            Gson gson = new Gson();
                            // Rows are read from the "customerList" field of the response JSON. If
                            // that field is missing or malformed, the catch logs the error and the
                            // list keeps its current rows.
                            List<RecycleOrderBean> objectList = gson.fromJson(jsonObject.getString("customerList"), listType);
                            // Page 1 replaces the rows and later pages append. For example, 10
                            // rows on page 1 and then 4 rows on page 2 leave 14 rows.
                            if(pageNum==1){
                                orderList.clear();
                            }
                            orderList.addAll(objectList);
                            recycleOrderAdapter.notifyDataSetChanged();
                            // A full page of 10 rows keeps load-more on, while a page of 4 rows
                            // turns it off because a short page means no more results.
                            srl_control.setEnableLoadMore(objectList.size() >= pageSize);
                            // The empty view appears only when the first page is empty. An empty
                            // later page keeps the rows already loaded on screen.
                            if (pageNum == 1 && objectList.size() == 0) {
                                ll_no_data.setVisibility(View.VISIBLE);
                                rv_order.setVisibility(View.GONE);
                            } else {
                                ll_no_data.setVisibility(View.GONE);
                                rv_order.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFault(final String errorMsg) {
                        // On failure the list keeps its current rows and the failed page can be requested again.
                        if (pageNum > 1) {
                            // For example, a failed load of page 3 puts pageNum back to 2, so the
                            // next pull-up asks for page 3 again. A failed first page leaves
                            // pageNum at 1.
                            pageNum--;
                        }
                        UIUtils.shortToast(errorMsg);
                        srl_control.finishLoadMore();
                    }
                }, this));
    }

    private void initAdapter() {
        recycleOrderAdapter = new RecycleOrderAdapter(this, orderList);
        rv_order.setAdapter(recycleOrderAdapter);
        rv_order.setLayoutManager(new LinearLayoutManager(this));
        recycleOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.btn_cancel:       //取消订单
                        // Maps the order's status to the cancel screen's type: "2" gives 1, "10"
                        // gives 3, and any other status gives 2.
                        int type = 0;
                        if ("2".equals(orderList.get(position).getStatus())) {
                            type = 1;
                        } else if ("10".equals(orderList.get(position).getStatus())) {
                            type = 3;
                        } else {
                            type = 2;
                        }
                        // Uses request code 1, so a RESULT_OK from this screen reloads the list in
                        // onActivityResult.
                        startActivityForResult(new Intent(RecycleOrderSelectActivity.this, CancelRecycleOrderActivity.class)
                                .putExtra("type", type)
                                .putExtra("recycleOrderBean", orderList.get(position)), 1);
                        break;
                    case R.id.btn_relaunch:     //重新发起
                        // Started without asking for a result, so the list is not reloaded when
                        // this screen returns.
                        startActivity(new Intent(RecycleOrderSelectActivity.this, PlatformRecycleActivity.class)
                                .putExtra("sellType", 1)
                                .putExtra("recycleOrderBean", orderList.get(position)));
                        break;
                    // These buttons and a tap on the row itself all open the detail screen with
                    // only the recycle id, also with request code 1.
                    case R.id.btn_agree:            //同意方案
                    case R.id.btn_certificate:      //回收证明
                    case R.id.btn_logistics:        //查看物流
                    case R.id.btn_insure:           //购买保险
                    case R.id.ll_item:              //查看订单
                        startActivityForResult(new Intent(RecycleOrderSelectActivity.this, RecycleOrderDetailActivity.class).putExtra("recycleId", orderList.get(position).getRecycleId()), 1);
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
            case R.id.iv_textDel:
                et_search.setText("");
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked. A RESULT_OK from the cancel or detail screen fetches
        // page 1 again with the current keyword and replaces all rows.
        if (Activity.RESULT_OK == resultCode) {
            pageNum = 1;
            recycleOrderList();
        }
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Sets white status and navigation bars with dark icons and text so they stay visible
        // against the white.
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .navigationBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .init();
    }
}
