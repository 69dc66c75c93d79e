/*
 * Binds each QuestionBean to item_question, writing content into the title view and the image
 * field's text into tv_subject; null holders or items are skipped.
 */
package com.telnemex.pptdaka.mvp.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.telnemex.pptdaka.R
import com.telnemex.pptdaka.mvp.model.QuestionBean

class QuestionAdapter(list: MutableList<QuestionBean>) : BaseQuickAdapter<QuestionBean, BaseViewHolder>(R.layout.item_question, list) {

    override fun convert(helper: BaseViewHolder?, item: QuestionBean?) {
        if (helper == null || item == null) return
        helper.setText(R.id.tv_question_title, item.content)
                .setText(R.id.tv_subject, item.image)
    }
}
