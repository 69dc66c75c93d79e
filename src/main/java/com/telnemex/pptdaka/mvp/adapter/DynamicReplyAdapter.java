package com.telnemex.pptdaka.mvp.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.common.utils.date.DateUtils;
import com.telnemex.pptdaka.common.widget.richText.RichTextView;
import com.telnemex.pptdaka.mvp.model.bean.main.DynamicDatelsReplyChildBean;
import com.telnemex.pptdaka.mvp.model.image.ImageLoader2;

import java.util.List;

/**
 *
 * 类说明：动态回复列表
 */

public class DynamicReplyAdapter extends BaseQuickAdapter<DynamicDatelsReplyChildBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    private Context context;

    public DynamicReplyAdapter(int layoutResId, @Nullable List<DynamicDatelsReplyChildBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicDatelsReplyChildBean bean) {

        // The avatar load runs even for an empty photo. The nickname and content are cleared when
        // empty, so a recycled row does not keep earlier text.
        ImageLoader2.loadCircle(bean.photo, (ImageView) helper.getView(R.id.header_img));
        if (!TextUtils.isEmpty(bean.nickname)) {
            helper.setText(R.id.course_title, bean.nickname);
        } else {
            helper.setText(R.id.course_title, "");
        }
        if (!TextUtils.isEmpty(bean.content)) {
            RichTextView richTextView = (RichTextView) helper.getView(R.id.comment_text);
            richTextView.setText(bean.content);
        } else {
            RichTextView richTextView = (RichTextView) helper.getView(R.id.comment_text);
            richTextView.setText("");
        }
        helper.setText(R.id.comment_time_tv, DateUtils.formatDate(bean.createTime) + " · 回复");
        // The ids are compared as text: 42 matches "42", and a null id becomes "null". The flag is
        // true only for replies whose author equals TelnemexApp.customerId.
        if (TextUtils.equals("" + bean.customerId, TelnemexApp.customerId)) {
            helper.setVisible(R.id.item_specilist_dynamic_like, true);
        } else {
            helper.setVisible(R.id.item_specilist_dynamic_like, false);
        }

        helper.addOnClickListener(R.id.header_img);
        helper.addOnClickListener(R.id.comment_time_tv);
        helper.addOnClickListener(R.id.item_specilist_dynamic_like);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }


}
