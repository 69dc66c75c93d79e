/*
 * Shows text in a RichTextView, with a toggle under it that appears only when the text runs past
 * maxLines. setText fills the view and then posts a check that runs after layout, because the line
 * count is only known once the text is laid out. The toggle listener set up in initView then
 * switches between the full text and the clamped text. Both steps share the maxLines field, and
 * both use the toggle's own label as the state.
 */
package com.telnemex.pptdaka.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.utils.FormatUtils;
import com.telnemex.pptdaka.common.widget.span.ClickableLinkMovementMethod;
import com.telnemex.pptdaka.common.widget.richText.RichTextView;

/**
 * @描述: 自定义文本显示
 */
public class ExpandRiceTextView extends LinearLayout {

    private RichTextView contentView;
    private TextView expandButton;
    /**
     * Line limit used both by the after-layout check and by collapsing; with 8 laid-out lines, 8 >
     * 5, so the view is clamped to 5 and 更多 shows.
     */
    private int maxLines = 5;

    public void setTextColor(int textColor) {
        contentView.setTextColor(textColor);
    }

    public void setTextSize(float textSize) {
        contentView.setTextSize(textSize);
    }

    public void setOnContentClickListener(OnClickListener listener) {
        contentView.setOnClickListener(listener);
    }

    public void setText(CharSequence content) {
        // Blank content hides both views; content itself must not be null, since toString is
        // called on it.
        if (FormatUtils.isBlank(content.toString())) {
            contentView.setVisibility(GONE);
            expandButton.setVisibility(GONE);
        } else {
            contentView.setVisibility(VISIBLE);
            contentView.setText(content);
            // Posted so getLineCount reflects the new text after layout rather than the old
            // measurement.
            contentView.post(new Runnable() {
                @Override
                public void run() {
                    if (contentView.getLineCount() > maxLines) {
                        contentView.setMaxLines(maxLines);
                        expandButton.setVisibility(VISIBLE);
                        expandButton.setText("更多");
                    } else {
                        expandButton.setVisibility(GONE);
                    }
                }
            });

            // Passes the name_selector_color resource to the movement method so spans in the
            // content can be tapped.
            contentView.setMovementMethod(new ClickableLinkMovementMethod(getResources().getColor(R.color.name_selector_color)));
        }
    }

    public ExpandRiceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * The text, then the "更多" button under it. The button opens the whole text and turns into
     * "收起", which clamps it to maxLines again.
     */
    private void initView(Context context) {
        setOrientation(VERTICAL);
        contentView = new RichTextView(context);
        addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        expandButton = new TextView(context);
        expandButton.setTextColor(getResources().getColor(R.color.name_selector_color));
        expandButton.setVisibility(GONE);
        addView(expandButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        expandButton.setOnClickListener(v -> {
            if ("更多".equals(expandButton.getText().toString())) {
                // Integer.MAX_VALUE lifts the line limit so the whole text shows.
                contentView.setMaxLines(Integer.MAX_VALUE);
                expandButton.setText("收起");
            } else {
                contentView.setMaxLines(maxLines);
                expandButton.setText("更多");
            }
        });
    }
}
