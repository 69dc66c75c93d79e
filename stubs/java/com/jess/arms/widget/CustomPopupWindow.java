// Stand-in for MVPArms (com.jess.arms): only the members this app calls.
package com.jess.arms.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * PopupWindow built from a content view: full width, full or wrapped height, focusable and
 * dismissed by touching outside. The listener gets the content view once, to set it up.
 */
public class CustomPopupWindow extends PopupWindow {

    /** Sets up the popup's content view when the popup is built. */
    public interface CustomPopupWindowListener {
        void initPopupView(View contentView);
    }

    private CustomPopupWindow(Builder builder) {
        super(builder.contentView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                builder.isHeightWrap ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT,
                true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        if (builder.listener != null) {
            builder.listener.initPopupView(builder.contentView);
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    /** Inflates a layout without a parent, for use as popup content. */
    public static View inflateView(Context context, int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, null);
    }

    public static final class Builder {
        private View contentView;
        private boolean isHeightWrap;
        private CustomPopupWindowListener listener;

        private Builder() {
        }

        public Builder contentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        /** true: height wraps the content; false (default): height matches the screen. */
        public Builder isHeightWrap(boolean isHeightWrap) {
            this.isHeightWrap = isHeightWrap;
            return this;
        }

        public Builder customListener(CustomPopupWindowListener listener) {
            this.listener = listener;
            return this;
        }

        public CustomPopupWindow build() {
            if (contentView == null) {
                throw new IllegalStateException("contentView is required");
            }
            return new CustomPopupWindow(this);
        }
    }
}
