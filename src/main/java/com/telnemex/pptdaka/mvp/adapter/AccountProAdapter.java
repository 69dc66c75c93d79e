package com.telnemex.pptdaka.mvp.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.a.a.b_2;
import com.chad.library.a.a.c_2;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.mvp.model.bean.loginbean.AccountProBean;

import java.util.List;

/**
 * The caller chooses the layout. Each row uses item.phoneModel and item.phoneVersion for the two
 * view ids below.
 */
public class AccountProAdapter extends b_2<AccountProBean, c_2> {
    public AccountProAdapter(@LayoutRes int layoutResId, @Nullable List<AccountProBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void a(c_2 helper, AccountProBean item) {
        helper.a(R.id.item_account_pro_phoneModel,item.phoneModel)
                .a(R.id.item_account_pro_phoneVersion,item.phoneVersion);
    }
}
