/*
 * Connects the activity's three platform rows in the inflated layout to its fields and to
 * onViewClicked, and undoes that in unbind. The constructor finds each required view by id, casts
 * it to TextView and keeps the raw view so unbind can later detach its listener.
 */
package com.telnemex.pptdaka.mvp.ui.activity.me.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnemex.pptdaka.R;

public class BindThirdPartyActivity_ViewBinding implements Unbinder {
  private BindThirdPartyActivity target;

  private View viewWeixinBtn;

  private View viewQqBtn;

  private View viewWeiboBtn;

  @UiThread
  public BindThirdPartyActivity_ViewBinding(final BindThirdPartyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.act_bind_third_weixin_btn, "field 'mActBindThirdWeixinBtn' and method 'onViewClicked'");
    target.mActBindThirdWeixinBtn = Utils.castView(view, R.id.act_bind_third_weixin_btn, "field 'mActBindThirdWeixinBtn'", TextView.class);
    viewWeixinBtn = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onViewClicked. All
    // three rows share that one handler, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_bind_third_qq_btn, "field 'mActBindThirdQqBtn' and method 'onViewClicked'");
    target.mActBindThirdQqBtn = Utils.castView(view, R.id.act_bind_third_qq_btn, "field 'mActBindThirdQqBtn'", TextView.class);
    viewQqBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_bind_third_weibo_btn, "field 'mActBindThirdWeiboBtn' and method 'onViewClicked'");
    target.mActBindThirdWeiboBtn = Utils.castView(view, R.id.act_bind_third_weibo_btn, "field 'mActBindThirdWeiboBtn'", TextView.class);
    viewWeiboBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindThirdPartyActivity target = this.target;
    // A second unbind throws, because target is nulled on the first. Fields and listeners are then
    // cleared so the views no longer point back at the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActBindThirdWeixinBtn = null;
    target.mActBindThirdQqBtn = null;
    target.mActBindThirdWeiboBtn = null;

    viewWeixinBtn.setOnClickListener(null);
    viewWeixinBtn = null;
    viewQqBtn.setOnClickListener(null);
    viewQqBtn = null;
    viewWeiboBtn.setOnClickListener(null);
    viewWeiboBtn = null;
  }
}
