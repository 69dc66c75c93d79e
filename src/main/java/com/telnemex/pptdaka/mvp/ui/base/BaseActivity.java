/*
 * Runs the setup every screen shares, in a fixed order in onCreate: publish CREATE, set the
 * keyboard mode, inject, register with the event bus, set and bind the layout, wrap the LoadSir
 * target, then initData. Each lifecycle callback publishes its event on one subject, which
 * RxLifecycle streams listen to. Permission requests keep their callbacks by request code until
 * the result arrives. onDestroy reverses the registrations and releases the presenter.
 */
package com.telnemex.pptdaka.mvp.ui.base;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.SparseArray;
import android.view.WindowManager;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.lifecycle.ActivityLifecycleable;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.telnemex.pptdaka.common.load.LoadStatusConvertor;
import com.telnemex.pptdaka.common.utils.ToastUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import org.simple.eventbus.EventBus;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

/**
 * Base of the app's screens, with the MVPArms activity life: the screen's component injects
 * mPresenter in setupActivityComponent, initView gives the layout, initData fills it. Screens are
 * registered with the event bus while they live.
 */
public abstract class BaseActivity<P extends IPresenter> extends AppCompatActivity implements ActivityLifecycleable, IView {
    protected final String tag = getClass().getSimpleName();
    /**
     * A BehaviorSubject replays the latest event to each new subscriber, so a stream bound after
     * onResume still learns the current state.
     */
    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();
    /**
     * Maps a request code to {onGranted, onDenied}. The entry is removed once its result is
     * handled.
     */
    private final SparseArray<Runnable[]> permissionCallbacks = new SparseArray<>();
    @Inject
    protected P mPresenter;
    protected LoadService loadService;
    private Unbinder unbinder;

    public abstract void setupActivityComponent(AppComponent appComponent);

    /** The layout to show, or 0 for none. */
    public abstract int initView(@Nullable Bundle savedInstanceState);

    public abstract void initData(@Nullable Bundle savedInstanceState);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(ActivityEvent.CREATE);
        if (isSoftInputAdjustEnabled()) {
            // This is the default; a subclass returns false from isSoftInputAdjustEnabled to keep
            // the window's own input mode.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        // Injection comes before initView and initData so that mPresenter is already set when they
        // run.
        setupActivityComponent(ArmsUtils.obtainAppComponentFromContext(this));
        EventBus.getDefault().register(this);
        int layoutResID = initView(savedInstanceState);
        // A return of 0 means the subclass builds its own view, as VideoPlayerActivity does in
        // initData. ButterKnife binding is then skipped and unbinder stays null.
        if (layoutResID != 0) {
            setContentView(layoutResID);
            unbinder = ButterKnife.bind(this);
        }
        Object loadSirTarget = getLoadSirTarget();
        if (loadSirTarget != null) {
            // This runs after the content view is set, so a target that lives in the layout
            // already exists.
            loadService = LoadSir.getDefault().register(loadSirTarget, v -> { }, new LoadStatusConvertor());
        }
        // Runs last, so it can use the view, the bindings, mPresenter and loadService.
        initData(savedInstanceState);
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(this, message);
    }

    @Override
    public void launchActivity(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showLoadSir(Object status) {
        // For a screen without a LoadSir target, the status is ignored.
        if (loadService != null) {
            loadService.showWithConvertor(status);
        }
    }

    protected boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Asks for the permissions, then runs onGranted when all were granted, else onDenied. */
    protected void requestPermissions(int requestCode, String[] permissions, Runnable onGranted, Runnable onDenied) {
        // A second request with the same code replaces the callbacks of the first.
        permissionCallbacks.put(requestCode, new Runnable[]{onGranted, onDenied});
        ActivityCompat.requestPermissions(this, permissions, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for codes not requested through requestPermissions, or already handled, end here
        // after super.
        Runnable[] callbacks = permissionCallbacks.get(requestCode);
        if (callbacks == null) {
            return;
        }
        permissionCallbacks.remove(requestCode);
        // An empty result, as when the request was cancelled, counts as denied.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            // A single refusal makes the whole request denied: {GRANTED, DENIED} gives false and
            // runs onDenied.
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        Runnable callback = granted ? callbacks[0] : callbacks[1];
        // Either callback may be null; nothing runs then.
        if (callback != null) {
            callback.run();
        }
    }

    /** Whether the window shrinks to make room for the soft keyboard. */
    protected boolean isSoftInputAdjustEnabled() {
        return true;
    }

    /** Takes back a toast this screen showed; its messages go to a snackbar, so none is left. */
    public void cancelToast() {
    }

    /** The view that LoadSir wraps with its loading, empty and error pages, or null for none. */
    protected Object getLoadSirTarget() {
        return null;
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleSubject.onNext(ActivityEvent.START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityEvent.RESUME);
    }

    @Override
    protected void onPause() {
        // The event is published before super, so bound streams end before the framework pauses,
        // stops or destroys the screen.
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        EventBus.getDefault().unregister(this);
        // Skipped when no layout was bound (null) or ButterKnife returned its empty unbinder.
        if (unbinder != null && unbinder != Unbinder.EMPTY) {
            unbinder.unbind();
        }
        unbinder = null;
        // The presenter is released after the views are unbound, and the field is nulled so it
        // isn't used again.
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        mPresenter = null;
        super.onDestroy();
    }

    @Override
    public Subject<ActivityEvent> provideLifecycleSubject() {
        return lifecycleSubject;
    }
}
