/*
 * Finds each of the fragment's bound views by id and assigns it to the matching field. It routes
 * clicks on the four shortcut layouts to Home2Fragment.onViewClicked, and on unbind it clears
 * every field and detaches those click listeners. A view missing from the layout or of the wrong
 * type makes the lookup throw, so the layout must contain all ten ids.
 */
package com.telnemex.pptdaka.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnemex.pptdaka.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.zhouwei.mzbanner.MZBannerView;

public class Home2Fragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which uses its null value to reject a second call.
   */
  private Home2Fragment target;

  /**
   * The four shortcut views are kept here only so unbind can remove their click listeners.
   */
  private View viewReview;

  private View viewExperience;

  private View viewPoser;

  private View viewAnswerQuestion;

  @UiThread
  public Home2Fragment_ViewBinding(final Home2Fragment target, View source) {
    this.target = target;

    // view is reused for each clickable layout: it is found as a plain View first, then cast for
    // the field, so the same reference can also be stored and given a listener.
    View view;
    target.fragHomeSearchRl = Utils.findRequiredViewAsType(source, R.id.frag_home_search_rl, "field 'fragHomeSearchRl'", RelativeLayout.class);
    target.mzbvBanner = Utils.findRequiredViewAsType(source, R.id.mzbv_banner, "field 'mzbvBanner'", MZBannerView.class);
    view = Utils.findRequiredView(source, R.id.ll_item_review, "field 'llItemReview' and method 'onViewClicked'");
    target.llItemReview = Utils.castView(view, R.id.ll_item_review, "field 'llItemReview'", LinearLayout.class);
    viewReview = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a fast double tap does not launch two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item_poser, "field 'llItemPoser' and method 'onViewClicked'");
    target.llItemPoser = Utils.castView(view, R.id.ll_item_poser, "field 'llItemPoser'", LinearLayout.class);
    viewPoser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item_experience, "field 'llItemExperience' and method 'onViewClicked'");
    target.llItemExperience = Utils.castView(view, R.id.ll_item_experience, "field 'llItemExperience'", LinearLayout.class);
    viewExperience = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item_answer_question, "field 'llItemAnswerQuestion' and method 'onViewClicked'");
    target.llItemAnswerQuestion = Utils.castView(view, R.id.ll_item_answer_question, "field 'llItemAnswerQuestion'", LinearLayout.class);
    viewAnswerQuestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMarquee = Utils.findRequiredViewAsType(source, R.id.tv_marquee, "field 'tvMarquee'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.vpCourse = Utils.findRequiredViewAsType(source, R.id.vp_course, "field 'vpCourse'", ViewPager.class);
    target.ctlHome = Utils.findRequiredViewAsType(source, R.id.ctl_home, "field 'ctlHome'", CoordinatorLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    Home2Fragment target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment's own checks, such as the banner null checks, see that
    // no view is bound.
    target.fragHomeSearchRl = null;
    target.mzbvBanner = null;
    target.llItemReview = null;
    target.llItemPoser = null;
    target.llItemExperience = null;
    target.llItemAnswerQuestion = null;
    target.tvMarquee = null;
    target.tabLayout = null;
    target.vpCourse = null;
    target.ctlHome = null;

    // Removing the listeners drops the reference each view holds back to the fragment through
    // target.
    viewReview.setOnClickListener(null);
    viewReview = null;
    viewPoser.setOnClickListener(null);
    viewPoser = null;
    viewExperience.setOnClickListener(null);
    viewExperience = null;
    viewAnswerQuestion.setOnClickListener(null);
    viewAnswerQuestion = null;
  }
}
