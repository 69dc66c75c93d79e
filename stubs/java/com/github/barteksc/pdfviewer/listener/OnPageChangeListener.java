// Stand-in for android-pdf-viewer (com.github.barteksc.pdfviewer): only the members this app calls.
package com.github.barteksc.pdfviewer.listener;

/** Told when the page in view changes (pages count from 0). */
public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
