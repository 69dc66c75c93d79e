/*
 * Shows one comment as a header with the replies to it in a list, and lets the user reply to,
 * delete, or open the author page of either. start() puts the comment in the intent, and
 * initDynamicReply reads it back, fills the header and asks mPresenter for the replies, which
 * arrive through setReplyAdapter. Header taps go to onClick and taps inside rows go to
 * onItemChildClick. Both set replyType and childReply before opening the shared
 * PublishCommentPopup, whose listener reads those fields when the text is sent. The presenter
 * callbacks hideLoading3 and onReplyDeleted update the list and post to the "refresh_comment"
 * EventBus tag.
 */
package com.telnemex.pptdaka.mvp.ui.activity.find;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.di.component.DaggerDynamicDatilsReplyComponent;
import com.telnemex.pptdaka.di.module.DynamicDatilsReplyModule;
import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.common.utils.KeyboardUtils;
import com.telnemex.pptdaka.common.utils.KeyboardUtils2;
import com.telnemex.pptdaka.common.utils.LoginUtils;
import com.telnemex.pptdaka.common.utils.date.DateUtils;
import com.telnemex.pptdaka.common.utils.dialog.DialogHelper;
import com.telnemex.pptdaka.common.utils.dialog.LoadingDialogs;
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout;
import com.telnemex.pptdaka.common.widget.popup.PublishCommentPopup;
import com.telnemex.pptdaka.common.widget.richText.RichTextView;
import com.telnemex.pptdaka.mvp.adapter.DynamicReplyAdapter;
import com.telnemex.pptdaka.mvp.contract.DynamicReplyContract;
import com.telnemex.pptdaka.mvp.model.bean.home.CommentRyBean;
import com.telnemex.pptdaka.mvp.model.bean.main.DynamicDatelsReplyChildBean;
import com.telnemex.pptdaka.mvp.model.image.ImageLoader2;
import com.telnemex.pptdaka.mvp.presenter.DynamicDatilsReplyPresenter;
import com.telnemex.pptdaka.mvp.ui.activity.LoginActivity;
import com.telnemex.pptdaka.mvp.ui.activity.MyHomePageActivity;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * Screen listing every reply to one comment, passed in through start(). It shows that comment as a
 * header above the reply list and sends and deletes replies through the mPresenter.
 */
public class DynamicDatilsReplyActivity extends BaseActivity<DynamicDatilsReplyPresenter> implements BaseQuickAdapter.OnItemChildClickListener, TopNavigationLayout.OnNavigationClickListener, DynamicReplyContract.DynamicReplyView {

    /**
     * Extra key shared by start(), which writes the comment, and initDynamicReply(), which reads
     * it back with getSerializableExtra.
     */
    private static String dataKey = "data";
    @BindView(R.id.top_navigation)
    TopNavigationLayout topNavigation;
    @BindView(R.id.header_img)
    ImageView mHeaderImg;
    @BindView(R.id.course_title)
    TextView mCourseTitle;
    @BindView(R.id.time)
    TextView mTime;
    @BindView(R.id.comment_text)
    RichTextView mCommentText;
    @BindView(R.id.comment_time_tv)
    TextView mCommentTimeTv;
    @BindView(R.id.item_specilist_dynamic_like)
    TextView mItemSpecilistDynamicLike;
    @BindView(R.id.item_specilist_dynamic_report)
    ImageButton mItemSpecilistDynamicReport;
    @BindView(R.id.reply_rl)
    RelativeLayout mReplyRl;
    @BindView(R.id.fans_comment)
    RecyclerView mFansComment;
    @BindView(R.id.reply_et)
    EditText mReplyEt;
    @BindView(R.id.send_comment)
    TextView mSendComment;
    @BindView(R.id.reply_layout_rl)
    RelativeLayout mReplyLayoutRl;
    /**
     * Must be set before onReplyDeleted runs, since that method searches its data for the row to
     * remove.
     */
    private DynamicReplyAdapter adapter;
    /**
     * Header comment taken from the intent; its commentId and actionId go into every loadReplies
     * and sendReply call and into the header delete.
     */
    private CommentRyBean comment;
    /**
     * Created on the first showReplyPopup and then reused; hideLoading3 dismisses it and sets it
     * to null, so the next reply builds a new one.
     */
    private PublishCommentPopup replyPopup;
    /**
     * 1 means the next sent reply targets the header comment and 2 means it targets childReply;
     * onClick sets 1 and a row's reply label sets 2.
     */
    private int replyType = 1;
    private int replyPosition;
    /**
     * Row last tapped in onItemChildClick, read later by the delete confirm callback and by the
     * popup listener when replyType is 2.
     */
    private DynamicDatelsReplyChildBean childReply;

    /**
     * Opens this screen for data; the comment travels as a Serializable extra under dataKey.
     */
    public static void start(Context context, CommentRyBean data) {
        Intent intent = new Intent(context, DynamicDatilsReplyActivity.class);
        intent.putExtra(dataKey, data);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component from the app component plus a module holding this view, then
        // injects this activity, which supplies the mPresenter used below.
        DaggerDynamicDatilsReplyComponent
                .builder()
                .appComponent(appComponent)
                .dynamicDatilsReplyModule(new DynamicDatilsReplyModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_dynamic_datils_reply;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
       initDynamicReply();
    }

    private void initDynamicReply() {
        topNavigation.setTitle("全部回复");
        topNavigation.setOnClickLiftBtn(this);
        // The extra must be present, because every later line dereferences comment.
        comment = (CommentRyBean) getIntent().getSerializableExtra(dataKey);
        //头像
        ImageLoader2.loadCircle(comment.photo,mHeaderImg);
        //评论内容
        mCommentText.setText(comment.content);
        if (!TextUtils.isEmpty(comment.nickname)) {
            mCourseTitle.setText(comment.nickname);
        }
        // The time label also acts as the reply trigger, which is why onClick handles
        // comment_time_tv.
        mCommentTimeTv.setText(DateUtils.formatDate(comment.createTime) + " · " + "回复");
        mReplyEt.setHint("回复:@" + comment.nickname);
        // Requests the replies, which arrive through setReplyAdapter; hideLoading3 repeats this
        // same call to reload them.
        mPresenter.loadReplies(true, comment.commentId, comment.actionId, 1);
        // customerId is turned into a String to compare with TelnemexApp.customerId. Only the
        // comment's own author sees this control, and clicking it deletes the comment.
        if(TextUtils.equals(comment.customerId + "", TelnemexApp.customerId)){
            mItemSpecilistDynamicLike.setVisibility(View.VISIBLE);
        }else{
            mItemSpecilistDynamicLike.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onClickLisener(View v) {
        // Handles the left navigation button registered in initDynamicReply by closing the screen.
        killMyself();
    }

    @Override
    public void setReplyAdapter(DynamicReplyAdapter adapter) {
        // Keeps the adapter so onReplyDeleted can search and remove rows, and routes clicks inside
        // rows to onItemChildClick.
        this.adapter = adapter;
        mFansComment.setLayoutManager(new LinearLayoutManager(this));
        mFansComment.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onReplyDeleted(long replyId) {
        // Deleting the header comment itself, whose id the header delete passes, closes the
        // screen; any other id removes the first matching row, and the loop stops there.
        if(replyId != comment.commentId){
            List<DynamicDatelsReplyChildBean> deletedList = adapter.getData();
            for(int i = 0;i<deletedList.size();i++){
                if(deletedList.get(i).commentId == replyId){
                    adapter.remove(i);
                    break;
                }
            }
        }else{
            killMyself();
        }
        // Posted in both cases so "refresh_comment" listeners update: false here, true after a
        // sent reply in hideLoading3.
        EventBus.getDefault().post(false, "refresh_comment");
    }

    @Override
    public void hideLoading3() {
        // Clears the input, reloads the list with the same arguments as initDynamicReply, then
        // closes and drops the popup.
        mReplyEt.setText("");
        mPresenter.loadReplies(true, comment.commentId, comment.actionId, 1);
        if (replyPopup != null && replyPopup.isShowing()) {
            replyPopup.dismiss();
            replyPopup = null;
        }
        EventBus.getDefault().post(true, "refresh_comment");
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Saved in fields before the switch because the delete dialog callback and the popup
        // listener read them later, not at click time.
        childReply = (DynamicDatelsReplyChildBean) adapter.getData().get(position);
        this.replyPosition = position;
        switch (view.getId()) {
            case R.id.header_img://头像
                // Row views reuse the header's ids, so here the same ids open the row author's
                // page, reply to the row, or delete it.
                MyHomePageActivity.start(this,childReply.customerId+"");
                break;
            case R.id.comment_time_tv://回复
                // Example: tapping a row's reply label sets replyType to 2, so sending calls
                // sendReply(comment.commentId, comment.actionId, childReply.replyId, text).
                replyType = 2;
                showReplyPopup(childReply.nickname, childReply);
                break;
            case R.id.item_specilist_dynamic_like://删除
                // Logged-out users are sent to LoginActivity instead of seeing the dialog.
                if(LoginUtils.isLoggedIn(this)){
                    DialogHelper.showLogoutDialog(this,"是否删除该条回复？", new DialogHelper.ConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            mPresenter.deleteReply(childReply.replyId);
                        }
                    });
                }else{
                    LoginActivity.start(this);
                }
                break;
        }
    }

    @OnClick({R.id.comment_time_tv, R.id.header_img, R.id.item_specilist_dynamic_like, R.id.reply_et, R.id.send_comment})
    public void onClick(View view) {
        switch (view.getId()) {
            // Tapping the header's reply label or the input box replies to the header comment,
            // resetting replyType to 1 in case a row reply had set it to 2.
            case R.id.comment_time_tv:
            case R.id.reply_et:
                replyType = 1;
                showReplyPopup(comment.nickname, null);
                break;
            case R.id.header_img://头像
                MyHomePageActivity.start(this,comment.customerId+"");
                break;
            case R.id.item_specilist_dynamic_like://删除
                // Unlike the row delete, this one shows a logged-out user neither a dialog nor the
                // login screen.
                if(LoginUtils.isLoggedIn(this)){
                    DialogHelper.showLogoutDialog(this,"是否删除该条评论？", new DialogHelper.ConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            mPresenter.deleteReply(comment.commentId);
                        }
                    });
                }
                break;
            case R.id.send_comment://发送
                // This branch checks login and non-blank trimmed text; the only sendReply call in
                // this class is in the popup listener in showReplyPopup.
                if (!LoginUtils.isLoggedIn(this)) {
                    return;
                }
                if (TextUtils.isEmpty(mReplyEt.getText().toString().trim())) {
                    showToast("请输入内容！");
                    return;
                }
                break;
        }
    }

    /**
     * Shows the shared reply popup with a hint naming nickName, after a login check that ends the
     * method when it fails.
     */
    private void showReplyPopup(String nickName, DynamicDatelsReplyChildBean childReply) {
        if (!LoginUtils.checkLogin(this)) {
            return;
        }
        if (replyPopup == null) {
            replyPopup = new PublishCommentPopup(this);
            replyPopup.setAtVisibility(View.GONE);//不显示@
            // The popup is reused, so the reply target is read from the field at send time
            replyPopup.setOnCommentListener((mContent, mImages, mAnonymous) -> {
                mPresenter.sendReply(comment.commentId, comment.actionId, replyType == 1 ? comment.commentId : this.childReply.replyId, mContent);
            });
            replyPopup.setOnDismissListener(() -> {
                // Hides the soft keyboard on dismiss only when its measured height is above zero,
                // that is, while it is open.
                if (KeyboardUtils.getKeyboardHeight(getActivityContext()) > 0) {
                    KeyboardUtils2.hideSoftInput(replyPopup.getContentView());
                }
            });
        }
        replyPopup.setHint("回复:@" + nickName);
        // Skips showing when the popup is already visible or the activity is finishing, so a tap
        // during finish shows no window.
        if (!replyPopup.isShowing() && !isFinishing()) {
            replyPopup.showAtLocation(mReplyLayoutRl, Gravity.BOTTOM, 0, 0);
        }
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }

    @Override
    public void showLoading() {
        LoadingDialogs.show(this,"");
    }

    @Override
    public void hideLoading() {
        LoadingDialogs.dismiss();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message before showing it as a snackbar.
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
        // Also called by onReplyDeleted when the header comment itself is deleted.
        finish();
    }

}
