/*
 * Shows image URLs in a list and opens a drag-to-dismiss photo viewer when one is tapped. As rows
 * bind, each bound ImageView is collected into a shared array indexed by layout position, and the
 * whole array is handed to the viewer.
 */
package com.telnemex.pptdaka.mvp.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.mvp.model.image.ImageLoader2;
import com.telnemex.pptdaka.mvp.ui.activity.DragPhotoActivity;

import java.util.ArrayList;
import java.util.List;

public class ImagePreviewAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;

    /**
     * The array is created once, sized to the data list at the first bind, and filled by layout
     * position; slots for rows that have not been bound yet stay null.
     */
    private ImageView[] images;

    public ImagePreviewAdapter(int layoutResId, @Nullable List<String> data, Context context) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String url) {
        ImageLoader2.loadImage(url,(ImageView) helper.getView(R.id.item_img));
        if (images == null) {
            images = new ImageView[getData().size()];
        }

        images[helper.getLayoutPosition()] = (ImageView) helper.getView(R.id.item_img);
        helper.getView(R.id.item_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens, not captured at bind time. The data
                // list is cast to ArrayList, so the adapter must be given an ArrayList.
                DragPhotoActivity.start(context, images, (ArrayList<String>) ImagePreviewAdapter.this.getData(), helper.getLayoutPosition());
            }
        });
    }

}
