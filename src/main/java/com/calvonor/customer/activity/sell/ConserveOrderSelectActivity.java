/*
 * Lets the user search ConserveOrderBean items by keyword, pages through the results in a list,
 * and opens the detail screen for a tapped order. A search submitted from the keyboard resets to
 * page one and calls orderList. Pulling up to load more increments pageNum and calls it again. The
 * request callback either replaces or appends to the shared orderList collection depending on
 * pageNum, then decides whether more pages may exist and whether to show the empty view. pageNum,
 * keyword and orderList are the state shared by the search handler, the load-more listener, the
 * network callbacks and the result handler.
 */
package com.calvonor.customer.activity.sell;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.calvonor.customer.R;
import com.calvonor.customer.adapter.ConserveOrderAdapter;
import com.calvonor.customer.base.BaseActivity;
import com.calvonor.customer.bean.ConserveOrderBean;
import com.calvonor.customer.config.ApiConfig;
import com.calvonor.customer.http.OnSuccessAndFaultListener;
import com.calvonor.customer.http.OnSuccessAndFaultSub;
import com.calvonor.customer.subscribe.ConserveOrderSubscribe;
import com.calvonor.customer.utils.UIUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONObject;

public class ConserveOrderSelectActivity extends BaseActivity {

        @BindView(R.id.et_search)  EditText et_search;    //输入框
        @BindView(R.id.srl_control)  SmartRefreshLayout srl_control;
        @BindView(R.id.ll_no_data)  LinearLayout ll_no_data;
        @BindView(R.id.iv_textDel)  ImageView iv_textDel;    //文字删除按钮
        @BindView(R.id.rv_order)  RecyclerView rv_order;

        /**
         * Page currently requested, starting at 1. Page one clears the list before adding results;
         * later pages append.
         */
        private int pageNum = 1 ;
        /**
         * Page size sent with each request. A page that returns fewer than this many items is
         * taken as the last one.
         */
        private int pageSize = 10 ;
        /**
         * Last submitted search term. It stays empty until the user submits a non-blank search.
         */
        String keyword = "" ;
        /**
         * Backing data for the list. It is changed in place rather than reassigned, so it stays
         * the same instance that was handed to the adapter.
         */
        List<ConserveOrderBean> orderList = new ArrayList<>() ;
        ConserveOrderAdapter orderAdapter ;
        @Override
    protected int getLayoutId() {
        return R.layout.activity_sale_order_select;
    }



    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .navigationBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .init();
    }
    /**
     * smartRefresh and initAdapter run before any request can start, so orderAdapter is set by the
     * time a response arrives.
     */
    @Override
    protected void init() {
        smartRefresh();
        initAdapter();
        //输入框事件
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a query. Any other action returns
                // false and is left to the default handling.
                if (actionId== EditorInfo.IME_ACTION_SEARCH){
                    //隐藏软键盘
                    ((InputMethodManager)et_search.getContext().getSystemService(INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
                    // Trimmed so that input made only of spaces counts as empty.
                    String text  = et_search.getText().toString().trim();
                    if(TextUtils.isEmpty(text)){
                        Toast.makeText(ConserveOrderSelectActivity.this,"还没输入您想搜索的订单呢",Toast.LENGTH_LONG).show();
                        // Returning false here leaves the action unconsumed and keyword unchanged.
                        return false ;
                    }
                    keyword = text ;
                    //新的搜索从第一页开始
                    pageNum = 1 ;
                    // Re-enabled because an earlier search may have turned load-more off after
                    // reaching its last page.
                    srl_control.setEnableLoadMore(true);
                    orderList();
                    return true;
                }
                return false;
            }
        });

        //输入框监听文字变动
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the clear icon only while there is text. Pressing the icon sets the text
                // to empty, which fires this again and hides it.
                if (s.toString().equals("")){
                    iv_textDel.setVisibility(View.GONE);
                }else {
                    iv_textDel.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    public void smartRefresh() {
        // Pull-to-refresh is off; the only gesture is loading more at the bottom.
        srl_control.setEnableRefresh(false);
        srl_control.setEnableLoadMore(true);
        srl_control.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the request; onFault steps it back if that page fails.
                pageNum++;
                orderList();
            }
        });
    }

    private  void  orderList(){
        ConserveOrderSubscribe.orderList(ApiConfig.getMaintainOrderList,keyword,"0",pageNum,pageSize,new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                // Called before parsing so the loading indicator stops even if the response cannot
                // be parsed.
                srl_control.finishLoadMore();
                try{
                    JSONObject json = new JSONObject(result);
                    Gson gson = new Gson();
                    // The anonymous TypeToken subclass keeps the element type, so Gson builds
                    // ConserveOrderBean objects.
                    Type listType = new TypeToken<Collection<ConserveOrderBean>>(){}.getType();
                    // Items are read from the customerList member of the response. A missing key
                    // or JSON that does not parse lands in the catch and leaves the list as it
                    // was.
                    List<ConserveOrderBean> list = gson.fromJson(json.getString("customerList"),listType);
                    if(pageNum==1){
                        orderList.clear();
                    }
                    orderList.addAll(list);
                    orderAdapter.notifyDataSetChanged();
                    // Example: with pageSize 10, a page of 7 items turns load-more off. A page of
                    // exactly 10 leaves it on, and an empty next page then turns it off.
                    if(list.size()<pageSize){
                        srl_control.setEnableLoadMore(false);
                    }
                    // The empty view appears only when the first page itself is empty. An empty
                    // later page keeps the items already shown.
                    if(pageNum==1 && list.size()==0){
                        ll_no_data.setVisibility(View.VISIBLE);
                        rv_order.setVisibility(View.GONE);
                    }else{
                        ll_no_data.setVisibility(View.GONE);
                        rv_order.setVisibility(View.VISIBLE);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFault(String errorMsg) {
                UIUtils.shortToast(errorMsg);
                // Example: if page 3 fails, pageNum returns to 2, so the next load-more asks for
                // page 3 again. A failed first page stays at 1.
                if(pageNum > 1){
                    pageNum--;
                }
                srl_control.finishLoadMore();
            }
        },this));
    }

    private  void initAdapter(){
        orderAdapter =new ConserveOrderAdapter(this, orderList);
        rv_order.setAdapter(orderAdapter);
        rv_order.setLayoutManager(new LinearLayoutManager(this));
        // Child-click events carry the row position, which indexes orderList directly because the
        // adapter was built on that list.
        orderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    // The insure button and the row itself both open the detail screen, passing
                    // that order's id under the key orderId.
                    case  R.id.btn_insure:  //订单详情
                    case  R.id.ll_item:  //订单详情
                        startActivity(new Intent(ConserveOrderSelectActivity.this, ConserveOrderDetailActivity.class)
                                .putExtra("orderId",orderList.get(position).getOrderId()));
                        break ;
                }
            }
        });
    }


    /**
     * Back finishes this screen. The clear icon empties the search box but keeps keyword and the
     * results already shown.
     */
    @OnClick({ R.id.tv_back, R.id.iv_textDel})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:  //返回
                finish();
                break;
            case R.id.iv_textDel:  //清空输入
                et_search.setText("");
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On RESULT_OK from a launched screen, reloads page one for the current keyword, which
        // replaces the list.
        if(RESULT_OK==resultCode){
            pageNum = 1 ;
            orderList();
        }

    }

}
