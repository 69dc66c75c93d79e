// Stand-in for MVPArms (com.jess.arms): only the members this app calls.
package com.jess.arms.mvp;

/** Presenter layer of an MVP screen. */
public interface IPresenter {
    /** Called by the view when it is destroyed. */
    void onDestroy();
}
