/*
 * Shows a list of image URLs as ViewPager pages, one ImageView per page, and reports taps through
 * an optional listener. instantiateItem builds the view and adds it to the container, and
 * destroyItem removes it. The returned view itself is the page key that isViewFromObject compares.
 */
package com.telnemex.pptdaka.mvp.adapter2;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.telnemex.pptdaka.mvp.model.image.ImageLoader2;

import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {

    private final List<String> images;
    private final Context context;
    /**
     * Optional; while it is null, taps do nothing.
     */
    private OnImageClickListener clickListener;

    public ImagePagerAdapter(List<String> images, Context context) {
        this.images = images;
        this.context = context;
    }

    @Override
    public int getCount() {
        return images == null ? 0 : images.size();
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        // position must lie inside the list. When images is null, getCount returns zero, so no
        // page is requested.
        String url = images.get(position);
        ImageView imageView = new ImageView(context);
        // FIT_XY stretches the image to fill the view and ignores its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        ImageLoader2.loadImage(url, imageView);
        container.addView(imageView);
        // The field is read when the tap happens, so a listener set after the pages are built
        // still works. position is the value fixed when this page was created.
        imageView.setOnClickListener(v -> {
            if (clickListener != null){
                clickListener.onImageClick(position);
            }
        });
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This identity check works only because instantiateItem returns the same ImageView it
        // added.
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // Every page is reported as changed, so a changed URL list is redrawn on
        // notifyDataSetChanged.
        return POSITION_NONE;
    }

    public interface OnImageClickListener {
        void onImageClick(int position);
    }

    public void setOnImageClickListener(OnImageClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
