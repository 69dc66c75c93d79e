/*
 * Shows one full-screen draggable photo page per url. Each page view is created in
 * `instantiateItem` and removed again in `destroyItem`, and the view itself serves as the page
 * key. The adapter registers itself as the photo-tap listener on every page. A per-page exit
 * listener plays the exit animation sized from the display and view widths. `getItemPosition`
 * reports every page as changed, so a data refresh rebuilds them all.
 */
package com.telnemex.pptdaka.mvp.adapter2;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.mvp.model.image.ImageLoader2;
import com.wc.dragphoto.photoview.OnPhotoTapListener;
import com.wc.dragphoto.widget.DragPhotoView;

import java.util.List;

/**
 * Drag pages for a list of urls. Both tap callbacks finish the host activity.
 */
public class DragPhotoPagerAdapter extends PagerAdapter implements OnPhotoTapListener, DragPhotoView.OnTapListener {

    public static final String TAG = PhotoViewPagerAdapter.class.getSimpleName();
    private Activity activity;
    private List<String> urls;

    public DragPhotoPagerAdapter(List<String> urls, Activity activity) {
        this.urls = urls;
        this.activity = activity;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Only called for positions below `getCount`, so a null list is never indexed here.
        String url = urls.get(position);
        DragPhotoView photoView = new DragPhotoView(activity);
        // Each page fills the pager, so the photo and its drag gesture use the whole screen.
        photoView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        photoView.setBackground(activity.getResources().getDrawable(R.color.text_66));
        ImageLoader2.loadWithoutTagCheck(url, photoView);
        container.addView(photoView);
        // The same adapter instance handles taps for every page, whatever its position.
        photoView.setOnPhotoTapListener(this);
        photoView.setOnExitListener(new DragPhotoView.OnExitListener() {
            @Override
            public void onExit(DragPhotoView view, float startX, float startY, float defaultX, float defaultY, int screenHeight) {
                // The callback's own coordinates and height are not used; the sizes come from the
                // default display instead.
                int screenH = activity.getWindow().getWindowManager().getDefaultDisplay().getHeight();
                int screenW = activity.getWindow().getWindowManager().getDefaultDisplay().getWidth();

                // With a 1080-wide screen and view, the widths become 360, 360 and 270, and the
                // full screen height is passed as the second value.
                view.performExitAnimation(activity, screenW / 3, screenH, (view.getWidth()) / 3, view.getWidth() / 4);
            }
        });
        return photoView;
    }


    @Override
    public int getCount() {
        return urls != null ? urls.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // `instantiateItem` returns the view itself, so page identity is a reference comparison.
        return view == (object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes exactly the view created for this page; the activity's views still hold the
        // image loads.
        container.removeView((View) object);
    }

    @Override
    public void onTap(DragPhotoView view) {
        activity.finish();
    }

    @Override
    public void onPhotoTap(ImageView view, float x, float y) {
        activity.finish();
    }

    @Override
    public int getItemPosition(Object object) {
        //返回POSITION_NONE，notifyDataSetChanged()时重新创建页面
        return POSITION_NONE;
    }

}
