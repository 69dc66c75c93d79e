/*
 * Fills each item_family_education row from a FamilyEducationBean: cover, author, university,
 * taught hours and hourly price as text, plus tags parsed from the comma-separated special field.
 * Clicks on tv_other are registered as child clicks with the base adapter, not handled in this
 * class.
 */
package com.telnemex.pptdaka.mvp.adapter

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.telnemex.pptdaka.R
import com.telnemex.pptdaka.common.widget.flowlayout.FlowLayout
import com.telnemex.pptdaka.common.widget.flowlayout.TagAdapter
import com.telnemex.pptdaka.common.widget.flowlayout.TagFlowLayout
import com.telnemex.pptdaka.mvp.model.bean.FamilyEducationBean
import com.telnemex.pptdaka.mvp.model.image.ImageLoader2

class FamilyEducationAdapter(list: MutableList<FamilyEducationBean>) : BaseQuickAdapter<FamilyEducationBean, BaseViewHolder>(R.layout.item_family_education, list) {

    override fun convert(helper: BaseViewHolder?, bean: FamilyEducationBean?) {
        if (bean == null || helper == null) return

        val ivCover = helper.getView(R.id.iv_cover) as ImageView
        ImageLoader2.loadResource(bean.cover, ivCover)
        helper.setText(R.id.tv_author, bean.author)
                .setText(R.id.tv_school, bean.university)
                .setText(R.id.tv_teaching_time, "已授" + bean.teachingTime + "课时")
                .setText(R.id.tv_price, "¥" + bean.price + "/时")
                .addOnClickListener(R.id.tv_other)

         // Inner empty pieces are kept but trailing ones are dropped: "math,,art," gives ["math",
         // "", "art"], and an empty string gives no tags.
         val tags = bean.special.split(Regex(",")).dropLastWhile { it.isEmpty() }.toTypedArray()
        val tagLabels = helper.getView(R.id.tag_label_special) as TagFlowLayout
        // A new TagAdapter is set on each bind, so a recycled row shows only the current bean's
        // tags.
        tagLabels.adapter = object : TagAdapter<String>(tags) {
            override fun getView(parent: FlowLayout, position: Int, s: String): View {
                val inflater = LayoutInflater.from(mContext)
                val view = inflater.inflate(R.layout.tag_teacher, parent, false)
                (view as TextView).setBackgroundResource(R.drawable.bg_colorffffff_strokeeeeeee_corner2)
               view.setTextColor(mContext.getResources().getColor(R.color.text_666666))
                // setPadding takes raw pixels, so this spacing does not scale with screen density.
                view.setPadding(6, 2, 6, 2)
                view.text = s
                return view
            }
        }
    }
}
