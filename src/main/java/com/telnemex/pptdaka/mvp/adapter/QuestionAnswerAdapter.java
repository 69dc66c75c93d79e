/*
 * Binds one answer to a question. Each row shows the avatar, time, nickname, comment and like
 * counts, an expandable body, and a horizontal strip of images parsed from the comma-separated img
 * string. Taps on the avatar, the question area and the like count go out through child-click
 * callbacks. Tapping an image opens PhotoViewActivity with the answer's full image list.
 */
package com.telnemex.pptdaka.mvp.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.utils.date.DateUtils;
import com.telnemex.pptdaka.mvp.model.bean.question.QuestionAnswerBean;
import com.telnemex.pptdaka.mvp.model.image.ImageLoader2;
import com.telnemex.pptdaka.mvp.ui.activity.PhotoViewActivity;
import com.jess.arms.utils.ArmsUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class QuestionAnswerAdapter extends BaseQuickAdapter<QuestionAnswerBean.ListBean, BaseViewHolder> {
    public QuestionAnswerAdapter(@Nullable List<QuestionAnswerBean.ListBean> data) {
        super(R.layout.item_question_answer, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionAnswerBean.ListBean bean) {
        ImageLoader2.loadImage(bean.customerPhoto, (ImageView) helper.getView(R.id.civ_answer_avatar));
        helper.setText(R.id.tv_time, DateUtils.formatSlashMinute(bean.answerTime))
                .setText(R.id.tv_answer_nickname, bean.customerNickname)
                .setText(R.id.tv_comment_count, "" + bean.commentCount)
                .setText(R.id.tv_like_count, "" + bean.likeCount)
                .addOnClickListener(R.id.civ_answer_avatar)
                .addOnClickListener(R.id.ll_question)
                .addOnClickListener(R.id.tv_like_count);

        ExpandableTextView expandableText = helper.getView(R.id.etv_answer_content);
        // bind is called before setContent so the view takes this answer's stored expanded or
        // collapsed state when laying out the text.
        expandableText.bind(bean);
        expandableText.setContent(bean.content);
        TextView tv_like_count = helper.getView(R.id.tv_like_count);
        tv_like_count.setCompoundDrawablesRelativeWithIntrinsicBounds(bean.isLike==1 ? R.drawable.good_s_a : R.drawable.good_s_n, 0, 0, 0);

        //显示图片列表，最多显示3张
        helper.setVisible(R.id.rv_answer, !TextUtils.isEmpty(bean.img));
        RecyclerView rv_answer = helper.getView(R.id.rv_answer);
        // For example, img "a,b,c,d,e" splits into five URLs. The first three are shown and
        // setPhotoCount receives 2 for the hidden rest.
        if (!TextUtils.isEmpty(bean.img)) {
            List<String> datas = Arrays.asList(bean.img.split(","));
            // A new inner adapter and layout manager are created on every bind, so nothing from a
            // recycled row's image list carries over.
            AnswerImageAdapter myQuestionImageAdapter = new AnswerImageAdapter(null);
            if (datas.size() > 3) {
                myQuestionImageAdapter.setPhotoCount(datas.size() - 3);
                // The three-item sublist is copied into its own ArrayList before it is handed to
                // the inner adapter.
                myQuestionImageAdapter.setNewData(new ArrayList<>(datas.subList(0, 3)));
            } else {
                myQuestionImageAdapter.setNewData(datas);
            }
            ArmsUtils.configRecycleView(rv_answer, new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            rv_answer.setAdapter(myQuestionImageAdapter);
            myQuestionImageAdapter.setOnItemClickListener((adapter1, view, position) -> {
                // The shown images are a prefix of datas, so the tapped position is also the right
                // index into the full list passed to the viewer.
                PhotoViewActivity.start(mContext, new ArrayList<>(datas), position);
            });
        }
    }
}
