/*
 * Lays out a teacher's showcase images as square tiles, each a third of the screen width minus
 * 70dp. Per-item margins then centre one, two or three tiles, while longer lists scroll with fixed
 * 10dp gaps. Items of type 2 show a play marker.
 */
package com.telnemex.pptdaka.mvp.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.mvp.model.bean.course.TeacherInfoBean;
import com.telnemex.pptdaka.mvp.model.image.ImageLoader2;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

public class TeacherShowAdapter extends BaseQuickAdapter<TeacherInfoBean.TeacherShow, BaseViewHolder> {

    public TeacherShowAdapter(List<TeacherInfoBean.TeacherShow> list) {
        super(R.layout.item_teacher_show, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherInfoBean.TeacherShow item) {
        ImageLoader2.loadTransformed(item.imgUrl, (ImageView) helper.getView(R.id.iv_photo), 4);

        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
        layoutParams.leftMargin = ArmsUtils.dip2px(mContext, 15);
        // Example on a 1080px screen at density 3: 70dp is 210px, so each tile is (1080-210)/3 =
        // 290px square.
        int itemWidth = (ArmsUtils.getScreenWidth(mContext) - ArmsUtils.dip2px(mContext, 70)) / 3;
        layoutParams.width = itemWidth;
        layoutParams.height = itemWidth;
        if (getItemCount() == 1) {//一个item：居中
            // The division is done in integers before the float assignment; a single 290px tile
            // gets a left margin of (1080-290)/2 = 395px.
            float margin = (ArmsUtils.getScreenWidth(mContext) - itemWidth) / 2;
            layoutParams.leftMargin = helper.getLayoutPosition() == 0 ? (int) margin : 0;
        } else if (getItemCount() == 2) {//两个:默认间距10
            // Two tiles with a 10dp (30px) gap: the first tile gets (1080-580-30)/2 = 235px on its
            // left, and its right margin supplies the gap.
            float margin = (ArmsUtils.getScreenWidth(mContext) - itemWidth * 2 - ArmsUtils.dip2px(mContext, 10)) / 2;
            layoutParams.leftMargin = helper.getLayoutPosition() == 0 ? (int) margin : 0;
            layoutParams.rightMargin = ArmsUtils.dip2px(mContext, helper.getLayoutPosition() == 0 ? 10 : 0);
        } else if (getItemCount() == 3) {//3个：
            // Three tiles with two 10dp gaps: (1080-870-60)/2 = 75px goes on the left, and every
            // tile, the last included, gets a 10dp right margin.
            float margin = (ArmsUtils.getScreenWidth(mContext) - itemWidth * 3 - ArmsUtils.dip2px(mContext, 20)) / 2;
            layoutParams.leftMargin = helper.getLayoutPosition() == 0 ? (int) margin : 0;
            layoutParams.rightMargin = ArmsUtils.dip2px(mContext, 10);
        } else {//三个以上,默认间距10
            // Beyond three, only the first tile gets a 10dp leading margin and each tile gets a
            // 10dp trailing margin, so the row scrolls.
            layoutParams.leftMargin = ArmsUtils.dip2px(mContext, helper.getLayoutPosition() == 0 ? 10 : 0);
            layoutParams.rightMargin = ArmsUtils.dip2px(mContext, 10);
        }

        helper.setVisible(R.id.tv_video_play, item.type == 2);
    }
}
