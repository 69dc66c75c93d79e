// Stand-in for ExpandableTextView (com.ctetin.expandabletextviewlibrary): only the members this app calls.
package com.ctetin.expandabletextviewlibrary.model;

import com.ctetin.expandabletextviewlibrary.app.StatusType;

/**
 * A list item that remembers whether its text was expanded, so a recycled row shows it the same way.
 */
public interface ExpandableStatusFix {
    void setStatus(StatusType status);

    StatusType getStatus();
}
