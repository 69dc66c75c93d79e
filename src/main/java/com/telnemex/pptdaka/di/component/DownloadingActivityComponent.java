/*
 * Declares the one injection entry point for DownloadingActivity under activity scope.
 */
package com.telnemex.pptdaka.di.component;

import com.telnemex.pptdaka.mvp.ui.activity.DownloadingActivity;
import com.jess.arms.di.scope.ActivityScope;

/**
 *正在下载
 */
@ActivityScope
public interface DownloadingActivityComponent {

    void inject(DownloadingActivity context);
}
