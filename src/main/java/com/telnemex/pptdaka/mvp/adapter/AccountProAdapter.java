/*
 * Binds each account device entry to a row in the caller-supplied layout, showing its phone model
 * and phone version.
 */
package com.telnemex.pptdaka.mvp.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.mvp.model.bean.loginbean.AccountProBean;

import java.util.List;

public class AccountProAdapter extends BaseQuickAdapter<AccountProBean, BaseViewHolder> {
    /**
     * The layout id comes from the caller, so that layout must contain both text ids that convert
     * writes.
     */
    public AccountProAdapter(@LayoutRes int layoutResId, @Nullable List<AccountProBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountProBean item) {
        helper.setText(R.id.item_account_pro_phoneModel,item.phoneModel)
                .setText(R.id.item_account_pro_phoneVersion,item.phoneVersion);
    }
}
