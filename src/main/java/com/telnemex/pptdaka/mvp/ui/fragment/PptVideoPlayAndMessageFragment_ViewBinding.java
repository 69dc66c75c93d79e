/*
 * Wires the views of PptVideoPlayAndMessageFragment. The constructor looks up each view by id in
 * the given view tree and stores it in the fragment's field. It also attaches a debounced click
 * listener to eighteen of those views, and each listener forwards to the fragment's onViewClicked.
 * Every clickable view is also kept here, so unbind can detach its listener after the fragment's
 * fields are nulled. Construction needs the inflated layout, and unbind may run at most once
 * afterwards; a second unbind throws IllegalStateException.
 */
package com.telnemex.pptdaka.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.aliyunvideo.widget.AliyunVodPlayerView;
import com.telnemex.pptdaka.common.widget.NoScrollViewPager;
import com.telnemex.pptdaka.common.widget.layout.ControlLayout;
import com.flyco.tablayout.SlidingTabLayout;

import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * Holds the fragment only between construction and unbind; a null target is the marker that the
 * bindings were already cleared.
 */
public class PptVideoPlayAndMessageFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled at the start of unbind, so a later unbind sees null and
   * throws instead of clearing twice.
   */
  private PptVideoPlayAndMessageFragment target;

  /**
   * Each view* field keeps the raw View that got a click listener. Unbind needs these because the
   * matching fragment fields are already null by then, and the listener must be removed from the
   * view itself.
   */
  private View viewTopNavigationLift;

  private View viewTopNavigationDownload;

  private View viewTopNavigationShare;

  private View viewSendDanmuImg;

  private View viewVideoPlayLandscapeImg;

  private View viewVideoPlayLiftLandscapeImg;

  private View viewVideoPlayRightLandscapeImg;

  private View viewPptPlayLiftLandscapeImg;

  private View viewPptPlayRightLandscapeImg;

  private View viewVideoPlayImg;

  private View viewVideoPlayLiftImg;

  private View viewVideoPlayRightImg;

  private View viewPptPlayLiftImg;

  private View viewPptPlayRightImg;

  private View viewFullScreenImg;

  private View viewAllDiscuss;

  private View viewPublishDanma;

  private View viewFreePlayppt;

  /**
   * Must run on the UI thread with source already inflated. Each findRequiredView call throws
   * IllegalStateException, naming the field, when source has no view with that id. castView throws
   * when the view has another type. So the layout must hold all these ids with matching widget
   * types, and the first missing one aborts binding and leaves every later field unset.
   */
  @UiThread
  public PptVideoPlayAndMessageFragment_ViewBinding(final PptVideoPlayAndMessageFragment target,
      View source) {
    this.target = target;

    // Reused scratch reference: each clickable view is first found as a plain View and then cast
    // for the fragment field. The uncast reference is the one that is stored and given the
    // listener.
    View view;
    // Plain fields such as the player view and the no-scroll pager only get a reference; this
    // class gives them no click handling.
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", AliyunVodPlayerView.class);
    target.mPptImgVp = Utils.findRequiredViewAsType(source, R.id.ppt_img_vp, "field 'mPptImgVp'", NoScrollViewPager.class);
    // The description names both the field and onViewClicked, so a failure message points at the
    // binding that needs this id.
    view = Utils.findRequiredView(source, R.id.top_navigation_lift, "field 'mTopNavigationLift' and method 'onViewClicked'");
    // castView checks the view against TextView before assigning it; a layout using another widget
    // type for this id fails here with IllegalStateException.
    target.mTopNavigationLift = Utils.castView(view, R.id.top_navigation_lift, "field 'mTopNavigationLift'", TextView.class);
    viewTopNavigationLift = view;
    // DebouncingOnClickListener drops a click that arrives in quick succession after another
    // debounced click, so a double tap on these buttons yields a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener passes the clicked view to the same onViewClicked, so the fragment must
        // tell the eighteen buttons apart from that argument, for example by its id. Adding a
        // clickable view means handling it there too.
        target.onViewClicked(v);
      }
    });
    // The title is bound but gets no listener, so it has no matching view* field for unbind to
    // clean up.
    target.mTopNavigationTitle = Utils.findRequiredViewAsType(source, R.id.top_navigation_title, "field 'mTopNavigationTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_navigation_download, "field 'mTopNavigationDownload' and method 'onViewClicked'");
    target.mTopNavigationDownload = Utils.castView(view, R.id.top_navigation_download, "field 'mTopNavigationDownload'", ImageView.class);
    viewTopNavigationDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_navigation_share, "field 'mTopNavigationShare' and method 'onViewClicked'");
    target.mTopNavigationShare = Utils.castView(view, R.id.top_navigation_share, "field 'mTopNavigationShare'", ImageView.class);
    viewTopNavigationShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_danmu_img, "field 'mSendDanmuImg' and method 'onViewClicked'");
    target.mSendDanmuImg = Utils.castView(view, R.id.send_danmu_img, "field 'mSendDanmuImg'", ImageView.class);
    viewSendDanmuImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Both danmu check boxes, this landscape one and mCbDanmu below, are plain fields. They get no
    // listener from this class, so toggling them never reaches onViewClicked.
    target.mCbDanmuLandscape = Utils.findRequiredViewAsType(source, R.id.cb_danmu_landscape, "field 'mCbDanmuLandscape'", CheckBox.class);
    target.mMoreShareLayout = Utils.findRequiredViewAsType(source, R.id.more_share_layout, "field 'mMoreShareLayout'", LinearLayout.class);
    target.mTopBack = Utils.findRequiredViewAsType(source, R.id.top_back, "field 'mTopBack'", ControlLayout.class);
    target.mPptPageTv = Utils.findRequiredViewAsType(source, R.id.ppt_page_tv, "field 'mPptPageTv'", TextView.class);
    target.mPptPagetimeTv = Utils.findRequiredViewAsType(source, R.id.ppt_pagetime_tv, "field 'mPptPagetimeTv'", TextView.class);
    // The landscape buttons for video and PPT follow the same find, cast, store and listen steps
    // as the group without the landscape suffix further down. Both groups use distinct ids, so all
    // of them must exist in the layout at the same time.
    view = Utils.findRequiredView(source, R.id.video_play_landscape_img, "field 'mVideoPlayLandscapeImg' and method 'onViewClicked'");
    target.mVideoPlayLandscapeImg = Utils.castView(view, R.id.video_play_landscape_img, "field 'mVideoPlayLandscapeImg'", ImageView.class);
    viewVideoPlayLandscapeImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_play_lift_landscape_img, "field 'mVideoPlayLiftLandscapeImg' and method 'onViewClicked'");
    target.mVideoPlayLiftLandscapeImg = Utils.castView(view, R.id.video_play_lift_landscape_img, "field 'mVideoPlayLiftLandscapeImg'", ImageView.class);
    viewVideoPlayLiftLandscapeImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_play_right_landscape_img, "field 'mVideoPlayRightLandscapeImg' and method 'onViewClicked'");
    target.mVideoPlayRightLandscapeImg = Utils.castView(view, R.id.video_play_right_landscape_img, "field 'mVideoPlayRightLandscapeImg'", ImageView.class);
    viewVideoPlayRightLandscapeImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ppt_play_lift_landscape_img, "field 'mPptPlayLiftLandscapeImg' and method 'onViewClicked'");
    target.mPptPlayLiftLandscapeImg = Utils.castView(view, R.id.ppt_play_lift_landscape_img, "field 'mPptPlayLiftLandscapeImg'", ImageView.class);
    viewPptPlayLiftLandscapeImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ppt_play_right_landscape_img, "field 'mPptPlayRightLandscapeImg' and method 'onViewClicked'");
    target.mPptPlayRightLandscapeImg = Utils.castView(view, R.id.ppt_play_right_landscape_img, "field 'mPptPlayRightLandscapeImg'", ImageView.class);
    viewPptPlayRightLandscapeImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These containers are plain references with no listener, so unbind only nulls their fields.
    target.mControlLandscapeRl = Utils.findRequiredViewAsType(source, R.id.control_landscape_rl, "field 'mControlLandscapeRl'", RelativeLayout.class);
    target.mRlBtnControl = Utils.findRequiredViewAsType(source, R.id.rl_btn_control, "field 'mRlBtnControl'", ControlLayout.class);
    target.mRlShowHide = Utils.findRequiredViewAsType(source, R.id.rl_show_hide, "field 'mRlShowHide'", RelativeLayout.class);
    target.mVideoImgRl = Utils.findRequiredViewAsType(source, R.id.video_img_rl, "field 'mVideoImgRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.video_play_img, "field 'mVideoPlayImg' and method 'onViewClicked'");
    target.mVideoPlayImg = Utils.castView(view, R.id.video_play_img, "field 'mVideoPlayImg'", ImageView.class);
    viewVideoPlayImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_play_lift_img, "field 'mVideoPlayLiftImg' and method 'onViewClicked'");
    target.mVideoPlayLiftImg = Utils.castView(view, R.id.video_play_lift_img, "field 'mVideoPlayLiftImg'", ImageView.class);
    viewVideoPlayLiftImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_play_right_img, "field 'mVideoPlayRightImg' and method 'onViewClicked'");
    target.mVideoPlayRightImg = Utils.castView(view, R.id.video_play_right_img, "field 'mVideoPlayRightImg'", ImageView.class);
    viewVideoPlayRightImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ppt_play_lift_img, "field 'mPptPlayLiftImg' and method 'onViewClicked'");
    target.mPptPlayLiftImg = Utils.castView(view, R.id.ppt_play_lift_img, "field 'mPptPlayLiftImg'", ImageView.class);
    viewPptPlayLiftImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ppt_play_right_img, "field 'mPptPlayRightImg' and method 'onViewClicked'");
    target.mPptPlayRightImg = Utils.castView(view, R.id.ppt_play_right_img, "field 'mPptPlayRightImg'", ImageView.class);
    viewPptPlayRightImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field mCbDanmu is bound from the id cb_danmu_switch, so the field name and the id
    // differ; keep this pair matched when renaming either one.
    target.mCbDanmu = Utils.findRequiredViewAsType(source, R.id.cb_danmu_switch, "field 'mCbDanmu'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.full_screen_img, "field 'mFullScreenImg' and method 'onViewClicked'");
    target.mFullScreenImg = Utils.castView(view, R.id.full_screen_img, "field 'mFullScreenImg'", ImageView.class);
    viewFullScreenImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvAllDiscuss and ivPublishDanma are stored in viewAllDiscuss and viewPublishDanma, whose
    // names drop the prefix. Match them by this block, not by name, when editing unbind.
    view = Utils.findRequiredView(source, R.id.tv_all_discuss, "field 'tvAllDiscuss' and method 'onViewClicked'");
    target.tvAllDiscuss = Utils.castView(view, R.id.tv_all_discuss, "field 'tvAllDiscuss'", TextView.class);
    viewAllDiscuss = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_publish_danma, "field 'ivPublishDanma' and method 'onViewClicked'");
    target.ivPublishDanma = Utils.castView(view, R.id.iv_publish_danma, "field 'ivPublishDanma'", ImageView.class);
    viewPublishDanma = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here to llSoldOut, every lookup except free_playppt_tv is a plain reference. Each one
    // still throws if its id is absent, so removing a view from the layout also requires removing
    // its binding here.
    target.danmaView = Utils.findRequiredViewAsType(source, R.id.danma_view, "field 'danmaView'", DanmakuView.class);
    target.llDanmu = Utils.findRequiredViewAsType(source, R.id.ll_danmu, "field 'llDanmu'", LinearLayout.class);
    target.mThreeTab = Utils.findRequiredViewAsType(source, R.id.three_tab, "field 'mThreeTab'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mPptBuyTypeTv = Utils.findRequiredViewAsType(source, R.id.ppt_buy_type_tv, "field 'mPptBuyTypeTv'", TextView.class);
    target.mTimeOrHintTv = Utils.findRequiredViewAsType(source, R.id.time_or_hint_tv, "field 'mTimeOrHintTv'", TextView.class);
    target.mPptBuyTypeLl = Utils.findRequiredViewAsType(source, R.id.ppt_buy_type_ll, "field 'mPptBuyTypeLl'", LinearLayout.class);
    // free_playppt_tv is the last clickable view; its listener is kept in viewFreePlayppt, which
    // unbind clears last.
    view = Utils.findRequiredView(source, R.id.free_playppt_tv, "field 'mFreePlaypptTv' and method 'onViewClicked'");
    target.mFreePlaypptTv = Utils.castView(view, R.id.free_playppt_tv, "field 'mFreePlaypptTv'", TextView.class);
    viewFreePlayppt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mVoicePptTv = Utils.findRequiredViewAsType(source, R.id.voice_ppt_tv, "field 'mVoicePptTv'", TextView.class);
    target.mOriginalPriceTv = Utils.findRequiredViewAsType(source, R.id.originalPrice_tv, "field 'mOriginalPriceTv'", TextView.class);
    target.mVideoPptRl = Utils.findRequiredViewAsType(source, R.id.video_ppt_rl, "field 'mVideoPptRl'", RelativeLayout.class);
    target.mPptIsbuyRl = Utils.findRequiredViewAsType(source, R.id.ppt_isbuy_rl, "field 'mPptIsbuyRl'", RelativeLayout.class);
    target.mMainLl = Utils.findRequiredViewAsType(source, R.id.main_ll, "field 'mMainLl'", LinearLayout.class);
    target.tvShelfLeft = Utils.findRequiredViewAsType(source, R.id.tv_shelf_left, "field 'tvShelfLeft'", TextView.class);
    target.tvShelfTitle = Utils.findRequiredViewAsType(source, R.id.tv_shelf_title, "field 'tvShelfTitle'", TextView.class);
    target.headerImg = Utils.findRequiredViewAsType(source, R.id.header_img, "field 'headerImg'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.rlExpertIntroduce = Utils.findRequiredViewAsType(source, R.id.rl_expert_introduce, "field 'rlExpertIntroduce'", RelativeLayout.class);
    target.rlControl = Utils.findRequiredViewAsType(source, R.id.rl_control, "field 'rlControl'", RelativeLayout.class);
    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
    target.llSoldOut = Utils.findRequiredViewAsType(source, R.id.ll_sold_out, "field 'llSoldOut'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PptVideoPlayAndMessageFragment target = this.target;
    // Unbind is one-shot: the first call nulls target, so any later call lands here and throws
    // instead of touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the one-shot check still holds if a later step in this method
    // throws.
    this.target = null;

    // Each of the 51 fields set in the constructor is nulled here, in the same order they were
    // bound.
    target.mVideoView = null;
    target.mPptImgVp = null;
    target.mTopNavigationLift = null;
    target.mTopNavigationTitle = null;
    target.mTopNavigationDownload = null;
    target.mTopNavigationShare = null;
    target.mSendDanmuImg = null;
    target.mCbDanmuLandscape = null;
    target.mMoreShareLayout = null;
    target.mTopBack = null;
    target.mPptPageTv = null;
    target.mPptPagetimeTv = null;
    target.mVideoPlayLandscapeImg = null;
    target.mVideoPlayLiftLandscapeImg = null;
    target.mVideoPlayRightLandscapeImg = null;
    target.mPptPlayLiftLandscapeImg = null;
    target.mPptPlayRightLandscapeImg = null;
    target.mControlLandscapeRl = null;
    target.mRlBtnControl = null;
    target.mRlShowHide = null;
    target.mVideoImgRl = null;
    target.mVideoPlayImg = null;
    target.mVideoPlayLiftImg = null;
    target.mVideoPlayRightImg = null;
    target.mPptPlayLiftImg = null;
    target.mPptPlayRightImg = null;
    target.mCbDanmu = null;
    target.mFullScreenImg = null;
    target.tvAllDiscuss = null;
    target.ivPublishDanma = null;
    target.danmaView = null;
    target.llDanmu = null;
    target.mThreeTab = null;
    target.mViewPager = null;
    target.mPptBuyTypeTv = null;
    target.mTimeOrHintTv = null;
    target.mPptBuyTypeLl = null;
    target.mFreePlaypptTv = null;
    target.mVoicePptTv = null;
    target.mOriginalPriceTv = null;
    target.mVideoPptRl = null;
    target.mPptIsbuyRl = null;
    target.mMainLl = null;
    target.tvShelfLeft = null;
    target.tvShelfTitle = null;
    target.headerImg = null;
    target.nameTv = null;
    target.rlExpertIntroduce = null;
    target.rlControl = null;
    target.llTab = null;
    target.llSoldOut = null;

    // Listeners are removed through the stored views, because the fragment fields are already null
    // at this point. Each reference is then dropped, so this binding no longer holds the views.
    viewTopNavigationLift.setOnClickListener(null);
    viewTopNavigationLift = null;
    viewTopNavigationDownload.setOnClickListener(null);
    viewTopNavigationDownload = null;
    viewTopNavigationShare.setOnClickListener(null);
    viewTopNavigationShare = null;
    viewSendDanmuImg.setOnClickListener(null);
    viewSendDanmuImg = null;
    viewVideoPlayLandscapeImg.setOnClickListener(null);
    viewVideoPlayLandscapeImg = null;
    viewVideoPlayLiftLandscapeImg.setOnClickListener(null);
    viewVideoPlayLiftLandscapeImg = null;
    viewVideoPlayRightLandscapeImg.setOnClickListener(null);
    viewVideoPlayRightLandscapeImg = null;
    viewPptPlayLiftLandscapeImg.setOnClickListener(null);
    viewPptPlayLiftLandscapeImg = null;
    viewPptPlayRightLandscapeImg.setOnClickListener(null);
    viewPptPlayRightLandscapeImg = null;
    viewVideoPlayImg.setOnClickListener(null);
    viewVideoPlayImg = null;
    viewVideoPlayLiftImg.setOnClickListener(null);
    viewVideoPlayLiftImg = null;
    viewVideoPlayRightImg.setOnClickListener(null);
    viewVideoPlayRightImg = null;
    viewPptPlayLiftImg.setOnClickListener(null);
    viewPptPlayLiftImg = null;
    viewPptPlayRightImg.setOnClickListener(null);
    viewPptPlayRightImg = null;
    viewFullScreenImg.setOnClickListener(null);
    viewFullScreenImg = null;
    viewAllDiscuss.setOnClickListener(null);
    viewAllDiscuss = null;
    viewPublishDanma.setOnClickListener(null);
    viewPublishDanma = null;
    viewFreePlayppt.setOnClickListener(null);
    viewFreePlayppt = null;
  }
}
