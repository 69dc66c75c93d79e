/*
 * Declares the one member-injection entry point for MultiDownloadFragment under activity scope.
 */
package com.telnemex.pptdaka.di.component;

import com.telnemex.pptdaka.mvp.ui.fragment.MultiDownloadFragment;
import com.jess.arms.di.scope.ActivityScope;

/**
 *我的下载
 */
@ActivityScope
public interface MultiDownloadFragmentComponent {

    void inject(MultiDownloadFragment downloadFragment);
}
