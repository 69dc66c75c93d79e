// Stand-in for ExpandableTextView (com.ctetin.expandabletextviewlibrary): only the members this app calls.
package com.ctetin.expandabletextviewlibrary.app;

/**
 * Whether a long text is shown whole or folded.
 */
public enum StatusType {
    STATUS_EXPAND,
    STATUS_CONTRACT
}
