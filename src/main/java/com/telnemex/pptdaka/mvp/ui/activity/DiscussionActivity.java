/*
 * Shows a PPT's header and its discussion list, with sorting, likes, a comment popup and
 * pull-to-refresh. The PPT bean arrives as an intent extra through start; initData binds the
 * header from it and asks DiscussionPresenter for the list. The presenter answers through
 * setDiscussAdapter, showDiscussionCount, updateLikeState and onReplySent. sortType and
 * sortPending work together: a sort click requests the other order and sets sortPending, and
 * showDiscussionCount flips sortType and its label when the response arrives. Swipe refresh,
 * onResume, the publish event and a sent reply all reload with the current sortType.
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
import android.view.KeyEvent;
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
import com.telnemex.pptdaka.di.component.DaggerDiscussionComponent;
import com.telnemex.pptdaka.di.module.DiscussionModule;
import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.common.utils.AppUtils;
import com.telnemex.pptdaka.common.utils.FormatUtils;
import com.telnemex.pptdaka.common.utils.KeyboardUtils;
import com.telnemex.pptdaka.common.utils.KeyboardUtils2;
import com.telnemex.pptdaka.common.utils.LoginUtils;
import com.telnemex.pptdaka.common.utils.date.DateUtils;
import com.telnemex.pptdaka.common.utils.view.PopupManager;
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout;
import com.telnemex.pptdaka.mvp.adapter.list.DiscussionAdapter;
import com.telnemex.pptdaka.mvp.contract.DiscussionContract;
import com.telnemex.pptdaka.mvp.model.image.ImageLoader2;
import com.telnemex.pptdaka.mvp.model.bean.home.PptMessgeDatileBean;
import com.telnemex.pptdaka.mvp.model.bean.net.PptDiscussionBean;
import com.telnemex.pptdaka.mvp.model.bean.net.PptDiscussionListBean;
import com.telnemex.pptdaka.mvp.presenter.DiscussionPresenter;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class DiscussionActivity extends BaseActivity<DiscussionPresenter> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, TopNavigationLayout.OnNavigationClickListener, DiscussionContract.View2 {
    @BindView(R.id.cover_img)
    ImageView mCoverImg;
    @BindView(R.id.name_job_tv)
    TextView mNameJobTv;
    @BindView(R.id.play_number_tv)
    TextView mPlayNumberTv;
    @BindView(R.id.time_tv)
    TextView mTimeTv;
    @BindView(R.id.tv_boutique)
    TextView mTvBoutique;
    @BindView(R.id.like_tv)
    TextView mLikeTv;
    @BindView(R.id.ppt_title_tv)
    TextView mPptTitleTv;
    @BindView(R.id.ppt_ll)
    LinearLayout mPptLl;
    @BindView(R.id.item_number_tv)
    TextView mItemNumberTv;
    @BindView(R.id.hot_discus_tv)
    TextView mHotDiscusTv;
    @BindView(R.id.discus_rv)
    RecyclerView mDiscusRv;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.title)
    TopNavigationLayout mTitle;
    @BindView(R.id.main_ll)
    LinearLayout mMainLl;
    @BindView(R.id.reply_et)
    TextView mReplyEt;
    @BindView(R.id.send_comment_rl)
    RelativeLayout mSendCommentRl;

    /**
     * Key for the Serializable PPT bean that start writes and initData reads back.
     */
    private static String DETAILS_EXTRA_KEY = "ppt_details";
    private DiscussionAdapter mediscussAdapter;
    private PptMessgeDatileBean pptBean;
    private int sortType = 0;//0为热门，1为最新
    /**
     * Comment input popup, created on the first tap of the reply field and reused after that.
     */
    private PopupWindow popupWindow;

    public static void start(Context context, PptMessgeDatileBean pptMessgeDatileBean) {
        Intent intent = new Intent(context, DiscussionActivity.class);
        intent.putExtra(DETAILS_EXTRA_KEY, pptMessgeDatileBean);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerDiscussionComponent
                .builder()
                .appComponent(appComponent)
                .discussionModule(new DiscussionModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected Object getLoadSirTarget() {
        // The discussion list is the view that the base class's load-state handling is attached
        // to.
        return mDiscusRv;
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_discussion;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // initData assumes the extra is present. Without it pptBean is null and bindHeader fails
        // on its first field access.
        pptBean = (PptMessgeDatileBean) getIntent().getSerializableExtra(DETAILS_EXTRA_KEY);
        bindHeader();
        // First load of the list, using the default sortType of 0.
        mPresenter.loadDiscussions(true, TelnemexApp.customerId, pptBean.pptId + "", sortType + "");
        mSwipeRefreshLayout.setOnRefreshListener(this);

    }


    //绑定数据
    private void bindHeader() {
        mTitle.setTitle("讨论");
        mTitle.setOnClickLiftBtn(this);
        mTitle.setMoreButton("发表", 0, null);
        mTitle.setMoreBtn(this);

        // Each header field is set only when present. Missing values leave the layout's defaults
        // in place.
        if (!TextUtils.isEmpty(pptBean.subtitle)) {
            mTitleTv.setText(pptBean.subtitle);
        }
        if (pptBean.isFine == 1) {
            mTvBoutique.setVisibility(View.VISIBLE);
        } else {
            mTvBoutique.setVisibility(View.GONE);
        }
        if (pptBean.likeCnt != null) {
            mLikeTv.setText(FormatUtils.formatCount(pptBean.likeCnt));
        }
        if (pptBean.playCnt != null) {
            mTimeTv.setText(FormatUtils.formatCount(pptBean.playCnt));
        }
        if (pptBean.pageCnt != null) {
            // Combines the page count with the formatted duration, for example pageCnt 12 gives
            // "12页  " followed by DateUtils' text for duration. The line is skipped when pageCnt
            // is null, even if duration is set.
            mPlayNumberTv.setText(pptBean.pageCnt + "页  " + DateUtils.formatSecondsText(pptBean.duration + ""));
        }
        if (!TextUtils.isEmpty(pptBean.cover)) {
            ImageLoader2.loadImage(pptBean.cover, mCoverImg);
        }

        //作者信息
        if (!TextUtils.isEmpty(pptBean.authorName)) {
            mNameJobTv.setText(pptBean.authorName + "  " + pptBean.authorJob);
        }
        //作者信息结束
        //绑定body
        if (pptBean.offerType == 1 || pptBean.offerType == 2) {
            if (!TextUtils.isEmpty(pptBean.title)) {
                mPptTitleTv.setText(AppUtils.createFreeTagSpan(this, pptBean.title, pptBean.offerType));
            }
        } else {
            if (!TextUtils.isEmpty(pptBean.title)) {
                mPptTitleTv.setText(pptBean.title);
            }
        }
        //绑定body结束

        //滑动Recyclerview是否到顶处理
        mDiscusRv.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // canScrollVertically(-1) is false only when the list is at its top, so the swipe
                // gesture is enabled there and disabled while the list can still scroll up.
                mSwipeRefreshLayout.setEnabled(!recyclerView.canScrollVertically(-1));

                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    //返回键：从视频播放页进入时回到播放页
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the video-play flag is set, Back reopens the player, clears the flag so later Back
        // presses behave normally, and finishes this screen. Returning true stops the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && TelnemexApp.backToVideoPlay) {
            PptPlayVideoActivity.start(this);
            TelnemexApp.backToVideoPlay = false;
            killMyself();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so the list reflects discussions published from other screens.
        onRefresh();
    }

    //顶部导航栏点击事件
    @Override
    public void onClickLisener(View v) {
        switch (v.getId()) {
            case R.id.top_navigation_lift:
                // The left button follows the same rule as the Back key, except that it always
                // finishes this screen.
                if (TelnemexApp.backToVideoPlay) {
                    PptPlayVideoActivity.start(this);
                    TelnemexApp.backToVideoPlay = false;
                }
                killMyself();
                break;
            case R.id.top_navigation_more:
                PublishDiscussionActivity.start(this, pptBean);
                break;
            default:
                break;
        }
    }

    //===============讨论item点击事件===========================
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The selected discussion is stored in the shared PPT bean, and the whole bean is passed
        // to the details screen. The cast assumes the adapter's data is an ArrayList.
        PptDiscussionListBean bean = (PptDiscussionListBean) ((ArrayList) adapter.getData()).get(position);
        pptBean.pptdiscussionlistbean = bean;
        DiscussionDetailsActivity.start(this, pptBean);
    }

    //讨论点赞toggle及头像点击
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        PptDiscussionListBean bean = (PptDiscussionListBean) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.tv_dynamic_list_like://点赞
                if (!LoginUtils.checkLogin(this)) {
                    return;
                }
                // Any value other than 1 counts as not liked. For example, isLiked 1 sends 0,
                // while 0 or 2 sends 1.
                int isLiked = (bean.isLiked == 1) ? 0 : 1;
                mPresenter.setLike(isLiked, bean.pptId + "", bean.commentId + "", position);
                break;
            case R.id.iv_dynamic_list_avatar://头像
                if (bean.customerId != null) {
                    MyHomePageActivity.start(this, String.valueOf(bean.customerId));
                }
                break;
            default:
                break;
        }
    }

    //更新点赞状态
    @Override
    public void updateLikeState(int isLike, String discussId, int position) {
        // A position outside the current list is ignored, for example after a reload has replaced
        // it. Otherwise the flag is set and the count adjusted, so likeCnt 5 with isLike 0 becomes
        // 4, and with isLike 1 becomes 6.
        if (position < mediscussAdapter.getData().size()) {
            mediscussAdapter.getData().get(position).isLiked = isLike;
            if (isLike == 0) {
                mediscussAdapter.getData().get(position).likeCnt = mediscussAdapter.getData().get(position).likeCnt - 1;
            } else {
                mediscussAdapter.getData().get(position).likeCnt = mediscussAdapter.getData().get(position).likeCnt + 1;
            }
            mediscussAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void showDiscussionCount(PptDiscussionBean data) {
        mItemNumberTv.setText(FormatUtils.formatCount(data.assessmentNum) + "条讨论");
        // sortType flips only here, after a response, and only when a sort click set sortPending.
        // For example, with sortType 0 a click requests order 1, and the response then sets the
        // label to "按最新排序" and sortType to 1. Without the flag, refresh responses leave the order
        // alone.
        if (sortPending) {
            if (sortType == 0) {
                mHotDiscusTv.setText("按最新排序");
                sortType = 1;
            } else {
                mHotDiscusTv.setText("按最热排序");
                sortType = 0;
            }
        }
        // Cleared after every count update, so one sort click flips the order at most once.
        sortPending = false;
    }

    @Override
    public void setDiscussAdapter(DiscussionAdapter discussAdapter) {
        this.mediscussAdapter = discussAdapter;
        // The presenter builds a new adapter for each load, so the layout settings and click
        // listeners are applied to every new one.
        mDiscusRv.setNestedScrollingEnabled(false);
        mDiscusRv.setLayoutManager(new LinearLayoutManager(this));
        mDiscusRv.setAdapter(discussAdapter);

        discussAdapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) this);
        discussAdapter.setOnItemChildClickListener((BaseQuickAdapter.OnItemChildClickListener) this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Stops the swipe spinner when loading finishes. Nothing else indicates loading here,
        // since showLoading is empty.
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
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

    //发表讨论成功 重新load列表
    @Subscriber(mode = ThreadMode.MAIN, tag = "publish_success")
    public void publishSuccess(boolean flag) {
        // Runs on the main thread when the "publish_success" event is posted, and reloads with the
        // current sortType.
        mPresenter.loadDiscussions(true, TelnemexApp.customerId, pptBean.pptId + "", sortType + "");
    }


    @OnClick({R.id.ppt_ll, R.id.hot_discus_tv, R.id.reply_et})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ppt_ll:
                if (pptBean != null) {
                    PptMessgeDatileActivity.startWithPptId(this, pptBean.pptId + "");
                }
                break;
            case R.id.hot_discus_tv:
                // The request asks for the opposite of the current sortType, and sortPending marks
                // that the response must flip it. It is set after the call is made, and the result
                // is delivered asynchronously through showDiscussionCount.
                mSwipeRefreshLayout.setRefreshing(true);
                mPresenter.loadDiscussions(true, TelnemexApp.customerId, pptBean.pptId + "", "" + ((sortType == 0) ? 1 : 0));
                sortPending = true;
                break;
            case R.id.reply_et:
                if (!LoginUtils.checkLogin(this))
                    return;
                if (popupWindow == null) {
                    // The popup callback ignores empty text and the allowForward flag. Non-empty
                    // text goes to the presenter's delete together with the PPT id.
                    popupWindow = PopupManager.showCommentPopup(this, mMainLl, (window, content, allowForward) -> {
                        if (!TextUtils.isEmpty(content)) {
                            mPresenter.delete(pptBean.pptId + "", content);
                        }
                    });
                }
                popupWindow.showAtLocation(mMainLl, Gravity.BOTTOM, 0, 0);
                // The dismiss listener is set again on every show and hides the keyboard only if
                // it is still open.
                popupWindow.setOnDismissListener(() -> {
                    if (KeyboardUtils.getKeyboardHeight(DiscussionActivity.this) > 0) {
                        KeyboardUtils2.hideSoftInput(mReplyEt);
                    }
                });
                KeyboardUtils.showSoftInput(mMainLl);
                break;
        }
    }

    @Override
    public void onReplySent() {
        // Assumes the popup exists, which holds only after the reply field has been tapped at
        // least once. Clearing PopupManager's stored text empties the next popup before the list
        // is refreshed.
        popupWindow.dismiss();
        PopupManager.setCommentText("");
        onRefresh();
    }

    /**
     * Set by a sort click and consumed by showDiscussionCount.
     */
    private boolean sortPending = false;

    @Override
    public void onRefresh() {
        // The shared reload path for swipe refresh, onResume and onReplySent; it always uses the
        // current sortType.
        mPresenter.loadDiscussions(true, TelnemexApp.customerId, pptBean.pptId + "", sortType + "");
    }

    @Override
    public Context getContext() {
        return this;
    }
}
