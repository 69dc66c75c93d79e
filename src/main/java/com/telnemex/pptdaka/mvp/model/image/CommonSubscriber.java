/*
 * Gives RxJava subscribers a default onComplete and onError that only write a debug log line;
 * subclasses must supply onNext.
 */
package com.telnemex.pptdaka.mvp.model.image;

import io.reactivex.subscribers.ResourceSubscriber;

import com.telnemex.pptdaka.common.utils.Logger;

/**
 * 封装了通用错误处理的 {@link ResourceSubscriber}
 */
public abstract class CommonSubscriber<T> extends ResourceSubscriber<T> {

    protected CommonSubscriber() {
    }

    @Override
    public void onComplete() {
        Logger.logDebug("CommonSubscriber   onComplete    ：");
    }

    @Override
    public void onError(Throwable throwable) {
        // getMessage() may be null, which is concatenated as the text null.
        Logger.logDebug("CommonSubscriber   onError    ：" + throwable.getMessage());
    }
}
