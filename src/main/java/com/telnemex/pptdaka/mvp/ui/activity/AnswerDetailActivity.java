/*
 * Shows one answer to a question with its images, like count and comments, and lets the user like
 * it, comment on it, reply to a comment, and delete or report the answer or a comment. initData
 * reads the answer id from the launching intent and asks the presenter for the detail and the
 * comments. Results come back through showAnswerDetail, showCommentList, showCommentCount,
 * showLikeCount and onCommentPublished. The loaded AnswerDetailBean is kept in a field and read by
 * the menu and like handlers. replyCommentId and isNewComment together decide whether the next
 * send is a new comment or a reply.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.di.component.DaggerAnswerDetailComponent;
import com.telnemex.pptdaka.di.module.AnswerDetailModule;
import com.telnemex.pptdaka.common.utils.FormatUtils;
import com.telnemex.pptdaka.common.utils.KeyboardUtils;
import com.telnemex.pptdaka.common.utils.LoginUtils;
import com.telnemex.pptdaka.common.utils.date.DateUtils;
import com.telnemex.pptdaka.common.utils.dialog.SelectDialog;
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout;
import com.telnemex.pptdaka.mvp.adapter.AnswerCommentAdapter;
import com.telnemex.pptdaka.mvp.adapter.ImagePreviewAdapter;
import com.telnemex.pptdaka.mvp.contract.AnswerDetailContract;
import com.telnemex.pptdaka.mvp.model.bean.question.AnswerCommentBean;
import com.telnemex.pptdaka.mvp.model.bean.question.AnswerDetailBean;
import com.telnemex.pptdaka.mvp.model.image.ImageLoader2;
import com.telnemex.pptdaka.mvp.presenter.AnswerDetailPresenter;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Serves as the presenter's view and as both the row-click and child-click listener of the comment
 * adapter it is handed.
 */
public class AnswerDetailActivity extends BaseActivity<AnswerDetailPresenter> implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, AnswerDetailContract.View2 {

    @BindView(R.id.top_title)
    TopNavigationLayout topTitle;
    @BindView(R.id.tv_question_content)
    TextView tvQuestionContent;
    @BindView(R.id.tv_look_all_answer)
    TextView tvLookAllAnswer;
    @BindView(R.id.civ_answer_avatar)
    CircleImageView civAnswerAvatar;
    @BindView(R.id.tv_answer_nickname)
    TextView tvAnswerNickname;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_answer_content)
    TextView tvAnswerContent;
    @BindView(R.id.rv_answer_img)
    RecyclerView rvAnswerImg;
    @BindView(R.id.tv_answer_time)
    TextView tvAnswerTime;
    @BindView(R.id.tv_comment_count)
    TextView tvCommentCount;
    @BindView(R.id.rv_answer_comment)
    RecyclerView rvAnswerComment;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.tv_like)
    TextView tvLike;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;

    /**
     * Id of the answer shown, read from the "answerId" extra. It is 0 when that extra is absent.
     */
    private int answerId;
    /**
     * Comment being replied to. It is sent only while isNewComment is false.
     */
    private int replyCommentId;
    /**
     * True while the input composes a top-level comment. Tapping a comment sets it to false;
     * sending, onCommentPublished or a touch outside the input sets it back to true.
     */
    private boolean isNewComment = true;
    /**
     * Null until showAnswerDetail runs. The menu button stays disabled until then, so its handler
     * can read this field.
     */
    private AnswerDetailBean answerDetail;

    /**
     * Launches the screen for the given answer. The extra key must match the one read in initData.
     */
    public static void start(Context context, int answerId) {
        Intent intent = new Intent(context, AnswerDetailActivity.class);
        intent.putExtra("answerId", answerId);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerAnswerDetailComponent
                .builder()
                .appComponent(appComponent)
                .answerDetailModule(new AnswerDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        answerId = getIntent().getIntExtra("answerId", 0);
        // The comment bar stays hidden until showAnswerDetail makes it visible.
        llComment.setVisibility(View.GONE);
        // Both requests go out before the listeners below are set up; their results arrive through
        // the view callbacks.
        mPresenter.loadAnswerDetail(answerId);
        mPresenter.loadComments(true, answerId);
        setupViews();
    }

    private void setupViews() {
        topTitle.setTitle("回答详情");
        topTitle.setShareBackguand(getResources().getDrawable(R.drawable.more_999));
        // Disabled until showAnswerDetail stores the bean and enables it, because the menu handler
        // dereferences answerDetail.
        topTitle.getmTopNavigationShare().setEnabled(false);
        topTitle.setShareBtn(view -> {
            SelectDialog dialog = new SelectDialog(AnswerDetailActivity.this, R.style.ActionSheetDialogStyle);
            dialog.setButtonsVisible(false, false, true, true);
            // Only the third and fourth buttons show. The third reads delete when the user may
            // edit the answer (isEditor == 1) and report otherwise.
            dialog.setButtonTexts("", "", answerDetail.isEditor == 1 ? "删除" : "举报", "取消");
            dialog.setListener(index -> {
                // Only index 2, the slot holding the delete or report text, acts. The cancel slot
                // falls through and does nothing.
                if (index == 2) {
                    if (answerDetail.isEditor == 1) {
                        mPresenter.deleteAnswer(answerDetail.answerId);
                    } else {
                        // Report type 1 is used with an answer id, while the comment menu uses 2
                        // with a comment id.
                        ReportActivity.start(AnswerDetailActivity.this, 1, answerDetail.answerId);
                    }
                }
            });
        });
        etComment.setOnEditorActionListener((v, actionId, event) -> {
            // Only the send action is handled, and returning true consumes it. Other actions
            // return false, so the editor keeps its default behaviour.
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                if (FormatUtils.isBlank(getCommentText())) {
                    showToast("请输入评论内容");
                } else {
                    // A reply passes replyCommentId as text and a new comment passes an empty
                    // string; for example, replying to comment 42 sends "42".
                    mPresenter.publishComment(answerId, getCommentText(), isNewComment ? "" : String.valueOf(replyCommentId));
                    KeyboardUtils.hideSoftInput(this);
                    // Reset right after sending, so the next message is a new comment unless
                    // another comment is tapped. onCommentPublished repeats this reset when
                    // called.
                    isNewComment = true;
                }
                return true;
            }
            return false;
        });
    }

    private String getCommentText() {
        // Trimmed, so surrounding spaces are never sent and input made only of spaces reaches the
        // blank check as an empty string.
        return etComment.getText().toString().trim();
    }

    @Override
    public void showLoading() {
    }

    @Override
    protected Object getLoadSirTarget() {
        // The scroll view is the target used for load-status display on this screen.
        return scrollView;
    }

    @Override
    public void hideLoading() {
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
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_answer_detail;
    }


    /**
     * One handler serves the three views wired in AnswerDetailActivity_ViewBinding. The avatar
     * case does nothing.
     */
    @OnClick({R.id.tv_look_all_answer, R.id.civ_answer_avatar, R.id.tv_like})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_look_all_answer:
                QuestionDetailActivity.start(this, answerDetail.questionId);
                break;
            case R.id.civ_answer_avatar:
                break;
            case R.id.tv_like:
                // Returns without any request when LoginUtils.isLoggedIn reports no login.
                if (!LoginUtils.isLoggedIn(this)) return;
                // Requests the opposite state: 2 when the answer is liked (isLike == 1), otherwise
                // 1. The local count changes only when showLikeCount is called.
                mPresenter.updateLikeStatus(answerId, answerDetail.isLike == 1 ? 2 : 1);
                break;
        }
    }

    @Override
    public void showCommentList(AnswerCommentAdapter adapter) {
        ArmsUtils.configRecycleView(rvAnswerComment, new LinearLayoutManager(this));
        // Nested scrolling is turned off so the list moves with the outer NestedScrollView rather
        // than scrolling by itself.
        rvAnswerComment.setNestedScrollingEnabled(false);
        rvAnswerComment.setAdapter(adapter);
        // Child clicks open the per-comment menu, and row clicks start a reply to that comment.
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void showAnswerDetail(AnswerDetailBean bean) {
        llComment.setVisibility(View.VISIBLE);
        // Stored before the views are filled, because the menu, like and question-link handlers
        // all read it.
        answerDetail = bean;
        tvQuestionContent.setText(bean.questionContent);
        ImageLoader2.loadImage(bean.answerCustomerPhoto, civAnswerAvatar);
        tvAnswerNickname.setText(bean.answerCustomerNickname);
        // Names with isTeacher == 1 use the highlight colour; all others use the grey text colour.
        tvAnswerNickname.setTextColor(bean.isTeacher == 1 ?
                getResources().getColor(R.color.color_FF9800) : getResources().getColor(R.color.text_66));
        tvAnswerContent.setText(bean.answerContent);
        tvAnswerTime.setText(DateUtils.formatSlashMinute(bean.answerTime));
        tvLike.setCompoundDrawablesRelativeWithIntrinsicBounds(bean.isLike == 1 ? R.drawable.good_m_a : R.drawable.good_m_n,
                0, 0, 0);
        tvLike.setText(bean.likeCount + "");
        // answerImg holds a comma-separated list; for example, "a.jpg,b.jpg" gives two cells in a
        // three-column grid. When it is empty or null, the grid is given no adapter.
        if (!TextUtils.isEmpty(bean.answerImg)) {
            ArmsUtils.configRecycleView(rvAnswerImg, new GridLayoutManager(this, 3));
            String[] array = bean.answerImg.split(",");
            List<String> data = new ArrayList<>();
            Collections.addAll(data, array);
            ImagePreviewAdapter imagePreviewAdapter = new ImagePreviewAdapter(R.layout.img_item, data, this);
            rvAnswerImg.setAdapter(imagePreviewAdapter);
            rvAnswerImg.setNestedScrollingEnabled(false);
        }
        // Enabled last, so the menu becomes usable only once answerDetail has been set.
        topTitle.getmTopNavigationShare().setEnabled(true);
    }

    @Override
    public void showLikeCount(int likeType) {
        // likeType 1 marks the answer liked and adds one; any other value unlikes it and subtracts
        // one. For example, a count of 5 becomes 6 with likeType 1 and 4 with likeType 2.
        answerDetail.isLike = likeType == 1 ? 1 : 0;
        // The prefix operator already updates the field, and the assignment then stores that same
        // value back.
        answerDetail.likeCount = likeType == 1 ? ++answerDetail.likeCount : --answerDetail.likeCount;
        tvLike.setCompoundDrawablesRelativeWithIntrinsicBounds(likeType == 1 ? R.drawable.good_m_a : R.drawable.good_m_n,
                0, 0, 0);
        tvLike.setText(answerDetail.likeCount + "");
    }

    @Override
    public void showCommentCount(int commentCount) {
        // Shows the count inside full-width parentheses after the label; for example, 3 is shown
        // as "（3）" after the label text.
        tvCommentCount.setText("评论（" + commentCount + "）");
    }

    @Override
    public void onCommentPublished() {
        // Leaves reply mode, clears the input and restores the default hint, then reloads the
        // comment list so the new comment can appear.
        isNewComment = true;
        replyCommentId = 0;
        etComment.setText("");
        etComment.setHint("添加评论");
        mPresenter.loadComments(true, answerId);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
        // Item at the tapped position. The adapter's data must hold AnswerCommentBean.ListBean
        // items, or the cast throws.
        AnswerCommentBean.ListBean commentBean = (AnswerCommentBean.ListBean) adapter.getData().get(i);
        switch (view.getId()) {
            case R.id.civ_commenter_avatar:
                break;
            case R.id.tv_more:
                SelectDialog dialog = new SelectDialog(AnswerDetailActivity.this, R.style.ActionSheetDialogStyle);
                dialog.setButtonsVisible(false, false, true, true);
                // Same menu layout as the answer menu: delete for comments the user may edit
                // (isEditor == 1), report otherwise.
                dialog.setButtonTexts("", "", commentBean.isEditor == 1 ? "删除" : "举报", "取消");
                dialog.setListener(index -> {
                    if (index == 2) {
                        if (commentBean.isEditor == 1) {
                            // Passes the row position along with the comment id.
                            mPresenter.deleteComment(commentBean.id, i);
                        } else {
                            ReportActivity.start(AnswerDetailActivity.this, 2, commentBean.id);
                        }
                    }

                });
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        AnswerCommentBean.ListBean commentBean = (AnswerCommentBean.ListBean) adapter.getData().get(i);
        // Tapping a comment switches to reply mode: its id is stored, the input takes focus with
        // the keyboard shown, and the hint names the commenter.
        replyCommentId = commentBean.id;
        isNewComment = false;
        etComment.setFocusable(true);
        etComment.setFocusableInTouchMode(true);
        etComment.requestFocus();
        KeyboardUtils.showSoftInput(etComment);
        // Any text typed for the previous target is discarded when the reply target changes.
        etComment.setText("");
        etComment.setHint("回复" + commentBean.commentCustomerNickname);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is tested, so each gesture is checked once, at its start.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // A touch outside the focused input hides the keyboard and drops reply mode.
            // replyCommentId keeps its value, but it is ignored while isNewComment is true.
            if (isTouchOutsideEditText(v, event)) {
                KeyboardUtils.hideSoftInput(this);
                isNewComment = true;
                etComment.setText("");
                etComment.setHint("添加评论");
            }
        }
        // Always forwarded, so the touch still reaches the tapped view after the reset.
        return super.dispatchTouchEvent(event);
    }

    /**
     * Returns true only when the view is an EditText and the touch lies outside its bounds in the
     * window; a null view or any other view gives false. The edges are exclusive, so a touch
     * exactly on the border counts as outside. For example, with an input at left 0, top 1000, 720
     * wide and 100 high, y 1050 gives false and y 900 gives true.
     */
    public static boolean isTouchOutsideEditText(View view, MotionEvent event) {
        if (view != null && (view instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            view.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + view.getHeight();
            int right = left + view.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }
}
