/*
 * Binds purchased-PPT rows with cover, title, author, like count, and either a play count or an
 * off-shelf icon. A mode flag, set through setMode, decides whether the "more" button is shown and
 * registered for child clicks. setSize stores the width and height, which convert does not read.
 */
package com.telnemex.pptdaka.mvp.adapter;

import android.support.annotation.Nullable;
import android.text.Html;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.mvp.model.bean.study.PPTBean;
import com.telnemex.pptdaka.mvp.model.image.ImageLoader2;

import java.util.List;

/**
 * 已购
 */

public class PurchasedPptAdapter extends BaseQuickAdapter<PPTBean, BaseViewHolder> {

    private int height;
    private int width;
    /**
     * 0 shows the "more" button; any other value hides it.
     */
    private int mode = 0;

    public PurchasedPptAdapter(@Nullable List<PPTBean> data) {
        super(R.layout.item_purchased, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PPTBean item) {
        ImageLoader2.loadImage(item.cover, (ImageView) helper.getView(R.id.iv_ppt_img));
        helper.setText(R.id.tv_ppt_title, item.title);
        helper.setText(R.id.tv_ppt_author, Html.fromHtml(String.format("<strong><font color='#1da1f2'>%s</font></strong>&nbsp&nbsp<font color='#1da1f2'>%s</font>", item.authorName, item.authorJob)));
        // For example, likeCnt 8 gives "8人喜欢".
        helper.setText(R.id.tv_study_info, item.likeCnt + "人喜欢");
        // Removed items show the off-shelf icon in place of the play count. Both visibilities are
        // set on every bind so recycled rows stay consistent.
        if (item.isRemoved == 1) {
            helper.setVisible(R.id.tv_play_count, false);
            helper.setVisible(R.id.iv_off_shelf, true);
        } else {
            helper.setText(R.id.tv_play_count, item.playCnt + "");
            helper.setVisible(R.id.tv_play_count, true);
            helper.setVisible(R.id.iv_off_shelf, false);
        }
        if (mode == 0) {
            helper.setVisible(R.id.tv_more, true);
            // Only rows bound while mode is 0 register tv_more for child clicks.
            helper.addOnClickListener(R.id.tv_more);
        } else {
            helper.setVisible(R.id.tv_more, false);
        }
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
