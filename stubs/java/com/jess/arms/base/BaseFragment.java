// Stand-in for MVPArms (com.jess.arms): only the members this app calls.
package com.jess.arms.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.lifecycle.FragmentLifecycleable;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.utils.ArmsUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

import org.simple.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

/**
 * Base fragment of the MVP screens. Its life:
 * onCreate: registers with EventBus and calls setupFragmentComponent (which injects mPresenter);
 * onCreateView: initView, then ButterKnife binding of the returned view;
 * onActivityCreated: initData; onDestroy: presenter.onDestroy and EventBus unregistration.
 * Visibility to the user (ViewPager page selection, show/hide, resume/pause) is reported through
 * onFragmentFirstVisible / onFragmentNotFirstVisible / onFragmentVisible / onFragmentNotVisible.
 * Lifecycle events are published for RxLifecycleUtils.
 */
public abstract class BaseFragment<P extends IPresenter> extends Fragment implements FragmentLifecycleable {

    protected P mPresenter;
    protected Context mContext;

    private final BehaviorSubject<FragmentEvent> mLifecycleSubject = BehaviorSubject.create();
    private Unbinder mUnbinder;
    private boolean mVisible;
    private boolean mFirstVisible = true;

    /** Builds this fragment's Dagger component and injects it. */
    public abstract void setupFragmentComponent(AppComponent appComponent);

    /** Creates the fragment's view. */
    public abstract View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /** Fills the view once the host activity is created. */
    public abstract void initData(Bundle savedInstanceState);

    /** Passes data to the fragment from outside. */
    public abstract void setData(Object data);

    /** Lets the fragment handle a back press; true if it did. */
    public boolean isBackPressed() {
        return false;
    }

    @Override
    public Subject<FragmentEvent> provideLifecycleSubject() {
        return mLifecycleSubject;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        mLifecycleSubject.onNext(FragmentEvent.ATTACH);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLifecycleSubject.onNext(FragmentEvent.CREATE);
        EventBus.getDefault().register(this);
        setupFragmentComponent(ArmsUtils.obtainAppComponentFromContext(mContext));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = initView(inflater, container, savedInstanceState);
        if (view != null) {
            mUnbinder = ButterKnife.bind(this, view);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mLifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        mLifecycleSubject.onNext(FragmentEvent.START);
    }

    @Override
    public void onResume() {
        super.onResume();
        mLifecycleSubject.onNext(FragmentEvent.RESUME);
        if (getUserVisibleHint() && !isHidden()) {
            dispatchVisible(true);
        }
    }

    @Override
    public void onPause() {
        mLifecycleSubject.onNext(FragmentEvent.PAUSE);
        dispatchVisible(false);
        super.onPause();
    }

    @Override
    public void onStop() {
        mLifecycleSubject.onNext(FragmentEvent.STOP);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        mLifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) {
            mUnbinder.unbind();
        }
        mUnbinder = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        mLifecycleSubject.onNext(FragmentEvent.DESTROY);
        EventBus.getDefault().unregister(this);
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        mPresenter = null;
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        mLifecycleSubject.onNext(FragmentEvent.DETACH);
        mContext = null;
        super.onDetach();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed()) {
            dispatchVisible(isVisibleToUser && !isHidden());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isResumed()) {
            dispatchVisible(!hidden && getUserVisibleHint());
        }
    }

    private void dispatchVisible(boolean visible) {
        if (visible == mVisible) {
            return;
        }
        mVisible = visible;
        if (visible) {
            if (mFirstVisible) {
                mFirstVisible = false;
                onFragmentFirstVisible();
            } else {
                onFragmentNotFirstVisible();
            }
            onFragmentVisible();
        } else {
            onFragmentNotVisible();
        }
    }

    /** The first time the fragment becomes visible to the user. */
    protected void onFragmentFirstVisible() {
    }

    /** Each later time the fragment becomes visible to the user. */
    protected void onFragmentNotFirstVisible() {
    }

    /** Every time the fragment becomes visible to the user (after the two above). */
    protected void onFragmentVisible() {
    }

    /** Every time the fragment stops being visible to the user. */
    protected void onFragmentNotVisible() {
    }
}
