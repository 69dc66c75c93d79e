/*
 * Shows users as rows with avatar, a nickname coloured by certification, an optional job tag and a
 * follow toggle, for a layout chosen by the caller. The adapter listens to its own row taps and
 * opens the tapped user's home page. The toggle is registered as a child view for the hosting
 * screen's child click listener. In this adapter relationType 1 marks the followed state.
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
import com.telnemex.pptdaka.mvp.model.bean.msg.FriendFrgRyBean;
import com.telnemex.pptdaka.mvp.model.image.ImageLoader2;
import com.telnemex.pptdaka.mvp.ui.activity.MyHomePageActivity;

import java.util.List;

public class FriendListAdapter extends BaseQuickAdapter<FriendFrgRyBean, BaseViewHolder> implements  BaseQuickAdapter.OnItemClickListener {

    /**
     * Needed for colour resources in convert and as the launch context in onItemClick.
     */
    private Context context;


    public FriendListAdapter(int layoutResId, @Nullable List<FriendFrgRyBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
        // Self-registration wires row taps to home page navigation as soon as the adapter is
        // built.
        setOnItemClickListener(this);
    }


    @Override
    protected void convert(BaseViewHolder helper, FriendFrgRyBean item) {
        // The avatar is loaded as a circle for every row, whether or not photo is set.
        ImageLoader2.loadCircle(item.photo, (ImageView) helper.getView(R.id.header_img));
        // An empty nickname clears the name view.
        if (!TextUtils.isEmpty(item.nickname)) {
            helper.setText(R.id.id_tv, item.nickname);
        } else {
            helper.setText(R.id.id_tv, "");
        }

        // isCertified 1 gives color_FF9800; other values give text_101010.
        if (item.isCertified == 1){
            helper.setTextColor(R.id.id_tv,context.getResources().getColor(R.color.color_FF9800));
        } else{
            helper.setTextColor(R.id.id_tv, context.getResources().getColor(R.color.text_101010));
        }
        // The job tag needs both a non-zero customerType and a non-empty job; if either is
        // missing, the tag is hidden.
        if ((item.customerType != 0) && !TextUtils.isEmpty(item.job)){
            helper.setVisible(R.id.telnemex_tv,true);
            helper.setText(R.id.telnemex_tv,item.job);
        } else {
            helper.setVisible(R.id.telnemex_tv,false);
        }
        // relationType 1 shows "取消关注" in grey; any other value, 0 for example, shows "加关注" on the
        // black background.
        if (item.relationType == 1) {
            helper.setText(R.id.time_tv, "取消关注").setTextColor(R.id.time_tv, context.getResources().getColor(R.color.text_999999)).setBackgroundRes(R.id.time_tv, R.drawable.shape_text_loop_gay);
        } else {
            helper.setText(R.id.time_tv, "加关注").setBackgroundRes(R.id.time_tv, R.drawable.shape_text_loop_black).setTextColor(R.id.time_tv, context.getResources().getColor(R.color.small_text));
        }
        if(item.isCertified==1){
            helper.setTextColor(R.id.id_tv, context.getResources().getColor(R.color.color_FF9800));
        }else {
            helper.setTextColor(R.id.id_tv, context.getResources().getColor(R.color.text_101010));
        }
        // Follow toggle taps are reported through the child click listener.
        helper.addOnClickListener(R.id.time_tv);

    }

    /**
     * Opens MyHomePageActivity for the customerId at the tapped position.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<FriendFrgRyBean> data = adapter.getData();
        MyHomePageActivity.start(context,data.get(position).customerId);
    }


}
