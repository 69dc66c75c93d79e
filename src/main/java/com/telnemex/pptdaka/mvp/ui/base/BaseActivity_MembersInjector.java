package com.telnemex.pptdaka.mvp.ui.base;

import com.jess.arms.mvp.IPresenter;

/**
 * Sets the presenter that a screen's component built on the screen.
 */
public final class BaseActivity_MembersInjector {
  private BaseActivity_MembersInjector() {}

  @SuppressWarnings("unchecked")
  public static <P extends IPresenter> void injectPresenter(BaseActivity<P> instance, P presenter) {
    instance.mPresenter = presenter;
  }
}
