/*
 * Renders notices about answers. Each row shows the answerer's avatar and name, the answer text
 * and an optional link to its pictures, then the question with its asker. Click listeners are
 * attached on every bind. They open the picture viewer, open the question detail unless the
 * question is flagged as missing, or open either user's home page.
 */
package com.telnemex.pptdaka.mvp.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.utils.ToastUtils;
import com.telnemex.pptdaka.mvp.model.bean.question.AnswerNoticeBean;
import com.telnemex.pptdaka.mvp.model.image.ImageLoader2;
import com.telnemex.pptdaka.mvp.ui.activity.AQUserHomePageActivity;
import com.telnemex.pptdaka.mvp.ui.activity.PhotoViewActivity;
import com.telnemex.pptdaka.mvp.ui.activity.QuestionDetailActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AnswerNoticeAdapter extends BaseQuickAdapter<AnswerNoticeBean, BaseViewHolder> {

    public AnswerNoticeAdapter(@Nullable List<AnswerNoticeBean> data) {
        super(R.layout.item_answer_notice, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnswerNoticeBean bean) {
        ImageLoader2.loadImage(bean.answerCustomerPhoto, (ImageView) helper.getView(R.id.civ_teacher_avatar));
        // isTeacher 1 colours the answerer's name orange and any other value grey. The picture
        // link shows only when answerImg is non-empty, and the want-answer marker only when type
        // is 2.
        helper.setText(R.id.tv_teacher_nickname, bean.answerCustomerNickname)
                .setTextColor(R.id.tv_teacher_nickname, (bean.isTeacher == 1 ? mContext.getResources().getColor(R.color.color_FF9800) : mContext.getResources().getColor(R.color.text_66)))
                .setText(R.id.tv_teacher_answer, bean.answerContent)
                .setVisible(R.id.tv_look_picture, !TextUtils.isEmpty(bean.answerImg))
                .setText(R.id.tv_questioner_nickname, bean.questionCustomerNickname)
                .setText(R.id.tv_question_content, bean.questionContent)
                .setVisible(R.id.tv_want_answer, bean.type == 2);
        ImageLoader2.loadImage(bean.questionCustomerPhoto, (ImageView) helper.getView(R.id.civ_questioner_avatar));
        // Setting the listener on each bind replaces the one left on a recycled row, so each
        // closure captures the bean currently shown.
        helper.getView(R.id.tv_look_picture).setOnClickListener(view -> {
            String answerImg = bean.answerImg;
            if (!TextUtils.isEmpty(answerImg)) {
                ArrayList<String> photoList = new ArrayList<>();
                // answerImg holds comma-separated image addresses; "a.jpg,b.jpg" yields two
                // entries, and the viewer opens at index 0.
                Collections.addAll(photoList, answerImg.split(","));
                PhotoViewActivity.start(mContext, photoList, 0);
            }
        });
        helper.getView(R.id.ll_question).setOnClickListener(view -> {
            // questionType 1 shows a toast saying the question does not exist, in place of opening
            // the detail screen.
            if (bean.questionType == 1) {
                ToastUtils.showToast(mContext, "问题不存在");
                return;
            }
            QuestionDetailActivity.start(mContext, bean.questionId);
        });
        // The avatar listeners pass the answerer's and the asker's ids to the same home page
        // screen.
        helper.getView(R.id.civ_teacher_avatar).setOnClickListener(view -> AQUserHomePageActivity.start(mContext, bean.answerCustomerId));
        helper.getView(R.id.civ_questioner_avatar).setOnClickListener(view -> AQUserHomePageActivity.start(mContext, bean.questionCustomerId));
    }

}
