/*
 * Fills a topic cell with the topic name and an icon that comes from a remote image address, a
 * bundled drawable, or neither; the caller supplies the layout.
 */
package com.telnemex.pptdaka.mvp.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.mvp.model.bean.HomeHeaderBean;
import com.telnemex.pptdaka.mvp.model.image.ImageLoader2;

import java.util.List;

public class HomeTopicAdapter extends BaseQuickAdapter<HomeHeaderBean.TopicsBean, BaseViewHolder> {

    public HomeTopicAdapter(int layoutResId, @Nullable List<HomeHeaderBean.TopicsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeHeaderBean.TopicsBean item) {
        helper.setText(R.id.item_home_module_title, item.topicName);
        // An icon is loaded only when topicImage is non-empty or imgRes is non-zero. With neither
        // set, the icon is cleared.
        if(!TextUtils.isEmpty(item.topicImage)) {
            ImageLoader2.loadWithoutTagCheck(item.topicImage,(ImageView) helper.getView(R.id.item_home_module_icon));
        }
        // When both fields are set, both loads run against the same icon view, and the resource
        // load is issued second.
        if(item.imgRes != 0) {
            ImageLoader2.loadResource(item.imgRes,(ImageView) helper.getView(R.id.item_home_module_icon));
        }
        // The explicit clear keeps a recycled holder from showing the icon of the topic it was
        // last bound to.
        if(TextUtils.isEmpty(item.topicImage) && item.imgRes == 0) {
            helper.setImageDrawable(R.id.item_home_module_icon, null);
        }
    }
}
