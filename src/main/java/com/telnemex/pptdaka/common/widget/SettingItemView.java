/*
 * Inflates its own layout as a single row, sets its title from an XML attribute, and offers
 * setters for a content text and a number badge. A click on the inner row reaches onClick, which
 * passes it to the OnItemClickListener. The listener is read on every click, so it can be set or
 * replaced at any time.
 */
package com.telnemex.pptdaka.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnemex.pptdaka.R;

public class SettingItemView extends RelativeLayout implements View.OnClickListener {
    private OnItemClickListener onItemClickListener;
    private TextView contentView;
    private TextView noticeNumView;

    public SettingItemView(final Context context) {
        this(context, null);
    }

    public SettingItemView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // inflate attaches the layout to this view, which is why the findViewById calls below can
        // find its children.
        inflate(context, R.layout.view_setting_item, this);
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SettingItemView);
        final String title = a.getString(0);
        final RelativeLayout writeDataItem = (RelativeLayout) findViewById(R.id.view_write_data_item);
        final TextView titleView = (TextView) findViewById(R.id.view_write_data_title);
        noticeNumView = (TextView) findViewById(R.id.view_notice_num);
        contentView = (TextView) findViewById(R.id.view_write_data_content);

        titleView.setText(title);
        writeDataItem.setOnClickListener(this);
        a.recycle();
    }

    public interface OnItemClickListener {
        void onItemClick(View view);
    }

    @Override
    public void onClick(final View v) {
        if (onItemClickListener != null) {
            // The clicked inner view is given this widget's id, so one listener shared by several
            // rows can tell them apart by view.getId().
            v.setId(getId());
            onItemClickListener.onItemClick(v);
        }
    }

    public void setContent(String content) {
        contentView.setText(content);
    }

    public void setNoticeNum(int num) {
        // Zero hides the badge. Any other value, negatives included, shows it as text: 3 shows
        // "3".
        if (num == 0) {
            noticeNumView.setVisibility(GONE);
        } else {
            noticeNumView.setVisibility(VISIBLE);
            noticeNumView.setText(num + "");
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
