/*
 * Connects ClearCacheActivity's seven view fields to views found by id in the source, and wires
 * two of the text views to its onViewClicked. Each lookup is required and typed, so a missing id
 * or a view of the wrong class fails while binding. The two clickable views are kept so unbind can
 * detach their listeners. unbind clears the fields and listeners and may run only once.
 */
package com.telnemex.pptdaka.mvp.ui.activity.me.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout;

public class ClearCacheActivity_ViewBinding implements Unbinder {
    private ClearCacheActivity target;

    /**
     * Kept only so unbind can remove the click listeners from these two views.
     */
    private View cacheTvView;
    private View cacheFileTvView;

    @UiThread
    public ClearCacheActivity_ViewBinding(final ClearCacheActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: it is looked up once, cast into the field, saved and
        // given its listener.
        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TopNavigationLayout.class);
        target.mCacheAll = Utils.findRequiredViewAsType(source, R.id.cache_all, "field 'mCacheAll'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cache_tv, "field 'mCacheTv' and method 'onViewClicked'");
        target.mCacheTv = Utils.castView(view, R.id.cache_tv, "field 'mCacheTv'", TextView.class);
        cacheTvView = view;
        // Both views share one handler method; onViewClicked tells the two apart by the clicked
        // view's id, so the view passed in must be forwarded.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cache_file_tv, "field 'mCacheFileTv' and method 'onViewClicked'");
        target.mCacheFileTv = Utils.castView(view, R.id.cache_file_tv, "field 'mCacheFileTv'", TextView.class);
        cacheFileTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mDownloadTv = Utils.findRequiredViewAsType(source, R.id.download_tv, "field 'mDownloadTv'", TextView.class);
        target.mCacheFile = Utils.findRequiredViewAsType(source, R.id.cache_file, "field 'mCacheFile'", TextView.class);
        target.mAllCacheTv = Utils.findRequiredViewAsType(source, R.id.all_cache_tv, "field 'mAllCacheTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClearCacheActivity target = this.target;
        // A null target means unbind already ran, so a second call fails here instead of acting on
        // cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mCacheAll = null;
        target.mCacheTv = null;
        target.mCacheFileTv = null;
        target.mDownloadTv = null;
        target.mCacheFile = null;
        target.mAllCacheTv = null;

        // The listeners hold the activity, so they are removed before the saved views are dropped.
        cacheTvView.setOnClickListener(null);
        cacheTvView = null;
        cacheFileTvView.setOnClickListener(null);
        cacheFileTvView = null;
    }
}
