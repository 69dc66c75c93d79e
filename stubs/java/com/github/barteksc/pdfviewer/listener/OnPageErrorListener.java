// Stand-in for android-pdf-viewer (com.github.barteksc.pdfviewer): only the members this app calls.
package com.github.barteksc.pdfviewer.listener;

/** Told when the document or one of its pages cannot be shown. */
public interface OnPageErrorListener {
    void onPageError(int page, Throwable t);
}
