/*
 * Shows the logged-in user's shopping cart with a checkout bar and a manage bar. A two-column grid
 * of recommended goods appears when the user is logged out, the cart is empty or the cart fails to
 * load. onResume picks the path: it loads the cart through CartSubscribe or, without login, only
 * the recommendations. Each item's selection lives in its CartGoodsBean check flag. The item,
 * amount and select-all callbacks read those flags back into the shared lists goodsCheckList and
 * deleteGoodsCheckList and the totals allPrice and allDiscountPrice, which drive the price and
 * checkout labels. Checkout sends goodsCheckList for a pre-order and opens the confirm screen;
 * delete and collect send deleteGoodsCheckList and reload the cart once the server accepts.
 */
package com.calvonor.customer.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calvonor.customer.R;
import com.calvonor.customer.activity.goods.GoodsDetailActivity;
import com.calvonor.customer.activity.login.LoginActivity;
import com.calvonor.customer.activity.order.ConfirmOrderActivity;
import com.calvonor.customer.adapter.CartAdapter;
import com.calvonor.customer.adapter.GoodsLikeAdapter;
import com.calvonor.customer.bean.CartGoodsBean;
import com.calvonor.customer.bean.GoodsListBean;
import com.calvonor.customer.bean.PrebuiltOrdersBean;
import com.calvonor.customer.config.ApiConfig;
import com.calvonor.customer.config.AppConfig;
import com.calvonor.customer.http.OnSuccessAndFaultListener;
import com.calvonor.customer.http.OnSuccessAndFaultSub;
import com.calvonor.customer.subscribe.CartSubscribe;
import com.calvonor.customer.subscribe.GoodsSubscribe;
import com.calvonor.customer.subscribe.OrderSubscribe;
import com.calvonor.customer.utils.UIUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

public class ShopCartFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.rv_refresh)
    RecyclerView rv_refresh;
    @BindView(R.id.srl_control)
    SmartRefreshLayout srl_control;
    @BindView(R.id.cb_all_sub)
    CheckBox cb_all_sub;
    @BindView(R.id.tv_all_price)
    TextView tv_all_price;
    @BindView(R.id.tv_all_discount)
    TextView tv_all_discount;
    @BindView(R.id.tv_sub)
    TextView tv_sub;
    @BindView(R.id.layout_all_sub)
    RelativeLayout layout_all_sub;
    @BindView(R.id.tv_mag)
    CheckBox tv_mag;
    @BindView(R.id.layout_manage)
    RelativeLayout layout_manage;
    @BindView(R.id.cb_all_check)
    CheckBox cb_all_check;
    @BindView(R.id.tv_cart_none)
    TextView tv_cart_none;
    @BindView(R.id.btn_login)
    Button btn_login;
    @BindView(R.id.rv_like)
    RecyclerView rv_like;
    @BindView(R.id.tv_like)
    TextView tv_like;
    @BindView(R.id.topView)
    TextView topView;


    /**
     * Created in init, so every path that calls notifyDataSetChanged on it, from the check
     * listeners to a cart load, relies on init having run first.
     */
    CartAdapter cartAdapter;
    /**
     * Backing list handed to CartAdapter in init. Each load refills it in place with clear and
     * add, so the same object stays bound. Its beans' check flags are the single source that the
     * selection lists and totals are rebuilt from.
     */
    List<CartGoodsBean> cartGoodsBeanList = new ArrayList<>();
    /**
     * Backing list for GoodsLikeAdapter, refilled in place on each successful recommendation load.
     */
    List<GoodsListBean> goodsListBeanList = new ArrayList<>();
    GoodsLikeAdapter goodsLikeAdapter;

    /**
     * 选中的商品id 以及数量
     */
    private List<Map<String, Object>> goodsCheckList = new ArrayList<>();
    /**
     * Ids of selected goods, used by both delete and collect. Filled by the item check
     * callback, the select-all boxes and each cart load.
     */
    private List<String> deleteGoodsCheckList = new ArrayList<>();


    /**
     * 选中的商品价格
     */
    private double allPrice = 0.00;
    /**
     * 选中的商品优惠
     */
    private double allDiscountPrice = 0.00;

    /**
     * 预下单对象
     */
    private PrebuiltOrdersBean prebuiltOrdersBean;

    @OnClick({R.id.btn_login, R.id.tv_sub, R.id.tv_delete, R.id.tv_shoucang})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                mContext.startActivity(new Intent(mContext, LoginActivity.class));
                break;
            case R.id.tv_sub:

                // Checkout does nothing, not even a toast, when no item is selected.
                // goodsCheckList is rebuilt by the check, amount and select-all callbacks and on
                // each cart load.
                if (goodsCheckList.size() < 1) return;

                // The pre-order request sends goodsCheckList as it stands at tap time. The confirm
                // screen opens only after the server answers.
                prebuiltOrders();
                break;
            case R.id.tv_delete:

                // Delete and collect share deleteGoodsCheckList, which holds goods ids only, so
                // amounts play no part in either request.
                if (deleteGoodsCheckList.size() < 1) {
                    UIUtils.shortToast("请勾选商品");
                    return;
                }
                deleteCartOrders(deleteGoodsCheckList);
                break;
            case R.id.tv_shoucang:
                if (deleteGoodsCheckList.size() < 1) {
                    UIUtils.shortToast("请勾选商品");
                    return;
                }
                // Collecting also removes the goods from the cart, because collectionGoods deletes
                // the same ids after a successful collect.
                collectionGoods(deleteGoodsCheckList);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Prints the login flag to standard output on every resume.
        System.out.println("是否可见" + AppConfig.isLogin);
        // Logged out: the login button replaces the cart area and checkout bar, and only
        // recommendations are requested.
        if (!AppConfig.isLogin) {
            btn_login.setVisibility(View.VISIBLE);
            tv_cart_none.setVisibility(View.GONE);
            srl_control.setVisibility(View.GONE);
            layout_all_sub.setVisibility(View.GONE);
            getLikeGoodsList();

            return;
        } else {
            // Unticking select-all fires its listener only if the box was ticked. That listener
            // clears every current item's flag before the fresh list arrives.
            cb_all_sub.setChecked(false);
            btn_login.setVisibility(View.GONE);
            getCartGoodsList();
        }
    }

    @Override
    protected int getContentResourseId() {
        return R.layout.fragment_cart;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }

    /**
     * 获取购物车商品列表
     */
    private void getCartGoodsList() {
        // Leaving manage mode first makes every reload return to the checkout bar. The toggle's
        // listener runs only if manage mode was on, and it clears all check flags and rebuilds the
        // selection.
        tv_mag.setChecked(false);
        CartSubscribe.getCartGoodsList(ApiConfig.getCartGoodsList,
                new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
                    @Override
                    public void onSuccess(String result) {
                        // The refresh layout's load-more state is ended on both success and fault.
                        srl_control.finishLoadMore();
                        try {
                            // The list is cleared before parsing. If the "goods" key is missing,
                            // the org.json exception caught below leaves the list empty and the
                            // views unchanged.
                            cartGoodsBeanList.clear();
                            // org.json is used only to pull out the "goods" text, which fastjson
                            // parses as an array. Each element is serialised back to text and
                            // mapped to a CartGoodsBean.
                            JSONArray jsonArray = JSON.parseArray(new JSONObject(result).getString("goods"));
                            for (int i = 0; i < jsonArray.size(); i++) {
                                CartGoodsBean bean = JSON.parseObject(jsonArray.get(i).toString(), CartGoodsBean.class);
                                cartGoodsBeanList.add(bean);
                            }
                            // Selection comes from the check flags the parsed beans carry, so
                            // totals and labels match the new list before it is shown.
                            rebuildCheckedGoods();
                            // A non-empty cart hides the recommendations and shows the list, the
                            // manage toggle and the checkout bar.
                            if (cartGoodsBeanList.size() > 0) {
                                rv_like.setVisibility(View.GONE);
                                tv_like.setVisibility(View.GONE);
                                tv_cart_none.setVisibility(View.GONE);
                                tv_mag.setVisibility(View.VISIBLE);
                                srl_control.setVisibility(View.VISIBLE);
                                layout_all_sub.setVisibility(View.VISIBLE);
                                rv_refresh.setVisibility(View.VISIBLE);
                                cartAdapter.notifyDataSetChanged();
                            } else {
                                tv_mag.setVisibility(View.GONE);
                                tv_cart_none.setVisibility(View.VISIBLE);
                                srl_control.setVisibility(View.GONE);
                                layout_all_sub.setVisibility(View.GONE);

                                getLikeGoodsList();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFault(String errorMsg) {
                        srl_control.finishLoadMore();
                        UIUtils.shortToast(errorMsg);
                        // On failure the screen falls back to the empty-cart layout and
                        // recommendations, while the manage toggle keeps its current visibility.
                        tv_cart_none.setVisibility(View.VISIBLE);
                        srl_control.setVisibility(View.GONE);
                        layout_all_sub.setVisibility(View.GONE);

                        getLikeGoodsList();

                    }
                }, getContext()));
    }

    /**
     * Rebuilds the selection lists and totals from the beans' check flags.
     */
    private void rebuildCheckedGoods() {
        // Fresh list objects are assigned instead of clearing the old ones, so a list already
        // handed to a request is left as it was.
        goodsCheckList = new ArrayList<>();
        deleteGoodsCheckList = new ArrayList<>();
        allPrice = 0.00;
        allDiscountPrice = 0.00;
        // Example: two ticked beans, one with amount 2 at price 10.5 and discount 1.0 and one with
        // amount 1 at price 5 and discount 0, give allPrice 26.00, allDiscountPrice 2.00 and the
        // checkout label 结算(2).
        for (CartGoodsBean bean : cartGoodsBeanList) {
            if (bean.isCheck()) {
                Map<String, Object> stringObjectMap = new HashMap<>();
                stringObjectMap.put("goodsId", bean.getGoodsId());
                // The amount is stored as a string in the map, while goodsId keeps the type the
                // bean returns.
                stringObjectMap.put("amount", "" + bean.getAmountGoods());
                allPrice = allPrice + bean.getAmountGoods() * bean.getPrice();
                allDiscountPrice = allDiscountPrice + bean.getAmountGoods() * bean.getDiscountPrice();
                goodsCheckList.add(stringObjectMap);
                deleteGoodsCheckList.add(bean.getGoodsId());
            }
        }
        // The discount label is shown only for a positive total; zero hides it.
        if (allDiscountPrice > 0) {
            tv_all_discount.setVisibility(View.VISIBLE);
            tv_all_discount.setText("优惠￥" + String.format("%.2f", allDiscountPrice));
        } else {
            tv_all_discount.setVisibility(View.GONE);
        }
        // The checkout label counts selected lines, not units.
        tv_sub.setText("结算(" + goodsCheckList.size() + ")");
        tv_all_price.setText("￥" + String.format("%.2f", allPrice));
    }

    /**
     * 获取猜你喜欢列表
     */

    private void getLikeGoodsList() {
        // Feeds the recommendation grid. The fault callback is empty, so on failure the grid keeps
        // whatever it showed before.
        GoodsSubscribe.getLikeGoodsList(ApiConfig.getLikeGoodsList, new OnSuccessAndFaultSub(false,
                new OnSuccessAndFaultListener() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            // The same org.json-then-fastjson parse as the cart, on the "list"
                            // key. Here the list is cleared only after that key has been read, so
                            // a missing key leaves the old recommendations in place.
                            JSONArray jsonArray = JSON.parseArray(new JSONObject(result).getString("list"));
                            goodsListBeanList.clear();
                            for (int i = 0; i < jsonArray.size(); i++) {
                                GoodsListBean goodsListBean = JSON.parseObject(jsonArray.get(i).toString(), GoodsListBean.class);
                                goodsListBeanList.add(goodsListBean);
                            }
                            // The grid and its title are shown only when at least one
                            // recommendation came back.
                            if (goodsListBeanList.size() > 0) {
                                tv_like.setVisibility(View.VISIBLE);
                                rv_like.setVisibility(View.VISIBLE);

                                goodsLikeAdapter.notifyDataSetChanged();
                            } else {
                                tv_like.setVisibility(View.GONE);
                                rv_like.setVisibility(View.GONE);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFault(String errorMsg) {
                    }
                }, getContext()));
    }

    /**
     * 获取商品的总价格
     */
    private void getGoodsAllPrice(List<Map<String, Object>> goods) {

        // The goods list is wrapped in an org.json object and read back only so that both forms
        // can be printed. The request below uses goods directly.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("goods", goods);
            System.out.println("goods==" + goods.toString());
            List<Map<String, Object>> mapList = (List<Map<String, Object>>) jsonObject.get("goods");
            System.out.println("mapList==" + mapList.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // Both callbacks are empty, so the server's answer does not reach the screen. The totals
        // shown come from the local sums.
        CartSubscribe.getGoodsAllPrice(ApiConfig.getGoodsAllPrice, goods, new OnSuccessAndFaultSub(false,
                new OnSuccessAndFaultListener() {
                    @Override
                    public void onSuccess(String result) {

                    }

                    @Override
                    public void onFault(String errorMsg) {

                    }
                }, getContext()));
    }

    /**
     * 设置商品数量
     */
    private void updateGoodsAmount(int position, String goodsId, int amount) {
        // Totals and labels are updated by the caller. This request's answer only supplies the new
        // stock figure.
        CartSubscribe.updateGoodsAmount(ApiConfig.updateGoodsAmount, goodsId, amount,
                new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
                    @Override
                    public void onSuccess(String result) {

                        try {
                            int stockAmount = new JSONObject(result).getInt("stockAmount");
                            // position is the row index captured at tap time, and the bean is
                            // looked up by it again when the answer arrives.
                            cartGoodsBeanList.get(position).setStockAmount(stockAmount);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    // Failures are ignored here, with no toast.
                    @Override
                    public void onFault(String errorMsg) {

                    }
                }, getContext()));
    }

    /**
     * 预下单
     */
    private void prebuiltOrders() {
        // Sends goodsCheckList as last rebuilt, each entry a map of goodsId and a string amount.
        OrderSubscribe.prebuiltOrders(ApiConfig.prebuiltOrders, goodsCheckList, new OnSuccessAndFaultSub(true,
                new OnSuccessAndFaultListener() {
                    @Override
                    public void onSuccess(String result) {
                        // The whole response is mapped to PrebuiltOrdersBean and passed as an
                        // Intent extra. That putExtra overload needs the type to be Serializable
                        // or Parcelable.
                        prebuiltOrdersBean = JSON.parseObject(result, PrebuiltOrdersBean.class);
                        // Opens ConfirmOrderActivity with request code 1 and type "0".
                        // onActivityResult reacts to RESULT_OK without comparing the request code.
                        startActivityForResult(new Intent(getContext(), ConfirmOrderActivity.class).putExtra("prebuiltOrdersBean", prebuiltOrdersBean).putExtra("type", "0"), 1);
                    }

                    @Override
                    public void onFault(String errorMsg) {
                        UIUtils.shortToast(errorMsg);
                    }
                }, getContext()));
    }

    /**
     * 删除购物车
     */
    private void deleteCartOrders(List<String> goodsList) {
        // Success triggers a full cart reload, which rebuilds the selection and totals from the
        // fresh beans.
        CartSubscribe.deleteOrders(ApiConfig.deleteOrders, goodsList, new OnSuccessAndFaultSub(true,
                new OnSuccessAndFaultListener() {
                    @Override
                    public void onSuccess(String result) {
                        getCartGoodsList();
                    }

                    @Override
                    public void onFault(String errorMsg) {
                        UIUtils.shortToast(errorMsg);
                    }
                }, getContext()));
    }

    /**
     * 收藏商品
     */
    private void collectionGoods(List<String> choseGoodsIds) {

        // Collects first, then deletes on success, so the two requests run in order and never in
        // parallel.
        GoodsSubscribe.collectionGoods(ApiConfig.collectionGoods, choseGoodsIds, new OnSuccessAndFaultSub(true,
                new OnSuccessAndFaultListener() {
                    @Override
                    public void onSuccess(String result) {
                        UIUtils.shortToast("收藏成功");
                        tv_mag.setChecked(false);
                        // Manage mode is left before the delete starts. If the delete fails, the
                        // goods stay both collected and in the cart, with the error toasted.
                        deleteCartOrders(choseGoodsIds);
                    }

                    @Override
                    public void onFault(String errorMsg) {
                        UIUtils.shortToast(errorMsg);
                    }
                }, getContext()));
    }

    @Override
    protected void init() {
        // The spacer view is given the height returned by getStateBarHight, so content starts
        // below the status bar. The cast requires its parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) topView.getLayoutParams();
        layoutParams.height = getStateBarHight();
        topView.setLayoutParams(layoutParams);

        // Manage mode swaps the checkout bar for the manage bar, and the reverse on leaving. Both
        // directions clear every check flag, so the selection and totals drop to zero.
        tv_mag.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    tv_mag.setText("完成");
                    layout_manage.setVisibility(View.VISIBLE);
                    // Unticking the manage bar's select-all box may fire its own listener, which
                    // repeats the same clear.
                    cb_all_check.setChecked(false);
                    layout_all_sub.setVisibility(View.GONE);
                } else {
                    tv_mag.setText("管理");
                    layout_all_sub.setVisibility(View.VISIBLE);
                    cb_all_sub.setChecked(false);
                    layout_manage.setVisibility(View.GONE);
                }
                for (int i = 0; i < cartGoodsBeanList.size(); i++) {
                    cartGoodsBeanList.get(i).setCheck(false);
                }
                cartAdapter.notifyDataSetChanged();
                // With every flag cleared, this rebuild empties both lists and shows zero totals.
                rebuildCheckedGoods();
            }
        });

        cb_all_sub.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Ticking or unticking select-all sets every item's check flag the same way.
                // Totals and the selection lists are then recomputed.
                if (isChecked) {
                    for (int i = 0; i < cartGoodsBeanList.size(); i++) {
                        cartGoodsBeanList.get(i).setCheck(true);
                    }
                } else {
                    for (int i = 0; i < cartGoodsBeanList.size(); i++) {
                        cartGoodsBeanList.get(i).setCheck(false);
                    }
                }
                cartAdapter.notifyDataSetChanged();
                rebuildCheckedGoods();
            }
        });
        // Does the same as cb_all_sub for the manage bar, so delete and collect can select the
        // whole cart at once.
        cb_all_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    for (int i = 0; i < cartGoodsBeanList.size(); i++) {
                        cartGoodsBeanList.get(i).setCheck(true);
                    }
                } else {
                    for (int i = 0; i < cartGoodsBeanList.size(); i++) {
                        cartGoodsBeanList.get(i).setCheck(false);
                    }
                }
                cartAdapter.notifyDataSetChanged();
                rebuildCheckedGoods();
            }
        });


        // The adapter gets three callbacks: a row tap opens the goods detail, an amount change
        // updates the totals and the server, and a check tap rebuilds the selection.
        cartAdapter = new CartAdapter(getContext(), cartGoodsBeanList, new CartAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, CartGoodsBean cartGoodsBean) {
                // The goods id from the list at that position is sent as the "goodId" extra.
                getContext().startActivity(new Intent(getContext(), GoodsDetailActivity.class).putExtra("goodId", cartGoodsBeanList.get(position).getGoodsId()));
            }
        }, new CartAdapter.OnAmountClickListener() {
            @Override
            public void OnAmountClick(View view, int position, CartGoodsBean cartGoodsBean, int amount) {
                // Totals are recomputed only when the changed row is selected.
                // deleteGoodsCheckList is left alone because an amount change does not alter which
                // rows are selected.
                if (cartGoodsBean.isCheck()) {
                    goodsCheckList = new ArrayList<>();
                    allPrice = 0.00;
                    allDiscountPrice = 0.00;
                    for (int i = 0; i < cartGoodsBeanList.size(); i++) {
                        if (cartGoodsBeanList.get(i).isCheck()) {
                            Map<String, Object> stringObjectMap = new HashMap<>();
                            stringObjectMap.put("goodsId", cartGoodsBeanList.get(i).getGoodsId());
                            stringObjectMap.put("amount", "" + cartGoodsBeanList.get(i).getAmountGoods());
                            allPrice = allPrice + cartGoodsBeanList.get(i).getAmountGoods() * cartGoodsBeanList.get(i).getPrice();
                            allDiscountPrice = allDiscountPrice + cartGoodsBeanList.get(i).getAmountGoods() * cartGoodsBeanList.get(i).getDiscountPrice();
                            goodsCheckList.add(stringObjectMap);
                        }
                    }
                    if (allDiscountPrice > 0) {
                        tv_all_discount.setVisibility(View.VISIBLE);
                        tv_all_discount.setText("优惠￥" + String.format("%.2f", allDiscountPrice));
                    } else {
                        tv_all_discount.setVisibility(View.GONE);
                    }
                    tv_sub.setText("结算(" + goodsCheckList.size() + ")");

                    tv_all_price.setText("￥" + String.format("%.2f", allPrice));
                }
                // The amount is sent to the server whether or not the row is selected.
                updateGoodsAmount(position, cartGoodsBean.getGoodsId(), amount);
            }
        }, new CartAdapter.OnCheckClickListener() {
            @Override
            public void OnCheckClick(String goods, int position) {
                // Rebuilds the lists and totals from every bean's flag, by the same sum as
                // rebuildCheckedGoods.
                goodsCheckList = new ArrayList<>();
                deleteGoodsCheckList = new ArrayList<>();
                allPrice = 0.00;
                allDiscountPrice = 0.00;
                for (int i = 0; i < cartGoodsBeanList.size(); i++) {
                    if (cartGoodsBeanList.get(i).isCheck()) {
                        Map<String, Object> stringObjectMap = new HashMap<>();
                        stringObjectMap.put("goodsId", cartGoodsBeanList.get(i).getGoodsId());
                        stringObjectMap.put("amount", "" + cartGoodsBeanList.get(i).getAmountGoods());
                        allPrice = allPrice + cartGoodsBeanList.get(i).getAmountGoods() * cartGoodsBeanList.get(i).getPrice();
                        allDiscountPrice = allDiscountPrice + cartGoodsBeanList.get(i).getAmountGoods() * cartGoodsBeanList.get(i).getDiscountPrice();
                        goodsCheckList.add(stringObjectMap);

                        deleteGoodsCheckList.add(cartGoodsBeanList.get(i).getGoodsId());
                    }
                }

                // When not every row is selected, the select-all box of the bar in view is
                // unticked: the manage bar's box in manage mode, else the checkout bar's. Nothing
                // here ticks a box when all rows become selected.
                if (goodsCheckList.size() != cartGoodsBeanList.size()) {
                    if (tv_mag.isChecked()) {
                        cb_all_check.setChecked(false);
                    } else {
                        cb_all_sub.setChecked(false);
                    }
                }
                if (allDiscountPrice > 0) {
                    tv_all_discount.setVisibility(View.VISIBLE);
                    tv_all_discount.setText("优惠￥" + String.format("%.2f", allDiscountPrice));
                } else {
                    tv_all_discount.setVisibility(View.GONE);
                }
                tv_sub.setText("结算(" + goodsCheckList.size() + ")");
                tv_all_price.setText("￥" + String.format("%.2f", allPrice));
            }
        });


        // Cart rows stack vertically, each with 2 px above and 10 px below from the decoration
        // added next.
        rv_refresh.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_refresh.setFocusableInTouchMode(false);
        rv_refresh.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 2, 0, 10);
            }
        });
        rv_refresh.setFocusable(false);

        rv_refresh.setAdapter(cartAdapter);
        // Nested scrolling is turned off for this list, and for the recommendation grid below.
        rv_refresh.setNestedScrollingEnabled(false);

        // Registers the cart reload as the refresh listener, with both pull gestures disabled.
        smartRefresh();


        // Recommendations use a two-column grid, each cell offset 10 px on the left, top and
        // right.
        goodsLikeAdapter = new GoodsLikeAdapter(getActivity(), goodsListBeanList, R.layout.item_goods_like_list);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        rv_like.setLayoutManager(gridLayoutManager);
        rv_like.setHasFixedSize(true);
        rv_like.setNestedScrollingEnabled(false);
        rv_like.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(10, 10, 10, 0);
            }
        });
        rv_like.setAdapter(goodsLikeAdapter);

        goodsLikeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The tapped item is read from the adapter's own data and cast to GoodsListBean.
                // Its id goes out as the "goodId" extra, the same key the cart rows use.
                startActivity(new Intent(getContext(), GoodsDetailActivity.class).
                        putExtra("goodId", ((GoodsListBean) adapter.getData().get(position)).getGoodId()));
                System.out.println("id==" + adapter.getData().get(position));

            }
        });
    }

    public void smartRefresh() {
        // With refresh and load-more both disabled, a pull does not start a reload. The listener
        // below reloads the cart only while refresh is enabled.
        srl_control.setEnableRefresh(false);
        srl_control.setEnableLoadMore(false);
        srl_control.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getCartGoodsList();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful order, the selection and the totals shown are reset and the cart is
        // reloaded, together with allPrice, allDiscountPrice and the discount label.
        if (resultCode == Activity.RESULT_OK) {
            // Only goodsCheckList is cleared here; deleteGoodsCheckList is rebuilt once the reload
            // succeeds. Any OK result from an activity this fragment started leads here, since
            // requestCode is not compared.
            goodsCheckList.clear();
            allPrice = 0.00;
            allDiscountPrice = 0.00;
            tv_all_discount.setVisibility(View.GONE);
            tv_all_price.setText("￥0.00");
            tv_sub.setText("结算(0)");
            getCartGoodsList();
        }
    }
}
