/*
 * Fills EditionDataActivity's eight bound view fields from the root view and routes clicks on the
 * upload, sex, city and birthday views to its onViewClicked. Each clickable view is also kept in a
 * field of this object so unbind can remove its listener after clearing the activity's fields. A
 * lookup fails with an error naming the field and method when the id is missing or the view has
 * the wrong type.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout;

public class EditionDataActivity_ViewBinding implements Unbinder {
  private EditionDataActivity target;

  /**
   * Kept only so unbind can detach the click listeners; the activity's own fields are set to null
   * before that.
   */
  private View uploadView;
  private View sexView;
  private View cityView;
  private View birthdayView;

  @UiThread
  public EditionDataActivity_ViewBinding(final EditionDataActivity target, View source) {
    this.target = target;

    target.mIndividualsInTitle = Utils.findRequiredViewAsType(source, R.id.individuals_in_title, "field 'mIndividualsInTitle'", TopNavigationLayout.class);
    target.mHeaderImg = Utils.findRequiredViewAsType(source, R.id.header_img, "field 'mHeaderImg'", ImageView.class);
    View view;
    // Looked up as a plain View first because the same view serves both the field and the click
    // handler; castView then checks the type.
    view = Utils.findRequiredView(source, R.id.up_load_tv, "field 'mUpLoadTv' and method 'onViewClicked'");
    target.mUpLoadTv = Utils.castView(view, R.id.up_load_tv, "field 'mUpLoadTv'", TextView.class);
    uploadView = view;
    // The debouncing listener drops a second click posted before the first has been handled, so a
    // fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mNinameEt = Utils.findRequiredViewAsType(source, R.id.niname_et, "field 'mNinameEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sex_select_tv, "field 'mSexSelectTv' and method 'onViewClicked'");
    target.mSexSelectTv = Utils.castView(view, R.id.sex_select_tv, "field 'mSexSelectTv'", TextView.class);
    sexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.city_select_tv, "field 'mCitySelectTv' and method 'onViewClicked'");
    target.mCitySelectTv = Utils.castView(view, R.id.city_select_tv, "field 'mCitySelectTv'", TextView.class);
    cityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mParentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'mParentLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.birthday_select_tv, "field 'mBirthdayTv' and method 'onViewClicked'");
    target.mBirthdayTv = Utils.castView(view, R.id.birthday_select_tv, "field 'mBirthdayTv'", TextView.class);
    birthdayView = view;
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
    EditionDataActivity target = this.target;
    // Calling unbind twice throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndividualsInTitle = null;
    target.mHeaderImg = null;
    target.mUpLoadTv = null;
    target.mNinameEt = null;
    target.mSexSelectTv = null;
    target.mCitySelectTv = null;
    target.mParentLayout = null;
    target.mBirthdayTv = null;

    // Listeners are removed so the views no longer call into the activity once it is unbound.
    uploadView.setOnClickListener(null);
    uploadView = null;
    sexView.setOnClickListener(null);
    sexView = null;
    cityView.setOnClickListener(null);
    cityView = null;
    birthdayView.setOnClickListener(null);
    birthdayView = null;
  }
}
