/*
 * Binds one course the user is studying. Each row shows the label, title, teacher name and photo,
 * one intro line with the section count and expiry date, and a removed marker.
 */
package com.telnemex.pptdaka.mvp.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.utils.date.DateUtils;
import com.telnemex.pptdaka.mvp.model.bean.study.MyStudyBean;
import com.telnemex.pptdaka.mvp.model.image.ImageLoader2;

import java.util.List;

public class MyStudyAdapter2 extends BaseQuickAdapter<MyStudyBean, BaseViewHolder>  {

    public MyStudyAdapter2(@Nullable List<MyStudyBean> data) {
        super(R.layout.item_my_study_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyStudyBean item) {
        helper.setText(R.id.tv_tag,item.courseLabels)//课程标签
                .setText(R.id.tv_title,item.courseTitle)
                .setText(R.id.tv_author_name,item.teacherName);//导师姓名
        ImageView iv_author_head=helper.getView(R.id.iv_author_head);//头像
        ImageLoader2.loadImage(item.teacherPhoto,iv_author_head);
        // In this library setGone(id, true) makes the view visible, so the first intro line is
        // always shown.
        helper.setGone(R.id.tv_intro_top,true);
        // An endDate of 0 leaves the date out. For example, sectionNum 8 with endDate 0 gives "8节课
        // | 有效期至" with nothing after it.
        helper.setText(R.id.tv_intro_top,item.sectionNum+"节课 | 有效期至"+(item.endDate==0?"":DateUtils.formatDotDate(item.endDate)));//第一行需要显示 xx节课 ，有效期至xxxx
        helper.getView(R.id.tv_intro_bottom).setVisibility(View.GONE);//第二行不显示
        // Visible only for courseStatus 2, and hidden for every other status.
        helper.setGone(R.id.tv_remove,item.courseStatus==2);//courseStatus为2时显示
    }
}
