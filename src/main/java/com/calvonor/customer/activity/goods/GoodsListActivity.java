/*
 * Shows a paged list of goods for one class, with sort buttons, a filter drawer of checkable
 * conditions and a price range, and it opens a goods detail screen when an item is tapped. init
 * reads the class id and title from the intent, sets up the list and the load-more control, and
 * starts two requests: the filter conditions and page 1 of the goods. The sort buttons and the
 * drawer's confirm button set pageNum to 1 and fetch again with the current screenType, classId
 * and conditionsCheck, while load more raises pageNum. getGoodsList tags each request with
 * requestSeq so only the newest response changes the list, and it steps pageNum back when a later
 * page fails.
 */
package com.calvonor.customer.activity.goods;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.calvonor.customer.ui.NestedExpandaleListView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodsListActivity extends BaseActivity {

    @BindView(R.id.rv_refresh)
    RecyclerView rv_refresh;

    @BindView(R.id.ll_nodata)
    LinearLayout ll_nodata;

    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;

    @BindView(R.id.rb_price)
    CheckBox rb_price;

    @BindView(R.id.rb_new)
    CheckBox rb_new;

    @BindView(R.id.rb_all)
    CheckBox rb_all;

    @BindView(R.id.tv_sx)
    TextView tv_sx;

    @BindView(R.id.expandableListView)
    NestedExpandaleListView expandableListView;


    @BindView(R.id.tv_lowestPrice)
    EditText tv_lowestPrice;
    @BindView(R.id.tv_highestPrice)
    EditText tv_highestPrice;


    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.cb_list_type)
    CheckBox cb_list_type;



    /**
     * Page 1 responses replace this adapter's data and later pages append to it, so its data
     * covers every loaded page.
     */
    private GoodsSearcAdapter goodsSearcAdapter;

    /**
     * Null until the conditions response arrives with at least one group.
     */
    private ChooseExpandableListAdapter chooseExpandableListAdapter;


    @BindView(R.id.srl_control)
    SmartRefreshLayout srl_control;
    /**
     * Filter sent with every goods request: one bean per group holding only the checked children.
     * setChecked rebuilds it on confirm and reset empties it.
     */
    List<ConditionsBean> conditionsCheck = new ArrayList<>();

    /**
     * Full condition tree shown in the drawer; tapping a child flips its check flag in place.
     */
    List<ConditionsBean> conditionsBeanList = new ArrayList<>();
    /**
     * Holds only the last page parsed from a response, not the accumulated list.
     */
    List<GoodsListBean> goodsListBeans = new ArrayList<>();


    private int screenType = 0;//排序0默认推荐1降序2升序3新品上架
    private int pageSize = 10;// 分页大小
    private int pageNum = 1;// 当前页码
    private String keyword = "";// 搜索关键字
    private String lowestPrice = "";//最低价格
    private String highestPrice = "";//最高价格
    /**
     * Sent as typeOf to the goods request and as classType to the conditions request.
     */
    private String classId;
    /**
     * Every getGoodsList call raises it; a response whose captured value differs is ignored.
     */
    private int requestSeq = 0;// 最新列表请求序号







    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_list_main;
    }

    @Override
    protected void init() {
        // Read before any request, since both fetches use it.
        classId = getIntent().getStringExtra("classType");
        tv_title.setText(getIntent().getStringExtra("name"));
        // Load-more listeners are attached before the first fetch can finish.
        smartRefresh();
        goodsSearcAdapter=new GoodsSearcAdapter(rv_refresh,R.layout.item_goods_list_grid);
        // Starts as a two-column grid using the grid item layout.
        rv_refresh.setLayoutManager(new GridLayoutManager(this, 2));
        rv_refresh.setAdapter(goodsSearcAdapter);
        goodsSearcAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup viewGroup, View view, int position) {
                // position indexes the adapter's data, which spans all loaded pages.
                GoodsListBean goodsListBean=goodsSearcAdapter.getData().get(position);
                Intent intent=new Intent(GoodsListActivity.this,GoodsDetailActivity.class);
                intent.putExtra("goodId",goodsListBean.getGoodId());
                // Request code 1; onActivityResult closes this screen on any RESULT_OK, whatever
                // the request code.
                startActivityForResult(intent,1);
            }
        });
        expandableListView.setGroupIndicator(null);
        //取消展开收起事件
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes the tap, so the groups stay expanded as they were set
                // after loading.
                return true;
            }
        });


        //获取数据
        getConditions("", classId);
        // First page, because pageNum starts at 1, with default sort 0 and an empty
        // conditionsCheck.
        getGoodsList(screenType, classId, conditionsCheck);
        cb_list_type.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked means grid with the icon_list_33 icon; unchecked means a single column
                // with the grid icon, offering the other mode.
                if (isChecked){
                    rv_refresh.setLayoutManager(new GridLayoutManager(GoodsListActivity.this, 2));
                    goodsSearcAdapter.setDefaultItemLayoutId(R.layout.item_goods_list_grid);
                    cb_list_type.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_list_33), null, null, null);
                }else{
                    rv_refresh.setLayoutManager(new LinearLayoutManager(GoodsListActivity.this));
                    goodsSearcAdapter.setDefaultItemLayoutId(R.layout.item_goods_list_horizontal);
                    cb_list_type.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_list_type_grid), null, null, null);
                }

                // Set again so the list is laid out afresh with the newly chosen item layout.
                rv_refresh.setAdapter(goodsSearcAdapter);
            }
        });

    }



    private void setListType(int position,int value){

    }

    /**
     * Unchecks all three sort buttons so the caller can check only the tapped one, keeping them
     * exclusive.
     */
    private void setCheckBox() {
        rb_all.setChecked(false);
        rb_price.setChecked(false);
        rb_new.setChecked(false);

    }

    @Override
    @OnClick({R.id.tv_back, R.id.rb_price, R.id.reset_btn, R.id.confirm_btn, R.id.tv_sx, R.id.rb_new, R.id.rb_all})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.rb_new:// 新品
                // The fetch starts before the buttons change; the price icon goes back to
                // price_pre.
                pageNum = 1;
                screenType = 3;
                getGoodsList(screenType, classId, conditionsCheck);
                setPriceDrawable(R.mipmap.price_pre);
                setCheckBox();
                rb_new.setChecked(true);
                break;
            case R.id.rb_all://综合
                pageNum = 1;
                screenType = 0;
                getGoodsList(screenType, classId, conditionsCheck);
                setPriceDrawable(R.mipmap.price_pre);
                setCheckBox();
                rb_all.setChecked(true);
                break;
            case R.id.rb_price:// 价格
                pageNum = 1;
                // Toggles between 2 and 1. The first tap from 0 or 3 gives 2 with the up icon, the
                // next gives 1 with the down icon, and the one after gives 2 again.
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
            case R.id.tv_sx://筛选
                // Opens the filter drawer from the end edge.
                drawerLayout.openDrawer(GravityCompat.END);
                break;


            case R.id.reset_btn://重置按钮

                // With no conditions loaded it returns early, and the price fields keep what was
                // typed.
                if (conditionsBeanList == null || conditionsBeanList.size() < 1) {
                    return;
                }
                for (int i = 0; i < conditionsBeanList.size(); i++) {
                    for (int j = 0; j < conditionsBeanList.get(i).getTypeList().size(); j++) {
                        conditionsBeanList.get(i).getTypeList().get(j).setCheck(false);
                    }
                }
                // The sent filter is cleared too, but the list is not fetched again until confirm.
                conditionsCheck.clear();

                tv_lowestPrice.setText("");
                tv_highestPrice.setText("");
                chooseExpandableListAdapter.notifyDataSetChanged();
                break;

            case R.id.confirm_btn://确认按钮
                pageNum = 1;
                // Must run before the fetch, because it copies the typed prices and the checked
                // children into the fields the request reads.
                setChecked();
                drawerLayout.closeDrawer(GravityCompat.END);
                getGoodsList(screenType, classId, conditionsCheck);
                break;
        }

    }


    private void setPriceDrawable(int drawableUp) {
        // setCompoundDrawables draws nothing without bounds, so both drawables get their minimum
        // size first.
        Drawable stubDrawable2 = getResources().getDrawable(R.drawable.btn_red_check_bg_3);
        stubDrawable2.setBounds(0, 0, stubDrawable2.getMinimumWidth(),
                stubDrawable2.getMinimumHeight());
        Drawable stubDrawable = getResources().getDrawable(drawableUp);
        stubDrawable.setBounds(0, 0, stubDrawable.getMinimumWidth(),
                stubDrawable.getMinimumHeight());
        // Places the sort icon on the right and the btn_red_check_bg_3 drawable below the text.
        rb_price.setCompoundDrawables(null, null, stubDrawable, stubDrawable2);
    }


    /**
     * Adds one entry per group, in drawer order, even when a group has nothing checked (an empty
     * typeList). Each new bean carries only typeList, holding the same child objects as the tree.
     * With no conditions loaded it returns after reading the prices.
     */
    private void setChecked() {
        // Prices are read before the empty check, so a typed range applies even when no conditions
        // loaded.
        lowestPrice = tv_lowestPrice.getText().toString();
        highestPrice = tv_highestPrice.getText().toString();
        if (conditionsBeanList == null || conditionsBeanList.size() < 1) {
            return;
        }

        conditionsCheck.clear();
        for (int i = 0; i < conditionsBeanList.size(); i++) {
            ConditionsBean conditionsBean = conditionsBeanList.get(i);
            List<ConditionsChildBean> typeList = new ArrayList<>();
            ConditionsBean conditionsBean1 = new ConditionsBean();
            for (int j = 0; j < conditionsBean.getTypeList().size(); j++) {
                if (conditionsBean.getTypeList().get(j).isCheck()) {
                    typeList.add(conditionsBean.getTypeList().get(j));
                }
            }
            conditionsBean1.setTypeList(typeList);
            conditionsCheck.add(conditionsBean1);
        }
    }


    /**
     * searchContent is "" in the one call, from init.
     */
    private void getConditions(String searchContent, String classType) {
        OnSuccessAndFaultSub subscriber = new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // org.json throws JSONException when the key is missing; the catch only prints
                    // it, leaving the drawer unchanged.
                    String list = jsonObject.getString("list");
                    JSONArray jsonArray = JSON.parseArray(list);
                    // An empty array keeps the earlier list and leaves the adapter unset.
                    if (jsonArray.size() < 1) {
                        return;
                    }
                    conditionsBeanList = new ArrayList<>();
                    for (int i = 0; i < jsonArray.size(); i++) {
                        ConditionsBean entityItemBean = JSON.parseObject(jsonArray.get(i).toString(), ConditionsBean.class);
                        conditionsBeanList.add(entityItemBean);
                    }
                    System.out.println("conditionsBeanList==" + conditionsBeanList.size());
                    chooseExpandableListAdapter = new ChooseExpandableListAdapter(GoodsListActivity.this, conditionsBeanList, new ChooseExpandableListAdapter.GetCheckDataListener() {
                        @Override
                        public void onCheckDataListener(int groupPosition, int position) {
                            List<ConditionsChildBean> typeList = conditionsBeanList.get(groupPosition).getTypeList();

                            // Only the child at position flips: for position 2, a checked child
                            // becomes unchecked and the others are untouched.
                            for (int i = 0; i < typeList.size(); i++) {
                                if (i == position) {
                                    if (typeList.get(i).isCheck()) {
                                        typeList.get(i).setCheck(false);
                                    } else {
                                        typeList.get(i).setCheck(true);
                                    }
                                }
                            }
                        }
                    });
                    expandableListView.setAdapter(chooseExpandableListAdapter);
                    // Every group is expanded once, and the group click handler keeps them open.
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
        }, this);
        GoodsSubscribe.getConditions(ApiConfig.getConditions, searchContent, classType, subscriber);
    }


    private void getGoodsList(int screenType, String typeOf, List<ConditionsBean> conditionsList) {
        // pageNum and a new sequence number are captured when the request is sent, so the
        // callbacks judge the response by the request that made it, even if the fields change
        // later.
        final int requestPage = pageNum;
        final int seq = ++requestSeq;
        OnSuccessAndFaultSub subscriber = new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    // Runs before the staleness check, so the load-more spinner stops for every
                    // response.
                    srl_control.finishLoadMore();
                    // For example, tapping rb_new (seq 3) and then rb_price (seq 4) makes a late
                    // seq 3 reply return here, because requestSeq is already 4.
                    if (seq != requestSeq) {
                        return;
                    }
                    JSONObject jsonObject = new JSONObject(result);
                    String list = jsonObject.getString("list");
                    Type type = new TypeToken<Collection<GoodsListBean>>() {
                    }.getType();
                    Gson gson = new Gson();
                    // The list string is parsed as a collection of GoodsListBean.
                    goodsListBeans = gson.fromJson(list, type);
                    // The page is the one the request was sent with. Page 1 replaces the data and
                    // later pages append.
                    if (requestPage == 1) {
                        // Page 1 turns load more back on, undoing a switch-off left by an earlier
                        // short last page.
                        srl_control.setEnableLoadMore(true);
                        goodsSearcAdapter.setData(goodsListBeans);
                        ll_nodata.setVisibility(View.GONE);
                        rv_refresh.setVisibility(View.VISIBLE);
                    } else {
                        goodsSearcAdapter.addMoreData(goodsListBeans);
                    }
                    // Fewer items than pageSize (10), such as 7 on page 3, means there is no next
                    // page, so load more is turned off.
                    if (goodsListBeans.size() < pageSize) {
                        srl_control.setEnableLoadMore(false);
                    }
                    // The empty view appears only when the first page is empty; an empty later
                    // page keeps the items already loaded.
                    if (requestPage == 1 && goodsListBeans.size() == 0) {
                        ll_nodata.setVisibility(View.VISIBLE);
                        rv_refresh.setVisibility(View.GONE);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFault(String errorMsg) {
                srl_control.finishLoadMore();
                // Load more had raised pageNum from 2 to 3; if page 3 fails and nothing has
                // changed pageNum since, it goes back to 2, so the next load more asks for 3
                // again.
                if (seq == requestSeq && requestPage > 1 && pageNum == requestPage) {
                    pageNum = requestPage - 1;
                }
            }
        }, this);
        // pageNum is the same value captured in requestPage above.
        GoodsSubscribe.getGoodsList(ApiConfig.getSearchGoodsList, screenType, pageNum, pageSize, typeOf, keyword, lowestPrice, highestPrice, conditionsList, subscriber);
    }


    //初始化刷新控件
    public void smartRefresh() {
        // Pull-to-refresh is disabled; only load more is offered.
        srl_control.setEnableRefresh(false);
        srl_control.setEnableLoadMore(true);
        srl_control.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1;
                getGoodsList(screenType, classId, conditionsCheck);
            }
        });//刷新
        srl_control.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Raised before the fetch, and onFault lowers it again if this page fails.
                pageNum = pageNum + 1;
                getGoodsList(screenType, classId, conditionsCheck);

            }
        });//加载更多
    }


    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // White status and navigation bars with dark icons.
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Any RESULT_OK from the detail screen closes this list as well.
        if (RESULT_OK == resultCode) {
            finish();
        }
    }


}
