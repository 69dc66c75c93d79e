// Stand-in for ExpandableTextView (com.ctetin.expandabletextviewlibrary): only the members this app calls.
package com.ctetin.expandabletextviewlibrary.app;

/**
 * Kind of link tapped in an ExpandableTextView.
 */
public enum LinkType {
    /**
     * A link written into the content as [text](target).
     */
    SELF
}
