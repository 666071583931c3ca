/*
 * Collects a purchase request. The user picks one brand from a three-column grid, fills in name,
 * model, acceptable price and description, and attaches images, each compressed and uploaded as
 * soon as it is chosen. Brands are loaded once from the server into brandList, and showBrandList
 * holds either its first three entries or all of them. Both lists share the same objects, so a
 * check mark set through one shows in the other. Submitting validates every field, then sends the
 * chosen brand id and the joined upload paths.
 */
package com.calvonor.customer.activity.sell;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.calvonor.customer.R;
import com.calvonor.customer.adapter.SellBrandAdapter;
import com.calvonor.customer.base.BaseActivity;
import com.calvonor.customer.bean.SellBrandBean;
import com.calvonor.customer.config.ApiConfig;
import com.calvonor.customer.config.AppConfig;
import com.calvonor.customer.http.OnSuccessAndFaultListener;
import com.calvonor.customer.http.OnSuccessAndFaultSub;
import com.calvonor.customer.subscribe.OrderSubscribe;
import com.calvonor.customer.subscribe.SellSubscribe;
import com.calvonor.customer.subscribe.WantBuySubscribe;
import com.calvonor.customer.utils.AppTools;
import com.calvonor.customer.utils.InputFilterMinMax;
import com.calvonor.customer.utils.PictureUtil;
import com.calvonor.customer.utils.UIUtils;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 求购
 */
public class WantBuyActivity extends BaseActivity {
    ImageView iv_add;
    LinearLayout ll_img;
    TextView tv_more;
    /**
     * All four inputs must be non-empty, as read through getTextStr, before a submit is sent.
     */
    EditText et_name, et_model, et_price, et_depict;

    /**
     * Server paths of finished uploads, in order of completion; submit joins them into imgUrl.
     */
    private List<String> imgList = new ArrayList<>();//上传图片列表
    /**
     * Maps each thumbnail view to its uploaded path. A view only gets an entry once its upload
     * succeeded while the view was still shown.
     */
    private Map<View, String> imgPaths = new HashMap<>();
    /**
     * The thumbnail awaiting the next upload. updateImg copies it at call time, so a later pick
     * cannot redirect an earlier upload's result.
     */
    private View uploadImgView;
    /**
     * Rebuilt on every submit from imgList: paths a and b give a,b, with a trailing comma.
     */
    String imgUrl = "";

    RecyclerView rv_brand;
    SellBrandAdapter brandAdapter;
    List<SellBrandBean> brandList = new ArrayList<>();//不分折叠状态的品牌列表
    List<SellBrandBean> showBrandList = new ArrayList<>();//展示的品牌列表
    /**
     * Position of the checked brand within showBrandList, or -1 when none is chosen. Because
     * showBrandList is always a prefix of brandList, the same index also addresses brandList.
     */
    int lastChooseIndex = -1;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_want_buy;
    }

    @Override
    protected void init() {
        getBrand();
        // Hands the bounds 0 and 10000000 to InputFilterMinMax for the price field.
        et_price.setFilters(new InputFilter[]{new InputFilterMinMax("0", "10000000")});
        brandAdapter = new SellBrandAdapter(this, showBrandList);
        rv_brand.setAdapter(brandAdapter);
        rv_brand.setLayoutManager(new GridLayoutManager(this, 3));
        // Leaves scrolling to the enclosing layout, so the grid does not scroll on its own.
        rv_brand.setNestedScrollingEnabled(false);
        brandAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Unchecks the previous choice before checking the tapped one. If the list was
                // collapsed after an entry past the first three was chosen, that index lies beyond
                // showBrandList, so the flag is cleared through brandList instead. For example,
                // choose index 5 while expanded, collapse, then tap index 1: 5 is at least 3, so
                // brandList.get(5) is unchecked.
                if (lastChooseIndex >= 0 && lastChooseIndex < showBrandList.size()) {
                    showBrandList.get(lastChooseIndex).setCheck(false);
                } else if (lastChooseIndex >= showBrandList.size()) {
                    brandList.get(lastChooseIndex).setCheck(false);
                }
                showBrandList.get(position).setCheck(true);
                lastChooseIndex = position;
                brandAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 获取品牌
     */
    private void getBrand() {
        // Parses the list array from the response with Gson, appends it to brandList and fills the
        // collapsed grid. Parse errors are only printed, which leaves the grid empty.
        SellSubscribe.getBrand(ApiConfig.getRecycleBrand,
                new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject object = new JSONObject(result);
                            Type listType = new TypeToken<Collection<SellBrandBean>>() {
                            }.getType();
                            List brandBeanList = new Gson().fromJson(object.getString("list"), listType);
                            brandList.addAll(brandBeanList);
                            // With five brands, only indices 0 to 2 are shown until tv_more
                            // expands the list; with three or fewer, all of them are shown.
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
     * 上传图片
     */
    private void updateImg(String path) {
        // Captured before the asynchronous call, so the result is stored against the thumbnail
        // that started this upload.
        final View target = uploadImgView;
        File file = new File(path);
        // A missing file stops before any request, so this thumbnail never gets an uploaded path
        // and adds nothing to imgList.
        if (!file.exists()) {
            UIUtils.shortToast("图片未找到");
            return;
        }
        OrderSubscribe.updateFile(ApiConfig.fileUpload, file,
                new OnSuccessAndFaultSub(true, new OnSuccessAndFaultListener() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            String filePath = jsonObject.getString("filePath");
                            // If the user has already removed the thumbnail, the returned path is
                            // discarded, so a deleted image is never submitted.
                            if (ll_img.indexOfChild(target) < 0) {
                                return;
                            }
                            imgPaths.put(target, filePath);
                            imgList.add(filePath);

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
     * 添加订单
     */
    private void addOrder() {
        // Relies on onClick having checked that a brand is chosen and having built imgUrl; on
        // success the screen closes.
        WantBuySubscribe.addOrder(ApiConfig.addWantBuy, brandList.get(lastChooseIndex).getBrandId(),
                getTextStr(et_name), getTextStr(et_model),
                getTextStr(et_price), getTextStr(et_depict), imgUrl,
                new OnSuccessAndFaultSub(true, new OnSuccessAndFaultListener() {
                    @Override
                    public void onSuccess(String result) {
                        UIUtils.shortToast("求购提交成功");
                        finish();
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
        // Either request code is handled the same way, and only the first selected media item is
        // used.
        if (requestCode == AppTools.REQUEST_GALLERY || requestCode == 10089) {//选取图片回调
            List<LocalMedia> pathList = PictureSelector.obtainMultipleResult(data);
            if (pathList != null && pathList.size() > 0) {
                // Inflated without a parent; it is added to ll_img below, once its image and close
                // button are set up.
                final View view = LayoutInflater.from(this).inflate(R.layout.item_order_refund_url_img, null);
                // The tag stores the thumbnail's position at insertion time.
                view.setTag(ll_img.getChildCount());
                ImageView iv_img = view.findViewById(R.id.img);
                ImageView iv_close = view.findViewById(R.id.close);
                iv_close.setVisibility(View.VISIBLE);
                iv_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ll_img.removeView(view);
                        // The upload for this thumbnail may have failed or not finished yet, so
                        // imgList is touched only when its uploaded path is known.
                        imgList.remove(imgPaths.remove(view));
                        // Shows the add button again after any removal, undoing the hide applied
                        // when ll_img reached five children.
                        iv_add.setVisibility(View.VISIBLE);
                    }
                });
                Glide.with(this).load(pathList.get(0).getPath()).into(iv_img);
                ll_img.addView(view);
                // Once ll_img holds five or more children the add button is hidden, which stops
                // further picks.
                if (ll_img.getChildCount() >= 5) {
                    iv_add.setVisibility(View.GONE);
                }
                //压缩
                String compressPath = PictureUtil.getSmallBitmap(pathList.get(0).getPath(), 480, 800);
                // Compression targets 480 by 800. An empty returned path skips the upload, so the
                // thumbnail stays on screen but contributes no path.
                if (!"".equals(compressPath)) {
                    // Set just before updateImg so that the upload captures this thumbnail.
                    uploadImgView = view;
                    updateImg(compressPath);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                closeInput();
                finish();
                break;
            case R.id.btn_submit:
                // The checks run in screen order and stop at the first failure with its own toast.
                // The image check counts finished uploads, not the thumbnails on screen.
                if (lastChooseIndex < 0) {
                    UIUtils.shortToast("请选择品牌");
                    return;
                }
                if ("".equals(getTextStr(et_name))) {
                    UIUtils.shortToast("请输入商品名称");
                    return;
                }
                if ("".equals(getTextStr(et_model))) {
                    UIUtils.shortToast("请输入商品型号");
                    return;
                }
                if ("".equals(getTextStr(et_price))) {
                    UIUtils.shortToast("请输入您能接受的价格");
                    return;
                }
                if ("".equals(getTextStr(et_depict))) {
                    UIUtils.shortToast("请描述一下您需要求购的宝贝");
                    return;
                }
                if (imgList.size() == 0) {
                    UIUtils.shortToast("请上传商品图片");
                    return;
                }
                // Reset before joining, so a resubmit after a failed request does not repeat
                // earlier paths.
                imgUrl = "";
                for (String imgStr : imgList) {
                    imgUrl += imgStr + ",";
                }
                addOrder();
                break;
            case R.id.tv_kefu:
                // Customer service opens only when AppConfig.MeiQiaSuccess is set; otherwise a
                // failure toast is shown.
                if (AppConfig.MeiQiaSuccess) {
                    conversationWrapper();
                } else {
                    UIUtils.shortToast("客服初始化失败");
                }
                break;
            case R.id.iv_add://添加图片
                AppTools.gallery(this);
                break;
            // Toggles on the current label text: the expand label shows every brand, and any other
            // label collapses back to the first three. lastChooseIndex is left unchanged, so a
            // choice past the third stays checked in brandList while it is hidden.
            case R.id.tv_more: {//点击更多 展开折叠品牌列表
                showBrandList.clear();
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
            }
        }
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }

}
