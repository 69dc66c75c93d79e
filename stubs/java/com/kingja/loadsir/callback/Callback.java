// Stand-in for LoadSir (com.kingja.loadsir): only the members this app calls.
package com.kingja.loadsir.callback;

import android.view.View;

/** One load status page (loading, empty, error...): subclasses name its layout. */
public abstract class Callback {

    /** Called when the user taps a shown status page. */
    public interface OnReloadListener {
        void onReload(View v);
    }

    /** The layout resource shown for this status. */
    protected abstract int onCreateView();

    /** For LoadService, which lives in another package. */
    public final int getLayoutId() {
        return onCreateView();
    }
}
