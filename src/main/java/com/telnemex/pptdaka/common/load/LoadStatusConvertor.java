package com.telnemex.pptdaka.common.load;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;
import com.kingja.loadsir.core.Convertor;
import com.telnemex.pptdaka.common.load.callback.ErrorCallback;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;

/**
 * Maps what a request gave to the page LoadSir shows: a successful BaseJson shows the content;
 * a failed one, or null for a request that failed, shows the error page.
 */
public class LoadStatusConvertor implements Convertor<Object> {
    @Override
    public Class<? extends Callback> map(Object result) {
        if (result instanceof BaseJson && ((BaseJson) result).isSuccess()) {
            return SuccessCallback.class;
        }
        return ErrorCallback.class;
    }
}
