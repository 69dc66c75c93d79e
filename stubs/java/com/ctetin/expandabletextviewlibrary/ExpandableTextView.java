// Stand-in for ExpandableTextView (com.ctetin.expandabletextviewlibrary): only the members this app calls.
package com.ctetin.expandabletextviewlibrary;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.ctetin.expandabletextviewlibrary.app.LinkType;
import com.ctetin.expandabletextviewlibrary.app.StatusType;
import com.ctetin.expandabletextviewlibrary.model.ExpandableStatusFix;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A TextView that shows long content folded to a few lines, ending in "... 展开"; tapping it shows
 * the whole text with "收起" to fold it again. Links written as [text](target) show their text and
 * report taps to the OnLinkClickListener. With a bound ExpandableStatusFix the fold state is kept
 * in that item, so a recycled list row shows it as the user left it.
 */
public class ExpandableTextView extends TextView {

    /**
     * Reports taps on the links of the content: the link's shown text and its target.
     */
    public interface OnLinkClickListener {
        void onLinkClick(LinkType type, String content, String selfContent);
    }

    private static final int FOLDED_LINES = 4;
    private static final String ELLIPSIS = "...";
    private static final String EXPAND_TEXT = "展开";
    private static final String CONTRACT_TEXT = "收起";
    private static final int TOGGLE_COLOR = 0xFF1DA1F2;
    private static final Pattern SELF_LINK = Pattern.compile("\\[([^\\[\\]]*)\\]\\(([^()]*)\\)");

    private CharSequence content = "";
    private ExpandableStatusFix model;
    /** Fold state used when no item is bound. */
    private StatusType status = StatusType.STATUS_CONTRACT;
    private OnLinkClickListener linkClickListener;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * Keeps the fold state in this item from now on; call before setContent.
     */
    public void bind(ExpandableStatusFix model) {
        this.model = model;
    }

    public void setContent(String text) {
        content = parseLinks(text == null ? "" : text);
        render();
    }

    public void setLinkClickListener(OnLinkClickListener linkClickListener) {
        this.linkClickListener = linkClickListener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The fold point depends on the width; height changes come from folding itself.
        if (w != oldw) {
            post(this::render);
        }
    }

    private StatusType currentStatus() {
        if (model != null && model.getStatus() != null) {
            return model.getStatus();
        }
        return status;
    }

    private void toggle() {
        StatusType next = currentStatus() == StatusType.STATUS_EXPAND ? StatusType.STATUS_CONTRACT : StatusType.STATUS_EXPAND;
        status = next;
        if (model != null) {
            model.setStatus(next);
        }
        render();
    }

    private void render() {
        int width = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        if (width <= 0) {
            // Not laid out yet: shown whole until onSizeChanged gives the width.
            super.setText(content);
            return;
        }
        Layout whole = makeLayout(content, width);
        if (whole.getLineCount() <= FOLDED_LINES) {
            super.setText(content);
            return;
        }
        SpannableStringBuilder shown = new SpannableStringBuilder();
        if (currentStatus() == StatusType.STATUS_EXPAND) {
            shown.append(content).append(' ');
            appendToggle(shown, CONTRACT_TEXT);
        } else {
            // Cut the last folded line back until the text with "... 展开" fits in FOLDED_LINES.
            String tail = ELLIPSIS + " " + EXPAND_TEXT;
            int end = whole.getLineEnd(FOLDED_LINES - 1);
            while (end > 0) {
                while (end > 0 && Character.isWhitespace(content.charAt(end - 1))) {
                    end--;
                }
                CharSequence trial = new SpannableStringBuilder(content, 0, end).append(tail);
                if (makeLayout(trial, width).getLineCount() <= FOLDED_LINES) {
                    break;
                }
                end--;
            }
            shown.append(content, 0, end).append(ELLIPSIS).append(' ');
            appendToggle(shown, EXPAND_TEXT);
        }
        super.setText(shown);
    }

    private Layout makeLayout(CharSequence text, int width) {
        return StaticLayout.Builder.obtain(text, 0, text.length(), getPaint(), width)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier())
                .setIncludePad(getIncludeFontPadding())
                .build();
    }

    private void appendToggle(SpannableStringBuilder builder, String label) {
        int start = builder.length();
        builder.append(label);
        builder.setSpan(new ColoredClickSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                toggle();
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Turns each [text](target) into its text with a span that reports the tap.
     */
    private CharSequence parseLinks(String text) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        Matcher matcher = SELF_LINK.matcher(text);
        int last = 0;
        while (matcher.find()) {
            builder.append(text, last, matcher.start());
            final String shownText = matcher.group(1);
            final String target = matcher.group(2);
            int start = builder.length();
            builder.append(shownText);
            builder.setSpan(new ColoredClickSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (linkClickListener != null) {
                        linkClickListener.onLinkClick(LinkType.SELF, shownText, target);
                    }
                }
            }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            last = matcher.end();
        }
        builder.append(text, last, text.length());
        return builder;
    }

    private abstract static class ColoredClickSpan extends ClickableSpan {
        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(TOGGLE_COLOR);
            ds.setUnderlineText(false);
        }
    }
}
