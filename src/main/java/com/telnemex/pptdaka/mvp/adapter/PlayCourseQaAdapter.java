/*
 * Binds a course's Q&A rows, showing the question text, an answer count such as "3  回答", the ask
 * time formatted by DateUtils.formatDate, and the question image loaded by ImageLoader2.
 */
package com.telnemex.pptdaka.mvp.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.utils.date.DateUtils;
import com.telnemex.pptdaka.mvp.model.bean.question.PlayCourseQABean;
import com.telnemex.pptdaka.mvp.model.image.ImageLoader2;

import java.util.List;

public class PlayCourseQaAdapter extends BaseQuickAdapter<PlayCourseQABean, BaseViewHolder> {

    public PlayCourseQaAdapter(@Nullable List<PlayCourseQABean> datas) {
        super(R.layout.item_play_cours_qa, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, PlayCourseQABean item) {
        // setText calls are chained because each returns the holder.
        holder.setText(R.id.tv_question_content, item.questionContent)
                .setText(R.id.tv_answer_count, item.answerCount + "  回答")
                .setText(R.id.tv_answer_time, DateUtils.formatDate(item.askTime));

        ImageLoader2.loadImage(item.questionImg, (ImageView) holder.getView(R.id.iv_photo));
    }
}
