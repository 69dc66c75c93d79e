// Stand-in for MVPArms (com.jess.arms): only the members this app calls.
package com.jess.arms.mvp;

/**
 * Base presenter: holds the model and the view, and releases both on destroy. The view type is
 * not bounded because a few presenters of the app use a plain Object view.
 */
public class BasePresenter<M extends IModel, V> implements IPresenter {

    protected final String TAG = getClass().getSimpleName();
    protected M mModel;
    protected V mRootView;

    /** For presenters that have no model or view. */
    public BasePresenter() {
    }

    public BasePresenter(M model, V rootView) {
        this.mModel = model;
        this.mRootView = rootView;
    }

    /** Destroys the model and drops the model and view references. */
    @Override
    public void onDestroy() {
        if (mModel != null) {
            mModel.onDestroy();
        }
        mModel = null;
        mRootView = null;
    }
}
