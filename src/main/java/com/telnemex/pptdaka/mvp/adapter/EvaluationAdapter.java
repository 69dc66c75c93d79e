/*
 * Lists course evaluations in item_course_evaluation in one of two display modes, chosen by the
 * role passed to the constructor. Role 0 shows customer name, photo and content. Any other role
 * shows student fields plus the evaluated course title. The role never changes after construction,
 * so switching modes needs a new adapter.
 */
package com.telnemex.pptdaka.mvp.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.utils.date.DateUtils;
import com.telnemex.pptdaka.mvp.model.bean.course.EvaluationBean;
import com.telnemex.pptdaka.mvp.model.image.ImageLoader2;

import java.util.List;

public class EvaluationAdapter extends BaseQuickAdapter<EvaluationBean.ListBean, BaseViewHolder> {
    /**
     * 0 selects the customer field set; every other value selects the student set.
     */
    private int role;

    public EvaluationAdapter(@Nullable List<EvaluationBean.ListBean> data,int roleSelf) {
        super(R.layout.item_course_evaluation, data);
        role = roleSelf;
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluationBean.ListBean item) {
        if (role == 0){
            ImageLoader2.loadCircleCached(item.customerPhoto, (ImageView) helper.getView(R.id.iv_evaluation_avatar));
            helper.setText(R.id.tv_evaluation_nickname,item.customerName)
                    .setText(R.id.tv_evaluation_time, DateUtils.formatDateTime(item.evaluationTime))
                    .setText(R.id.tv_evaluation_content, item.content);
        } else {
            // With no student photo, no URL load is started for the avatar in this branch.
            if (!TextUtils.isEmpty(item.studentPhoto)) {
                ImageLoader2.loadCircleCached(item.studentPhoto, (ImageView) helper.getView(R.id.iv_evaluation_avatar));
            }
            // A non-zero photo resource id is requested after the student URL, so when both are
            // set the resource load is issued last.
            if (item.photo != 0) {
                ImageLoader2.loadResource(item.photo, (ImageView) helper.getView(R.id.iv_evaluation_avatar));
            }
            // The course title view is visible only when evaluationCourseTitle is non-empty.
            helper.setText(R.id.tv_evaluation_nickname,item.studentName)
                    .setText(R.id.tv_evaluation_time, DateUtils.formatDateTime(item.evaluationTime))
                    .setText(R.id.tv_evaluation_content, item.evaluationContent)
                    .setText(R.id.tv_evaluation_course, item.evaluationCourseTitle)
                    .setVisible(R.id.tv_evaluation_course, !TextUtils.isEmpty(item.evaluationCourseTitle));

        }


    }
}
