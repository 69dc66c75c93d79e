// Stand-in for MZBannerView (com.zhouwei.mzbanner): only the members this app calls.
package com.zhouwei.mzbanner.holder;

import android.content.Context;
import android.view.View;

/**
 * Builds and fills the view of one banner page.
 */
public interface MZViewHolder<T> {

    /** Creates the page view; called once per page. */
    View createView(Context context);

    /** Shows the item at position in the view made by createView. */
    void onBind(Context context, int position, T data);
}
