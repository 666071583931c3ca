/*
 * Shows a paged list of one product's comments, chosen by the "goodId" intent extra, with
 * load-more paging and like/unlike toggling. init wires the listeners and requests page 1. Each
 * load-more raises pageNum before requesting, and the response callbacks append to the shared
 * commentList and refresh the adapter, or step pageNum back on failure. The like and unlike
 * callbacks edit the comment at the tapped position in that same list, so the list and the adapter
 * always show the same data.
 */
package com.calvonor.customer.activity.goods;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.calvonor.customer.R;
import com.calvonor.customer.activity.login.LoginActivity;
import com.calvonor.customer.adapter.GoodCommentListAdapter;
import com.calvonor.customer.base.BaseActivity;
import com.calvonor.customer.bean.Comment;
import com.calvonor.customer.config.ApiConfig;
import com.calvonor.customer.config.AppConfig;
import com.calvonor.customer.http.OnSuccessAndFaultListener;
import com.calvonor.customer.http.OnSuccessAndFaultSub;
import com.calvonor.customer.subscribe.GoodsSubscribe;
import com.calvonor.customer.ui.FullScreenImg.AssCommentImgPreviewActivity;
import com.calvonor.customer.utils.UIUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品详情 - 全部评论
 */
public class GoodsCommentListActivity extends BaseActivity {

    @BindView(R.id.srl_control)
    SmartRefreshLayout srl_control;
    @BindView(R.id.rv_comment)
    RecyclerView rv_comment;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;



    /**
     * The adapter is built on this same list instance, so addAll followed by notifyDataSetChanged
     * is enough to show newly loaded rows.
     */
    List<Comment> commentList = new ArrayList<>();

    GoodCommentListAdapter goodCommentListAdapter;
    /**
     * Page numbers start at 1; page 1 is requested from init.
     */
    int pageNum = 1;
    int pageSize = 10;

    String goodId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_comment_list;
    }

    @Override
    protected void init() {
        // getStringExtra returns null when the extra is absent, which replaces the empty default.
        goodId = getIntent().getStringExtra("goodId");
        // Pull-to-refresh is off, so the list only ever grows by appended pages.
        srl_control.setEnableRefresh(false);
        srl_control.setEnableLoadMore(true);
        srl_control.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; the failure paths step it back so the
                // next load-more asks for the same page again.
                pageNum ++;
                getGoodsDetailListGoodsomment();
            }
        });

        getGoodsDetailListGoodsomment();

        goodCommentListAdapter = new GoodCommentListAdapter(this,commentList);
        rv_comment.setAdapter(goodCommentListAdapter);
        rv_comment.setLayoutManager(new LinearLayoutManager(this));

        goodCommentListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_like:
                        if (AppConfig.isLogin) {
                            // An isLike of 0 means not yet liked and sends a like; any other value
                            // sends a cancel.
                            if (commentList.get(position).getIsLike() == 0) {
                                commentLike(commentList.get(position).getCommentId(),position);
                            } else {
                                cancelCommentLike(commentList.get(position).getCommentId(),position);
                            }
                        } else {
                            startActivity(new Intent(GoodsCommentListActivity.this, LoginActivity.class));
                        }
                        break;
                    case R.id.ll_comment_image:
                        Comment comment = commentList.get(position);

                        Intent intent = new Intent(GoodsCommentListActivity.this, AssCommentImgPreviewActivity.class);
                        Bundle bundle = new Bundle();
                        // The comma-separated image field becomes the preview list, e.g.
                        // "a.jpg,b.jpg" gives two images, and the preview opens at index 0.
                        bundle.putStringArrayList("goodImages", new ArrayList<>(Arrays.asList(comment.getCommentmage().split(","))));
                        bundle.putInt("currentIndex",0);
                        bundle.putString("content",comment.getContent());
                        intent.putExtras(bundle);
                        startActivity(intent);

                        break;
                }
            }
        });


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }



    /**
     * <p>说明：商品评价列表</p>
     */

    @SuppressWarnings("AlibabaAvoidManuallyCreateThread")
    private void getGoodsDetailListGoodsomment() {
        GoodsSubscribe.getGoodsDetailListGoodsomment(ApiConfig.getListGoodsomment, goodId,pageNum, pageSize, new
                OnSuccessAndFaultSub(false,  new OnSuccessAndFaultListener() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            // Load-more is finished before parsing, so the footer stops spinning
                            // even when the JSON is malformed.
                            srl_control.finishLoadMore();
                            JSONObject jsonObject = new JSONObject(result);
                            Type type = new TypeToken<Collection<Comment>>() {
                            }.getType();
                            // Only the "list" field of the response is read, deserialized as a
                            // collection of Comment.
                            List<Comment> loadList = new Gson().fromJson(jsonObject.getString("list"), type);
                            commentList.addAll(loadList);

                            // A page shorter than pageSize is taken as the last one: with pageSize
                            // 10, a reply of 7 comments disables further load-more.
                            if (loadList.size() < pageSize) {
                                srl_control.setEnableLoadMore(false);
                            }
                            // The empty state appears only when the first page comes back empty;
                            // an empty later page just ends paging.
                            if (1 == pageNum) {
                                if (loadList.size() == 0) {
                                    ll_no_data.setVisibility(View.VISIBLE);
                                    rv_comment.setVisibility(View.GONE);
                                }
                            }

                            // The list was appended in place, so a full refresh redraws old and
                            // new rows together.
                            goodCommentListAdapter.notifyDataSetChanged();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // The rollback never goes below 1, so a failed first page leaves
                            // pageNum at 1.
                            if (pageNum > 1) {
                                pageNum--;
                            }
                            // Any rows parsed before the exception stay in the list; only the
                            // toast and the page rollback happen here.
                            UIUtils.shortToast("评论加载失败");
                        }
                    }

                    @Override
                    public void onFault(String errorMsg) {
                        srl_control.finishLoadMore();
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        UIUtils.shortToast(errorMsg);
                    }
                }, GoodsCommentListActivity.this));
    }


    /**
     * <p>说明：评论列表点赞</p>
     */

    @SuppressWarnings("AlibabaAvoidManuallyCreateThread")
    private void commentLike(String commentId, int position) {
        GoodsSubscribe.commentLike(ApiConfig.commentLike,commentId, new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                // Local state is updated on success without refetching: isLike becomes 1 and
                // likeNum grows by one.
                commentList.get(position).setIsLike(1);
                commentList.get(position).setLikeNum(commentList.get(position).getLikeNum() + 1);
                goodCommentListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFault(String errorMsg) {
                UIUtils.shortToast(errorMsg);
            }
        }, GoodsCommentListActivity.this));
    }

    /**
     * <p>说明：评论列表取消点赞</p>
     */

    @SuppressWarnings("AlibabaAvoidManuallyCreateThread")
    private void cancelCommentLike(String commentId, int position) {
        // The same GoodsSubscribe.commentLike call as liking is used, differing only in the
        // endpoint constant passed.
        GoodsSubscribe.commentLike(ApiConfig.cancelCommentLike,commentId, new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                commentList.get(position).setIsLike(0);
                // The count is clamped at zero: 5 becomes 4, while 0 stays 0.
                commentList.get(position).setLikeNum(commentList.get(position).getLikeNum() - 1 >= 0 ? commentList.get(position).getLikeNum() - 1 :0);
                goodCommentListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFault(String errorMsg) {
                UIUtils.shortToast(errorMsg);
            }
        }, GoodsCommentListActivity.this));
    }
}
