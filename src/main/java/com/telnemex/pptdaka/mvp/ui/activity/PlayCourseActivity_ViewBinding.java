/*
 * Wires the views of the course player layout into PlayCourseActivity's fields using ButterKnife,
 * and detaches them again on unbind. The constructor looks up 27 views by id under the given root
 * and casts each to the type its field declares. Twelve of those views also get a click listener
 * that forwards to the activity's single onViewClicked method, and each of those twelve is kept in
 * a private field here. unbind must run only once: it nulls the activity's fields, then removes
 * the listeners through the kept views, and a second call throws.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.aliyunvideo.widget.AliyunVodPlayerView;
import com.telnemex.pptdaka.common.widget.layout.ControlLayout;

/**
 * The instance is created by the binder for a PlayCourseActivity and returned as an Unbinder, so
 * the activity can release its views without knowing the field list.
 */
public class PlayCourseActivity_ViewBinding implements Unbinder {
    /**
     * Doubles as the bound/unbound flag: non-null from construction until unbind, which reads it,
     * checks it and clears it before doing anything else.
     */
    private PlayCourseActivity target;

    /**
     * These twelve fields keep a separate reference to each clickable view because unbind nulls
     * the activity's fields first and still needs the views afterwards to remove their listeners.
     */
    private View viewSendDanmuImg;
    private View viewTopNavigationLift;
    private View viewPlayAndPause;
    private View viewRollBack;
    private View viewRollForward;
    private View viewFastBack;
    private View viewFastForward;
    private View viewRetry;
    private View viewLockScreen;
    private View viewScreenshots;
    private View viewSpeed;
    private View viewAskQuestion;

    /**
     * Runs on the UI thread because it touches views. source is the root searched for every id,
     * which is usually the activity's decor or content view.
     */
    @UiThread
    public PlayCourseActivity_ViewBinding(final PlayCourseActivity target, View source) {
        this.target = target;

        // Reused scratch reference for each clickable view, so the same object can be stored as a
        // plain View here and as a typed field on the activity.
        View view;
        // Finds the view and casts it in one step, throwing if the id is absent under source or
        // the view is of another class. The quoted description is only used in that error message.
        target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", AliyunVodPlayerView.class);
        // Clickable views are found and cast in two steps because the uncast View is also needed
        // for the listener field. The description mentions both the field and the method, so a
        // missing view reports both uses.
        view = Utils.findRequiredView(source, R.id.top_navigation_lift, "field 'topNavigationLift' and method 'onViewClicked'");
        target.topNavigationLift = Utils.castView(view, R.id.top_navigation_lift, "field 'topNavigationLift'", TextView.class);
        viewTopNavigationLift = view;
        // The debouncing listener filters rapid repeat taps before doClick runs. The anonymous
        // class captures target, which is why unbind has to remove it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view routes to the same handler, which has to tell the buttons
                // apart by v.getId().
                target.onViewClicked(v);
            }
        });
        target.topNavigationTitle = Utils.findRequiredViewAsType(source, R.id.top_navigation_title, "field 'topNavigationTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.send_danmu_img, "field 'sendDanmuImg' and method 'onViewClicked'");
        target.sendDanmuImg = Utils.castView(view, R.id.send_danmu_img, "field 'sendDanmuImg'", ImageView.class);
        viewSendDanmuImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.cbDanmuLandscape = Utils.findRequiredViewAsType(source, R.id.cb_danmu_landscape, "field 'cbDanmuLandscape'", CheckBox.class);
        target.llMore = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'llMore'", LinearLayout.class);
        target.clTop = Utils.findRequiredViewAsType(source, R.id.cl_top, "field 'clTop'", ControlLayout.class);
        target.pptPageTv = Utils.findRequiredViewAsType(source, R.id.ppt_page_tv, "field 'pptPageTv'", TextView.class);
        target.pptPagetimeTv = Utils.findRequiredViewAsType(source, R.id.ppt_pagetime_tv, "field 'pptPagetimeTv'", TextView.class);
        target.controlLandscapeRl = Utils.findRequiredViewAsType(source, R.id.control_landscape_rl, "field 'controlLandscapeRl'", RelativeLayout.class);
        target.clBtnControl = Utils.findRequiredViewAsType(source, R.id.cl_btn_control, "field 'clBtnControl'", ControlLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_play_and_pause, "field 'ivPlayAndPause' and method 'onViewClicked'");
        target.ivPlayAndPause = Utils.castView(view, R.id.iv_play_and_pause, "field 'ivPlayAndPause'", ImageView.class);
        viewPlayAndPause = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_roll_back, "field 'ivRollBack' and method 'onViewClicked'");
        target.ivRollBack = Utils.castView(view, R.id.iv_roll_back, "field 'ivRollBack'", ImageView.class);
        viewRollBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_roll_forward, "field 'ivRollForward' and method 'onViewClicked'");
        target.ivRollForward = Utils.castView(view, R.id.iv_roll_forward, "field 'ivRollForward'", ImageView.class);
        viewRollForward = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_fast_back, "field 'ivFastBack' and method 'onViewClicked'");
        target.ivFastBack = Utils.castView(view, R.id.iv_fast_back, "field 'ivFastBack'", ImageView.class);
        viewFastBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_fast_forward, "field 'ivFastForward' and method 'onViewClicked'");
        target.ivFastForward = Utils.castView(view, R.id.iv_fast_forward, "field 'ivFastForward'", ImageView.class);
        viewFastForward = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The loading indicator, error text, retry button and error container are bound even
        // though only the retry button takes clicks.
        target.prLoading = Utils.findRequiredViewAsType(source, R.id.pr_loading, "field 'prLoading'", ProgressBar.class);
        target.tvErrorMsg = Utils.findRequiredViewAsType(source, R.id.tv_error_msg, "field 'tvErrorMsg'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_retry, "field 'tvRetry' and method 'onViewClicked'");
        target.tvRetry = Utils.castView(view, R.id.tv_retry, "field 'tvRetry'", TextView.class);
        viewRetry = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llError = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'llError'", LinearLayout.class);
        target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_lock_screen, "field 'ivLockScreen' and method 'onViewClicked'");
        target.ivLockScreen = Utils.castView(view, R.id.iv_lock_screen, "field 'ivLockScreen'", ImageView.class);
        viewLockScreen = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_screenshots, "field 'ivScreenshots' and method 'onViewClicked'");
        target.ivScreenshots = Utils.castView(view, R.id.iv_screenshots, "field 'ivScreenshots'", ImageView.class);
        viewScreenshots = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.clLockScreen = Utils.findRequiredViewAsType(source, R.id.cl_lock_screen, "field 'clLockScreen'", ControlLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_speed, "field 'tvSpeed' and method 'onViewClicked'");
        target.tvSpeed = Utils.castView(view, R.id.tv_speed, "field 'tvSpeed'", TextView.class);
        viewSpeed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.sbCoursePage = Utils.findRequiredViewAsType(source, R.id.sb_course_page, "field 'sbCoursePage'", SeekBar.class);
        view = Utils.findRequiredView(source, R.id.tv_ask_question, "field 'tvAskQuestion' and method 'onViewClicked'");
        target.tvAskQuestion = Utils.castView(view, R.id.tv_ask_question, "field 'tvAskQuestion'", TextView.class);
        viewAskQuestion = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Must be called after the views are no longer needed and before the activity is released,
     * usually from onDestroy. Subclasses that override it have to call super.
     */
    @Override
    @CallSuper
    public void unbind() {
        PlayCourseActivity target = this.target;
        // A second call fails fast here instead of working on half-cleared state. For example,
        // calling unbind twice throws on the second call, with target already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The flag is cleared before the fields so that, if a later step throws, a retry still
        // reports "already cleared" rather than running again.
        this.target = null;

        // Nulling every view field leaves the activity with no references into the view tree, so a
        // retained activity reference does not keep the layout alive.
        target.mVideoView = null;
        target.topNavigationLift = null;
        target.topNavigationTitle = null;
        target.sendDanmuImg = null;
        target.cbDanmuLandscape = null;
        target.llMore = null;
        target.clTop = null;
        target.pptPageTv = null;
        target.pptPagetimeTv = null;
        target.controlLandscapeRl = null;
        target.clBtnControl = null;
        target.ivPlayAndPause = null;
        target.ivRollBack = null;
        target.ivRollForward = null;
        target.ivFastBack = null;
        target.ivFastForward = null;
        target.prLoading = null;
        target.tvErrorMsg = null;
        target.tvRetry = null;
        target.llError = null;
        target.rlContent = null;
        target.ivLockScreen = null;
        target.ivScreenshots = null;
        target.clLockScreen = null;
        target.tvSpeed = null;
        target.sbCoursePage = null;
        target.tvAskQuestion = null;

        // Removing each listener breaks the chain from view to anonymous listener to captured
        // target. Setting the kept view to null afterwards drops this binder's own hold on it.
        viewTopNavigationLift.setOnClickListener(null);
        viewTopNavigationLift = null;
        viewSendDanmuImg.setOnClickListener(null);
        viewSendDanmuImg = null;
        viewPlayAndPause.setOnClickListener(null);
        viewPlayAndPause = null;
        viewRollBack.setOnClickListener(null);
        viewRollBack = null;
        viewRollForward.setOnClickListener(null);
        viewRollForward = null;
        viewFastBack.setOnClickListener(null);
        viewFastBack = null;
        viewFastForward.setOnClickListener(null);
        viewFastForward = null;
        viewRetry.setOnClickListener(null);
        viewRetry = null;
        viewLockScreen.setOnClickListener(null);
        viewLockScreen = null;
        viewScreenshots.setOnClickListener(null);
        viewScreenshots = null;
        viewSpeed.setOnClickListener(null);
        viewSpeed = null;
        viewAskQuestion.setOnClickListener(null);
        viewAskQuestion = null;
    }
}
