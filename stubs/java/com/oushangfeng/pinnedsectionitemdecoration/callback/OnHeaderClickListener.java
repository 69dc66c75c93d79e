// Stand-in for PinnedSectionItemDecoration (com.oushangfeng.pinnedsectionitemdecoration): only the members this app calls.
package com.oushangfeng.pinnedsectionitemdecoration.callback;

import android.view.View;

/**
 * Taps on the pinned header. view is the tapped view (a registered click id, or the header itself),
 * id its id, position the adapter position of the header that is pinned.
 */
public interface OnHeaderClickListener {

    void onHeaderClick(View view, int id, int position);

    void onHeaderLongClick(View view, int id, int position);
}
