/*
 * Builds the personal-center screen from the stored login state and three server requests. init
 * sizes the status-bar spacer and header image and creates the eight badge views, which
 * initUserInfo and the request callbacks then write into. initUserInfo runs on every resume and
 * whenever the fragment becomes visible. When logged out it resets the views; when logged in it
 * shows avatar and name from the stored user JSON and fires three requests. Their callbacks fill
 * the order and recycle badges, the balance, points, coupons and member level, and a scrolling
 * marquee of in-progress orders. Clicks pass through checkLogin, which starts the target screen or
 * saves the intent and opens login first.
 */
package com.calvonor.customer.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.sunsky.marqueeview.MarqueeView;
import com.calvonor.customer.R;
import com.calvonor.customer.activity.home.MessageListActivity;
import com.calvonor.customer.activity.login.LoginActivity;
import com.calvonor.customer.activity.mine.BrowseRecordActivity;
import com.calvonor.customer.activity.mine.CollectionActivity;
import com.calvonor.customer.activity.mine.FeedbackActivity;
import com.calvonor.customer.activity.mine.HuiyuanActivity;
import com.calvonor.customer.activity.mine.JifenActivity;
import com.calvonor.customer.activity.mine.KefuActivity;
import com.calvonor.customer.activity.mine.MyCouponActivity;
import com.calvonor.customer.activity.mine.MyGuanZhuActivity;
import com.calvonor.customer.activity.mine.QiandaoActivity;
import com.calvonor.customer.activity.mine.SetActivity;
import com.calvonor.customer.activity.mine.UserQrCodeActivity;
import com.calvonor.customer.activity.order.OrderDetailsActivity;
import com.calvonor.customer.activity.order.OrderInquiryActivity;
import com.calvonor.customer.activity.order.RefundOrderListActivity;
import com.calvonor.customer.activity.sell.AppraisalListActivity;
import com.calvonor.customer.activity.sell.ConserveRepairListActivity;
import com.calvonor.customer.activity.sell.SellOrderListActivity;
import com.calvonor.customer.activity.sell.WantBuyListActivity;
import com.calvonor.customer.activity.web.MyWebActivity;
import com.calvonor.customer.base.BaseApplication;
import com.calvonor.customer.bean.FirstPageInfoBean;
import com.calvonor.customer.bean.MineGoodsBean;
import com.calvonor.customer.bean.OrderExpressBean;
import com.calvonor.customer.bean.OrderExpressDetailBean;
import com.calvonor.customer.bean.UserBean;
import com.calvonor.customer.config.ApiConfig;
import com.calvonor.customer.config.AppConfig;
import com.calvonor.customer.http.OnSuccessAndFaultListener;
import com.calvonor.customer.http.OnSuccessAndFaultSub;
import com.calvonor.customer.subscribe.AccountSubscribe;
import com.calvonor.customer.ui.CircleImageView;
import com.calvonor.customer.utils.DataConversionUtil;
import com.calvonor.customer.utils.SpUtils;
import com.calvonor.customer.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import butterknife.BindView;
import q.rorbin.badgeview.QBadgeView;

/**
 * 个人中心界面
 */
public class MineFragment extends BaseFragment implements View.OnClickListener{
    /**
     * Views bound from fragment_mine; init resizes two of them and initUserInfo plus the request
     * callbacks fill the rest.
     */
    @BindView(R.id.topView)
    TextView topView;
    @BindView(R.id.img_head)
    CircleImageView img_head;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_jifen)
    TextView tv_jifen;
    @BindView(R.id.tv_youhui)
    TextView tv_youhui;
    @BindView(R.id.tv_fukuan)
    TextView tv_fukuan;
    @BindView(R.id.tv_fahuo)
    TextView tv_fahuo;
    @BindView(R.id.tv_shouhuo)
    TextView tv_shouhuo;
    @BindView(R.id.tv_shouhou)
    TextView tv_shouhou;
    @BindView(R.id.tv_jimai)
    TextView tv_jimai;
    @BindView(R.id.tv_qiugou)
    TextView tv_qiugou;
    @BindView(R.id.tv_jianding)
    TextView tv_jianding;
    @BindView(R.id.tv_yanghu)
    TextView tv_yanghu;
    @BindView(R.id.img_topbg)
    ImageView img_topbg;
    @BindView(R.id.img_msg)
    ImageView img_msg;
    @BindView(R.id.tv_huiyuan)
    TextView tv_huiyuan;
    @BindView(R.id.up_view)
    MarqueeView up_view;

    /**
     * Badges created in init, each attached to the matching order or recycle entry; setBadgeNumber
     * updates the count shown over that entry.
     */
    private QBadgeView qBadgeView_fukuan;
    private QBadgeView qBadgeView_fahuo;
    private QBadgeView qBadgeView_shouhuo;
    private QBadgeView qBadgeView_shouhou;
    private QBadgeView qBadgeView_jimai;
    private QBadgeView qBadgeView_qiugou;
    private QBadgeView qBadgeView_jianding;
    private QBadgeView qBadgeView_yanghu;
    /**
     * Parsed again from the "USERINFO" preference on each initUserInfo; Gson yields null for the
     * empty default, which sends the code down the reset path.
     */
    UserBean userBean;
    /**
     * Starts as an empty bean, so the tv_quanyi click can read a member level before any response
     * arrives; each getUserFirstPage success replaces it.
     */
    FirstPageInfoBean firstPageInfoBean = new FirstPageInfoBean();
    /**
     * In-progress orders, cleared and refilled by getUserOrder and rendered by queeView; marquee
     * click positions index into this list.
     */
    List<MineGoodsBean> mineGoodsList = new ArrayList<>();


    @Override
    protected int getContentResourseId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void init() {
        // The spacer takes the status bar's height so content starts below the transparent status
        // bar set in initImmersionBar; the cast requires topView's parent to be a LinearLayout.
        LinearLayout.LayoutParams vp = (LinearLayout.LayoutParams) topView.getLayoutParams();
        vp.height = getStateBarHight();
        topView.setLayoutParams(vp);

        // The header image spans the screen width with height at 0.727 of it, truncated by the int
        // cast: a 1080 px wide screen gives 1080 × 0.727 = 785.16, so 785 px.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) img_topbg.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        layoutParams.height = (int) (getResources().getDisplayMetrics().widthPixels * 0.727);
        img_topbg.setLayoutParams(layoutParams);

        // Each badge is built with the fragment context and bound to its text view, so it draws
        // over that entry; exact mode is turned off on all eight.
        qBadgeView_fukuan = new QBadgeView(getContext());  //待付款
        qBadgeView_fukuan.setExactMode(false);
        qBadgeView_fukuan.bindTarget(tv_fukuan);
        qBadgeView_fahuo = new QBadgeView(getContext());   //待发货
        qBadgeView_fahuo.setExactMode(false);
        qBadgeView_fahuo.bindTarget(tv_fahuo);
        qBadgeView_shouhuo = new QBadgeView(getContext()); //待收货
        qBadgeView_shouhuo.setExactMode(false);
        qBadgeView_shouhuo.bindTarget(tv_shouhuo);
        qBadgeView_shouhou = new QBadgeView(getContext());  //售后
        qBadgeView_shouhou.setExactMode(false);
        qBadgeView_shouhou.bindTarget(tv_shouhou);
        qBadgeView_jianding = new QBadgeView(getContext());  //鉴定
        qBadgeView_jianding.setExactMode(false);
        qBadgeView_jianding.bindTarget(tv_jianding);
        qBadgeView_jimai = new QBadgeView(getContext());  //寄卖
        qBadgeView_jimai.setExactMode(false);
        qBadgeView_jimai.bindTarget(tv_jimai);
        qBadgeView_yanghu = new QBadgeView(getContext());  //养护
        qBadgeView_yanghu.setExactMode(false);
        qBadgeView_yanghu.bindTarget(tv_yanghu);
        qBadgeView_qiugou = new QBadgeView(getContext());  //求购
        qBadgeView_qiugou.setExactMode(false);
        qBadgeView_qiugou.bindTarget(tv_qiugou);
    }

    /**
     * 初始化用户信息
     */
    private void initUserInfo() {
        // Any unread count above zero picks the icon_msg_y variant of the message icon; zero or
        // less picks icon_msg_n.
        if (AppConfig.UnReadMsgNum > 0) {
            img_msg.setBackgroundResource(R.mipmap.icon_msg_y);
        } else {
            img_msg.setBackgroundResource(R.mipmap.icon_msg_n);
        }
        if (AppConfig.isLogin) {
            // The stored user JSON defaults to the empty string when the preference is absent.
            String userJson = SpUtils.getSpUtils().getSPValue("USERINFO", "");
            Gson gson = new Gson();
            userBean = gson.fromJson(userJson, UserBean.class);
            // A missing user record is treated as a logout: the global flag, the stored login
            // status and the token are all cleared. Unlike the logged-out branch below, this path
            // leaves badges, amounts and the marquee as they were.
            if (userBean == null) {
                img_head.setBackgroundResource(R.mipmap.mrtx);
                tv_name.setText("未登录");
                tv_huiyuan.setVisibility(View.GONE);
                AppConfig.isLogin = false;
                SpUtils.getSpUtils().putSPValue("LOGINSTATUS", false);
                SpUtils.getSpUtils().putSPValue("TOKENSTRING", "");
                return;
            }
            // Avatar paths without "http" are taken as relative and get the image base URL
            // prefixed, e.g. "/a.png" becomes BASE_URL_IMG + "/a.png".
            String imgUrl = userBean.getAvatar();
            if (!imgUrl.contains("http")) {
                imgUrl = ApiConfig.BASE_URL_IMG+userBean.getAvatar();
            }
            Glide.with(this)
                    .load(imgUrl)
                    .into(img_head);

            // The mobile number is shown only when the username is exactly the empty string.
            if (!"".equals(userBean.getUsername())){
                tv_name.setText(userBean.getUsername());
            }else {
                tv_name.setText(userBean.getMobile());
            }
            // The three requests run independently and their callbacks may arrive in any order;
            // each writes a separate set of views, so the order does not matter.
            getUserFirstPage();
            getUserRecycleOrderNum();
            getUserOrder();
        } else {
            // Logged-out reset: default avatar, placeholder name, member level and marquee hidden,
            // and the three amounts set to zero.
            Glide.with(this)
                    .load(R.mipmap.mrtx)
                    .into(img_head);
            tv_name.setText("未登录");
            tv_huiyuan.setVisibility(View.GONE);
            up_view.setVisibility(View.GONE);
            // Zero clears the four order badges and the four recycle badges.
            qBadgeView_fukuan.setBadgeNumber(0);
            qBadgeView_fahuo.setBadgeNumber(0);
            qBadgeView_shouhuo.setBadgeNumber(0);
            qBadgeView_shouhou.setBadgeNumber(0);
            qBadgeView_jianding.setBadgeNumber(0);
            qBadgeView_jimai.setBadgeNumber(0);
            qBadgeView_yanghu.setBadgeNumber(0);
            qBadgeView_qiugou.setBadgeNumber(0);

            tv_money.setText("0.00");
            tv_jifen.setText("0");
            tv_youhui.setText("0");
        }
    }

    /**
     * 初始化 首页信息
     */
    private void initFirstPageInfo() {

        // Only the four order badges come from this bean; the four recycle badges are set by
        // getUserRecycleOrderNum.
        qBadgeView_fukuan.setBadgeNumber(firstPageInfoBean.getWaitPayentsNum());//待付款
        qBadgeView_fahuo.setBadgeNumber(firstPageInfoBean.getWaitDeliverNum());//待发货
        qBadgeView_shouhuo.setBadgeNumber(firstPageInfoBean.getWaitReceivingNum());//待收货
        qBadgeView_shouhou.setBadgeNumber(firstPageInfoBean.getWaitServiceNum());//售后

        // The balance is turned into a string and formatted by DataConversionUtil.getPrice, while
        // points and coupon counts are shown as plain concatenated text.
        tv_money.setText(DataConversionUtil.getPrice(""+firstPageInfoBean.getMemberBalance()));
        tv_jifen.setText(""+firstPageInfoBean.getMemberIntegral());//会员积分
        tv_youhui.setText(""+firstPageInfoBean.getUseCoupon());//会员优惠券

        // The member level is shown only once this data arrives; both logged-out paths in
        // initUserInfo hide it again.
        tv_huiyuan.setVisibility(View.VISIBLE);
        tv_huiyuan.setText(firstPageInfoBean.getMemberLevel());
    }

    /**
     * Builds one row per entry of mineGoodsList and hands the rows to the marquee; it runs from
     * getUserOrder's try block, so any exception thrown here hides the marquee there.
     */
    private void queeView() {
        up_view.setVisibility(View.VISIBLE);
        up_view.setViews(null);
        List<View> views = new ArrayList<>();
        for (int i = 0; i < mineGoodsList.size(); i++) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_mine_list, null);
            TextView tv_status = view.findViewById(R.id.tv_mine_list_statue);
            TextView tv_date = view.findViewById(R.id.tv_mine_list_date);
            TextView tv_title = view.findViewById(R.id.tv_mine_list_title);
            ImageView img = view.findViewById(R.id.img_mine_list);
            // The status text comes from DataConversionUtil.orderStatus for the start code; code
            // "6" is overwritten with 已签收 just below.
            tv_status.setText(DataConversionUtil.orderStatus(mineGoodsList.get(i).getStart()));

            // Takes characters 5 to 10 of the time; for a "yyyy-MM-dd HH:mm:ss" string this is
            // "MM-dd " with its trailing space. A string shorter than 11 characters throws here.
            tv_date.setText(mineGoodsList.get(i).getTime().substring(5, 11));

            if ("6".equals(mineGoodsList.get(i).getStart())) {
                tv_status.setText("已签收");
            }


            // Title rules: sendWay "0" shows picked up or awaiting pickup, depending on start "6".
            // Otherwise an empty express string shows signed or awaiting shipment. Any other
            // express value is parsed as JSON and shows the last trace's station text, or awaiting
            // shipment when there are no traces.
            if ("0".equals(mineGoodsList.get(i).getSendWay())) {//门店自提
                if ("6".equals(mineGoodsList.get(i).getStart())) {
                    tv_title.setText("已门店自提");
                } else {
                    tv_title.setText("待门店自提");
                }
            } else {
                if ("".equals(mineGoodsList.get(i).getExpress())) {
                    if ("6".equals(mineGoodsList.get(i).getStart())) {
                        tv_title.setText("已签收");
                    } else {
                        tv_title.setText("待卖家发货");
                    }

                } else {
                    Gson gson = new Gson();
                    OrderExpressBean orderExpressBean = gson.fromJson(mineGoodsList.get(i).getExpress(), OrderExpressBean.class);
                    List<OrderExpressDetailBean> traces = orderExpressBean.getTraces();
                    if (traces.size() == 0) {
                        tv_title.setText("待卖家发货");
                    } else {
                        tv_title.setText(traces.get(traces.size() - 1).getAcceptStation());
                    }
                }
            }
            // Each row's image is loaded from the image base URL plus the order's picture path.
            Glide.with(getContext())
                    .load(ApiConfig.BASE_URL_IMG + mineGoodsList.get(i).getPictureurl())
                    .into(img);
            views.add(view);
        }
        up_view.setViews(views);
        // Rows were added in list order, so the clicked position matches mineGoodsList. Details
        // open with request code 1, and sendWay is sent under the "orderState" key.
        up_view.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                startActivityForResult(new Intent(getActivity(), OrderDetailsActivity.class)
                        .putExtra("orderId",mineGoodsList.get(position).getOrderId())
                        .putExtra("orderState",mineGoodsList.get(position).getSendWay()),1);
            }
        });
    }

    //回收相关 获取鉴定、寄卖、养护、求购个数
    private void getUserRecycleOrderNum() {
        // The response is a JSON object with four integer counts. If one is missing or not
        // numeric, getInt throws; the badges set before it keep their new values and the rest keep
        // their old ones.
        AccountSubscribe.getUserRecycleOrderNum(ApiConfig.getRecycleOrderNum, new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    qBadgeView_jianding.setBadgeNumber(jsonObject.getInt("appraisalCount"));
                    qBadgeView_jimai.setBadgeNumber(jsonObject.getInt("consignSaleCount"));
                    qBadgeView_yanghu.setBadgeNumber(jsonObject.getInt("maintainCount"));
                    qBadgeView_qiugou.setBadgeNumber(jsonObject.getInt("wantBuyCount"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFault(String errorMsg) {
                // On failure each request only shows the error as a toast; the views keep whatever
                // they last showed.
                UIUtils.shortToast(errorMsg);
            }
        }, getContext()));
    }

    //获取会员中心数据
    private void getUserFirstPage() {
        // The whole response replaces firstPageInfoBean before the views are refreshed from it.
        AccountSubscribe.getUserFirstPage(ApiConfig.getUserFirstPage, new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                firstPageInfoBean = gson.fromJson(result, FirstPageInfoBean.class);
                initFirstPageInfo();
            }

            @Override
            public void onFault(String errorMsg) {
                UIUtils.shortToast(errorMsg);
            }
        }, getContext()));
    }

    //获取会员进行中订单
    private void getUserOrder() {
        AccountSubscribe.getUserOrder(ApiConfig.getUserOrder, new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONArray jsonArray = new JSONArray(result);
                    // An empty array hides the marquee but leaves mineGoodsList with its previous
                    // orders.
                    if (jsonArray.length() == 0) {
                        up_view.setVisibility(View.GONE);
                        return;
                    }
                    mineGoodsList.clear();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Each array element is turned back into a JSON string and parsed into a
                        // bean; a parse failure falls to the catch, which hides the marquee.
                        Gson gson = new Gson();
                        MineGoodsBean mineGoodsBean = gson.fromJson(jsonArray.get(i).toString(), MineGoodsBean.class);
                        mineGoodsList.add(mineGoodsBean);
                    }
                    queeView();
                } catch (Exception e) {
                    e.printStackTrace();
                    up_view.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFault(String errorMsg) {
                UIUtils.shortToast(errorMsg);
            }
        }, getContext()));
    }

    @Override
    public void onClick(View view) {
        // Request codes passed to checkLogin are 1 for set, avatar and name, 2 for points, 3 for
        // coupons, 4 for member rights and 0 elsewhere. Order tabs pass "position" 0 for all, 1 to
        // 3 for the three pending states, and 4 for tv_finish.
        switch (view.getId()) {
            case R.id.img_set: //设置
            case R.id.img_head: //头像
            case R.id.tv_name: //用户名
                checkLogin(new Intent(getContext(), SetActivity.class), 1);
                break;
            case R.id.img_msg: //消息
                checkLogin(new Intent(getContext(), MessageListActivity.class), 0);
                break;
            case R.id.tv_erweima: //二维码
                checkLogin(new Intent(getContext(), UserQrCodeActivity.class), 0);
                break;
            case R.id.layout_jifen: //积分
                checkLogin(new Intent(getContext(), JifenActivity.class), 2);
                break;
            case R.id.layout_youhui: //优惠券
                checkLogin(new Intent(getContext(), MyCouponActivity.class), 3);
                break;
            case R.id.tv_fukuan: //待付款
                checkLogin(new Intent(getContext(), OrderInquiryActivity.class).putExtra("position", 1), 0);
                break;
            case R.id.tv_fahuo: //待发货
                checkLogin(new Intent(getContext(), OrderInquiryActivity.class).putExtra("position", 2), 0);
                break;
            case R.id.tv_shouhuo: //待收货
                checkLogin(new Intent(getContext(), OrderInquiryActivity.class).putExtra("position", 3), 0);
                break;
            case R.id.tv_finish:
                checkLogin(new Intent(getContext(), OrderInquiryActivity.class).putExtra("position", 4), 0);
                break;
            case R.id.tv_shouhou: //售后
                checkLogin(new Intent(getContext(), RefundOrderListActivity.class), 0);
                break;
            case R.id.tv_all_order: //全部订单
                checkLogin(new Intent(getContext(), OrderInquiryActivity.class).putExtra("position", 0), 0);
                break;
            case R.id.tv_jimai: //寄卖
                checkLogin(new Intent(getContext(), SellOrderListActivity.class), 0);
                break;
            case R.id.tv_qigou: //求购
                checkLogin(new Intent(getContext(), WantBuyListActivity.class), 0);
                break;
            case R.id.tv_jianding: //鉴定
                checkLogin(new Intent(getContext(), AppraisalListActivity.class), 0);
                break;
            case R.id.tv_yanghu: //养护
                checkLogin(new Intent(getContext(), ConserveRepairListActivity.class), 0);
                break;
            case R.id.tv_liulan: //浏览
                checkLogin(new Intent(getContext(), BrowseRecordActivity.class), 0);
                break;
            case R.id.tv_shoucang: //收藏
                checkLogin(new Intent(getContext(), CollectionActivity.class), 0);
                break;
            case R.id.tv_guanzhu: //关注
                checkLogin(new Intent(getContext(), MyGuanZhuActivity.class), 0);
                break;
            case R.id.tv_haoyou: //好友
                // The invite page is a web view whose URL is the image base URL plus a fixed path,
                // titled 邀请好友.
                checkLogin(new Intent(getActivity(), MyWebActivity.class).
                        putExtra("url", ApiConfig.BASE_URL_IMG + "/page/system_message?tag=yqhy")
                        .putExtra("title", "邀请好友"), 0);
                break;
            case R.id.tv_kefu: //客服
                checkLogin(new Intent(getContext(), KefuActivity.class), 0);
                break;
            case R.id.tv_qiandao: //签到
                checkLogin(new Intent(getContext(), QiandaoActivity.class), 0);
                break;
            case R.id.tv_yijian: //意见
                checkLogin(new Intent(getContext(), FeedbackActivity.class), 0);
                break;
            case R.id.tv_quanyi: //权益
                // The member level comes from the last loaded bean, or from the initial empty bean
                // if no response has arrived yet.
                checkLogin(new Intent(getContext(), HuiyuanActivity.class).putExtra("MemberLevel", firstPageInfoBean.getMemberLevel()), 4);
                break;
        }
    }

    /**
     * The second argument is used as the request code. When logged out, the passed intent is kept
     * as the pending intent (opened after login) and the login screen opens with request code 100.
     */
    private void checkLogin(Intent intent, int resultCode) {
        // The global login flag decides the route; initUserInfo clears it when the stored user
        // JSON is missing.
        if (AppConfig.isLogin) {
            startActivityForResult(intent, resultCode);
        } else {
            BaseApplication.getApplication().putIntent(intent);
            intent = new Intent(getActivity(), LoginActivity.class);
            startActivityForResult(intent, 100);
        }
    }


    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Transparent status bar and a white navigation bar with dark icons; the topView spacer
        // from init keeps content clear of the status bar.
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent) //状态栏颜色
                .navigationBarColor(R.color.white) //导航栏颜色
                .navigationBarDarkIcon(true)  //导航栏图标是深色，false为白色
                .init();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from login, settings or other opened screens re-reads
        // the login state and reloads the data.
        initUserInfo();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Also refreshes whenever the fragment becomes visible to the user, so it may reload
        // alongside onResume.
        if (isVisibleToUser) {
            initUserInfo();
        }
    }
}
