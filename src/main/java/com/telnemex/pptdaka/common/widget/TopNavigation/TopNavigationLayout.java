/*
 * Top bar with a left text button, a centred title with an optional image title, a right group
 * holding a share image and a "more" text button, and a divider line. Construction with attributes
 * inflates the layout, binds the child views and gives the left button a back icon whose tap
 * finishes the hosting Activity. After the first layout it makes the left button and the right
 * group equally wide so the title stays centred. Callers then configure each part through the
 * setters, and the click setters route taps to an OnNavigationClickListener that receives the
 * tapped view.
 */
package com.telnemex.pptdaka.common.widget.TopNavigation;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.mvp.model.image.ImageLoader2;
import com.jess.arms.utils.ArmsUtils;

/**
 * Description:顶部导航栏自定义控件，根据需要设置要显示的组件
 */

public class TopNavigationLayout extends RelativeLayout {
    //返回键
    @BindView(R.id.top_navigation_lift)
    TextView mTopNavigationLift;
    //中间标题
    @BindView(R.id.top_navigation_title)
    TextView mTopNavigationTitle;
    //右侧更多按钮
    @BindView(R.id.top_navigation_more)
    TextView mTopNavigationMore;
    //分享键
    @BindView(R.id.top_navigation_share)
    ImageView mTopNavigationShare;
    /**
     * Container whose background setmTopBack replaces.
     */
    @BindView(R.id.top_back)
    RelativeLayout mTopBack;
    //图片样式的标题
    @BindView(R.id.top_navigation_img)
    ImageView mTopNavigationImg;
    /**
     * Right-side group whose width initView matches against the left button.
     */
    @BindView(R.id.share_more_ll)
    LinearLayout shareMoreLl;
    /**
     * Divider shown or hidden by setLineVisibility.
     */
    @BindView(R.id.view_line)
    View viewLine;

    /**
     * Skips initView, so the bound fields stay null and the setters below need an instance made
     * with the attribute constructor.
     */
    public TopNavigationLayout(Context context) {
        super(context);
    }

    /**
     * Path taken when inflated from XML; initView must run here before any setter touches a bound
     * field.
     */
    public TopNavigationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this as the root attaches the layout's children to this view, so the bind
        // on the next line finds them by id.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_topnavigation, this);

        ButterKnife.bind(this, view);
        Drawable drawable_btn_back = getResources().getDrawable(R.drawable.back_black);
        mTopNavigationLift.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable_btn_back, null, null, null);

        // post defers the width check until after the first layout pass; read any earlier, both
        // getWidth calls would return 0.
        shareMoreLl.post(new Runnable() {
            @Override
            public void run() {
                // Example: a right group of 120px and a left button of 80px widens the left button
                // to 120px; a left button of 90px and a right group of 60px widens the group's
                // params to 90px; equal widths take the else branch and rewrite the same width.
                int shareMoreLlWidth = shareMoreLl.getWidth();
                int liftTextWidth = mTopNavigationLift.getWidth();
                //为了保证标题居中，需要重新设置左右边布局的宽度一样
                if (shareMoreLlWidth > liftTextWidth) {
                    mTopNavigationLift.setWidth(shareMoreLlWidth);
                } else {
                    // The cast to RelativeLayout.LayoutParams requires shareMoreLl's parent to be
                    // a RelativeLayout.
                    ViewGroup.LayoutParams layoutParams = shareMoreLl.getLayoutParams();
                    ((LayoutParams) layoutParams).width = liftTextWidth;
                    shareMoreLl.setLayoutParams(layoutParams);
                }
            }
        });
        // Default back behaviour: the Context must be an Activity or the cast fails on tap;
        // setOnClickLiftBtn replaces this listener.
        mTopNavigationLift.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) context).finish();
            }
        });
    }

    public void setmTopBack(Drawable background) {
        mTopBack.setBackground(background);
    }

    /**
     * Returns the left text and never null; an empty text gives "".
     */
    public String getLiftText() {
        return TextUtils.isEmpty(mTopNavigationLift.getText().toString()) ? "" : mTopNavigationLift.getText().toString();
    }

    /**
     * Replaces the default finish-on-tap listener; the listener must be non-null because each
     * click dereferences it.
     */
    public void setOnClickLiftBtn(final OnNavigationClickListener listener) {
        mTopNavigationLift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickLisener(mTopNavigationLift);
            }
        });
    }

    /**
     * Non-empty text is set and the icon is either the given drawable or cleared; empty text with
     * a drawable clears the text and shows the icon only; empty text with a null drawable changes
     * nothing.
     */
    public void setLiftText(String text, Drawable drawable) {
        if (!TextUtils.isEmpty(text)) {
            mTopNavigationLift.setText(text);
            if (drawable != null) {
                mTopNavigationLift.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
            } else {
                mTopNavigationLift.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
            }
        } else {
            if (drawable != null) {
                mTopNavigationLift.setText("");
                mTopNavigationLift.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
            }
        }
    }

    public void setTitle(String title) {
        mTopNavigationTitle.setText(title);
    }

    /**
     * An empty or null url hides the image; otherwise it is shown and loaded through
     * ImageLoader2.loadCircle.
     */
    public void setTitleImg(String url) {
        if (TextUtils.isEmpty(url)) {
            mTopNavigationImg.setVisibility(GONE);
        } else {
            mTopNavigationImg.setVisibility(VISIBLE);
            ImageLoader2.loadCircle(url,mTopNavigationImg);
        }
    }

    /**
     * Makes the share icon visible before applying the drawable as its background.
     */
    public void setShareBackguand(Drawable drawable) {
        mTopNavigationShare.setVisibility(VISIBLE);
        mTopNavigationShare.setBackground(drawable);
    }

    /**
     * The listener is dereferenced on every tap, so it must be non-null.
     */
    public void setShareBtn(final OnNavigationClickListener listener) {
        mTopNavigationShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickLisener(mTopNavigationShare);
            }
        });
    }

//    设置右边按钮的文本、文字颜色或背景图片；文本和背景图片都为空时隐藏按钮
    public void setMoreButton(String text, int textColor, Drawable drawable) {
        // Shown first and hidden at the end only when text is empty and drawable is null; empty
        // text keeps any text set earlier, and textColor is a colour resource id where 0 keeps the
        // current colour.
        mTopNavigationMore.setVisibility(VISIBLE);
//        判断右侧文本不为空，则设置
        if (!TextUtils.isEmpty(text)) {
            mTopNavigationMore.setText(text);
        }
        if (textColor != 0){
            mTopNavigationMore.setTextColor(getResources().getColor(textColor));
        }

        if (drawable != null) {
            mTopNavigationMore.setBackground(drawable);
            // The cast requires the more button's parent to be a LinearLayout; with a drawable the
            // button is forced to a 24dp square.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mTopNavigationMore.getLayoutParams();
            layoutParams.width = ArmsUtils.dip2px(getContext(), 24);
            layoutParams.height = ArmsUtils.dip2px(getContext(), 24);
            mTopNavigationMore.setLayoutParams(layoutParams);
        }
        if (TextUtils.isEmpty(text) && drawable == null) {
            mTopNavigationMore.setVisibility(GONE);
        }
    }
//设置右侧文本点击事件
    public void setMoreBtn(final OnNavigationClickListener listener) {
        mTopNavigationMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickLisener(mTopNavigationMore);
            }
        });
    }

    public  void setLineVisibility(boolean isVisibility){
        viewLine.setVisibility(isVisibility?VISIBLE:GONE);
    }

    /**
     * Callback shared by the left, share and more buttons; its argument is the view that was
     * tapped.
     */
    public interface OnNavigationClickListener {
        void onClickLisener(View view);
    }

    /**
     * Exposes the more button so callers can change it beyond what setMoreButton offers.
     */
    public TextView getmTopNavigationMore() {
        return mTopNavigationMore;
    }

    public ImageView getmTopNavigationShare() {
        return mTopNavigationShare;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

}
