/*
 * Shows a list of system notifications titled "通知". Dagger injects the presenter, with this
 * activity supplied as its view. initData sets up the title bar and asks the presenter for page 1.
 * The presenter later returns an adapter through showNotificationList, which attaches it to the
 * RecyclerView. The title bar's left button finishes the activity.
 */
package com.telnemex.pptdaka.mvp.ui.activity.find;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.di.component.DaggerSystemNotificationComponent;
import com.telnemex.pptdaka.di.module.SystemNotificationModule;
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout;
import com.telnemex.pptdaka.mvp.adapter.NotificationAdapter;
import com.telnemex.pptdaka.mvp.contract.SystemNotificationContract;
import com.telnemex.pptdaka.mvp.presenter.SystemNotificationPresenter;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

/**
 * 系统通知
 */

public class SystemNotificationActivity extends BaseActivity<SystemNotificationPresenter> implements TopNavigationLayout.OnNavigationClickListener, SystemNotificationContract.View2 {

  /**
   * Filled by ButterKnife.bind in onCreate and used in initTitle.
   */
  @BindView(R.id.title)
  TopNavigationLayout mTitle;
  @BindView(R.id.system_notification_ry)
  RecyclerView mSystemNotificationRy;


  /**
   * Opens the screen with no extras. Nothing in this class reads the Intent.
   */
  public static void start(Context context) {
    context.startActivity(new Intent(context, SystemNotificationActivity.class));
  }

  /**
   * The module receives this activity, which lets the injected presenter call back into the View2
   * methods below.
   */
  @Override
  public void setupActivityComponent(AppComponent appComponent) {
    DaggerSystemNotificationComponent.builder()
        .appComponent(appComponent)
        .systemNotificationModule(new SystemNotificationModule(this))
        .build()
        .inject(this);
  }

  /**
   * The base class uses this return value as the layout resource.
   */
  @Override
  public int initView(Bundle savedInstanceState) {
    return R.layout.activity_system_notification;
  }


  @Override
  public void initData(Bundle savedInstanceState) {
    initTitle();
    // Requests page 1 of the notification list. The presenter later passes its adapter back
    // through showNotificationList.
    mPresenter.loadPage(true, 1);
  }


  /**
   * Uses a default LinearLayoutManager, which lays items out vertically. Each call replaces both
   * the layout manager and the adapter.
   */
  @Override
  public void showNotificationList(NotificationAdapter adapter) {
    mSystemNotificationRy.setLayoutManager(new LinearLayoutManager(this));
    mSystemNotificationRy.setAdapter(adapter);
  }

  /**
   * Registers this activity as the left-button listener, which routes that button's clicks to
   * onClickLisener.
   */
  private void initTitle(){
    mTitle.setTitle("通知");
    mTitle.setOnClickLiftBtn(this);
  }

  /**
   * Left empty, so no loading indicator appears while a page loads.
   */
  @Override
  public void showLoading() {

  }

  @Override
  public void hideLoading() {

  }

  /**
   * Throws on a null message before showing the snackbar.
   */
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
    finish();
  }

  /**
   * Binds views after super.onCreate has run. This is the only point in the class where mTitle and
   * mSystemNotificationRy are assigned.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }


  /**
   * The only listener registered in this class is the title bar's left button, and its click
   * closes the screen.
   */
  @Override
  public void onClickLisener(View view) {
    finish();
  }

  /**
   * Returns this activity for the contract. The activity is also the Context used by
   * showNotificationList.
   */
  @Override
  public Activity getActivity() {
    return this;
  }
}
