/*
 * Binds the user's question rows: image, text, and bold view and answer counts. It also sets up
 * one action button whose meaning depends on the entry's type and whose clicks go to the adapter's
 * child-click callback.
 */
package com.telnemex.pptdaka.mvp.adapter;

import android.support.annotation.Nullable;
import android.text.Html;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.mvp.model.bean.question.MyQuestionBean;
import com.telnemex.pptdaka.mvp.model.image.ImageLoader2;

import java.util.List;

/**
 * 我的提问
 */

public class MyQuestionAdapter extends BaseQuickAdapter<MyQuestionBean, BaseViewHolder> {

    public MyQuestionAdapter(@Nullable List<MyQuestionBean> data) {
        super(R.layout.item_my_question, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyQuestionBean item) {
        ImageLoader2.loadTransformed(item.questionImg, (ImageView) helper.getView(R.id.iv_question), 4);
        // Type 2 entries show the badge and a grey "取消想问" action; any other type shows an orange
        // "删除" action. Both use the same tv_operation id, so the click handler must check the
        // item's type to know which action was tapped.
        helper.setText(R.id.tv_question, item.questionContent)
                .setText(R.id.tv_browse_answer, Html.fromHtml("<strong><font>" + item.browseCount + "</font></strong> 浏览&nbsp&nbsp&nbsp&nbsp<strong><font>" + item.answerCount + "</font></strong> 回答"))
                .setVisible(R.id.tv_want_answer, item.type == 2)
                .setText(R.id.tv_operation, item.type == 2 ? "取消想问" : "删除")
                .setTextColor(R.id.tv_operation, item.type == 2 ? mContext.getResources().getColor(R.color.text_99) : mContext.getResources().getColor(R.color.color_FF9800))
                .addOnClickListener(R.id.tv_operation);
    }
}
