/*
 * Inflates a list row layout once and tags the row view with its holder, so a recycled convertView
 * gives back the same holder through get(). Child lookups are cached by id in a SparseArray, so
 * findView walks the view tree once per found id. An adapter's getView calls get(), returns
 * getItemView(), and fills children through findView or the chaining setText2.
 */
package com.telnemex.pptdaka.mvp.adapter3;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 通用ViewHolder<br>
 * 对同一id只调用一次findViewById，结果缓存复用。
 */
public class ViewHolder
{
    private final SparseArray<View> views;

    private final View itemView;

    private final int viewType;

    /**
     * Inflating with attachToRoot false gives the row the parent's layout params without adding it
     * to the parent, since an adapter must return an unattached view.
     */
    private ViewHolder(ViewGroup parent, int layoutId, int viewType)
    {
        this.viewType = viewType;
        views = new SparseArray<View>();
        itemView = LayoutInflater.from(parent.getContext()).inflate(layoutId,
                parent, false);

        // get() casts this tag back, so only views made by this constructor may be passed to get()
        // as convertView.
        itemView.setTag(this);
    }

    /**
     * 取得一个可重用的convertview，如果convertview不为空，就取convertview的viewholder，否则就创建一个viewholder.
     *
     * @param convertView
     * @param parent convertview的父viewgroup
     * @param layoutId   layout id
     * @param viewType  类型
     * @return ViewHolder
     * @see #getItemView()
     */
    public static ViewHolder get(View convertView, ViewGroup parent,
                                 int layoutId, int viewType)
    {
        // On reuse, layoutId and viewType are not read; the recycled row keeps the layout it was
        // first inflated with.
        if (convertView == null)
        {
            return new ViewHolder(parent, layoutId, viewType);
        }
        else
        {
            return (ViewHolder) convertView.getTag();
        }
    }

    public View getItemView()
    {
        return itemView;
    }

    /**
     *
     * 通过视图id查找视图
     *
     * @param viewId
     * @param <T>
     * @return
     */
    public <T extends View> T findView(int viewId)
    {
        View view = views.get(viewId);

        if (view == null)
        {
            // A null result is stored too, but views.get also returns null for it, so an id
            // missing from the row is searched again on every call.
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }

        // The cast is unchecked: T comes from the caller's assignment, so a view of another class
        // fails with ClassCastException at that assignment.
        return (T) view;
    }

    //setter
    public ViewHolder setText2(int viewId, CharSequence text){
        // If viewId is not in the row, view is null and setText throws NullPointerException;
        // returning this lets several setters chain on one holder.
        TextView view = findView(viewId);
        view.setText(text);

        return this;
    }
}
