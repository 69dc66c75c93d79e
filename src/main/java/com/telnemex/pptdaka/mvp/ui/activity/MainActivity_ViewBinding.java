/*
 * Binds MainActivity's pager and tab bar from the inflated layout and clears them again on unbind.
 * Each lookup throws if the ID is missing or the view has another type.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.widget.NoScrollViewPager;
import com.flyco.tablayout.CommonTabLayout;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mActivityMainViewpager = Utils.findRequiredViewAsType(source, R.id.activity_main_viewpager, "field 'mActivityMainViewpager'", NoScrollViewPager.class);
    target.mCommonTabLayout = Utils.findRequiredViewAsType(source, R.id.activity_main_tab_layout, "field 'mCommonTabLayout'", CommonTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // target doubles as the bound flag: it is nulled first, so a second unbind fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActivityMainViewpager = null;
    target.mCommonTabLayout = null;
  }
}
