/*
 * Shows one product's detail screen and lets the user buy it, add it to the cart, or toggle it as
 * a favourite. init reads the product id from the launching intent and starts the detail request.
 * Only when that request succeeds does initView fill the banner, prices, rich-text description,
 * comments and "like" grid, and then trigger the "like" list request. Until then goodsDetailBean
 * stays null, so the click handlers check it before use. The add-to-cart and buy-now buttons share
 * one quantity dialog, and the type field tells its submit handler which request to send.
 */
package com.calvonor.customer.activity.goods;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.calvonor.customer.R;
import com.calvonor.customer.activity.login.LoginActivity;
import com.calvonor.customer.activity.order.ConfirmOrderActivity;
import com.calvonor.customer.activity.web.MyWebActivity;
import com.calvonor.customer.adapter.GoodCommentAdapter;
import com.calvonor.customer.adapter.GoodsLikeAdapter;
import com.calvonor.customer.base.BaseActivity;
import com.calvonor.customer.bean.Comment;
import com.calvonor.customer.bean.GoodsDetailBean;
import com.calvonor.customer.bean.GoodsListBean;
import com.calvonor.customer.bean.PrebuiltOrdersBean;
import com.calvonor.customer.config.ApiConfig;
import com.calvonor.customer.config.AppConfig;
import com.calvonor.customer.eventbus.TablePositionEvent;
import com.calvonor.customer.fragment.GoodsDetailBannerFragment;
import com.calvonor.customer.http.OnSuccessAndFaultListener;
import com.calvonor.customer.http.OnSuccessAndFaultSub;
import com.calvonor.customer.subscribe.CartSubscribe;
import com.calvonor.customer.subscribe.GoodsSubscribe;
import com.calvonor.customer.subscribe.OrderSubscribe;
import com.calvonor.customer.ui.FullScreenImg.AssCommentImgPreviewActivity;
import com.calvonor.customer.ui.FullScreenImg.AssImgPreviewActivity;
import com.calvonor.customer.ui.dialog.GoodsDetailDialog;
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

public class GoodsDetailActivity extends BaseActivity {

    /**
     * Product id taken from the "goodId" intent extra; it is reused by every request and by the
     * comment-list navigation.
     */
    private String goodId;
    /**
     * Null until getGoodsDetail succeeds; the collection handlers update its isCollection flag so
     * the next tap on the favourite button goes the other way.
     */
    private GoodsDetailBean goodsDetailBean;
    TextView tv_realPrice;
    TextView tv_originalPrice;
    TextView tv_quality;
    TextView tv_goodName;
    TextView tv_commentNum;
    TextView tv_rate;
    TextView tv_detailImage;
    NestedScrollView layout_all;
    RecyclerView rv_like;
    RecyclerView rv_comment;
    GoodsLikeAdapter goodsLikeAdapter;
    GoodCommentAdapter goodCommentAdapter;
    TextView tv_4;
    TextView tv_5;
    TextView tv_head_indicator;
    LinearLayout ll_shoucang;
    private GoodsDetailDialog goodsDetailDialog;
    /**
     * The "like" adapter is built over this exact list instance, so getLikeGoodsList refills it in
     * place instead of replacing it, then notifies the adapter.
     */
    List<GoodsListBean> goodsListBeanList = new ArrayList<>();
    List<Comment> commentList = new ArrayList<>();

    /**
     * Set by the ll_add_car and ll_buy clicks just before the dialog opens, and read by the
     * dialog's submit listener to choose the request.
     */
    private int type = 1;           //  1加入购物车   2立即购买
    LinearLayout head_container;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_detail;
    }

    @Override
    protected void init() {
        // The detail request starts before the dialog and layout setup below, but its callback
        // only arrives later, so the views are sized by the time initView runs.
        goodId = getIntent().getStringExtra("goodId");
        getGoodsDetail(goodId);
        initDialog();
        // Makes the banner container a square as wide as the screen, e.g. a 1080-pixel-wide
        // display gives a 1080×1080 header.
        int screenX = getResources().getDisplayMetrics().widthPixels;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) head_container.getLayoutParams();
        layoutParams.width = screenX;
        layoutParams.height = screenX;
        head_container.setLayoutParams(layoutParams);
    }

    /**
     * Created once and reused for both cart and purchase; setDates refills it with the current
     * product before each show.
     */
    private void initDialog() {
        goodsDetailDialog = new GoodsDetailDialog(this);
        goodsDetailDialog.setOnSubListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the chosen quantity exceeds the stock in goodsDetailBean, the handler returns
                // before the dismiss below, so the dialog stays open for the user to lower the
                // number.
                if (goodsDetailDialog.getGoodsNum() > goodsDetailBean.getInventoryNum()) {
                    UIUtils.shortToast("库存不足");
                    return;
                }
                if (type == 1) {
                    addGoods(goodId, goodsDetailDialog.getGoodsNum());
                } else {
                    Map<String, Object> map = new HashMap<>();
                    map.put("goodsId", goodId);
                    map.put("type", "0");       // 商品类型
                    map.put("amount", goodsDetailDialog.getGoodsNum() + "");    // 购买数量
                    List<Map<String, Object>> list = new ArrayList<>();
                    list.add(map);
                    prebuiltOrders(list);
                }
                // Reached only after a request has been started, so the dialog closes whether the
                // cart add or the pre-order was sent.
                if (goodsDetailDialog.isShowing()) {
                    goodsDetailDialog.dismiss();
                }
            }
        });

    }

    /**
     * Runs only from the detail request's success path, where goodsDetailBean has just been
     * parsed, so every getter here reads a filled bean.
     */
    private void initView() {
        // The product images arrive as one comma-separated string. For example,
        // "a.jpg,b.jpg,c.jpg" gives three banner pages, and the indicator starts at "1/3".
        List<String> goodImages = Arrays.asList(goodsDetailBean.getGoodImage().split(","));
        tv_head_indicator.setText("1/" + goodImages.size());
        getSupportFragmentManager().beginTransaction()
                .add(R.id.head_container, GoodsDetailBannerFragment.newInstance(goodImages,
                        new GoodsDetailBannerFragment.OnPageSelectedClickListener() {
                            @Override
                            public void onCurrentPage(int pos) {
                                // Shows pos exactly as the fragment reports it, with the fixed
                                // total after the slash.
                                tv_head_indicator.setText(pos + "/" + goodImages.size());
                            }
                        }, new GoodsDetailBannerFragment.OnItemClickListener() {
                            @Override
                            public void onItemClick(int pos) {
                                Intent intent = new Intent(GoodsDetailActivity.this, AssImgPreviewActivity.class);
                                Bundle bundle = new Bundle();
                                // The preview gets a copy of the whole image list plus the tapped
                                // position, so it can open on the same picture.
                                bundle.putStringArrayList("goodImages", new ArrayList<>(goodImages));
                                bundle.putInt("currentIndex", pos);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        })).commit();
        tv_realPrice.setText("￥" + goodsDetailBean.getRealPrice());
        tv_originalPrice.setText("￥" + goodsDetailBean.getOriginalPrice());
        // ORs the strike-through flag into the existing paint flags, so other flags already set
        // are kept while the original price is crossed out.
        tv_originalPrice.getPaint().setFlags(tv_originalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tv_quality.setText(goodsDetailBean.getQuality());
        tv_goodName.setText(goodsDetailBean.getGoodName());
        tv_commentNum.setText("商品评价(" + goodsDetailBean.getCommentNum() + ")");
        // Turns the rate string into a percentage with one decimal. For example, "0.9876" × 1000 =
        // 987.6, which rounds to 988, and 988 / 10.0 = 98.8, shown as "好评 98.8%".
        tv_rate.setText("好评 " + Math.round(Double.parseDouble(goodsDetailBean.getRate()) * 1000) / 10.0 + "%");
        RichText.initCacheDir(GoodsDetailActivity.this);
        // Bound to this activity so that RichText.clear in onDestroy can release what was loaded
        // for it.
        RichText.from(goodsDetailBean.getDetailImage())
                .bind(this)
                .showBorder(false)
                .size(Integer.MAX_VALUE, Integer.MIN_VALUE)
                .into(tv_detailImage);
        goodsLikeAdapter = new GoodsLikeAdapter(this, goodsListBeanList, R.layout.item_goods_detail_like_list);
        // The "like" grid has three columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        rv_like.setLayoutManager(gridLayoutManager);


        rv_like.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each grid cell gets a 10-pixel gap on the left, top and right and none at the
                // bottom.
                outRect.set(10, 10, 10, 0);
            }
        });
        rv_like.setAdapter(goodsLikeAdapter);
        goodsLikeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opening another product starts a fresh detail screen and finishes this one, so
                // browsing related items does not pile up detail screens on the back stack.
                startActivity(new Intent(GoodsDetailActivity.this,
                        GoodsDetailActivity.class).putExtra("goodId", ((GoodsListBean) adapter.getData().get(position)).getGoodId()));
                finish();
            }
        });
        // Moves the scroll container back to the top once the content has been filled in.
        layout_all.scrollTo(0, 0);
        getLikeGoodsList();
        // The favourite button's icon and label colour follow the server flag. Only the string "1"
        // counts as favourited; anything else shows the plain style.
        if ("1".equals(goodsDetailBean.getIsCollection())) {
            ((ImageView) ll_shoucang.getChildAt(0)).setBackgroundResource(R.mipmap.icon_shoucang_check);
            ((TextView) ll_shoucang.getChildAt(1)).setTextColor(Color.parseColor("#F80403"));
        } else {
            ((ImageView) ll_shoucang.getChildAt(0)).setBackgroundResource(R.mipmap.icon_shoucang_check_pre);
            ((TextView) ll_shoucang.getChildAt(1)).setTextColor(Color.parseColor("#000000"));
        }
        // Copies the comments from the detail bean into the list the adapter shows. The grid below
        // uses the comment count as its span, so all comments sit in a single row.
        commentList.addAll(goodsDetailBean.getCommentList());
        goodCommentAdapter = new GoodCommentAdapter(this, commentList);
        rv_comment.setAdapter(goodCommentAdapter);
        // span count must be at least 1, even when there are no comments
        rv_comment.setLayoutManager(new GridLayoutManager(this, Math.max(1, commentList.size())));
        goodCommentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Tapping the body of a comment opens the full comment list for this product.
                    case R.id.body:
                        startActivity(new Intent(GoodsDetailActivity.this, GoodsCommentListActivity.class)
                                .putExtra("goodId", goodId));
                        break;
                    case R.id.img:
                        Comment comment = commentList.get(position);
                        Intent intent = new Intent(GoodsDetailActivity.this, AssCommentImgPreviewActivity.class);
                        Bundle bundle = new Bundle();
                        // A comment's images are also comma-separated. The preview opens at the
                        // first image and shows the comment text alongside.
                        bundle.putStringArrayList("goodImages", new ArrayList<>(Arrays.asList(comment.getCommentmage().split(","))));
                        bundle.putInt("currentIndex", 0);
                        bundle.putString("content", comment.getContent());
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_quality:
                startActivity(new Intent(this, MyWebActivity.class).putExtra("url", ApiConfig.BASE_URL_IMG + "/page/system_message?tag=cssm")
                        .putExtra("title", "成色说明"));
                break;
            case R.id.tv_rate:
                // Opens the comment list only once details are loaded and the comment count is
                // neither null, empty nor "0", so a product with no comments does nothing on tap.
                if (goodsDetailBean != null && goodsDetailBean.getCommentNum() != null && !"".equals(goodsDetailBean.getCommentNum()) && !"0".equals(goodsDetailBean.getCommentNum())) {
                    startActivity(new Intent(this, GoodsCommentListActivity.class).putExtra("goodId", goodId));
                }
                break;
            case R.id.ll_shoucang:
                // The favourite, add-to-cart and buy actions send a non-logged-in user to the
                // login screen and stop there. After login they must tap again.
                if (!AppConfig.isLogin) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                // Stops a tap that comes before the detail request has returned.
                if (goodsDetailBean == null) {
                    break;
                }
                if ("1".equals(goodsDetailBean.getIsCollection())) {
                    cancelCollection();
                } else {
                    addCollection();
                }
                break;
            case R.id.ll_kefu:
                // Opens the chat only when the customer-service flag in AppConfig is set;
                // otherwise it shows a toast saying setup failed.
                if (AppConfig.MeiQiaSuccess) {
                    conversationWrapper();
                } else {
                    UIUtils.shortToast("客服初始化失败");
                }
                break;
            case R.id.ll_car:
                // Posts a TablePositionEvent carrying 2 and returns RESULT_OK (-1) to the caller
                // before closing, so the screen underneath can switch to the cart.
                EventBus.getDefault().post(new TablePositionEvent(2));
                setResult(-1);
                finish();
                break;
            case R.id.ll_add_car:
                if (!AppConfig.isLogin) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                if (goodsDetailBean == null) {
                    break;
                }
                // type must be set before the dialog shows, because the shared submit listener
                // reads it when the user confirms. The last argument to setDates passes the same
                // mode to the dialog.
                type = 1;
                goodsDetailDialog.setDates(goodsDetailBean.getGoodIcon(), goodsDetailBean.getRealPrice(),
                        goodsDetailBean.getInventoryNum(), 1);
                goodsDetailDialog.show();
                break;
            case R.id.ll_buy:
                if (!AppConfig.isLogin) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                if (goodsDetailBean == null) {
                    break;
                }
                type = 2;
                goodsDetailDialog.setDates(goodsDetailBean.getGoodIcon(), goodsDetailBean.getRealPrice(),
                        goodsDetailBean.getInventoryNum(), 2);
                goodsDetailDialog.show();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with RichText.from(...).bind(this) in initView.
        RichText.clear(this);
    }

    /**
     * The cart request only shows a success or failure toast; it changes no state in this screen.
     */
    private void addGoods(String goodId, int num) {
        CartSubscribe.addGoods(ApiConfig.addGoods,
                goodId, num, new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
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

    private void getGoodsDetail(String goodId) {
        GoodsSubscribe.getGoodsDetail(ApiConfig.getGoodsDetail,
                goodId, new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            // An empty response body is treated as a missing product: the user
                            // sees a toast and the screen closes.
                            if ("".equals(result)) {
                                UIUtils.shortToast("商品不存在");
                                finish();
                                return;
                            }
                            goodsDetailBean = new GoodsDetailBean();
                            JSONObject jo = new JSONObject(result);
                            // Gson maps only the "good" object of the response into the bean. A
                            // missing "good" key throws JSONException and takes the catch path
                            // below, which also closes the screen.
                            goodsDetailBean = new Gson().fromJson(jo.getJSONObject("good").toString(), GoodsDetailBean.class);
                            // The screen is built only here, after parsing succeeds; every failure
                            // path in this callback closes the activity instead.
                            initView();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            UIUtils.shortToast("商品不存在");
                            finish();
                        }

                    }

                    @Override
                    public void onFault(String errorMsg) {
                        UIUtils.shortToast(errorMsg);
                        // A failed detail request closes the screen as well, so it never stays
                        // open without product data.
                        finish();
                    }
                }, this));
    }

    private void getLikeGoodsList() {
        GoodsSubscribe.getLikeGoodsList(ApiConfig.getLikeGoodsList,
                new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject jo = new JSONObject(result);
                            // The "like" items sit under the "list" key and are parsed with
                            // fastjson, one GoodsListBean per array element.
                            JSONArray ja = JSON.parseArray(jo.getString("list"));
                            // The list is cleared before refilling, so a repeated call replaces
                            // the items rather than adding to them.
                            goodsListBeanList.clear();
                            for (int i = 0; i < ja.size(); i++) {
                                GoodsListBean goodsListBean = JSON.parseObject(ja.get(i).toString(), GoodsListBean.class);
                                goodsListBeanList.add(goodsListBean);
                            }
                            // An empty result hides the grid and both headings above it. A
                            // non-empty one shows them and refreshes the adapter over the refilled
                            // list.
                            if (goodsListBeanList.size() <= 0) {
                                tv_4.setVisibility(View.GONE);
                                tv_5.setVisibility(View.GONE);
                                rv_like.setVisibility(View.GONE);
                            } else {
                                tv_4.setVisibility(View.VISIBLE);
                                tv_5.setVisibility(View.VISIBLE);
                                rv_like.setVisibility(View.VISIBLE);
                                goodsLikeAdapter.notifyDataSetChanged();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // On failure the "like" section is left as it is, with no message to the user.
                    @Override
                    public void onFault(String errorMsg) {
                    }
                }, this));
    }

    private void addCollection() {
        // Favouriting sends a list holding just this product id, while cancelCollection sends the
        // single id.
        List<String> goodIds = new ArrayList<>();
        goodIds.add(goodId);
        GoodsSubscribe.collectionGoods(ApiConfig.collectionGoods,
                goodIds, new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
                    @Override
                    public void onSuccess(String result) {
                        UIUtils.shortToast("收藏成功");
                        // Updating the local flag makes the next tap on the favourite button call
                        // cancelCollection without reloading the details.
                        goodsDetailBean.setIsCollection("1");
                        ((ImageView) ll_shoucang.getChildAt(0)).setBackgroundResource(R.mipmap.icon_shoucang_check);
                        ((TextView) ll_shoucang.getChildAt(1)).setTextColor(Color.parseColor("#F80403"));
                    }

                    @Override
                    public void onFault(String errorMsg) {
                        UIUtils.shortToast(errorMsg);
                    }
                }, this));
    }

    private void cancelCollection() {
        GoodsSubscribe.cancelCollection(ApiConfig.cancelCollection,
                goodId, new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
                    @Override
                    public void onSuccess(String result) {
                        UIUtils.shortToast("取消收藏成功");
                        // Setting the flag to "0" sends the next tap back to addCollection.
                        goodsDetailBean.setIsCollection("0");
                        ((ImageView) ll_shoucang.getChildAt(0)).setBackgroundResource(R.mipmap.icon_shoucang_check_pre);
                        ((TextView) ll_shoucang.getChildAt(1)).setTextColor(Color.parseColor("#000000"));
                    }

                    @Override
                    public void onFault(String errorMsg) {
                        UIUtils.shortToast(errorMsg);
                    }
                }, this));
    }

    private void prebuiltOrders(List<Map<String, Object>> list) {
        // Unlike the other requests here, this one builds its OnSuccessAndFaultSub with true as
        // the first argument.
        OrderSubscribe.prebuiltOrders(ApiConfig.prebuiltOrders, list, new OnSuccessAndFaultSub(true, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                // The pre-order result is parsed into a PrebuiltOrdersBean and passed whole to the
                // confirm screen, with type "0" to match the type sent in the request.
                PrebuiltOrdersBean prebuiltOrdersBean = JSON.parseObject(result, PrebuiltOrdersBean.class);
                startActivity(new Intent(GoodsDetailActivity.this, ConfirmOrderActivity.class).putExtra("prebuiltOrdersBean", prebuiltOrdersBean)
                        .putExtra("type", "0"));
                // This screen closes once the confirm screen starts. On failure it stays open and
                // only the error message is shown.
                finish();
            }

            @Override
            public void onFault(String errorMsg) {
                UIUtils.shortToast(errorMsg);
            }
        }, this));
    }
}
