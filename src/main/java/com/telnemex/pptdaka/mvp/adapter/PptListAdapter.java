/*
 * Binds PPT cards: cover, a title with an optional tag, an author line, a page or lecture count
 * with duration, and either a play count or an off-shelf marker. The adapter handles its own item
 * clicks by opening the player with the tapped item's pptId. Because it registers itself in the
 * constructor, hosts need no extra wiring, but setting another item click listener replaces this
 * one.
 */
package com.telnemex.pptdaka.mvp.adapter;

import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.utils.AppUtils;
import com.telnemex.pptdaka.common.utils.date.DateUtils;
import com.telnemex.pptdaka.mvp.model.bean.study.PPTBean;
import com.telnemex.pptdaka.mvp.model.image.ImageLoader2;
import com.telnemex.pptdaka.mvp.ui.activity.PptPlayActivity;

import java.util.ArrayList;
import java.util.List;

public class PptListAdapter extends BaseQuickAdapter<PPTBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

    public PptListAdapter(int layoutResId, @Nullable List<PPTBean> data) {
        super(layoutResId, data);
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, PPTBean item) {
        ImageView imgIv = (ImageView) helper.getView(R.id.iv_ppt_img);
        if(!TextUtils.isEmpty(item.cover)){
            ImageLoader2.loadImage(item.cover,imgIv);
        }

        //set title with a tag for offer type 1 or 2
        if(item.offerType == 1 || item.offerType == 2){
            helper.setText(R.id.tv_ppt_title, AppUtils.createFreeTagSpan(mContext, item.title, item.offerType));
        }else if(!TextUtils.isEmpty(item.title)){
            helper.setText(R.id.tv_ppt_title, item.title);
        }

        // The author line is HTML: the name in bold and the job after two non-breaking spaces,
        // both in the same blue. Type 0 counts pages "页" and other types count lectures "讲". A
        // zero duration falls back to durationCount, so curriculumNum 20 with type 0 gives "20页  "
        // followed by the formatted minutes.
        helper.setVisible(R.id.tv_boutique, item.isFine == 1)
                .setText(R.id.tv_ppt_author, Html.fromHtml(String.format("<strong><font color='#1da1f2'>%s</font></strong>&nbsp&nbsp<font color='#1da1f2'>%s</font>",item.authorName,item.authorJob)))
                .setText(R.id.tv_study_rate, item.curriculumNum + (item.type == 0 ? "页" : "讲") + "  " + DateUtils.formatMinutes(item.duration != 0 ? item.duration : item.durationCount));


        // An isRemoved of 1 hides the play count and shows iv_off_shelf; any other value shows
        // playCnt and hides the marker.
        boolean isRemoved = item.isRemoved == 1;
        if(isRemoved){
            helper.setVisible(R.id.tv_play_number,false)
                    .setVisible(R.id.iv_off_shelf,true);
        }else {
            helper.setText(R.id.tv_play_number, item.playCnt + "")
                    .setVisible(R.id.tv_play_number,true)
                    .setVisible(R.id.iv_off_shelf,false);
        }

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The callback's adapter is this adapter, and its data list is cast to ArrayList to look
        // up the pptId at the clicked position.
        ArrayList<PPTBean> pptlist = (ArrayList<PPTBean>) adapter.getData();
        PptPlayActivity.start(mContext, pptlist.get(position).pptId);
    }
}
