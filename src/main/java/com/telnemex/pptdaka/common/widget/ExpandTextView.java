/*
 * Inflates view_magic_text into a vertical layout with a text view and a toggle label that appears
 * only when the text runs past maxLines. The XML constructors read maxLines from the
 * ExpandTextView styleable before initView, so the first clamp already uses the configured value.
 * setText shows the text and posts a line-count check that runs after layout. The click listener
 * then switches between the full and clamped text, using the toggle's own label as the state.
 */
package com.telnemex.pptdaka.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.ColorInt;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.utils.FormatUtils;
import com.telnemex.pptdaka.common.widget.span.ClickableLinkMovementMethod;

/**
 * @描述: 自定义文本显示
 */
public class ExpandTextView extends LinearLayout {

    /**
     * Default 5, replaced by the first attribute of the ExpandTextView styleable when attributes
     * are given; zero or less disables both the clamp and the toggle.
     */
    private int maxLines = 5;
    private TextView contentText;
    private TextView expandButton;

    public void setTextColor(@ColorInt int textColor) {
        contentText.setTextColor(textColor);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read before initView so the initial setMaxLines uses the configured
        // value.
        readAttributes(attrs);
        initView();
    }

    public ExpandTextView(Context context) {
        super(context);
        // Without attributes, maxLines keeps its default of 5.
        initView();
    }

    public ExpandTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);

        initView();
    }

    private void initView() {
        setOrientation(VERTICAL);
        // The inflated layout must provide the contentText and textPlus ids looked up next.
        LayoutInflater.from(getContext()).inflate(R.layout.view_magic_text, this);
        contentText = (TextView) findViewById(R.id.contentText);
        if (maxLines > 0) {
            contentText.setMaxLines(maxLines);
        }
        expandButton = (TextView) findViewById(R.id.textPlus);
        expandButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label text is the expanded or collapsed state, and trim ignores surrounding
                // whitespace in it.
                if ("更多".equals(expandButton.getText().toString().trim())) {
                    contentText.setMaxLines(Integer.MAX_VALUE);
                    expandButton.setText("收起");
                } else {
                    contentText.setMaxLines(maxLines);
                    expandButton.setText("更多");
                }
            }
        });
    }

    private void readAttributes(AttributeSet attrs) {
        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.ExpandTextView, 0, 0);
        try {
            // Index 0 is the first attribute declared in the styleable, and a missing value falls
            // back to 5; recycle in finally returns the TypedArray even if reading throws.
            maxLines = typedArray.getInt(0, 5);
        } finally {
            typedArray.recycle();
        }
    }

    public void setOnContentClickListener(OnClickListener listener) {
        contentText.setOnClickListener(listener);
    }

    public void setText(CharSequence content) {
        if (FormatUtils.isBlank(content.toString())) {
            contentText.setVisibility(GONE);
            expandButton.setVisibility(GONE);
        } else {
            contentText.setVisibility(VISIBLE);
            // Hidden first so a toggle left visible for earlier, longer text does not stay on
            // screen before the posted check runs.
            expandButton.setVisibility(GONE);
            contentText.setText(content);
            contentText.post(new Runnable() {
                @Override
                public void run() {
                    // Runs after layout, when getLineCount is valid; for 3 lines with maxLines 5
                    // the toggle stays hidden.
                    if (maxLines > 0 && contentText.getLineCount() > maxLines) {
                        contentText.setMaxLines(maxLines);
                        expandButton.setVisibility(VISIBLE);
                        expandButton.setText("更多");
                    } else {
                        expandButton.setVisibility(GONE);
                    }
                }
            });

            contentText.setMovementMethod(new ClickableLinkMovementMethod(getResources().getColor(R.color.name_selector_color)));
        }
    }

    public void setContentGravity(int contentLayoutGravity) {
        contentText.setGravity(contentLayoutGravity);
    }
}
