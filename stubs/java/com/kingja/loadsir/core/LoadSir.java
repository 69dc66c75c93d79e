// Stand-in for LoadSir (com.kingja.loadsir): only the members this app calls.
package com.kingja.loadsir.core;

import com.kingja.loadsir.callback.Callback;

import java.util.ArrayList;
import java.util.List;

/** Holds the status callbacks and wraps targets (an Activity's content or a View) in a LoadService. */
public class LoadSir {

    private static volatile LoadSir defaultInstance;

    private final List<Callback> callbacks;

    private LoadSir(List<Callback> callbacks) {
        this.callbacks = callbacks;
    }

    public static LoadSir getDefault() {
        if (defaultInstance == null) {
            synchronized (LoadSir.class) {
                if (defaultInstance == null) {
                    defaultInstance = new LoadSir(new ArrayList<Callback>());
                }
            }
        }
        return defaultInstance;
    }

    /**
     * Wraps {@code target} (an Activity or a View) so status pages can be shown over it. Taps on a
     * status page go to {@code onReloadListener}; {@code convertor} serves showWithConvertor.
     */
    public LoadService register(Object target, Callback.OnReloadListener onReloadListener, Convertor convertor) {
        return new LoadService(target, onReloadListener, convertor, callbacks);
    }

    /** Sets up the callbacks of the default LoadSir. */
    public static class Builder {
        private final List<Callback> callbacks = new ArrayList<>();

        public Builder addCallback(Callback callback) {
            callbacks.add(callback);
            return this;
        }

        public void commit() {
            synchronized (LoadSir.class) {
                defaultInstance = new LoadSir(new ArrayList<>(callbacks));
            }
        }
    }
}
