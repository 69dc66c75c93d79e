// Stand-in for LoadSir (com.kingja.loadsir): only the members this app calls.
package com.kingja.loadsir.core;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The target wrapped in a FrameLayout: either the target itself (success) or one callback's page
 * is shown.
 */
public class LoadService {

    private final FrameLayout loadLayout;
    private final View content;
    private final Callback.OnReloadListener onReloadListener;
    private final Convertor convertor;
    private final List<Callback> callbacks;
    private final Map<Class<?>, View> pages = new HashMap<>();

    LoadService(Object target, Callback.OnReloadListener onReloadListener, Convertor convertor,
                List<Callback> callbacks) {
        this.onReloadListener = onReloadListener;
        this.convertor = convertor;
        this.callbacks = callbacks;
        if (target instanceof Activity) {
            ViewGroup root = ((Activity) target).findViewById(android.R.id.content);
            content = root.getChildAt(0);
        } else if (target instanceof View) {
            content = (View) target;
        } else {
            throw new IllegalArgumentException("LoadSir target must be an Activity or a View: " + target);
        }
        Context context = content.getContext();
        loadLayout = new FrameLayout(context);
        ViewGroup parent = (ViewGroup) content.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(content);
            ViewGroup.LayoutParams lp = content.getLayoutParams();
            parent.removeViewAt(index);
            parent.addView(loadLayout, index, lp);
        } else {
            loadLayout.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        loadLayout.addView(content, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** The FrameLayout that now holds the target; use it where the target was returned. */
    public FrameLayout getLoadLayout() {
        return loadLayout;
    }

    /** Shows the target itself. */
    public void showSuccess() {
        for (View page : pages.values()) {
            page.setVisibility(View.GONE);
        }
        content.setVisibility(View.VISIBLE);
    }

    /** Shows the page of the registered callback of this class; SuccessCallback shows the target. */
    public void showCallback(Class<? extends Callback> callbackClass) {
        // Unlike LoadSir, which posts a status change to the main thread when it is called from
        // another thread, this stub changes the views on the calling thread.
        if (callbackClass == SuccessCallback.class) {
            showSuccess();
            return;
        }
        View page = pages.get(callbackClass);
        if (page == null) {
            page = createPage(callbackClass);
            pages.put(callbackClass, page);
            loadLayout.addView(page, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        content.setVisibility(View.GONE);
        for (View other : pages.values()) {
            other.setVisibility(other == page ? View.VISIBLE : View.GONE);
        }
    }

    /** Shows the callback the convertor maps {@code status} to. */
    @SuppressWarnings("unchecked")
    public void showWithConvertor(Object status) {
        if (convertor == null) {
            throw new IllegalStateException("registered without a Convertor");
        }
        showCallback(convertor.map(status));
    }

    private View createPage(Class<? extends Callback> callbackClass) {
        for (Callback callback : callbacks) {
            if (callback.getClass() == callbackClass) {
                View page = LayoutInflater.from(loadLayout.getContext())
                        .inflate(callback.getLayoutId(), loadLayout, false);
                // Every tap on a page goes straight to the reload listener, whereas LoadSir first
                // lets the callback's onReloadEvent consume the tap, and this stub's Callback has
                // no such method.
                page.setOnClickListener(v -> {
                    if (onReloadListener != null) {
                        onReloadListener.onReload(v);
                    }
                });
                return page;
            }
        }
        throw new IllegalArgumentException(callbackClass.getName()
                + " was not added with new LoadSir.Builder().addCallback(...).commit()");
    }
}
