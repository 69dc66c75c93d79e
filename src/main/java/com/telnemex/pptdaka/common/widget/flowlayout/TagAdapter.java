package com.telnemex.pptdaka.common.widget.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Items of a TagFlowLayout: getView makes the view of each one. Positions given to setSelectedList
 * are shown checked when the layout (re)builds its tags.
 */
public abstract class TagAdapter<T> {
    private final List<T> data;
    private OnDataChangedListener onDataChangedListener;
    private final HashSet<Integer> checkedPositions = new HashSet<>();

    public TagAdapter(List<T> data) {
        this.data = data == null ? new ArrayList<>() : data;
    }

    public TagAdapter(T[] data) {
        this.data = data == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(data));
    }

    interface OnDataChangedListener {
        void onDataChanged();
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        this.onDataChangedListener = listener;
    }

    public void setSelectedList(int... positions) {
        Set<Integer> set = new HashSet<>();
        for (int position : positions) {
            set.add(position);
        }
        setSelectedList(set);
    }

    public void setSelectedList(Set<Integer> positions) {
        checkedPositions.clear();
        if (positions != null) {
            checkedPositions.addAll(positions);
        }
        notifyDataChanged();
    }

    HashSet<Integer> getPreCheckedList() {
        return checkedPositions;
    }

    public int getCount() {
        return data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    /** Rebuilds the tags of the layout this adapter is set on. */
    public void notifyDataChanged() {
        if (onDataChangedListener != null) {
            onDataChangedListener.onDataChanged();
        }
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /** Whether the item at this position starts checked; none does unless a subclass says so. */
    public boolean isSelected(int position, T t) {
        return false;
    }
}
