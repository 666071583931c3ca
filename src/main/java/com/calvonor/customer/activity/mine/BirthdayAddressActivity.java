/*
 * Shows the user's birthday delivery address from the server and opens AddAddressActivity to add
 * or change it. Each onResume requests the address; on success the parsed AddressBean is kept in a
 * field, the address card is shown and the add button is hidden. Both the add and the modify
 * clicks pass isBirthday "1" to AddAddressActivity. Add uses type 1, and modify uses type 2 and
 * also passes the stored bean. Because the request runs in onResume, coming back from
 * AddAddressActivity reloads the address.
 */
package com.calvonor.customer.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.calvonor.customer.R;
import com.calvonor.customer.base.BaseActivity;
import com.calvonor.customer.bean.AddressBean;
import com.calvonor.customer.config.ApiConfig;
import com.calvonor.customer.http.OnSuccessAndFaultListener;
import com.calvonor.customer.http.OnSuccessAndFaultSub;
import com.calvonor.customer.subscribe.AccountSubscribe;
import com.calvonor.customer.utils.UIUtils;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * @iname BirthdayAddressActivity
 * @function 生日 收货地址
 */
public class BirthdayAddressActivity extends BaseActivity {


    /**
     * Address from the last successful load. It is null until a request parses to a non-null bean,
     * and the modify click passes it on.
     */
    private AddressBean addressBean;


    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.tv_phone)
    TextView tv_phone;

    @BindView(R.id.tv_address)
    TextView tv_address;

    @BindView(R.id.layout_address)
    RelativeLayout layout_address;

    @BindView(R.id.btn_add)
    LinearLayout btn_add;


    @Override
    protected void onResume() {
        super.onResume();

        // Loading here rather than in init refreshes the address each time the screen returns to
        // the front, for example after saving in AddAddressActivity.
        getBirthdayAddtess();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_birthday_address;
    }

    @Override
    protected void init() {
    }

    /**
     * 获取地址信息
     */
    private void getBirthdayAddtess() {
        AccountSubscribe.getBirthdayAddress(ApiConfig.getBirthdayAddress, new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                addressBean = JSON.parseObject(result, AddressBean.class);
                // When the result parses to null, the views are left exactly as they were.
                if (addressBean == null) {
                    return;
                }
                layout_address.setVisibility(View.VISIBLE);
                btn_add.setVisibility(View.GONE);
                tv_name.setText(addressBean.getUserName());
                tv_phone.setText(addressBean.getUserPhone());
                // Province, city, area and street are joined with no separator into one line.
                tv_address.setText(addressBean.getProvince() + addressBean.getCity() + addressBean.getArea() + addressBean.getAddress());

            }

            @Override
            public void onFault(String errorMsg) {
                UIUtils.shortToast(errorMsg);
            }
        }, BirthdayAddressActivity.this));
    }

    @OnClick({R.id.btn_add, R.id.tv_back, R.id.tv_modify_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_add:
                startActivity(new Intent(BirthdayAddressActivity.this, AddAddressActivity.class).putExtra("type", 1).putExtra("isBirthday", "1"));
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_modify_address:
                // Sends the bean from the last successful load, so the edit screen opens prefilled
                // with the address shown here.
                startActivity(new Intent(BirthdayAddressActivity.this, AddAddressActivity.class).putExtra("type", 2).putExtra("AddressBean", addressBean).putExtra("isBirthday", "1"));
                break;
        }
    }

}
