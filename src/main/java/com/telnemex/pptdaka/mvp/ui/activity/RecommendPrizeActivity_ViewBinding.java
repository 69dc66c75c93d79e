/*
 * Connects RecommendPrizeActivity's view fields to views found by id under a source view, and
 * routes clicks on the two recommend buttons to its onViewClicked. The constructor looks up each
 * required view, casts it to the field's declared type, and keeps the two clickable views. unbind
 * clears every field on the target and removes those two listeners; it can succeed only once,
 * because the target reference is dropped on the first call.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout;
import com.flyco.tablayout.SlidingTabLayout;
import com.zhy.android.percent.support.PercentRelativeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class RecommendPrizeActivity_ViewBinding implements Unbinder {
  private RecommendPrizeActivity target;

  /**
   * Kept only so unbind can remove the click listener set in the constructor.
   */
  private View classBeginsView;

  private View studyView;

  /**
   * Each required lookup throws when its id is missing from source, with a message naming the
   * field, so a layout lacking any of these ids fails while binding rather than at first use.
   */
  @UiThread
  public RecommendPrizeActivity_ViewBinding(final RecommendPrizeActivity target, View source) {
    this.target = target;

    View view;
    target.actRecommendPrizeTitleview = Utils.findRequiredViewAsType(source, R.id.act_recommend_prize_titleview, "field 'actRecommendPrizeTitleview'", TopNavigationLayout.class);
    target.layoutRecommendPrizeTitle = Utils.findRequiredViewAsType(source, R.id.layout_recommend_prize_title, "field 'layoutRecommendPrizeTitle'", RelativeLayout.class);
    target.layoutRecommendPrizeIcon = Utils.findRequiredViewAsType(source, R.id.layout_recommend_prize_icon, "field 'layoutRecommendPrizeIcon'", CircleImageView.class);
    target.layoutRecommendPrizeMoney = Utils.findRequiredViewAsType(source, R.id.layout_recommend_prize_money, "field 'layoutRecommendPrizeMoney'", TextView.class);
    target.layoutRecommendPrizePeople = Utils.findRequiredViewAsType(source, R.id.layout_recommend_prize_people, "field 'layoutRecommendPrizePeople'", TextView.class);
    target.layoutRecommendPeople = Utils.findRequiredViewAsType(source, R.id.layout_recommend_people, "field 'layoutRecommendPeople'", TextView.class);
    target.layoutRecommendPrizeTablayout = Utils.findRequiredViewAsType(source, R.id.layout_recommend_prize_tablayout, "field 'layoutRecommendPrizeTablayout'", SlidingTabLayout.class);
    target.actRecommendPrizeViewpager = Utils.findRequiredViewAsType(source, R.id.act_recommend_prize_viewpager, "field 'actRecommendPrizeViewpager'", ViewPager.class);
    target.llView = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'llView'", LinearLayout.class);
    // Looked up as a plain View first because the same view feeds both a field and a click
    // handler; the error message names both.
    view = Utils.findRequiredView(source, R.id.tv_recommend_class_begins, "field 'tvRecommendClassBegins' and method 'onViewClicked'");
    target.tvRecommendClassBegins = Utils.castView(view, R.id.tv_recommend_class_begins, "field 'tvRecommendClassBegins'", TextView.class);
    classBeginsView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not reach
    // onViewClicked twice and load data or open the popup twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recommend_study, "field 'tvRecommendStudy' and method 'onViewClicked'");
    target.tvRecommendStudy = Utils.castView(view, R.id.tv_recommend_study, "field 'tvRecommendStudy'", TextView.class);
    studyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.actRecommendPost = Utils.findRequiredViewAsType(source, R.id.act_recommend_post, "field 'actRecommendPost'", ImageView.class);
    target.actRecommendQrcode = Utils.findRequiredViewAsType(source, R.id.act_recommend_qrcode, "field 'actRecommendQrcode'", ImageView.class);
    target.actRecommendPosterText = Utils.findRequiredViewAsType(source, R.id.act_recommend_poster_text, "field 'actRecommendPosterText'", TextView.class);
    target.actRecommendPosterRl = Utils.findRequiredViewAsType(source, R.id.act_recommend_poster_rl, "field 'actRecommendPosterRl'", PercentRelativeLayout.class);
    // The field is typed as plain View, so no cast is applied.
    target.actRecommendPosterSpaceview = Utils.findRequiredView(source, R.id.act_recommend_poster_spaceview, "field 'actRecommendPosterSpaceview'");
    target.actRecommendPosterSl = Utils.findRequiredViewAsType(source, R.id.act_recommend_poster_sl, "field 'actRecommendPosterSl'", ScrollView.class);
    target.llRecommend = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'llRecommend'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendPrizeActivity target = this.target;
    // A second call throws, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views held by the activity; code that touches them after
    // unbind sees null.
    target.actRecommendPrizeTitleview = null;
    target.layoutRecommendPrizeTitle = null;
    target.layoutRecommendPrizeIcon = null;
    target.layoutRecommendPrizeMoney = null;
    target.layoutRecommendPrizePeople = null;
    target.layoutRecommendPeople = null;
    target.layoutRecommendPrizeTablayout = null;
    target.actRecommendPrizeViewpager = null;
    target.llView = null;
    target.tvRecommendClassBegins = null;
    target.tvRecommendStudy = null;
    target.actRecommendPost = null;
    target.actRecommendQrcode = null;
    target.actRecommendPosterText = null;
    target.actRecommendPosterRl = null;
    target.actRecommendPosterSpaceview = null;
    target.actRecommendPosterSl = null;
    target.llRecommend = null;

    // Removing the listeners stops clicks from reaching an activity whose fields have just been
    // cleared.
    classBeginsView.setOnClickListener(null);
    classBeginsView = null;
    studyView.setOnClickListener(null);
    studyView = null;
  }
}
