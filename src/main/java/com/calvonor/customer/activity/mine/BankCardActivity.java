/*
 * Lists the user's bank cards and lets them make one the default by tapping a row, delete one, or
 * add one through AddBankCardActivity. After each server change (default, delete, card added) the
 * screen reloads the full list with getBankCardList instead of editing it locally, so cardList
 * mirrors the last server reply. The add button is hidden once three or more cards are listed.
 * List and default requests carry the user id read from SpUtils under "UID".
 */
package com.calvonor.customer.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calvonor.customer.R;
import com.calvonor.customer.adapter.BankCardAdapter;
import com.calvonor.customer.adapter.GoodsCollectionAdapter;
import com.calvonor.customer.base.BaseActivity;
import com.calvonor.customer.bean.BankCardBean;
import com.calvonor.customer.config.ApiConfig;
import com.calvonor.customer.http.OnSuccessAndFaultListener;
import com.calvonor.customer.http.OnSuccessAndFaultSub;
import com.calvonor.customer.subscribe.AccountSubscribe;
import com.calvonor.customer.ui.SlideRecyclerView;
import com.calvonor.customer.utils.SpUtils;
import com.calvonor.customer.utils.UIUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONObject;

public class BankCardActivity extends BaseActivity {

    /**
     * Backing list for bankCardAdapter; it is cleared and refilled in place on each reload.
     */
    List<BankCardBean> cardList = new ArrayList<>();
    BankCardAdapter bankCardAdapter;

    /**
     * Bound by BankCardActivity_ViewBinding, as is btn_add below.
     */
    SlideRecyclerView recycler_view;

    LinearLayout btn_add;

    @Override
    protected void init() {
        // Loading starts first; the adapter below is built on the same cardList instance, so what
        // the reply adds shows once notified.
        getBankCardList();
        bankCardAdapter = new BankCardAdapter(this, cardList);
        recycler_view.setAdapter(bankCardAdapter);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        bankCardAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A row's status "1" marks the current default, so tapping it sends no request;
                // tapping any other row asks the server to make it default, and the list reloads
                // on success.
                if (!"1".equals(cardList.get(position).getStatus())) {
                    setDefaultCard(cardList.get(position).getId());
                }
            }
        });

        // Delete arrives through the adapter's own button callback, typed by
        // GoodsCollectionAdapter's interface, and carries the card id rather than a position.
        bankCardAdapter.setOnButtonClickListener(new GoodsCollectionAdapter.OnButtonClickListener() {
            @Override
            public void onDeleteClick(String id) {
               deleteCard(id);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;

            case R.id.btn_add:
                // Request code 1 is not checked in onActivityResult; any RESULT_OK return triggers
                // a reload.
                startActivityForResult(new Intent(this, AddBankCardActivity.class), 1);
                break;
        }
    }

    /**
     * 获取银行卡列表
     */
    private void getBankCardList() {
        AccountSubscribe.getBankCardList(ApiConfig.getBankCardList, SpUtils.getSpUtils().getSPValue("UID", "")
                , new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            // Cleared before parsing, so if parsing fails the catch below shows an
                            // empty list.
                            cardList.clear();

                            JSONObject jsonObject = new JSONObject(result);

                            Type listType = new TypeToken<Collection<BankCardBean>>() {
                            }.getType();

                            Gson gson = new Gson();
                            // The reply must be a JSON object whose "cardList" field holds an
                            // array; Gson turns it into BankCardBean items.
                            List<BankCardBean> order = gson.fromJson(jsonObject.getString("cardList"), listType);
                            cardList.addAll(order);
                            bankCardAdapter.notifyDataSetChanged();

                            // Two cards keep the add button visible; three or more hide it.
                            if (cardList.size() >= 3) {
                                btn_add.setVisibility(View.GONE);
                            } else btn_add.setVisibility(View.VISIBLE);

                        } catch (Exception e) {
                            // Any failure, including a missing field or a null parse result, still
                            // refreshes the view and the button from whatever cardList holds,
                            // which is empty if the failure came before addAll.
                            e.printStackTrace();
                            bankCardAdapter.notifyDataSetChanged();
                            btn_add.setVisibility(cardList.size() >= 3 ? View.GONE : View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFault(String errorMsg) {
                        UIUtils.shortToast(errorMsg);
                    }
                }, BankCardActivity.this));
    }


    /**
     * 设为默认银行卡
     */
    private void setDefaultCard(String id) {
        // Sends the stored UID and the card id; the reload on success takes the new default status
        // from the server.
        AccountSubscribe.setDefaultCard(ApiConfig.setDefaultCard, SpUtils.getSpUtils().getSPValue("UID", ""), id
                , new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
                    @Override
                    public void onSuccess(String result) {
                        getBankCardList();
                    }

                    @Override
                    public void onFault(String errorMsg) {
                        UIUtils.shortToast(errorMsg);
                    }
                }, BankCardActivity.this));
    }


    /**
     * 删除银行卡
     */
    private void deleteCard(String id) {
        // Sends only the card id; the list reloads on success.
        AccountSubscribe.deleteCard(ApiConfig.deleteCard, id
                , new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
                    @Override
                    public void onSuccess(String result) {
                        getBankCardList();
                    }

                    @Override
                    public void onFault(String errorMsg) {
                        UIUtils.shortToast(errorMsg);
                    }
                }, BankCardActivity.this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK triggers a reload; any other result leaves the list unchanged.
        if (Activity.RESULT_OK == resultCode) {
            getBankCardList();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bank_card;
    }

}
