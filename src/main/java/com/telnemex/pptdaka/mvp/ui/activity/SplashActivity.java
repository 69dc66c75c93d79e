/*
 * Splash screen that shows a fixed image for about two seconds and then opens MainActivity at
 * index 0. If the activity is only being brought back to the front, it finishes immediately
 * instead. While the splash is showing, it requests the app configuration and turns the audit
 * status into TelnemexApp.status. The request and the countdown run independently: navigation does
 * not wait for the configuration. appComponent is stored in setupActivityComponent, and
 * loadConfigure depends on that having happened before initData runs.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.common.utils.rx.RxTransformers;
import com.telnemex.pptdaka.mvp.model.api.UnionCustomerApi;
import com.telnemex.pptdaka.mvp.model.bean.ConfigureBean;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class SplashActivity extends BaseActivity implements IView {

    @BindView(R.id.iv_splash)
    ImageView ivSplash;

    private Disposable timerDisposable;
    private AppComponent appComponent;

    //被带到前台时直接结束，不再显示启动页
    @Override
    public int initView(Bundle savedInstanceState) {

        // Tests the brought-to-front bit in the launch flags. When it is set, the existing task is
        // simply resumed and no splash is shown.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return 0;
        }

        return R.layout.activity_splash;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        loadConfigure();
        startCountdown();
    }

    private void loadConfigure() {
        // Uses the component stored by setupActivityComponent to obtain the API service; a null
        // component here would throw.
        appComponent.repositoryManager()
                .obtainRetrofitService(UnionCustomerApi.class)
                .getConfigure(1)
                .compose(RxTransformers.withLoading(this, false))
                .subscribe(new ErrorHandleSubscriber(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
                    @Override
                    public void onNext(Object obj) {
                        handleConfigure((BaseJson<ConfigureBean>) obj);
                    }

                    public void handleConfigure(BaseJson<ConfigureBean> configureBeanBaseJson) {
                        // A null body or null data leaves TelnemexApp.status at whatever value it
                        // already had.
                        if (configureBeanBaseJson != null && configureBeanBaseJson.data != null) {
                            int auditStatus = configureBeanBaseJson.data.auditStatus;
                            // Maps auditStatus 0 to status 1 and any other value to 2, for example
                            // auditStatus 3 gives status 2.
                            TelnemexApp.status = auditStatus == 0 ? 1 : 2;
                        }
                    }

                    // Failures are ignored here: status keeps its previous value and the countdown
                    // still navigates.
                    @Override
                    public void onError(Throwable t) {
                    }
                });
    }

    private void startCountdown() {
        int countDown = 2;
        // interval with zero initial delay emits 0, 1 and 2 at about 0 s, 1 s and 2 s.
        // take(countDown+1) stops after those three ticks, so only the final tick, 2, opens
        // MainActivity and finishes the splash.
        timerDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(countDown+1)
                .compose(RxTransformers.ioToMainThread())
                .subscribe(tick -> {
                    if (tick == 2) {
                        MainActivity.start(this, 0);
                        finish();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Disposing stops pending ticks, so a splash closed before tick 2 never launches
        // MainActivity. Nulling the field makes a later check skip it.
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
            timerDisposable = null;
        }
        super.onDestroy();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Only stores the component; loadConfigure reads it later.
        this.appComponent = appComponent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills ivSplash from the inflated layout after the base class has set up the content.
        ButterKnife.bind(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }
}
