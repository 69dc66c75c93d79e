/*
 * Binds PreviewPDFActivity's four views by id and routes clicks on tv_reload to the activity's
 * onViewClicked(). The constructor looks up and casts each view and keeps the reload view here.
 * That stored view lets unbind null the activity's fields, remove the listener and release the
 * view; a second unbind throws.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.widget.CircleProgressBar;
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout;
import com.github.barteksc.pdfviewer.PDFView;

public class PreviewPDFActivity_ViewBinding implements Unbinder {
    private PreviewPDFActivity target;
    private View viewTvReload;

    @UiThread
    public PreviewPDFActivity_ViewBinding(final PreviewPDFActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TopNavigationLayout.class);
        target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdf_view, "field 'pdfView'", PDFView.class);
        target.downloadProgress = Utils.findRequiredViewAsType(source, R.id.download_progress, "field 'downloadProgress'", CircleProgressBar.class);
        view = Utils.findRequiredView(source, R.id.tv_reload, "field 'tvReload' and method 'onViewClicked'");
        target.tvReload = Utils.castView(view, R.id.tv_reload, "field 'tvReload'", TextView.class);
        viewTvReload = view;
        // Forwards without the view, because the activity's handler takes no argument. The
        // debouncing listener ignores a repeat tap that arrives before its re-enable post has run.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PreviewPDFActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.pdfView = null;
        target.downloadProgress = null;
        target.tvReload = null;

        // Removing the listener frees the activity it captured; nulling this.target alone would
        // leave that reference in place.
        viewTvReload.setOnClickListener(null);
        viewTvReload = null;
    }
}
