package com.telnemex.pptdaka.mvp.ui.base;

import com.jess.arms.mvp.IPresenter;

/**
 * A screen that can't be closed by a swipe from the edge; BaseActivity has no swipe-back either,
 * so it adds nothing.
 */
public abstract class NotSwipeBackBaseActivity<P extends IPresenter> extends BaseActivity<P> {
}
