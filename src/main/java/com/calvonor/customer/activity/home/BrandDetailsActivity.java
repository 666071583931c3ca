/*
 * Shows one brand's detail screen from the brand id in the launching intent. At start it sends
 * three server requests: brand info, hot goods, and the category tabs with a first goods list. A
 * category tap or load-more sends a fourth request for goods per category. Each reply arrives in
 * an OnSuccessAndFaultListener callback, which parses the JSON with the shared Gson instance and
 * pushes the result into the header views or into one of three adapters (hot row, tab row,
 * two-column goods grid). pageNum is shared state: a tab tap resets it to 1, load-more raises it,
 * and a failed page request lowers it again. The follow and story-expand toggles keep their state
 * in two boolean flags that onClick reads.
 */
package com.calvonor.customer.activity.home;

import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calvonor.customer.R;
import com.calvonor.customer.activity.goods.GoodsDetailActivity;
import com.calvonor.customer.adapter.BrandGoodsAdapter;
import com.calvonor.customer.adapter.BrandReMenGoodsAdapter;
import com.calvonor.customer.adapter.BrandTabAdapter;
import com.calvonor.customer.adapter.bg.BGAOnRVItemClickListener;
import com.calvonor.customer.base.BaseActivity;
import com.calvonor.customer.bean.Brand;
import com.calvonor.customer.bean.Category;
import com.calvonor.customer.bean.GoodsDetailBean;
import com.calvonor.customer.config.ApiConfig;
import com.calvonor.customer.http.OnSuccessAndFaultListener;
import com.calvonor.customer.http.OnSuccessAndFaultSub;
import com.calvonor.customer.subscribe.HomeSubscribe;
import com.calvonor.customer.utils.UIUtils;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.List;

import org.json.JSONObject;

public class BrandDetailsActivity extends BaseActivity {
    @BindView(R.id.srl_control)
    SmartRefreshLayout srl_control;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.rl_top)
    RelativeLayout rl_top;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.iv_topicIntroduceImg)
    ImageView iv_topicIntroduceImg;
    @BindView(R.id.iv_brandLogo)
    ImageView iv_brandLogo;
    @BindView(R.id.tv_brandName)
    TextView tv_brandName;
    @BindView(R.id.tv_goodTotal)
    TextView tv_goodTotal;
    @BindView(R.id.tv_follow)
    TextView tv_follow;
    @BindView(R.id.tv_brandStory)
    TextView tv_brandStory;
    @BindView(R.id.iv_xl)
    ImageView iv_xl;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rv_tab)
    RecyclerView rv_tab;
    @BindView(R.id.recyclerView1)
    RecyclerView recyclerView1;

    @BindView(R.id.ll_hot)
    LinearLayout ll_hot;


    /**
     * Page index sent with the category goods request; the hot-goods and category requests also
     * pass it, but they run only from init, while it is still 1.
     */
    int pageNum = 1;
    Brand brand;
    /**
     * remenData holds the hot-goods row; brandData holds only the most recent page received, while
     * the accumulated grid contents live in brandGoodsAdapter.
     */
    List<GoodsDetailBean> remenData, brandData;
    List<Category> categoryData;
    BrandReMenGoodsAdapter brandReMenGoodsAdapter;
    BrandTabAdapter brandTabAdapter;
    BrandGoodsAdapter brandGoodsAdapter;
    /**
     * Starts true, so the first tap on ll_xl collapses the story text.
     */
    boolean isbrandStory = true;
    /**
     * Starts true and is overwritten by the brand detail reply and by each successful follow or
     * unfollow call, so a tap before the detail arrives sends an unfollow.
     */
    boolean isfollow = true;

    private String brandId, classId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_branddetails;
    }

    /**
     * One Gson instance shared by every response callback below.
     */
    Gson gson = new Gson();

    @Override
    protected void init() {
        brandId = getIntent().getStringExtra("brandId");
        // These requests start before the adapters further down are created, and their callbacks
        // use those adapters, so this order relies on the replies arriving after init returns.
        getBrandDetail();
        getBrandHotGoodsList();
        getBrandClassList();
        smartRefresh();
        //热卖推荐
        brandReMenGoodsAdapter = new BrandReMenGoodsAdapter(recyclerView);
        recyclerView.setAdapter(brandReMenGoodsAdapter);
        //全部分类
        brandTabAdapter = new BrandTabAdapter(this, recyclerView);
        rv_tab.setAdapter(brandTabAdapter);
        brandTabAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // The position indexes categoryData, whose entry 0 is the "全部" (All) tab inserted
                // in getBrandClassList; resetting to page 1 makes the reply replace the grid
                // instead of appending to it.
                classId = categoryData.get(position).getClassId();
                brandTabAdapter.setSelectIndex(position);
                pageNum = 1;
                getBrandClassGoodsList();
            }
        });
        //品牌商品
        brandGoodsAdapter = new BrandGoodsAdapter(recyclerView1);
        recyclerView1.setAdapter(brandGoodsAdapter);
        // Vertical scrolling is turned off so the grid does not scroll on its own inside the
        // NestedScrollView; the outer view does the scrolling.
        recyclerView1.setLayoutManager(new GridLayoutManager(this, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        brandGoodsAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                GoodsDetailBean goodList = brandGoodsAdapter.getData().get(position);
                Intent intent = new Intent(BrandDetailsActivity.this, GoodsDetailActivity.class);
                intent.putExtra("goodId", goodList.getGoodId());
                // Request code 1; any RESULT_OK coming back also closes this screen, see
                // onActivityResult.
                startActivityForResult(intent, 1);
            }
        });
        // The top bar stays hidden until the page is scrolled. The listener switches alpha between
        // 0 and 1 at a 400 pixel offset rather than fading it, so scrollY 401 shows the bar and
        // 400 hides it.
        rl_top.setAlpha(0f);
        // 监听 滚动
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY > 400) {
                    // 透明度变化
                    rl_top.setAlpha(1);
                } else {
                    rl_top.setAlpha(0f);
                }
            }
        });


    }

    /**
     * Fills the header from brand and does nothing while brand is still null, for example when the
     * detail reply failed to parse.
     */
    private void setBrandDatail() {
        if (brand != null) {
            tv_title.setText(brand.getBrandName());
            tv_brandName.setText(brand.getBrandName());
            // Appends "件宝贝" (items) to the count, so a count of 25 shows as "25件宝贝".
            tv_goodTotal.setText(brand.getGoodTotal() + "件宝贝");
            tv_brandStory.setText(brand.getBrandStory());
            // The flag and the button are set from the same value: "已关注" (followed) with one
            // background, or "关注" (follow) with the other.
            isfollow = brand.isFollow();
            if (brand.isFollow()) {
                tv_follow.setText("已关注");
                tv_follow.setBackgroundResource(R.drawable.circle_miaosha_qianggou_btn_bg_press);
            } else {
                tv_follow.setText("关注");
                tv_follow.setBackgroundResource(R.drawable.circle_category_text_bg_press);
            }
            // The logo and intro image paths are appended to ApiConfig.BASE_URL_IMG before Glide
            // loads them.
            Glide.with(this).load(ApiConfig.BASE_URL_IMG + brand.getBrandLogo()).into(iv_brandLogo);
            Glide.with(this).load(ApiConfig.BASE_URL_IMG + brand.getBrandIntroduceImg()).into(iv_topicIntroduceImg);
            int windowsWide = getResources().getDisplayMetrics().widthPixels;//获取屏幕的宽度像素
            ViewGroup.LayoutParams linearParams = iv_topicIntroduceImg.getLayoutParams();
            linearParams.width = windowsWide;
            // The height is fixed at 0.413 of the screen width whatever the image's own size; a
            // 1080 px wide screen gives (int)(1080 × 0.413) = 446 px.
            linearParams.height = (int) (windowsWide * 0.413);
            iv_topicIntroduceImg.setLayoutParams(linearParams);
        }
    }

    private void showRemenGoods() {
        // A missing or empty list hides the whole hot section. This return is also needed because
        // the span count below is the list size, and GridLayoutManager rejects a span count of 0.
        if (remenData == null || remenData != null && remenData.size() == 0) {
            ll_hot.setVisibility(View.GONE);
            return;
        }
        brandReMenGoodsAdapter.setData(remenData);

        // One span per item, so every hot good sits in a single row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, remenData.size()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // The listener is set again on each call; it reads the adapter's current data, so the
        // position maps to the item shown.
        brandReMenGoodsAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                GoodsDetailBean goodList = brandReMenGoodsAdapter.getData().get(position);
                Intent intent = new Intent(BrandDetailsActivity.this, GoodsDetailActivity.class);
                intent.putExtra("goodId", goodList.getGoodId());
                startActivityForResult(intent, 1);
            }
        });
    }

    private void setTab() {
        brandTabAdapter.setData(categoryData);
        // One column per category puts all tabs in one row; the size is at least 1 because "全部" is
        // inserted before this runs.
        rv_tab.setLayoutManager(new GridLayoutManager(this, categoryData.size()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
    }

    /**
     * Shows the goodList carried in the category reply as the grid contents before any tab is
     * tapped.
     */
    private void showbrandGoods() {
        brandGoodsAdapter.setData(brandData);
    }

    //热门商品列表
    private void getBrandHotGoodsList() {
        // The reply's "list" array becomes remenData; a parse failure is only printed, and the hot
        // section is left as it was.
        HomeSubscribe.getBrandHotGoodsList(ApiConfig.getBrandHotGoodsList, brandId, pageNum, new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);

                    Type type1 = new TypeToken<Collection<GoodsDetailBean>>() {
                    }.getType();
                    remenData = gson.fromJson(object.getString("list"), type1);
                    showRemenGoods();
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

    //品牌分类列表
    private void getBrandClassList() {
        // One reply carries both goodList (the first grid contents) and list (the categories).
        HomeSubscribe.getBrandClassList(ApiConfig.getBrandClassList, brandId, pageNum, new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);

                    Type listType = new TypeToken<Collection<GoodsDetailBean>>() {
                    }.getType();
                    brandData = gson.fromJson(object.getString("goodList"), listType);

                    Type type = new TypeToken<Collection<Category>>() {
                    }.getType();
                    categoryData = gson.fromJson(object.getString("list"), type);
                    // A made-up first tab with classId "" and the name "全部" is inserted at index
                    // 0, so tab positions are one higher than the positions in the server list.
                    Category category = new Category();
                    category.setClassId("");
                    category.setClassName("全部");
                    categoryData.add(0, category);
                    setTab();
                    showbrandGoods();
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

    //根据分类获取商品
    private void getBrandClassGoodsList() {
        // Sends the classId of the last tapped tab; before any tap the field has not been
        // assigned.
        HomeSubscribe.getBrandClassGoodsList(ApiConfig.getBrandClassGoodsList, brandId, classId, pageNum, new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);

                    Type listType = new TypeToken<Collection<GoodsDetailBean>>() {
                    }.getType();
                    brandData = gson.fromJson(object.getString("list"), listType);
                    // Page 1 replaces the grid; later pages are appended to it.
                    if (pageNum == 1)
                        brandGoodsAdapter.setData(brandData);
                    else
                        brandGoodsAdapter.addMoreData(brandData);
                    srl_control.finishLoadMore();
                    //如果小于10条，则没有更多了
                    srl_control.setEnableLoadMore(brandData.size() >= 10);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFault(String errorMsg) {
                // Undoes the increment from onLoadMore so the next load-more asks for the same
                // page again: if page 3 fails, pageNum goes back to 2 and the next load-more
                // requests 3. finishLoadMore stops the loading indicator on both the success path
                // and the failure path.
                if (pageNum > 1) pageNum = pageNum - 1;
                srl_control.finishLoadMore();
                UIUtils.shortToast(errorMsg);
            }
        }, this));
    }

    //品牌详情
    private void getBrandDetail() {
        HomeSubscribe.getBrandDetail(ApiConfig.getBrandDetail, brandId, new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    // The whole reply is parsed as the Brand object, with no wrapper field.
                    brand = gson.fromJson(result, Brand.class);

                    setBrandDatail();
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

    //品牌关注
    private void getBrandUserFollow() {
        // The button and the flag switch to followed only on success; a failure leaves both
        // unchanged, so the next tap tries follow again.
        HomeSubscribe.getBrandUserFollow(ApiConfig.getBrandUserFollow, brandId, new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    tv_follow.setText("已关注");
                    tv_follow.setBackgroundResource(R.drawable.circle_miaosha_qianggou_btn_bg_press);
                    isfollow = true;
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

    //取消品牌关注
    private void getBrandUserFollowcancel() {
        // As with follow, the state changes only on success, so a failed unfollow can simply be
        // tapped again.
        HomeSubscribe.getBrandUserFollowcancel(ApiConfig.getBrandUserFollowcancel, brandId, new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    tv_follow.setText("关注");
                    tv_follow.setBackgroundResource(R.drawable.circle_category_text_bg_press);
                    isfollow = false;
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

    public void smartRefresh() {
        // Pull-to-refresh is turned off, so pulling does not reach the refresh listener below;
        // only the load-more gesture is active.
        srl_control.setEnableRefresh(false);
        srl_control.setEnableLoadMore(true);
        srl_control.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                getBrandClassGoodsList();
            }
        });
        srl_control.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request is sent, and onFault lowers it again if
                // the request fails.
                pageNum = pageNum + 1;
                getBrandClassGoodsList();
            }
        });
    }

    @OnClick({R.id.ll_xl, R.id.tv_back, R.id.iv_close, R.id.tv_follow})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
            // Close and back share the same finish.
            case R.id.tv_back:
                finish();
                break;
            case R.id.ll_xl:
                // Alternates between 2 lines with icon_xl (collapsed) and 10 lines with icon_sl
                // (expanded).
                if (isbrandStory) {
                    isbrandStory = false;
                    tv_brandStory.setMaxLines(2);
                    iv_xl.setBackgroundResource(R.mipmap.icon_xl);
                } else {
                    isbrandStory = true;
                    tv_brandStory.setMaxLines(10);
                    iv_xl.setBackgroundResource(R.mipmap.icon_sl);
                }
                break;
            case R.id.tv_follow:
                // Chooses the call from the cached flag, not from the button text.
                if (isfollow) {
                    getBrandUserFollowcancel();
                } else
                    getBrandUserFollow();
                break;
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarColor(R.color.white)
                .fullScreen(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, so RESULT_OK from a goods screen opened from either
        // list also finishes this one.
        switch (resultCode) {
            case RESULT_OK:
                finish();
                break;
        }

    }
}
