package com.telnemex.pptdaka.common.widget.richText;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;

import com.telnemex.pptdaka.common.widget.richText.listener.UserClickListener;
import com.telnemex.pptdaka.common.widget.richText.model.UserModel;
import com.telnemex.pptdaka.common.widget.richText.span.MentionSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 富文本显示: a text whose @-mentions ("@nickname", up to a space or punctuation) are coloured and
 * tappable. Spans already in the text (e.g. from Html.fromHtml) are kept.
 */
public class RichTextView extends AppCompatTextView {
    private static final Pattern MENTION_PATTERN = Pattern.compile("@[^\\s@:：,，.。!！?？]+");
    private static final int MENTION_COLOR = Color.parseColor("#1DA1F2");

    private UserClickListener userClickListener;
    private CharSequence rawText;

    public RichTextView(Context context) {
        super(context);
    }

    public RichTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RichTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Taps on a mention go to this listener; set again, the shown text is re-spanned. */
    public void setSpanAtUserCallBackListener(UserClickListener listener) {
        this.userClickListener = listener;
        if (rawText != null) {
            setText(rawText);
        }
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        rawText = text;
        if (text == null || text.length() == 0) {
            super.setText(text, type);
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        Matcher matcher = MENTION_PATTERN.matcher(builder);
        boolean found = false;
        while (matcher.find()) {
            found = true;
            UserModel user = new UserModel(matcher.group().substring(1), null);
            builder.setSpan(new MentionSpan(user, MENTION_COLOR, userClickListener),
                    matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (found) {
            setMovementMethod(LinkMovementMethod.getInstance());
        }
        super.setText(builder, found ? BufferType.SPANNABLE : type);
    }
}
