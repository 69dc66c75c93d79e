/*
 * Row view that shows a text value and reports clicks to one listener. onClick forwards only when
 * a listener is set, first giving the clicked view this row's id so the listener can tell rows
 * apart with getId().
 */
package com.telnemex.pptdaka.common.widget;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Description:点击事件及显示内容设置
 */

public class WriteDataItemView extends RelativeLayout implements View.OnClickListener {

    private TextView contentText;

    private OnItemClickListener itemClickListener;


    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            v.setId(this.getId());
            itemClickListener.onItemClick(v);
        }
    }
    /**
     * 接收数据设置到控件上
     */
    public void setContent(String content) {
        contentText.setText(content);
    }

    /**
     * 获取设置的数据，返回string类型数据
     */
    public String getContent() {
        // Trimmed, so leading and trailing spaces given to setContent are not returned.
        return contentText.getText().toString().trim();
    }

    /**
     * 由外部传入，回调点击后的事件
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        // Passing null makes clicks do nothing, since onClick checks for it.
        itemClickListener = listener;
    }

    protected WriteDataItemView() {
        super(null);
    }

    /**
     * 返回点击后的事件
     */
    public interface OnItemClickListener {
        void onItemClick(View view);
    }
}
