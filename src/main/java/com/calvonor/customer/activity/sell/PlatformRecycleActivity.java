/*
 * Drives one form screen that handles three kinds of submission, chosen by the sellType extra: 1
 * and 2 send a recycle order with an expected price, and 3 sends an appraisal order without one.
 * On init it starts independent loads for the account setup (which shows or hides a reminder
 * banner), the category list and the brand list, and the category load then fetches the image
 * slots for the chosen category. The fields imageList, showBrandList, classId, index and
 * lastChooseIndex are shared between these network callbacks, the adapter click handlers, onClick
 * and onActivityResult. When a RecycleOrderBean with a non-empty recycleId is passed in, each load
 * callback restores the saved category, brand, price and image URLs. Submission validates every
 * field in onClick before posting.
 */
package com.calvonor.customer.activity.sell;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.calvonor.customer.R;
import com.calvonor.customer.activity.mine.VerifiedActivity;
import com.calvonor.customer.activity.web.MyWebActivity;
import com.calvonor.customer.adapter.SellBrandAdapter;
import com.calvonor.customer.adapter.SellUploadImageAdapter;
import com.calvonor.customer.base.BaseActivity;
import com.calvonor.customer.bean.RecycleOrderBean;
import com.calvonor.customer.bean.SellBrandBean;
import com.calvonor.customer.bean.SellClassBean;
import com.calvonor.customer.bean.SellUploadImageBean;
import com.calvonor.customer.config.ApiConfig;
import com.calvonor.customer.config.AppConfig;
import com.calvonor.customer.http.OnSuccessAndFaultListener;
import com.calvonor.customer.http.OnSuccessAndFaultSub;
import com.calvonor.customer.subscribe.AccountSubscribe;
import com.calvonor.customer.subscribe.AppraisalSubscribe;
import com.calvonor.customer.subscribe.SellSubscribe;
import com.calvonor.customer.utils.AppTools;
import com.calvonor.customer.utils.InputFilterMinMax;
import com.calvonor.customer.utils.PictureUtil;
import com.calvonor.customer.utils.SpUtils;
import com.calvonor.customer.utils.UIUtils;

import java.io.File;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;

//平台回收
public class PlatformRecycleActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.et_price)
    EditText et_price;

    @BindView(R.id.ll_price)
    LinearLayout  ll_price;

    @BindView(R.id.rb_xb)
    RadioButton rb_xb;

    @BindView(R.id.rb_wb)
    RadioButton rb_wb;

    @BindView(R.id.rb_zb)
    RadioButton rb_zb;
    @BindView(R.id.rv_image)
    RecyclerView rv_image;

    @BindView(R.id.rv_brand)
    RecyclerView rv_brand;

    @BindView(R.id.tv_more)
    TextView tv_more;

    @BindView(R.id.check)
    CheckBox check;

    @BindView(R.id.btn_submit)
    Button btn_submit;

    @BindView(R.id.rl_remind)
    RelativeLayout rl_remind;
    @BindView(R.id.img_close)
    ImageView img_close;

    @BindView(R.id.tv_real_name)
    TextView tv_real_name;

    /**
     * Mode read from the intent in init, defaulting to 1. It is also sent to the server as a
     * string with recycle orders, and the value 3 routes submit to the appraisal request and drops
     * the price check.
     */
    private int sellType = 1;

    SellUploadImageAdapter uploadImageAdapter;
    /**
     * Upload slots for the selected category: the server's entries followed by beanFinal as the
     * last item. Code across the class relies on that last position being the standards tile, so
     * every other position is a real photo slot.
     */
    List<SellUploadImageBean>  imageList = new ArrayList<>();
    SellBrandAdapter recycleBrandAdapter;
    List<SellBrandBean> brandList = new ArrayList<>();

    /**
     * Part of brandList that the grid displays, either its first three entries or all of them, in
     * the same order and holding the same bean objects. Because it is always a prefix, a grid
     * position is also the matching brandList index, which submit relies on.
     */
    List<SellBrandBean> showBrandList = new ArrayList<>();

    /**
     * Categories from the server; only the first three are ever bound to the three radio buttons.
     */
    List<SellClassBean>   classList = new ArrayList<>();
    //  选中类别id
    String  classId = "";

    /**
     * Fixed trailing tile pointing at a bundled image; it is re-appended after every slot reload.
     */
    SellUploadImageBean  beanFinal;

    /**
     * Slot that the next gallery result and upload response are written into; set when a photo
     * tile is tapped.
     */
    int index = 0;

    /**
     * Index of the selected brand, -1 while none is chosen. It comes from a grid position on tap
     * or from a brandList position when restoring, so it can exceed the visible count while the
     * list is collapsed.
     */
    int  lastChooseIndex = -1;

    //  编辑的回收单实体;
    RecycleOrderBean bean = new RecycleOrderBean();

    @Override
    protected void init() {
        // getSerializableExtra yields null when no order was passed, replacing the field's initial
        // empty bean, so every restore path checks bean for null first.
        sellType = getIntent().getIntExtra("sellType",1);
        bean = (RecycleOrderBean) getIntent().getSerializableExtra("recycleOrderBean");
        if (sellType == 1){
            tv_title.setText("平台回收");
            btn_submit.setText("确定回收");
            getSetUp();
        }else if (sellType == 2){
            tv_title.setText("全网寄卖");
            btn_submit.setText("确定寄卖");
            getSetUp();
        }else if (sellType == 3){
            tv_title.setText("在线鉴定");
            btn_submit.setText("提交鉴定");
            // Appraisal mode hides the price row and does not call getSetUp, so the reminder
            // banner's visibility is never changed here in this mode.
            ll_price.setVisibility(View.GONE);
        }

        beanFinal = new SellUploadImageBean();
        beanFinal.setTagName("上传标准");
        // Builds an android.resource URI from the bundled mipmap's package, type and entry names,
        // so the adapter can load the standards image like any other local URL.
        String  path = "android.resource://"+ this.getResources().getResourcePackageName(R.mipmap.image_stanadard)+"/"
                + this.getResources().getResourceTypeName(R.mipmap.image_stanadard) + "/"
                + this.getResources().getResourceEntryName(R.mipmap.image_stanadard);
        beanFinal.setLocalUrl(path);

        // The category and brand requests are independent; each callback does its own restoring of
        // an edited order.
        getRecycleClass();

        getBrand();

        uploadImageAdapter = new SellUploadImageAdapter(this, imageList);
        rv_image.setAdapter(uploadImageAdapter);
        rv_image.setLayoutManager(new GridLayoutManager(this,3));
        uploadImageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The last position is always beanFinal, so tapping it opens the standards page
                // with the full category list instead of the gallery.
                if (position == imageList.size() - 1){
                    //  打开全部上传标准
                    startActivity(new Intent(PlatformRecycleActivity.this, ImageUploadStandardActivity.class)
                            .putExtra("class", (Serializable) classList));
                }else{
                    index = position;
                    // Remembers the tapped slot before opening the gallery, because
                    // onActivityResult and the upload callback both write to imageList at index.
                    AppTools.gallery(PlatformRecycleActivity.this);
                }
            }
        });

        recycleBrandAdapter = new SellBrandAdapter(this,showBrandList);
        rv_brand.setAdapter(recycleBrandAdapter);
        rv_brand.setLayoutManager(new GridLayoutManager(this,3));
        rv_brand.setNestedScrollingEnabled(false);
        recycleBrandAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // 取消上次选中的品牌
                if(lastChooseIndex >= 0 && lastChooseIndex < showBrandList.size()){
                    showBrandList.get(lastChooseIndex).setCheck(false);
                }else if(lastChooseIndex >= showBrandList.size()){
                    brandList.get(lastChooseIndex).setCheck(false);
                }
                // The previous selection was cleared above either in the visible list or, when a
                // restored index lies past the collapsed entries, directly in brandList; since
                // both lists share bean objects, either way unchecks the same bean. Example:
                // restored index 5 with three shown clears brandList[5], then the tapped position
                // becomes the new index.
                showBrandList.get(position).setCheck(true);
                lastChooseIndex = position;
                recycleBrandAdapter.notifyDataSetChanged();
            }
        });

        // Passes the bounds 0 and 10000000 to InputFilterMinMax to restrict what can be typed as
        // the expected price.
        et_price.setFilters(new InputFilter[]{ new InputFilterMinMax("0","10000000")});
    }

    // 初始化类别
    private void initRecycleClass(){
        // Called only when at least one category exists. One or two categories hide the unused
        // buttons with INVISIBLE, which keeps their layout space; three or more fill all buttons
        // and ignore the rest. Each button's tag holds the category id that onClick copies into
        // classId.
        if (classList.size() == 1){
            rb_xb.setText(classList.get(0).getClassName());
            rb_xb.setTag(classList.get(0).getClassId());
            rb_wb.setVisibility(View.INVISIBLE);
            rb_zb.setVisibility(View.INVISIBLE);
        }else if(classList.size() == 2){
            rb_xb.setText(classList.get(0).getClassName());
            rb_xb.setTag(classList.get(0).getClassId());
            rb_wb.setText(classList.get(1).getClassName());
            rb_wb.setTag(classList.get(1).getClassId());
            rb_zb.setVisibility(View.INVISIBLE);
        }else{
            rb_xb.setText(classList.get(0).getClassName());
            rb_xb.setTag(classList.get(0).getClassId());
            rb_wb.setText(classList.get(1).getClassName());
            rb_wb.setTag(classList.get(1).getClassId());
            rb_zb.setText(classList.get(2).getClassName());
            rb_zb.setTag(classList.get(2).getClassId());
        }
    }

    //  重新启动类别信息
    private void relaunchClassInfo(){
        // Runs only when editing an existing order, meaning bean is non-null with a non-empty
        // recycleId.
        if(bean == null || "".equals(bean.getRecycleId())){
            return;
        }
        String className = bean.getCateoryName();
        // The saved category is matched by display name against the button labels, so a name not
        // among the first three categories selects nothing and classId keeps its current value.
        if(className.equals(getTextStr(rb_xb))){
            rb_xb.setChecked(true);
            // callOnClick runs the button's registered click listener rather than only changing
            // its checked state; the matching onClick case is what sets classId and loads that
            // category's image slots.
            rb_xb.callOnClick();
        }else if(className.equals(getTextStr(rb_wb))){
            rb_wb.setChecked(true);
            rb_wb.callOnClick();
        }else if(className.equals(getTextStr(rb_zb))){
            rb_zb.setChecked(true);
            rb_zb.callOnClick();
        }
        // relaunchBrandInfo sets the same price, so the result is the same whichever callback
        // finishes last.
        et_price.setText(bean.getExpectedPrice());
    }

    //  重新启动品牌信息
    private void relaunchBrandInfo(){
        if(bean == null || "".equals(bean.getRecycleId())){
            return;
        }
        String brandId = bean.getBrandId();
        for(int i = 0;i < brandList.size();i++){
            // Marks the saved brand by id across the full brandList, not only the visible part,
            // and records its brandList index; the grid shows the check only if that index is
            // among the displayed entries.
            if(brandId.equals(brandList.get(i).getBrandId())){
                brandList.get(i).setCheck(true);
                lastChooseIndex = i;
            }else{
                brandList.get(i).setCheck(false);
            }
        }
        recycleBrandAdapter.notifyDataSetChanged();
        et_price.setText(bean.getExpectedPrice());
    }

    //   重新启动 初始化图片
    private void relaunchInitImageInfo(){
        // With nothing to restore, the freshly reloaded slots are only redrawn.
        if(bean == null || "".equals(bean.getGoodIcon())){
            uploadImageAdapter.notifyDataSetChanged();
            return;
        }
        String goodIcon = bean.getGoodIcon();
        // The saved icons are one comma-separated string, matched to slots by position.
        List<String>  list = Arrays.asList(goodIcon.split(","));
        //  为了防止出现如果数据库存出现数据异常时,出现越界错误
        if(imageList.size() >= list.size()){
            // Copies as many URLs as both lists allow: with 4 slots (3 photos plus the standards
            // tile) and 2 saved URLs, slots 0 and 1 are filled; with 5 saved URLs, all 4 slots
            // receive one.
            for(int i = 0;i < list.size();i++){
                imageList.get(i).setUrl(list.get(i));
            }
        }else{
            for(int i = 0;i < imageList.size();i++){
                imageList.get(i).setUrl(list.get(i));
            }
        }
        uploadImageAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                closeInput();
                finish();
                break;
            case R.id.img_close:
                rl_remind.setVisibility(View.GONE);
                break;
            case R.id.tv_real_name:
                startActivity(new Intent(PlatformRecycleActivity.this, VerifiedActivity.class));
                break;
            case R.id.tv_kefu:
                if (AppConfig.MeiQiaSuccess) {//判断美洽客服接口是否初始化成功
                    conversationWrapper();
                }else{
                    UIUtils.shortToast("客服初始化失败");
                }
                break;
            case R.id.rb_xb:
                // Each category button copies its tag, the id set in initRecycleClass, into
                // classId and reloads the image slots, which replaces the whole slot list.
                classId = rb_xb.getTag().toString().trim();
                getClassImageUploadTag();
                break;
            case R.id.rb_wb:
                classId = rb_wb.getTag().toString().trim();
                getClassImageUploadTag();
                break;
            case R.id.rb_zb:
                classId = rb_zb.getTag().toString().trim();
                getClassImageUploadTag();
                break;
            case R.id.tv_more:  //  展开更多
                // The toggle state is read from the label text, and the visible list is rebuilt
                // from brandList each time so it stays a prefix of brandList. Collapsing with
                // three or fewer brands still shows them all.
                showBrandList.clear();
                if ("展开更多".equals(getTextStr(tv_more))) {
                    showBrandList.addAll(brandList);
                    tv_more.setText("收起更多");
                } else {
                    if (brandList.size() > 3){
                        showBrandList.add(brandList.get(0));
                        showBrandList.add(brandList.get(1));
                        showBrandList.add(brandList.get(2));
                    }else{
                        showBrandList.addAll(brandList);
                    }
                    tv_more.setText("展开更多");
                }
                recycleBrandAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_protocol:
                startActivity(new Intent(this,MyWebActivity.class).putExtra("url",ApiConfig.BASE_URL_IMG + "/page/system_message?tag=hsxy")
                        .putExtra("title","服务协议"));
                break;
            case R.id.btn_submit:   //  确定回收
                // Checks run in a fixed order and stop at the first failure with a toast:
                // category, brand, photos, price (not in appraisal mode), then the agreement
                // checkbox.
                if("".equals(classId)){
                    UIUtils.shortToast("请选择品类");
                    return;
                }
                if(lastChooseIndex < 0){
                    UIUtils.shortToast("请选择品牌");
                    return;
                }
                String  url = "";
                // Stops one short of the end to skip the standards tile. Every photo slot must
                // hold an uploaded URL, and they are joined with a trailing comma, so slots a, b
                // and c give "a,b,c,".
                for(int i = 0;i < imageList.size() -1;i++){
                    if(imageList.get(i).getUrl() == null || "".equals(imageList.get(i).getUrl())){
                        UIUtils.shortToast("请上传商品图片");
                        return;
                    }else{
                        url = url + imageList.get(i).getUrl() + ",";
                    }
                }

                if(3 != sellType && "".equals(getTextStr(et_price))){
                    UIUtils.shortToast("请输入期望价格");
                    return;
                }
                if(!check.isChecked()){
                    UIUtils.shortToast("请确认已阅读并同意示例商城服务协议");
                    return;
                }
                if(3 != sellType){
                    // lastChooseIndex is used as a brandList index here, which matches both a grid
                    // tap (the visible list is a prefix) and a restored selection.
                    addRecycleOrder(classId,brandList.get(lastChooseIndex).getBrandId(),url,getTextStr(et_price));
                }else{
                    addAppraisalOrder(classId,brandList.get(lastChooseIndex).getBrandId(),url);
                }
                break;
        }
    }

    //获取平台信息设置
    private void getSetUp() {
        // The reminder banner is shown when isAuth is 0 or 2 and hidden for any other value; a
        // missing or non-integer isAuth is only logged.
        AccountSubscribe.getSetUp(ApiConfig.getSetUp, new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    int isAuth = object.getInt("isAuth");
                    if (2 == isAuth || isAuth == 0) {
                        rl_remind.setVisibility(View.VISIBLE);
                    } else {
                        rl_remind.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFault(String errorMsg) {
                UIUtils.shortToast(errorMsg);
            }
        }, this));
    }

    //  获取回收品类信息
    private void getRecycleClass(){
        SellSubscribe.getRecycleClass(ApiConfig.getRecycleClass, new OnSuccessAndFaultSub(false,new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    // Gson needs the generic element type from the TypeToken to build
                    // SellClassBean objects from the list array.
                    Type type = new TypeToken<Collection<SellClassBean>>(){}.getType();
                    List<SellClassBean> list = new Gson().fromJson(object.getString("list"), type);
                    classList.addAll(list);
                    if (classList.size() > 0) {
                        initRecycleClass();
                    }
                    // An edited order restores its saved category; a new one defaults classId to
                    // the first category and loads its slots, and an empty list closes the screen.
                    // Any parse failure, such as a missing list key, is only logged.
                    if ((bean != null && !"".equals(bean.getRecycleId()))){
                        relaunchClassInfo();
                    }else{
                        if(list.size() > 0){
                            classId = list.get(0).getClassId();
                            getClassImageUploadTag();
                        }else{
                            UIUtils.shortToast("品类数据为空");
                            finish();
                        }
                    }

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

    //  获取品牌信息
    private void getBrand(){
        SellSubscribe.getBrand(ApiConfig.getRecycleBrand, new OnSuccessAndFaultSub(false,new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    Type type = new TypeToken<Collection<SellBrandBean>>(){}.getType();
                    List<SellBrandBean> list = new Gson().fromJson(object.getString("list"), type);
                    brandList.addAll(list);
                    //  这时如果大于3个则只显示前三个;
                    if(brandList.size() > 3){
                        showBrandList.add(brandList.get(0));
                        showBrandList.add(brandList.get(1));
                        showBrandList.add(brandList.get(2));
                    }else{
                        showBrandList.addAll(brandList);
                    }
                    // Restoring runs after the visible list is filled, so a saved brand within the
                    // first three shows as checked straight away.
                    recycleBrandAdapter.notifyDataSetChanged();
                    //  重新启动品牌信息
                    relaunchBrandInfo();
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

    //  根据类别获取上传标准的图片类型
    private void getClassImageUploadTag(){
        SellSubscribe.getClassImageUploadTag(ApiConfig.getClassImageUploadTag, classId, new OnSuccessAndFaultSub(false,new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    imageList.clear();
                    JSONObject object = new JSONObject(result);
                    Type type = new TypeToken<Collection<SellUploadImageBean>>(){}.getType();
                    List<SellUploadImageBean> list = new Gson().fromJson(object.getString("list"), type);
                    imageList.addAll(list);
                    // Each load replaces the slots completely and re-appends beanFinal last,
                    // keeping the standards tile at the final position before saved URLs are
                    // reapplied for an edited order.
                    imageList.add(beanFinal);
                    relaunchInitImageInfo();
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

    //  添加回收订单信息
    private void addRecycleOrder(String classId,String brandId,String url,String expectedPrice){
        // Sends the stored UID (empty string when none is saved) and sellType as a string; success
        // closes the screen.
        SellSubscribe.addOrder(ApiConfig.addRecycleOrder, classId, brandId, url,expectedPrice,SpUtils.getSpUtils().getSPValue("UID",""), sellType + "", new OnSuccessAndFaultSub(true, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                UIUtils.shortToast("订单提交成功");
                finish();
            }

            @Override
            public void onFault(String errorMsg) {
                UIUtils.shortToast(errorMsg);
            }
        },this));
    }

    //  添加鉴定订单信息
    private void addAppraisalOrder(String classId,String brandId,String url){
        AppraisalSubscribe.addOrder(ApiConfig.appraisalAdd, classId, brandId,url, new OnSuccessAndFaultSub(true, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String t) {
                UIUtils.shortToast("鉴定提交成功");
                // Reports RESULT_OK so a caller that started this screen for a result can tell
                // that an appraisal was submitted.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFault(String errorMsg) {
                UIUtils.shortToast(errorMsg);
            }
        },this));
    }

    //  上传图片
    private void uploadImg(String filePath) {
        File file = new File(filePath);
        // Only a file that exists on disk is uploaded; otherwise the slot keeps its local preview
        // without a url.
        if (!file.exists()) {
            UIUtils.shortToast("图片未找到");
            return;
        }
        AccountSubscribe.uploadImg(ApiConfig.fileUpload, file, new OnSuccessAndFaultSub(true, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    String url = object.getString("filePath");
                    // The returned filePath becomes the slot's url, which submit requires; it goes
                    // to whatever slot index refers to when the response arrives.
                    imageList.get(index).setUrl(url);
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

    //  回调监听
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes are handled the same way, and only the first selected item is used.
        if (requestCode == AppTools.REQUEST_GALLERY || requestCode == 10089) {//选择图片返回
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                // The local path is shown immediately, then a compressed copy from
                // PictureUtil.getSmallBitmap (given 480 and 800) is uploaded. An empty file name
                // from that call skips the upload, leaving the slot without a url so submit still
                // rejects it.
                imageList.get(index).setLocalUrl(selectList.get(0).getPath());
                uploadImageAdapter.notifyDataSetChanged();
                String fileName = PictureUtil.getSmallBitmap(selectList.get(0).getPath(),480,800);//压缩图片
                if (!"".equals(fileName)) {
                    uploadImg(fileName);
                }
            }
        }
    }

    /**
     * 初始化沉浸式，子类可以重写该方法覆盖修改
     */
    @Override
    public void initImmersionBar(){
        super.initImmersionBar();
        // After the base setup, sets white status and navigation bars with dark navigation icons.
        ImmersionBar.with(this).statusBarColor(R.color.white)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true).init();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_platform_recycle;
    }


}
