/*
 * Shows goods grouped by topic in a screen with a banner, an intro image, a grid of topic tabs and
 * a 3-column goods grid. On start it loads the banner ads and a first response that carries the
 * topic list and intro image; that response builds the tabs and drop-down menu, then fetches goods
 * for the first topic. Tab clicks, drop-down picks and load-more all go through getTopicGoodsList,
 * which reads the shared topicId and pageNum fields and ignores replies that no longer match them.
 * Product and banner taps open goods details or a web page, and a RESULT_OK coming back closes
 * this screen as well.
 */
package com.calvonor.customer.activity.home;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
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
import com.calvonor.customer.activity.web.MyWebActivity;
import com.calvonor.customer.adapter.DropDowmMenuAdapter;
import com.calvonor.customer.adapter.JQSXAdapter;
import com.calvonor.customer.adapter.JqsxTabAdapter;
import com.calvonor.customer.adapter.bg.BGAOnRVItemClickListener;
import com.calvonor.customer.base.BaseActivity;
import com.calvonor.customer.bean.GoodsDetailBean;
import com.calvonor.customer.bean.PosTab;
import com.calvonor.customer.bean.Topic;
import com.calvonor.customer.config.ApiConfig;
import com.calvonor.customer.http.OnSuccessAndFaultListener;
import com.calvonor.customer.http.OnSuccessAndFaultSub;
import com.calvonor.customer.subscribe.HomeSubscribe;
import com.calvonor.customer.ui.DropDownMenu;
import com.calvonor.customer.ui.banner.BannerViewPager;
import com.calvonor.customer.utils.ScreenUtils;
import com.calvonor.customer.utils.UIUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONObject;

/**
 *
 * 积青闪新
 */
public class JQSXListActivity extends BaseActivity {


    @BindView(R.id.srl_control)
    SmartRefreshLayout srl_control;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_topicIntroduceImg)
    ImageView iv_topicIntroduceImg;
    /**
     * Goods grid adapter, created in init; getTopicGoodsList either replaces its data or appends
     * to it.
     */
    JQSXAdapter jqsxAdapter;
    @BindView(R.id.iv_xl)
    ImageView iv_xl;
    @BindView(R.id.ll_tab)
    LinearLayout ll_tab;
    @BindView(R.id.recyclerView_tab)
    RecyclerView recyclerView_tab;
    /**
     * Holds only the most recently parsed page of goods; each response overwrites it.
     */
    List<GoodsDetailBean> goodsDetailBeanList;
    /**
     * Set once by the first response. Tab positions and drop-down positions both index into this
     * list, because both adapters are built from it.
     */
    List<Topic> topicList;
    /**
     * Topic whose goods are shown. It stays null until a first response arrives with at least one
     * topic.
     */
    String topicId;
    String topicIntroduceImg;
    JqsxTabAdapter jqsxTabAdapter;
    @BindView(R.id.bannerView)
    BannerViewPager bannerView;
    private Gson gson = new Gson();
    /**
     * Page of the current topic. It is reset to 1 on every topic change, raised by load-more and
     * lowered again when that later page fails.
     */
    private int pageNum = 1;
    /**
     * Null until showTab runs, which is why the ll_xl click checks it before use.
     */
    DropDownMenu dropDownMenu;
    View view1;
    DropDowmMenuAdapter dropDowmMenuAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jqsx;
    }

    @Override
    protected void init() {
        // The banner and topic requests are started before the grid adapter is set up;
        // getTopicGoodsList, the only code that fills jqsxAdapter, is reached only from the topic
        // response.
        getAdsenseList("JQSX");
        smartRefresh();
        getTopicListGoodsJqsx();
        jqsxAdapter = new JQSXAdapter(recyclerView);
        recyclerView.setAdapter(jqsxAdapter);
        // The override only returns true, so vertical scrolling stays enabled for the grid.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        });
        jqsxAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View view, int position) {
                // The position indexes the adapter's current data, which holds page 1 plus every
                // page appended after it.
                GoodsDetailBean goodsDetailBean = jqsxAdapter.getData().get(position);
                Intent intent = new Intent(JQSXListActivity.this, GoodsDetailActivity.class);
                intent.putExtra("goodId", goodsDetailBean.getGoodId());
                // Uses request code 1. Any RESULT_OK return lands in onActivityResult, which
                // finishes this screen too.
                startActivityForResult(intent, 1);
            }
        });
    }

    /**
     * tab
     */
    private void showTab() {
        // Runs from the topic response, so topicList is already parsed here; a null list reaches
        // both adapters unchanged.
        jqsxTabAdapter = new JqsxTabAdapter(topicList);
        recyclerView_tab.setAdapter(jqsxTabAdapter);
        recyclerView_tab.setLayoutManager(new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        });
        jqsxTabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tab click and the drop-down pick below perform the same steps, so the
                // highlighted tab, topicId and page stay in step whichever control picks the
                // topic.
                jqsxTabAdapter.setItemChecked(position);
                topicId = topicList.get(position).getTopicId();
                pageNum = 1;
                getTopicGoodsList();
            }
        });
        dropDowmMenuAdapter = new DropDowmMenuAdapter(topicList);
        // Inflated once here and handed to showSelectList each time the menu opens.
        view1 = View.inflate(this, R.layout.layout_jqsx_dropdownmenu, null);
        dropDownMenu = DropDownMenu.getInstance(this, new DropDownMenu.OnListCkickListence() {
            @Override
            public void changeSelectPanel(int position) {
                topicId = topicList.get(position).getTopicId();
                pageNum = 1;
                jqsxTabAdapter.setItemChecked(position);
                getTopicGoodsList();
            }
        });
    }

    @Override
    @OnClick({R.id.tv_back, R.id.ll_xl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_xl:
                if (dropDownMenu != null) {
                    // Before the topic response arrives, dropDownMenu is null and tapping ll_xl
                    // does nothing.
                    dropDownMenu.showSelectList(ScreenUtils.getScreenWidth(JQSXListActivity.this), dropDowmMenuAdapter, view1, ll_tab);
                }
                break;
            case R.id.tv_back:
                this.finish();
                break;
        }
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarColor(R.color.white) //顶部状态栏颜色
                .navigationBarColor(R.color.white) //底部导航栏颜色
                .navigationBarDarkIcon(true) //底部导航栏深色模式
                .init();
    }

    /**
     * 刷新
     */
    public void smartRefresh() {
        // Pull-to-refresh is switched off here, so the onRefresh listener below does not fire from
        // a pull while this setting holds. Load-more stays on until a short page turns it off.
        srl_control.setEnableRefresh(false);
        srl_control.setEnableLoadMore(true);
        srl_control.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                getTopicGoodsList();
            }
        });
        srl_control.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request because getTopicGoodsList reads pageNum.
                // If page 3 fails, onFault lowers it back to 2, so the next load-more asks for
                // page 3 again.
                pageNum += 1;
                getTopicGoodsList();
            }
        });
    }

    /**
     * 查询所有精青闪新 专场设置的商品
     */
    private void getTopicListGoodsJqsx() {
        // Called only from init, so pageNum is 1 here.
        HomeSubscribe.getTopicListGoodsJqsx(ApiConfig.getTopicListGoodsJqsx, pageNum, new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    Type type = new TypeToken<Collection<GoodsDetailBean>>() {
                    }.getType();
                    // This list is not handed to the adapter; the grid is filled by the
                    // getTopicGoodsList call below.
                    goodsDetailBeanList = gson.fromJson(jsonObject.getString("goodList"), type);
                    Type type1 = new TypeToken<Collection<Topic>>() {
                    }.getType();
                    topicList = gson.fromJson(jsonObject.getString("topicList"), type1);
                    // getString throws if a key is missing, and 211 runs before showTab. A reply
                    // without topicIntroduceImg therefore ends in the catch block, with no tabs
                    // and no goods request.
                    topicIntroduceImg = jsonObject.getString("topicIntroduceImg");
                    showTab();
                    Glide.with(JQSXListActivity.this).load(ApiConfig.BASE_URL_IMG+topicIntroduceImg).into(iv_topicIntroduceImg);
                    // With a null or empty topic list, topicId keeps its earlier value (null at
                    // first) for the goods request below.
                    if(null!=topicList&&topicList.size()>0){
                        topicId=topicList.get(0).getTopicId();
                    }
                    getTopicGoodsList();
                    srl_control.finishLoadMore();
                } catch (Exception e) {
                    e.printStackTrace();
                    srl_control.finishLoadMore();
                }
            }

            @Override
            public void onFault(String errorMsg) {
                srl_control.finishLoadMore();
                UIUtils.shortToast(errorMsg);
            }
        }, this));
    }

    /**
     * 查询 topicId 专场精，闪商品
     */
    private void getTopicGoodsList() {
        // Snapshots the topic and page at send time so the callbacks can tell a stale reply. For
        // example, if the user leaves topic A on page 2 for topic B, A's page-2 reply sees topicId
        // B and returns without touching the grid.
        final String requestTopicId = topicId;
        final int requestPage = pageNum;
        HomeSubscribe.getTopicGoodsList(ApiConfig.getTopicGoodsList, topicId, pageNum, new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String json) {
                if (requestPage != pageNum || !TextUtils.equals(requestTopicId, topicId)) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    Type type = new TypeToken<Collection<GoodsDetailBean>>() {
                    }.getType();
                    goodsDetailBeanList = gson.fromJson(jsonObject.getString("list"), type);
                    // Past the guard, pageNum equals requestPage. Page 1 replaces the grid and
                    // turns load-more back on, since an earlier short page may have switched it
                    // off; later pages are appended.
                    if (pageNum == 1) {
                        srl_control.setEnableLoadMore(true);
                        jqsxAdapter.setData(goodsDetailBeanList);
                    } else {
                        jqsxAdapter.addMoreData(goodsDetailBeanList);
                    }
                    // A page with fewer than 10 items, for example 6, is treated as the last one.
                    // Load-more stays off until the next page-1 load.
                    if (goodsDetailBeanList.size() < 10) {
                        srl_control.setEnableLoadMore(false);
                    }
                    srl_control.finishLoadMore();
                } catch (Exception e) {
                    e.printStackTrace();
                    srl_control.finishLoadMore();
                }
            }

            @Override
            public void onFault(String errorMsg) {
                // Rolls back only when the failed request is still the current one and past page
                // 1. For example, a current page 3 failure sets pageNum to 2. A failure of a
                // superseded request leaves the state alone.
                if (requestPage > 1 && requestPage == pageNum && TextUtils.equals(requestTopicId, topicId)) {
                    pageNum -= 1;
                }
                srl_control.finishLoadMore();
                UIUtils.shortToast(errorMsg);
            }
        }, this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any activity started for a result that returns RESULT_OK also closes this screen.
        if (RESULT_OK == resultCode) {
            finish();
        }
    }

    /**
     * 轮播图
     */
    private void getAdsenseList(String adsenseType) {
        // Loads the banner entries of the given type from the reply's list key and passes them to
        // initBanner. A parse error only prints the stack trace, so the banner keeps its layout
        // state.
        HomeSubscribe.getAdsenseList(ApiConfig.getAdsenseList, adsenseType, new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    Type type = new TypeToken<Collection<PosTab>>() {
                    }.getType();
                    List<PosTab> posTabs = gson.fromJson(jsonObject.getString("list"), type);
                    initBanner(bannerView, posTabs);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFault(String errorMsg) {
                UIUtils.shortToast(errorMsg);
                srl_control.finishLoadMore();
            }
        }, this));
    }

    private void initBanner(BannerViewPager bannerView, List<PosTab> posTabs) {
        // With no entries the banner is hidden rather than started empty.
        if (posTabs.size() == 0) {
            bannerView.setVisibility(View.GONE);
        } else {
            List<String> titleList = new ArrayList<>();
            for (PosTab posTab : posTabs) {
                // Each image path is prefixed with BASE_URL_IMG to form the address the banner
                // loads.
                titleList.add(ApiConfig.BASE_URL_IMG + posTab.getAdsenseImg());
            }
            // The timer gets 5 when there are several images and the much larger 10000 when there
            // is only one.
            bannerView.initBanner(titleList, false).addPageMargin(0, 1)
                    .addStartTimer(titleList.size() > 1 ? 5 : 10000)
                    .addRoundCorners(0)
                    .finishConfig()
                    .addBannerListener(new BannerViewPager.OnClickBannerListener() {
                        @Override
                        public void onBannerClick(int pos) {
                            // A non-empty webLink wins and opens MyWebActivity with an empty
                            // title. Otherwise a non-empty productId opens goods details with
                            // plain startActivity, so returning from it does not close this
                            // screen. If both are empty the tap does nothing.
                            if (posTabs.get(pos).getWebLink() == null || "".equals(posTabs.get(pos).getWebLink())) {
                                if (posTabs.get(pos).getProductId() == null || "".equals(posTabs.get(pos).getProductId())) {

                                } else {
                                    Intent intent = new Intent(JQSXListActivity.this, GoodsDetailActivity.class);
                                    intent.putExtra("goodId", posTabs.get(pos).getProductId());
                                    startActivity(intent);
                                }
                            } else {
                                startActivity(new Intent(JQSXListActivity.this, MyWebActivity.class)
                                        .putExtra("url", posTabs.get(pos).getWebLink())
                                        .putExtra("title", ""));
                            }
                        }
                    });
        }
    }
}
