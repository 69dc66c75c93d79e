/*
 * Binds each online answer record to a list row: the question text, a bold browse and answer count
 * line, and the question image, which opens a draggable photo viewer when tapped. When the record
 * has a nonzero answerId, the row also shows the answerer's nickname, avatar and reply text. The
 * nickname is coloured by the teacher flag, and taps go to the answer images, the answerer's home
 * page or the answer detail screen. Without an answer, that whole block is hidden.
 */
package com.telnemex.pptdaka.mvp.adapter

import android.text.Html
import android.text.TextUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.telnemex.pptdaka.R
import com.telnemex.pptdaka.mvp.model.bean.question.OnlineAnswerBean
import com.telnemex.pptdaka.mvp.model.image.ImageLoader2
import com.telnemex.pptdaka.mvp.ui.activity.AQUserHomePageActivity
import com.telnemex.pptdaka.mvp.ui.activity.AnswerDetailActivity
import com.telnemex.pptdaka.mvp.ui.activity.DragPhotoActivity
import com.telnemex.pptdaka.mvp.ui.activity.PhotoViewActivity
import de.hdodenhof.circleimageview.CircleImageView

/**
 * Rows use the item_answer_question layout, and rows are recycled, so convert must set every view
 * from the current item each time it binds a position.
 */
class AnswerQuestionAdapter(data: List<OnlineAnswerBean>) : BaseQuickAdapter<OnlineAnswerBean, BaseViewHolder>(R.layout.item_answer_question, data) {

    override fun convert(helper: BaseViewHolder?, item: OnlineAnswerBean?) {
        if (item != null && helper != null) {
            // The counts are built as HTML so that both numbers render bold; for example,
            // browseCount 12 and answerCount 3 give a bold 12, the browse label, a gap and a bold
            // 3 before the answer label.
            helper.setText(R.id.tv_subject, item.questionContent)
                    .setText(R.id.tv_browse_answer, Html.fromHtml("<strong><font>${item.browseCount}</font></strong> 浏览&nbsp&nbsp&nbsp&nbsp<strong><font>${item.answerCount}</font></strong> 回答"))

            ImageLoader2.loadTransformed(item.questionImg, helper.getView(R.id.iv_question), 4)

            // The viewer gets a one-url list, this ImageView as the source view, and starting
            // index 0.
            helper.getView<ImageView>(R.id.iv_question).setOnClickListener {
                val imgUrls = ArrayList<String>()
                imgUrls.add(item.questionImg)
                DragPhotoActivity.start(mContext, arrayOf(helper.getView<ImageView>(R.id.iv_question)), imgUrls, 0)
            }

            // An answerId of 0 means there is no answer yet, so the answer views and their click
            // listeners are filled only for other values.
            if (item.answerId != 0) {
                helper.setText(R.id.tv_nickname, item.answerCustomerNickname)
                        .setTextColor(R.id.tv_nickname, mContext.resources.getColor(if (item.isTeacher == 1) R.color.color_FF9800 else R.color.text_66))
                        .setText(R.id.tv_teacher_answer, item.answerContent)
                        .setVisible(R.id.tv_look_picture, !TextUtils.isEmpty(item.answerImg))

                ImageLoader2.loadCircle(item.answerCustomerPhoto, helper.getView(R.id.civ_teacher_avatar))

                helper.getView<TextView>(R.id.tv_look_picture).setOnClickListener {
                    if (TextUtils.isEmpty(item.answerImg).not()) {
                        // Comma-separated image urls; trailing empty entries are dropped
                        val imgUrls = item.answerImg.split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
                        // With answerImg "a.jpg,b.jpg," the viewer receives two urls and opens at
                        // the first.
                        PhotoViewActivity.start(mContext, ArrayList(imgUrls.toMutableList()), 0)
                    }
                }

                helper.getView<CircleImageView>(R.id.civ_teacher_avatar).setOnClickListener {
                    AQUserHomePageActivity.start(mContext, item.answerCustomerId)
                }

                helper.getView<LinearLayout>(R.id.ll_answer).setOnClickListener {
                    AnswerDetailActivity.start(mContext, item.answerId)
                }
            }
            // Visibility is set outside the branch, so a recycled row that showed an answer is
            // hidden again for an unanswered item.
            helper.setVisible(R.id.ll_answer, item.answerId != 0)
        }
    }

}
