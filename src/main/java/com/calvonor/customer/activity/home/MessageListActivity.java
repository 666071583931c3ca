/*
 * Shows the user's notices in a paged list and marks them as read. Load-more raises pageNum and
 * appends a page; a page-1 load clears the list and sets AppConfig.UnReadMsgNum to 0. Tapping a
 * row's child view, or tv_yidu for all rows, sends the collected notice ids to the read endpoint,
 * and on success the list is reloaded from page 1. The load callbacks compare their captured page
 * with pageNum to drop stale pages and to roll back failed ones.
 */
package com.calvonor.customer.activity.home;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.calvonor.customer.R;
import com.calvonor.customer.adapter.MessageAdapter;
import com.calvonor.customer.base.BaseActivity;
import com.calvonor.customer.bean.MessageBean;
import com.calvonor.customer.config.ApiConfig;
import com.calvonor.customer.config.AppConfig;
import com.calvonor.customer.http.OnSuccessAndFaultListener;
import com.calvonor.customer.http.OnSuccessAndFaultSub;
import com.calvonor.customer.subscribe.HomeSubscribe;
import com.calvonor.customer.ui.PowerfulRecyclerView;
import com.calvonor.customer.utils.UIUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class MessageListActivity extends BaseActivity {
    // ①、设置recyclerView
    //②、设置加载更多
    //③、设置 每条标记为已读
    //④、点击图标已读


    @BindView(R.id.recyclerview)
    PowerfulRecyclerView powerfulRecyclerView;
    @BindView(R.id.srl_control)
    SmartRefreshLayout srl_control;

    MessageAdapter messageAdapter;
    /**
     * The same list instance is given to the adapter, so clearing or adding rows followed by
     * notifyDataSetChanged updates the display.
     */
    List<MessageBean> messageBeanList = new ArrayList<>();
    int pageNum = 1;
    /**
     * Grows with every row tap and every mark-all tap; each read request sends all ids gathered so
     * far.
     */
    List<String> ids = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_messagelist;
    }

    @Override
    protected void init() {
        initData();
    }

    protected void initData() {
        messageAdapter = new MessageAdapter(messageBeanList);
        powerfulRecyclerView.setAdapter(messageAdapter);
        powerfulRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        smartRefresh();
        getNoticeUserList();

        messageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen first, then queues this notice's id and sends the read
                // request.
                startActivity(new Intent(MessageListActivity.this, MessageDetailsActivity.class) .putExtra("MessageBean",messageBeanList.get(position)));
                ids.add(messageBeanList.get(position).getNoticeId());
                getNoticeUserread(ids);
            }
        });
    }

    /**
     * 查询消息
     */
    private void getNoticeUserList() {
        // Captures the page at send time; the callbacks compare it with pageNum, which may have
        // changed by the time the reply arrives.
        final int page = pageNum;
        HomeSubscribe.getNoticeUserList(ApiConfig.getNoticeUserList, pageNum, new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String json) {
                try {
                    // A later page that was still on its way when a reload from page 1 started
                    // is dropped, so its rows are not added to the reloaded list.
                    if (page > 1 && pageNum != page) {
                        srl_control.finishLoadMore();
                        return;
                    }
                    Type type = new TypeToken<Collection<MessageBean>>() {
                    }.getType();
                    // The whole response body is parsed directly as the array of messages.
                    List<MessageBean> list = new Gson().fromJson(json, type);
                    if (page == 1) {
                        AppConfig.UnReadMsgNum = 0;
                        messageBeanList.clear();
                        srl_control.setEnableLoadMore(true);
                    }
                    messageBeanList.addAll(list);
                    messageAdapter.notifyDataSetChanged();
                    // This compares the size of the page just loaded, so a short page turns
                    // load-more off until the next reload from page 1.
                    if (list.size() < 10) {
                        srl_control.setEnableLoadMore(false);
                    }
                    srl_control.finishLoadMore();
                } catch (Exception e) {
                    e.printStackTrace();
                    // On a parse error, the page number is rolled back only if the failed request
                    // is still the current later page. For example, a current page 4 that fails
                    // leaves pageNum at 3, so the next load-more retries page 4.
                    if (page > 1 && pageNum == page) {
                        pageNum = page - 1;
                    }
                    srl_control.finishLoadMore();
                }
            }

            @Override
            public void onFault(String errorMsg) {
                UIUtils.shortToast(errorMsg);
                if (page > 1 && pageNum == page) {
                    pageNum = page - 1;
                }
                srl_control.finishLoadMore();
            }
        }, this));
    }


    /**
     * 将消息设置为已读
     */
    private void getNoticeUserread(List<String> list) {
        HomeSubscribe.getNoticeUserread(ApiConfig.getNoticeUserread, list, new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String json) {
                try {
                    // A successful mark-read restarts from page 1, which clears the list and
                    // reloads it with the updated read state.
                    pageNum = 1;
                    getNoticeUserList();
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
     * 刷新
     */
    public void smartRefresh() {
        // Only load-more is active; there is no pull-to-refresh listener on this screen.
        srl_control.setEnableRefresh(false);
        srl_control.setEnableLoadMore(true);
        srl_control.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNum += 1;
                getNoticeUserList();
            }
        });
    }

    @Override
    @OnClick({R.id.tv_back, R.id.tv_yidu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                this.finish();
                break;
            case R.id.tv_yidu:
                // With no rows loaded, no read request is sent.
                if(messageBeanList.size()==0){
                    break;
                }
                // Adds the id of every loaded row, across all pages so far, to the shared ids
                // list.
                for (int i = 0; i < messageBeanList.size(); i++) {
                    ids.add(messageBeanList.get(i).getNoticeId());
                }
                getNoticeUserread(ids);
                break;
        }
    }

}
