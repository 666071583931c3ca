/*
 * Shows one category tab of the home screen: a grid of the category's sub-classes, a grid of hot
 * brands, a paged goods list with sort switches, and a side drawer of filter conditions. init()
 * binds the adapters and fires four requests keyed by classId: sub-classes, hot brands, goods page
 * 1 and filter conditions. Pull-to-refresh repeats all four, and load-more asks for the next goods
 * page. Sort taps, brand taps and the drawer's confirm button reset pageNum to 1 and call
 * getGoodsList, which reads the shared fields screenType, pageNum, the price bounds and the chosen
 * conditions. getData reloads the four lists when the fragment becomes visible or a
 * TabPositionEvent names its classId, but only after init() has run and only while haveDate is
 * false.
 */
package com.calvonor.customer.fragment.home;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calvonor.customer.R;
import com.calvonor.customer.activity.goods.GoodsDetailActivity;
import com.calvonor.customer.activity.goods.GoodsListActivity;
import com.calvonor.customer.adapter.ChooseExpandableListAdapter;
import com.calvonor.customer.adapter.GoodsClassSubAdapter;
import com.calvonor.customer.adapter.HomeChildBrandAdapter;
import com.calvonor.customer.adapter.HomeChildGoodsAdapter;
import com.calvonor.customer.adapter.bg.BGAOnRVItemClickListener;
import com.calvonor.customer.bean.Brand;
import com.calvonor.customer.bean.ClassSub;
import com.calvonor.customer.bean.ConditionsBean;
import com.calvonor.customer.bean.ConditionsChildBean;
import com.calvonor.customer.bean.GoodsDetailBean;
import com.calvonor.customer.config.ApiConfig;
import com.calvonor.customer.eventbus.TabPositionEvent;
import com.calvonor.customer.fragment.BaseFragment;
import com.calvonor.customer.http.OnSuccessAndFaultListener;
import com.calvonor.customer.http.OnSuccessAndFaultSub;
import com.calvonor.customer.subscribe.GoodsSubscribe;
import com.calvonor.customer.subscribe.HomeSubscribe;
import com.calvonor.customer.ui.NestedExpandaleListView;
import com.calvonor.customer.utils.UIUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

public class HomeChildTwoFragment extends BaseFragment {
    @BindView(R.id.srl_control)
    SmartRefreshLayout srl_control;
    @BindView(R.id.rv_recommend_sub)
    RecyclerView rv_recommend_sub;
    @BindView(R.id.rv_brand)
    RecyclerView rv_brand;
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @BindView(R.id.expandable_list)
    NestedExpandaleListView expandableListView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.cb_list_type)
    CheckBox cb_list_type;
    @BindView(R.id.tv_lowestPrice)
    EditText tv_lowestPrice;
    @BindView(R.id.tv_highestPrice)
    EditText tv_highestPrice;
    @BindView(R.id.rb_all)
    CheckBox rb_all;
    @BindView(R.id.rb_price)
    CheckBox rb_price;
    @BindView(R.id.rb_new)
    CheckBox rb_new;

    HomeChildGoodsAdapter homeChildGoodsAdapter;
    HomeChildBrandAdapter homeChildBrandAdapter;
    GoodsClassSubAdapter goodsClassSubAdapter;
    private Gson gson = new Gson();
    List<ClassSub> classSubList = new ArrayList<>();
    private String keyword = "";
    private String lowestPrice = "";
    private String highestPrice = "";
    /**
     * Filter selection sent with the next page-1 goods request. Confirm rebuilds it from the
     * drawer, a brand tap appends to it, and reset empties it. Each successful goods response also
     * empties it.
     */
    List<ConditionsBean> conditionsCheck = new ArrayList<>();
    // The conditions page 1 was asked with; load-more asks the next pages with them too.
    List<ConditionsBean> pageConditions = new ArrayList<>();
    /**
     * Filter groups shown in the drawer; the checked state of each option lives on its
     * ConditionsChildBean, and confirm reads it from there.
     */
    List<ConditionsBean> conditionsBeanList = new ArrayList<>();
    /**
     * Sort mode sent to the goods request: 0 for all, 3 for newest, and 1 or 2 for price, with 2
     * showing the up arrow and 1 the down arrow.
     */
    private int screenType = 0;
    private int pageSize = 10;
    /**
     * One-based page index shared by every goods request. Load-more increments it, and every new
     * query sets it back to 1 first.
     */
    private int pageNum = 1;

    /**
     * Holds only the most recently parsed page, not the whole list shown by the adapter.
     */
    List<com.calvonor.customer.bean.GoodsDetailBean> goodsListBeans = new ArrayList<>();
    private ChooseExpandableListAdapter chooseExpandableListAdapter;
    String classId;
    /**
     * Hot brands from the last brand response; the brand click handler indexes it by the tapped
     * position.
     */
    List<Brand> brandList;

    /**
     * Marks whether the tab's data has been requested. getData sets it before loading, a
     * conditions reply sets it true and a conditions fault sets it false, so a failed load is
     * retried the next time getData runs.
     */
    boolean haveDate = false;

    @Override
    protected int getContentResourseId() {
        return R.layout.fragment_homechildtwo_main;
    }

    /**
     * Stays true until init() has run, so getData does nothing before the views and adapters
     * exist.
     */
    boolean isFirst = true;

    /**
     * Starts the four data requests before the adapters are created. The goods and brand adapters
     * receive their data only in async callbacks, which run after this method has assigned them.
     */
    @Override
    protected void init() {
        // Registered here and unregistered in onDestroy, so events are received for the whole life
        // of the fragment after init(). init() runs again when the pager recreates the view, so
        // the fragment registers only once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // classId keys every request and the TabPositionEvent match, so it must be read before any
        // request is sent.
        classId = getArguments().getString("classId");
        isFirst = false;
        smartRefresh();
        getClassSubList();
        getBrandHotList();
        getGoodsList(conditionsCheck);
        getConditions("", classId);

        // Starts in the two-column grid with the horizontal item layout, which matches the initial
        // state of the list-type toggle. The layout manager reports no vertical scrolling.
        homeChildGoodsAdapter = new HomeChildGoodsAdapter(recyclerView, R.layout.item_home_child_goods_horizontal);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerView.setAdapter(homeChildGoodsAdapter);
        homeChildGoodsAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Reads the tapped item from the adapter's own data, so it works for both the
                // replaced first page and any appended pages.
                com.calvonor.customer.bean.GoodsDetailBean goodsDetailBean = homeChildGoodsAdapter.getData().get(position);
                Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                intent.putExtra("goodId", goodsDetailBean.getGoodId());
                startActivity(intent);
            }
        });

        homeChildBrandAdapter = new HomeChildBrandAdapter(rv_brand);
        rv_brand.setAdapter(homeChildBrandAdapter);
        rv_brand.setLayoutManager(new GridLayoutManager(getContext(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Appends a "品牌" condition holding the tapped brand's name and id to whatever is already
        // in conditionsCheck, then loads page 1. For example, after confirming a size filter and
        // then tapping brand 2, the request carries the size group plus one brand group with
        // brandList.get(2).
        homeChildBrandAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                pageNum = 1;
                //点击获取品牌
                ConditionsBean conditionsBean = new ConditionsBean();
                conditionsBean.setTypeName("品牌");
                List<ConditionsChildBean> typeList = new ArrayList<>();
                ConditionsChildBean chooseBrandItem = new ConditionsChildBean();
                chooseBrandItem.setSubTpyeName(brandList.get(position).getBrandName());
                chooseBrandItem.setId(brandList.get(position).getBrandId());
                typeList.add(chooseBrandItem);
                conditionsBean.setTypeList(typeList);
                conditionsCheck.add(conditionsBean);
                getGoodsList(conditionsCheck);
            }
        });

        goodsClassSubAdapter = new GoodsClassSubAdapter(classSubList, getActivity());
        rv_recommend_sub.setAdapter(goodsClassSubAdapter);
        rv_recommend_sub.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // Opens the goods list for the tapped sub-class, passing its class id under "classType"
        // and its name under "name".
        goodsClassSubAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(getActivity(), GoodsListActivity.class)
                        .putExtra("classType", classSubList.get(position).getClassId())
                        .putExtra("name", classSubList.get(position).getClassName()));
            }
        });
        // Checked shows the two-column grid with horizontal items, and unchecked shows a single
        // column with vertical items. The icon shows the layout the next tap switches to.
        cb_list_type.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
                    homeChildGoodsAdapter.setDefaultItemLayoutId(R.layout.item_home_child_goods_horizontal);
                    cb_list_type.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_list_33), null, null, null);
                } else {
                    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                    homeChildGoodsAdapter.setDefaultItemLayoutId(R.layout.item_home_child_goods_vetical);
                    cb_list_type.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_list_type_grid), null, null, null);
                }
                // Setting the same adapter again makes the RecyclerView drop its old views and
                // inflate items with the new default layout id.
                recyclerView.setAdapter(homeChildGoodsAdapter);
            }
        });

    }

    private void setListType(int layoutId, int drawableId) {
        homeChildGoodsAdapter = new HomeChildGoodsAdapter(recyclerView, layoutId);
        cb_list_type.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(drawableId), null, null, null);
        homeChildGoodsAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                com.calvonor.customer.bean.GoodsDetailBean goodsDetailBean = homeChildGoodsAdapter.getData().get(position);
                Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                intent.putExtra("goodId", goodsDetailBean.getGoodId());
                startActivity(intent);
            }
        });

    }


    /**
     * 查询类目子级
     */
    private void getClassSubList() {
        // Fetches the category's sub-classes and refills classSubList in place. The sub-class
        // click handler reads classSubList by position.
        HomeSubscribe.getClassSubList(ApiConfig.getClassSubList, classId, new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    // Clears before parsing, so a reply that fails to parse leaves the grid empty
                    // rather than showing stale items.
                    classSubList.clear();
                    JSONObject resultObject = new JSONObject(result);
                    Type type = new TypeToken<Collection<ClassSub>>() {
                    }.getType();
                    List<ClassSub> classSubBeanList = gson.fromJson(resultObject.getString("list"), type);

                    classSubList.addAll(classSubBeanList);
                    goodsClassSubAdapter.notifyDataSetChanged();
                    // The pull-to-refresh indicator is finished when the class-sub request
                    // completes.
                    srl_control.finishRefresh();
                } catch (Exception e) {
                    e.printStackTrace();
                    // Finishing on both failure paths as well keeps the pull-to-refresh indicator
                    // from spinning when this request fails.
                    srl_control.finishRefresh();
                }
            }

            @Override
            public void onFault(String errorMsg) {
                UIUtils.shortToast(errorMsg);
                srl_control.finishRefresh();
            }
        }, getContext()));
    }

    /**
     * 查询热门品牌
     */
    private void getBrandHotList() {
        // Fetches the hot brands for classId and replaces brandList and the brand grid. A parse
        // failure only logs and keeps the previous brands.
        HomeSubscribe.getBrandHotList(ApiConfig.getBrandHotList, classId, new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject resultObject = new JSONObject(result);
                    Type type = new TypeToken<Collection<Brand>>() {
                    }.getType();
                    brandList = gson.fromJson(resultObject.getString("list"), type);
                    homeChildBrandAdapter.setData(brandList);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFault(String errorMsg) {
                UIUtils.shortToast(errorMsg);
            }
        }, getContext()));
    }

    /**
     * 查询商品列表
     */
    private void getGoodsList(List<ConditionsBean> conditionsCheck) {
        // Requests one page of goods with the current sort, page, price bounds and the given
        // conditions. On page 1 the adapter data is replaced, and on later pages it is appended.
        if (pageNum == 1) {
            // Takes a copy rather than the reference because the field conditionsCheck is cleared
            // on success, and load-more must still send the page-1 conditions.
            pageConditions = new ArrayList<>(conditionsCheck);
        }
        GoodsSubscribe.getGoodsList(ApiConfig.getSearchGoodsList, screenType, pageNum, pageSize, classId, keyword,
                lowestPrice, highestPrice, conditionsCheck,
                new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            if (pageNum == 1) {
                                // A new query starts with load-more on again, since a short last
                                // page of an earlier query may have turned it off.
                                srl_control.setEnableLoadMore(true);
                            }
                            // Clears the field, not the parameter name that shadows it. The
                            // selection is therefore used by one page-1 request, and later pages
                            // rely on pageConditions.
                            HomeChildTwoFragment.this.conditionsCheck.clear();
                            JSONObject resultObject = new JSONObject(result);

                            Type type = new TypeToken<Collection<com.calvonor.customer.bean.GoodsDetailBean>>() {
                            }.getType();


                            goodsListBeans = gson.fromJson(resultObject.getString("list"), type);
                            if (pageNum == 1) {
                                homeChildGoodsAdapter.setData(goodsListBeans);
                            } else {
                                homeChildGoodsAdapter.addMoreData(goodsListBeans);
                            }
                            // A page shorter than pageSize means there are no more pages. With
                            // pageSize 10, a reply of 7 goods turns load-more off, while a reply
                            // of 10 leaves it on.
                            if (goodsListBeans.size() < pageSize) {
                                srl_control.setEnableLoadMore(false);
                            }
                            srl_control.finishLoadMore();

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFault(String errorMsg) {
                        // Undoes the load-more increment, so the next load-more asks for the same
                        // page again. For example, when page 2 fails, pageNum goes back to 1 and
                        // the next pull asks for page 2 again. A failed page 1 stays at 1.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        srl_control.finishLoadMore();
                    }
                }, getContext()));
    }

    /**
     * 查询商品属性列表
     */
    private void getConditions(String classLabel, String classId) {
        // Fetches the filter groups for the drawer and rebuilds the expandable list from them. Any
        // options checked earlier are replaced by the fresh reply.
        GoodsSubscribe.getConditions(ApiConfig.getConditions, classLabel, classId, new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject resultObject = new JSONObject(result);
                    JSONObject object = new JSONObject(result);
                    Type type = new TypeToken<Collection<ConditionsBean>>() {
                    }.getType();
                    List<ConditionsBean> list = new Gson().fromJson(object.getString("list"), type);
                    // Refills the shared list in place because initExpandable, the reset button
                    // and confirm all read conditionsBeanList.
                    conditionsBeanList.clear();
                    conditionsBeanList.addAll(list);
                    initExpandable();
                    System.out.println("conditionsBeanList==" + conditionsBeanList.size());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Set after the try block, so a reply that cannot be parsed still counts as loaded
                // and getData will not retry it.
                haveDate = true;
            }

            @Override
            public void onFault(String errorMsg) {
                UIUtils.shortToast(errorMsg);
                // A failed conditions request lets the next getData call load all four lists
                // again.
                haveDate = false;
            }
        }, getContext()));
    }

    /**
     * Builds a new adapter over conditionsBeanList each time conditions arrive. The check callback
     * flips the flag on the tapped option, and the drawer's own state is then read by confirm.
     */
    private void initExpandable() {
        chooseExpandableListAdapter = new ChooseExpandableListAdapter(getContext(), conditionsBeanList,
                new ChooseExpandableListAdapter.GetCheckDataListener() {
                    @Override
                    public void onCheckDataListener(int groupPos, int childPos) {
                        List<ConditionsChildBean> typeList = conditionsBeanList.get(groupPos).getTypeList();
                        // Only the option at childPos changes, so several options in one group can
                        // be checked at once, and tapping a checked option unchecks it.
                        for (int i = 0; i < typeList.size(); i++) {
                            if (i == childPos) {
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
        // Expands every group, so all options show when the drawer opens.
        for (int i = 0; i < conditionsBeanList.size(); i++) {
            expandableListView.expandGroup(i);
        }
    }

    /**
     * Handles the drawer buttons and the three sort switches. Each sort switch resets paging and
     * re-queries with the current selection before the switches are redrawn.
     */
    @OnClick({R.id.reset_btn, R.id.confirm_btn, R.id.rb_all, R.id.rb_price, R.id.rb_new, R.id.tv_sx})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sx:
                drawerLayout.openDrawer(Gravity.END);
                break;
            case R.id.reset_btn:
                // Reset does nothing until conditions have loaded, because
                // chooseExpandableListAdapter does not exist before then.
                if (conditionsBeanList == null || conditionsBeanList.size() < 1) {
                    return;
                }
                for (int i = 0; i < conditionsBeanList.size(); i++) {
                    for (int j = 0; j < conditionsBeanList.get(i).getTypeList().size(); j++) {
                        conditionsBeanList.get(i).getTypeList().get(j).setCheck(false);
                    }
                }
                // Clears only the edit boxes; lowestPrice and highestPrice keep their old values
                // until confirm reads the boxes again.
                conditionsCheck.clear();
                tv_lowestPrice.setText("");
                tv_highestPrice.setText("");
                chooseExpandableListAdapter.notifyDataSetChanged();
                break;
            case R.id.confirm_btn:
                initFilterCondition();
                break;

            case R.id.rb_all:
                pageNum = 1;
                screenType = 0;
                setPriceDrawable(R.mipmap.price_pre);
                getGoodsList(conditionsCheck);
                // Unchecks all three switches, then checks the tapped one. Together they act like
                // a radio group, even when the tap itself had just unchecked that box.
                setCheckBox();
                rb_all.setChecked(true);
                break;
            case R.id.rb_new:
                pageNum = 1;
                screenType = 3;
                setPriceDrawable(R.mipmap.price_pre);
                getGoodsList(conditionsCheck);
                setCheckBox();
                rb_new.setChecked(true);
                break;
            case R.id.rb_price:
                pageNum = 1;
                // Price sort alternates between 2 and 1. From all (0) or new (3), the first tap
                // gives 2 with the up arrow, the next gives 1 with the down arrow, and then 2
                // again.
                if (screenType == 2) {
                    screenType = 1;
                    setPriceDrawable(R.mipmap.price_down);
                } else {
                    screenType = 2;
                    setPriceDrawable(R.mipmap.price_up);
                }
                getGoodsList(conditionsCheck);
                setCheckBox();
                rb_price.setChecked(true);
                break;
        }
    }

    /**
     * Puts the given arrow on the right and btn_red_check_bg_3 underneath the price switch. Bounds
     * are set first because setCompoundDrawables draws drawables at the bounds they already have.
     */
    private void setPriceDrawable(int priceType) {
        Drawable bj = getResources().getDrawable(R.drawable.btn_red_check_bg_3);
        bj.setBounds(0, 0, bj.getMinimumWidth(), bj.getMinimumHeight());
        Drawable drawable = getResources().getDrawable(priceType);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        rb_price.setCompoundDrawables(null, null, drawable, bj);
    }

    private void setCheckBox() {
        rb_all.setChecked(false);
        rb_price.setChecked(false);
        rb_new.setChecked(false);
    }

    /**
     * Turns the drawer's checked options into conditionsCheck, stores the typed price bounds,
     * closes the drawer and loads page 1. Nothing happens before conditions have loaded.
     */
    private void initFilterCondition() {
        if (conditionsBeanList == null || conditionsBeanList.size() < 1) {
            return;
        }
        conditionsCheck.clear();

        for (int i = 0; i < conditionsBeanList.size(); i++) {
            ConditionsBean conditionsBean = conditionsBeanList.get(i);
            List<ConditionsChildBean> typeCheck = new ArrayList<>();
            ConditionsBean conditionsBeanTmp = new ConditionsBean();
            for (ConditionsChildBean conditionsChildBean : conditionsBean.getTypeList()) {
                if (conditionsChildBean.isCheck()) {
                    typeCheck.add(conditionsChildBean);
                }
            }
            // Only groups with at least one checked option are sent. For example, group A with x
            // checked and y not, plus group B with nothing checked, gives one condition: A with x.
            if (typeCheck.size() != 0) {
                conditionsBeanTmp.setTypeList(typeCheck);
                conditionsBeanTmp.setTypeName(conditionsBean.getTypeName());
                conditionsCheck.add(conditionsBeanTmp);
            }
        }
        // Stored as typed text; empty boxes send empty strings.
        lowestPrice = tv_lowestPrice.getText().toString();
        highestPrice = tv_highestPrice.getText().toString();
        drawerLayout.closeDrawer(Gravity.END);
        pageNum = 1;
        getGoodsList(conditionsCheck);
    }

    /**
     * Turns on both gestures. Refresh reloads all four lists, and load-more requests the next page
     * with the conditions page 1 used.
     */
    public void smartRefresh() {
        srl_control.setEnableRefresh(true);
        srl_control.setEnableLoadMore(true);
        srl_control.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getClassSubList();
                getBrandHotList();

                // Set before getGoodsList so the refresh replaces the list from page 1 instead of
                // appending. The two requests above do not use pageNum.
                pageNum = 1;
                getGoodsList(conditionsCheck);
                getConditions("", classId);
            }
        });
        srl_control.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Increments before the request; getGoodsList's fault handler steps it back if the
                // page fails.
                pageNum++;
                getGoodsList(pageConditions);
            }
        });
    }

    /**
     * Makes the status bar transparent and gives the navigation bar a white background with dark
     * icons.
     */
    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .navigationBarColor(R.color.white) //导航栏颜色
                .navigationBarDarkIcon(true)
                .init();
    }

    /**
     * Loads data when the pager shows this tab. getData decides whether anything is actually
     * requested.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            getData();
        }
    }

    //接收tab 发送过来的classId，判断当前fragment
    @Subscribe
    public void onEventMainThread(TabPositionEvent event) {
        // Several tab fragments may receive the same event; only the one whose classId matches
        // reloads.
        if (classId.equals(event.getClassId())) {
            getData();
        }
    }

    /**
     * Runs the same four requests as init(), but only once init() has run and only while no load
     * is recorded. Both the visibility hint and the tab event call it.
     */
    public void getData() {
        if (isFirst) {
            return;
        } else {
            if (!haveDate) {
                // Marked before the requests are sent, so a second call arriving before the
                // replies does not send them twice.
                haveDate = true;
                getClassSubList();
                getBrandHotList();
                getGoodsList(conditionsCheck);
                getConditions("", classId);
            }
        }
    }

    /**
     * Unregisters from EventBus, matching the registration done in init().
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


}
