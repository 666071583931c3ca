/*
 * Builds the home screen as a tab strip over a ViewPager: a fixed first tab with id "0", followed
 * by one tab per class from the server. channelNames, channelId and mNewsFragmentList stay
 * index-aligned. initView builds them from the cached "homeTab" JSON and then refreshes that cache
 * in the background, or, with no cache, fetches the classes and builds the tabs from the response.
 * Whenever the fragment resumes or becomes visible, getData posts the current tab over EventBus,
 * updates the unread-message icon and may ask for a sign-in popup. It also handles the search,
 * scan and message buttons and shows an update dialog when the server reports a newer version
 * code.
 */
package com.calvonor.customer.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.calvonor.customer.R;
import com.calvonor.customer.activity.goods.GoodsDetailActivity;
import com.calvonor.customer.activity.home.MessageListActivity;
import com.calvonor.customer.activity.home.SearchActivity;
import com.calvonor.customer.activity.login.LoginActivity;
import com.calvonor.customer.bean.SignBean;
import com.calvonor.customer.config.ApiConfig;
import com.calvonor.customer.config.AppConfig;
import com.calvonor.customer.eventbus.TabPositionEvent;
import com.calvonor.customer.fragment.home.HomeChildFragment;
import com.calvonor.customer.fragment.home.HomeChildTwoFragment;
import com.calvonor.customer.http.OnSuccessAndFaultListener;
import com.calvonor.customer.http.OnSuccessAndFaultSub;
import com.calvonor.customer.subscribe.HomeSubscribe;
import com.calvonor.customer.ui.popwindow.SignInPopWindows;
import com.calvonor.customer.ui.popwindow.VersionUpdatePopWindows;
import com.calvonor.customer.utils.AppTools;
import com.calvonor.customer.utils.SpUtils;
import com.calvonor.customer.utils.UIUtils;
import com.calvonor.customer.zbar.CaptureActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

public class HomeFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.fragment_tablayout)
    SlidingTabLayout fragment_tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.img_msg)
    ImageView img_msg;
    @BindView(R.id.topView)
    TextView topView;
    ArrayList<Fragment> mNewsFragmentList;
    List<String> channelNames;
    List<String> channelId;
    String[] titles;
    /**
     * Index of the page shown in the ViewPager, read again each time getData runs.
     */
    int postion=0;
    /**
     * Cleared at the end of initView; until then getData returns early, so lifecycle callbacks
     * arriving sooner don't touch viewPager or channelId.
     */
    boolean isFirst = true;
    @Override
    protected void init() {
        // topView is given the height from getStateBarHight(), so the content below it starts
        // under the transparent status bar that initImmersionBar sets.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) topView.getLayoutParams();
        layoutParams.height = getStateBarHight();
        topView.setLayoutParams(layoutParams);
        // Today's date as yyyy-MM-dd, fixed when init runs; getData compares it with, and
        // showSignPW stores it as, the user's last sign-in day.
        nowDate = new SimpleDateFormat("yyyy-MM-dd")
                .format(new Date(System.currentTimeMillis()));
    }
    @Override
    protected void initView() {
        super.initView();
        channelNames = new ArrayList<>();
        channelId = new ArrayList<>();
        mNewsFragmentList = new ArrayList<>();
        // The first tab is always present with id "0", so tab index i maps to channelId.get(i) and
        // server classes start at index 1.
        channelNames.add("首页");
        channelId.add("0");
        mNewsFragmentList.add(createListFragments());
        try {
            String spValue = SpUtils.getSpUtils().getSPValue("homeTab","");
            // With no cache, the fetch runs with true so its response builds the tabs; with a
            // cache, tabs are built now and the fetch with false only refreshes the cache.
            if (TextUtils.isEmpty(spValue)){
                getclasslist(true);
            }else {
                JSONArray objects = new JSONArray(spValue);
                for (int i = 0; i < objects.length(); i++) {
                    JSONObject jsonObject1 = objects.getJSONObject(i);
                    channelNames.add(jsonObject1.getString("className"));
                    channelId.add(jsonObject1.getString("classId"));
                }
                showTab();
                getclasslist(false);
            }
        } catch (Exception e) {
            // If the cached JSON fails to parse, the tabs are fetched again; the rebuild in that
            // callback clears any entries already added from the partial parse.
            e.printStackTrace();
            getclasslist(true);
        }
        isFirst = false;
    }

    /**
     * Appends one HomeChildTwoFragment per name after the fixed first, passing its classId: with 4
     * names it adds 3 fragments to the one already in the list. This expects mNewsFragmentList to
     * hold only the first fragment when called. Each call also attaches the pager and runs a
     * version check.
     */
    private void showTab() {
        int size = channelNames.size();
        titles = new String[channelNames.size()];
        channelNames.toArray(titles);
        for (int i = 0; i < size - 1; i++) {
            HomeChildTwoFragment homeChildFragment = new HomeChildTwoFragment();
            Bundle bundle = new Bundle();
            bundle.putString("classId", channelId.get(i + 1));
            homeChildFragment.setArguments(bundle);
            mNewsFragmentList.add(homeChildFragment);
        }
        fragment_tablayout.setViewPager(viewPager, titles, getActivity(), mNewsFragmentList);
        // ViewPager treats any limit below 1 as 1, so neighbouring pages are still kept alive.
        viewPager.setOffscreenPageLimit(0);
        checkVersion();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @OnClick({R.id.img_msg,R.id.tv_search,R.id.img_scan})
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_search:
                Intent intent1 = new Intent(getActivity(),SearchActivity.class);
                getActivity().startActivity(intent1);
                break;
            case R.id.img_scan:
                // Scanning starts only when the camera permission check passes; the result comes
                // back in onActivityResult under request code 120.
                if (AppTools.checkCamearPermission(getActivity())){
                    Intent intent2 = new Intent(getActivity(), CaptureActivity.class);
                    startActivityForResult(intent2,120);
                }
                break;
            case R.id.img_msg:
                // Messages need a login; checkLogin sends the user to the login screen instead
                // when logged out.
                checkLogin(new Intent(getActivity(),MessageListActivity.class));
                break;

        }
    }

    /**
     * 获取顶部tab
     */
    private void getclasslist(boolean b) {
        HomeSubscribe.getclasslist(ApiConfig.getclasslist, new OnSuccessAndFaultSub(false,new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    JSONArray objects = new JSONArray(jsonObject.getString("list"));
                    // With true, the tabs are rebuilt from the response. Either way the cache is
                    // updated.
                    if (b){
                        channelNames.clear();
                        channelId.clear();
                        // Keeps index 0, the fixed first fragment, and drops every class fragment,
                        // so showTab can append fresh ones without duplicates.
                        mNewsFragmentList.subList(1, mNewsFragmentList.size()).clear();
                        channelNames.add("首页");
                        channelId.add("0");
                        for (int i = 0; i < objects.length(); i++) {
                            JSONObject jsonObject1 = objects.getJSONObject(i);
                            channelNames.add(jsonObject1.getString("className"));
                            channelId.add(jsonObject1.getString("classId"));
                        }
                        showTab();
                    }
                    SpUtils.getSpUtils().putSPValue("homeTab",objects.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFault(String errorMsg) {
                UIUtils.shortToast(errorMsg);
            }
        }, getContext()));
    }

    private void signUser(){
        HomeSubscribe.signUser(ApiConfig.signUser, new OnSuccessAndFaultSub(false,new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                // When the flag is true, the popup shows the returned points and day values and
                // also stores today's date, which stops getData from asking again today.
                SignBean signBean = new Gson().fromJson(result, SignBean.class);
                if (signBean.isFlag()){
                    showSignPW(signBean.getIntegra(),signBean.getDay());
                }
            }

            @Override
            public void onFault(String errorMsg) {
                UIUtils.shortToast(errorMsg);
            }
        }, getContext()));
    }

    /**
     * 获取当前用户是否有未读消息
     */
    private void getUnReadNotice() {
        // Logged out, no request is made and the icon stays as getData last set it.
        if (!AppConfig.isLogin) {
            return;
        }
        HomeSubscribe.getUnReadNotice(ApiConfig.getUnReadNotice, new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // The count is kept in AppConfig, so getData skips this request while it stays
                    // positive.
                    AppConfig.UnReadMsgNum = Integer.parseInt(jsonObject.getString("unread"));
                    if (AppConfig.UnReadMsgNum > 0) {
                        img_msg.setBackgroundResource(R.mipmap.icon_msg_y);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFault(String errorMsg) {
            }
        }, getActivity()));
    }

    /**
     * 检查是否有新版本
     */
    private void checkVersion() {
        HomeSubscribe.checkVersion(ApiConfig.checkVersion, new OnSuccessAndFaultSub(false,new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Compares the server's "appversion" as an integer with the installed
                    // versionCode: 12 against 11 shows the dialog, while 11 against 11 does
                    // nothing; parse errors end in the catch.
                    if (Integer.parseInt(jsonObject.getString("appversion")) > AppTools.getPackageInfo(getActivity()).versionCode) {
                        String applink = jsonObject.getString("applink");
                        String isForce = jsonObject.getString("isForce");
                        showVersionPopwWindow(applink,isForce);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFault(String errorMsg) {
            }
        }, getContext()));
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Fragment for the fixed first tab, given an empty argument bundle.
     */
    private HomeChildFragment createListFragments() {
        HomeChildFragment homeFragment = new HomeChildFragment();
        Bundle b = new Bundle();
        homeFragment.setArguments(b);
        return homeFragment;
    }



    /**
     * When logged out, the login screen opens instead and the requested intent is dropped.
     */
    private void checkLogin(Intent intent){
        if (AppConfig.isLogin){
            mContext.startActivity(intent);
        }else {
            mContext.startActivity(new Intent(getActivity(), LoginActivity.class));
        }
    }

    String nowDate;
    private void showSignPW(String integra, String day){
        // The key is the stored UID plus "SignInDate", so each user on the device has a separate
        // last sign-in day; getData reads the same key.
        SpUtils.getSpUtils().putSPValue(SpUtils.getSpUtils().getSPValue("UID", "")+"SignInDate",nowDate);
        SignInPopWindows menuWindow = new SignInPopWindows(getActivity(),integra,day);
        menuWindow.setClippingEnabled(false);
        // The popup is centred over the host activity's R.id.body view, so that activity's layout
        // must contain this id.
        menuWindow.showAtLocation((View) getActivity().findViewById(R.id.body), Gravity.CENTER, 0, 0);
    }

    private void showVersionPopwWindow(final String url,String isForce){
        VersionUpdatePopWindows menuWindow = new VersionUpdatePopWindows(getActivity(),isForce);
        menuWindow.setCancelable(false);
        menuWindow.show();
        menuWindow.setOnItemClickListener(new VersionUpdatePopWindows.OnItemClickListener() {
            @Override
            public void update() {
                // Links without "http" are ignored; any other URL is sent as ACTION_VIEW to
                // whatever app handles it.
                if (!url.contains("http")){
                    return;
                }
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri content_url = Uri.parse(url);
                intent.setData(content_url);
                startActivity(intent);
            }
        });
    }
    @Override
    protected int getContentResourseId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        //设置共同沉浸式样式
        ImmersionBar.with(this).statusBarColor(R.color.transparent).navigationBarColor(R.color.white).
                navigationBarDarkIcon(true).init();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 120 matches the scan request in onClick; a cancelled scan does nothing.
        if (requestCode == 120 && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            String scanResult = bundle == null ? "" : bundle.getString("extra_string");
            // The detail screen opens only when checkGoodId accepts the scanned text, which is
            // then passed as "goodId".
            if (UIUtils.checkGoodId(scanResult)){
                startActivity(new Intent(getActivity(), GoodsDetailActivity.class)
                        .putExtra("goodId",scanResult));
            }else {
                UIUtils.shortToast("扫码失败，请重试");
            }
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the fragment becomes visible it refreshes; if only the fixed first tab exists
        // (for example after a failed first fetch), the classes are fetched again to build the
        // tabs.
        if (isVisibleToUser){
            getData();
            if (!isFirst&&(channelNames==null||channelNames.size()<=1)){
                getclasslist(true);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getData();
    }

    protected void getData(){
        if (isFirst){
            return;
        }
        // Sign-in is requested only when logged in and today's date is not yet stored, one
        // second later, without holding the main thread meanwhile.
        if (AppConfig.isLogin&&!SpUtils.getSpUtils().getSPValue(SpUtils.getSpUtils().getSPValue("UID", "")+"SignInDate","").equals(nowDate)){
            viewPager.postDelayed(new Runnable() {
                @Override
                public void run() {
                    signUser();
                }
            }, 1000);
        }
        postion = viewPager.getCurrentItem();
        // Posts the current index with its class id (index 2 sends channelId.get(2)), so listeners
        // learn which tab is showing.
        EventBus.getDefault().post(new TabPositionEvent(postion,channelId.get(postion)));

        // While the stored count is positive, the flagged icon stays and no request is made;
        // otherwise the plain icon is set and the server is asked, and a positive reply switches
        // back to the flagged icon.
        if (AppConfig.UnReadMsgNum > 0) {
            img_msg.setBackgroundResource(R.mipmap.icon_msg_y);
        }else {
            getUnReadNotice();
            img_msg.setBackgroundResource(R.mipmap.icon_msg_n);
        }
    }
}
