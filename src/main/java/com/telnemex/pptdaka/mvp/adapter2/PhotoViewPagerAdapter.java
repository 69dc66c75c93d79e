/*
 * Shows a zoomable photo page for each url and closes the hosting activity when a photo is tapped.
 * Each page view is created on demand, tagged with a shared transition name on API 21 and later,
 * and removed when the pager destroys it. The view doubles as the page key, and `getItemPosition`
 * makes a data refresh rebuild every page.
 */
package com.telnemex.pptdaka.mvp.adapter2;

import android.os.Build;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.telnemex.pptdaka.mvp.model.image.ImageLoader2;
import com.telnemex.pptdaka.mvp.ui.activity.PhotoViewActivity;
import com.meiqia.meiqiasdk.third.photoview.PhotoView;
import com.meiqia.meiqiasdk.third.photoview.PhotoViewAttacher;

import java.util.List;

public class PhotoViewPagerAdapter extends PagerAdapter implements PhotoViewAttacher.OnPhotoTapListener {
    public static final String TAG = "f";
    private PhotoViewActivity activity;
    private List<String> urls;

    public PhotoViewPagerAdapter(List<String> urls, PhotoViewActivity activity) {
        this.urls = urls;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null url list gives zero pages, so `instantiateItem` is never called in that case.
        return urls != null ? urls.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == (object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        String url = urls.get(position);
        PhotoView photoView = new PhotoView(activity);

        //setTransitionName() 从 API 21 开始可用
        if (Build.VERSION.SDK_INT >= 21) {
            // Every page gets the same name, so a shared-element transition matches whichever page
            // is showing.
            photoView.setTransitionName("imgView");
        }
        ImageLoader2.loadWithoutTagCheck(url, photoView);

        container.addView(photoView);
        // The adapter is the tap listener for every page, so a tap on any photo finishes the
        // activity.
        photoView.setOnPhotoTapListener(this);
        return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        //返回POSITION_NONE，notifyDataSetChanged()时重新创建页面
        return POSITION_NONE;
    }

    @Override
    public void onPhotoTap(View view, float x, float y) {
        activity.finish();
    }

    @Override
    public void onOutsidePhotoTap() {
    }

}
