/*
 * Lets the user enter a new delivery address or edit an existing one, then sends it to the server.
 * init builds a province/city/district picker and reads the launch mode and the isBirthday flag
 * from the intent. In edit mode it also fills the form from the passed AddressBean. Picker
 * selections and the default checkbox write into shared fields (province, city, area, status),
 * which onClick reads when the add button is pressed. enableSum validates the form first, then
 * addAddress or updateAddress sends the request and closes the screen on success.
 */
package com.calvonor.customer.activity.mine;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lljjcoder.citypickerview.widget.CityPicker;
import com.calvonor.customer.R;
import com.calvonor.customer.base.BaseActivity;
import com.calvonor.customer.bean.AddressBean;
import com.calvonor.customer.config.ApiConfig;
import com.calvonor.customer.http.OnSuccessAndFaultListener;
import com.calvonor.customer.http.OnSuccessAndFaultSub;
import com.calvonor.customer.subscribe.AccountSubscribe;
import com.calvonor.customer.ui.ClearEditText;
import com.calvonor.customer.utils.UIUtils;

public class AddAddressActivity extends BaseActivity {

    @BindView(R.id.et_name)
    ClearEditText et_name;
    @BindView(R.id.et_phone)
    ClearEditText et_phone;
    @BindView(R.id.et_address_detail)
    ClearEditText et_address_detail;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.cb_default)
    CheckBox cb_default;
    private CityPicker cityPicker;
    private String userName;
    private String userPhone;
    private String province;
    private String city;
    private String area;
    private String address;
    /**
     * Sent as the default flag: "1" while the checkbox is ticked, "0" otherwise. In edit mode it
     * starts from the bean's value instead.
     */
    private String status = "0";
    /**
     * Overwritten in init from the intent extra and forwarded unchanged when a new address is
     * added.
     */
    private String isBirthday = "0";
    private int type = 1; // 1 新增地址 2修改地址
    /**
     * Only set in edit mode (any type other than 1); the edit path mutates this object and sends
     * it back.
     */
    AddressBean addressBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_address;
    }

    @Override
    protected void init() {
        // Configured for three levels (province, city, district); only the province wheel wraps
        // around.
        cityPicker = new CityPicker.Builder(this)
                .textSize(14)
                .title("地址选择")
                .titleBackgroundColor("#FFFFFF")
                .confirTextColor("#696969")
                .cancelTextColor("#696969")
                .textColor(Color.parseColor("#000000"))
                .provinceCyclic(true)
                .cityCyclic(false)
                .districtCyclic(false)
                .visibleItemsCount(7)
                .itemPadding(10)
                .onlyShowProvinceAndCity(false)
                .build();
        // A confirmed selection arrives as an array whose first three entries are province, city
        // and district. These replace the fields and are shown joined by dashes, so "a", "b", "c"
        // display as "a-b-c".
        cityPicker.setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {
            @Override
            public void onSelected(String... citySelected) {
                //省份
                province = citySelected[0];
                //城市
                city = citySelected[1];
                //区县
                area = citySelected[2];
                String code = citySelected[3];

                tv_address.setText(province.trim() + "-"
                        + city.trim() + "-"
                        + area.trim());
            }
        });
        // A missing extra defaults to 1 (add mode); any other value is handled by the edit branch
        // below.
        type = getIntent().getIntExtra("type",1);
        // Read without a default, so the launching intent is expected to supply it. When it is "1"
        // the default checkbox is hidden, while status is still sent.
        isBirthday = getIntent().getStringExtra("isBirthday");
        if (isBirthday.equals("1")){
            cb_default.setVisibility(View.GONE);
        }
        // Registered before the edit-mode prefill and the setChecked call below, so ticking the
        // box from code also runs this listener and keeps status in step with the checkbox.
        cb_default.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    status = "1";
                }else{
                    status = "0";
                }
            }
        });
        if (type == 1){
            et_name.setHint("请输入收货人姓名");
            et_phone.setHint("请输入手机号码");
            et_address_detail.setHint("请输入详细地址,如街道、门牌号");
        }else{
            // Edit mode requires an AddressBean extra. Its status, contact fields and region are
            // copied into the form and fields, so saving without changes resends the same values.
            addressBean = (AddressBean)getIntent().getSerializableExtra("AddressBean");
            status = addressBean.getStatus();
            et_name.setText(addressBean.getUserName());
            et_phone.setText(addressBean.getUserPhone());
            et_address_detail.setText(addressBean.getAddress());
            province = addressBean.getProvince();
            city = addressBean.getCity();
            area = addressBean.getArea();
            tv_address.setText(province.trim() + "-"
                    + city.trim() + "-"
                    + area.trim());
        }
        // Shows the starting status on the checkbox. In add mode status is still "0" here, so the
        // box only starts ticked when editing an address whose status is "1".
        if (status.equals("1")){
            cb_default.setChecked(true);
        }
    }

    @OnClick({R.id.tv_address,R.id.tv_back,R.id.btn_add})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_address:
                closeInput();
                cityPicker.show();
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.btn_add:
                // Nothing is sent unless every check in enableSum passes; the failing check shows
                // its own toast.
                if (enableSum()) {
                    // Add mode passes the trimmed text and the picker fields as separate values.
                    // Edit mode writes the same values into the existing bean and sends the whole
                    // object, keeping any other data it carried.
                    if (type == 1){
                        addAddress( et_name.getText().toString().trim(),
                                et_phone.getText().toString().trim(),
                                province,
                                city,
                                area,
                                et_address_detail.getText().toString().trim(),
                                status,isBirthday);
                    }else{
                        addressBean.setUserName(et_name.getText().toString().trim());
                        addressBean.setUserPhone(et_phone.getText().toString().trim());
                        addressBean.setProvince(province);
                        addressBean.setCity(city);
                        addressBean.setArea(area);
                        addressBean.setAddress(et_address_detail.getText().toString().trim());
                        addressBean.setStatus(status);
                        updateAddress(addressBean);
                    }
                }

                break;
        }
    }

    private void updateAddress(AddressBean addressBean) {
        // On success the screen closes. On failure it stays open with the server's message, so the
        // form is intact for another try.
        AccountSubscribe.updateAddress(ApiConfig.updateAddress, addressBean, new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                UIUtils.shortToast("地址修改成功");
                finish();
            }

            @Override
            public void onFault(String errorMsg) {
                UIUtils.shortToast(errorMsg);
            }
        }, this));
    }

    private void addAddress(String userName,String userPhone,String province,String city,String area,String address,String status,String isBirthday){
        AccountSubscribe.addAddress(ApiConfig.addAddress, userName,userPhone,province,city,area,address,status,isBirthday, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                UIUtils.shortToast("新增地址成功");
                finish();
            }

            @Override
            public void onFault(String errorMsg) {
                UIUtils.shortToast(errorMsg);
            }
        }, this));
    }

    /**
     * Checks run in a fixed order (name, phone presence, phone format, region, detail) and return
     * at the first failure, so each tap shows at most one toast. The region check reads
     * tv_address, which is filled either by the picker or by the edit-mode prefill.
     */
    private boolean enableSum() {
        if (TextUtils.isEmpty(et_name.getText().toString().trim())) {
            UIUtils.shortToast("请输入收货人姓名");
            return false;
        }
        if (TextUtils.isEmpty(et_phone.getText().toString().trim())) {
            UIUtils.shortToast("请输入手机号码");
            return false;
        } else if (!UIUtils.checkPhone(et_phone.getText().toString().trim())) {
            UIUtils.shortToast("请输入正确的手机号码");
            return false;
        }
        if (TextUtils.isEmpty(tv_address.getText().toString().trim())) {
            UIUtils.shortToast("请选择省市区");
            return false;
        }
        if (TextUtils.isEmpty(et_address_detail.getText().toString().trim())) {
            UIUtils.shortToast("请输入详细地址,如街道、门牌号");
            return false;
        }
        return true;
    }
}
