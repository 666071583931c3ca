/*
 * Shows one flash-sale item for the "seckillId" intent extra and lets the user add it to the cart,
 * buy it at once, or switch a start reminder on or off. init sends a detail request. Each response
 * that parses stores goodsDetailBean and runs initView, which fills the views, the image banner,
 * the rich-text detail and a "like" grid, and then picks the not-started or running state.
 * goodsDetailBean stays null until the first response, so the click paths that need it check for
 * null. One dialog serves both cart and purchase; its submit listener branches on type, which
 * onClick sets before showing the dialog.
 */
package com.calvonor.customer.activity.goods;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.calvonor.customer.R;
import com.calvonor.customer.activity.login.LoginActivity;
import com.calvonor.customer.activity.order.ConfirmOrderActivity;
import com.calvonor.customer.activity.web.MyWebActivity;
import com.calvonor.customer.adapter.GoodsLikeAdapter;
import com.calvonor.customer.base.BaseActivity;
import com.calvonor.customer.bean.GoodsListBean;
import com.calvonor.customer.bean.PrebuiltOrdersBean;
import com.calvonor.customer.bean.SecondsKillGoodsDetailBean;
import com.calvonor.customer.config.ApiConfig;
import com.calvonor.customer.config.AppConfig;
import com.calvonor.customer.eventbus.TablePositionEvent;
import com.calvonor.customer.fragment.GoodsDetailBannerFragment;
import com.calvonor.customer.http.OnSuccessAndFaultListener;
import com.calvonor.customer.http.OnSuccessAndFaultSub;
import com.calvonor.customer.subscribe.CartSubscribe;
import com.calvonor.customer.subscribe.GoodsSubscribe;
import com.calvonor.customer.subscribe.HomeSubscribe;
import com.calvonor.customer.subscribe.OrderSubscribe;
import com.calvonor.customer.ui.CountDownTextView;
import com.calvonor.customer.ui.FullScreenImg.AssImgPreviewActivity;
import com.calvonor.customer.ui.dialog.GoodsDetailDialog;
import com.calvonor.customer.utils.DateTimeHelper;
import com.calvonor.customer.utils.StringUtils;
import com.calvonor.customer.utils.UIUtils;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class SecondsKillGoodsDetailActivity extends BaseActivity {
    @BindView(R.id.head_container)
    LinearLayout head_container;
    @BindView(R.id.ll_shoucang)
    LinearLayout ll_shoucang;
    @BindView(R.id.ll_add_car)
    LinearLayout ll_add_car;
    @BindView(R.id.ll_buy)
    LinearLayout ll_buy;
    @BindView(R.id.ll_tixing)
    LinearLayout ll_tixing;
    @BindView(R.id.tv_4)
    TextView tv_4;
    @BindView(R.id.tv_head_indicator)
    TextView tv_head_indicator;
    @BindView(R.id.tv_commentNum)
    TextView tv_commentNum;
    @BindView(R.id.tv_realPrice)
    TextView tv_realPrice;
    @BindView(R.id.tv_originalPrice)
    TextView tv_originalPrice;
    @BindView(R.id.tv_rate)
    TextView tv_rate;
    @BindView(R.id.tv_mstime)
    CountDownTextView tv_mstime;
    @BindView(R.id.tv_mstime_text)
    TextView tv_mstime_text;
    @BindView(R.id.tv_quality)
    TextView tv_quality;
    @BindView(R.id.tv_goodName)
    TextView tv_goodName;
    @BindView(R.id.tv_detailImage)
    TextView tv_detailImage;
    @BindView(R.id.tv_tixing)
    TextView tv_tixing;
    @BindView(R.id.tv_brandName)
    TextView tv_brandName;
    @BindView(R.id.rv_like)
    RecyclerView rv_like;
    @BindView(R.id.layout_all)
    NestedScrollView layout_all;
    /**
     * Null until the first detail response parses; replaced on every later response.
     */
    private SecondsKillGoodsDetailBean goodsDetailBean;
    private String seckillId;
    private GoodsDetailDialog goodsDetailDialog;
    private String goodId;
    /**
     * 1 while the sale is running and 2 before it starts, as chosen in initView.
     */
    private int isopen = 1;
    GoodsLikeAdapter goodsLikeAdapter;
    List<GoodsListBean> goodsListBeanList = new ArrayList<>();
    /**
     * 1 means the dialog adds to the cart and 2 means it buys at once; set by onClick before the
     * dialog opens.
     */
    private int type = 1;
    /**
     * Set to true by either end-of-sale check in initView and never cleared here, so this activity
     * sends at most one extra detail request from those checks.
     */
    private boolean endRefreshRequested;
    private RecyclerView.ItemDecoration likeItemDecoration;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_secondskill_detail;
    }

    @Override
    protected void init() {
        seckillId = getIntent().getStringExtra("seckillId");
        // The dialog is created after the request is sent. Its listener reads goodsDetailBean only
        // on submit, and submit can only happen once onClick has checked the bean for null.
        getSeckillGoodDetail(seckillId);
        goodsDetailDialog = new GoodsDetailDialog(this);
        goodsDetailDialog.setOnSubListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with an inventory of 3 and a chosen quantity of 5, a toast is shown and
                // the return skips the dismiss below, so the dialog stays open.
                if (goodsDetailDialog.getGoodsNum() > goodsDetailBean.getInventoryNum()) {
                    UIUtils.shortToast("库存不足");
                    return;
                }
                if (type == 1) {
                    addGoods(goodId, goodsDetailDialog.getGoodsNum());
                } else {
                    // Buy-now sends a one-item list. A quantity of 2 becomes {goodsId, type "1",
                    // amount "2"}, with the amount as a string.
                    Map<String, Object> parms = new HashMap<>();
                    parms.put("goodsId", goodId);
                    parms.put("type", "1");
                    parms.put("amount", goodsDetailDialog.getGoodsNum() + "");
                    List<Map<String, Object>> mapList = new ArrayList<>();
                    mapList.add(parms);
                    prebuiltOrders(mapList);
                }
                if (goodsDetailDialog.isShowing())
                    goodsDetailDialog.dismiss();
            }
        });

        tv_mstime.setType(2);

        //图片
        int width = getResources().getDisplayMetrics().widthPixels;
        // The cast requires head_container's parent to be a RelativeLayout. Equal width and height
        // make the banner a square as wide as the screen, for example 1080×1080 on a screen 1080
        // px wide.
        RelativeLayout.LayoutParams imgLayoutParams = (RelativeLayout.LayoutParams) head_container.getLayoutParams();
        imgLayoutParams.width = width;
        imgLayoutParams.height = width;
        head_container.setLayoutParams(imgLayoutParams);
    }

    private void initView() {
        // Stored in a field because the dialog's submit listener sends goodId.
        goodId = goodsDetailBean.getGoodId();
        tv_brandName.setText(goodsDetailBean.getBrandName());
        // Split on commas: "a.jpg,b.jpg,c.jpg" gives 3 images and the indicator "1/3". An empty
        // string still gives one element, so the indicator shows "1/1".
        List<String> goodImages = Arrays.asList(goodsDetailBean.getGoodImage().split(","));
        tv_head_indicator.setText("1/" + goodImages.size());
        //内容
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.head_container, GoodsDetailBannerFragment.newInstance(goodImages, new GoodsDetailBannerFragment.OnPageSelectedClickListener() {
                    @Override
                    public void onCurrentPage(int currentPage) {
                        tv_head_indicator.setText(currentPage + "/" + goodImages.size());
                    }
                }, new GoodsDetailBannerFragment.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // The list is copied into a new ArrayList because putStringArrayList takes
                        // an ArrayList, which the list from Arrays.asList is not.
                        Intent intent = new Intent(SecondsKillGoodsDetailActivity.this, AssImgPreviewActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putStringArrayList("goodImages", new ArrayList<>(goodImages));
                        bundle.putInt("currentIndex", position);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }))
                .commit();

        tv_realPrice.setText("￥" + goodsDetailBean.getRealPrice());
        tv_originalPrice.setText("￥" + goodsDetailBean.getOriginalPrice());
        tv_quality.setText(goodsDetailBean.getQuality());
        tv_goodName.setText(goodsDetailBean.getGoodName());
        // The cache directory is set before loading. The bind(this) below ties the load to this
        // activity, and onDestroy releases it.
        RichText.initCacheDir(this);
        RichText.from(goodsDetailBean.getDetailImage())
                .bind(this)
                .showBorder(false)
                .size(Integer.MAX_VALUE, Integer.MIN_VALUE)
                .into(tv_detailImage);
        //商品喜欢的商品集合
        goodsLikeAdapter = new GoodsLikeAdapter(SecondsKillGoodsDetailActivity.this, goodsListBeanList, R.layout.item_home_like);
        // A two-column grid. Each item gets a 10 px offset on the left, top and right, and none on
        // the bottom.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        rv_like.setLayoutManager(manager);
        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(10, 10, 10, 0);
            }
        };
        // initView runs again after every refresh. Without removing the decoration kept from the
        // previous run, the 10 px offsets would add up with each refresh.
        if (likeItemDecoration != null) rv_like.removeItemDecoration(likeItemDecoration);
        likeItemDecoration = itemDecoration;
        rv_like.addItemDecoration(itemDecoration);
        rv_like.setAdapter(goodsLikeAdapter);
        // Tapping a liked item opens the regular goods detail for its goodId and closes this
        // screen.
        goodsLikeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(SecondsKillGoodsDetailActivity.this, GoodsDetailActivity.class).putExtra("goodId", ((GoodsListBean) adapter.getData().get(position)).getGoodId()));
                finish();
            }
        });
        // Returns to the top, because a refresh rebuilds the screen while the user may be scrolled
        // down.
        layout_all.scrollTo(0, 0);
        getLikeGoodsList();

        // The same fixed date prefix goes on both time strings, so compare_date gets full
        // date-times but only the times of day differ. A true result keeps the sale running (1);
        // false marks it not started (2).
        if (DateTimeHelper.compare_date("2020-04-30 " + goodsDetailBean.getStartTime(), "2020-04-30 " + goodsDetailBean.getCurrentTime())) {
            isopen = 1;
        } else {
            //抢购没开始
            isopen = 2;
        }
        if (isopen == 2) {
            //未开始
            tv_mstime_text.setText("今日" + goodsDetailBean.getStartTime().substring(0, 5) + "开抢");
            // Before the start only the reminder button shows; the countdown, cart and buy buttons
            // are hidden.
            tv_mstime.setVisibility(View.GONE);
            ll_add_car.setVisibility(View.GONE);
            ll_buy.setVisibility(View.GONE);
            ll_tixing.setVisibility(View.VISIBLE);
        } else {
            //开抢中
            float remainingMillis = Float.valueOf(StringUtils.getGapMillis(goodsDetailBean.getCurrentTime(), goodsDetailBean.getEndTime()));
            // Below 1000 the detail is requested again once, and a successful response runs
            // initView() again.
            if (remainingMillis < 1000 && !endRefreshRequested) {
                endRefreshRequested = true;
                isopen = 1;
                getSeckillGoodDetail(seckillId);
            }
            // Math.round on a float gives an int; 90000.0 becomes a countdown of 90000 ms.
            tv_mstime.setMaxTime(Math.round(remainingMillis));
            tv_mstime.startCountDown();
            // Each initView sets a new listener, replacing the previous one.
            tv_mstime.setCurrentTimeListener(new CountDownTextView.CurrentTimeListener() {
                @Override
                public void currentTime(long currentTime) {
                    // The first tick below 2000 sends another detail request, unless one was already sent.
                    if (currentTime < 2000 && !endRefreshRequested) {
                        endRefreshRequested = true;
                        isopen = 1;
                        getSeckillGoodDetail(seckillId);
                    }
                }
            });
        }
        // "0" means no reminder is set. The notice request methods swap these same two colors and
        // labels on success, so the button keeps matching isNotice.
        if (goodsDetailBean.getIsNotice().equals("0")) {
            ll_tixing.setBackgroundColor(-2051994);
            tv_tixing.setText("提醒我");
        } else {
            ll_tixing.setBackgroundColor(-10066330);
            tv_tixing.setText("取消提醒");
        }
    }

    @OnClick({
            R.id.tv_back, R.id.ll_tixing, R.id.ll_kefu, R.id.ll_car, R.id.ll_shoucang, R.id.ll_add_car, R.id.ll_buy, R.id.tv_quality,
    })
    @Override
    public void onClick(View v) {
        // A single handler for every id listed in @OnClick; it tells them apart by view id.
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.ll_tixing:
                // Clicks that arrive before the first detail response are ignored.
                if (goodsDetailBean == null) break;
                if (goodsDetailBean.getIsNotice().equals("0")) {
                    //设置提醒
                    getSeckillGoodNotice();
                } else {
                    getSeckillGoodNoticeCancel();
                }
                break;
            case R.id.ll_kefu:
                //客服
                if (AppConfig.MeiQiaSuccess) {
                    conversationWrapper();
                } else {
                    UIUtils.shortToast("客服初始化失败");
                }

                break;
            case R.id.ll_car:
                // Posts TablePositionEvent(2) to subscribers, returns RESULT_OK to the caller and
                // closes this screen.
                EventBus.getDefault().post(new TablePositionEvent(2));
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.ll_shoucang:
                break;
            case R.id.ll_add_car:
                //加入购物车
                if (AppConfig.isLogin) {
                    if (goodsDetailBean == null) break;
                    type = 1;
                    goodsDetailDialog.setDates(goodsDetailBean.getGoodIcon(), goodsDetailBean.getRealPrice(), goodsDetailBean.getInventoryNum(), 1);
                    goodsDetailDialog.show();
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }

                break;
            case R.id.ll_buy:
                //立即购买
                if (AppConfig.isLogin) {
                    if (goodsDetailBean == null) break;
                    type = 2;
                    goodsDetailDialog.setDates(goodsDetailBean.getGoodIcon(), goodsDetailBean.getRealPrice(), goodsDetailBean.getInventoryNum(), 2);
                    goodsDetailDialog.show();
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.tv_quality:
                // Opens an in-app web page built from ApiConfig.BASE_URL_IMG, with a fixed title.
                startActivity(new Intent(this, MyWebActivity.class)
                        .putExtra("url", ApiConfig.BASE_URL_IMG + "/page/system_message?tag=cssm")
                        .putExtra("title", "成色说明"));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the rich-text load that initView bound to this activity.
        RichText.clear(this);
    }


    //加入购物车
    private void addGoods(String goodsId, int amount) {
        // Only shows a toast either way, because the submit listener has already dismissed the
        // dialog.
        CartSubscribe.addGoods(ApiConfig.addGoods, goodsId, amount, new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                UIUtils.shortToast("加入购物车成功");
            }

            @Override
            public void onFault(String errorMsg) {
                UIUtils.shortToast("加入购物车失败");
            }
        }, this));
    }

    //商品详情
    private void getSeckillGoodDetail(String seckillId) {
        // Serves both the first load and the single end-of-sale refresh; each parse rebuilds the
        // whole screen through initView. A response without a "good" object throws JSONException,
        // which shows a toast and closes the screen, and a failed request also closes it.
        GoodsSubscribe.getSeckillGoodDetail(ApiConfig.getSeckillGoodDetail, seckillId, new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    goodsDetailBean = new Gson().fromJson(jsonObject.getJSONObject("good").toString(), SecondsKillGoodsDetailBean.class);
                    initView();
                } catch (JSONException e) {
                    e.printStackTrace();
                    UIUtils.shortToast("返回数据有误");
                    finish();
                }
            }

            @Override
            public void onFault(String errorMsg) {
                UIUtils.shortToast(errorMsg);
                finish();
            }
        }, this));
    }

    //商品喜欢的
    private void getLikeGoodsList() {
        GoodsSubscribe.getLikeGoodsList(ApiConfig.getLikeGoodsList, new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject mJSONObject = new JSONObject(result);
                    // The shared list is cleared before refilling, so it holds only the latest
                    // response. The adapter was built over this same list, so notifyDataSetChanged
                    // is enough to show the change.
                    JSONArray mArray = JSON.parseArray(mJSONObject.getString("list"));
                    goodsListBeanList.clear();
                    for (int i = 0; i < mArray.size(); i++) {
                        GoodsListBean mList = com.alibaba.fastjson.JSON.parseObject(mArray.get(i).toString(), GoodsListBean.class);
                        goodsListBeanList.add(mList);
                    }
                    // An empty list hides both the section header tv_4 and the grid.
                    if (goodsListBeanList.size() <= 0) {
                        tv_4.setVisibility(View.GONE);
                        rv_like.setVisibility(View.GONE);
                    } else {
                        tv_4.setVisibility(View.VISIBLE);
                        rv_like.setVisibility(View.VISIBLE);
                        goodsLikeAdapter.notifyDataSetChanged();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            // A failure changes nothing, so the section keeps whatever it showed before.
            @Override
            public void onFault(String errorMsg) {
            }
        }, this));
    }

    private void prebuiltOrders(List<Map<String, Object>> parms) {
        // On success the response body becomes a PrebuiltOrdersBean, which is passed to
        // ConfirmOrderActivity with type "1", and this screen closes. On failure a toast is shown
        // and the screen stays.
        OrderSubscribe.prebuiltOrders(ApiConfig.prebuiltOrders, parms, new OnSuccessAndFaultSub(true, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                //跳转确认信息页面
                PrebuiltOrdersBean prebuiltOrdersBean = com.alibaba.fastjson.JSON.parseObject(result, PrebuiltOrdersBean.class);
                SecondsKillGoodsDetailActivity.this.startActivity(new Intent(SecondsKillGoodsDetailActivity.this, ConfirmOrderActivity.class).putExtra("prebuiltOrdersBean", prebuiltOrdersBean).putExtra("type", "1"));
                finish();
            }

            @Override
            public void onFault(String errorMsg) {
                UIUtils.shortToast(errorMsg);
            }
        }, this));
    }

    //设置提醒
    private void getSeckillGoodNotice() {
        // On success the button switches to its cancel state and isNotice becomes "1", so the next
        // click on ll_tixing calls the cancel request.
        HomeSubscribe.getSeckillGoodNotice(ApiConfig.getSeckillGoodNotice, seckillId, new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    ll_tixing.setBackgroundColor(-10066330);
                    tv_tixing.setText("取消提醒");
                    goodsDetailBean.setIsNotice("1");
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

    //取消提醒
    private void getSeckillGoodNoticeCancel() {
        // The reverse of getSeckillGoodNotice: on success the button returns to its set-reminder
        // state and isNotice becomes "0".
        HomeSubscribe.getSeckillGoodNoticeCancel(ApiConfig.getSeckillGoodNoticeCancel, seckillId, new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    ll_tixing.setBackgroundColor(-2051994);
                    tv_tixing.setText("提醒我");
                    goodsDetailBean.setIsNotice("0");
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

}
