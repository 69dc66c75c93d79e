/*
 * Shows one discussion comment on a PPT. It reads a PptMessgeDatileBean from the launching intent
 * and uses it to fill a PPT summary header, the comment author's block and a two-tab pager of
 * replies and likes linked to a sliding tab strip. User actions call into the injected presenter:
 * reply, like toggle and delete. The presenter answers through onReplySubmitted,
 * onLikeStatusChanged and onCloseRequested, which update the views or close the page. The top
 * bar's left button closes the page. Its share button opens a dialog that offers either delete or
 * report, depending on whether the logged-in customer id matches the commenter or the PPT owner.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.common.utils.AppUtils;
import com.telnemex.pptdaka.common.utils.FormatUtils;
import com.telnemex.pptdaka.common.utils.LoginUtils;
import com.telnemex.pptdaka.common.utils.date.DateUtils;
import com.telnemex.pptdaka.common.utils.dialog.SelectDialog;
import com.telnemex.pptdaka.common.widget.ExpandTextView;
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout;
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout.OnNavigationClickListener;
import com.telnemex.pptdaka.di.component.DaggerDiscussionDetailsComponent;
import com.telnemex.pptdaka.di.module.DiscussionDetailsModule;
import com.telnemex.pptdaka.mvp.adapter2.TitledFragmentPagerAdapter;
import com.telnemex.pptdaka.mvp.contract.DiscussionDetailsContract;
import com.telnemex.pptdaka.mvp.model.image.ImageLoader2;
import com.telnemex.pptdaka.mvp.model.bean.home.PptMessgeDatileBean;
import com.telnemex.pptdaka.mvp.model.bean.main.UnionListBean;
import com.telnemex.pptdaka.mvp.model.bean.net.PptDiscussionListBean;
import com.telnemex.pptdaka.mvp.presenter.DiscussionDetailsPresenter;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity;
import com.telnemex.pptdaka.mvp.ui.fragment.PptDiscussionLikeFragment;
import com.telnemex.pptdaka.mvp.ui.fragment.ReplyDetilsRvFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/**
 * 讨论详情页面
 */

public class DiscussionDetailsActivity extends BaseActivity<DiscussionDetailsPresenter> implements OnNavigationClickListener, DiscussionDetailsContract.View {
    /**
     * Intent extra key written by start and read back in initData. Both must use the same key for
     * the bean to arrive.
     */
    private static String PPT_DETAILS_KEY = "ppt_details";
    @BindView(R.id.title)
    TopNavigationLayout mTitle;
    @BindView(R.id.cover_img)
    ImageView mCoverImg;
    @BindView(R.id.play_number_tv)
    TextView mPlayNumberTv;
    @BindView(R.id.ppt_title_tv)
    TextView mPptTitleTv;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.time_tv)
    TextView mTimeTv;
    @BindView(R.id.name_job_tv)
    TextView mNameJobTv;
    @BindView(R.id.like_tv)
    TextView mLikeTv;
    @BindView(R.id.ppt_detaile_ll)
    LinearLayout mPptDetaileLl;
    @BindView(R.id.view_pager_my_collection)
    ViewPager mViewPagerMyCollection;
    @BindView(R.id.replyandlike_st)
    SlidingTabLayout mReplyandlikeSt;
    @BindView(R.id.iv_dynamic_list_avatar)
    CircleImageView mIvDynamicListAvatar;
    @BindView(R.id.tv_dynamic_list_name)
    TextView mTvDynamicListName;
    @BindView(R.id.tv_dynamic_list_time)
    TextView mTvDynamicListTime;
    @BindView(R.id.tv_dynamic_list_content)
    TextView mTvDynamicListContent;
    @BindView(R.id.tv_dynamic_list_content_forward)
    ExpandTextView mTvDynamicListContentForward;
    @BindView(R.id.ll_dynamic_list_content)
    LinearLayout mLlDynamicListContent;
    @BindView(R.id.cut_off_line)
    View mCutOffLine;
    @BindView(R.id.tv_dynamic_list_focus)
    TextView mTvDynamicListFocus;
    @BindView(R.id.reply_et)
    EditText mReplyEt;
    @BindView(R.id.send_comment)
    TextView mSendComment;
    @BindView(R.id.send_comment_rl)
    RelativeLayout mSendCommentRl;
    @BindView(R.id.tv_boutique)
    TextView mTvBoutique;
    /**
     * Set in initData. Later handlers read both this bean and its pptdiscussionlistbean without
     * null checks, so the extra must carry both.
     */
    private PptMessgeDatileBean pptBean;

    //启动静态方法,便于跳转
    public static void start(Context context, PptMessgeDatileBean pptBean) {
        Intent intent = new Intent(context, DiscussionDetailsActivity.class);
        intent.putExtra(PPT_DETAILS_KEY, pptBean);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with a module that receives this activity as the contract
        // view, and injects mPresenter.
        DaggerDiscussionDetailsComponent.builder().appComponent(appComponent).discussionDetailsModule(new DiscussionDetailsModule(this)).build().inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_discussion_details; // 指定该Activity的布局
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The bean must be in place before setupViews and setupViewPager, because both read it.
        pptBean = (PptMessgeDatileBean) getIntent().getSerializableExtra(PPT_DETAILS_KEY);
        setupViews();
        setupViewPager();
    }

    private void setupViews() {
        mTitle.setTitle("讨论详情");
        mTitle.setShareBackguand(getResources().getDrawable(R.drawable.more_black));
        mTitle.setShareBtn(this);
        mTitle.setOnClickLiftBtn(this);
        // offerType 1 or 2 renders the title through AppUtils.createFreeTagSpan with that type,
        // and any other value shows plain text. An empty title leaves the view's layout text in
        // both branches.
        if (pptBean.offerType != 1 && pptBean.offerType != 2) {
            if(!TextUtils.isEmpty(pptBean.title)){
                mPptTitleTv.setText(pptBean.title);
            }
        } else {
            if(!TextUtils.isEmpty(pptBean.title)) {
                mPptTitleTv.setText(AppUtils.createFreeTagSpan(this, pptBean.title, pptBean.offerType));
            }
        }
        if(!TextUtils.isEmpty(pptBean.subtitle)) {
            mTitleTv.setText(pptBean.subtitle);
        }

        // The counts are checked for null before formatting. A missing value leaves the view's
        // default text.
        if( pptBean.likeCnt != null ) {
            mLikeTv.setText(FormatUtils.formatCount(pptBean.likeCnt));
        }
        if(pptBean.isFine == 1) {
            mTvBoutique.setVisibility(View.VISIBLE);
        }else {
            mTvBoutique.setVisibility(View.GONE);
        }
        if( pptBean.playCnt != null ) {
            // The play count goes into time_tv, while play_number_tv gets the page count and
            // duration. For example, pageCnt 12 gives "12页  " followed by the text
            // formatSecondsText returns for the duration.
            mTimeTv.setText(FormatUtils.formatCount(pptBean.playCnt));
        }
        if(pptBean.pageCnt != null) {
            mPlayNumberTv.setText(pptBean.pageCnt + "页  " + DateUtils.formatSecondsText("" + pptBean.duration));
        }
        if (!TextUtils.isEmpty(pptBean.cover)) {
            ImageLoader2.loadImage(pptBean.cover, mCoverImg);
        }
        if(!TextUtils.isEmpty(pptBean.authorName)) {
            // Only authorName is checked. authorJob is appended after two spaces whatever its
            // value.
            mNameJobTv.setText(pptBean.authorName + "  " + pptBean.authorJob);
        }
        // This local shadows the field, so from here on pptBean means the comment bean, not the
        // PPT bean.
        PptDiscussionListBean pptBean = this.pptBean.pptdiscussionlistbean;
        if(!TextUtils.isEmpty(pptBean.photo)) {
            ImageLoader2.loadCircle(pptBean.photo, mIvDynamicListAvatar);
        }
        if(!TextUtils.isEmpty(pptBean.nickname)) {
            mTvDynamicListName.setText(pptBean.nickname);
        }
        // The creation time is formatted without an emptiness check, unlike the text fields around
        // it.
        mTvDynamicListTime.setText(DateUtils.formatDate(pptBean.createTime));
        if(!TextUtils.isEmpty(pptBean.content)) {
            mTvDynamicListContent.setText(pptBean.content);
        }

        //是否是已赞的状态
        if (pptBean.isLiked == 0) {
            // Any isLiked value other than 0 shows the filled good_a icon. The text is cleared in
            // both cases so only the background icon shows.
            mTvDynamicListFocus.setText("");
            mTvDynamicListFocus.setBackground(getResources().getDrawable(R.drawable.good));
        } else {
            mTvDynamicListFocus.setText("");
            mTvDynamicListFocus.setBackground(getResources().getDrawable(R.drawable.good_a));
        }

        if(!TextUtils.isEmpty(pptBean.nickname)) {
            // The reply hint names the commenter, for example "回复 @" followed by the nickname.
            mReplyEt.setHint("回复 @" + pptBean.nickname);
        }
    }

    /**
     * Each call builds a new fragment list and adapter and reattaches the tab strip.
     * onReplySubmitted relies on this to reload the reply list. Tab 0 is the replies fragment and
     * tab 1 the likes fragment, which are the indices setReplyCount and setLikeCount write to.
     */
    private void setupViewPager() {
        fragments = new ArrayList<>();
        fragments.add(ReplyDetilsRvFragment.newInstance(pptBean));
        fragments.add(PptDiscussionLikeFragment.newInstance(pptBean));
        TitledFragmentPagerAdapter adapter = new TitledFragmentPagerAdapter(getSupportFragmentManager(), fragments, AppUtils.getStringArray2(R.array.discus_details_titles));
        mViewPagerMyCollection.setAdapter(adapter);
        mReplyandlikeSt.setViewPager(mViewPagerMyCollection);
    }

    private ArrayList<BaseFragment> fragments;

    //设置回复总数
    public void setReplyCount(int replyCount) {
        // Needs the tab strip already attached by setupViewPager. replyCount 5 gives the title "回复
        // 5".
        mReplyandlikeSt.getTitleView(0).setText("回复 " + replyCount);
    }

    //设置点赞总数
    public void setLikeCount(int likeCount) {
        // likeCount 3 gives the tab 1 title "赞 3".
        mReplyandlikeSt.getTitleView(1).setText("赞 " + likeCount);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Fails on a null message even though the parameter is annotated non-null.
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
        // Binds the @BindView fields once the base activity has created its content.
        ButterKnife.bind(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onClickLisener(View view) {
        // Dispatches on the id of the top navigation button that was pressed.
        switch (view.getId()) {
            case R.id.top_navigation_lift:
                killMyself();
                break;
            case R.id.top_navigation_share:
                if (pptBean == null) {
                    return;
                }
                SelectDialog dialog = new SelectDialog(this, R.style.ActionSheetDialogStyle);
                // The single action button reads "删除" when the current customer is either the
                // commenter or the PPT's customer, and "举报" otherwise. The non-short-circuit |
                // evaluates both comparisons. Only the first and last buttons are made visible.
                dialog.setButtonTexts( (pptBean.pptdiscussionlistbean.customerId.toString().equals(TelnemexApp.customerId) |
                        pptBean.customerId.toString().equals(TelnemexApp.customerId))?"删除" : "举报", "", "", "取消");
                dialog.setButtonsVisible(true, false, false, true);
                dialog.setListener(new SelectDialog.SelectListener() {
                    @Override
                    public void onSelect(int which) {
                        switch (which) {
                            case 3:
                                // Only which == 3 does anything, and only for a logged-in user.
                                // Any other value falls out of the switch.
                                if (!LoginUtils.checkLogin(DiscussionDetailsActivity.this)) {
                                    return;
                                }
                                // Only the commenter's id decides here. A match calls delete with
                                // the customer and comment ids, and any other user opens the
                                // report screen with type 3 and the comment id.
                                if (pptBean.pptdiscussionlistbean.customerId.toString().equals(TelnemexApp.customerId)) {
                                    mPresenter.delete(pptBean.pptdiscussionlistbean.customerId +"", pptBean.pptdiscussionlistbean.commentId +"");
                                } else {
                                    ReportActivity.start(DiscussionDetailsActivity.this, 3, pptBean.pptdiscussionlistbean.commentId);
                                }
                                break;
                        }
                    }
                });
                break;
        }
    }

    /**
     * These four ids route their clicks to onViewClicked.
     */
    @OnClick({R.id.send_comment, R.id.tv_dynamic_list_focus,  R.id.ppt_detaile_ll, R.id.iv_dynamic_list_avatar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ppt_detaile_ll: {
                UnionListBean bean = new UnionListBean();
                // The UnionListBean carries only the pptId, as a string, to the PPT detail page.
                bean.pptId = pptBean.pptId + "";
                PptMessgeDatileActivity.startWithUnionList(this, bean);
                break;
            }

            case R.id.send_comment:
                // A login check comes first, and a blank reply shows a toast and sends nothing.
                if (!LoginUtils.checkLogin(this)) {
                    return;
                }
                String replyContent = mReplyEt.getText().toString();
                if(TextUtils.isEmpty(replyContent)) {
                    showToast("请输入回复内容!");
                    return;
                }
                // Passes the comment id, the reply text and the PPT id. The input is cleared only
                // later, in onReplySubmitted.
                mPresenter.reply(pptBean.pptdiscussionlistbean.commentId.toString(), replyContent, pptBean.pptId + "");
                break;
            case R.id.tv_dynamic_list_focus:
                // Asks for a like when the current state is not 1 and an unlike otherwise. The
                // icon changes only once the presenter calls onLikeStatusChanged.
                mPresenter.setLike(pptBean.pptdiscussionlistbean.isLiked != 1, pptBean.pptdiscussionlistbean.pptId + "", pptBean.pptdiscussionlistbean.commentId + "", 0);
                break;
            case R.id.iv_dynamic_list_avatar:
                MyHomePageActivity.start(this, pptBean.pptdiscussionlistbean.customerId + "");
                break;
            default:
        }
    }

    //通知: 回复成功
    @Override
    public void onReplySubmitted() {
        // Clears the sent text and rebuilds the pager so the reply tab reloads with the new reply.
        mReplyEt.clearFocus();
        mReplyEt.setText("");
        setupViewPager();
    }

    @Override
    public void onLikeStatusChanged(int newStatus, String pptId, int commentId) {
        // Storing the new status lets the next tap on the like icon toggle from the updated state.
        pptBean.pptdiscussionlistbean.isLiked = newStatus;
        //是否是已赞的状态
        if (pptBean.pptdiscussionlistbean.isLiked == 0) {
            mTvDynamicListFocus.setBackground(getResources().getDrawable(R.drawable.good));
        } else {
            mTvDynamicListFocus.setBackground(getResources().getDrawable(R.drawable.good_a));
        }
    }

    @Override
    public void onCloseRequested() {
        // A close requested by the presenter finishes the page the same way as the back button.
        killMyself();
    }
}
