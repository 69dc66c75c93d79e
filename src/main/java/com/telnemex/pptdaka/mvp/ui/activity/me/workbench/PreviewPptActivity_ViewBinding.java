/*
 * Connects a PPT preview screen's activity to the views of its layout. The constructor looks up
 * forty-four views by id under the given root view and stores each, cast to its widget type, in a
 * field of the activity. unbind sets those same forty-four fields back to null. The constructor
 * has to run once the layout is in place, since every lookup is required and a missing or mistyped
 * view stops binding with an exception. The stored target acts as a state flag: it is non-null
 * from construction until the first unbind and null after, so a second unbind fails instead of
 * silently doing nothing.
 */
package com.telnemex.pptdaka.mvp.ui.activity.me.workbench;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.aliyunvideo.widget.AliyunVodPlayerView;
import com.telnemex.pptdaka.common.widget.flowlayout.TagFlowLayout;

/**
 * Keeps the activity it was built for, so that unbind clears the same fields the constructor
 * filled.
 */
public class PreviewPptActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind; null means the bindings have
   * already been released.
   */
  private PreviewPptActivity target;

  /**
   * Must be called on the UI thread. Lookups search under source rather than the activity, so
   * source decides which view hierarchy must contain every id below.
   */
  @UiThread
  public PreviewPptActivity_ViewBinding(PreviewPptActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class. If the id is
    // absent or the view has another type, the lookup throws, and the quoted field name appears in
    // that error. A layout change that drops or retypes any of these views therefore fails here at
    // bind time rather than later with a null field.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", AliyunVodPlayerView.class);
    target.pptImgVp = Utils.findRequiredViewAsType(source, R.id.ppt_img_vp, "field 'pptImgVp'", ImageView.class);
    target.topNavigationLift = Utils.findRequiredViewAsType(source, R.id.top_navigation_lift, "field 'topNavigationLift'", TextView.class);
    target.topNavigationTitle = Utils.findRequiredViewAsType(source, R.id.top_navigation_title, "field 'topNavigationTitle'", TextView.class);
    target.topNavigationDownload = Utils.findRequiredViewAsType(source, R.id.top_navigation_download, "field 'topNavigationDownload'", ImageView.class);
    target.topNavigationShare = Utils.findRequiredViewAsType(source, R.id.top_navigation_share, "field 'topNavigationShare'", ImageView.class);
    target.sendDanmuImg = Utils.findRequiredViewAsType(source, R.id.send_danmu_img, "field 'sendDanmuImg'", ImageView.class);
    target.cbDanmuLandscape = Utils.findRequiredViewAsType(source, R.id.cb_danmu_landscape, "field 'cbDanmuLandscape'", CheckBox.class);
    target.moreShareLayout = Utils.findRequiredViewAsType(source, R.id.more_share_layout, "field 'moreShareLayout'", LinearLayout.class);
    target.topBack = Utils.findRequiredViewAsType(source, R.id.top_back, "field 'topBack'", RelativeLayout.class);
    target.pptPageTv = Utils.findRequiredViewAsType(source, R.id.ppt_page_tv, "field 'pptPageTv'", TextView.class);
    target.pptPagetimeTv = Utils.findRequiredViewAsType(source, R.id.ppt_pagetime_tv, "field 'pptPagetimeTv'", TextView.class);
    target.videoPlayLandscapeImg = Utils.findRequiredViewAsType(source, R.id.video_play_landscape_img, "field 'videoPlayLandscapeImg'", ImageView.class);
    target.videoPlayLiftLandscapeImg = Utils.findRequiredViewAsType(source, R.id.video_play_lift_landscape_img, "field 'videoPlayLiftLandscapeImg'", ImageView.class);
    target.videoPlayRightLandscapeImg = Utils.findRequiredViewAsType(source, R.id.video_play_right_landscape_img, "field 'videoPlayRightLandscapeImg'", ImageView.class);
    target.pptPlayLiftLandscapeImg = Utils.findRequiredViewAsType(source, R.id.ppt_play_lift_landscape_img, "field 'pptPlayLiftLandscapeImg'", ImageView.class);
    target.pptPlayRightLandscapeImg = Utils.findRequiredViewAsType(source, R.id.ppt_play_right_landscape_img, "field 'pptPlayRightLandscapeImg'", ImageView.class);
    // Each lookup is independent of the others. If one throws partway through, the fields assigned
    // before it stay set and the ones after it are never assigned.
    target.controlLandscapeRl = Utils.findRequiredViewAsType(source, R.id.control_landscape_rl, "field 'controlLandscapeRl'", RelativeLayout.class);
    target.rlBtnControl = Utils.findRequiredViewAsType(source, R.id.rl_btn_control, "field 'rlBtnControl'", RelativeLayout.class);
    target.videoImgRl = Utils.findRequiredViewAsType(source, R.id.video_img_rl, "field 'videoImgRl'", RelativeLayout.class);
    target.videoPlayImg = Utils.findRequiredViewAsType(source, R.id.video_play_img, "field 'videoPlayImg'", ImageView.class);
    target.videoPlayLiftImg = Utils.findRequiredViewAsType(source, R.id.video_play_lift_img, "field 'videoPlayLiftImg'", ImageView.class);
    target.videoPlayRightImg = Utils.findRequiredViewAsType(source, R.id.video_play_right_img, "field 'videoPlayRightImg'", ImageView.class);
    target.pptPlayLiftImg = Utils.findRequiredViewAsType(source, R.id.ppt_play_lift_img, "field 'pptPlayLiftImg'", ImageView.class);
    target.pptPlayRightImg = Utils.findRequiredViewAsType(source, R.id.ppt_play_right_img, "field 'pptPlayRightImg'", ImageView.class);
    target.cbDanmuSwitch = Utils.findRequiredViewAsType(source, R.id.cb_danmu_switch, "field 'cbDanmuSwitch'", CheckBox.class);
    target.fullScreenImg = Utils.findRequiredViewAsType(source, R.id.full_screen_img, "field 'fullScreenImg'", ImageView.class);
    target.tvErrorMsg = Utils.findRequiredViewAsType(source, R.id.tv_error_msg, "field 'tvErrorMsg'", TextView.class);
    target.homeItemLikeTv = Utils.findRequiredViewAsType(source, R.id.home_item_like_tv, "field 'homeItemLikeTv'", TextView.class);
    target.homeItemTitleTv = Utils.findRequiredViewAsType(source, R.id.home_item_title_tv, "field 'homeItemTitleTv'", TextView.class);
    target.tvPptOwner = Utils.findRequiredViewAsType(source, R.id.tv_ppt_owner, "field 'tvPptOwner'", TextView.class);
    target.homeItemPlayTv = Utils.findRequiredViewAsType(source, R.id.home_item_play_tv, "field 'homeItemPlayTv'", TextView.class);
    target.homeItemPlayTvLike = Utils.findRequiredViewAsType(source, R.id.home_item_play_tv_like, "field 'homeItemPlayTvLike'", TextView.class);
    target.jobTv = Utils.findRequiredViewAsType(source, R.id.job_tv, "field 'jobTv'", TextView.class);
    target.pptIntroductionTv = Utils.findRequiredViewAsType(source, R.id.ppt_introduction_tv, "field 'pptIntroductionTv'", TextView.class);
    // TagFlowLayout is a project widget, so the view under this id must be that class or a
    // subclass for the cast to succeed.
    target.tagVideoLabel = Utils.findRequiredViewAsType(source, R.id.tag_video_label, "field 'tagVideoLabel'", TagFlowLayout.class);
    target.headerImg = Utils.findRequiredViewAsType(source, R.id.header_img, "field 'headerImg'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.homeItemDaytimeTv = Utils.findRequiredViewAsType(source, R.id.home_item_daytime_tv, "field 'homeItemDaytimeTv'", TextView.class);
    target.attentionTv = Utils.findRequiredViewAsType(source, R.id.attention_tv, "field 'attentionTv'", TextView.class);
    target.rlExpertIntroduce = Utils.findRequiredViewAsType(source, R.id.rl_expert_introduce, "field 'rlExpertIntroduce'", RelativeLayout.class);
    target.buyerReadingTv = Utils.findRequiredViewAsType(source, R.id.buyer_reading_tv, "field 'buyerReadingTv'", TextView.class);
    target.buyNotesTv = Utils.findRequiredViewAsType(source, R.id.buy_notes_tv, "field 'buyNotesTv'", TextView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewPptActivity target = this.target;
    // A second call lands here because the first call already nulled the stored reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets; the local copy keeps the activity reachable for them.
    this.target = null;

    // Nulling each field drops the activity's references to the view tree. From here on, any code
    // in the activity that reads these fields sees null.
    target.videoView = null;
    target.pptImgVp = null;
    target.topNavigationLift = null;
    target.topNavigationTitle = null;
    target.topNavigationDownload = null;
    target.topNavigationShare = null;
    target.sendDanmuImg = null;
    target.cbDanmuLandscape = null;
    target.moreShareLayout = null;
    target.topBack = null;
    target.pptPageTv = null;
    target.pptPagetimeTv = null;
    target.videoPlayLandscapeImg = null;
    target.videoPlayLiftLandscapeImg = null;
    target.videoPlayRightLandscapeImg = null;
    target.pptPlayLiftLandscapeImg = null;
    target.pptPlayRightLandscapeImg = null;
    target.controlLandscapeRl = null;
    target.rlBtnControl = null;
    target.videoImgRl = null;
    target.videoPlayImg = null;
    target.videoPlayLiftImg = null;
    target.videoPlayRightImg = null;
    target.pptPlayLiftImg = null;
    target.pptPlayRightImg = null;
    target.cbDanmuSwitch = null;
    target.fullScreenImg = null;
    target.tvErrorMsg = null;
    target.homeItemLikeTv = null;
    target.homeItemTitleTv = null;
    target.tvPptOwner = null;
    target.homeItemPlayTv = null;
    target.homeItemPlayTvLike = null;
    target.jobTv = null;
    target.pptIntroductionTv = null;
    target.tagVideoLabel = null;
    target.headerImg = null;
    target.nameTv = null;
    target.homeItemDaytimeTv = null;
    target.attentionTv = null;
    target.rlExpertIntroduce = null;
    target.buyerReadingTv = null;
    target.buyNotesTv = null;
    target.llContainer = null;
  }
}
