/*
 * Lists PPT comment notifications in a pull-to-refresh list and lets the user reply to a comment,
 * open the PPT, or open the commenter's home page. The presenter loads the notifications;
 * setPresenter takes its adapter, attaches it to the list and registers this activity for row and
 * child-view clicks. onItemChildClick dispatches on the tapped child's id. Replies go through a
 * lazily built PublishCommentPopup whose send listener is replaced on every reply tap, and after a
 * send clearList closes the popup and shows a success toast.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.di.component.DaggerPPTNotificationComponent;
import com.telnemex.pptdaka.di.module.PPTNotificationModule;
import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.common.utils.KeyboardUtils;
import com.telnemex.pptdaka.common.utils.LoginUtils;
import com.telnemex.pptdaka.common.utils.KeyboardUtils2;
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout;
import com.telnemex.pptdaka.common.widget.popup.PublishCommentPopup;
import com.telnemex.pptdaka.mvp.adapter.PptNoticeAdapter;
import com.telnemex.pptdaka.mvp.contract.PptNotificationContract;
import com.telnemex.pptdaka.mvp.model.bean.PPTNotificationBean;
import com.telnemex.pptdaka.mvp.presenter.PPTNotificationPresenter;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.List;

/**
 * ppt评论界面
 */
public class PPTNotificationActivity extends BaseActivity<PPTNotificationPresenter> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener,
        PptNotificationContract.View2 {

    /**
     * Stored from setPresenter; the click callbacks use the adapter they are handed.
     */
    private PptNoticeAdapter adapter;
    @BindView(R.id.top_navigation)
    TopNavigationLayout topNavigation;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Created on the first reply tap and set back to null by clearList or onDestroy, so the next
     * reply after either one builds a new popup.
     */
    private PublishCommentPopup replyPopup;

    @Override
    protected Object getLoadSirTarget() {
        return swipeRefreshLayout;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger graph with a PPTNotificationModule wrapping this view and injects this
        // activity's dependencies.
        DaggerPPTNotificationComponent.builder()
                .appComponent(appComponent)
                .pPTNotificationModule(new PPTNotificationModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        topNavigation.setTitle("PPT评论");
        // The left navigation button closes the screen.
        topNavigation.setOnClickLiftBtn(v -> finish());
        // The first load passes true, the same argument a pull-to-refresh uses.
        mPresenter.loadNotifications(true);
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_pptnotification;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        // The null check covers calls that arrive after unbind has cleared the bound fields.
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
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
        finish();
    }

    @Override
    public void setPresenter(PptNoticeAdapter adapter) {
        this.adapter = adapter;
        ArmsUtils.configRecycleView(recyclerView, new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The casts select the interface-typed overloads, since this activity implements both
        // listener types.
        adapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) this);
        adapter.setOnItemChildClickListener((BaseQuickAdapter.OnItemChildClickListener) this);
    }

    @Override
    public void clearList() {
        // Runs after a reply has been sent: it closes and discards the reply popup, then shows the
        // success toast; the list itself is not changed here.
        if (replyPopup != null && replyPopup.isShowing()) {
            replyPopup.dismiss();
            replyPopup = null;
        }
        showToast("回复成功");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields, so it has to run after super.onCreate has set the content
        // view.
        ButterKnife.bind(this);
    }

    @Override
    public void onRefresh() {
        mPresenter.loadNotifications(true);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // This list is captured by the send listener below, so a reply reads its ids from the data
        // as it was at tap time.
        List<PPTNotificationBean> datas = adapter.getData();
        if (view.getId() == R.id.tv_ppt_msg_replay) {
            // A user who is not logged in gets no popup.
            if (!LoginUtils.checkLogin(this)) return;
            if (replyPopup == null) {
                replyPopup = new PublishCommentPopup(this);
                // The mention and anonymous options are hidden; replies here carry only text.
                replyPopup.setAtVisibility(View.GONE);
                replyPopup.setAnonymousVisibility(View.GONE);
                replyPopup.setOnDismissListener(() -> {
                    // The soft keyboard is hidden only if it is still open; it is hidden from the
                    // popup's content view while the comment input is showing, otherwise from the
                    // activity.
                    if (KeyboardUtils.getKeyboardHeight(PPTNotificationActivity.this) > 0) {
                        if (replyPopup.isCommentShowing()) {
                            KeyboardUtils2.hideSoftInput(replyPopup.getContentView());
                        } else {
                            KeyboardUtils.hideSoftInput(this);
                        }
                    }
                });
            }
            // the reply always goes to the item that was tapped last
            replyPopup.setOnCommentListener((content, atList, isAnonymous) -> {
                // Sends the current customer id with the tapped item's commentId and pptId and the
                // typed text; the mention list and anonymous flag from the popup are not used.
                mPresenter.sendNotification(TelnemexApp.customerId, datas.get(position).commentId, content, datas.get(position).pptId);
            });
            // Skips showing when the popup is already up or the activity is finishing.
            if (!replyPopup.isShowing() && !isFinishing()) {
                replyPopup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
            }
        } else if (view.getId() == R.id.ll_ppt) {
            // Items with an empty pptId do nothing; otherwise the id string is parsed, so "42"
            // opens PPT 42.
            if (!TextUtils.isEmpty(datas.get(position).pptId)) {
                PptPlayActivity.start(this, Integer.parseInt(datas.get(position).pptId));
            }
        } else if (view.getId() == R.id.iv_ppt_msg_avatar) {
            // Tapping the avatar opens the home page of the customer on that item.
            MyHomePageActivity.start(this, datas.get(position).customerId);
        }
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, PPTNotificationActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the popup window from outliving the activity.
        if (replyPopup != null && replyPopup.isShowing()) {
            replyPopup.dismiss();
            replyPopup = null;
        }
    }

}
