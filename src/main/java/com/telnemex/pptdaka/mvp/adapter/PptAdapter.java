/*
 * Binds a PPT course card and handles taps on it directly. The constructor registers the adapter
 * as its own item click listener, and a tap opens PptPlayActivity with the tapped item's pptId.
 * The card shows a cover, a title tagged for offerType 1 or 2, the author and job in blue HTML, a
 * page or lecture count with duration, and either a play count or an off-shelf icon.
 */
package com.telnemex.pptdaka.mvp.adapter;

import android.content.Context;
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

public class PptAdapter extends BaseQuickAdapter<PPTBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener{
    /**
     * Serves both AppUtils.createFreeTagSpan in convert and the activity start in onItemClick.
     */
    private Context context;

    public PptAdapter(int layoutResId, @Nullable List<PPTBean> data,Context context) {
        super(layoutResId, data);
        this.context=context;
        // The base adapter holds one item click listener. A later setOnItemClickListener call by
        // the host replaces this navigation.
        this.setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, PPTBean item) {
        ImageView  iv_ppt_img=helper.getView(R.id.iv_ppt_img);
        // An empty cover skips loading, so the image view keeps its current picture.
        if (!TextUtils.isEmpty(item.cover)){
            ImageLoader2.loadImage(item.cover,iv_ppt_img);
        }
        // offerType 1 and 2 get a span built by AppUtils.createFreeTagSpan. Other values show the
        // plain title, and only when it is non-empty.
        if (item.offerType==1||item.offerType==2){
            helper.setText(R.id.tv_ppt_title, AppUtils.createFreeTagSpan(context,item.title,item.offerType));
        }else {
            if (!TextUtils.isEmpty(item.title)) helper.setText(R.id.tv_ppt_title,item.title);
        }
        helper.setText(R.id.tv_ppt_author, Html.fromHtml(String.format("<strong><font color='#1da1f2'>%s</font></strong>&nbsp&nbsp<font color='#1da1f2'>%s</font>", item.nickname, item.job)));
        // type 0 counts pages, others count lectures; curriculumNum 12 with type 1 gives "12讲  "
        // plus the duration in minutes.
        helper.setText(R.id.tv_study_rate,item.curriculumNum+(item.type==0?"页":"讲")+"  "+ DateUtils.formatMinutes(item.duration));
        // isRemoved 1 hides the play count and shows the off-shelf icon, and any other value does
        // the reverse. Both branches set both views, so recycled cards stay consistent.
        if (item.isRemoved==1){
            helper.setVisible(R.id.tv_play_number, false)
                    .setVisible(R.id.iv_off_shelf, true);
        }else {
            helper.setText(R.id.tv_play_number, item.playCnt+"")
                    .setVisible(R.id.tv_play_number,true)
                    .setVisible(R.id.iv_off_shelf, false);
        }
        helper.setVisible(R.id.tv_boutique,item.isFine==1);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter's data list must be an ArrayList for this cast to succeed.
        ArrayList<PPTBean> datas= (ArrayList<PPTBean>) adapter.getData();
        PptPlayActivity.start(context,datas.get(position).pptId);
    }
}
