/*
 * Runs a product search screen. It loads one page of results at a time into a RecyclerView, which
 * can switch between a two-column grid and a single-column list, and sorts them by the sort
 * checkboxes. A side drawer holds filter conditions fetched from the server. The search keyword,
 * sort type, page number, selected conditions and price bounds all live in fields, and each
 * getGoodsList call sends their current values. Page 1 replaces the shown data, and later pages
 * append to it. A sequence counter drops successful responses from requests that a newer request
 * has overtaken. Load-more raises pageNum, and a failed request lowers it again, so the same page
 * is retried.
 */
package com.calvonor.customer.activity.goods;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calvonor.customer.R;
import com.calvonor.customer.adapter.ChooseExpandableListAdapter;
import com.calvonor.customer.adapter.GoodsSearcAdapter;
import com.calvonor.customer.adapter.bg.BGAOnRVItemClickListener;
import com.calvonor.customer.base.BaseActivity;
import com.calvonor.customer.bean.ConditionsBean;
import com.calvonor.customer.bean.ConditionsChildBean;
import com.calvonor.customer.bean.GoodsListBean;
import com.calvonor.customer.config.ApiConfig;
import com.calvonor.customer.http.OnSuccessAndFaultListener;
import com.calvonor.customer.http.OnSuccessAndFaultSub;
import com.calvonor.customer.subscribe.GoodsSubscribe;
import com.calvonor.customer.utils.UIUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodsSearcListActivity extends BaseActivity {
    /**
     * This field is bound to the tv_cancel view, whose clicks close the screen through onClick.
     */
    @BindView(R.id.tv_cancel)
    TextView tv_title;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.rb_all)
    CheckBox rb_all;
    @BindView(R.id.rb_price)
    CheckBox rb_price;
    @BindView(R.id.rb_new)
    CheckBox rb_new;
    @BindView(R.id.srl_control)
    SmartRefreshLayout srl_control;
    @BindView(R.id.rv_refresh)
    RecyclerView rv_refresh;
    @BindView(R.id.expandableListView)
    ExpandableListView expandableListView;
    @BindView(R.id.tv_lowestPrice)
    EditText tv_lowestPrice;
    @BindView(R.id.tv_highestPrice)
    EditText tv_highestPrice;
    @BindView(R.id.ll_netdata)
    LinearLayout ll_netdata;
    @BindView(R.id.ll_showdata)
    LinearLayout ll_showdata;
    @BindView(R.id.cb_list_type)
    CheckBox cb_list_type;
    @BindView(R.id.tv_sx)
    TextView tv_sx;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    /**
     * The selection last submitted with confirm: one entry per condition group, holding only that
     * group's checked children. Every list request sends it.
     */
    List<ConditionsBean> conditionsCheck = new ArrayList<>();
    /**
     * The full set of filter options shown in the drawer; each child's check flag records what the
     * user has ticked but not yet submitted.
     */
    List<ConditionsBean> conditionsBeanList = new ArrayList<>();
    /**
     * Holds only the most recently parsed page; the adapter holds everything accumulated so far.
     */
    List<GoodsListBean> goodsListBeans = new ArrayList<>();

    private ChooseExpandableListAdapter chooseExpandableListAdapter;
    private GoodsSearcAdapter goodsSearcAdapter;
    private String classId;
    private int screenType = 0; //筛选状态，0综合，1、2价格排序，3上架排序
    /**
     * Sent to the server as the page size; the end-of-data check in getGoodsList uses its own
     * threshold of 10.
     */
    private int pageSize = 12;
    /**
     * Starts at 1. Every new query resets it to 1 so the response replaces the list, and load-more
     * advances it.
     */
    private int pageNum = 1;
    private String keyword = ""; //查询条件
    private String lowestPrice = "",//最低价
            highestPrice = "";//最高价
    /**
     * Each getGoodsList call increments this counter, and its callback compares its own captured
     * value against it.
     */
    private int requestSeq = 0;// 最新列表请求序号

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_searc_list_main;
    }

    @Override
    protected void init() {
        // Taken from the launching intent and used as the search term of the first request, until
        // a new search is submitted.
        keyword = getIntent().getStringExtra("keyword");
        // The refresh and load-more listeners are attached before the first request so paging
        // works once results arrive.
        smartRefresh();
        goodsSearcAdapter = new GoodsSearcAdapter(rv_refresh, R.layout.item_goods_list_grid);
        rv_refresh.setLayoutManager(new GridLayoutManager(this, 2));
        rv_refresh.setAdapter(goodsSearcAdapter);

        //商品点击
        goodsSearcAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // The position indexes into the adapter's current data, which holds every page
                // loaded so far.
                GoodsListBean goodsListBean = goodsSearcAdapter.getData().get(position);
                Intent intent = new Intent(GoodsSearcListActivity.this, GoodsDetailActivity.class);
                intent.putExtra("goodId", goodsListBean.getGoodId());
                // Started for a result with request code 1. A RESULT_OK coming back is handled in
                // onActivityResult, which closes this screen.
                startActivityForResult(intent, 1);
            }
        });


        //折叠筛选列表
        expandableListView.setGroupIndicator(null);// 设置这个可以去掉默认的下拉图标
        // Returning true consumes group taps, so groups cannot be collapsed. They are all expanded
        // once the conditions load.
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });
        // The filter options are requested once, with an empty purposeIds value.
        getConditions("", classId);
        // The first page is requested with the default sort type 0 and no submitted conditions.
        getGoodsList(screenType, classId, conditionsCheck);
        //切换列表和网格模式
        cb_list_type.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked selects the two-column grid, and unchecked selects the single-column
                // list. The adapter's item layout changes to match.
                if (isChecked) {
                    rv_refresh.setLayoutManager(new GridLayoutManager(GoodsSearcListActivity.this, 2));
                    goodsSearcAdapter.setDefaultItemLayoutId(R.layout.item_goods_list_grid);
                    cb_list_type.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_list_33), null, null, null);
                } else {
                    rv_refresh.setLayoutManager(new LinearLayoutManager(GoodsSearcListActivity.this));
                    goodsSearcAdapter.setDefaultItemLayoutId(R.layout.item_goods_list_horizontal);
                    cb_list_type.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_list_type_grid), null, null, null);
                }
                // Setting the adapter again makes the RecyclerView rebuild its item views with the
                // newly chosen item layout.
                rv_refresh.setAdapter(goodsSearcAdapter);
            }
        });
        //搜索监听
        et_search.setOnEditorActionListener(new EditText.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; other editor actions return false
                // and keep their default behaviour.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏键盘
                    ((InputMethodManager) (et_search.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)))
                            .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    String text = et_search.getText().toString().trim();
                    // A blank query shows a toast and keeps the previous keyword and results.
                    // Returning false does not consume the action.
                    if (TextUtils.isEmpty(text)) {
                        Toast.makeText(GoodsSearcListActivity.this, "还没输入您想搜索的宝贝呢", Toast.LENGTH_LONG).show();
                        return false;
                    } else {
                        keyword = text;
                        // A new keyword restarts paging, so the response replaces the current list
                        // instead of being appended.
                        pageNum = 1;
                        getGoodsList(screenType, classId, conditionsCheck);
                        return true;
                    }
                }
                return false;
            }
        });
        hideInput();
    }

    private void setCheckBox() {
        rb_all.setChecked(false);
        rb_price.setChecked(false);
        rb_new.setChecked(false);
    }

    /**
     * Handles the drawer, cancel, reset, confirm and the three sort checkboxes. The sort cases
     * reset the page to 1 and then reload.
     */
    @OnClick({R.id.rb_all, R.id.tv_cancel, R.id.rb_price, R.id.rb_new, R.id.reset_btn, R.id.confirm_btn, R.id.tv_sx})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sx:
                drawerLayout.openDrawer(GravityCompat.END);
                break;
            case R.id.tv_cancel:
                hideInput();
                finish();
                break;
            case R.id.reset_btn:
                // With no conditions loaded, reset returns at once, and the price fields are not
                // cleared.
                if (null == conditionsBeanList || conditionsBeanList.size() < 1) {
                    return;
                }
                for (int i = 0; i < conditionsBeanList.size(); i++) {
                    for (int j = 0; j < conditionsBeanList.get(i).getTypeList().size(); j++) {
                        conditionsBeanList.get(i).getTypeList().get(j).setCheck(false);
                    }
                }
                // Reset clears only the drawer state and the submitted selection; the list reloads
                // when the user next confirms or re-sorts.
                conditionsCheck.clear();
                tv_lowestPrice.setText("");
                tv_highestPrice.setText("");
                chooseExpandableListAdapter.notifyDataSetChanged();
                break;
            case R.id.confirm_btn:
                //确认筛选
                setChecked();
                // The selection and the price bounds are captured before the drawer closes, and
                // the list is then reloaded from page 1.
                drawerLayout.closeDrawer(GravityCompat.END);
                pageNum = 1;
                getGoodsList(screenType, classId, conditionsCheck);
                break;
            case R.id.rb_all:
                pageNum = 1;
                screenType = 0;
                getGoodsList(screenType, classId, conditionsCheck);
                setPriceDrawable(R.mipmap.price_pre);
                // All three sort boxes are cleared, and then only the chosen one is checked, so
                // exactly one appears selected.
                setCheckBox();
                rb_all.setChecked(true);
                break;
            case R.id.rb_price:
                pageNum = 1;
                // The price sort alternates between 2 and 1. From 0 or 3 the first tap gives 2
                // with the up arrow, a second tap gives 1 with the down arrow, and a third gives 2
                // again.
                if (screenType == 2) {
                    screenType = 1;
                    setPriceDrawable(R.mipmap.price_down);
                } else {
                    screenType = 2;
                    setPriceDrawable(R.mipmap.price_up);
                }
                getGoodsList(screenType, classId, conditionsCheck);
                setCheckBox();
                rb_price.setChecked(true);
                break;
            case R.id.rb_new:
                pageNum = 1;
                screenType = 3;
                setPriceDrawable(R.mipmap.price_pre);
                getGoodsList(screenType, classId, conditionsCheck);
                setCheckBox();
                rb_new.setChecked(true);
                break;
            default:
                break;
        }
    }

    private void setPriceDrawable(int id) {
        // setCompoundDrawables does not size drawables, so both get bounds from their minimum
        // width and height.
        Drawable drawable2 = getResources().getDrawable(R.drawable.btn_red_check_bg_3);
        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
        Drawable drawable = getResources().getDrawable(id);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // The given arrow icon goes to the right of rb_price, and btn_red_check_bg_3 goes below
        // it; the left and top slots are cleared.
        rb_price.setCompoundDrawables(null, null, drawable, drawable2);
    }

    private void setChecked() {
        // The submitted selection is rebuilt only when options exist; otherwise the previous
        // conditionsCheck is kept.
        if (null != conditionsBeanList && conditionsBeanList.size() >= 1) {
            conditionsCheck.clear();
            for (int i = 0; i < conditionsBeanList.size(); i++) {
                ConditionsBean conditionsBean = conditionsBeanList.get(i);
                List<ConditionsChildBean> typeList = new ArrayList<>();
                // Each group gets a fresh ConditionsBean with only its type list set. A group with
                // nothing checked still adds an entry, with an empty list.
                ConditionsBean conditionCheckBean = new ConditionsBean();
                for (int j = 0; j < conditionsBean.getTypeList().size(); j++) {
                    if (conditionsBean.getTypeList().get(j).isCheck()) {
                        typeList.add(conditionsBean.getTypeList().get(j));
                    }
                }
                conditionCheckBean.setTypeList(typeList);
                conditionsCheck.add(conditionCheckBean);
            }
        }
        // The price bounds are copied whether or not conditions were loaded.
        lowestPrice = tv_lowestPrice.getText().toString();
        highestPrice = tv_highestPrice.getText().toString();
    }

    private void getConditions(String purposeIds, String classId) {
        GoodsSubscribe.getConditions(ApiConfig.getConditions, purposeIds, classId, new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    // The response's "list" member is read with org.json and then parsed as an
                    // array with fastjson.
                    JSONObject json = new JSONObject(result);
                    JSONArray array = JSON.parseArray(json.getString("list"));
                    // An empty list returns early, leaving conditionsBeanList empty and no adapter
                    // on the expandable list.
                    if (array.size() < 1) {
                        return;
                    }
                    // A new list replaces the old one, and the adapter below is built over this
                    // same instance, so check flags set through it are what setChecked and reset
                    // read.
                    conditionsBeanList = new ArrayList<>();
                    for (int i = 0; i < array.size(); i++) {
                        ConditionsBean conditionsBean = JSON.parseObject(array.get(i).toString(), ConditionsBean.class);
                        conditionsBeanList.add(conditionsBean);
                    }
                    System.out.println("conditionsBeanList==" + conditionsBeanList.size());
                    chooseExpandableListAdapter = new ChooseExpandableListAdapter(GoodsSearcListActivity.this, conditionsBeanList, new ChooseExpandableListAdapter.GetCheckDataListener() {
                        @Override
                        public void onCheckDataListener(int groupId, int position) {
                            // Only the tapped child's flag is flipped, and others in the group
                            // keep theirs, so a group can have several ticked. For example,
                            // tapping child 2 twice leaves it unchecked.
                            List<ConditionsChildBean> valuesList = conditionsBeanList.get(groupId).getTypeList();
                            for (int i = 0; i < valuesList.size(); i++) {
                                if (i == position) {
                                    if (valuesList.get(i).isCheck()) {
                                        valuesList.get(i).setCheck(false);
                                    } else {
                                        valuesList.get(i).setCheck(true);
                                    }
                                }
                            }
                        }
                    });
                    expandableListView.setAdapter(chooseExpandableListAdapter);
                    // Every group is expanded so that all options show; the group click listener
                    // stops them from being collapsed.
                    for (int i = 0; i < conditionsBeanList.size(); i++) {
                        expandableListView.expandGroup(i);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFault(String errorMsg) {
            }
        }, this));
    }


    private void getGoodsList(int screenType, String classId, List<ConditionsBean> conditions) {
        // The page is captured now, because pageNum may change before the response arrives. The
        // captured value decides between replacing and appending.
        final int requestPage = pageNum;
        // For example, a sort tap made while a load-more is in flight takes seq 5 and leaves the
        // older request holding 4. That older response then fails the check below and is
        // discarded.
        final int seq = ++requestSeq;
        // Load-more is switched on again for each request and is only switched off by a short page
        // in the response.
        srl_control.setEnableLoadMore(true);
        GoodsSubscribe.getGoodsList(ApiConfig.getSearchGoodsList, screenType, pageNum, pageSize, classId, keyword, lowestPrice, highestPrice, conditions, new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A stale response still ends the load-more animation, but it does not touch
                    // the list or the paging state.
                    if (seq != requestSeq) {
                        srl_control.finishLoadMore();
                        return;
                    }
                    JSONObject json = new JSONObject(result);
                    Type type = new TypeToken<Collection<GoodsListBean>>() {
                    }.getType();
                    Gson gson = new Gson();
                    goodsListBeans = gson.fromJson(json.getString("list"), type);
                    // On page 1 the data is replaced, and either the results layout or the
                    // empty-state layout is shown depending on whether any items came back.
                    if (requestPage == 1) {
                        goodsSearcAdapter.setData(goodsListBeans);
                        if (goodsListBeans.size() > 0) {
                            ll_showdata.setVisibility(View.VISIBLE);
                            ll_netdata.setVisibility(View.GONE);
                        } else {
                            ll_showdata.setVisibility(View.GONE);
                            ll_netdata.setVisibility(View.VISIBLE);
                        }
                    } else {
                        goodsSearcAdapter.addMoreData(goodsListBeans);
                    }
                    // A page with fewer than 10 items is treated as the last one, and load-more is
                    // disabled. A full page of 12 leaves it enabled.
                    if (goodsListBeans.size() < 10) {
                        srl_control.setEnableLoadMore(false);
                    }
                    srl_control.finishLoadMore();
                } catch (JSONException e) {
                    e.printStackTrace();
                    // When parsing fails, the page advanced by load-more is rolled back, so the
                    // next load-more asks for the same page again.
                    if (pageNum > 1) {
                        pageNum--;
                    }
                    srl_control.finishLoadMore();
                }
            }

            @Override
            public void onFault(String errorMsg) {
                UIUtils.shortToast(errorMsg);
                // On a server failure, the error text is shown and pageNum is rolled back the same
                // way, never going below 1.
                if (pageNum > 1) {
                    pageNum--;
                }
                srl_control.finishLoadMore();
            }
        }, this));
    }


    /**
     * 方法描述：智能刷新处理
     **/
    public void smartRefresh() {
        // Pull-to-refresh is turned off. If a refresh does fire, its listener reloads from page 1.
        srl_control.setEnableRefresh(false);
        srl_control.setEnableLoadMore(true);
        srl_control.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1;
                getGoodsList(screenType, classId, conditionsCheck);
            }
        });
        srl_control.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // pageNum is raised before the request. getGoodsList reads it at call time, and
                // the failure paths lower it again.
                pageNum++;
                getGoodsList(screenType, classId, conditionsCheck);
            }
        });

    }

    @Override
    public void initImmersionBar() {//初始化沉浸栏
        super.initImmersionBar();
        // Sets white status and navigation bars, with dark navigation bar icons.
        ImmersionBar.with(this).statusBarColor(R.color.white)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();

    }

    protected void hideInput() {
        InputMethodManager systemService = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // peekDecorView returns null if the window's decor view has not been created yet. In that
        // case there is no window token, and nothing is hidden.
        View view = getWindow().peekDecorView();
        if (null != view) {
            systemService.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result returned as RESULT_OK closes this screen, whatever the request code was.
        if (RESULT_OK == resultCode) {
            finish();
        }
    }
}
