/*
 * Shows the visitor list supplied by VisiteMePresenter in a RecyclerView with pull-to-refresh, and
 * shows a login overlay when the global loggedIn flag is unset. On first visibility it asks the
 * presenter for page 1 if logged in and otherwise reveals viewLogin; "login" and "logout" events
 * on the event bus toggle that overlay, and login also reloads. The presenter hands back a ready
 * adapter through showVisitorDetail and drives the spinner through showLoading and hideLoading.
 * Views are bound in onCreateView and released in onDestroyView.
 */
package com.telnemex.pptdaka.mvp.ui.fragment.find;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.di.component.VisiteMeComponentImpl;
import com.telnemex.pptdaka.di.module.FragmentModule;
import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.mvp.adapter.VisitMeAdapter;
import com.telnemex.pptdaka.mvp.contract.VisitorContract;
import com.telnemex.pptdaka.mvp.presenter.VisiteMePresenter;
import com.telnemex.pptdaka.mvp.ui.activity.LoginActivity;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.tencent.stat.StatService;

import java.util.List;
import java.util.Properties;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class VisiteMeFragment extends BaseFragment<VisiteMePresenter> implements SwipeRefreshLayout.OnRefreshListener, VisitorContract.View2 {

    @BindView(R.id.visite_remove_tv)
    TextView mVisiteRemoveTv;
    @BindView(R.id.visite_me_ry)
    RecyclerView mVisiteMeRy;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.view_login)
    FrameLayout viewLogin;
    /**
     * Adapter last handed over through showVisitorDetail; it is null until then, which
     * refreshVisitors checks.
     */
    private VisitMeAdapter adapter;
    /**
     * Set in onCreateView and used once in onDestroyView to release the bindings.
     */
    Unbinder unbinder;

    @Override
    public Context getAppContext() {
        // Returns the hosting activity, which is null while the fragment is detached.
        return super.getActivity();
    }

    public static VisiteMeFragment newInstance() {
        return new VisiteMeFragment();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app component and a FragmentModule holding this fragment,
        // then injects into this fragment.
        VisiteMeComponentImpl.builder()
                .initialize(appComponent)
                .fragmentModule(new FragmentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.fragment_visite_me, container, false);
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // When logged in, loads page 1 with the refresh flag set; otherwise it only shows the
        // login overlay and makes no request.
        if (TelnemexApp.loggedIn) {//已登录
            mPresenter.loadPage(true, 1);
        } else {
            viewLogin.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 退出登录，通过eventbus通知
     */
    @Subscriber(tag = "logout", mode = ThreadMode.MAIN)
    public void onLoginout(Boolean b) {
        // Runs on the main thread because it changes view visibility; the Boolean payload is
        // ignored.
        viewLogin.setVisibility(View.VISIBLE);
    }

    /**
     * 登录成功，通过eventbus通知刷新
     */
    @Subscriber(tag = "login", mode = ThreadMode.MAIN)
    public void onLogin(Boolean b) {
        // Reloads page 1 right after login, then hides the overlay so the list fills in behind it.
        mPresenter.loadPage(true, 1);
        viewLogin.setVisibility(View.GONE);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The clear-all label is set in code; clicks on it reach onClick.
        mVisiteRemoveTv.setText("一键清空");
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // Starts the spinner at once; it stays on until hideLoading turns it off.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports a custom key-value analytics event on every resume, not just on the first visit.
        Properties prop = new Properties();
        prop.setProperty("谁看过我", "谁看过我");
        StatService.trackCustomKVEvent(mContext, "click_threemsg", prop);
    }

    @Override
    public void setData(Object data) {

    }

    @OnClick({R.id.visite_remove_tv})
    public void onClick(View view) {
        // Only the clear-all view is listed in @OnClick, and the id check keeps the handler
        // correct if more ids are added; it asks the presenter to mark all entries read.
        if (view.getId() == R.id.visite_remove_tv) {
            mPresenter.markAllRead();
        }
    }

    @Override
    public void showVisitorDetail(VisitMeAdapter adapter) {
        // The adapter arrives fully built and is only attached here.
        initAdapter(adapter);
    }

    @Override
    public void refreshVisitors() {
        if (adapter!=null) {
            // The cast gives the null argument the List type passed to setNewData; nothing happens
            // before an adapter has been attached.
            adapter.setNewData((List) null);
        }
    }

    private void initAdapter(VisitMeAdapter adapter) {
        this.adapter = adapter;
        // A new LinearLayoutManager is set each time an adapter arrives, which lays the visitors
        // out as a vertical list.
        mVisiteMeRy.setLayoutManager(new LinearLayoutManager(mContext));
        mVisiteMeRy.setAdapter(adapter);
    }

    @Override
    public void showLoading() {
        // The null check covers calls that arrive after unbind() has cleared the field in
        // onDestroyView.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void hideLoading() {
        if (mSwipeRefreshLayout != null)
            mSwipeRefreshLayout.setRefreshing(false);

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message before any snackbar is shown.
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs on the view produced by the base class, so the @BindView fields are usable
        // only after this returns.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the view fields and click listeners; a second unbind would throw.
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh always restarts from page 1 with the refresh flag set.
        mPresenter.loadPage(true, 1);
    }

    @OnClick(R.id.btn_login)
    public void onViewClicked() {
        LoginActivity.start(getContext());
    }


}
