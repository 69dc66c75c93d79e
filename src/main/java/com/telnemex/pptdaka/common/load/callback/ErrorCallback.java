package com.telnemex.pptdaka.common.load.callback;

import com.kingja.loadsir.callback.Callback;
import com.telnemex.pptdaka.R;

/**
 * The page LoadSir shows when a screen's data could not be loaded; a tap on it reloads.
 */
public class ErrorCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.layout_error_callback;
    }
}
