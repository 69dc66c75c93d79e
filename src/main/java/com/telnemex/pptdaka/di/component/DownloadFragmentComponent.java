/*
 * Declares the single injection method for DownloadFragment, marked with activity scope.
 */
package com.telnemex.pptdaka.di.component;

import com.telnemex.pptdaka.mvp.ui.fragment.DownloadFragment;
import com.jess.arms.di.scope.ActivityScope;

@ActivityScope
public interface DownloadFragmentComponent {

    void inject(DownloadFragment downloadFragment);
}
