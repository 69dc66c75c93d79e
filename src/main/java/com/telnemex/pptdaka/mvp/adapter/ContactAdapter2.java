/*
 * A list-view contact adapter that keeps the base adapter's binding and adds the contact's name.
 */
package com.telnemex.pptdaka.mvp.adapter;

import android.widget.AbsListView;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.mvp.adapter.base.BaseListAdapter;
import com.telnemex.pptdaka.mvp.adapter3.ViewHolder;
import com.telnemex.pptdaka.mvp.model.bean.ContactBean;

import java.util.List;

public class ContactAdapter2 extends BaseListAdapter<ContactBean> {

    public ContactAdapter2(AbsListView absListView, List<ContactBean> contactBeans, int resId) {
        super(absListView, contactBeans, resId);
    }

    @Override
    public void bindHolder(ViewHolder holder, ContactBean item, boolean hasHeader, int position) {
        // The base binding runs first, and this override then sets only the name view from
        // item.name.
        super.bindHolder(holder, item, hasHeader, position);
        holder.setText2(R.id.item_contact_name, item.name);
    }
}
