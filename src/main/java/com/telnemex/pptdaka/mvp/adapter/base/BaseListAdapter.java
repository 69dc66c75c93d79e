/*
 * Provides a base for ListView-style adapters that keep their items in a list, reuse row views
 * through ViewHolder and tell subclasses whether the list is scrolling. getView obtains or reuses
 * a holder, then bindHolder passes the item and the scroll flag to convertItem, which subclasses
 * override to fill the row. The constructor installs the adapter as the list's scroll listener,
 * and each scroll event is forwarded to a secondary listener when one is set.
 */
package com.telnemex.pptdaka.mvp.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.telnemex.pptdaka.mvp.adapter3.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public abstract class BaseListAdapter<T> extends BaseAdapter implements AbsListView.OnScrollListener {

    protected boolean scrolling;
    protected AbsListView listView;
    protected Context context;
    protected LayoutInflater inflater;
    protected final int layoutResId;
    protected List<T> data;
    private AbsListView.OnScrollListener scrollListener;

    @SuppressWarnings("unchecked")
    public BaseListAdapter(AbsListView listView, List<T> data, int layoutResId) {
        // A null list becomes an empty one, so getCount can call size without a null check.
        this.data = data == null ? new ArrayList<T>(0) : data;
        this.layoutResId = layoutResId;
        this.listView = listView;
        this.context = listView.getContext();
        this.inflater = LayoutInflater.from(context);

        // Registering here replaces any scroll listener already set on the list view.
        this.listView.setOnScrollListener(this);
    }

    public void setData(List<T> data) {
        this.data = data == null ? new ArrayList<T>(0) : data;
        notifyDataSetChanged();
    }



    @Override
    public int getCount() {
        return data.size();
    }

    @SuppressWarnings("unchecked")
    @Override
    public T getItem(int position) {
        if (data instanceof List) {

            // An empty list yields null instead of an index error, but a non-empty list still
            // throws for a position out of range.
            if (((List) data).size() == 0) {
                return null;
            } else {
                return data.get(position);
            }
        } else if (data instanceof Set) {
            List<T> list = new ArrayList<>(data);
            return list.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = obtainHolder(position, convertView, parent);
        bindHolder(holder, getItem(position), scrolling, position);
        return holder.getItemView();
    }

    public ViewHolder obtainHolder(int position, View convertView, ViewGroup parent) {
        return ViewHolder.get(convertView, parent, layoutResId, position);
    }

    public void convertItem(ViewHolder holder, T item, boolean isScrolling) {
        // this method need override
    }

    public void bindHolder(ViewHolder holder, T item, boolean isScrolling, int position) {
        convertItem(holder, getItem(position), isScrolling);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // When scrolling stops, the flag clears and the visible rows rebind with isScrolling
        // false, which lets convertItem finish any work it skipped during the scroll.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            // on idle status
            this.scrolling = false;
            notifyDataSetChanged();
        } else {
            this.scrolling = true;
        }

        if (this.scrollListener != null) {
            this.scrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (this.scrollListener != null) {
            this.scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

}
