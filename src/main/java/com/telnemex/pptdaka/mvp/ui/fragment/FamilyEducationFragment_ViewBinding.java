/*
 * Looks up recyclerView by id in the fragment's root view, assigns it to the fragment, and clears
 * it again on unbind. ButterKnife.bind finds this class by the target class name plus
 * _ViewBinding.
 */
package com.telnemex.pptdaka.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnemex.pptdaka.R;

public class FamilyEducationFragment_ViewBinding implements Unbinder {
  private FamilyEducationFragment target;

  @UiThread
  public FamilyEducationFragment_ViewBinding(FamilyEducationFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    FamilyEducationFragment target = this.target;
    // A second unbind fails fast instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
