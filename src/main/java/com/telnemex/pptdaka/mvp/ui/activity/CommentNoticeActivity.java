/*
 * Lists comment notices and lets the user reply to one from a bar at the bottom of the screen.
 * initData asks the presenter for the first page, and pull-to-refresh asks again. A tap on a row's
 * reply view stores that notice in selectedNotice and opens the reply bar. The keyboard's send
 * action posts the reply for the stored notice. onRefreshComplete and any touch outside the
 * focused EditText both close and clear the bar, and onRefreshComplete also reloads the list.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.di.component.DaggerCommentNoticeComponent;
import com.telnemex.pptdaka.di.module.AnswerCommentModule;
import com.telnemex.pptdaka.common.utils.FormatUtils;
import com.telnemex.pptdaka.common.utils.KeyboardUtils;
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout;
import com.telnemex.pptdaka.common.widget.decoration.DividerItemDecoration2;
import com.telnemex.pptdaka.mvp.adapter.CommentNoticeAdapter;
import com.telnemex.pptdaka.mvp.contract.CommentNoticeContract;
import com.telnemex.pptdaka.mvp.model.bean.question.CommentNoticeBean;
import com.telnemex.pptdaka.mvp.presenter.CommentNoticePresenter;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

/**
 * Notice list with an inline reply box. The presenter hands the adapter back through
 * setAdapter, and tapping a child view in a row picks the notice that a reply goes to.
 */
public class CommentNoticeActivity extends BaseActivity<CommentNoticePresenter> implements BaseQuickAdapter.OnItemChildClickListener, CommentNoticeContract.CommentNoticeView {
    @BindView(R.id.top_title)
    TopNavigationLayout topTitle;
    @BindView(R.id.rv_answer_comment)
    RecyclerView rvAnswerComment;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    /**
     * Set by onItemChildClick for every child-view tap, before the view id is checked, and read by
     * the send action. It stays null until the first such tap.
     */
    private CommentNoticeBean selectedNotice;

    public static void start(Context context) {
        Intent intent = new Intent(context, CommentNoticeActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this activity as the module's view, then injects this
        // activity's dependencies.
        DaggerCommentNoticeComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .answerCommentModule(new AnswerCommentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_comment_notice;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        topTitle.setTitle("评论通知");
        // Each pull asks for the list again with true, and hideLoading stops the spinner.
        swipeLayout.setOnRefreshListener(() -> mPresenter.loadComments(true));

        mPresenter.loadComments(true);

        // Only the IME send action is handled, and it returns true so the keyboard treats it as
        // consumed. Every other action returns false and keeps the default behaviour.
        etComment.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                // Text that is blank after trimming shows a toast and sends no request.
                if (FormatUtils.isBlank(getCommentText())) {
                    showToast("请输入回复内容");
                } else {
                    // The comment id is joined with an empty string so that it is passed as a
                    // String.
                    mPresenter.replyComment(selectedNotice.answerId, getCommentText(), selectedNotice.messageCommentId + "");
                }
                return true;
            }
            return false;
        });

    }

    private String getCommentText() {
        // Trims the text, so "  ok " is sent as "ok".
        return etComment.getText().toString().trim();
    }

    @Override
    protected Object getLoadSirTarget() {
        return swipeLayout;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        // The null check covers calls made after unbind, which sets swipeLayout to null.
        if (swipeLayout != null && swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    public void setAdapter(CommentNoticeAdapter adapter) {
        ArmsUtils.configRecycleView(rvAnswerComment, new LinearLayoutManager(this));
        rvAnswerComment.addItemDecoration(new DividerItemDecoration2(this, LinearLayoutManager.VERTICAL, 0, 0));
        rvAnswerComment.setAdapter(adapter);
        // Sends row child-view taps to onItemChildClick.
        adapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onRefreshComplete() {
        // Puts the reply bar back to the same closed, empty state that a touch outside it gives,
        // then reloads the list.
        llComment.setVisibility(View.GONE);
        KeyboardUtils.hideKeyboard(this);
        etComment.setText("");
        etComment.setHint("");
        mPresenter.loadComments(true);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        selectedNotice = (CommentNoticeBean) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.tv_reply:
                llComment.setVisibility(View.VISIBLE);
                // Focus is turned back on here so that requestFocus and the soft keyboard can take
                // effect.
                etComment.setFocusable(true);
                etComment.setFocusableInTouchMode(true);
                etComment.requestFocus();
                KeyboardUtils.showKeyboard(etComment);
                // The hint shows the nickname of the person being replied to.
                etComment.setHint("回复" + selectedNotice.messageCustomerNickname);
                break;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, so each gesture is tested once, where it starts.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            //判断触摸点是否在EditText外
            if (isOutsideEditText(getCurrentFocus(), ev)) {
                llComment.setVisibility(View.GONE);
                KeyboardUtils.hideKeyboard(this);
                etComment.setText("");
                etComment.setHint("");
            }
        }
        // The event is always passed on, so the touch still reaches its target after the bar
        // closes.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 判断触摸点是否在EditText外
     *
     * @param v     EditText
     * @param event MotionEvent
     * @return 触摸点在EditText外时为true
     */
    public static boolean isOutsideEditText(View v, MotionEvent event) {
        // Only a focused EditText is measured. When focus is on any other view, or on none, the
        // method returns false and the bar stays open.
        if ((v != null) && (v instanceof EditText)) {//v是我们要判断的有焦点的EditText，就是我们点击的那个EditText
            int[] leftTop = {0, 0};//左，上
            v.getLocationInWindow(leftTop);//获取EditText左上角坐标
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int left = leftTop[0];
            int right = left + v.getWidth();
            // Window coordinates are compared, and points on an edge count as outside. Example: an
            // EditText at (100,500) sized 300x80 gives left 100, right 400, top 500, bottom 580. A
            // touch at (250,540) returns false, while one at (250,600) returns true.
            return event.getX() <= left || event.getX() >= right || event.getY() <= top || event.getY() >= bottom;
        }
        // 如果焦点不是EditText则忽略
        return false;
    }
}
