/*
 * Lets the user rate and review each product of an order, then submits all reviews in one request.
 * init reads the order id and order detail from the launching Intent and builds one review row per
 * goods item, keeping a parallel OrderCommentBean list in the same order as the rows in
 * ll_comment. Tapping a row's add icon records that row in index and opens the gallery;
 * onActivityResult shows the picked image, then compresses and uploads it, appending the returned
 * path to that row's bean. Submitting copies each row's text into its bean, stops at the first
 * empty one, then posts the list as JSON and shows a success popup.
 */
package com.calvonor.customer.activity.order;

import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.calvonor.customer.R;
import com.calvonor.customer.base.BaseActivity;
import com.calvonor.customer.bean.OrderCommentBean;
import com.calvonor.customer.bean.OrderCommentSendBean;
import com.calvonor.customer.bean.OrderDetailInfoBean;
import com.calvonor.customer.bean.OrderGoodsBean;
import com.calvonor.customer.config.ApiConfig;
import com.calvonor.customer.http.OnSuccessAndFaultListener;
import com.calvonor.customer.http.OnSuccessAndFaultSub;
import com.calvonor.customer.subscribe.OrderSubscribe;
import com.calvonor.customer.ui.StarBarView;
import com.calvonor.customer.ui.popwindow.GeneralPopWindows;
import com.calvonor.customer.utils.AppTools;
import com.calvonor.customer.utils.PictureUtil;
import com.calvonor.customer.utils.UIUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class OrderCommentActivity extends BaseActivity {

    /**
     * Filled by OrderCommentActivity_ViewBinding; child i is the review row for goods i and
     * matches commentList entry i.
     */
    LinearLayout ll_comment;

    /**
     * Glide options for product thumbnails: fall back to a placeholder on error, skip the memory
     * cache and cache only the decoded resource on disk.
     */
    RequestOptions options;
    String orderId = "";
    /**
     * Beans sent to the server, one per goods item; checkData and updateImg look them up by the
     * same position as the ll_comment rows.
     */
    List<OrderCommentBean> commentList = new ArrayList<>();
    List<OrderGoodsBean> goods;
    OrderDetailInfoBean orderDetailInfoBean;

    // position of the comment item that is currently picking an image
    int index = 0;

    @Override
    protected void init() {
        // The OrderDetailInfoBean extra is required: without it getGoods throws a
        // NullPointerException and the screen cannot start.
        orderId = getIntent().getStringExtra("orderId");
        orderDetailInfoBean = (OrderDetailInfoBean) getIntent().getSerializableExtra("OrderDetailInfoBean");
        goods = orderDetailInfoBean.getGoods();
        options = new RequestOptions()
                .error(R.mipmap.wxx)
                .fitCenter()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        initCommentView();
    }

    private void initCommentView() {
        // Row views and beans are appended in the same loop, so their positions always match. Each
        // bean starts at grade 5 until its star bar reports a change.
        for (int i = 0; i < goods.size(); i++) {
            OrderCommentBean orderCommentBean = new OrderCommentBean();
            orderCommentBean.setGoodsId(goods.get(i).getGoodsId());
            orderCommentBean.setGrade("5");
            View v = LayoutInflater.from(OrderCommentActivity.this).inflate(R.layout.item_order_add_comment, null);
            ImageView goodImg = v.findViewById(R.id.iv_good_img);
            Glide.with(OrderCommentActivity.this).load(ApiConfig.BASE_URL_IMG + goods.get(i).getImgUrl()).apply(options).into(goodImg);
            TextView tv_grade = v.findViewById(R.id.tv_grade);
            StarBarView starBar = v.findViewById(R.id.starBar);
            starBar.setOnStarChangeListener(new StarBarView.OnStarChangeListener() {
                @Override
                public void onStarChange(float mark) {
                    // Math.round turns the star value into a whole grade, e.g. 3.6 becomes 4; the
                    // grade is shown with the score suffix and stored as the string "4".
                    tv_grade.setText(Math.round(mark) + "分");
                    orderCommentBean.setGrade(Math.round(mark) + "");
                }
            });
            ImageView iv_add = v.findViewById(R.id.iv_add);
            // Final copy of the loop position, so the click listener remembers which row it
            // belongs to.
            final int temp = i;
            iv_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // index is shared by all rows; the gallery result and the upload callback both
                    // read it later to find the row.
                    index = temp;
                    AppTools.gallery(OrderCommentActivity.this);
                }
            });
            ll_comment.addView(v);
            commentList.add(orderCommentBean);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.btn_submit:
                checkData();
                break;
        }
    }

    private void checkData() {
        // Content is read from each row's EditText at submit time, not as the user types. At the
        // first row whose trimmed text is empty a toast is shown and nothing is sent, though
        // earlier rows already have their content set.
        for (int i = 0; i < commentList.size(); i++) {
            OrderCommentBean orderCommentBean = commentList.get(i);
            EditText editText = ll_comment.getChildAt(i).findViewById(R.id.et_content);
            orderCommentBean.setContent(editText.getText().toString().trim());
            if (orderCommentBean.getContent() == null || "".equals(orderCommentBean.getContent())) {
                UIUtils.shortToast("请输入评论内容");
                return;
            }
        }
        addComment();
    }

    private void addComment() {
        OrderCommentSendBean orderCommentSendBean = new OrderCommentSendBean();
        orderCommentSendBean.setOrderId(orderId);
        // The whole list, with grades, texts and image paths, goes in one JSON body that Gson
        // builds from the send bean.
        orderCommentSendBean.setComment(commentList);
        OrderSubscribe.addComment(ApiConfig.addComment, new Gson().toJson(orderCommentSendBean),
                new OnSuccessAndFaultSub(true, new OnSuccessAndFaultListener() {
                    @Override
                    public void onSuccess(String result) {
                        showPopWindow();
                    }

                    @Override
                    public void onFault(String result) {
                        // On failure only the message is shown; the screen stays open, so the user
                        // can submit again.
                        UIUtils.shortToast(result);
                    }
                }, this));
    }

    private void updateImg(String imgPath) {
        File file = new File(imgPath);
        if (!file.exists()) {
            UIUtils.shortToast("图片未找到");
            return;
        }
        // The thumbnail is already in the row before this request, so the row keeps showing the
        // image even if the upload fails.
        OrderSubscribe.updateFile(ApiConfig.fileUpload, file,
                new OnSuccessAndFaultSub(true, new OnSuccessAndFaultListener() {
                    @Override
                    public void onSuccess(String bean) {
                        try {
                            JSONObject jsonObject = new JSONObject(bean);
                            String imgUrl = jsonObject.getString("filePath");
                            // Paths accumulate as a comma-terminated list: with no earlier image
                            // and filePath "a.jpg" the bean gets "a.jpg,", and a second upload of
                            // "b.jpg" makes it "a.jpg,b.jpg,".
                            String lastImg = commentList.get(index).getContentImg();
                            lastImg = lastImg == null?"":lastImg;
                            imgUrl = lastImg + imgUrl + ",";
                            commentList.get(index).setContentImg(imgUrl);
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


    private void showPopWindow() {
        GeneralPopWindows generalPopWindows = new GeneralPopWindows(this, "评价成功",
                "感谢您对我们做出的评价", "查看评价", "继续逛逛");
        generalPopWindows.setClippingEnabled(false);
        // The popup is centred over the view with id body, so the layout must contain it.
        generalPopWindows.showAtLocation((View) findViewById(R.id.body), Gravity.CENTER, 0, 0);
        // Both buttons end the same way: RESULT_OK is set for the caller and the screen closes.
        generalPopWindows.setOnItemClickListener(new GeneralPopWindows.OnItemClickListener() {
            @Override
            public void left() {
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void right() {
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Either of two request codes is accepted as a gallery result; an empty pick returns early
        // with no change.
        if (requestCode == AppTools.REQUEST_GALLERY || requestCode == 10089) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList == null || selectList.size() <= 0) {
                return;
            }
            View v = LayoutInflater.from(this).inflate(R.layout.item_order_refund_url_img, null);
            ImageView imgView = v.findViewById(R.id.img);
            // Only the first picked item is used, and it goes to the row recorded in index when
            // its add icon was tapped.
            Glide.with(this).load(selectList.get(0).getPath()).into(imgView);
            View view = ll_comment.getChildAt(index);
            LinearLayout ll = view.findViewById(R.id.ll_img);
            ll.addView(v);
            // Once the row's image strip holds three or more children the add icon is hidden,
            // which limits how many images a row can take.
            if (ll.getChildCount() >= 3) {
                ImageView iv_add = view.findViewById(R.id.iv_add);
                iv_add.setVisibility(View.GONE);
            }
            // The picked path is passed to PictureUtil.getSmallBitmap with 480 and 800, and the
            // returned path is what gets uploaded. An empty result skips the upload, while the
            // thumbnail already added stays in the row.
            String imgPath = PictureUtil.getSmallBitmap(selectList.get(0).getPath(), 480, 800);
            if ("".equals(imgPath)) {
                return;
            }
            updateImg(imgPath);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_comment;
    }

}
