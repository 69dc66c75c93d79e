/*
 * Looks up each view of `MyStudyFragment` by id, assigns it to the matching fragment field, and
 * sends clicks on the login button, the card and the tip to `onViewClicked`. Each lookup is
 * required and throws if the id is missing or the view has the wrong type. The three clickable
 * views are kept so that `unbind` can remove their listeners. `unbind` clears every field it set
 * and clears `target`, and a second call throws `IllegalStateException`.
 */
package com.telnemex.pptdaka.mvp.ui.fragment.study;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnemex.pptdaka.R;
import com.flyco.tablayout.SlidingTabLayout;

public class MyStudyFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by `unbind`; a null value marks the bindings as already cleared.
   */
  private MyStudyFragment target;

  /**
   * These views are held only so that `unbind` can remove their click listeners.
   */
  private View btnLoginView;
  private View llCardView;
  private View tvTipView;

  @UiThread
  public MyStudyFragment_ViewBinding(final MyStudyFragment target, View source) {
    this.target = target;

    View view;
    target.tlStudy = Utils.findRequiredViewAsType(source, R.id.tl_study, "field 'tlStudy'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // The view is fetched first and cast afterwards because the same view both fills a field and
    // receives a click listener.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    // The debouncing listener drops quick repeat clicks before calling `doClick`, so a double tap
    // does not open the login screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.viewLogin = Utils.findRequiredViewAsType(source, R.id.view_login, "field 'viewLogin'", FrameLayout.class);
    target.tvStudyTitle = Utils.findRequiredViewAsType(source, R.id.tv_study_title, "field 'tvStudyTitle'", TextView.class);
    target.ivMoreRecord = Utils.findRequiredViewAsType(source, R.id.iv_more_record, "field 'ivMoreRecord'", ImageView.class);
    target.tvStudyTime = Utils.findRequiredViewAsType(source, R.id.tv_study_time, "field 'tvStudyTime'", TextView.class);
    target.tvStudyPpt = Utils.findRequiredViewAsType(source, R.id.tv_study_ppt, "field 'tvStudyPpt'", TextView.class);
    target.tvStudyOpinion = Utils.findRequiredViewAsType(source, R.id.tv_study_opinion, "field 'tvStudyOpinion'", TextView.class);
    target.tvStudyPptCnt = Utils.findRequiredViewAsType(source, R.id.tv_study_ppt_cnt, "field 'tvStudyPptCnt'", TextView.class);
    target.tvStudyOpinionCnt = Utils.findRequiredViewAsType(source, R.id.tv_study_opinion_cnt, "field 'tvStudyOpinionCnt'", TextView.class);
    target.cvStudy = Utils.findRequiredViewAsType(source, R.id.cv_study, "field 'cvStudy'", CardView.class);
    target.tvStudyEmoji = Utils.findRequiredViewAsType(source, R.id.tv_study_emoji, "field 'tvStudyEmoji'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_card, "field 'llCard' and method 'onViewClicked'");
    target.llCard = Utils.castView(view, R.id.ll_card, "field 'llCard'", LinearLayout.class);
    llCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.tv_tip, "field 'tvTip' and method 'onViewClicked'");
    target.tvTip = Utils.castView(view, R.id.tv_tip, "field 'tvTip'", TextView.class);
    tvTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyStudyFragment target = this.target;
    // Reads the target into a local and clears the field first, so any later call reaches this
    // check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlStudy = null;
    target.viewPager = null;
    target.btnLogin = null;
    target.viewLogin = null;
    target.tvStudyTitle = null;
    target.ivMoreRecord = null;
    target.tvStudyTime = null;
    target.tvStudyPpt = null;
    target.tvStudyOpinion = null;
    target.tvStudyPptCnt = null;
    target.tvStudyOpinionCnt = null;
    target.cvStudy = null;
    target.tvStudyEmoji = null;
    target.llCard = null;
    target.ivLoading = null;
    target.tvTip = null;
    target.llLoading = null;

    // Removing the listeners stops these views from keeping a reference to the fragment through
    // the click callbacks.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    llCardView.setOnClickListener(null);
    llCardView = null;
    tvTipView.setOnClickListener(null);
    tvTipView = null;
  }
}
