/*
 * Shows a topic-based goods list: an advert banner at the top, a tab grid and a drop-down menu of
 * topics, and a three-column goods grid with paged loading. init starts two server requests: one
 * for banner adverts and one that returns the topics, an introduction image and goods. The topic
 * reply builds the tabs and menu, picks the first topic and calls getTopicGoodsList to fill the
 * grid. Tab clicks, menu picks, load-more and refresh all change the shared topicId and pageNum
 * fields and then call getTopicGoodsList, which tags each request with those values and ignores
 * replies that no longer match. Tapping a goods item or a banner opens the goods detail or a web
 * page.
 */
package com.calvonor.customer.activity.home;

import android.content.Intent;
import android.text.TextUtils;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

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

public class BktjListActivity extends BaseActivity {
    BannerViewPager bannerView;
    SmartRefreshLayout srl_control;
    RecyclerView recyclerView;
    ImageView iv_topicIntroduceImg;
    ImageView iv_xl;
    LinearLayout ll_tab;
    RecyclerView recyclerView_tab;
    /**
     * The only view field the view binding does not set; it stays null until the first topic reply
     * builds it in showTab.
     */
    DropDownMenu dropDownMenu;

    private Gson gson = new Gson();
    /**
     * 1-based page of the goods list currently shown or being requested. Refresh, load-more and
     * topic changes all set it, and the request callbacks compare against it.
     */
    private int pageNum = 1;
    JQSXAdapter jqsxAdapter;
    JqsxTabAdapter jqsxTabAdapter;
    DropDowmMenuAdapter dropDowmMenuAdapter;
    View menuView;
    /**
     * Holds only the most recently parsed page of goods; the adapter keeps the accumulated list.
     */
    List<GoodsDetailBean> goodsDetailBeanList;
    List<Topic> topicList;
    String topicIntroduceImg;
    /**
     * Topic whose goods fill the grid; it stays null until a topic reply with at least one topic
     * arrives.
     */
    String topicId;
    boolean istopicShow = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bktj;
    }

    @Override
    public void onClick(View v) {
        // ll_xl does nothing until showTab has run, since dropDownMenu is only created there.
        switch (v.getId()) {
            case R.id.tv_back:
                this.finish();
                break;
            case R.id.ll_xl:
                if (dropDownMenu != null) {
                    dropDownMenu.showSelectList(ScreenUtils.getScreenWidth(this), dropDowmMenuAdapter, menuView, ll_tab);
                }
                break;
        }
    }

    /**
     * 刷新
     */
    public void smartRefresh() {
        // With refresh disabled, only load-more can be triggered here; the refresh listener still
        // resets to page 1 if it fires.
        srl_control.setEnableRefresh(false);
        srl_control.setEnableLoadMore(true);
        srl_control.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                getTopicGoodsList();
            }
        });

        srl_control.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageNum is advanced before the request; the fault path in getTopicGoodsList
                // steps it back if this page fails.
                pageNum++;
                getTopicGoodsList();
            }
        });
    }

    @Override
    protected void init() {
        // Banner adverts are requested with the code BKTJ; their reply only touches the banner,
        // not the list state.
        getAdsenseList("BKTJ");
        smartRefresh();
        getTopicListGoodsJqsx();
        jqsxAdapter = new JQSXAdapter(recyclerView);
        recyclerView.setAdapter(jqsxAdapter);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                //可滚动
                return true;
            }
        });
        jqsxAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // position indexes the adapter's current data, which holds every page loaded for
                // the selected topic.
                GoodsDetailBean goodsDetailBean = jqsxAdapter.getData().get(position);
                Intent intent = new Intent(BktjListActivity.this, GoodsDetailActivity.class);
                intent.putExtra("goodId", goodsDetailBean.getGoodId());
                // The request code is not checked in onActivityResult; any RESULT_OK reply from
                // the detail screen closes this list as well.
                startActivityForResult(intent, 1);
            }
        });
    }

    private void showTab() {
        // The tab grid and the drop-down menu are built over the same topicList, so a position
        // from either maps to the same topic.
        jqsxTabAdapter = new JqsxTabAdapter(topicList);
        recyclerView_tab.setAdapter(jqsxTabAdapter);
        recyclerView_tab.setLayoutManager(new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                //可滚动
                return true;
            }
        });
        jqsxTabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Resetting to page 1 makes the next reply replace the grid instead of appending
                // to the previous topic's goods.
                jqsxTabAdapter.setItemChecked(position);
                topicId = topicList.get(position).getTopicId();
                pageNum = 1;
                getTopicGoodsList();
            }
        });


        dropDowmMenuAdapter = new DropDowmMenuAdapter(topicList);
        menuView = View.inflate(this, R.layout.layout_jqsx_dropdownmenu, null);
        dropDownMenu = DropDownMenu.getInstance(this, new DropDownMenu.OnListCkickListence() {
            @Override
            public void changeSelectPanel(int position) {
                topicId = topicList.get(position).getTopicId();
                pageNum = 1;
                // Keeps the tab grid's checked item in step with the menu choice.
                jqsxTabAdapter.setItemChecked(position);
                getTopicGoodsList();
            }
        });
    }

    private void getTopicListGoodsJqsx() {
        HomeSubscribe.getTopicListGoodsBktj(ApiConfig.getTopicListGoodsBktj, pageNum, new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    Type type = new TypeToken<Collection<GoodsDetailBean>>() {
                    }.getType();
                    // goodsDetailBeanList is replaced again when the reply from getTopicGoodsList
                    // arrives; only that reply fills the grid.
                    goodsDetailBeanList = gson.fromJson(jsonObject.getString("goodList"), type);
                    type = new TypeToken<Collection<Topic>>() {
                    }.getType();
                    topicList = gson.fromJson(jsonObject.getString("topicList"), type);
                    // getString throws when a key is missing; the catch below then only ends the
                    // load-more state, leaving tabs and list unfilled.
                    topicIntroduceImg = jsonObject.getString("topicIntroduceImg");
                    showTab();
                    Glide.with(BktjListActivity.this).load(ApiConfig.BASE_URL_IMG + topicIntroduceImg).into(iv_topicIntroduceImg);
                    // With no topics, topicId stays null and the goods request below is still sent
                    // with it.
                    if(null!=topicList&&topicList.size()>0) {
                        topicId = topicList.get(0).getTopicId();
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

    private void getTopicGoodsList() {
        // Snapshots the topic and page this request is for, so the reply can be checked against
        // the state when it arrives.
        final String requestTopicId = topicId;
        final int requestPage = pageNum;
        HomeSubscribe.getTopicGoodsList(ApiConfig.getTopicGoodsList, topicId,pageNum, new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                // Drops a stale reply. For example, while page 2 of topic A is loading, the user
                // picks topic B and pageNum returns to 1; the late page-2 reply for A fails the
                // page check and is ignored. Finishing the load indicator is left to the newer
                // request.
                if (requestPage != pageNum || !TextUtils.equals(requestTopicId, topicId)) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    Type type = new TypeToken<Collection<GoodsDetailBean>>() {
                    }.getType();
                    goodsDetailBeanList = gson.fromJson(jsonObject.getString("list"), type);
                    // Page 1 replaces the adapter data, as for a new topic or a refresh; later
                    // pages append.
                    if (pageNum == 1) {
                        jqsxAdapter.setData(goodsDetailBeanList);
                    } else {
                        jqsxAdapter.addMoreData(goodsDetailBeanList);
                    }

                    // A page with fewer than 12 items is treated as the last one. For example,
                    // pages of 12, 12 and 7 switch load more off after the third. A full page
                    // switches it back on, so a newly chosen topic can page again.
                    srl_control.setEnableLoadMore(goodsDetailBeanList.size() >= 12);
                    srl_control.finishLoadMore();

                } catch (Exception e) {
                    e.printStackTrace();
                    srl_control.finishLoadMore();
                }
            }

            @Override
            public void onFault(String errorMsg) {
                // Only a failed load-more of the current page is rolled back: if page 3 fails,
                // pageNum goes back to 2, so the next load-more asks for page 3 again. Page 1 is
                // never decremented, and a failure for a superseded request leaves the newer state
                // alone.
                if (requestPage > 1 && requestPage == pageNum && TextUtils.equals(requestTopicId, topicId)) {
                    pageNum--;
                }
                srl_control.finishLoadMore();
                UIUtils.shortToast(errorMsg);
            }
        }, this));
    }

    private void getAdsenseList(String adsenseCode) {
        HomeSubscribe.getAdsenseList(ApiConfig.getAdsenseList, adsenseCode, new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    Type type = new TypeToken<Collection<PosTab>>() {
                    }.getType();
                    // Expects the adverts under the key list; a missing key is caught and leaves
                    // the banner as it is.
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

    private void initBanner(final BannerViewPager bannerViewPager, final List<PosTab> posTabs) {
        // An empty advert list hides the banner instead of starting it with no pages.
        if (posTabs.size() == 0) {
            bannerViewPager.setVisibility(View.GONE);
            return;
        }
        List<String> list = new ArrayList<>();
        for (PosTab posTab : posTabs) {
            // Each image address is BASE_URL_IMG followed by the advert's image path.
            list.add(ApiConfig.BASE_URL_IMG + posTab.getAdsenseImg());
        }
        bannerViewPager.initBanner(list, false)
                .addPageMargin(0, 0)
                .addStartTimer(list.size() > 1 ? 5 : 10000)
                .addRoundCorners(0)//设置四周圆角
                .finishConfig()
                .addBannerListener(new BannerViewPager.OnClickBannerListener() {
                    @Override
                    public void onBannerClick(int position) {
                        // A non-empty web link wins and opens MyWebActivity with that URL and an
                        // empty title. Otherwise a non-empty product id opens the goods detail;
                        // with neither, the tap does nothing.
                        String url = posTabs.get(position).getWebLink();
                        if (url == null || "".equals(url)) {
                            if ((posTabs.get(position).getProductId()) == null
                                    || "".equals(posTabs.get(position).getProductId())) {
                                return;
                            }
                            Intent intent = new Intent(BktjListActivity.this, GoodsDetailActivity.class);
                            intent.putExtra("goodId", posTabs.get(position).getProductId());
                            startActivity(intent);
                        } else {
                            startActivity(new Intent(BktjListActivity.this, MyWebActivity.class).putExtra("url", posTabs.get(position).getWebLink()).putExtra("title", ""));
                        }
                    }
                });
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // White status and navigation bars with dark navigation icons, applied by the final init
        // call.
        ImmersionBar.with(BktjListActivity.this).statusBarColor(R.color.white).navigationBarColor(R.color.white).navigationBarDarkIcon(true).init();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any child returning RESULT_OK closes this screen too, whatever the request code; other
        // results are ignored.
        switch (resultCode) {
            case RESULT_OK:
                this.finish();
                break;
        }
    }
}
