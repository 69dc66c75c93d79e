/*
 * Shows topics as pill-shaped chips whose colour follows isSelect, and draws a close icon at the
 * end of the text for chips marked isClear. A touch listener on each chip detects a finger lifted
 * over that icon. It then reports the row's position to the OnClearClickListener so the host can
 * act on that topic. Other touches fall through to normal clicks.
 */
package com.telnemex.pptdaka.mvp.adapter;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.view.MotionEvent;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.utils.AppUtils;
import com.telnemex.pptdaka.mvp.model.bean.TopicBean;

import java.util.List;

public class TopicAdapter extends BaseQuickAdapter<TopicBean,BaseViewHolder> {
    private OnClearClickListener clearListener;
    public TopicAdapter(@Nullable List<TopicBean> data) {
        super(R.layout.item_topic, data);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void convert(BaseViewHolder helper, TopicBean item) {
        helper.setText(R.id.tv_content,item.topicName);
        TextView tvContent = (TextView) helper.getView(R.id.tv_content);
        // Both branches reset drawable and padding because views are recycled; without the else
        // branch a chip could keep a stale close icon.
        if (item.isClear){
            tvContent.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,R.drawable.close,0);
            tvContent.setCompoundDrawablePadding(AppUtils.dp2px(5));
        }else {
            tvContent.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,0,0);
            tvContent.setCompoundDrawablePadding(0);
        }
        if (item.isSelect){
            helper.setTextColor(R.id.tv_content,mContext.getResources().getColor(R.color.color_1DA1F2));
            helper.setBackgroundRes(R.id.tv_content,R.drawable.bg_colorffffff_stroke1da2fa_corner20);
        }else {
            helper.setTextColor(R.id.tv_content,mContext.getResources().getColor(R.color.text_66));
            helper.setBackgroundRes(R.id.tv_content,R.drawable.bg_colorffffff_strokecccccc_corner20);
        }
        // A new listener is installed on every bind and replaces the previous one. It reads the
        // layout position at touch time rather than at bind time.
        tvContent.setOnTouchListener((view, event) -> {
            // Index 2 is the right-side slot, which holds the end icon in a left-to-right layout;
            // with no icon the touch is left alone.
            Drawable drawable = tvContent.getCompoundDrawables()[2];
            if (drawable == null){
                return false;
            }
            if (event.getAction() == MotionEvent.ACTION_UP){
                // The hit zone is the icon's width just inside the right padding: for a 200px chip
                // with 20px padding and a 40px icon, any x above 140 counts.
                if (event.getX() > tvContent.getWidth() - tvContent.getPaddingRight() - drawable.getIntrinsicWidth()){
                    if (clearListener != null){
                        clearListener.onClearClick(helper.getLayoutPosition());
                    }
                    // The touch is consumed even when no listener is set, so a tap on the icon
                    // never triggers the chip's normal click.
                    return true;
                }
            }
            return false;
        });
    }

    public void setClearListener(OnClearClickListener clearListener) {
        this.clearListener = clearListener;
    }

    public interface OnClearClickListener{
        void onClearClick(int pos);
    }
}
