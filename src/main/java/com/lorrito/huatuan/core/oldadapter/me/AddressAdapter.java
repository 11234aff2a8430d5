/*
 * Shows saved delivery addresses, one row each, with consignee, phone, full address and a default
 * tag.
 */
package com.lorrito.huatuan.core.oldadapter.me;

import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrito.huatuan.R;
import com.lorrito.huatuan.core.bean.addressin.AddressBean;

public class AddressAdapter extends BaseQuickAdapter<AddressBean, BaseViewHolder> {
    /**
     * AddressAdapter_ViewBinding assigns and clears these view fields. convert() does not read
     * them; it writes through the view holder instead.
     */
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_default)
    TextView tvDefault;

    public AddressAdapter() {
        super(R.layout.item_list_address);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBean item) {
        helper.setText(R.id.tv_name, item.getConsignee())
                .setText(R.id.tv_phone, item.getPhone())
                .setText(R.id.tv_address, item.getProvince_name() + item.getCity_name() + item.getDistrict_name() + item.getAddress());
        // Only the exact string "1" shows the tag; "0" or any other value hides it. A null value
        // throws NullPointerException.
        helper.setVisible(R.id.tv_default, item.getIs_default().equals("1"));
    }
}
