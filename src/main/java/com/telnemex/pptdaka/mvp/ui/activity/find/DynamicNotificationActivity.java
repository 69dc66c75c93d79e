/*
 * Shows the user's notifications in a pull-to-refresh list, lets them reply to one from a bottom
 * popup, and opens a user's home page when an avatar is tapped. setupActivityComponent injects
 * mPresenter, which initData and every swipe refresh use to load the list, and the presenter's
 * adapter arrives through setNotificationAdapter, which attaches it and wires its click callbacks
 * back to this activity. A reply click checks login, records the clicked row in replyNotification,
 * builds the popup once, and shows it. Its comment listener sends the reply through the presenter,
 * and showEmptyNotifications later closes the popup and shows a success toast.
 */
package com.telnemex.pptdaka.mvp.ui.activity.find;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.utils.KeyboardUtils;
import com.telnemex.pptdaka.common.utils.KeyboardUtils2;
import com.telnemex.pptdaka.common.utils.LoginUtils;
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout;
import com.telnemex.pptdaka.common.widget.popup.PublishCommentPopup;
import com.telnemex.pptdaka.di.component.DaggerDynamicNotificationComponent;
import com.telnemex.pptdaka.di.module.DynamicNotificationModule;
import com.telnemex.pptdaka.mvp.adapter.DynamicNotificationAdapter;
import com.telnemex.pptdaka.mvp.contract.DynamicNotificationContract;
import com.telnemex.pptdaka.mvp.model.bean.DynamicNotificationBean;
import com.telnemex.pptdaka.mvp.presenter.DynamicNotificationPresenter;
import com.telnemex.pptdaka.mvp.ui.activity.MyHomePageActivity;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.List;

/**
 * Acts as its own refresh, item-click and child-click listener, so each callback below is
 * registered by passing this.
 */
public class DynamicNotificationActivity extends BaseActivity<DynamicNotificationPresenter> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, DynamicNotificationContract.DynamicNotificationView {

    @BindView(R.id.top_navigation)
    TopNavigationLayout topNavigation;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Kept from setNotificationAdapter; click handlers read rows through the adapter argument they
     * receive rather than this field.
     */
    private DynamicNotificationAdapter adapter;
    /**
     * Null until the first reply click; set back to null by showEmptyNotifications and onDestroy,
     * so the next reply click builds a new popup.
     */
    private PublishCommentPopup replyPopup;
    /** The row whose reply button opened the popup; the popup's listener replies to it. */
    private DynamicNotificationBean replyNotification;


    /**
     * The intent carries no extras; the screen loads everything through the presenter.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, DynamicNotificationActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // The module receives this activity as the view, and inject fills mPresenter, which
        // initData and onRefresh dereference.
        DaggerDynamicNotificationComponent.builder()
                .initialize(appComponent)
                .dynamicNotificationModule(new DynamicNotificationModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_dynamic_notification;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        topNavigation.setTitle("动态通知");
        topNavigation.setOnClickLiftBtn(view -> {
            finish();
        });
        // The first load passes true, the same argument a swipe refresh passes, and the refresh
        // listener is registered only after this call.
        mPresenter.loadNotifications(true);
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh() {
        mPresenter.loadNotifications(true);
    }

    /**
     * Hands the swipe layout to the base class as the view its load-state handling works on.
     */
    @Override
    protected Object getLoadSirTarget() {
        return swipeRefreshLayout;
    }

    /**
     * Left empty; the swipe layout's own spinner shows progress during a pull refresh.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // The null check covers a call after the views are unbound, and the spinner is stopped
        // only if it is running.
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws a NullPointerException on a null message even though the parameter is annotated
        // @NonNull.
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


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through the generated
        // DynamicNotificationActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public void setNotificationAdapter(DynamicNotificationAdapter adapter) {
        this.adapter = adapter;
        ArmsUtils.configRecycleView(recyclerView, new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The casts name the listener interfaces explicitly because this activity implements both
        // of them.
        adapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) this);
        adapter.setOnItemChildClickListener((BaseQuickAdapter.OnItemChildClickListener) this);
    }

    @Override
    public void showEmptyNotifications() {
        // The popup is closed and dropped only if it is still showing; a hidden popup is kept for
        // reuse.
        if (replyPopup != null && replyPopup.isShowing()) {
            replyPopup.dismiss();
            replyPopup = null;
        }
        showToast("回复成功");
    }


    /**
     * Left empty, so tapping a row does nothing; only the reply button and the avatar react.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's current data, so the row matches what the user tapped.
        List<DynamicNotificationBean> notifications = adapter.getData();
        switch (view.getId()) {
            case R.id.tv_dynamic_msg_replay:
                // A user who is not logged in gets no popup; checkLogin is given this activity as
                // its context.
                if (!LoginUtils.checkLogin(this)) return;
                // The popup is built lazily and reused while it is kept. Its comment listener
                // replies to the row of the latest click.
                replyNotification = notifications.get(position);
                if (replyPopup == null) {
                    replyPopup = new PublishCommentPopup(this);
                    replyPopup.setAtVisibility(View.GONE);
                    replyPopup.setAnonymousVisibility(View.GONE);
                    replyPopup.setOnCommentListener((content, atList, isAnonymous) -> {
                        // Type 1 sends commentId as both the first and the third argument, type 2
                        // sends replyId as the third, and any other type sends nothing. The lambda
                        // reads replyNotification when it fires, so it always uses the row of the
                        // latest click.
                        if (replyNotification.noticeType == 1) {
                            mPresenter.markNotificationRead(Integer.valueOf(replyNotification.commentId),
                                    Integer.valueOf(replyNotification.actionId),
                                    Integer.valueOf(replyNotification.commentId), content);

                        } else if (replyNotification.noticeType == 2) {
                            mPresenter.markNotificationRead(Integer.valueOf(replyNotification.commentId),
                                    Integer.valueOf(replyNotification.actionId),
                                    Integer.valueOf(replyNotification.replyId), content);

                        }
                    });
                    // Runs only when the keyboard reports a height above zero: it toggles the soft
                    // input while the popup's comment input is still showing and hides it
                    // otherwise.
                    replyPopup.setOnDismissListener(() -> {
                        if (KeyboardUtils.getKeyboardHeight(this) > 0) {
                            if (replyPopup.isCommentShowing()) {
                                KeyboardUtils2.toggleSoftInput(replyPopup.getContentView());
                            } else {
                                KeyboardUtils2.hideSoftInput(replyPopup.getContentView());
                            }
                        }
                    });
                }
                // Skips a second show of an open popup and avoids attaching a window to an
                // activity that is finishing.
                if (!replyPopup.isShowing() && !isFinishing()) {
                    replyPopup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                }
                break;
            case R.id.iv_dynamic_msg_avatar:
                // Opens the home page of the notification row's customerId.
                MyHomePageActivity.start(this, notifications.get(position).customerId);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes a popup still on screen so its window does not outlive the activity.
        if (replyPopup != null && replyPopup.isShowing()) {
            replyPopup.dismiss();
            replyPopup = null;
        }
    }
}
