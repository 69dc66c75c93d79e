/*
 * Lists PPT authors with avatar, nickname, an optional job and a follow button that is hidden on
 * the current user's own row. The current user is found by comparing each bean's customerId with
 * TelnemexApp.customerId. Only other users' rows get a follow label and child click registration
 * for tv_focus.
 */
package com.telnemex.pptdaka.mvp.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.mvp.model.bean.study.PPTBean;
import com.telnemex.pptdaka.mvp.model.image.ImageLoader2;

import java.util.List;

public class SpecialAdapter extends BaseQuickAdapter<PPTBean,BaseViewHolder> {

    public SpecialAdapter(int layoutResId, @Nullable List<PPTBean> data, Context context) {
        super(layoutResId, data);
        // Sets the base adapter's mContext, which convert reads for colour lookups.
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PPTBean item) {
        ImageLoader2.loadCircle( item.photo, (ImageView) helper.getView(R.id.iv_special));
        // An empty nickname clears the name view. customerType 0 gets the colour_000000
        // colour, any other type colour_FF9800.
        if (!TextUtils.isEmpty(item.nickname)) {
            helper.setText(R.id.tv_special_name, item.nickname)
                    .setTextColor(R.id.tv_special_name, item.customerType == 0 ? mContext.getResources().getColor(R.color.color_000000) :
                            mContext.getResources().getColor(R.color.color_FF9800))
            ;
        } else {
            helper.setText(R.id.tv_special_name, "");
        }
        // Shows the job text when it is non-empty and hides the view otherwise.
        if (!TextUtils.isEmpty(item.job)) {
            helper.setText(R.id.tv_special_job, item.job)
                    .setVisible(R.id.tv_special_job, true)
            ;
        } else {
            helper.setVisible(R.id.tv_special_job, false);
        }
        // TextUtils.equals treats two nulls as equal, so a bean with a null customerId hides the
        // button while TelnemexApp.customerId is also null.
        if (!TextUtils.equals(item.customerId,TelnemexApp.customerId)) {//判断是否是自己
            helper.setVisible(R.id.tv_focus, true);
            // isFollow 1 shows "已关注" in text_999999; any other value shows "+关注" in color_1DA1F2.
            if (item.isFollow == 1) {//是否关注了
                helper.setText(R.id.tv_focus, "已关注")
                        .setTextColor(R.id.tv_focus, mContext.getResources().getColor(R.color.text_999999));
            } else {
                helper.setText(R.id.tv_focus, "+关注")
                        .setTextColor(R.id.tv_focus, mContext.getResources().getColor(R.color.color_1DA1F2));
            }
            // tv_focus is registered for child clicks only in this branch, so follow taps are
            // reported only for other users' rows.
            helper.addOnClickListener(R.id.tv_focus);
        } else {
            // The current user's own row never shows a follow button.
            helper.setVisible(R.id.tv_focus, false);
        }

    }

    /**
     * Delegates to the base adapter without change.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }
}
