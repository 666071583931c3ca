/*
 * Builds the shop's home tab from several server requests: two ad-slot lists feed the top and
 * discount banners, and the home goods list fills the seckill, discount, star and column sections.
 * getIndexGoodList stores each section list in a field, and showViews turns those fields into
 * views, hiding any section whose list is empty. After each successful home list, getLikeGoodList
 * loads the two-column recommended grid from page 1, and pageNum is then moved by the refresh and
 * load-more listeners that smartRefresh installs. getData runs when the tab becomes visible or a
 * TabPositionEvent with class id "0" arrives. It refetches everything after an ad request failed,
 * or only the home list once the seckill countdown has run out.
 */
package com.calvonor.customer.fragment.home;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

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
import com.calvonor.customer.activity.home.BktjListActivity;
import com.calvonor.customer.activity.home.JQSXListActivity;
import com.calvonor.customer.activity.home.RqjxListActivity;
import com.calvonor.customer.activity.home.SecondsKillTimesListActivity;
import com.calvonor.customer.activity.login.LoginActivity;
import com.calvonor.customer.activity.mine.MyCouponActivity;
import com.calvonor.customer.activity.sell.AppraisalMainActivity;
import com.calvonor.customer.activity.sell.ConserveRepairActivity;
import com.calvonor.customer.activity.sell.SellActivity;
import com.calvonor.customer.activity.sell.WantBuyActivity;
import com.calvonor.customer.activity.web.MyWebActivity;
import com.calvonor.customer.adapter.HomeDiscountAdapter;
import com.calvonor.customer.adapter.HomeLikeAdapter;
import com.calvonor.customer.adapter.HomeTongKuanAdapter;
import com.calvonor.customer.adapter.bg.BGAOnItemChildClickListener;
import com.calvonor.customer.adapter.bg.BGAOnRVItemClickListener;
import com.calvonor.customer.bean.ClassData;
import com.calvonor.customer.bean.CouponsBean;
import com.calvonor.customer.bean.DiscountData;
import com.calvonor.customer.bean.GoodsDetailBean;
import com.calvonor.customer.bean.PosTab;
import com.calvonor.customer.bean.StarData;
import com.calvonor.customer.config.ApiConfig;
import com.calvonor.customer.config.AppConfig;
import com.calvonor.customer.eventbus.TabPositionEvent;
import com.calvonor.customer.fragment.BaseFragment;
import com.calvonor.customer.http.OnSuccessAndFaultListener;
import com.calvonor.customer.http.OnSuccessAndFaultSub;
import com.calvonor.customer.subscribe.HomeSubscribe;
import com.calvonor.customer.ui.CountDownTextView;
import com.calvonor.customer.ui.HomeChildAdViewPagerView;
import com.calvonor.customer.ui.banner.BannerViewPager;
import com.calvonor.customer.ui.popwindow.NewcomerGiftPopWindows;
import com.calvonor.customer.utils.UIUtils;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Views are bound by ButterKnife from fragment_homechild. The list fields hold the parsed sections
 * of the last successful home-list response, and showViews and getData read them.
 */
public class HomeChildFragment extends BaseFragment {

    @BindView(R.id.bannerView)
    BannerViewPager bannerView;

    @BindView(R.id.ll_msviewpager)
    LinearLayout ll_msviewpager;

    @BindView(R.id.tv_mstime)
    CountDownTextView tv_mstime;

    @BindView(R.id.ll_secondskill)
    LinearLayout ll_secondskill;

    @BindView(R.id.rv_like)
    RecyclerView rv_like;

    @BindView(R.id.rv_discount)
    RecyclerView rv_discount;

    @BindView(R.id.ll_discount)
    LinearLayout ll_discount;

    @BindView(R.id.ll_mxtk)
    LinearLayout ll_mxtk;

    @BindView(R.id.ll_ad)
    LinearLayout ll_ad;

    @BindView(R.id.srl_control)
    SmartRefreshLayout srl_control;

    @BindView(R.id.rl_tongkuan)
    RecyclerView rl_tongkuan;

    @BindView(R.id.zk_bannerView)
    BannerViewPager zkBannerView;

    /**
     * Goods of the current seckill round. A non-empty list makes showViews build the seckill pager
     * and lets getData consider a countdown refetch.
     */
    List<GoodsDetailBean> seckillDatas;

    /**
     * Milliseconds from the server's currentTime to its seckillTime, as computed by getGapMillis.
     * For example, "10:00:00" to "10:30:00" gives 1800000. It sets the countdown's maximum and is
     * the threshold checked on each countdown tick.
     */
    int seckillData;

    //折扣区
    List<DiscountData> discounts = new ArrayList<>();

    //专栏区
    List<ClassData> classDataList;

    //同款区
    List<StarData> starDataList;

    //喜欢的宝贝
    List<GoodsDetailBean> likeData;

    /**
     * Gift image loaded in init. Tapping it fetches the newcomer gift when logged in, or opens
     * login otherwise.
     */
    @BindView(R.id.iv_xinshou)
    ImageView iv_xinshou;
    //数据转成bean
    private Gson gson = new Gson();

    /**
     * The like and discount adapters are created once in initView. The tongkuan adapter is
     * recreated by every showViews call that has star data.
     */
    HomeLikeAdapter homeLikeAdapter;
    HomeDiscountAdapter homeDiscountAdapter;
    HomeTongKuanAdapter homeTongKuanAdapter;

    /**
     * Page of the recommended list. Refresh and every home-list success reset it to 1, load-more
     * increments it, and a failed later page decrements it again.
     */
    int pageNum = 1;

    /**
     * Set to false when an ad-slot request fails, which makes the next getData refetch ads and the
     * home list. Any ad response that reaches onSuccess sets it back to true, even if its parsing
     * threw.
     */
    boolean haveDate = true;
    
    /**
     * True until init runs, so getData calls from visibility changes or events before then return
     * without requesting anything.
     */
    boolean isFirst = true;

    @Override
    protected int getContentResourseId() {
        return R.layout.fragment_homechild;
    }

    @Override
    protected void init() {
        // Cleared first so that getData, from here on, can trigger reloads.
        isFirst = false;
        //获取首页广告位数据
        getAdsenseList("SYTB");
        //获取折扣专区广告位数据
        getAdsenseList("ZKZQ");
        //获取首页列表数据
        getIndexGoodList();
        //刷新
        smartRefresh();
        //注册EventBus（视图重建时init再次运行，只注册一次）
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Glide loads the bundled new_gift_pack image into the gift view.
        Glide.with(getActivity()).load(R.mipmap.new_gift_pack).into(iv_xinshou);
    }

    @Override
    protected void initView() {
        // Each item click reads the tapped position from the adapter's current data and opens
        // GoodsDetailActivity with that item's goodId.
        super.initView();
        homeLikeAdapter=new HomeLikeAdapter(rv_like);
        rv_like.setAdapter(homeLikeAdapter);
        rv_like.setLayoutManager(new GridLayoutManager(getContext(),2));
        homeLikeAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // The adapter's data is whatever getLikeGoodList last set or appended, so
                // positions cover every loaded page.
                GoodsDetailBean goodsDetailBean = homeLikeAdapter.getData().get(position);

                Intent intent = new Intent(HomeChildFragment.this.mContext, GoodsDetailActivity.class);
                intent.putExtra("goodId",goodsDetailBean.getGoodId());
                startActivity(intent);
            }
        });

        homeDiscountAdapter=new HomeDiscountAdapter(rv_discount);
        rv_discount.setAdapter(homeDiscountAdapter);
        // Discount items sit three per row in a grid.
        rv_discount.setLayoutManager(new GridLayoutManager(getContext(),3));
        homeDiscountAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                DiscountData discountData = homeDiscountAdapter.getData().get(position);

                Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
                intent.putExtra("goodId",discountData.getGoodId());
                startActivity(intent);
            }
        });
    }


    //首页广告
    private void initHomeBanner(List<PosTab> posTabs) {

        // The banner spans the full screen width, and its height is half of the width minus 40dp,
        // rounded. For example, at 1080 px and density 3: 40*3+0.5 = 120.5, truncated to 120, so
        // the height is (1080-120)/2 = 480.
        DisplayMetrics dm =mContext. getResources().getDisplayMetrics();

        float density = getContext().getResources().getDisplayMetrics().density;
        int width = dm.widthPixels-(int) (40* density + 0.5f);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) bannerView.getLayoutParams();
        params.width = dm.widthPixels;
        params.height = width / 2;
        bannerView.setLayoutParams(params);

        // The size is applied even when the list is null or empty; only visibility depends on the
        // data.
        if (posTabs == null || posTabs.size() == 0){
            bannerView.setVisibility(View.GONE);
        }else {
            bannerView.setVisibility(View.VISIBLE);

            List<String> data = new ArrayList<>();
            for (PosTab posTab : posTabs){
                // Each URL is the image base URL plus the slot's image path. The URLs stay in
                // posTabs order, so the pos passed to a click maps back to the same PosTab.
                data.add(ApiConfig.BASE_URL_IMG+posTab.getAdsenseImg());
            }

            // Old pages are cleared before rebuilding. The refresh listener also treats a banner
            // with no children as one that still needs its ads fetched.
            bannerView.removeAllViews();

            // The timer argument depends only on whether there is more than one image.
            bannerView.initBanner(data,true)
                    .addPageMargin(-10, 20)
                    .addStartTimer(data.size()>1?10:10000)
                    .addRoundCorners(UIUtils.dip2px(5))
                    .finishConfig()
                    .addBannerListener(new BannerViewPager.OnClickBannerListener() {
                        @Override
                        public void onBannerClick(int pos) {
                            // An empty or null webLink opens goods detail when productId is
                            // non-empty, and otherwise does nothing. A non-empty webLink opens
                            // MyWebActivity with that URL and an empty title.
                            String webLink = posTabs.get(pos).getWebLink();
                            if (webLink == null || "".equals(webLink)){
                                if (posTabs.get(pos).getProductId() != null && !"".equals(posTabs.get(pos).getProductId())){
                                    Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
                                    intent.putExtra("goodId",posTabs.get(pos).getProductId());
                                    startActivity(intent);
                                }
                            }else {
                                startActivity(new Intent(getActivity(), MyWebActivity.class)
                                        .putExtra("url", posTabs.get(pos).getWebLink()).putExtra("title",""));
                            }
                        }
                    });

        }
    }

    //折扣专栏广告
    private void initZKBanner(List<PosTab> posTabs) {

        DisplayMetrics dm =mContext. getResources().getDisplayMetrics();

        float density = getContext().getResources().getDisplayMetrics().density;
        // Discount banner height is (screen width minus 30dp) / 3.5, truncated. At 1080 px and
        // density 3: 30*3+0.5 = 90.5, truncated to 90, and 990/3.5 = 282.86, truncated to 282.
        int width = dm.widthPixels-(int) (30* density + 0.5f);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) zkBannerView.getLayoutParams();
        params.width = dm.widthPixels;
        params.height = (int) (width/3.5);
        zkBannerView.setLayoutParams(params);

        // An empty list hides the discount banner. The list is dereferenced directly here, while
        // the top banner also accepts null.
        if (posTabs.size() == 0){
            zkBannerView.setVisibility(View.GONE);
        }else {

            List<String> data = new ArrayList<>();
            for (PosTab posTab : posTabs){
                data.add(ApiConfig.BASE_URL_IMG+posTab.getAdsenseImg());
            }

            zkBannerView.initBanner(data,false)
                    .addPageMargin(10, 10)
                    .addStartTimer(data.size()>1?10:10000)
                    .addRoundCorners(UIUtils.dip2px(5))
                    .finishConfig()
                    .addBannerListener(new BannerViewPager.OnClickBannerListener() {
                        @Override
                        public void onBannerClick(int pos) {
                            // Clicks follow the same rule as the top banner: web link first, then
                            // product id.
                            String webLink = posTabs.get(pos).getWebLink();
                            if (webLink==null || "".equals(webLink)){
                                if (posTabs.get(pos).getProductId() != null && !"".equals(posTabs.get(pos).getProductId())){
                                    Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
                                    intent.putExtra("goodId",posTabs.get(pos).getProductId());
                                    startActivity(intent);
                                }
                            }else {
                                startActivity(new Intent(getActivity(), MyWebActivity.class)
                                        .putExtra("url", posTabs.get(pos).getWebLink()).putExtra("title",""));
                            }
                        }
                    });
        }
    }

    /**
     * Renders the fields set by the last successful getIndexGoodList, one block per section. Each
     * container's visibility follows whether its list is non-empty, except the seckill block,
     * which is only ever shown here.
     */
    private void showViews() {

        // Cleared on every reload, and the pager fragment is replaced below, so that a repeated
        // getIndexGoodList does not stack a second seckill pager under the first.
        ll_secondskill.removeAllViews();
        //秒杀-----------------------
        if (seckillDatas != null && seckillDatas.size() > 0){
            // replace swaps the pager fragment in the cleared container rather than adding another
            // one. commitAllowingStateLoss lets the transaction run even if the network callback
            // arrives after the state is saved.
            ll_msviewpager.setVisibility(View.VISIBLE);
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.ll_secondskill,HomeChildViewPagerFragment.newInstance(seckillDatas))
                    .commitAllowingStateLoss();
            // Float.valueOf and Math.round return the int gap unchanged, so the countdown starts
            // from exactly seckillData milliseconds.
            tv_mstime.setMaxTime(Math.round(Float.valueOf(seckillData)));
            tv_mstime.startCountDown();
            tv_mstime.setCurrentTimeListener(new CountDownTextView.CurrentTimeListener() {
                @Override
                public void currentTime(long currentTime) {
                    // Below 2000 the countdown counts as finished, and the whole home list is
                    // fetched again, which rebuilds the seckill section with the next round's
                    // goods. The first tick comes at once with the whole gap (plus 400), so it
                    // never counts: a gap already below 2000 would otherwise reload the same gap
                    // over and over.
                    if (currentTime < 2000 && currentTime < seckillData){
                        //更新商品信息
                        getIndexGoodList();
                    }

                }
            });
        }

        //折扣板块-------------------------
        if (discounts != null && discounts.size() > 0){
            ll_discount.setVisibility(View.VISIBLE);
            // setData replaces the discount adapter's items with the newly parsed list.
            homeDiscountAdapter.setData(discounts);
        }else {
            ll_discount.setVisibility(View.GONE);
        }


        //大明星同款板块-----------------------
        if (starDataList != null && starDataList.size() > 0){
            ll_mxtk.setVisibility(View.VISIBLE);
            // The span count equals the number of star entries. Each item takes one span in a
            // vertical grid, so all entries fit in a single row; three entries give three columns.
            rl_tongkuan.setLayoutManager(new GridLayoutManager(getContext(),starDataList.size()));
            homeTongKuanAdapter = new HomeTongKuanAdapter(rl_tongkuan);
            rl_tongkuan.setAdapter(homeTongKuanAdapter);
            homeTongKuanAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
                @Override
                public void onItemChildClick(ViewGroup parent, View childView, int position) {
                    // Child-view clicks, not whole-row clicks, open the tapped star item's goods
                    // detail.
                    StarData starData = homeTongKuanAdapter.getData().get(position);
                    Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                    intent.putExtra("goodId", starData.getGoodId());
                    startActivity(intent);
                }
            });
            homeTongKuanAdapter.setData(starDataList);
        }else {
            ll_mxtk.setVisibility(View.GONE);
        }

        //TYPE_TAB 广告--------------------------
        ll_ad.removeAllViews();
        // Each column with a non-empty goods list adds its own ad pager view. Columns without
        // goods add nothing, and the container was cleared just before, so views do not pile up
        // across reloads.
        if (classDataList != null && classDataList.size() > 0){
            for (int i = 0;i<classDataList.size();i++){
                if (classDataList.get(i).getGoodsList()!=null && classDataList.get(i).getGoodsList().size()>0){
                    HomeChildAdViewPagerView homeChildAdViewPagerView = new HomeChildAdViewPagerView(getContext());
                    ll_ad.addView(homeChildAdViewPagerView);
                    homeChildAdViewPagerView.setData(classDataList.get(i));
                }
            }
        }
    }

    @OnClick({R.id.tv_qqqg,R.id.tv_zxjd,R.id.tv_xzhq,R.id.tv_zyyh
            ,R.id.iv_rqjx,R.id.iv_bktj,R.id.iv_jqsx,R.id.ll_msviewpager
            ,R.id.iv_xinshou})
    public void onClick(View view) {

        // The four service entries (want-buy, appraisal, sell, repair) go through checkLogin. The
        // three list pages and the seckill header open directly.
        switch (view.getId()) {
            case R.id.tv_qqqg:
                //求购
                checkLogin(new Intent(getActivity(), WantBuyActivity.class));
                break;
            case R.id.tv_zxjd:
                //在线鉴定
                checkLogin(new Intent(getActivity(), AppraisalMainActivity.class));
                break;
            case R.id.tv_xzhq:
                //鉴定回收
                checkLogin(new Intent(getActivity(), SellActivity.class));
                break;
            case R.id.tv_zyyh:
                //专业养护
                checkLogin(new Intent(getActivity(), ConserveRepairActivity.class));
                break;
            case R.id.iv_rqjx://热气精选
                Intent intent0 = new Intent(getContext(), RqjxListActivity.class);
                getActivity().startActivity(intent0);
                break;
            case R.id.iv_bktj://帮客推荐
                Intent intent1 = new Intent(getContext(), BktjListActivity.class);
                getActivity().startActivity(intent1);
                break;
            case R.id.iv_jqsx://即期上线
                Intent intent2 = new Intent(getContext(), JQSXListActivity.class);
                getActivity().startActivity(intent2);
                break;
            case R.id.ll_msviewpager:
                Intent intent3 = new Intent(getContext(), SecondsKillTimesListActivity.class);
                getActivity().startActivity(intent3);
                break;

            case R.id.iv_xinshou:
                // A logged-in user gets the gift request. Otherwise login opens with request code
                // 100, the same code checkLogin uses.
                if (AppConfig.isLogin){
                    getNewcomerGift();
                }else {
                    startActivityForResult(new Intent(getActivity(), LoginActivity.class),100);
                }
                break;
        }
    }
    //未登录跳转登录界面

    private void checkLogin(Intent intent){

        // Depends only on the static AppConfig.isLogin flag. When it is false, the requested
        // intent is dropped and login opens instead, so the user must tap the entry again after
        // logging in.
        if (AppConfig.isLogin){
            startActivity(intent);
        }else {
            startActivityForResult(new Intent(getActivity(), LoginActivity.class),100);
        }
    }

    /**
     * Shows the coupon popup centred over the activity's R.id.body view, with clipping disabled.
     * Its receive action opens MyCouponActivity.
     */
    private void showPopWindow(List<CouponsBean> couponsBeans){
        final NewcomerGiftPopWindows mPopWindow=new NewcomerGiftPopWindows(getActivity(),couponsBeans);
        mPopWindow.setClippingEnabled(false);
        // 设置好后PopupWindow显示的位置
        mPopWindow.showAtLocation((View) getActivity().findViewById(R.id.body),Gravity.CENTER, 0, 0);
        mPopWindow.setOnItemClickListener(new NewcomerGiftPopWindows.OnItemClickListener() {
            @Override
            public void receive() {
                startActivity(new Intent(getActivity(), MyCouponActivity.class));
            }
        });
    }

    /**
     * 获取新人礼包
     */
    private void getNewcomerGift(){

        // The couponList string from the response is parsed into coupons and shown in the popup. A
        // parse failure is only printed, so no popup appears; a request fault shows its message as
        // a toast.
        HomeSubscribe.getNewcomerGift(ApiConfig.getNewcomerGift, new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {

                try {
                    JSONObject jsonObject = new JSONObject(result);

                    // The TypeToken keeps the element type at runtime. Gson fills a Collection
                    // type with an ArrayList, which is why the result can be assigned to a List.
                    Type couponListType =  new TypeToken<Collection<CouponsBean>>(){}.getType();
                    List<CouponsBean> couponsBeans = new Gson().fromJson(jsonObject.getString("couponList"),couponListType);

                    showPopWindow(couponsBeans);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFault(String errorMsg) {
                UIUtils.shortToast(errorMsg);
            }
        },getContext()));
    }


    /**
     * 获取首页商品列表
     */
    private void getIndexGoodList(){

        // The home list is always requested with page 1.
        HomeSubscribe.getIndexGoodList(ApiConfig.getIndexGoodList, 1,new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {

                try {
                    // Every section key must be present; a missing key throws, and then showViews
                    // and the recommended list are skipped for this response.
                    JSONObject jsonObject = new JSONObject(result);

                    //折扣
                    JSONObject discountData = new JSONObject(jsonObject.getString("discountData"));
                    Type discountDataType =  new TypeToken<Collection<DiscountData>>(){}.getType();
                    // Each section is nested as an object string whose "list" field holds the
                    // array, so every section is read in two steps.
                    discounts = gson.fromJson(discountData.getString("list"),discountDataType);

                    //TYPE_TAB广告
                    JSONObject classData = new JSONObject(jsonObject.getString("classData"));
                    Type classDataType =  new TypeToken<Collection<ClassData>>(){}.getType();
                    classDataList = gson.fromJson(classData.getString("list"),classDataType);

                    //大明星同款
                    JSONObject starData = new JSONObject(jsonObject.getString("starData"));
                    Type starDataType =  new TypeToken<Collection<StarData>>(){}.getType();
                    starDataList = gson.fromJson(starData.getString("list"),starDataType);

                    //秒杀
                    JSONObject seckillData = new JSONObject(jsonObject.getString("seckillData"));
                    Type seckillDataType =  new TypeToken<Collection<GoodsDetailBean>>(){}.getType();
                    seckillDatas = gson.fromJson(seckillData.getString("list"),seckillDataType);

                    // The local seckillData JSONObject shadows the int field, so the field is
                    // written through HomeChildFragment.this.
                    HomeChildFragment.this.seckillData = getGapMillis(seckillData.getString("currentTime"), seckillData.getString("seckillTime"));

                    //展示数据
                    showViews();

                    // The pull-to-refresh indicator is closed here, or in the catch below.
                    srl_control.finishRefresh();

                    // The recommended list is requested only after the home list succeeds, from
                    // its first page again.
                    pageNum = 1;
                    // Recommended goods always restart from page 1 after a fresh home list.
                    getLikeGoodList();

                } catch (Exception e) {
                    e.printStackTrace();
                    // The refresh indicator is closed even when parsing fails, so the spinner does
                    // not stay open.
                    srl_control.finishRefresh();
                }

            }

            @Override
            public void onFault(String errorMsg) {
                UIUtils.shortToast(errorMsg);
                srl_control.finishRefresh();
            }
        },getContext()));
    }

    /**
     * 为您推荐
     */
    private void getLikeGoodList(){

        // Requests the page currently held in pageNum, which refresh, load-more and the home-list
        // callback have already set.
        HomeSubscribe.getLikeGoodList(ApiConfig.getLikeGoodList, pageNum,new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    Type goodsDetailListType =  new TypeToken<Collection<GoodsDetailBean>>(){}.getType();
                    likeData = gson.fromJson(jsonObject.getString("list"),goodsDetailListType);

                    // Page 1 replaces the adapter data and allows load-more again; later pages are
                    // appended.
                    if (pageNum == 1){
                        homeLikeAdapter.setData(likeData);
                        srl_control.setEnableLoadMore(true);
                    }else {
                        homeLikeAdapter.addMoreData(likeData);
                    }
                    // A page with fewer than 10 items is treated as the last one. Page 1 turns
                    // load-more back on just above, so a first page of 7 items still leaves it
                    // off.
                    if (likeData.size()<10){
                        srl_control.setEnableLoadMore(false);
                    }
                    srl_control.finishLoadMore();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFault(String errorMsg) {
                UIUtils.shortToast(errorMsg);
                // Rolling back the failed page makes the next load-more ask for the same page
                // again; page 1 is never lowered.
                if (pageNum > 1) {
                    pageNum--;
                }
                srl_control.finishLoadMore();
            }
        },getContext()));
    }

    /**
     * 获取广告位列表
     */
    private void getAdsenseList(final String posTab){

        // Any slot code other than "SYTB" is routed to the discount banner.
        HomeSubscribe.getAdsenseList(ApiConfig.getAdsenseList, posTab,new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if ("SYTB".equals(posTab)){
                        //首页广告
                        Type adHomeListType =  new TypeToken<Collection<PosTab>>(){}.getType();
                        List<PosTab> adHomeList = gson.fromJson(jsonObject.getString("list"),adHomeListType);
                        initHomeBanner(adHomeList);
                    }else {
                        //折扣专栏广告
                        Type zkAdListType =  new TypeToken<Collection<PosTab>>(){}.getType();
                        List<PosTab> zkAdList = gson.fromJson(jsonObject.getString("list"),zkAdListType);
                        initZKBanner(zkAdList);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Runs after the try block, so even an unparseable ad response clears the failure
                // flag.
                HomeChildFragment.this.haveDate = true;
            }

            @Override
            public void onFault(String errorMsg) {
                UIUtils.shortToast(errorMsg);
                // An ad failure also closes the load-more indicator and marks the data for a full
                // reload in getData.
                srl_control.finishLoadMore();
                HomeChildFragment.this.haveDate = false;
            }
        },getContext()));
    }

    /**
     * 计算两个时间（HH:mm:ss）相差的毫秒数
     * @param date1 当前时间
     * @param date2 秒杀时间
     * @return date2 与 date1 的差值，解析失败的一方按 0 计
     */
    private int getGapMillis(String date1, String date2){
        //按照传入的格式生成一个simpledateformate对象
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
        // Both strings are parsed against the same epoch day, so the difference fits in an int. A
        // full day is 86400000 ms, below the int limit. For example, "10:00:00" and "10:00:05"
        // give 5000, and a seckill time earlier than the current time gives a negative gap.
        long currentTime = 0;
        long seckillTime = 0;
        try {
            // Each string is parsed as HH:mm:ss on the same day, so the result is a time-of-day
            // difference in milliseconds; a side that fails to parse stays 0.
            currentTime = format.parse(date1).getTime();
        } catch (Exception e) {
        }
        try {
            seckillTime = format.parse(date2).getTime();
        } catch (Exception e) {
        }
        return (int) (seckillTime - currentTime);
    }

    /**
     * 刷新
     */
    public void smartRefresh(){
        // Turns on both gestures and installs the listeners that drive every later reload.
        srl_control.setEnableRefresh(true);
        srl_control.setEnableLoadMore(true);
        srl_control.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //获取首页商品列表
                getIndexGoodList();
                pageNum = 1;

                //为您推荐
                getLikeGoodList();

                //当广告为空获取出错时刷新
                if (bannerView.getChildCount() == 0){
                    //获取首页广告位数据
                    getAdsenseList("SYTB");
                }
                if (zkBannerView.getChildCount() == 0){
                    //获取折扣专区广告位数据
                    getAdsenseList("ZKZQ");
                }
            }
        });
        srl_control.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Moves to the next page before the request; onFault moves it back if that page
                // fails.
                pageNum++;
                getLikeGoodList();
            }
        });
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // The status bar is transparent, and the navigation bar is white with dark icons.
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }
    /**
     * With no threadMode given, EventBus calls this on the posting thread. Only the event with
     * class id "0" leads to getData.
     */
    @Subscribe
    public void onEventMainThread(TabPositionEvent o){
        if ("0".equals(o.getClassId())){
            getData();
        }
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the tab becomes visible it runs getData, which does nothing before init.
        if (isVisibleToUser){
            getData();
        }
    }

    @Override
    public void onDestroy() {
        // Balances the registration done in init, which is guarded by isRegistered.
        super.onDestroy();
        //注销
        EventBus.getDefault().unregister(this);
    }

    /**
     * After a failed ad request it refetches both ad slots and the home list. Otherwise it
     * refetches only the home list, and only when seckill goods exist and the countdown's current
     * value is below 2000.
     */
    protected void getData() {
        if (isFirst){
            return;
        }
        //上次加载失败时重新请求，否则仅在秒杀倒计时结束时刷新
        if (!haveDate){
            haveDate = true;
            //获取首页广告位数据
            getAdsenseList("SYTB");
            //获取折扣专区广告位数据
            getAdsenseList("ZKZQ");
            //获取首页列表数据
            getIndexGoodList();
        }else if(null != seckillDatas && seckillDatas.size() > 0 && tv_mstime.getmCurrentTime() < 2000){
            // Covers a countdown that ran out while the tab was hidden, so returning to the tab
            // shows the next round.
            getIndexGoodList();
        }
    }
}
