/*
 * Binds activity-management rows and colours each one by its numeric state. States 1 and 0 show
 * dark title and time text, and any other state greys them out. The operation button reads "下架"
 * for state 1 and "删除" otherwise. Its click goes through the adapter's child-click listener, so
 * the hosting screen decides what the tap does.
 */
package com.telnemex.pptdaka.mvp.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.utils.date.DateUtils;
import com.telnemex.pptdaka.mvp.model.bean.ActivityManageBean;

import java.util.List;

public class ActivityManageAdapter extends BaseQuickAdapter<ActivityManageBean, BaseViewHolder>{

    public ActivityManageAdapter( @Nullable List<ActivityManageBean> data) {
        super(R.layout.item_activity_manage, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityManageBean item) {
        // Title and time use the same colour condition, so any change to which states count as
        // active must be made in both places.
        helper.setText(R.id.tv_activity_title,item.title)//活动title
                .setTextColor(R.id.tv_activity_title, mContext.getResources().getColor((item.state == 1||item.state == 0)?R.color.text_101010:R.color.text_999999))
                .setText(R.id.tv_activity_time, DateUtils.formatSlashMinute(item.createTime))//创建时间
                .setTextColor(R.id.tv_activity_time,mContext.getResources().getColor((item.state == 1||item.state == 0)?R.color.text_101010:R.color.text_999999))
                .setText(R.id.tv_operation,item.state == 1?"下架":"删除")//根据item的状态展示不同的文字
                .addOnClickListener(R.id.tv_operation);//操作

        // States 1 and 0 each get their own accent colour on the side line and the state label.
        // State 2 reads "被驳回", and every other value, unknown ones included, reads "已下架" in grey.
        // For example, state 3 gives gray_cc and "已下架".
        if(item.state == 1){//已上架
            helper.setBackgroundRes(R.id.view_line,R.color.color_8BC34A)
                    .setTextColor(R.id.tv_activity_state, mContext.getResources().getColor(R.color.color_8BC34A))//更改文字颜色
                    .setText(R.id.tv_activity_state,"已上架");//活动状态
        }else if(item.state == 0){//待审核
            helper.setBackgroundRes(R.id.view_line,R.color.color_F4D143)
                    .setTextColor(R.id.tv_activity_state, mContext.getResources().getColor(R.color.color_F4D143))
                    .setText(R.id.tv_activity_state,"待审核");//活动状态
        }else {//被驳回或已下架
            helper.setBackgroundRes(R.id.view_line,R.color.gray_cc)
                    .setTextColor(R.id.tv_activity_state, mContext.getResources().getColor(R.color.gray_cc))
                    .setText(R.id.tv_activity_state,item.state == 2?"被驳回":"已下架");//根据item的状态显示不同的文字
        }



    }
}
