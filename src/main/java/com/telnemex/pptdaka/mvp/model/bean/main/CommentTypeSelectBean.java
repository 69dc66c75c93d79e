/*
 * Pairs a label with a mutable selected flag for choice lists.
 */
package com.telnemex.pptdaka.mvp.model.bean.main;

public class CommentTypeSelectBean {
    public String label;
    public boolean isSelected;
}
