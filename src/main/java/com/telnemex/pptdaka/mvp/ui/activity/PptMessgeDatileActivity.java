/*
 * Shows the detail page of one PPT item and lets the user share, follow its uploader, like it,
 * preview it, buy it or play it. initData works out pptId from whichever extra a start method
 * passed. onResume then asks the presenter for the detail and the discussion list, unless pptId is
 * empty or the screen is in preview mode. Preview mode renders only the passed bean and disables
 * the interactive views. The presenter answers through the contract callbacks. These store or
 * mutate the shared pptDetail field and restyle views in place, and the click handlers read that
 * same field. A removed PPT swaps in a different layout, a limited-free offer runs a countdown
 * that onPause cancels, and an app-bar listener restyles the top bar as it collapses.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.di.component.DaggerActivityComponent;
import com.telnemex.pptdaka.di.module.ActivityModule;
import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.common.utils.FormatUtils;
import com.telnemex.pptdaka.common.utils.LoginUtils;
import com.telnemex.pptdaka.common.utils.StatusBarUtils;
import com.telnemex.pptdaka.common.utils.dialog.DialogHelper;
import com.telnemex.pptdaka.common.utils.date.CountDownManager;
import com.telnemex.pptdaka.common.utils.date.DateUtils;
import com.telnemex.pptdaka.common.utils.view.PopupManager;
import com.telnemex.pptdaka.common.widget.flowlayout.FlowLayout;
import com.telnemex.pptdaka.common.widget.flowlayout.TagAdapter;
import com.telnemex.pptdaka.common.widget.flowlayout.TagFlowLayout;
import com.telnemex.pptdaka.mvp.adapter.list.DiscussionAdapter;
import com.telnemex.pptdaka.mvp.contract.PptMessgeDatileContract;
import com.telnemex.pptdaka.mvp.model.image.ImageLoader2;
import com.telnemex.pptdaka.mvp.model.bean.home.PptMessgeDatileBean;
import com.telnemex.pptdaka.mvp.model.bean.main.UnionListBean;
import com.telnemex.pptdaka.mvp.model.bean.net.PptDiscussionBean;
import com.telnemex.pptdaka.mvp.model.bean.net.PptDiscussionListBean;
import com.telnemex.pptdaka.mvp.model.bean.study.PPTBean;
import com.telnemex.pptdaka.mvp.presenter.PptMessgeDatilePresenter;
import com.telnemex.pptdaka.mvp.ui.activity.find.ReleaseDynamicActivity;
import com.telnemex.pptdaka.mvp.ui.activity.me.RechargeActivity;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/***
 * PPT详情页
 */
public class PptMessgeDatileActivity extends BaseActivity<PptMessgeDatilePresenter> implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, PptMessgeDatileContract.View {
    /**
     * Extra keys shared by the three start methods and initData; each start method sets only its
     * own keys, so initData can tell which entry point opened the screen.
     */
    private static String unionListKey = "UnionListBean";
    private static String pptDetailsKey = "pptDetails";
    private static String isPreviewKey = "isPreview";
    private static String pptIdKey = "pptId";

    @BindView(R.id.top_back)
    RelativeLayout mTopBack;
    @BindView(R.id.top_navigation_lift)
    TextView mTopNavigationLift;
    @BindView(R.id.top_navigation_title)
    TextView mTopNavigationTitle;
    @BindView(R.id.top_navigation_share)
    ImageView mTopNavigationShare;
    @BindView(R.id.top_navigation)
    LinearLayout mTopNavigation;
    @BindView(R.id.adl_layout)
    CoordinatorLayout mAdlLayout;
    @BindView(R.id.tag_video_label)
    TagFlowLayout mTagVideoLabel;
    @BindView(R.id.detail_img)
    ImageView mDetailImg;
    @BindView(R.id.header_img)
    ImageView mHeaderImg;
    @BindView(R.id.name_tv)
    TextView mNameTv;
    @BindView(R.id.attention_tv)
    TextView mAttentionTv;
    @BindView(R.id.rl_expert_introduce)
    RelativeLayout mRlExpertIntroduce;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout mToolbarLayout;
    @BindView(R.id.name_job_tv)
    TextView mNameJobTv;
    @BindView(R.id.author_job_tv)
    TextView mAuthorJobTv;
    @BindView(R.id.job_tv)
    TextView mJobTv;
    @BindView(R.id.line)
    View mLine;
    @BindView(R.id.title_line)
    View mTitleLine;
    @BindView(R.id.app_bar)
    AppBarLayout mAppBar;
    @BindView(R.id.mian_ll)
    LinearLayout mMianLl;
    @BindView(R.id.home_item_title_tv)
    TextView mHomeItemTitleTv;
    @BindView(R.id.home_item_subhead_tv)
    TextView mHomeItemSubheadTv;
    @BindView(R.id.home_item_like_tv)
    TextView mHomeItemLikeTv;
    @BindView(R.id.home_item_daytime_tv)
    TextView mHomeItemDaytimeTv;
    @BindView(R.id.home_item_play_tv)
    TextView mHomeItemPlayTv;
    @BindView(R.id.home_item_pages_tv)
    TextView mHomeItemPagesTv;
    @BindView(R.id.ppt_introduction_tv)
    TextView mPptIntroductionTv;
    @BindView(R.id.comment_num_tv)
    TextView mCommentNumTv;
    @BindView(R.id.more_comment_tv)
    TextView mMoreCommentTv;
    @BindView(R.id.comment_three_rv)
    RecyclerView mCommentThreeRv;
    @BindView(R.id.buyer_reading_tv)
    TextView mBuyerReadingTv;
    @BindView(R.id.free_playppt_tv)
    TextView mFreePlaypptTv;
    @BindView(R.id.like_numbser_tv)
    TextView mLikeNumbserTv;
    @BindView(R.id.more_share_layout)
    LinearLayout mMoreShareLayout;
    @BindView(R.id.video_ppt_rl)
    RelativeLayout videoPptRl;
    @BindView(R.id.voice_ppt_tv)
    TextView mVoicePptTv;
    @BindView(R.id.buy_notes_tv)
    TextView mBuyNotesTv;
    @BindView(R.id.comment_ll)
    LinearLayout mCommentLl;

    /**
     * Last detail passed to showPptDetail; like and follow callbacks mutate it in place, and most
     * click handlers read it.
     */
    private PptMessgeDatileBean pptDetail;
    private UnionListBean unionListBean;
    /**
     * Resolved in initData; while it is empty, onResume and onBuySucceeded request nothing from
     * the presenter.
     */
    private String pptId;
    /**
     * When true, no detail or discussion load is made and tag clicks do not open search.
     */
    private boolean isPreview;
    /**
     * Set by setDiscussAdapter; updateCommentLikeState changes its rows in place by position.
     */
    private DiscussionAdapter discussionAdapter;
    @BindView(R.id.ppt_buy_type_tv)
    TextView mPptBuyTypeTv;
    @BindView(R.id.time_or_hint_tv)
    TextView mTimeOrHintTv;
    @BindView(R.id.buy_type_hint_tv)
    TextView mBuyTypeHintTv;
    @BindView(R.id.originalPrice_tv)
    TextView mOriginalPriceTv;
    @BindView(R.id.ppt_buy_type_ll)
    LinearLayout mPptBuyTypeLl;
    /**
     * Set only when showOfferType handles offerType 1; onPause cancels it and sets it back to
     * null.
     */
    private CountDownManager countDownTimer;

    /**
     * Passing isPreview true makes the screen render exactly this bean, with no network load and
     * with the interactive views disabled.
     */
    public static void startWithDetail(Context context, PptMessgeDatileBean pptMessgeDatileBean, boolean isPreview) {
        Intent intent = new Intent(context, PptMessgeDatileActivity.class);
        intent.putExtra(pptDetailsKey, pptMessgeDatileBean);
        intent.putExtra(isPreviewKey, isPreview);
        context.startActivity(intent);
    }

    /**
     * pptId is read from the bean's pptId field, unless that field is empty.
     */
    public static void startWithUnionList(Context context, UnionListBean unionListBean) {
        Intent intent = new Intent(context, PptMessgeDatileActivity.class);
        intent.putExtra(unionListKey, unionListBean);
        context.startActivity(intent);
    }

    /**
     * The given id takes precedence over any id carried by the other extras.
     */
    public static void startWithPptId(Context context, String pptId) {
        Intent intent = new Intent(context, PptMessgeDatileActivity.class);
        intent.putExtra(pptIdKey, pptId);
        context.startActivity(intent);
    }

    /**
     * Builds the Dagger activity component and injects this activity, which supplies mPresenter
     * used throughout.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerActivityComponent
                .builder()
                .appComponent(appComponent)
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
    }

    /**
     * The layout id returned here is the normal layout; showPptDetail replaces it with the
     * sold-out layout for a removed PPT.
     */
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_ppt_messge_datile;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Pads the content view for the status bar only when the helper reports that the device
        // needs it.
        if (StatusBarUtils.shouldFitStatusBar(this))
            StatusBarUtils.fitStatusBar(findViewById(android.R.id.content));
        Intent intent = getIntent();
        // pptId comes from the UnionListBean extra first. A non-empty pptId extra then overrides
        // it. If neither is present, pptId is taken from the detail bean when one was passed;
        // otherwise pptId stays null and onResume loads nothing.
        unionListBean = (UnionListBean) intent.getSerializableExtra(unionListKey);
        if (unionListBean != null && !TextUtils.isEmpty(unionListBean.pptId))
            pptId = unionListBean.pptId;
        String id = intent.getStringExtra(pptIdKey);
        if (!TextUtils.isEmpty(id))
            pptId = id;
        pptDetail = (PptMessgeDatileBean) intent.getSerializableExtra(pptDetailsKey);
        if (TextUtils.isEmpty(pptId) && pptDetail != null)
            pptId = String.valueOf(pptDetail.pptId);
        // Preview mode marks the loading state as successful straight away, since no request will
        // ever complete, then renders the passed bean.
        isPreview = getIntent().getBooleanExtra(isPreviewKey, false);
        if (isPreview) {
            loadService.showSuccess();
            showPptDetail(pptDetail);
            // Hides or disables every view whose click would share, follow, like, open comments or
            // start playback, so a preview cannot trigger server actions.
            mTopNavigationShare.setVisibility(View.GONE);
            mCommentLl.setVisibility(View.GONE);
            mHomeItemLikeTv.setEnabled(false);
            mHeaderImg.setEnabled(false);
            mAttentionTv.setEnabled(false);
            mMoreCommentTv.setEnabled(false);
            mFreePlaypptTv.setEnabled(false);
            videoPptRl.setEnabled(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the like, follow and bought state after returning
        // from the purchase, play or comment screens.
        if (!TextUtils.isEmpty(pptId) && !isPreview) {
            mPresenter.loadPptDetail(pptId, TelnemexApp.customerId);
        }
        if (!TextUtils.isEmpty(pptId) && !isPreview) {
            // Discussions are reloaded under the same conditions; the presenter answers through
            // setDiscussAdapter and showDiscussionCount.
            mPresenter.loadDiscussions(pptId, "0");
        }
    }

    /**
     * The main linear layout is the area that the base class's loading-state service covers.
     */
    @Override
    protected Object getLoadSirTarget() {
        return mMianLl;
    }

    /**
     * This method shows a message.
     *
     * @param message A message content
     */
    @Override
    public void showMessage(@NonNull String message) {
        // Rejects a null message before showing it as a snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    /**
     * This method is used to jump to the next interface through an Intent.
     *
     * @param intent
     */
    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    /**
     * Close the loading dialog box
     */
    @Override
    public void hideLoading() {

    }

    /**
     * display the loading dialog
     */
    @Override
    public void showLoading() {

    }

    /**
     * Kill yourself
     */
    @Override
    public void killMyself() {
        // Used by the back button in the top navigation.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate has set the content view; showPptDetail binds again
        // when it swaps layouts, so the fields always point at the current layout.
        ButterKnife.bind(this);
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Share, follow, like, free view and playback each begin with a login check and return early
     * if it fails, before touching pptDetail.
     */
    @OnClick({R.id.top_navigation_lift, R.id.top_navigation_share, R.id.attention_tv, R.id.more_comment_tv,
            R.id.home_item_like_tv, R.id.free_playppt_tv, R.id.rl_expert_introduce, R.id.video_ppt_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_navigation_lift:
                killMyself();
                break;
            case R.id.top_navigation_share:
                if (!LoginUtils.checkLogin(this))
                    return;
                if (pptDetail == null)
                    return;
                // The popup's share action copies the displayed detail into a PPTBean and opens
                // the dynamic-posting screen with it.
                PopupManager.create(this).showPptSharePopup(this, mMianLl, pptDetail, new PopupManager.PopupActionListener() {
                    @Override
                    public void onShareAction(PopupWindow popupWindow, View view) {
                        if (pptDetail != null) {
                            PPTBean pptBean = new PPTBean();
                            pptBean.pptId = pptDetail.pptId;
                            pptBean.cover = pptDetail.cover;
                            pptBean.title = pptDetail.title;
                            pptBean.subTitle = pptDetail.subtitle;
                            pptBean.nickname = pptDetail.nickname;
                            pptBean.authorJob = pptDetail.authorJob;
                            pptBean.authorName = pptDetail.authorName;
                            pptBean.pageCnt = pptDetail.pageCnt;
                            pptBean.duration = pptDetail.duration;
                            pptBean.isRemoved = pptDetail.isRemoved;
                            pptBean.likeCnt = pptDetail.likeCnt;
                            pptBean.offerType = pptDetail.offerType;
                            pptBean.isFine = pptDetail.isFine;
                            ReleaseDynamicActivity.startWithPpt(PptMessgeDatileActivity.this, pptBean);
                        }
                    }
                });
                break;
            case R.id.rl_expert_introduce:
                // Opens the uploader's home page only when customerId is neither null nor 0.
                if (pptDetail.customerId != null && pptDetail.customerId != 0)
                    MyHomePageActivity.start(this, pptDetail.customerId.toString());
                break;
            case R.id.attention_tv:
                if (!LoginUtils.checkLogin(this))
                    return;
                if (pptDetail.isFollowed != null) {
                    // Sends the follow target state, 2 when currently followed and otherwise 1;
                    // for example isFollowed 1 sends 2. The label is flipped only when
                    // onFollowToggled is called back.
                    mPresenter.toggleLike(pptDetail.customerId.toString(), pptDetail.isFollowed == 1 ? 2 : 1);
                }
                break;
            case R.id.more_comment_tv:
                if (pptDetail != null)
                    DiscussionActivity.start(this, pptDetail);
                break;
            case R.id.home_item_like_tv:
                if (!LoginUtils.checkLogin(this))
                    return;
                // Sends the opposite of the current like state; for example isLiked 1 sends 0.
                // When customerId is empty, "1" is sent in its place.
                mPresenter.updateState(TextUtils.isEmpty(TelnemexApp.customerId) ? "1" : TelnemexApp.customerId, pptId, pptDetail.isLiked == 1 ? 0 : 1);
                break;
            case R.id.free_playppt_tv:
                if (!LoginUtils.checkLogin(this))
                    return;
                if (pptDetail != null)
                    PptSeePictureActivity.start(this, pptDetail);
                break;
            case R.id.video_ppt_rl:
                if (!LoginUtils.checkLogin(this))
                    return;
                // The purchase flow runs only for a paid PPT viewed by someone other than its
                // uploader; free PPTs and the uploader's own go straight to playback in the else
                // branch.
                if (pptDetail.isFree == 0 && !TelnemexApp.customerId.equals(pptDetail.customerId.toString())) {
                    // isBought values other than 0 and 1 match no case, so the tap does nothing.
                    switch (pptDetail.isBought) {
                        case 0:
                            // Balance is rechargeBal plus gainsBal. For example, 3 + 2 = 5 against
                            // a price of 8 opens the recharge dialog, while a price of 5 opens the
                            // confirm dialog, because an equal balance counts as enough.
                            if (TelnemexApp.user.rechargeBal + TelnemexApp.user.gainsBal < pptDetail.price) {
                                DialogHelper.showBuyDialog(this, "余额不足", "你的账户余额为" + FormatUtils.formatDecimal(TelnemexApp.user.rechargeBal + TelnemexApp.user.gainsBal) + "P币，不足以支付该PPT，请先充值", new DialogHelper.ConfirmCallback() {
                                    @Override
                                    public void onConfirm() {
                                        RechargeActivity.start(PptMessgeDatileActivity.this);
                                    }
                                });
                            } else
                                DialogHelper.showBuyDialog(this, "购买语音解读版", "你的账户余额为" + FormatUtils.formatDecimal(TelnemexApp.user.rechargeBal + TelnemexApp.user.gainsBal) + "P币，确定支付" + pptDetail.price + "P币以购买该PPT吗？", new DialogHelper.ConfirmCallback() {
                                    @Override
                                    public void onConfirm() {
                                        // Confirming hands the pptId to the presenter; a
                                        // successful purchase comes back through onBuySucceeded.
                                        mPresenter.removeItem(pptDetail.pptId + "");
                                    }
                                });
                            break;
                        case 1:
                            // Already bought, so playback opens with the custom enter and exit
                            // animation.
                            PptPlayVideoActivity.start(this, pptDetail);
                            overridePendingTransition(R.anim.activity_btn_enter, R.anim.activity_btn_exit);
                            break;
                    }
                } else {
                    // 该ppt为免费的或者是作者自己，直接跳转到播放页面
                    if (pptDetail != null) {
                        PptPlayVideoActivity.start(this, pptDetail);
                    }
                    // The animation is applied even when pptDetail is null and nothing was
                    // started.
                    overridePendingTransition(R.anim.activity_btn_enter, R.anim.activity_btn_exit);
                }
                break;
        }
    }

    /**
     * A null bean is ignored, which keeps the previous render and the previous pptDetail.
     */
    @Override
    public void showPptDetail(PptMessgeDatileBean pptDetail) {
        if (pptDetail == null)
            return;
        this.pptDetail = pptDetail;
        // For a removed PPT the whole content view is replaced and the fields are bound again.
        // Only the uploader's name, job, photo and the title are filled, with dark back styling
        // because there is no image header.
        if (pptDetail.isRemoved == 1) {// 该PPT已下架，显示特殊布局
            setContentView(R.layout.activity_ppt_messge_datile_sold_out);
            ButterKnife.bind(this);
            mTopNavigationLift.setTextColor(getResources().getColor(R.color.small_text));
            mTopNavigationLift.setCompoundDrawablesRelativeWithIntrinsicBounds(getResources().getDrawable(R.drawable.back_black), null, null, null);
            if (!TextUtils.isEmpty(pptDetail.nickname))
                mNameTv.setText(pptDetail.nickname);
            if (!TextUtils.isEmpty(pptDetail.job)) {
                mJobTv.setVisibility(View.VISIBLE);
                mJobTv.setText(pptDetail.job);

            } else {
                mJobTv.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(pptDetail.photo))
                ImageLoader2.loadUserPhoto(pptDetail.photo, mHeaderImg);
            if (!TextUtils.isEmpty(pptDetail.title))
                mTopNavigationTitle.setText(pptDetail.title);
        } else {
            // Registers the top-bar restyling listener for the collapsing header; onDestroy
            // removes it.
            mAppBar.addOnOffsetChangedListener(offsetListener);
            if (!TextUtils.isEmpty(pptDetail.nickname))
                mNameTv.setText(pptDetail.nickname);
            if (!TextUtils.isEmpty(pptDetail.photo))
                ImageLoader2.loadUserPhoto(pptDetail.photo, mHeaderImg);
            /**
             * 作者名字
             * */
            if (!TextUtils.isEmpty(pptDetail.authorName))
                mNameJobTv.setText(Html.fromHtml("作者：" + pptDetail.authorName));
            /**
             * 作者头衔
             * */
            if (!TextUtils.isEmpty(pptDetail.authorJob))
                mAuthorJobTv.setText(Html.fromHtml("头衔：" + pptDetail.authorJob));

            if (!TextUtils.isEmpty(pptDetail.title))
                mHomeItemTitleTv.setText(pptDetail.title);
            if (!TextUtils.isEmpty(pptDetail.subtitle))
                mHomeItemSubheadTv.setText(pptDetail.subtitle);
            if (pptDetail.likeCnt != null) {
                mHomeItemLikeTv.setText(FormatUtils.formatCount(pptDetail.likeCnt));
            }
            // The upload date is always written, whether or not createTime is set.
            mHomeItemDaytimeTv.setText("上传于" + DateUtils.formatDate(pptDetail.createTime));
            if (pptDetail.pageCnt != null) {
                // For example, pageCnt 12 gives "12页  " followed by the duration formatted from
                // seconds.
                String str_pageCnt = pptDetail.pageCnt + "页  ";
                mHomeItemPagesTv.setText(str_pageCnt + DateUtils.formatSecondsText(pptDetail.duration + ""));
            }
            if (!TextUtils.isEmpty(pptDetail.cover))
                ImageLoader2.loadImage(pptDetail.cover, mDetailImg);
            if (!TextUtils.isEmpty(pptDetail.introduction))
                mPptIntroductionTv.setText(pptDetail.introduction);
            if (pptDetail.playCnt != null) {
                mHomeItemPlayTv.setText(FormatUtils.formatCount(pptDetail.playCnt));
            }
            // A grey label and icon mean not liked; any non-zero isLiked gets the highlighted
            // colour and filled icon.
            if (pptDetail.isLiked == 0) {
                mHomeItemLikeTv.setTextColor(getResources().getColor(R.color.text_999999));
                mHomeItemLikeTv.setCompoundDrawablesRelativeWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.like_l_ccc), null, null);
            } else {
                mHomeItemLikeTv.setTextColor(getResources().getColor(R.color.album_gradle_color));
                mHomeItemLikeTv.setCompoundDrawablesRelativeWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.like_l), null, null);
            }
            // Topic tags are built only when the comma-separated topics string is non-empty.
            if (!TextUtils.isEmpty(this.pptDetail.topics)) {
                loadTopics(this.pptDetail);
            }
            if (pptDetail.isFollowed != null) {
                // 1 means followed; any other non-null value shows the follow prompt, matching the
                // 1/2 toggle used elsewhere.
                if (pptDetail.isFollowed == 1) {
                    mAttentionTv.setText("已关注");
                } else {
                    mAttentionTv.setText("+ 关注");
                }
            }
            // The follow button is hidden for the author and for a missing or zero customerId. It is shown in
            // every other case.
            if (TelnemexApp.loggedIn && TelnemexApp.customerId.equals("" + pptDetail.customerId)) {// 是作者自己，不显示关注按钮
                mAttentionTv.setVisibility(View.GONE);
            } else if (pptDetail.customerId == null || pptDetail.customerId == 0) {
                mAttentionTv.setVisibility(View.GONE);
            } else {
                mAttentionTv.setVisibility(View.VISIBLE);
            }
            // showOfferType runs first so the isBought cases below can hide the struck-through
            // original price again for a buyer or the uploader.
            showOfferType(pptDetail);
            if (pptDetail.isFree == 0) {//付费课
                mFreePlaypptTv.setVisibility(View.VISIBLE);
                // offerType 0 quotes price in the purchase notes; any other value, or null, quotes
                // originalPrice.
                if (pptDetail.offerType != null && pptDetail.offerType == 0)
                    mBuyNotesTv.setText("1，本产品为付费内容，共" + pptDetail.price + "P币，需在购买后再进行查看；\n" +
                            "2，本产品为虚拟内容服务，一经购买成功，概不退款，请你理解。");
                else
                    mBuyNotesTv.setText("1，本产品为付费内容，共" + pptDetail.originalPrice + "P币，需在购买后再进行查看；\n" +
                            "2，本产品为虚拟内容服务，一经购买成功，概不退款，请你理解。");
                // An unbought PPT viewed by someone else shows the price on the voice label, for
                // example price 10 gives "有声PPT  10币".
                switch (pptDetail.isBought) {
                    case 0:// 未购买
                        if (!("" + pptDetail.customerId).equals(TelnemexApp.customerId)) {
                            mVoicePptTv.setText("有声PPT  " + pptDetail.price + "币");

                        } else {// 作者自己查看不显示价格
                            mOriginalPriceTv.setVisibility(View.GONE);
                            mVoicePptTv.setText("有声PPT");
                        }
                        break;
                    case 1:// 已购买
                        mOriginalPriceTv.setVisibility(View.GONE);
                        mVoicePptTv.setText("有声PPT");
                        break;
                }
            } else {//免费课
                // Free PPTs hide the purchase notes and the buyer-reading line and label the voice
                // entry without a price.
                mBuyerReadingTv.setVisibility(View.GONE);
                mBuyNotesTv.setVisibility(View.GONE);
                mFreePlaypptTv.setVisibility(View.VISIBLE);
                mVoicePptTv.setText("有声PPT");
            }
        }
    }

    /**
     * 是否"精品特惠活动
     *
     * @param pptDetail
     */
    private void showOfferType(PptMessgeDatileBean pptDetail) {
        // A null offerType leaves the offer views exactly as the layout or the previous render
        // left them.
        if (pptDetail.offerType == null)
            return;
        switch (pptDetail.offerType) {
            // offerType 0 hides the whole offer block and the original price.
            case 0:// 0：无优惠，1：限时免费，2：精品特惠
                mPptBuyTypeLl.setVisibility(View.GONE);
                mOriginalPriceTv.setVisibility(View.GONE);
                break;
            // Limited-free shows the original price struck through, a red badge and a live
            // countdown to offerLimitTime.
            case 1:
                mPptBuyTypeLl.setVisibility(View.VISIBLE);
                mOriginalPriceTv.setVisibility(View.VISIBLE);
                mOriginalPriceTv.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                mOriginalPriceTv.setText(pptDetail.originalPrice + "P币");
                mPptBuyTypeTv.setText("限时免费");
                mPptBuyTypeTv.setTextColor(getResources().getColor(R.color.white));
                mPptBuyTypeTv.setBackground(getResources().getDrawable(R.drawable.shape_text_red_back));
                mTimeOrHintTv.setTextColor(getResources().getColor(R.color.count_down_red));
                mBuyTypeHintTv.setText("本课程正在参与限时免费活动，用户在优惠期内可以免费购买本课程，优惠期结束后将恢复原价。");
                // The instance is kept in countDownTimer so that onPause can cancel it.
                countDownTimer = CountDownManager.getInstance();
                countDownTimer.start(pptDetail.offerLimitTime, new CountDownManager.CountDownListener() {
                    @Override
                    public void onTick(int day, int hour, int minute, int second) {
                        // The null check guards ticks that arrive when the view field is no longer
                        // bound; seconds are passed in but not shown.
                        if (mTimeOrHintTv != null)
                            mTimeOrHintTv.setText("倒计时：" + day + " 天 " + hour + " 小时 " + minute + " 分钟 ");
                        Log.e("onProcess", "线程" + Thread.currentThread());
                    }

                    @Override
                    public void onFinished() {
                        if (mTimeOrHintTv != null)
                            mTimeOrHintTv.setText("倒计时：0 天0 小时0 分钟");
                        // On finishing, the text is pinned to zero and the timer is cancelled.
                        countDownTimer.cancel();
                    }
                });
                break;
            case 2:
                // Premium-discount shows the struck-through original price and a static end date
                // instead of a countdown.
                mPptBuyTypeLl.setVisibility(View.VISIBLE);
                mOriginalPriceTv.setVisibility(View.VISIBLE);
                mOriginalPriceTv.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                mOriginalPriceTv.setText(pptDetail.originalPrice + "P币");
                mPptBuyTypeTv.setText("精品特惠");
                mPptBuyTypeTv.setTextColor(getResources().getColor(R.color.color_FF9800));
                mPptBuyTypeTv.setBackground(getResources().getDrawable(R.drawable.shape_text_loop_yellow));
                mTimeOrHintTv.setText("优惠期至" + DateUtils.formatDate(pptDetail.offerLimitTime));
                mTimeOrHintTv.setTextColor(getResources().getColor(R.color.text_66));
                mBuyTypeHintTv.setText("本课程正在参与精品特惠活动，用户在优惠期内可以特惠价格购买本课程，优惠期结束后将恢复原价。");
                break;
        }
    }

    /**
     * Adjusts the local count instead of reloading. For example, likeCnt 5 becomes 6 for 1 and 4
     * for 0, while a null count becomes 1 or 0. Values other than 0 and 1 change nothing.
     */
    @Override
    public void updateLikeState(int isliked) {
        switch (isliked) {
            case 0:// 没点赞
                pptDetail.likeCnt = pptDetail.likeCnt == null ? 0 : pptDetail.likeCnt - 1;
                pptDetail.isLiked = 0;
                // The raw number is shown here, whereas showPptDetail uses formatCount for the
                // same label.
                mHomeItemLikeTv.setText(pptDetail.likeCnt + "");
                mHomeItemLikeTv.setTextColor(getResources().getColor(R.color.text_999999));
                mHomeItemLikeTv.setCompoundDrawablesRelativeWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.like_l_ccc), null, null);
                break;

            case 1:// 有点赞
                pptDetail.likeCnt = pptDetail.likeCnt == null ? 1 : pptDetail.likeCnt + 1;
                pptDetail.isLiked = 1;
                mHomeItemLikeTv.setText(pptDetail.likeCnt + "");
                mHomeItemLikeTv.setTextColor(getResources().getColor(R.color.album_gradle_color));
                mHomeItemLikeTv.setCompoundDrawablesRelativeWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.like_l), null, null);
                break;
        }
    }

    @Override
    public void onBuySucceeded() {
        // Reloading the detail refreshes isBought and the labels that depend on it.
        if (!TextUtils.isEmpty(pptId))
            mPresenter.loadPptDetail(pptId, TelnemexApp.customerId);
        // Broadcasts true under the "buyalbum_succeed" tag for any subscriber of the default bus.
        EventBus.getDefault().post(true, "buyalbum_succeed");
    }

    /*
      是否关注
     */
    @Override
    public void onFollowToggled() {
        // Flips the local state between 1 and 2 to match what onViewClicked sent, so no reload is
        // needed. Any value other than 1 becomes 1.
        if (pptDetail.isFollowed != null) {
            pptDetail.isFollowed = pptDetail.isFollowed == 1 ? 2 : 1;
            if (pptDetail.isFollowed == 2) {
                mAttentionTv.setText("+ 关注");
            } else {
                mAttentionTv.setText("已关注");
            }
        }
    }

    @Override
    public void onUnfollowFailed() {
        showToast("取消关注失败！");
    }

    @Override
    public void setDiscussAdapter(DiscussionAdapter discussionAdapter) {
        // A null adapter is ignored, leaving any earlier adapter in place.
        if (discussionAdapter == null)
            return;
        this.discussionAdapter = discussionAdapter;
        // Vertical scrolling is turned off and nested scrolling disabled, so the rows lay out at
        // full height and the page around them does the scrolling.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                // 禁止列表纵向滑动
                return false;
            }
        };
        mCommentThreeRv.setNestedScrollingEnabled(false);
        mCommentThreeRv.setLayoutManager(linearLayoutManager);
        mCommentThreeRv.setAdapter(discussionAdapter);
        // Both listeners are this activity: a row tap opens discussion details, and a child tap
        // handles like or avatar.
        discussionAdapter.setOnItemClickListener(this);
        discussionAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void showDiscussionCount(PptDiscussionBean pptDiscussionBean) {
        // The count label is updated only when a count is present, and the comment block is hidden
        // when the list is null or empty.
        if (pptDiscussionBean.assessmentNum != null)
            mCommentNumTv.setText("讨论(" + pptDiscussionBean.assessmentNum + ")");
        if (pptDiscussionBean.assessmentList == null || pptDiscussionBean.assessmentList.size() == 0)
            mCommentLl.setVisibility(View.GONE);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The clicked row is attached to pptDetail so the details screen receives both the PPT and
        // the chosen discussion.
        PptDiscussionListBean item = (PptDiscussionListBean) adapter.getData().get(position);
        if (pptDetail == null || item == null)
            return;
        pptDetail.pptdiscussionlistbean = item;
        DiscussionDetailsActivity.start(this, pptDetail);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapterayout, View view, int position) {
        // Like and avatar taps are told apart by the child view id; the row's position is passed
        // on so the result can update that row.
        PptDiscussionListBean discussionListBean = (PptDiscussionListBean) adapterayout.getData().get(position);
        switch (view.getId()) {
            case R.id.tv_dynamic_list_like:// 点赞
                if (!LoginUtils.checkLogin(this))
                    return;
                // Sends the opposite of the row's like state, together with its ids and its
                // adapter position.
                mPresenter.replyComment(discussionListBean.isLiked == 1 ? 0 : 1, discussionListBean.pptId + "", discussionListBean.commentId + "", position);
                break;
            case R.id.iv_dynamic_list_avatar://用户详情
                if (discussionListBean.customerId != null)
                    MyHomePageActivity.start(this, String.valueOf(discussionListBean.customerId));
                break;
        }
    }

    @Override
    public void updateCommentLikeState(int isLiked, String commentId, int position) {
        // Positions past the current list size are skipped, for example when the list was reloaded
        // before the reply arrived.
        if (position < discussionAdapter.getData().size()) {
            ((PptDiscussionListBean) discussionAdapter.getData().get(position)).isLiked = isLiked;
            if (isLiked == 0) {
                ((PptDiscussionListBean) discussionAdapter.getData().get(position)).likeCnt -= 1;
            } else {
                ((PptDiscussionListBean) discussionAdapter.getData().get(position)).likeCnt += 1;
            }
            discussionAdapter.notifyItemChanged(position);
        }
    }

    /**
     * Null until the first posted check runs, so the first offset always applies a style;
     * afterwards only changes between the two states restyle.
     */
    private Boolean barExpanded;
    private AppBarLayout.OnOffsetChangedListener offsetListener = new AppBarLayout.OnOffsetChangedListener() {
        @Override
        public void onOffsetChanged(final AppBarLayout appBarLayout, final int offset) {
            // The check is posted to run after the current layout pass instead of inside the
            // callback.
            mAppBar.post(new Runnable() {
                @Override
                public void run() {
                    // Expanded means scrolled at most half the range: with a range of 400, offset
                    // -150 counts as expanded and -250 as collapsed.
                    boolean expanded = Math.abs(offset) <= (appBarLayout.getTotalScrollRange() / 2);
                    // AppBarLayout reports its offset on every layout; restyling again each time relaid out forever.
                    if (isFinishing() || Boolean.valueOf(expanded).equals(barExpanded))
                        return;
                    barExpanded = expanded;
                    // 这里通过offset获取到的verticalOffset默认为负数
                    if (expanded) {
                        // Expanded shows white back and share icons over the cover and hides the
                        // title; collapsed shows dark icons and the title.
                        mTopNavigationTitle.setVisibility(View.GONE);
                        mTopNavigationLift.setTextColor(getResources().getColor(R.color.white));
                        mTopNavigationLift.setCompoundDrawablesRelativeWithIntrinsicBounds(getResources().getDrawable(R.drawable.back_big_fff), null, null, null);
                        mTopNavigationShare.setImageDrawable(getResources().getDrawable(R.drawable.share_big_fff));
                    } else {
                        mTopNavigationTitle.setVisibility(View.VISIBLE);
                        mTopNavigationLift.setTextColor(getResources().getColor(R.color.small_text));
                        mTopNavigationLift.setCompoundDrawablesRelativeWithIntrinsicBounds(getResources().getDrawable(R.drawable.back_big_000), null, null, null);
                        mTopNavigationShare.setImageDrawable(getResources().getDrawable(R.drawable.share_big_000));
                    }
                }
            });
        }
    };

    /***
     * 加载话题
     * */
    public void loadTopics(PptMessgeDatileBean pptDetail) {
        // Splits topics on commas and drops empty pieces, so "a,,b" becomes two tags, "a" and "b".
        final List<String> topicList = new ArrayList<>();
        if (TextUtils.isEmpty(pptDetail.topics))
            return;
        String[] topicStrings = pptDetail.topics.split(",");
        for (int i = 0; i < topicStrings.length; i++) {
            if (!TextUtils.isEmpty(topicStrings[i])) {
                topicList.add(topicStrings[i]);
            }
        }
        TagAdapter<String> searchTagAdapter = new TagAdapter<String>(topicList) {
            @Override
            public View getView(FlowLayout parent, final int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(PptMessgeDatileActivity.this)
                        .inflate(R.layout.album_type_item, mTagVideoLabel, false);
                tv.setText(s);
                return tv;
            }
        };
        mTagVideoLabel.setAdapter(searchTagAdapter);
        // Marks the first tag as selected when the adapter is set.
        searchTagAdapter.setSelectedList(0);
        mTagVideoLabel.setOnSelectMaxListener(new TagFlowLayout.OnSelectMaxListener() {
            @Override
            public void onSelectMax() {
            }
        });
        mTagVideoLabel.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // A tag click opens search for that topic unless the screen is in preview;
                // returning true marks the click as handled.
                String s = topicList.get(position);
                if (!TextUtils.isEmpty(s)) {
                    if (!isPreview)
                        SearchActivity.start(PptMessgeDatileActivity.this, s, 1);
                }
                return true;
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The null check covers a destroy that happens before any views were bound.
        if (mAppBar != null)
            mAppBar.removeOnOffsetChangedListener(offsetListener);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Cancelling and dropping the timer stops ticks while the screen is not visible; the
        // countdown starts again only if a later showPptDetail reaches offerType 1.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onPause();
    }
}
