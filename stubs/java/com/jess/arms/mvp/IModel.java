// Stand-in for MVPArms (com.jess.arms): only the members this app calls.
package com.jess.arms.mvp;

/** Model layer of an MVP screen. */
public interface IModel {
    /** Called by the presenter when its screen is destroyed; releases what the model holds. */
    void onDestroy();
}
