/*
 * Connects HomeFragment's view fields to the views in an inflated layout and routes taps on six of
 * them to the fragment. The constructor looks up each view by id and assigns it into the
 * fragment's field, failing with an exception that names the field when an id is missing or has
 * the wrong widget type. The six clickable views are also kept in this object's own fields. This
 * lets unbind, which may run only once, clear both the fragment's references and the click
 * listeners.
 */
package com.telnemex.pptdaka.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnemex.pptdaka.R;
import com.zhouwei.mzbanner.MZBannerView;

/**
 * Holds the fragment until unbind; a null target means the bindings have already been cleared.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Each of these six fields keeps a clickable view so unbind can detach its listener; the
   * fragment's own field for the same view is nulled separately.
   */
  private View viewFragHomeSearchFl;

  private View viewTvForumDetail;

  private View viewTvExpertDetail;

  private View viewTvPublicDetail;

  private View viewTvMoreRecommend;

  private View viewTvMoreElite;

  /**
   * Must run on the UI thread, with source being a root that contains every id looked up below.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found untyped, cast into the fragment's field, stored
    // here, then given a listener.
    View view;
    target.fragHomeSearchRl = Utils.findRequiredViewAsType(source, R.id.frag_home_search_rl, "field 'fragHomeSearchRl'", RelativeLayout.class);
    target.rvHome = Utils.findRequiredViewAsType(source, R.id.rv_home, "field 'rvHome'", RecyclerView.class);
    target.logoImg = Utils.findRequiredViewAsType(source, R.id.logo_img, "field 'logoImg'", ImageView.class);
    // The description names both the field and onViewClicked, so a missing-view error points at
    // both bindings.
    view = Utils.findRequiredView(source, R.id.frag_home_search_fl, "field 'fragHomeSearchFl' and method 'onViewClicked'");
    target.fragHomeSearchFl = Utils.castView(view, R.id.frag_home_search_fl, "field 'fragHomeSearchFl'", FrameLayout.class);
    viewFragHomeSearchFl = view;
    // All six listeners call the same onViewClicked, so the fragment must tell the views apart by
    // the View it receives; the debouncing listener drops taps that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step, and is used for views that
    // need no listener.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mSearchContentTv = Utils.findRequiredViewAsType(source, R.id.search_content_tv, "field 'mSearchContentTv'", TextView.class);
    target.mzbvBanner = Utils.findRequiredViewAsType(source, R.id.mzbv_banner, "field 'mzbvBanner'", MZBannerView.class);
    target.rvTopic = Utils.findRequiredViewAsType(source, R.id.rv_topic, "field 'rvTopic'", RecyclerView.class);
    target.llRecommend = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'llRecommend'", LinearLayout.class);
    target.llHomeHeader = Utils.findRequiredViewAsType(source, R.id.ll_home_header, "field 'llHomeHeader'", LinearLayout.class);
    target.llSourceTitle = Utils.findRequiredViewAsType(source, R.id.ll_source_title, "field 'llSourceTitle'", LinearLayout.class);
    target.tvForumTitle = Utils.findRequiredViewAsType(source, R.id.tv_forum_title, "field 'tvForumTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_forum_detail, "field 'tvForumDetail' and method 'onViewClicked'");
    target.tvForumDetail = Utils.castView(view, R.id.tv_forum_detail, "field 'tvForumDetail'", TextView.class);
    viewTvForumDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvForumSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_forum_subtitle, "field 'tvForumSubtitle'", TextView.class);
    target.rvForum = Utils.findRequiredViewAsType(source, R.id.rv_forum, "field 'rvForum'", RecyclerView.class);
    target.llForum = Utils.findRequiredViewAsType(source, R.id.ll_forum, "field 'llForum'", LinearLayout.class);
    target.tvExpertTitle = Utils.findRequiredViewAsType(source, R.id.tv_expert_title, "field 'tvExpertTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_expert_detail, "field 'tvExpertDetail' and method 'onViewClicked'");
    target.tvExpertDetail = Utils.castView(view, R.id.tv_expert_detail, "field 'tvExpertDetail'", TextView.class);
    viewTvExpertDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvExpertSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_expert_subtitle, "field 'tvExpertSubtitle'", TextView.class);
    target.rvExpert = Utils.findRequiredViewAsType(source, R.id.rv_expert, "field 'rvExpert'", RecyclerView.class);
    target.llExpert = Utils.findRequiredViewAsType(source, R.id.ll_expert, "field 'llExpert'", LinearLayout.class);
    target.tvPublicTitle = Utils.findRequiredViewAsType(source, R.id.tv_public_title, "field 'tvPublicTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_public_detail, "field 'tvPublicDetail' and method 'onViewClicked'");
    target.tvPublicDetail = Utils.castView(view, R.id.tv_public_detail, "field 'tvPublicDetail'", TextView.class);
    viewTvPublicDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llPublicTitle = Utils.findRequiredViewAsType(source, R.id.ll_public_title, "field 'llPublicTitle'", LinearLayout.class);
    target.tvPublicSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_public_subtitle, "field 'tvPublicSubtitle'", TextView.class);
    target.rvInstitutions = Utils.findRequiredViewAsType(source, R.id.rv_institutions, "field 'rvInstitutions'", RecyclerView.class);
    target.llPublic = Utils.findRequiredViewAsType(source, R.id.ll_public, "field 'llPublic'", LinearLayout.class);
    // tvMoreRecommend and tvMoreElite follow the same lookup, cast, store and listen steps as the
    // search frame above.
    view = Utils.findRequiredView(source, R.id.tv_more_recommend, "field 'tvMoreRecommend' and method 'onViewClicked'");
    target.tvMoreRecommend = Utils.castView(view, R.id.tv_more_recommend, "field 'tvMoreRecommend'", TextView.class);
    viewTvMoreRecommend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llElite = Utils.findRequiredViewAsType(source, R.id.ll_elite, "field 'llElite'", LinearLayout.class);
    target.rvElite = Utils.findRequiredViewAsType(source, R.id.rv_elite, "field 'rvElite'", RecyclerView.class);
    target.slideIndicatorPoint = Utils.findRequiredViewAsType(source, R.id.slide_indicator_point, "field 'slideIndicatorPoint'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.tv_more_elite, "field 'tvMoreElite' and method 'onViewClicked'");
    target.tvMoreElite = Utils.castView(view, R.id.tv_more_elite, "field 'tvMoreElite'", TextView.class);
    viewTvMoreElite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llEliteTitle = Utils.findRequiredViewAsType(source, R.id.ll_elite_title, "field 'llEliteTitle'", LinearLayout.class);
    // Each lookup reads only source, so none of them depends on an earlier one having run.
    target.rlTopic = Utils.findRequiredViewAsType(source, R.id.rl_topic, "field 'rlTopic'", RelativeLayout.class);
  }

  /**
   * A second call throws, because the first call sets target to null before doing anything else.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the fragment reachable for the clearing below after the field is
    // nulled.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the old views be collected even while the fragment itself
    // lives on.
    target.fragHomeSearchRl = null;
    target.rvHome = null;
    target.logoImg = null;
    target.fragHomeSearchFl = null;
    target.swipeRefreshLayout = null;
    target.mSearchContentTv = null;
    target.mzbvBanner = null;
    target.rvTopic = null;
    target.llRecommend = null;
    target.llHomeHeader = null;
    target.llSourceTitle = null;
    target.tvForumTitle = null;
    target.tvForumDetail = null;
    target.tvForumSubtitle = null;
    target.rvForum = null;
    target.llForum = null;
    target.tvExpertTitle = null;
    target.tvExpertDetail = null;
    target.tvExpertSubtitle = null;
    target.rvExpert = null;
    target.llExpert = null;
    target.tvPublicTitle = null;
    target.tvPublicDetail = null;
    target.llPublicTitle = null;
    target.tvPublicSubtitle = null;
    target.rvInstitutions = null;
    target.llPublic = null;
    target.tvMoreRecommend = null;
    target.llElite = null;
    target.rvElite = null;
    target.slideIndicatorPoint = null;
    target.tvMoreElite = null;
    target.llEliteTitle = null;
    target.rlTopic = null;

    // Each listener captures target, so removing it drops the view's path back to the fragment;
    // the fields are nulled so this binding holds no views either.
    viewFragHomeSearchFl.setOnClickListener(null);
    viewFragHomeSearchFl = null;
    viewTvForumDetail.setOnClickListener(null);
    viewTvForumDetail = null;
    viewTvExpertDetail.setOnClickListener(null);
    viewTvExpertDetail = null;
    viewTvPublicDetail.setOnClickListener(null);
    viewTvPublicDetail = null;
    viewTvMoreRecommend.setOnClickListener(null);
    viewTvMoreRecommend = null;
    viewTvMoreElite.setOnClickListener(null);
    viewTvMoreElite = null;
  }
}
