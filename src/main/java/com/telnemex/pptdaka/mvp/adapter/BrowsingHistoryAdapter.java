/*
 * Fills each browsing history row with the course title, section title and teacher name, and sets
 * a blue checked or plain unchecked icon from the item's isChecked flag. The icon is chosen again
 * on every bind, so changing the flag and refreshing the row is enough to update it.
 */
package com.telnemex.pptdaka.mvp.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.mvp.model.bean.study.MyStudyBean;

import java.util.List;

/**
 *
 * 类说明：浏览记录
 */

public class BrowsingHistoryAdapter extends BaseQuickAdapter<MyStudyBean, BaseViewHolder> {
    public BrowsingHistoryAdapter(@Nullable List<MyStudyBean> data) {
        super(R.layout.item_del_browsing_history_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyStudyBean item) {
        helper.setText(R.id.tv_title,item.courseTitle);
        helper.setText(R.id.tv_intro,item.sectionTitle);
        // A null or empty teacher name leaves only the 老师： prefix.
        helper.setText(R.id.tv_name,"老师："+(TextUtils.isEmpty(item.teacherName)?"":item.teacherName));

        if (item.isChecked){
            helper.setImageDrawable(R.id.iv_check,mContext.getResources().getDrawable(R.drawable.select_y_blue));
        }else {
            helper.setImageDrawable(R.id.iv_check,mContext.getResources().getDrawable(R.drawable.select_n));
        }
    }
}
