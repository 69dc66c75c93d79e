// Stand-in for android-pdf-viewer (com.github.barteksc.pdfviewer): only the members this app calls.
package com.github.barteksc.pdfviewer.scroll;

/** A scroll handle beside the pages; the app passes none. */
public interface ScrollHandle {
}
