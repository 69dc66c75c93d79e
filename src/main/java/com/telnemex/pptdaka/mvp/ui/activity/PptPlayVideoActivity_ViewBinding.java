/*
 * Binds the views of a PptPlayVideoActivity layout to that activity's fields and connects sixteen
 * of them to its single click handler. The constructor looks up each id under source and casts the
 * view to the field's declared type. It then stores the view in the target. For each clickable
 * view it also keeps the view in a field here and attaches a DebouncingOnClickListener that
 * forwards to target.onViewClicked(v). unbind is the counterpart: it nulls every field it set on
 * the target, then removes the listeners it attached and drops its own view references; a second
 * call throws.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.aliyunvideo.widget.AliyunVodPlayerView;
import com.telnemex.pptdaka.common.widget.videoNeed.NextPageBackView;
import com.telnemex.pptdaka.common.widget.videoNeed.UpPageBackView;

public class PptPlayVideoActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in. unbind sets this to null, and that null is also how a
     * repeated unbind is detected.
     */
    private PptPlayVideoActivity target;
    /**
     * These sixteen fields match the sixteen views that get a listener in the constructor, one
     * field per view. They are kept only so unbind can remove each listener again.
     */
    private View viewTopNavigationLift;
    private View viewTopNavigationShare;
    private View viewReplayTv;
    private View viewTakeTv;
    private View viewUpPage;
    private View viewNextPage;
    private View viewVideoFl;
    private View viewVideoFullscreenTv;
    private View viewDefinitionTv;
    private View viewPreImg;
    private View viewPlayImg;
    private View viewNextImg;
    private View viewDanmakuInputCtn;
    private View viewDownloadTv;
    private View viewDiscusTv;
    private View viewLikeNumberTv;

    /**
     * Must run on the UI thread after the activity's content view exists, since every id is looked
     * up under source. A missing id makes Utils.findRequiredView throw IllegalStateException, and
     * a view of the wrong class fails in the cast instead. Either failure leaves the fields bound
     * before it set and the later ones null.
     */
    @UiThread
    public PptPlayVideoActivity_ViewBinding(final PptPlayVideoActivity target, View source) {
        this.target = target;

        // Reused for every clickable lookup: it holds the found view long enough to cast it, keep
        // it in a field here and attach the listener.
        View view;
        // The description string only appears in the error message when top_navigation_lift is
        // missing. It names both the field and the method, so the failure points at everything
        // that needs the view.
        view = Utils.findRequiredView(source, R.id.top_navigation_lift, "field 'mTopNavigationLift' and method 'onViewClicked'");
        target.mTopNavigationLift = Utils.castView(view, R.id.top_navigation_lift, "field 'mTopNavigationLift'", TextView.class);
        viewTopNavigationLift = view;
        // The listener captures the constructor's final target parameter, not this.target, so
        // nulling the field in unbind does not release the activity; removing the listener does.
        // DebouncingOnClickListener ignores a click that arrives before the previous click's
        // re-enable post has run, which keeps a quick double tap from calling onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All sixteen listeners call this same method with the clicked view, so v is the
                // only thing that tells the handler which control fired.
                target.onViewClicked(v);
            }
        });
        // findRequiredViewAsType does the lookup and the cast in one call, for views that need a
        // field but no listener.
        target.mTopNavigationTitle = Utils.findRequiredViewAsType(source, R.id.top_navigation_title, "field 'mTopNavigationTitle'", TextView.class);
        // mLine, mTitleLine and mBackView are typed as plain View, so no cast happens and any view
        // class with these ids is accepted.
        target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
        target.mTitleLine = Utils.findRequiredView(source, R.id.title_line, "field 'mTitleLine'");
        // The share control is an ImageView rather than a text view; castView checks the class
        // before the field is assigned.
        view = Utils.findRequiredView(source, R.id.top_navigation_share, "field 'mTopNavigationShare' and method 'onViewClicked'");
        target.mTopNavigationShare = Utils.castView(view, R.id.top_navigation_share, "field 'mTopNavigationShare'", ImageView.class);
        viewTopNavigationShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTopNavigation = Utils.findRequiredViewAsType(source, R.id.top_navigation, "field 'mTopNavigation'", LinearLayout.class);
        target.mMoreShareLayout = Utils.findRequiredViewAsType(source, R.id.more_share_layout, "field 'mMoreShareLayout'", LinearLayout.class);
        target.mTopBack = Utils.findRequiredViewAsType(source, R.id.top_back, "field 'mTopBack'", RelativeLayout.class);
        target.mVideoHeaderLl = Utils.findRequiredViewAsType(source, R.id.video_header_ll, "field 'mVideoHeaderLl'", LinearLayout.class);
        target.mHomeItemTitleTv = Utils.findRequiredViewAsType(source, R.id.home_item_title_tv, "field 'mHomeItemTitleTv'", TextView.class);
        target.mHeaderImg = Utils.findRequiredViewAsType(source, R.id.header_img, "field 'mHeaderImg'", ImageView.class);
        target.mExpetolIntroduceTv = Utils.findRequiredViewAsType(source, R.id.expetol_introduce_tv, "field 'mExpetolIntroduceTv'", TextView.class);
        target.mLecturerTitleTv = Utils.findRequiredViewAsType(source, R.id.lecturer_title_tv, "field 'mLecturerTitleTv'", TextView.class);
        target.mRlExpertIntroduce = Utils.findRequiredViewAsType(source, R.id.rl_expert_introduce, "field 'mRlExpertIntroduce'", RelativeLayout.class);
        target.mVideoLl = Utils.findRequiredViewAsType(source, R.id.video_ll, "field 'mVideoLl'", LinearLayout.class);
        target.mVideoText = Utils.findRequiredViewAsType(source, R.id.video_text, "field 'mVideoText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.replay_tv, "field 'mReplayTv' and method 'onViewClicked'");
        target.mReplayTv = Utils.castView(view, R.id.replay_tv, "field 'mReplayTv'", TextView.class);
        viewReplayTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.take_tv, "field 'mTakeTv' and method 'onViewClicked'");
        target.mTakeTv = Utils.castView(view, R.id.take_tv, "field 'mTakeTv'", TextView.class);
        viewTakeTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTimeHintTv = Utils.findRequiredViewAsType(source, R.id.time_hint_tv, "field 'mTimeHintTv'", TextView.class);
        target.mHintRl = Utils.findRequiredViewAsType(source, R.id.hint_rl, "field 'mHintRl'", RelativeLayout.class);
        // up_page and next_page must be the project's UpPageBackView and NextPageBackView classes;
        // a plain view with those ids fails the cast.
        view = Utils.findRequiredView(source, R.id.up_page, "field 'mUpPage' and method 'onViewClicked'");
        target.mUpPage = Utils.castView(view, R.id.up_page, "field 'mUpPage'", UpPageBackView.class);
        viewUpPage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mUpPageTv = Utils.findRequiredViewAsType(source, R.id.up_page_tv, "field 'mUpPageTv'", TextView.class);
        target.mPageTv = Utils.findRequiredViewAsType(source, R.id.page_tv, "field 'mPageTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.next_page, "field 'mNextPage' and method 'onViewClicked'");
        target.mNextPage = Utils.castView(view, R.id.next_page, "field 'mNextPage'", NextPageBackView.class);
        viewNextPage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mNextPageTv = Utils.findRequiredViewAsType(source, R.id.next_page_tv, "field 'mNextPageTv'", TextView.class);
        target.mNextUpPageRl = Utils.findRequiredViewAsType(source, R.id.next_up_page_rl, "field 'mNextUpPageRl'", RelativeLayout.class);
        // The whole video frame is clickable, so taps on it that no child view consumes also reach
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.video_fl, "field 'mVideoFl' and method 'onViewClicked'");
        target.mVideoFl = Utils.castView(view, R.id.video_fl, "field 'mVideoFl'", FrameLayout.class);
        viewVideoFl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTimePositionTv = Utils.findRequiredViewAsType(source, R.id.time_position_tv, "field 'mTimePositionTv'", TextView.class);
        // The seek bar, and the danmaku check boxes further down, get no listener here. Any change
        // handling for them has to be set up by the activity itself.
        target.mVideoSeekbar = Utils.findRequiredViewAsType(source, R.id.video_seekbar, "field 'mVideoSeekbar'", SeekBar.class);
        target.mTimeDurationTv = Utils.findRequiredViewAsType(source, R.id.time_duration_tv, "field 'mTimeDurationTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.video_fullscreen_tv, "field 'mVideoFullscreenTv' and method 'onViewClicked'");
        target.mVideoFullscreenTv = Utils.castView(view, R.id.video_fullscreen_tv, "field 'mVideoFullscreenTv'", TextView.class);
        viewVideoFullscreenTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mInfoSmallBar = Utils.findRequiredViewAsType(source, R.id.info_small_bar, "field 'mInfoSmallBar'", LinearLayout.class);
        target.mDanmakuSwitchCb = Utils.findRequiredViewAsType(source, R.id.danmaku_switch_cb, "field 'mDanmakuSwitchCb'", CheckBox.class);
        target.mDanmakuSwitchTv = Utils.findRequiredViewAsType(source, R.id.danmaku_switch_tv, "field 'mDanmakuSwitchTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.definition_tv, "field 'mDefinitionTv' and method 'onViewClicked'");
        target.mDefinitionTv = Utils.castView(view, R.id.definition_tv, "field 'mDefinitionTv'", TextView.class);
        viewDefinitionTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.pre_img, "field 'mPreImg' and method 'onViewClicked'");
        target.mPreImg = Utils.castView(view, R.id.pre_img, "field 'mPreImg'", ImageButton.class);
        viewPreImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.play_img, "field 'mPlayImg' and method 'onViewClicked'");
        target.mPlayImg = Utils.castView(view, R.id.play_img, "field 'mPlayImg'", ImageButton.class);
        viewPlayImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.next_img, "field 'mNextImg' and method 'onViewClicked'");
        target.mNextImg = Utils.castView(view, R.id.next_img, "field 'mNextImg'", ImageButton.class);
        viewNextImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mDanmakuInputCb = Utils.findRequiredViewAsType(source, R.id.danmaku_input_cb, "field 'mDanmakuInputCb'", CheckBox.class);
        target.mDanmakuInputTv = Utils.findRequiredViewAsType(source, R.id.danmaku_input_tv, "field 'mDanmakuInputTv'", TextView.class);
        // The click listener for danmaku input sits on this container, not on the check box and
        // text view bound just above it.
        view = Utils.findRequiredView(source, R.id.danmaku_input_ctn, "field 'mDanmakuInputCtn' and method 'onViewClicked'");
        target.mDanmakuInputCtn = Utils.castView(view, R.id.danmaku_input_ctn, "field 'mDanmakuInputCtn'", LinearLayout.class);
        viewDanmakuInputCtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.download_tv, "field 'mDownloadTv' and method 'onViewClicked'");
        target.mDownloadTv = Utils.castView(view, R.id.download_tv, "field 'mDownloadTv'", TextView.class);
        viewDownloadTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.discus_tv, "field 'mDiscusTv' and method 'onViewClicked'");
        target.mDiscusTv = Utils.castView(view, R.id.discus_tv, "field 'mDiscusTv'", TextView.class);
        viewDiscusTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.like_number_tv, "field 'mLikeNumberTv' and method 'onViewClicked'");
        target.mLikeNumberTv = Utils.castView(view, R.id.like_number_tv, "field 'mLikeNumberTv'", TextView.class);
        viewLikeNumberTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Remaining views are plain lookups stored on the target with no listener.
        target.mThreeTabLl = Utils.findRequiredViewAsType(source, R.id.three_tab_ll, "field 'mThreeTabLl'", LinearLayout.class);
        target.mHintTv = Utils.findRequiredViewAsType(source, R.id.hint_tv, "field 'mHintTv'", TextView.class);
        target.mHintAllRl = Utils.findRequiredViewAsType(source, R.id.hint_all_rl, "field 'mHintAllRl'", RelativeLayout.class);
        target.mMainLl = Utils.findRequiredViewAsType(source, R.id.main_ll, "field 'mMainLl'", LinearLayout.class);
        target.mBackView = Utils.findRequiredView(source, R.id.back_view, "field 'mBackView'");
        // The player view is bound last and is only stored on the target, without a listener.
        target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", AliyunVodPlayerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PptPlayVideoActivity target = this.target;
        // A second call finds target already null and throws, rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared first and the local copy is used for the nulling below. Once unbind
        // returns, the binding itself no longer refers to the activity.
        this.target = null;

        // After this, any activity code that runs after unbind sees null for every one of these
        // fields.
        target.mTopNavigationLift = null;
        target.mTopNavigationTitle = null;
        target.mLine = null;
        target.mTitleLine = null;
        target.mTopNavigationShare = null;
        target.mTopNavigation = null;
        target.mMoreShareLayout = null;
        target.mTopBack = null;
        target.mVideoHeaderLl = null;
        target.mHomeItemTitleTv = null;
        target.mHeaderImg = null;
        target.mExpetolIntroduceTv = null;
        target.mLecturerTitleTv = null;
        target.mRlExpertIntroduce = null;
        target.mVideoLl = null;
        target.mVideoText = null;
        target.mReplayTv = null;
        target.mTakeTv = null;
        target.mTimeHintTv = null;
        target.mHintRl = null;
        target.mUpPage = null;
        target.mUpPageTv = null;
        target.mPageTv = null;
        target.mNextPage = null;
        target.mNextPageTv = null;
        target.mNextUpPageRl = null;
        target.mVideoFl = null;
        target.mTimePositionTv = null;
        target.mVideoSeekbar = null;
        target.mTimeDurationTv = null;
        target.mVideoFullscreenTv = null;
        target.mInfoSmallBar = null;
        target.mDanmakuSwitchCb = null;
        target.mDanmakuSwitchTv = null;
        target.mDefinitionTv = null;
        target.mPreImg = null;
        target.mPlayImg = null;
        target.mNextImg = null;
        target.mDanmakuInputCb = null;
        target.mDanmakuInputTv = null;
        target.mDanmakuInputCtn = null;
        target.mDownloadTv = null;
        target.mDiscusTv = null;
        target.mLikeNumberTv = null;
        target.mThreeTabLl = null;
        target.mHintTv = null;
        target.mHintAllRl = null;
        target.mMainLl = null;
        target.mBackView = null;
        target.mVideoView = null;

        // Removing each listener frees the captured activity from that view before the view
        // reference is dropped. These calls rely on the constructor having completed and set all
        // sixteen fields.
        viewTopNavigationLift.setOnClickListener(null);
        viewTopNavigationLift = null;
        viewTopNavigationShare.setOnClickListener(null);
        viewTopNavigationShare = null;
        viewReplayTv.setOnClickListener(null);
        viewReplayTv = null;
        viewTakeTv.setOnClickListener(null);
        viewTakeTv = null;
        viewUpPage.setOnClickListener(null);
        viewUpPage = null;
        viewNextPage.setOnClickListener(null);
        viewNextPage = null;
        viewVideoFl.setOnClickListener(null);
        viewVideoFl = null;
        viewVideoFullscreenTv.setOnClickListener(null);
        viewVideoFullscreenTv = null;
        viewDefinitionTv.setOnClickListener(null);
        viewDefinitionTv = null;
        viewPreImg.setOnClickListener(null);
        viewPreImg = null;
        viewPlayImg.setOnClickListener(null);
        viewPlayImg = null;
        viewNextImg.setOnClickListener(null);
        viewNextImg = null;
        viewDanmakuInputCtn.setOnClickListener(null);
        viewDanmakuInputCtn = null;
        viewDownloadTv.setOnClickListener(null);
        viewDownloadTv = null;
        viewDiscusTv.setOnClickListener(null);
        viewDiscusTv = null;
        viewLikeNumberTv.setOnClickListener(null);
        viewLikeNumberTv = null;
    }
}
