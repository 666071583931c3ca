/*
 * Shows flash-sale time slots in a five-column strip above a goods list, with a countdown for the
 * first slot. Each resume fetches the slot list, and its response goes to initData. initData
 * selects slot 0, fills both adapters, starts the countdown and requests that slot's goods; the
 * goods response then replaces the list through setNewData. Tapping a slot repeats the selection
 * for that index and fetches goods by its miaoshaId. Goods buttons either open the detail screen
 * or add or cancel a reminder, after which the goods list is fetched again; RESULT_OK from the
 * detail screen closes this screen as well.
 */
package com.calvonor.customer.activity.home;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.calvonor.customer.R;
import com.calvonor.customer.activity.goods.SecondsKillGoodsDetailActivity;
import com.calvonor.customer.adapter.SecongdsKillGoodsListAdapter;
import com.calvonor.customer.adapter.SecongdsKillTimeTopAdapter;
import com.calvonor.customer.adapter.bg.BGAOnRVItemClickListener;
import com.calvonor.customer.base.BaseActivity;
import com.calvonor.customer.bean.SeckillTime;
import com.calvonor.customer.bean.SecondsKillGoodsDetailBean;
import com.calvonor.customer.config.ApiConfig;
import com.calvonor.customer.http.OnSuccessAndFaultListener;
import com.calvonor.customer.http.OnSuccessAndFaultSub;
import com.calvonor.customer.subscribe.HomeSubscribe;
import com.calvonor.customer.ui.CountDownTextView;
import com.calvonor.customer.utils.UIUtils;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.List;

import org.json.JSONObject;

/**
 * @description: 秒杀时间段列表
 */
public class SecondsKillTimesListActivity extends BaseActivity {

    /**
     * init turns off both refresh and load-more on this layout, so nothing here moves pageNum past
     * 1.
     */
    @BindView(R.id.srl_control)
    SmartRefreshLayout srl_control;
    @BindView(R.id.rv_time)
    RecyclerView rv_time;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.iv_top_bg)
    ImageView iv_top_bg;
    /**
     * Shown only while slot 0 is selected; tv_timeTitle takes its place for every other slot.
     */
    @BindView(R.id.ll_msroot)
    LinearLayout ll_msroot;
    @BindView(R.id.tv_timeTitle)
    TextView tv_timeTitle;
    /**
     * Counts down for the first slot only, and its ticks can trigger a reload of the slot list.
     */
    @BindView(R.id.tv_mstime)
    CountDownTextView tv_mstime;
    private Gson gson = new Gson();
    /**
     * Gap in milliseconds between the first slot's current time and end time. initData sets it,
     * and it serves both as the countdown maximum and in the tick listener's check.
     */
    private int seckillData;
    /**
     * Id of the selected slot, sent with each goods request; initData sets it to slot 0's id and a
     * slot tap sets it to the tapped slot's id.
     */
    private String miaoshaId;
    /**
     * Paging values sent with both list requests; every assignment in this class sets pageNum back
     * to 1, and pageSize stays 10.
     */
    int pageNum = 1;
    int pageSize = 10;
    List<SeckillTime> seckillTimeList;
    SecongdsKillTimeTopAdapter secongdsKillTimeTopAdapter;
    SecongdsKillGoodsListAdapter secongdsKillGoodsListAdapter;
    List<SecondsKillGoodsDetailBean> goodsDetailBeanList;
    /**
     * The name field from the last goods response, used to build the title shown for slots other
     * than the first.
     */
    private String name;

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume, including the return from the detail screen, so slots, countdown
        // and goods are all rebuilt from a fresh response.
        pageNum = 1;
        getSeckillStartTimeList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_secondskilltimeslist;
    }

    @Override
    protected void init() {
        //顶部时间
        secongdsKillTimeTopAdapter = new SecongdsKillTimeTopAdapter(rv_time);
        rv_time.setAdapter(secongdsKillTimeTopAdapter);
        // Five columns, with vertical scrolling switched off so the slot strip stays fixed in
        // place.
        rv_time.setLayoutManager(new GridLayoutManager(this, 5) {
            @Override
            public boolean canScrollVertically() {
                //禁止滚动
                return false;
            }
        });
        secongdsKillTimeTopAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Same steps initData takes for slot 0, but for the tapped index: highlight,
                // header swap, checked index on the goods adapter, then a new goods fetch. The
                // countdown is not touched and keeps running for the first slot.
                secongdsKillTimeTopAdapter.red(position);
                showTopSecongdsKillTime(position);
                secongdsKillGoodsListAdapter.setItemChecked(position);
                miaoshaId = seckillTimeList.get(position).getMiaoshaId();
                pageNum = 1;
                getSeckillListStartTime();
            }
        });
        //列表
        secongdsKillGoodsListAdapter = new SecongdsKillGoodsListAdapter(recyclerView);
        recyclerView.setAdapter(secongdsKillGoodsListAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        secongdsKillGoodsListAdapter.setOnItemBtnClickListener(new SecongdsKillGoodsListAdapter.OnItemBtnClickListener() {
            @Override
            public void onItemBtnClick(SecondsKillGoodsDetailBean item, int position) {
                // Position 0 or 2 from the adapter opens the detail screen with request code 1.
                // Any other value toggles the reminder: an isNotice of "0" adds one and anything
                // else cancels it.
                if(position == 0 || position == 2) {
                    Intent intent = new Intent(SecondsKillTimesListActivity.this, SecondsKillGoodsDetailActivity.class);
                    intent.putExtra("seckillId", item.getSeckillId());
                    startActivityForResult(intent, 1);
                } else {
                   if(item.getIsNotice().equals("0")) {
                       //添加提醒
                       getSeckillGoodNotice(item.getSeckillId());
                   } else{
                       //取消提醒
                       getSeckillGoodNoticeCancel(item.getSeckillId());
                   }
                }
            }
        });
        //禁止刷新
        srl_control.setEnableRefresh(false);
        //取消加载
        srl_control.setEnableLoadMore(false);
    }

    //显示顶部秒杀时间段视图
    private void showTopSecongdsKillTime(int index) {
        // Slot 0 gets its own background and the countdown header; every other index gets the
        // other background and the text title.
        if (index == 0) {
            iv_top_bg.setBackgroundResource(R.mipmap.icon_ms_toptext1);
            ll_msroot.setVisibility(View.VISIBLE);
            tv_timeTitle.setVisibility(View.GONE);
        } else {
            iv_top_bg.setBackgroundResource(R.mipmap.icon_ms_toptext);
            ll_msroot.setVisibility(View.GONE);
            tv_timeTitle.setVisibility(View.VISIBLE);
        }
    }

    //加载数据
    private void initData() {
        //第一个秒杀时间段
        miaoshaId = seckillTimeList.get(0).getMiaoshaId();
        // Requested before the adapters are filled. When it answers, setNewData replaces the goods
        // that are set just below from slot 0's own goodsList.
        getSeckillListStartTime();
        secongdsKillTimeTopAdapter.setData(seckillTimeList);
        secongdsKillTimeTopAdapter.red(0);
        showTopSecongdsKillTime(0);
        //第一个时间段的商品列表
        secongdsKillGoodsListAdapter.setData(seckillTimeList.get(0).getGoodsList());
        secongdsKillGoodsListAdapter.setItemChecked(0);
        //倒计时
        seckillData = getGapMillis(seckillTimeList.get(0).getCurrentTime(), seckillTimeList.get(0).getEndTime());
        float round = Float.valueOf(seckillData);
        tv_mstime.setMaxTime(Math.round(round) );
        tv_mstime.startCountDown();
        tv_mstime.setCurrentTimeListener(new CountDownTextView.CurrentTimeListener() {
            @Override
            public void currentTime(long longTime) {
                // Once the remaining time drops below 2000, the slot list is reloaded. initData
                // then runs again and restarts the countdown with fresh times. This can fire on
                // more than one tick before the reload lands. The first tick comes at once with
                // the whole gap (plus 400) and never counts, so a gap already below 2000 is not
                // reloaded over and over.
                if (longTime < 2000 && longTime < seckillData) {
                    getSeckillStartTimeList();
                }

            }
        });
    }
    //加载新数据
    private void setNewData() {
        // Called only from the goods response, and name comes from that same response, so the
        // title matches the list just shown.
        secongdsKillGoodsListAdapter.setData(goodsDetailBeanList);
        tv_timeTitle.setText("今日"+ name+"开始");

    }
    //点击
    @Override
    public void onClick(View view) {
        // Only the back view is routed here by the binding class.
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }

    //  秒杀开始时间列表
    private void getSeckillStartTimeList() {
        // Reads the response's list field as SeckillTime items and passes them to initData. A
        // missing field or parse error is caught and only printed, while a request fault shows its
        // message in a short toast.
        HomeSubscribe.getSeckillStartTimeList(ApiConfig.getSeckillStartTimeList, pageNum, pageSize, new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    Type type = new TypeToken<Collection<SeckillTime>>() {
                    }.getType();
                    seckillTimeList = gson.fromJson(jsonObject.getString("list"), type);
                    initData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFault(String errorMsg) {
                UIUtils.shortToast(errorMsg);
            }
        }, SecondsKillTimesListActivity.this));
    }
    //    秒杀开始列表
    private void getSeckillListStartTime() {
        // Fetches goods for miaoshaId and reads name and list from the response before calling
        // setNewData, with the same catch-and-print and toast handling.
        HomeSubscribe.getSeckillListStartTime(ApiConfig.getSeckillListStartTime, miaoshaId, pageNum, pageSize, new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);

                    name  = jsonObject.getString("name");
                    Type type = new TypeToken<Collection<SecondsKillGoodsDetailBean>>() {
                    }.getType();
                    goodsDetailBeanList = gson.fromJson(jsonObject.getString("list"), type);
                    setNewData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFault(String errorMsg) {
                UIUtils.shortToast(errorMsg);
            }
        }, SecondsKillTimesListActivity.this));
    }
    //    商品秒杀消息提醒
    private void getSeckillGoodNotice(String seckillId) {
        // The response body is not read. Success fetches the current slot's goods again, which
        // brings back each item's isNotice for the buttons.
        HomeSubscribe.getSeckillGoodNotice(ApiConfig.getSeckillGoodNotice, seckillId,new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    pageNum = 1;
                    getSeckillListStartTime();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFault(String errorMsg) {
                UIUtils.shortToast(errorMsg);
            }
        }, SecondsKillTimesListActivity.this));
    }
    //  取消商品秒杀消息提醒
    private void getSeckillGoodNoticeCancel(String seckillId) {
        // Mirrors the reminder request but cancels it. Success likewise fetches the current slot's
        // goods again.
        HomeSubscribe.getSeckillGoodNoticeCancel(ApiConfig.getSeckillGoodNoticeCancel, seckillId, new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    pageNum = 1;
                    getSeckillListStartTime();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFault(String errorMsg) {
                UIUtils.shortToast(errorMsg);
            }
        }, SecondsKillTimesListActivity.this));
    }
    /**
     * This returns milliseconds. Both times are parsed as time of day only, so
     * "10:00:00" to "12:00:00" gives 7,200,000. If the end is earlier than the start, the result
     * is negative. A side that fails to parse stays 0. A time-of-day difference is at most
     * 86,399,999, so it fits in an int.
     */
    private int getGapMillis(String startTime, String endTime) {
        long a = 0,b = 0;
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        try {
            a = sdf.parse(startTime).getTime();
        } catch (Exception e) {

        }
        try {
            b =  sdf.parse(endTime).getTime();
        } catch (Exception e) {

        }
        return (int) (b - a);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Red status bar with light icons, and a white navigation bar with dark icons.
        ImmersionBar.with(this)
                .statusBarColor(R.color.base_red_color)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any RESULT_OK, such as one from the detail screen,
        // closes this screen too.
        if (RESULT_OK == resultCode) {
            finish();
        }
    }

}
