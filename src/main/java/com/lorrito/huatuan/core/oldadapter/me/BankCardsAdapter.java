/*
 * Lists bank cards by bank name and a masked number that shows only the last four digits.
 */
package com.lorrito.huatuan.core.oldadapter.me;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrito.huatuan.R;
import com.lorrito.huatuan.core.bean.accountin.BankCardBean;

public class BankCardsAdapter extends BaseQuickAdapter<BankCardBean, BaseViewHolder> {
    public BankCardsAdapter() {
        super(R.layout.item_list_bank_card);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankCardBean item) {
        helper.setText(R.id.tv_bank_name, item.getBank_name());
        // A 16-digit number ending in 2233 gives substring(12, 16), which is "2233", so the row
        // shows "**** **** **** 2233". A number shorter than four characters leaves this view's
        // text as it was.
        if (item.getCart_no().length()>=4){
            helper.setText(R.id.tv_bank_code_pre, "**** **** **** "+item.getCart_no().substring(item.getCart_no().length()-4,item.getCart_no().length()));
        }

    }
}
