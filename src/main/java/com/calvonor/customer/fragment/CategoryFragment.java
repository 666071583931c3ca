/*
 * Shows a two-pane category browser: server categories on the left, the selected category's
 * secondary list on the right, and an ad banner above. Choosing the "品牌" entry also builds a brand
 * list sorted by pinyin initial, with a letter side bar and a sticky section header. Each
 * successful fetch replaces categoryList whole, and initDatas rebuilds the adapters from it.
 * haveDate records whether the last fetch succeeded, and setUserVisibleHint fetches again when it
 * did not or when the list is empty.
 */
package com.calvonor.customer.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.calvonor.customer.R;
import com.calvonor.customer.activity.goods.GoodsDetailActivity;
import com.calvonor.customer.activity.home.MessageListActivity;
import com.calvonor.customer.activity.home.SearchActivity;
import com.calvonor.customer.activity.web.MyWebActivity;
import com.calvonor.customer.adapter.CategoryAdapter;
import com.calvonor.customer.adapter.CategoryBrandAdapter;
import com.calvonor.customer.adapter.CategorySecondaryAdapter;
import com.calvonor.customer.bean.Category;
import com.calvonor.customer.bean.PosTab;
import com.calvonor.customer.bean.SortModel;
import com.calvonor.customer.config.ApiConfig;
import com.calvonor.customer.config.AppConfig;
import com.calvonor.customer.http.OnSuccessAndFaultListener;
import com.calvonor.customer.http.OnSuccessAndFaultSub;
import com.calvonor.customer.subscribe.HomeSubscribe;
import com.calvonor.customer.ui.PinyinComparator;
import com.calvonor.customer.ui.SideBar;
import com.calvonor.customer.ui.banner.BannerViewPager;
import com.calvonor.customer.utils.PinyinUtils;
import com.calvonor.customer.utils.UIUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

public class CategoryFragment extends BaseFragment {
    @BindView(R.id.topView)
    TextView topView;
    @BindView(R.id.ll_recommend)
    LinearLayout ll_recommend;
    @BindView(R.id.rl_brand)
    RelativeLayout rl_brand;
    CategoryAdapter categoryAdapter;
    CategorySecondaryAdapter categorySecondaryAdapter;
    CategoryBrandAdapter categoryBrandAdapter;
    @BindView(R.id.recyclerview_category)
    RecyclerView mRecyclerView;
    @BindView(R.id.recyclerview_wares)
    RecyclerView mRecyclerviewWares;
    @BindView(R.id.recyclerView)
    RecyclerView sideBarRecyclerview;
    @BindView(R.id.banner)
    ImageView banner;
    @BindView(R.id.sideBar)
    SideBar sideBar;
    @BindView(R.id.dialog)
    TextView dialog;
    /**
     * Created together with the brand adapter in refCategoryBrand; the side-bar listener uses it
     * to jump to a letter.
     */
    LinearLayoutManager manager;
    private PinyinComparator pinyinComparator;
    @BindView(R.id.bannerView)
    BannerViewPager bannerView;
    @BindView(R.id.tv_sticky_header_view)
    TextView tvStickyHeaderView;
    @BindView(R.id.img_msg)
    ImageView img_msg;

    /**
     * Replaced by each successful fetch; adapter positions from either pane index into it.
     */
    private List<Category> categoryList = new ArrayList<>();
    /**
     * Non-empty once the brand list has been built; later taps on the brand entry reuse it instead
     * of rebuilding.
     */
    private List<SortModel> SourceDateList = new ArrayList<SortModel>();
    /**
     * Becomes true only after a fetch is parsed and initDatas returns, and false on a fault or any
     * exception in that path.
     */
    boolean haveDate=true;

    @Override
    protected int getContentResourseId() {
        return R.layout.fragment_category;
    }

    @Override
    protected void init() {

        // Sets the spacer's height to the status-bar height so the content starts below the status
        // bar.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) topView.getLayoutParams();
        layoutParams.height = getStateBarHight();
        topView.setLayoutParams(layoutParams);

        getGoodClass();
        getAdsenseList("FLTB");
    }

    /**
     * Runs after each successful fetch. It makes a new category adapter, shows the first
     * category's secondary list, and wires up the side bar and the sticky header.
     */
    protected void initDatas() {
        categoryAdapter = new CategoryAdapter(categoryList);
        mRecyclerView.setAdapter(categoryAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        categoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String controller = ((Category) adapter.getData().get(position)).getClassName();
                categoryAdapter.setItemChecked(position);
                // The "品牌" entry shows the brand pane and hides the recommendation pane; every
                // other entry shows the recommendation pane and hides the banner image.
                if (controller.equals("品牌")) {
                    rl_brand.setVisibility(View.VISIBLE);
                    ll_recommend.setVisibility(View.GONE);
                    refCategoryBrand(position);
                } else {
                    if (controller.equals("为你推荐")) {
                        rl_brand.setVisibility(View.GONE);
                        ll_recommend.setVisibility(View.VISIBLE);
                        banner.setVisibility(View.GONE);
                    } else {
                        rl_brand.setVisibility(View.GONE);
                        ll_recommend.setVisibility(View.VISIBLE);
                        banner.setVisibility(View.GONE);
                    }
                }
                // The secondary list is rebuilt for every tapped entry, including the brand entry.
                refCategorySecondary(position);
            }
        });

        // With an empty categoryList, get(0) throws here. The catch in getGoodClass then sets
        // haveDate to false, so the next time the fragment becomes visible it fetches again.
        refCategorySecondary(0);
        sideBar.setTextView(dialog);
        //设置右侧触摸监听
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                if (SourceDateList != null && SourceDateList.size() != 0) {
                    // A result of -1 is skipped below, so a letter with no brands leaves the list
                    // where it is.
                    int position = categoryBrandAdapter.getPositionForSection(s.charAt(0));
                    if (position != -1) {
                        // An offset of 0 puts that letter's first row at the top of the list.
                        manager.scrollToPositionWithOffset(position, 0);
                    }
                }
            }
        });
        // Clearing first stops repeated initDatas calls from stacking one more scroll listener
        // each time.
        sideBarRecyclerview.clearOnScrollListeners();
        sideBarRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @SuppressLint("NewApi")
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Samples the row under the header's horizontal centre, 5 px below the list top;
                // its content description becomes the header text.
                View stickyInfoView = recyclerView.findChildViewUnder(tvStickyHeaderView.getMeasuredWidth() / 2, 5);

                if (stickyInfoView != null && stickyInfoView.getContentDescription() != null) {
                    tvStickyHeaderView.setText(String.valueOf(stickyInfoView.getContentDescription()));
                }

                // Samples the row just below the header's bottom edge; its Integer tag says
                // whether that row starts a new section.
                View transInfoView = recyclerView.findChildViewUnder(tvStickyHeaderView.getMeasuredWidth() / 2, tvStickyHeaderView.getMeasuredHeight() + 1);

                if (transInfoView != null && transInfoView.getTag() != null) {
                    int stickyTag = (int) transInfoView.getTag();
                    int dealtY = transInfoView.getTop() - tvStickyHeaderView.getMeasuredHeight();
                    // A row tagged HAS_STICKY_VIEW with a positive top pushes the header up by dealtY. For
                    // example, top 30 with a 40 px header gives -10. A top at 0 or less, or a row
                    // tagged NONE_STICKY_VIEW, resets the header; other tags leave it where it is.
                    if (stickyTag == CategoryBrandAdapter.HAS_STICKY_VIEW) {
                        if (transInfoView.getTop() > 0) {
                            tvStickyHeaderView.setTranslationY(dealtY);
                        } else {
                            tvStickyHeaderView.setTranslationY(0);
                        }
                    } else if (stickyTag == CategoryBrandAdapter.NONE_STICKY_VIEW) {
                        tvStickyHeaderView.setTranslationY(0);
                    }

                }

            }
        });
    }


    /**
     * 将分类列表转换为带拼音首字母的排序模型
     */
    private List<SortModel> filledData(List<Category> date) {
        List<SortModel> mSortList = new ArrayList<SortModel>();
        for (int i = 0; i < date.size(); i++) {
            SortModel sortModel = new SortModel();
            // Categories with a null or empty name are dropped, so the result can be shorter than
            // the input.
            if (!TextUtils.isEmpty(date.get(i).getClassName())) {
                sortModel.setName(date.get(i).getClassName());
                sortModel.setClassId(date.get(i).getClassId());
                String pinyin = PinyinUtils.getPingYin(date.get(i).getClassName());
                // A pinyin string starting with "z" gives "Z". One starting with "3" stays "3",
                // fails the A-Z test and is filed under "#".
                String sortString = pinyin.substring(0, 1).toUpperCase();
                if (sortString.matches("[A-Z]")) {
                    sortModel.setLetters(sortString.toUpperCase());
                } else {
                    sortModel.setLetters("#");
                }
                mSortList.add(sortModel);
            }
        }
        return mSortList;
    }


    private void refCategoryBrand(int position) {
        try {
            // The brand list is built only once; a second tap on the brand entry keeps the
            // existing adapter and order.
            if (SourceDateList == null || SourceDateList.size() == 0) {
                // 按拼音排序的比较器
                pinyinComparator = new PinyinComparator();
                // Brands come from the first child of the tapped category's type list. A missing
                // child throws, the catch below leaves SourceDateList empty, and a later tap tries
                // again.
                SourceDateList = filledData(categoryList.get(position).getTypeList().get(0).getTypeList());
                Collections.sort(SourceDateList, pinyinComparator);
                // Kept in the field because the side-bar listener scrolls through it.
                manager = new LinearLayoutManager(getActivity());
                manager.setOrientation(LinearLayoutManager.VERTICAL);
                sideBarRecyclerview.setLayoutManager(manager);
                categoryBrandAdapter = new CategoryBrandAdapter(getContext(), SourceDateList);
                sideBarRecyclerview.setAdapter(categoryBrandAdapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void refCategorySecondary(int position) {
        // Each call replaces the wares adapter. A span count of 1 lays the secondary entries out
        // one per row.
        categorySecondaryAdapter = new CategorySecondaryAdapter(getActivity(), mRecyclerviewWares);
        mRecyclerviewWares.setAdapter(categorySecondaryAdapter);
        mRecyclerviewWares.setLayoutManager(new GridLayoutManager(getContext(), 1));
        mRecyclerviewWares.setItemAnimator(new DefaultItemAnimator());
        categorySecondaryAdapter.setData(categoryList.get(position).getTypeList());
    }

    private void getGoodClass() {
        HomeSubscribe.getGoodClass(ApiConfig.getGoodClass, new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    Type type = new TypeToken<Collection<Category>>() {
                    }.getType();
                    // categoryList is swapped for the parsed list only when "list" parses;
                    // otherwise the old list stays.
                    categoryList = new Gson().fromJson(object.getString("list"), type);
                    initDatas();
                    // Set after initDatas, so an exception inside initDatas leaves haveDate false
                    // through the catch.
                    haveDate=true;
                } catch (Exception e) {
                    e.printStackTrace();
                    haveDate=false;
                }
            }

            @Override
            public void onFault(String errorMsg) {
                UIUtils.shortToast(errorMsg);
                haveDate=false;
            }
        }, getContext()));
    }

    /**
     * Called through the view binding for taps on img_msg and tv_search.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_msg:
                Intent i2 = new Intent(getActivity(), MessageListActivity.class);
                getActivity().startActivity(i2);
                break;
            case R.id.tv_search:
                Intent i3 = new Intent(getActivity(), SearchActivity.class);
                getActivity().startActivity(i3);
                break;
            default:
                break;
        }
    }

    private void getAdsenseList(String adsenseType) {
        // adsenseType picks the ad slot; both callers pass the same code.
        HomeSubscribe.getAdsenseList(ApiConfig.getAdsenseList, adsenseType, new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    Type type = new TypeToken<Collection<PosTab>>() {
                    }.getType();
                    List<PosTab> posTabList = new Gson().fromJson(object.getString("list"), type);
                    initBanner(bannerView, posTabList);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFault(String errorMsg) {
                UIUtils.shortToast(errorMsg);
            }
        }, getActivity()));
    }

    private void initBanner(BannerViewPager bannerViewPager, final List<PosTab> posTabList) {
        // An empty ad list hides the banner and skips its setup.
        if (posTabList.size() == 0) {
            bannerViewPager.setVisibility(View.GONE);
            return;
        }
        List<String> mUrlList = new ArrayList<>();
        for (PosTab posTab : posTabList) {
            // Each ad image path is prefixed with ApiConfig.BASE_URL_IMG.
            mUrlList.add(ApiConfig.BASE_URL_IMG + posTab.getAdsenseImg());
        }
        bannerViewPager
                .initBanner(mUrlList, false)
                .addPageMargin(10, 0)
                .addStartTimer(mUrlList.size() > 1 ? 5 : 10000)
                .addRoundCorners(5)
                .finishConfig()
                .addBannerListener(new BannerViewPager.OnClickBannerListener() {
                    @Override
                    public void onBannerClick(int position) {
                        // A non-empty web link wins and opens MyWebActivity with an empty title.
                        // Without one, a non-empty product id opens the goods detail, and
                        // otherwise the tap does nothing.
                        String link = posTabList.get(position).getWebLink();
                        if (link == null || "".equals(link)) {
                            if (posTabList.get(position).getProductId() != null && !"".equals(posTabList.get(position).getProductId())) {
                                Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
                                intent.putExtra("goodId", posTabList.get(position).getProductId());
                                startActivity(intent);
                            }
                        } else {
                            startActivity(new Intent(getActivity(), MyWebActivity.class)
                                    .putExtra("url", posTabList.get(position).getWebLink())
                                    .putExtra("title", ""));
                        }
                    }
                });
    }


    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)     //状态栏颜色，不写默认透明色
                .navigationBarColor(R.color.white)//导航栏颜色，不写默认黑色
                .navigationBarDarkIcon(true) //导航栏图标是深色，不写默认为亮色
                .init();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Fetches again when the last attempt failed or produced no categories, so a tab
            // opened offline recovers on a later visit.
            if (haveDate==false||categoryList.size()==0){
                getGoodClass();
                getAdsenseList("FLTB");
            }
            // Picks the unread message icon while AppConfig.UnReadMsgNum is above zero.
            if (AppConfig.UnReadMsgNum>0){
                img_msg.setBackgroundResource(R.mipmap.icon_msg_c_unread);
            }else {
                img_msg.setBackgroundResource(R.mipmap.icon_msg_c_pre);
            }
        }
    }
}
