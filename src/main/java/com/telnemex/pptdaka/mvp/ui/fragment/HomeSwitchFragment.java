/*
 * Hosts the home screen and chooses its content from the shared status in TelnemexApp.status. When
 * created with an unknown status, it asks the presenter to check the status and shows LoadSir
 * states over its layout. When onConfigureLoaded arrives, it adds Home2Fragment for status 1, or
 * HomeChampionFragment for any other value, into fl_container and tints the status bar to match.
 * The status is written into the saved instance state, so a recreated fragment can skip the check
 * and keep the restored child.
 */
package com.telnemex.pptdaka.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.common.load.LoadStatusConvertor;
import com.telnemex.pptdaka.common.load.callback.LoadingCallback;
import com.telnemex.pptdaka.di.component.DaggerHomeSwitchComponentImpl;
import com.telnemex.pptdaka.di.module.HomeSwitchModule;
import com.telnemex.pptdaka.mvp.contract.ConfigureContract;
import com.telnemex.pptdaka.mvp.presenter.HomeSwitchPresenter;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

/**
 * Picks which home screen goes into the container from TelnemexApp.status, where 0 means the
 * status is not known yet and must be fetched.
 */
public class HomeSwitchFragment extends BaseFragment<HomeSwitchPresenter> implements ConfigureContract.ConfigureView {


    /**
     * Filled in by HomeSwitchFragment_ViewBinding from the fl_container id.
     */
    @BindView(R.id.fl_container)
    FrameLayout flContainer;
    /**
     * Set in initView; showLoadSir checks it for null to guard against a call before initView.
     */
    private LoadService loadService;


    public static HomeSwitchFragment newInstance() {
        return new HomeSwitchFragment();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app component and a module given this view, then
        // injects this fragment's dependencies.
        DaggerHomeSwitchComponentImpl
                .builder()
                .appComponent(appComponent)
                .homeSwitchModule(new HomeSwitchModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setStatusBarColor(R.color.white);
        View view = inflater.inflate(R.layout.fragment_home_switch, container, false);
        // Retry handler: the lambda reads the field, which is assigned before any tap can reach
        // it; it shows the loading state and asks for the status again.
        loadService = LoadSir.getDefault().register(view, v -> {
            loadService.showCallback(LoadingCallback.class);
            mPresenter.checkAuditStatus();
        }, new LoadStatusConvertor());

        // The LoadSir wrapper, not the inflated view, is returned so that it can swap between
        // loading, error and content states.
        return loadService.getLoadLayout();
    }

    private void setStatusBarColor(int color) {
        ImmersionBar.with(this.getActivity())
                .statusBarColor(color)
                .statusBarDarkFont(true, 0.2f)
                .flymeOSStatusBarFontColor(R.color.text_101010).init();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putInt("type", TelnemexApp.status);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // A saved 0 is skipped, so an unknown saved value never replaces a status already held
            // in memory; for example, saved 0 with status 2 leaves 2.
            if (savedInstanceState.getInt("type") != 0) {
                TelnemexApp.status = savedInstanceState.getInt("type");
            }
        }

        if (TelnemexApp.status == 0) {
            mPresenter.checkAuditStatus();
        } else {
            loadService.showSuccess();
            // A child restored by the fragment manager already fills the container, so adding
            // another would stack a second home screen; only the status bar colour is reapplied.
            if (getChildFragmentManager().findFragmentById(R.id.fl_container) == null) {
                addHomeFragment();
            } else {
                setStatusBarColor(TelnemexApp.status == 1 ? R.color.white : R.color.color_FF9800);
            }
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showLoadSir(Object msg) {
        if (loadService != null) {
            loadService.showWithConvertor(msg);
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
    }

    @Override
    public void setData(Object data) {
    }


    /*************************************处理******************************************/
    private void addHomeFragment() {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        BaseFragment baseFragment;
        if (TelnemexApp.status == 1) {
            setStatusBarColor(R.color.white);
            baseFragment = Home2Fragment.newInstance();
        } else {
            setStatusBarColor(R.color.color_FF9800);
            baseFragment = HomeChampionFragment.newInstance();
        }
        ft.add(R.id.fl_container, baseFragment);
        // If this runs after the state is saved, commitAllowingStateLoss avoids the exception a
        // plain commit would throw, at the cost of losing this add when state is restored.
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onConfigureLoaded() {
        // Reads TelnemexApp.status at this point, so the status must already be set when this
        // callback arrives.
        addHomeFragment();
    }
}
