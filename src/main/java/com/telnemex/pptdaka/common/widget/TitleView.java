/*
 * Inflates a title bar and sets it up once from XML attributes: a title, an optional subtitle,
 * optional right text or image, and a divider. Blank texts hide their views, and so does a zero
 * image resource. A tap on the right area reaches the RightBtnClickListener only if XML gave that
 * area text or an image. The later setters each change one child view and do not reapply those
 * visibility rules.
 */
package com.telnemex.pptdaka.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.utils.FormatUtils;
import com.telnemex.pptdaka.common.utils.AppUtils;

public class TitleView extends LinearLayout implements View.OnClickListener {
    private ImageButton backButton;
    private TextView titleTextView;
    private ImageView rightImageView;
    private TextView assistantTitleView;
    private View titleContainer;
    private TextView rightTextView;
    private RightBtnClickListener rightBtnClickListener;

    public TitleView(final Context context) {
        this(context, null);
    }

    public TitleView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_title, this);

        // Attributes are read by position in the TitleStyle styleable, so these indices must match
        // the order of its entries.
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleStyle);
        final String titleText = typedArray.getString(4);
        final String rightText = typedArray.getString(3);
        final String subTitleText = typedArray.getString(0);
        final int resourceId = typedArray.getResourceId(2, 0);
        // The divider shows unless the attribute is explicitly false.
        final boolean needDivider = typedArray.getBoolean(1, true);

        titleTextView = (TextView) findViewById(R.id.view_title_text);
        rightImageView = (ImageView) findViewById(R.id.view_title_right_btn);
        backButton = (ImageButton) findViewById(R.id.view_title_back);
        assistantTitleView = (TextView) findViewById(R.id.view_title_bottom_text);
        rightTextView = (TextView) findViewById(R.id.view_title_right_text);
        final View mTvDivider = findViewById(R.id.view_title_divider);
        final RelativeLayout rightLayout = (RelativeLayout) findViewById(R.id.view_title_right_rl);
        titleContainer = findViewById(R.id.view_title);

        titleTextView.setText(titleText);
        rightTextView.setText(rightText);
        rightTextView.setVisibility(FormatUtils.isBlank(rightText) ? GONE : VISIBLE);
        assistantTitleView.setText(subTitleText);
        assistantTitleView.setVisibility(FormatUtils.isBlank(subTitleText) ? GONE : VISIBLE);
        if (resourceId == 0) {
            rightImageView.setVisibility(GONE);
        } else {
            rightImageView.setVisibility(VISIBLE);
            rightImageView.setImageDrawable(AppUtils.getResources2().getDrawable(resourceId));
        }
        mTvDivider.setVisibility(needDivider ? VISIBLE : GONE);
        // This is the only place the click listener is attached. A bar built without right text or
        // image stays unclickable even if setRightText or setRightDrawable fill it in later.
        if (resourceId != 0 || !FormatUtils.isBlank(rightText)) {
            rightLayout.setOnClickListener(this);
        }

        typedArray.recycle();
    }

    @Override
    public void onClick(final View v) {
        if (rightBtnClickListener != null)
            rightBtnClickListener.onRightBtnClick();
    }

    public void setRightBtnClickListener(final RightBtnClickListener rightBtnClickListener) {
        this.rightBtnClickListener = rightBtnClickListener;
    }

    public void setTitleViewBg(final int titleViewBg) {
        // Takes a colour value, not a colour resource id.
        titleContainer.setBackgroundColor(titleViewBg);
    }

    public  void setRightDrawable(final  int resId){
        rightImageView.setImageDrawable(AppUtils.getResources2().getDrawable(resId));
    }

    public void setRightBtnVisible(boolean visible){
        // Affects only the right image. The right text keeps its own visibility.
        rightImageView.setVisibility(visible?VISIBLE:GONE);
    }

    public void setAssistantTitleText(String text){
        assistantTitleView.setText(text);
    }

    public void setTitleText(String text){
        titleTextView.setText(text);
    }

    public void setAssistantTitleTextSize(int textSize) {
        // The one-argument TextView.setTextSize treats the value as scaled pixels.
        assistantTitleView.setTextSize(textSize);
    }

    public void setAssistantTitleTextColor(int textColor){
        assistantTitleView.setTextColor(textColor);
    }

    public void setRightTextColor(int textColor){
        rightTextView.setTextColor(textColor);
    }

    public void setRightText(String text){
        // Null or empty text is ignored, so this method can show the right text but never hide it.
        if (!TextUtils.isEmpty(text)) {
            rightTextView.setText(text);
            rightTextView.setVisibility(VISIBLE);
        }
    }

    public TextView getmTvRightText() {
        return rightTextView;
    }

    public void setBackIconDrawable(int resId){
        backButton.setImageDrawable(AppUtils.getResources2().getDrawable(resId));
    }

    public void setBackIconVisible(boolean visible){
        backButton.setVisibility(visible?VISIBLE:GONE);
    }

    public interface RightBtnClickListener {
        void onRightBtnClick();
    }

}
