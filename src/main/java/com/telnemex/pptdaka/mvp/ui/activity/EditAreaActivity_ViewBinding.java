/*
 * Looks up the three views EditAreaActivity declares with @BindView inside the given root and
 * stores them in its fields; unbind clears those fields again. Each lookup fails with an error
 * naming the field when the id is missing or the view has another type.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout;

public class EditAreaActivity_ViewBinding implements Unbinder {
  private EditAreaActivity target;

  @UiThread
  public EditAreaActivity_ViewBinding(EditAreaActivity target, View source) {
    this.target = target;

    target.mEditAreaTitle = Utils.findRequiredViewAsType(source, R.id.edit_area_title, "field 'mEditAreaTitle'", TopNavigationLayout.class);
    target.mProvincesRy = Utils.findRequiredViewAsType(source, R.id.provinces_ry, "field 'mProvincesRy'", RecyclerView.class);
    target.mCityRy = Utils.findRequiredViewAsType(source, R.id.city_ry, "field 'mCityRy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditAreaActivity target = this.target;
    // A second unbind call throws, since the target is dropped on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditAreaTitle = null;
    target.mProvincesRy = null;
    target.mCityRy = null;
  }
}
