/*
 * Shows image slots where the last entry acts as an add button and the others show an uploaded
 * image or a placeholder overlay. The adapter is its own item click listener and forwards taps to
 * an OnEditionActionListener, which must be set through setListener before the first tap. Taps on
 * the clear button go through the base adapter's child click mechanism.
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
import com.telnemex.pptdaka.mvp.model.bean.main.EditionDataBean;
import com.telnemex.pptdaka.mvp.model.image.ImageLoader2;

import java.util.List;

public class EditionAdapter extends BaseQuickAdapter<EditionDataBean,BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Receives every row tap. It stays null until setListener is called.
     */
    private OnEditionActionListener listener;

    public EditionAdapter(int layoutResId, @Nullable List<EditionDataBean> data,Context context) {
        super(layoutResId, data);
        // Sets the base adapter's mContext field from the caller's context.
        this.mContext = context;
        setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<EditionDataBean> data = adapter.getData();
        // The last position is always routed to onAddClick, whatever it holds; for example,
        // position 3 in a list of 4. Every other position goes to onItemClick.
        if ((position + 1) == data.size()){
            listener.onAddClick(position);
        } else {
            listener.onItemClick(adapter,view,position);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, EditionDataBean item) {
        ImageView frontImg = helper.getView(R.id.act_real_name_idcard_front_iv);
        // A non-empty imgUrl loads the image, hides the overlay and shows the clear button. An
        // empty one does the reverse.
        if (!TextUtils.isEmpty(item.imgUrl)){
            ImageLoader2.loadImage(item.imgUrl,frontImg);
            helper.setVisible(R.id.act_float_layer_rl1,false);
            helper.setVisible(R.id.act_real_name_idcard_front_clear,true);
        } else {
            helper.setVisible(R.id.act_float_layer_rl1,true);
            helper.setVisible(R.id.act_real_name_idcard_front_clear,false);
        }
        // Registers the clear button for child clicks, so a child click listener set on this
        // adapter receives those taps.
        helper.addOnClickListener(R.id.act_real_name_idcard_front_clear);
    }

    public void setListener(OnEditionActionListener listener) {
        this.listener = listener;
    }

    /**
     * Callback split by slot kind: the trailing add slot or an existing entry.
     */
    public interface OnEditionActionListener {
        void onAddClick(int position);
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }
}
