/*
 * Shows one of two kinds of text standard, chosen by the int extra "type". For 1 it takes a list
 * of classes from the intent and requests a class's standard from the server at start and on each
 * tab tap. For other values it downloads a list whose entries already carry their text. Up to
 * three tabs show the first three entries. initRL highlights a tab and then requests or renders
 * its text, and RichText draws the result into the content TextView chosen by index. index is
 * shared by onClick, initRL and the request callback, so it must be set before initRL runs.
 */
package com.calvonor.customer.activity.sell;

import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.calvonor.customer.R;
import com.calvonor.customer.base.BaseActivity;
import com.calvonor.customer.bean.SellClassBean;
import com.calvonor.customer.config.ApiConfig;
import com.calvonor.customer.http.OnSuccessAndFaultListener;
import com.calvonor.customer.http.OnSuccessAndFaultSub;
import com.calvonor.customer.subscribe.SellSubscribe;
import com.calvonor.customer.utils.UIUtils;
import com.zzhoujay.richtext.RichText;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONObject;

/**
 * 拍照上传标准
 */

public class ImageUploadStandardActivity extends BaseActivity {

    /**
     * initRL relies on each tab layout holding its label TextView as child 0 and a second view as
     * child 1, which it shows only on the selected tab.
     */
    RelativeLayout rl_xb,rl_wb,rl_zb;
    ViewPager pager;
    /**
     * tv1 to tv3 are the tab labels and carry each class id as their tag; tv_xb, tv_wb and tv_zb
     * are the per-tab content views, and onClick leaves only the selected one visible.
     */
    TextView tv_xb,tv_wb,tv_zb,tv1,tv2,tv3;

    /**
     * Starts empty. With type 1, init replaces it with the list from the "class" extra; otherwise
     * getMaintainiStandard appends the downloaded entries.
     */
    List<SellClassBean> classList=new ArrayList<>();

    int index=0;//当前选中标签的索引

    int type =1;//1,拍照上传标准 2,保养维修标准
    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_upload_standard;
    }

    @Override
    protected void init() {
        // A missing extra defaults to 1.
        type = this.getIntent().getIntExtra("type",1);
        if(1 == type) {
            classList = (List<SellClassBean>) this.getIntent().getSerializableExtra("class");
            // With an empty list no tab is filled and nothing is requested.
            if (classList.size()>0){
                initRecycleClass();
                // The first class is requested here while index is still 0, so its text lands in
                // tv_xb. initRL is not called on this path, so no label turns red until a tab is
                // tapped.
                getClassImageUploadStandard(classList.get(0).getClassId());
            }
        }else{
            getMaintainiStandard();
        }
        // Sets RichText's cache directory from this context.
        RichText.initCacheDir(this);
    }

    //初始化二级目录
    private void initRecycleClass(){
        //按机型数量显示:一个机型,两个机型,三个机型
        if(classList.size() == 1){
            // Example: a list of two classes fills tv1 and tv2 with names and ids and hides only
            // rl_zb. INVISIBLE rather than GONE keeps the hidden tabs' space, so the visible tabs
            // do not shift.
            tv1.setText(classList.get(0).getClassName());
            tv1.setTag(classList.get(0).getClassId());
            rl_wb.setVisibility(View.INVISIBLE);
            rl_zb.setVisibility(View.INVISIBLE);
        }else if(classList.size() == 2){
            tv1.setText(classList.get(0).getClassName());
            tv1.setTag(classList.get(0).getClassId());
            tv2.setText(classList.get(1).getClassName());
            tv2.setTag(classList.get(1).getClassId());
            rl_zb.setVisibility(View.INVISIBLE);
        }else{
            //三个机型
            tv1.setText(classList.get(0).getClassName());
            // Every size other than 1 or 2 reads entries 0 to 2, so on this branch the list must
            // hold at least three; entries past the third are never shown.
            tv1.setTag(classList.get(0).getClassId());
            tv2.setText(classList.get(1).getClassName());
            tv2.setTag(classList.get(1).getClassId());
            tv3.setText(classList.get(2).getClassName());
            tv3.setTag(classList.get(2).getClassId());
        }

        // For other types the entries already hold their text, so highlighting the first tab
        // through initRL with index 0 renders entry 0 into tv_xb.
        if(1 != type) {
            //初始化默认显示红色，
            initRL(rl_xb);
        }
    }


    /**
     * Renders content from the server into the given TextView through RichText; bind(this) tags
     * the render with this activity.
     */
    private void initData(String content,TextView name){
        RichText.from(content)
                .bind(this)
                .showBorder(false)
                .size(Integer.MAX_VALUE, Integer.MIN_VALUE)
                .into(name);

    }

    @Override
    public void onClick(View v) {
        // Each tab case sets index before initRL, because initRL renders or requests by index. For
        // example, tapping rl_wb sets index 1 and turns tv2 red, and the resulting text goes to
        // tv_wb, the only content view left visible.
        switch (v.getId()){
            case R.id.tv_back:
                this.finish();
                break;
            case R.id.rl_xb:
                index = 0;
                initRL(rl_xb);
                tv_xb.setVisibility(View.VISIBLE);
                tv_wb.setVisibility(View.GONE);
                tv_zb.setVisibility(View.GONE);
                break;
            case R.id.rl_wb:
                index = 1;
                initRL(rl_wb);
                tv_xb.setVisibility(View.GONE);
                tv_wb.setVisibility(View.VISIBLE);
                tv_zb.setVisibility(View.GONE);
                break;
            case R.id.rl_zb:
                index = 2;
                initRL(rl_zb);
                tv_xb.setVisibility(View.GONE);
                tv_wb.setVisibility(View.GONE);
                tv_zb.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Greys all three labels and hides the second child of every tab, then turns only rl's label
     * red and shows its second child, so exactly one tab looks selected.
     */
    private void initRL(RelativeLayout rl) {
        tv1.setTextColor(Color.parseColor("#5A5A5A"));
        rl_xb.getChildAt(1).setVisibility(View.INVISIBLE);
        tv2.setTextColor(Color.parseColor("#5A5A5A"));
        rl_wb.getChildAt(1).setVisibility(View.INVISIBLE);
        tv3.setTextColor(Color.parseColor("#5A5A5A"));
        rl_zb.getChildAt(1).setVisibility(View.INVISIBLE);
        ((TextView)rl.getChildAt(0)).setTextColor(Color.parseColor("#DD1012"));
        rl.getChildAt(1).setVisibility(View.VISIBLE);

        if(1 == type) {
            // With type 1, the class id that initRecycleClass stored as the label's tag picks the
            // standard to request.
            getClassImageUploadStandard(((TextView) rl.getChildAt(0)).getTag().toString().trim());
        }else{
            // Other types already have the text in classList, so it is rendered at once; index
            // must be within 0..2 and below the list size.
            if(index ==0){
                initData(classList.get(index).getStandard(),tv_xb);
            }else if(index ==1){
                initData(classList.get(index).getStandard(),tv_wb);
            }else if(index ==2){
                initData(classList.get(index).getStandard(),tv_zb);
            }
        }
    }

    /**
     * 根据机型id获取拍照上传的标准的
     */
    private void getClassImageUploadStandard(String id){
        final int requestIndex = index;
        SellSubscribe.getClassImageUploadStandard(ApiConfig.getClassImageUploadStandard, id, new OnSuccessAndFaultSub(
                false,new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject=new JSONObject(result);
                    // getString throws JSONException when the key is missing; the catch only
                    // prints it, and the tab's text stays as it was.
                    String standard=jsonObject.getString("standard");
                    // index is captured when the request is sent, so the text goes to the tab
                    // whose class was requested. An index outside 0..2 shows nothing.
                    if(requestIndex ==0){
                        initData(standard,tv_xb);
                    }else if(requestIndex ==1){
                        initData(standard,tv_wb);
                    }else if(requestIndex ==2){
                        initData(standard,tv_zb);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFault(String errorMsg) {
                // On failure only the error message is toasted; the content view keeps what it
                // showed before.
                UIUtils.shortToast(errorMsg);
            }
        },ImageUploadStandardActivity.this));
    }
    /**
     * 获取保养维修标准
     */
    private void getMaintainiStandard(){
        SellSubscribe.getMaintainiStandard(ApiConfig.getMaintainiStandard, new OnSuccessAndFaultSub(false,
                new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject=new JSONObject(result);
                    // This local Type named type hides the int field only inside onSuccess;
                    // initRecycleClass still reads the field.
                    Type type = new TypeToken<Collection<SellClassBean>>(){}.getType();
                    // Gson parses the "list" string into SellClassBean entries, which are appended
                    // to classList in order, so their order sets the tab order.
                    List<SellClassBean>  list=new Gson().fromJson(jsonObject.getString("list"),type);
                    classList.addAll(list);
                    initRecycleClass();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFault(String errorMsg) {
                UIUtils.shortToast(errorMsg);
            }
        },this));
    }

    @Override
    public void initImmersionBar() {
        // After the base setup, sets white status and navigation bars with dark navigation icons.
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }
}
