// Stand-in for MVPArms (com.jess.arms): only the members this app calls.
package com.jess.arms.base;

import com.jess.arms.mvp.IPresenter;

/** Field injection for BaseFragment, called by the app's Dagger components. */
public final class BaseFragment_MembersInjector {

    private BaseFragment_MembersInjector() {
    }

    public static <P extends IPresenter> void injectMPresenter(BaseFragment<P> instance, P mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
