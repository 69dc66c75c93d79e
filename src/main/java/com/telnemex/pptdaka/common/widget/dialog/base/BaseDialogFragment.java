/*
 * Base for untitled dialogs. onCreate sets STYLE_NO_TITLE. onCreateView gets the content from the
 * subclass's inflateContentView, binds this fragment's ButterKnife fields to it and then calls
 * initView. onDestroyView releases the bindings.
 */
package com.telnemex.pptdaka.common.widget.dialog.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A dialog without a title bar: the subclass inflates its content, which is then bound with
 * ButterKnife and handed to initView.
 */
public abstract class BaseDialogFragment extends DialogFragment {
    private Unbinder unbinder;

    protected abstract View inflateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * Optional hook; it runs after binding, so bound fields can be used here.
     */
    protected void initView(View view) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflateContentView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared to null after unbinding, so a repeated onDestroyView does not unbind twice.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
