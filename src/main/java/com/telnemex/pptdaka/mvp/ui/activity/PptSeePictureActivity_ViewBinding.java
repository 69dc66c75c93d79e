/*
 * Connects PptSeePictureActivity's annotated fields to views found by id under a source view, and
 * routes taps on the buy, discussion, like and share views to its onViewClicked. Each lookup is
 * required, so a missing view or one of the wrong type makes ButterKnife's Utils throw. unbind
 * clears the activity's fields and detaches the four click listeners. A second unbind throws
 * IllegalStateException.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout;

@SuppressWarnings("ALL")
public class PptSeePictureActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the binding as already released.
   */
  private PptSeePictureActivity target;

  /**
   * The four clickable views are kept so that unbind can remove their listeners.
   */
  private View buyTvView;

  private View discusTvView;

  private View likeNumberTvView;

  private View shareTvView;

  @UiThread
  public PptSeePictureActivity_ViewBinding(final PptSeePictureActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleTnl = Utils.findRequiredViewAsType(source, R.id.title_tnl, "field 'mTitleTnl'", TopNavigationLayout.class);
    // One lookup serves both the field and the click handler, and the description names both for
    // the error message.
    view = Utils.findRequiredView(source, R.id.buy_tv, "field 'mBuyTv' and method 'onViewClicked'");
    target.mBuyTv = Utils.castView(view, R.id.buy_tv, "field 'mBuyTv'", TextView.class);
    buyTvView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a fast double tap
    // on buy reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mImgsRv = Utils.findRequiredViewAsType(source, R.id.imgs_rv, "field 'mImgsRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.discus_tv, "field 'mDiscusTv' and method 'onViewClicked'");
    target.mDiscusTv = Utils.castView(view, R.id.discus_tv, "field 'mDiscusTv'", TextView.class);
    discusTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.like_number_tv, "field 'mLikeNumberTv' and method 'onViewClicked'");
    target.mLikeNumberTv = Utils.castView(view, R.id.like_number_tv, "field 'mLikeNumberTv'", TextView.class);
    likeNumberTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_tv, "field 'mShareTv' and method 'onViewClicked'");
    target.mShareTv = Utils.castView(view, R.id.share_tv, "field 'mShareTv'", TextView.class);
    shareTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mMainLl = Utils.findRequiredViewAsType(source, R.id.main_ll, "field 'mMainLl'", LinearLayout.class);
    target.mPayRl = Utils.findRequiredViewAsType(source, R.id.pay_rl, "field 'mPayRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PptSeePictureActivity target = this.target;
    // Guards against a second unbind, after target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTnl = null;
    target.mBuyTv = null;
    target.mImgsRv = null;
    target.mDiscusTv = null;
    target.mLikeNumberTv = null;
    target.mShareTv = null;
    target.mMainLl = null;
    target.mPayRl = null;

    // Removing the listeners drops the anonymous classes' hold on the activity.
    buyTvView.setOnClickListener(null);
    buyTvView = null;
    discusTvView.setOnClickListener(null);
    discusTvView = null;
    likeNumberTvView.setOnClickListener(null);
    likeNumberTvView = null;
    shareTvView.setOnClickListener(null);
    shareTvView = null;
  }
}
