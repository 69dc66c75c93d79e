/*
 * Shows each slide image filling its whole cell in a layout chosen by the caller.
 */
package com.telnemex.pptdaka.mvp.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.mvp.model.image.ImageLoader2;

import java.util.List;

public class PptImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;

    public PptImageAdapter(int layoutResId, @Nullable List<String> data, Context context) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String url) {
        ImageView imageView= (ImageView) helper.getView(R.id.item_img);
        // The layout params are replaced with match-parent RelativeLayout params, so item_img is
        // expected to sit directly inside a RelativeLayout. FIT_XY then stretches the picture to
        // the cell and ignores its aspect ratio.
        imageView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        ImageLoader2.loadWithoutTagCheck(url,(ImageView) helper.getView(R.id.item_img));
    }

}
