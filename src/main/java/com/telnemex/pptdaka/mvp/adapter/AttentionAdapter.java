/*
 * Lists users with a circular avatar, a nickname and a follow label. The adapter registers itself
 * as the item click listener in its constructor, so tapping a row opens that user's home page.
 * Taps on the follow label are forwarded as child clicks for the host to handle.
 */
package com.telnemex.pptdaka.mvp.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.mvp.model.bean.msg.AttentionRyBean;
import com.telnemex.pptdaka.mvp.model.image.ImageLoader2;
import com.telnemex.pptdaka.mvp.ui.activity.MyHomePageActivity;

import java.util.List;

public class AttentionAdapter extends BaseQuickAdapter<AttentionRyBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Context supplied by the caller, used for colour lookups and for starting the home page
     * screen.
     */
    private Context context;

    public AttentionAdapter(int layoutResId, @Nullable List<AttentionRyBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, AttentionRyBean item) {
        ImageLoader2.loadCircle(item.photo, (ImageView) helper.getView(R.id.header_img));
        // An empty or null nickname clears the name view.
        if (!TextUtils.isEmpty(item.nickname)) {
            helper.setText(R.id.id_tv, item.nickname);
        } else {
            helper.setText(R.id.id_tv, "");
        }
        // isFollowed 1 shows the followed label in grey on the grey outline; any other value shows
        // "+follow" in orange on the yellow outline.
        if (item.isFollowed == 1) {
            helper.setText(R.id.time_tv, "已关注");
            helper.setTextColor(R.id.time_tv, context.getResources().getColor(R.color.text_999999));
            helper.setBackgroundRes(R.id.time_tv, R.drawable.shape_text_loop_gay);
        } else {
            helper.setText(R.id.time_tv, "+关注");
            helper.setTextColor(R.id.time_tv, context.getResources().getColor(R.color.color_FF9800));
            helper.setBackgroundRes(R.id.time_tv, R.drawable.shape_text_loop_yellow);
        }
        // Registering the label for child clicks leaves the follow action to whoever set the base
        // adapter's child click listener.
        helper.addOnClickListener(R.id.time_tv);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter passed in is this one, so the position indexes the same list that convert
        // was bound from.
        List<AttentionRyBean> data = adapter.getData();
        // The id is concatenated with an empty string to pass it as a String.
        MyHomePageActivity.start(context, data.get(position).customerId + "");
    }
}
