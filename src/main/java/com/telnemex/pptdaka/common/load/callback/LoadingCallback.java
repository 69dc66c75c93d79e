package com.telnemex.pptdaka.common.load.callback;

import com.kingja.loadsir.callback.Callback;
import com.telnemex.pptdaka.R;

/**
 * The loading page that LoadSir shows while a screen's data is on its way.
 */
public class LoadingCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.layout_loading_callback;
    }
}
