/*
 * Binds each lecture row of a course's lecture list, showing its sequence number, name, page count
 * and duration. The right-hand area switches between a downloaded marker in edit mode and a free
 * or locked marker otherwise. Colors come first from whether the row's adapter position equals
 * selectedPosition, then from the item's isPlay flag. The host changes isEditMode and
 * selectedPosition through the setters, which only store the value, so rows already on screen keep
 * their old look until the list is notified and they rebind.
 */
package com.telnemex.pptdaka.mvp.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.utils.date.DateUtils;
import com.telnemex.pptdaka.mvp.model.bean.ChooseItemBean;

import java.util.List;

public class ChooseItemAdapter extends BaseQuickAdapter<ChooseItemBean, BaseViewHolder> {
    private boolean isEditMode;
    /**
     * The int default of 0 applies until setSelectedPosition is called. convert compares it with
     * getAdapterPosition, so it is a list index and not a lecture id.
     */
    private int selectedPosition;//记录正在播放的课程的课程位置（如果有的话）
    public ChooseItemAdapter(int layoutResId, @Nullable List<ChooseItemBean> data,Context context) {
        super(layoutResId, data);
        // convert resolves every color through the base adapter's mContext, which is filled here
        // from the passed context.
        this.mContext=context;
    }


    @Override
    protected void convert(BaseViewHolder helper, ChooseItemBean item) {
        RelativeLayout rl_container=helper.getView(R.id.rl_container);
        TextView tv_sort_name= helper.getView(R.id.tv_sort_name);
        TextView tv_content= helper.getView(R.id.tv_content);
        TextView tv_content_page_time= helper.getView(R.id.tv_content_page_time);
        RelativeLayout rl_no_pay= helper.getView(R.id.rl_no_pay);
        TextView tv_free_see= helper.getView(R.id.tv_free_see);
        ImageView iv_no_free_see=helper.getView(R.id.iv_no_free_see);
        RelativeLayout rl_payed= helper.getView(R.id.rl_payed);
        ImageView iv_downloaded= helper.getView(R.id.iv_downloaded);
        tv_sort_name.setText("第 "+item.getSeqNum()+" 讲");
        tv_content.setText(TextUtils.isEmpty(item.getCurriculumName())?"":item.getCurriculumName());
        // Shows the page count and the formatted duration inside full-width brackets. For example,
        // pptNum 12 gives "（12页 " followed by DateUtils.formatSecondsText of the curriculumTime
        // string and "）".
        tv_content_page_time.setText("（" + (TextUtils.isEmpty(item.getPptNum() + "")?"":(item.getPptNum()+"页")) + " " + (TextUtils.isEmpty(item.getCurriculumTime()+"")?"":(DateUtils.formatSecondsText(item.getCurriculumTime()+""))) + "）");
        // Edit mode shows only the paid block, with the downloaded icon following
        // item.isDownload(). Normal mode shows only the unpaid block.
        if (isEditMode){
            rl_no_pay.setVisibility(View.GONE);
            rl_payed.setVisibility(View.VISIBLE);
            if(item.isDownload()){
                iv_downloaded.setVisibility(View.VISIBLE);
            }else {
                iv_downloaded.setVisibility(View.GONE);
            }
        }else {
            rl_no_pay.setVisibility(View.VISIBLE);
            rl_payed.setVisibility(View.GONE);
            //判断是否是免费讲次
            if (item.getIsFree()==1||item.getIsFine()==1){
                tv_free_see.setVisibility(View.VISIBLE);
                iv_no_free_see.setVisibility(View.GONE);
            }else {
                tv_free_see.setVisibility(View.GONE);
                iv_no_free_see.setVisibility(View.VISIBLE);
            }
        }
        //不管是付过费还是未付费的 当前正在播放讲次需要高亮显示
        if (selectedPosition == helper.getAdapterPosition()){
            tv_sort_name.setTextColor(mContext.getResources().getColor(R.color.color_1DA1F2));
            tv_content.setTextColor(mContext.getResources().getColor(R.color.color_1DA1F2));
            tv_content_page_time.setTextColor(mContext.getResources().getColor(R.color.color_1DA1F2));
            rl_container.setBackgroundResource(R.drawable.bg_color1da1f2_stroke_corner4);
        }else {//当前课程未播放
            // isPlay == 1 greys the whole row with 999999. An unplayed row gets black titles and
            // 666666 details.
            if (item.getIsPlay() ==1){
                tv_sort_name.setTextColor(mContext.getResources().getColor(R.color.text_999999));
                tv_content.setTextColor(mContext.getResources().getColor(R.color.text_999999));
                tv_content_page_time.setTextColor(mContext.getResources().getColor(R.color.text_999999));
                rl_container.setBackgroundResource(R.drawable.bg_coloreeeeee_stroke_corner4);
            }else {
                tv_sort_name.setTextColor(mContext.getResources().getColor(R.color.black));
                tv_content.setTextColor(mContext.getResources().getColor(R.color.black));
                tv_content_page_time.setTextColor(mContext.getResources().getColor(R.color.text_666666));
                rl_container.setBackgroundResource(R.drawable.bg_coloreeeeee_stroke_corner4);
            }
        }
    }

    /**
     * Only stores the flag. Visible rows switch blocks the next time they are bound.
     */
    public void setEditMode(boolean editMode) {
        isEditMode = editMode;
    }

    /**
     * 设置当前正在播放的课程位置（该讲次高亮显示）
     */
    public void setSelectedPosition(int selectedPosition) {
        // No notify happens here. Both the previously highlighted row and the new one keep their
        // colors until they are rebound.
        this.selectedPosition = selectedPosition;
    }
    public int getSelectedPosition(){
        return selectedPosition;
    }
}
