/*
 * Runs a two-step maintenance and repair order form. In the first step the user picks a brand, a
 * class and services and attaches one photo per required tag; in the second step they review the
 * chosen services' rich-text descriptions and submit. init builds four grid adapters and loads
 * brands and classes. Loading classes selects the first class, which in turn loads its services
 * and image tags, and switching the type tab reloads the classes. The selection lives in
 * lastBrandIndex, lastCalssIndex, the beans' check flags and the imageList URLs, which onClick
 * validates and addOrder reads.
 */
package com.calvonor.customer.activity.sell;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.calvonor.customer.R;
import com.calvonor.customer.adapter.SellBrandAdapter;
import com.calvonor.customer.adapter.SellClassAdapter;
import com.calvonor.customer.adapter.SellServiceAdapter;
import com.calvonor.customer.adapter.SellUploadImageAdapter;
import com.calvonor.customer.base.BaseActivity;
import com.calvonor.customer.bean.SellBrandBean;
import com.calvonor.customer.bean.SellClassBean;
import com.calvonor.customer.bean.SellServiceBean;
import com.calvonor.customer.bean.SellUploadImageBean;
import com.calvonor.customer.config.ApiConfig;
import com.calvonor.customer.config.AppConfig;
import com.calvonor.customer.http.OnSuccessAndFaultListener;
import com.calvonor.customer.http.OnSuccessAndFaultSub;
import com.calvonor.customer.subscribe.AccountSubscribe;
import com.calvonor.customer.subscribe.RepairOrderSubscribe;
import com.calvonor.customer.subscribe.SellSubscribe;
import com.calvonor.customer.utils.AppTools;
import com.calvonor.customer.utils.PictureUtil;
import com.calvonor.customer.utils.UIUtils;
import com.zzhoujay.richtext.RichText;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONObject;

/**
 * @des 保养 维修
 */
public class ConserveRepairActivity extends BaseActivity {

    RecyclerView rv_brand, rv_class, rv_servive, rv_image;
    TextView tv_rich, tv_title, tv_more;
    LinearLayout ll_rich;
    Button btn_next, btn_submit;
    RelativeLayout rl_zyyh, rl_zywx;

    /**
     * Full brand list from the server. showBrandList always holds a prefix of it: the first three
     * brands, or all of them when expanded or when there are three or fewer. An index into
     * showBrandList therefore names the same brand in brandList.
     */
    List<SellBrandBean> brandList = new ArrayList<>();
    List<SellBrandBean> showBrandList = new ArrayList<>();
    List<SellClassBean> classList = new ArrayList<>();
    /**
     * Image slots: the server's upload tags followed by beanFinal as the last entry. Loops that
     * check uploads stop at size() - 1 so they skip it.
     */
    List<SellUploadImageBean> imageList = new ArrayList<>();
    List<SellServiceBean> serviceList = new ArrayList<>();
    SellBrandAdapter brandAdapter;
    SellClassAdapter classAdapter;
    SellServiceAdapter serviceAdapter;
    SellUploadImageAdapter imageAdapter;

    /**
     * Index of the checked brand, which is -1 until one is picked, and of the checked class, which
     * is -1 when the class list came back empty.
     */
    int lastBrandIndex = -1, lastCalssIndex = 0;
    /**
     * Slot that a gallery pick and its later upload result are written to.
     */
    int imageClickIndex = 0;
    /**
     * Trailing image entry that shows the upload standard; it is built once in init and appended
     * again on every tag reload.
     */
    SellUploadImageBean beanFinal;
    /**
     * Besides choosing the tab, it is sent with the class request and with the order, and it
     * switches service selection between single ("1") and multiple.
     */
    String type = "1";  // 1：专业养护  2：专业维修

    @Override
    protected int getLayoutId() {
        return R.layout.activity_conserve_repair;
    }

    @Override
    protected void init() {
        // Adapters must exist before the requests start, because every success callback notifies
        // one of them.
        initAdapter();
        getBrandList();
        getClassList();

        beanFinal = new SellUploadImageBean();
        beanFinal.setTagName("上传标准");
        String urlStr = "android.resource://" + getResources().getResourcePackageName(R.mipmap.image_stanadard)
                + "/" + getResources().getResourceTypeName(R.mipmap.image_stanadard)
                + "/" + getResources().getResourceEntryName(R.mipmap.image_stanadard);
        beanFinal.setLocalUrl(urlStr);
    }

    private void initAdapter() {
        brandAdapter = new SellBrandAdapter(this, showBrandList);
        rv_brand.setAdapter(brandAdapter);
        rv_brand.setLayoutManager(new GridLayoutManager(this, 3));
        rv_brand.setNestedScrollingEnabled(false);
        //品牌点击
        brandAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Unchecks the previous brand, which is normally found in showBrandList. If the
                // list was collapsed after a brand past the first three was picked (e.g. index 4
                // of 5, collapsed to 3), it is unchecked in brandList instead, which holds the
                // same object.
                if (lastBrandIndex >= 0 && lastBrandIndex < showBrandList.size()) {
                    showBrandList.get(lastBrandIndex).setCheck(false);
                } else {
                    if (lastBrandIndex >= showBrandList.size()) {
                        brandList.get(lastBrandIndex).setCheck(false);
                    }
                }
                showBrandList.get(position).setCheck(true);
                lastBrandIndex = position;
                brandAdapter.notifyDataSetChanged();
            }
        });

        classAdapter = new SellClassAdapter(classList);
        rv_class.setAdapter(classAdapter);
        rv_class.setLayoutManager(new GridLayoutManager(this, 3));
        rv_class.setNestedScrollingEnabled(false);
        //类型点击
        classAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // Tapping the class that is already selected does nothing, so services and
                        // image tags are not reloaded for no reason.
                        if (classList.get(position).isCheck()) return;
                        if (lastCalssIndex >= 0 && lastCalssIndex < classList.size()) {
                            classList.get(lastCalssIndex).setCheck(false);
                        }
                        classList.get(position).setCheck(true);
                        lastCalssIndex = position;
                        classAdapter.notifyDataSetChanged();
                        // A new class replaces the service choices and the required image tags,
                        // which drops earlier service picks and uploads.
                        getServiceList(classList.get(position).getClassId());
                        getClassImageUploadTag(classList.get(position).getClassId());
                    }
                }
        );

        serviceAdapter = new SellServiceAdapter(serviceList);
        rv_servive.setAdapter(serviceAdapter);
        rv_servive.setLayoutManager(new GridLayoutManager(this, 3));
        //type 为 1 时单选，否则多选
        serviceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Type "1" is single choice: all services are cleared and then the tapped one is
                // checked. For other types a tap toggles the service, so several can be chosen.
                if ("1".equals(type)) {
                    for (SellServiceBean bean : serviceList) {
                        bean.setCheck(false);
                    }
                    serviceList.get(position).setCheck(true);
                } else {
                    if (serviceList.get(position).isCheck()) {
                        serviceList.get(position).setCheck(false);
                    } else {
                        serviceList.get(position).setCheck(true);
                    }
                }
                serviceAdapter.notifyDataSetChanged();
            }
        });

        imageAdapter = new SellUploadImageAdapter(this, imageList);
        rv_image.setAdapter(imageAdapter);
        rv_image.setLayoutManager(new GridLayoutManager(this, 3));
        imageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // After tags load, the last slot is beanFinal, so tapping it opens the upload
                // standard page instead of the gallery.
                if (position == (imageList.size() - 1)) {
                    startActivity(new Intent(ConserveRepairActivity.this, ImageUploadStandardActivity.class)
                            .putExtra("type", 2));
                } else {
                    // onActivityResult and uploadImg both write to this remembered slot.
                    imageClickIndex = position;
                    AppTools.gallery(ConserveRepairActivity.this);
                }
            }
        });
    }

    /**
     * Switches to the review step: the rich-text panel and submit button replace the next button,
     * and the checked services' descriptions are rendered one per line. The title becomes the name
     * of the last checked service in list order; e.g. with A and C checked it shows C.
     */
    private void next() {
        RichText.initCacheDir(this);
        ll_rich.setVisibility(View.VISIBLE);
        btn_next.setVisibility(View.GONE);
        btn_submit.setVisibility(View.VISIBLE);
        String str = "";
        String title = "";
        for (SellServiceBean bean : serviceList) {
            if (bean.isCheck()) {
                title = bean.getServiceName();
                str += bean.getServiceInfo() + "\n";
            }
        }
        RichText.from(str)
                .bind(this)
                .showBorder(false)
                .size(Integer.MAX_VALUE, Integer.MIN_VALUE)
                .into(tv_rich);
        tv_title.setText(title);
    }

    /**
     * Appends the server's brands to brandList and shows at most the first three; e.g. with 5
     * brands, showBrandList holds indices 0–2 until tv_more expands it. Parse errors are only
     * logged.
     */
    private void getBrandList() {
        SellSubscribe.getBrand(ApiConfig.getMaintainBrand, new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    Type type = new TypeToken<Collection<SellBrandBean>>() {
                    }.getType();
                    List<SellBrandBean> list = new Gson().fromJson(object.getString("list"), type);
                    brandList.addAll(list);
                    if (brandList.size() > 3) {
                        showBrandList.add(brandList.get(0));
                        showBrandList.add(brandList.get(1));
                        showBrandList.add(brandList.get(2));
                    } else {
                        showBrandList.addAll(brandList);
                    }
                    brandAdapter.notifyDataSetChanged();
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

    /**
     * Reloads the classes for the current type and clears the old ones first. An empty result sets
     * lastCalssIndex to -1, so next and submit refuse to go on. Otherwise the first class is
     * checked and its services and image tags are requested, just as a tap on it would do.
     */
    private void getClassList() {
        RepairOrderSubscribe.getClassList(ApiConfig.getMaintainClass, type, new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    classList.clear();
                    JSONObject object = new JSONObject(result);
                    Type type = new TypeToken<Collection<SellClassBean>>() {
                    }.getType();
                    List<SellClassBean> list = new Gson().fromJson(object.getString("list"), type);
                    classList.addAll(list);
                    if (classList.size() == 0) {
                        lastCalssIndex = -1;
                        classAdapter.notifyDataSetChanged();
                        return;
                    }
                    classList.get(0).setCheck(true);
                    lastCalssIndex = 0;
                    classAdapter.notifyDataSetChanged();
                    getServiceList(classList.get(0).getClassId());
                    getClassImageUploadTag(classList.get(0).getClassId());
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

    /**
     * Replaces serviceList with the given class's services, so any earlier service choices are
     * lost.
     */
    private void getServiceList(String classId) {
        RepairOrderSubscribe.getServiceList(ApiConfig.getMaintainService, classId, new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    serviceList.clear();
                    JSONObject object = new JSONObject(result);
                    Type type = new TypeToken<Collection<SellServiceBean>>() {
                    }.getType();
                    List<SellServiceBean> list = new Gson().fromJson(object.getString("list"), type);
                    serviceList.addAll(list);
                    serviceAdapter.notifyDataSetChanged();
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

    /**
     * Rebuilds the image slots from the class's tags and appends beanFinal last, giving one slot
     * per tag plus the standard entry. URLs uploaded for the previous class are dropped.
     */
    private void getClassImageUploadTag(String classId) { // 图片上传 标签
        RepairOrderSubscribe.getClassImageUploadTag(ApiConfig.getMaintainImageTag, classId, new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    imageList.clear();
                    JSONObject object = new JSONObject(result);
                    Type type = new TypeToken<Collection<SellUploadImageBean>>() {
                    }.getType();
                    List<SellUploadImageBean> list = new Gson().fromJson(object.getString("list"), type);
                    imageList.addAll(list);
                    imageList.add(beanFinal);
                    imageAdapter.notifyDataSetChanged();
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

    /**
     * Places the order with the checked class and brand. Because showBrandList is a prefix of
     * brandList, lastBrandIndex gives the same brand from brandList even while the list is
     * collapsed. On success the screen closes.
     */
    private void addOrder(String serviceIds, String imageUrls) {
        RepairOrderSubscribe.addOrder(ApiConfig.addMaintainOrder, classList.get(lastCalssIndex).getClassId(), brandList.get(lastBrandIndex).getBrandId(), serviceIds, imageUrls, type, new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                UIUtils.shortToast("下单成功");
                finish();
            }

            @Override
            public void onFault(String errorMsg) {
                UIUtils.shortToast(errorMsg);
            }
        }, this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                // From the review step, back returns to the selection step instead of leaving;
                // onKeyDown handles the hardware back key the same way.
                if (ll_rich.getVisibility() == View.VISIBLE) {
                    ll_rich.setVisibility(View.GONE);
                    tv_title.setText("专业养护");
                    btn_submit.setVisibility(View.GONE);
                    btn_next.setVisibility(View.VISIBLE);
                } else {
                    finish();
                }
                break;
            case R.id.btn_next:
                // Checks run in the order brand, class, service, images, and the first failure
                // shows its toast and stops.
                if (lastBrandIndex < 0) {
                    UIUtils.shortToast("请选择品牌");
                    return;
                }
                if (lastCalssIndex < 0) {
                    UIUtils.shortToast("请选择类型");
                    return;
                }
                boolean isChecked = false;
                for (SellServiceBean bean : serviceList) {
                    if (bean.isCheck()) {
                        isChecked = true;
                    }
                }
                if (!isChecked) {
                    UIUtils.shortToast("请选择服务");
                    return;
                }

                // Stops before the last slot so that beanFinal is not required to have an upload;
                // with no slots loaded the loop does not run.
                for (int i = 0; i < imageList.size() - 1; i++) {
                    if (imageList.get(i).getUrl() == null || "".equals(imageList.get(i).getUrl())) {
                        UIUtils.shortToast("请上传商品图片");
                        return;
                    }
                }
                next();
                break;
            case R.id.btn_submit:
                if (lastCalssIndex < 0) {
                    UIUtils.shortToast("请选择类型");
                    return;
                }
                // Service ids and image URLs are each joined with a trailing comma, e.g. services
                // 3 and 7 give "3,7,". An empty id string means no service is checked.
                String serviceIds = "";
                for (SellServiceBean bean : serviceList) {
                    if (bean.isCheck()) {
                        serviceIds += bean.getServiceId() + ",";
                    }
                }
                if ("".equals(serviceIds)) {
                    UIUtils.shortToast("请选择服务");
                    return;
                }
                String imageUrls = "";
                for (int i = 0; i < imageList.size() - 1; i++) {
                    if (imageList.get(i).getUrl() == null || "".equals(imageList.get(i).getUrl())) {
                        UIUtils.shortToast("请上传商品图片");
                        return;
                    }
                    imageUrls += imageList.get(i).getUrl() + ",";
                }
                addOrder(serviceIds, imageUrls);
                break;
            case R.id.tv_more:
                showBrandList.clear();
                // The label text itself holds the expanded state: while it reads "展开更多" a tap
                // shows all brands; otherwise the list shrinks back to the first three.
                if ("展开更多".equals(getTextStr(tv_more))) {
                    showBrandList.addAll(brandList);
                    tv_more.setText("收起更多");
                } else {
                    if (brandList.size() > 3) {
                        showBrandList.add(brandList.get(0));
                        showBrandList.add(brandList.get(1));
                        showBrandList.add(brandList.get(2));
                    } else {
                        showBrandList.addAll(brandList);
                    }
                    tv_more.setText("展开更多");
                }
                brandAdapter.notifyDataSetChanged();
                break;
            case R.id.rl_zyyh:
                // type is set before initRL because initRL reloads the classes using the current
                // type.
                type = "1";
                initRL(rl_zyyh);
                break;
            case R.id.rl_zywx:
                type = "2";
                initRL(rl_zywx);
                break;
            case R.id.tv_kefu:
                // The chat screen opens only when the AppConfig flag reports that the service
                // started; otherwise a toast says it failed.
                if (AppConfig.MeiQiaSuccess) {
                    conversationWrapper();
                } else {
                    UIUtils.shortToast("客服初始化失败");
                }
                break;
        }
    }

    /**
     * Greys out both tabs and hides their second child, then highlights the given tab in red,
     * shows its second child and reloads the classes for the new type. Each tab layout must hold a
     * TextView at child 0 and another view at child 1.
     */
    private void initRL(RelativeLayout rl) {
        TextView tvYh = (TextView) rl_zyyh.getChildAt(0);
        tvYh.setTextColor(Color.parseColor("#5A5A5A"));
        rl_zyyh.getChildAt(1).setVisibility(View.INVISIBLE);

        TextView tvWx = (TextView) rl_zywx.getChildAt(0);
        tvWx.setTextColor(Color.parseColor("#5A5A5A"));
        rl_zywx.getChildAt(1).setVisibility(View.INVISIBLE);

        TextView tv = (TextView) rl.getChildAt(0);
        tv.setTextColor(Color.parseColor("#DD1012"));
        rl.getChildAt(1).setVisibility(View.VISIBLE);

        getClassList();
    }

    /**
     * Checks that the file exists, then uploads it with the subscriber's first flag set to true.
     * When the response arrives, the returned filePath is stored as the URL of the slot at
     * imageClickIndex as it stands then; the adapter is not notified.
     */
    private void uploadImg(String filePath) {
        File file = new File(filePath);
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
                    imageList.get(imageClickIndex).setUrl(url);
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Either request code is treated as a gallery pick, and an empty or missing selection is
        // ignored. Only the first selected item is used.
        if (requestCode == AppTools.REQUEST_GALLERY || requestCode == 10089) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (!(selectList != null && selectList.size() > 0)) {
                return;
            }
            // The local path is shown at once. The path returned by PictureUtil.getSmallBitmap
            // with 480 and 800 is what gets uploaded, and an empty result skips the upload.
            imageList.get(imageClickIndex).setLocalUrl(selectList.get(0).getPath());
            imageAdapter.notifyDataSetChanged();
            String realPath = PictureUtil.getSmallBitmap(selectList.get(0).getPath(), 480, 800);
            if ("".equals(realPath)) return;
            uploadImg(realPath);
        }
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // White status and navigation bars, with dark navigation icons.
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)     //状态栏颜色
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down of back is handled, and it is consumed by returning true. From the
        // review step it goes back to selection; otherwise it closes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (ll_rich.getVisibility() == View.VISIBLE) {
                ll_rich.setVisibility(View.GONE);
                tv_title.setText("专业养护");
                btn_submit.setVisibility(View.GONE);
                btn_next.setVisibility(View.VISIBLE);
            } else {
                finish();
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

}
