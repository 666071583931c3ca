/*
 * Binds each AddressBean to an address row: name, phone and a full address formed by joining
 * province, city, area and street with no separators. Clicks on the checkbox, row, modify and
 * delete views are reported through the adapter's child click listener.
 */
package com.calvonor.customer.adapter;

import android.support.annotation.Nullable;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvonor.customer.R;
import com.calvonor.customer.bean.AddressBean;

import java.util.List;

public class AddressAdapter extends BaseQuickAdapter<AddressBean, BaseViewHolder> {

    public AddressAdapter(@Nullable List<AddressBean> data) {
        super(R.layout.item_address_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBean item) {
        helper.setText(R.id.tv_name, item.getUserName())
                .setText(R.id.tv_phone, item.getUserPhone())
                .setText(R.id.tv_address, item.getProvince() + item.getCity() + item.getArea() + item.getAddress())
                .addOnClickListener(R.id.cb_status)
                .addOnClickListener(R.id.lin_cart)
                .addOnClickListener(R.id.tv_modify)
                .addOnClickListener(R.id.tv_delete);
        CheckBox cb = helper.getView(R.id.cb_status);
        // The box is checked only when the status is "1"; the status must be non-null, since
        // equals is called on it.
        cb.setChecked(item.getStatus().equals("1") ? true : false);
    }

}
