/*
 * Search page. A term typed and submitted from the keyboard, or tapped in the hot or history tags,
 * goes through doData. doData moves the term to the front of the history, saves the whole history
 * to shared preferences as a JSON string array under "histortStr", and opens
 * GoodsSearcListActivity with the term as the "keyword" extra. Hot terms are fetched from the
 * server once in init. History is reread from preferences on every onResume, and its adapter is
 * rebuilt each time, so returning from the results screen shows the term just saved.
 */
package com.calvonor.customer.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calvonor.customer.R;
import com.calvonor.customer.activity.goods.GoodsSearcListActivity;
import com.calvonor.customer.adapter.HistorySearchAdapter;
import com.calvonor.customer.adapter.HotSearchAdapter;
import com.calvonor.customer.base.BasewhiteActivity;
import com.calvonor.customer.config.ApiConfig;
import com.calvonor.customer.http.OnSuccessAndFaultListener;
import com.calvonor.customer.http.OnSuccessAndFaultSub;
import com.calvonor.customer.subscribe.HomeSubscribe;
import com.calvonor.customer.ui.AutoLineFeedLayoutManager;
import com.calvonor.customer.utils.SpUtils;
import com.calvonor.customer.utils.UIUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONObject;

public class SearchActivity extends BasewhiteActivity {
    RecyclerView mHotSearchView;//热门搜索
    RecyclerView mHistorySearchView;//历史搜索
    EditText et_search;
    TextView tv_cancel;
    ImageView iv_textDel;
    private HotSearchAdapter mHotSearchAdapter;
    /**
     * Replaced by the list parsed from the server reply; the hot adapter receives it through ref.
     */
    private List<String> hotSearchData;
    /**
     * Starts empty; getHistorydata replaces it with the stored list whenever preferences hold a
     * non-empty string.
     */
    private List<String> historySearchData;
    private HistorySearchAdapter mHistorySearchAdapter;
    ImageView iv_del, iv_del1;
    /**
     * Last trimmed text submitted from the keyboard.
     */
    private String keyword="";
    /**
     * Index of the history entry matching the current term, or -1 for none; doData resets it
     * before searching.
     */
    private int position=-1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void init() {
        // Both lists start empty, so the adapters never receive null before a load.
        hotSearchData=new ArrayList<>();
        historySearchData=new ArrayList<>();

        setHotSearchData();
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; other actions return false and
                // keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager)et_search.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    // 隐藏软键盘
                    imm.hideSoftInputFromWindow(
                            getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    keyword=et_search.getText().toString().trim();
                    // Text that is blank after trimming, such as "   ", shows a toast and records
                    // nothing.
                    if (TextUtils.isEmpty(keyword)){
                        Toast.makeText(SearchActivity.this, "还没输入您想搜索的宝贝呢", Toast.LENGTH_LONG).show();
                        return false;
                    }
                    doData(keyword);
                    // Returning true marks the search action as consumed.
                    return true;
                }
                return false;
            }
        });

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is visible only while the box has text.
                if (s.toString().equals("")) {
                    iv_textDel.setVisibility(View.GONE);
                } else {
                    iv_textDel.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Requests the hot terms; the history comes from preferences in onResume, not from this
        // call.
        getSearchHistory();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the history every time the screen comes back, picking up what doData saved
        // before it opened the results.
        initData();
    }

    /**
     * The order matters: the stored list must be read first, because setHistorySearchData builds
     * the adapter around the current historySearchData object.
     */
    protected void initData() {
        getHistorydata();
        setHistorySearchData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_cancel:
                hideInput();
                finish();
                break;
            case R.id.iv_textDel:
                // Setting empty text fires onTextChanged, which hides the clear icon again.
                et_search.setText("");
                break;
            case R.id.iv_del1:
                // Clearing stores an empty JSON array rather than removing the key; initData then
                // parses it into an empty list and rebuilds the adapter with it.
                List<String> list = new ArrayList<String>();
                String histortStr = new Gson().toJson(list);
                SpUtils.getSpUtils().putSPValue("histortStr", histortStr);
                Toast.makeText(SearchActivity.this, "清除成功", Toast.LENGTH_LONG).show();
                position = -1;
                initData();
                break;
            default:
                break;
        }
    }

    protected void hideInput() {
        InputMethodManager inputMethodManager = (InputMethodManager) this
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView can return null before the decor exists, and then the keyboard is left
        // alone.
        View view = this.getWindow().peekDecorView();
        if (view != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(),
                    0);
        }
    }

    /**
     * Pushes the current hotSearchData into the existing hot adapter; called after the server
     * reply replaces the list.
     */
    private void getHotSearchData() {
        mHotSearchAdapter.ref(hotSearchData);
    }

    /**
     * Creates the hot adapter once; tapping a hot term searches it the same way as typed input.
     */
    private void setHotSearchData() {
        mHotSearchAdapter = new HotSearchAdapter(hotSearchData, this);
        mHotSearchView.setAdapter(mHotSearchAdapter);
        mHotSearchView.setLayoutManager(new AutoLineFeedLayoutManager());
        mHotSearchAdapter.setOnItemClickListener(new HotSearchAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String data) {
                position = -1;
                doData(data);
            }
        });
    }

    /**
     * Builds a new adapter around whichever list historySearchData now refers to; a tapped history
     * term is searched again through doData.
     */
    private void setHistorySearchData() {
        mHistorySearchAdapter = new HistorySearchAdapter(historySearchData, this);
        mHistorySearchView.setAdapter(mHistorySearchAdapter);
        mHistorySearchView.setLayoutManager(new AutoLineFeedLayoutManager());
        mHistorySearchAdapter.setOnItemClickListener(new HistorySearchAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String data) {
                position = -1;
                doData(data);
            }
        });
    }

    private void getHistorydata() {
        // The default "" means nothing is stored yet, and historySearchData then stays as it is.
        String histortStr = SpUtils.getSpUtils().getSPValue("histortStr", "");
        if (!TextUtils.isEmpty(histortStr)) {
            Gson gson = new Gson();
            historySearchData = gson.fromJson(histortStr,
                    new TypeToken<List<String>>() {
                    }.getType());
        }
    }

    /**
     * Moves the term to the front of the history. With [a, b, c], searching "b" finds index 1,
     * removes it and inserts at 0, giving [b, a, c]. Searching "d" gives [d, a, b, c]. The list
     * has no size limit.
     */
    private void doData(String data) {
        position = -1;

        if (historySearchData != null && historySearchData.size() > 0 ){
            for (int i = 0; i < historySearchData.size(); i++){
                // The loop does not stop early, so if duplicates exist the last match wins.
                if (data.equals(historySearchData.get(i))){
                    position = i;
                }
            }
            if (position != -1){//有历史记录 剔除以前的，置顶新的
                historySearchData.remove(position);
                historySearchData.add(0, data);
            } else {//无历史记录置顶新的
                historySearchData.add(0, data);
            }
        } else {//一条也没有就直接加
            historySearchData.add(data);
        }
        // The on-screen list is refreshed before the whole history is saved as JSON, so the next
        // getHistorydata sees the new order.
        mHistorySearchAdapter.notifyDataSetChanged();
        String histortStr = new Gson().toJson(historySearchData);
        SpUtils.getSpUtils().putSPValue("histortStr", histortStr);
        // GoodsSearcListActivity receives the term under the "keyword" key.
        Bundle bundle = new Bundle();
        bundle.putString("keyword", data);
        Intent intent = new Intent(this, GoodsSearcListActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }
    /**
     * Fetches the hot terms. The reply's "list" field is itself a JSON object, and its "hotList"
     * array of strings becomes hotSearchData.
     */
    private void getSearchHistory() {
        HomeSubscribe.getSearchHistory(ApiConfig.getSearchHistory,
                new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
                    @Override public void onSuccess(String data) {
                        try {
                            JSONObject jsonObjectData = new JSONObject(data);
                            JSONObject jsonObjectList=new JSONObject(jsonObjectData.getString("list"));
                            Type type = new TypeToken<Collection<String>>() {
                            }.getType();
                            hotSearchData = new Gson().fromJson(jsonObjectList.getString("hotList"), type);
                            getHotSearchData();
                        } catch (Exception e) {
                            e.printStackTrace();

                        }

                    }

                    @Override public void onFault(String errorMsg) {
                        // Shows the failure message as a short toast.
                        UIUtils.shortToast(errorMsg);
                    }

                }, this));
    }
}
