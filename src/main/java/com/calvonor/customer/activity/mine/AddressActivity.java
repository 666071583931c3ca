/*
 * Shows the user's saved delivery addresses in a vertical list and lets them edit, delete, choose
 * a default, or hand one back to a calling order screen. init builds the delete-confirmation
 * dialog and the adapter once. onResume reloads the whole list from the server each time the
 * screen comes to the front, so changes made in AddAddressActivity show on return. Row child
 * clicks are dispatched by view id, and every change to mAddressDataList is followed by
 * notifyDataSetChanged because it is the adapter's backing list.
 */
package com.calvonor.customer.activity.mine;

import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calvonor.customer.R;
import com.calvonor.customer.adapter.AddressAdapter;
import com.calvonor.customer.base.BaseActivity;
import com.calvonor.customer.bean.AddressBean;
import com.calvonor.customer.config.ApiConfig;
import com.calvonor.customer.http.OnSuccessAndFaultListener;
import com.calvonor.customer.http.OnSuccessAndFaultSub;
import com.calvonor.customer.subscribe.AccountSubscribe;
import com.calvonor.customer.ui.dialog.TextDialog;
import com.calvonor.customer.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收货地址
 */
public class AddressActivity extends BaseActivity {

    /**
     * Filled in by AddressActivity_ViewBinding from R.id.recycler_view.
     */
    RecyclerView mRecyclerview;
    /**
     * The code only mutates this list in place (clear, add, remove, setStatus) and never reassigns
     * it, so the adapter created from it keeps working on the same instance.
     */
    private List<AddressBean> mAddressDataList = new ArrayList<>();
    private AddressAdapter mAdapter;

    /**
     * One dialog serves every delete; its exit listener is replaced on each delete tap, so
     * confirming acts on the row tapped last.
     */
    private TextDialog editDialog;

    @Override
    protected void init() {

        editDialog = new TextDialog(this);
        editDialog.setTitle("确定删除当前选中地址吗？");
        editDialog.setOnCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editDialog.dismiss();
            }
        });

        // Because of this guard, the adapter, layout manager, divider and child-click listener are
        // attached only once.
        if (mAdapter == null) {
            mAdapter = new AddressAdapter(mAddressDataList);

            mRecyclerview.setAdapter(mAdapter);
            mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
            //设置item 横向分割线，如果设置竖向 LinearLayoutManager.HORIZONTAL
            mRecyclerview.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));

            // Each case is keyed on the id of the tapped child view inside a row; ids not listed
            // do nothing.
            mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    AddressBean addressBean = (AddressBean) adapter.getData().get(position); //获取点击的数据

                    switch (view.getId()) {
                        // Opens the editor with type 2 and the tapped AddressBean; the add button
                        // in onClick uses type 1 and passes no bean.
                        case R.id.tv_modify:
                            //编辑地址
                            startActivity(new Intent(AddressActivity.this, AddAddressActivity.class)
                                    .putExtra("type", 2)
                                    .putExtra("AddressBean", addressBean)
                                    .putExtra("isBirthday", "0"));
                            break;
                        case R.id.tv_delete:
                            // The listener captures this tap's position. The id is read before
                            // remove, because after removal that position points at the next row.
                            // The row is removed locally right after the request is started,
                            // without waiting for its reply.
                            editDialog.setOnExitListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    deleteAddress(mAddressDataList.get(position).getMemberAddressId());
                                    mAddressDataList.remove(position);
                                    mAdapter.notifyDataSetChanged();
                                    editDialog.dismiss();
                                }
                            });
                            editDialog.show();
                            break;
                        // Radio-style choice: the tapped row gets status "1" and every other row
                        // "0", so exactly one is marked; tapping position 2 of four rows gives
                        // 0,0,1,0. Only the tapped row is sent to the server; the others change
                        // locally only.
                        case R.id.cb_status:
                            for (int i = 0; i < mAddressDataList.size(); i++) {
                                if (i == position) {
                                    mAddressDataList.get(i).setStatus("1");
                                    updateAddress(mAddressDataList.get(i));
                                } else mAddressDataList.get(i).setStatus("0");
                            }
                            mAdapter.notifyDataSetChanged();
                            break;
                        // A row tap returns a choice only when the screen was opened with the
                        // "Order" extra set to true: the bean goes back under "address" with
                        // result code 10086 and the screen closes. Without the flag the tap does
                        // nothing.
                        case R.id.lin_cart:
                            if (getIntent().getBooleanExtra("Order", false)) {
                                setResult(10086, new Intent().putExtra("address", addressBean));
                                finish();
                            }
                            break;
                    }
                }
            });

        }
    }

    /**
     * Relies on init having created mAdapter. Clearing and notifying first empties the list on
     * screen while getAddress fetches a fresh copy.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mAddressDataList.clear();
        mAdapter.notifyDataSetChanged();
        getAddress();
    }


    /**
     * Sends only the address whose status was just set. Success needs no UI work because the list
     * was already updated locally; a failure shows the error toast and leaves the local statuses
     * as set.
     */
    private void updateAddress(AddressBean addressBean) {
        AccountSubscribe.updateAddress(ApiConfig.updateAddress, addressBean
                , new OnSuccessAndFaultSub(true, new OnSuccessAndFaultListener() {
                    @Override
                    public void onSuccess(String result) {

                    }

                    @Override
                    public void onFault(String errorMsg) {
                        UIUtils.shortToast(errorMsg);
                    }
                }, AddressActivity.this));
    }

    /**
     * The caller removes the row itself, so success needs no work here and a failure only shows a
     * toast.
     */
    private void deleteAddress(String memberAddressId) {
        AccountSubscribe.deleteAddress(ApiConfig.deleteAddress, memberAddressId
                , new OnSuccessAndFaultSub(true, new OnSuccessAndFaultListener() {
                    @Override
                    public void onSuccess(String result) {

                    }

                    @Override
                    public void onFault(String errorMsg) {
                        UIUtils.shortToast(errorMsg);
                    }
                }, AddressActivity.this));
    }

    /**
     * The reply is a JSON object whose "list" field holds an array; org.json reads the field and
     * fastjson parses each element into an AddressBean.
     */
    private void getAddress() {
        AccountSubscribe.getAddressList(ApiConfig.getAddressList
                , new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            JSONArray detailList = JSON.parseArray(jsonObject.getString("list"));
                            // Cleared again here so the reply replaces, rather than adds to,
                            // whatever the list holds when it arrives.
                            mAddressDataList.clear();
                            for (int i = 0; i < detailList.size(); i++) {
                                AddressBean mAddresBean = JSON.parseObject(detailList.get(i).toString(), AddressBean.class);
                                mAddressDataList.add(mAddresBean);
                            }
                            mAdapter.notifyDataSetChanged();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFault(String errorMsg) {
                        UIUtils.shortToast(errorMsg);
                    }
                }, AddressActivity.this));
    }

    /**
     * Handles the two buttons wired by AddressActivity_ViewBinding: back closes the screen, add
     * opens the editor in type 1 mode.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            //返回
            case R.id.tv_back:
                finish();
                break;
            //添加新地址
            case R.id.btn_add:
                startActivity(new Intent(this, AddAddressActivity.class).putExtra("type", 1).putExtra("isBirthday", "0"));
                break;
        }
    }

    /**
     * The layout must contain recycler_view, btn_add and tv_back, or the binding fails when it
     * looks them up.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_address;
    }
}
