/*
 * Binds EnterActivity's seven view fields from the root view and sends clicks on the two cards to
 * onViewClicked. The two card views are also kept here so unbind can remove their listeners after
 * clearing the activity's fields. Any lookup fails with an error naming the field when the id is
 * missing or the type differs.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout;

public class EnterActivity_ViewBinding implements Unbinder {
  private EnterActivity target;

  /**
   * Held only so unbind can detach the card listeners.
   */
  private View professionCdView;
  private View dakaCdView;

  @UiThread
  public EnterActivity_ViewBinding(final EnterActivity target, View source) {
    this.target = target;

    target.mSpedHomeTitle = Utils.findRequiredViewAsType(source, R.id.sped_home_title, "field 'mSpedHomeTitle'", TopNavigationLayout.class);
    target.mCardImg = Utils.findRequiredViewAsType(source, R.id.card_img, "field 'mCardImg'", ImageView.class);
    target.mProfessionTv = Utils.findRequiredViewAsType(source, R.id.profession_tv, "field 'mProfessionTv'", TextView.class);
    View view;
    // Fetched as a plain View so it can both be cast into the field and receive the click
    // listener.
    view = Utils.findRequiredView(source, R.id.profession_cd, "field 'mProfessionCd' and method 'onViewClicked'");
    target.mProfessionCd = Utils.castView(view, R.id.profession_cd, "field 'mProfessionCd'", CardView.class);
    professionCdView = view;
    // Drops a second click posted before the first is handled, so a double tap opens
    // CertificationActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mDakaCardImg = Utils.findRequiredViewAsType(source, R.id.daka_card_img, "field 'mDakaCardImg'", ImageView.class);
    target.mDakaTv = Utils.findRequiredViewAsType(source, R.id.daka_tv, "field 'mDakaTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.daka_cd, "field 'mDakaCd' and method 'onViewClicked'");
    target.mDakaCd = Utils.castView(view, R.id.daka_cd, "field 'mDakaCd'", CardView.class);
    dakaCdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSpedHomeTitle = null;
    target.mCardImg = null;
    target.mProfessionTv = null;
    target.mProfessionCd = null;
    target.mDakaCardImg = null;
    target.mDakaTv = null;
    target.mDakaCd = null;

    // Clearing the listeners stops the cards from calling into the unbound activity.
    professionCdView.setOnClickListener(null);
    professionCdView = null;
    dakaCdView.setOnClickListener(null);
    dakaCdView = null;
  }
}
