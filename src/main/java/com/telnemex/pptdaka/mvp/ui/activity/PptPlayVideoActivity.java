/*
 * Plays the video of one PPT in an Aliyun VOD player and keeps the surrounding page in step with
 * it. A start method packs a detail into the intent. initData shows that detail at once and asks
 * the presenter for the fresh detail, the discussion list and, when there is a video id, the play
 * auth. The presenter's results come back through the View2 callbacks: showVideoEvidence hands the
 * auth to the player, showPptMessageDetail refreshes the texts and page nodes, and the others feed
 * bullet comments, download sizes and the like state. Player progress drives the seek bar and the
 * page counter, and play-state changes add up the watched time. onDestroy sends that time and the
 * last position.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.aliyun.player.IPlayer;
import com.aliyun.player.source.VidAuth;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.aliyunvideo.utils.TimeUtils;
import com.telnemex.pptdaka.aliyunvideo.widget.AliyunVodPlayerView;
import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.common.utils.FormatUtils;
import com.telnemex.pptdaka.common.utils.LoginUtils;
import com.telnemex.pptdaka.common.utils.view.PopupManager;
import com.telnemex.pptdaka.common.widget.popup.DownloadPopupWindow;
import com.telnemex.pptdaka.common.widget.videoNeed.NextPageBackView;
import com.telnemex.pptdaka.common.widget.videoNeed.UpPageBackView;
import com.telnemex.pptdaka.di.component.DaggerPptPlayVideoComponent;
import com.telnemex.pptdaka.di.module.PptPlayVideoModule;
import com.telnemex.pptdaka.mvp.contract.VideoDiscussContract;
import com.telnemex.pptdaka.mvp.model.bean.DanmuBean;
import com.telnemex.pptdaka.mvp.model.bean.home.PptMessgeDatileBean;
import com.telnemex.pptdaka.mvp.model.bean.study.PPTBean;
import com.telnemex.pptdaka.mvp.model.bean.video.GetVideoEvidenceBean;
import com.telnemex.pptdaka.mvp.model.bean.video.VideoPlayAdressBean;
import com.telnemex.pptdaka.mvp.model.image.ImageLoader2;
import com.telnemex.pptdaka.mvp.presenter.PptPlayVideoPresenter;
import com.telnemex.pptdaka.mvp.ui.activity.find.ReleaseDynamicActivity;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 课程讨论视频界面: plays the video of a PPT (opened from the PPT's detail once it may be watched).
 * The PPT pages are followed with the page time nodes (previous / next page); bullet comments run
 * over the video and can be sent; the PPT can be liked, shared, discussed and downloaded. When the
 * page closes, where the video was left and how long it was watched are saved.
 */
public class PptPlayVideoActivity extends BaseActivity<PptPlayVideoPresenter> implements VideoDiscussContract.View2 {
    private static final String KEY_DETAIL = "ppt_detail";
    /**
     * Step for the rewind and forward buttons, in milliseconds because the player's seekTo and
     * getCurrentPosition use milliseconds.
     */
    private static final int SEEK_STEP_MS = 15 * 1000;

    TextView mTopNavigationLift;
    TextView mTopNavigationTitle;
    View mLine;
    View mTitleLine;
    ImageView mTopNavigationShare;
    LinearLayout mTopNavigation;
    LinearLayout mMoreShareLayout;
    RelativeLayout mTopBack;
    LinearLayout mVideoHeaderLl;
    TextView mHomeItemTitleTv;
    ImageView mHeaderImg;
    TextView mExpetolIntroduceTv;
    TextView mLecturerTitleTv;
    RelativeLayout mRlExpertIntroduce;
    LinearLayout mVideoLl;
    TextView mVideoText;
    TextView mReplayTv;
    TextView mTakeTv;
    TextView mTimeHintTv;
    RelativeLayout mHintRl;
    UpPageBackView mUpPage;
    TextView mUpPageTv;
    TextView mPageTv;
    NextPageBackView mNextPage;
    TextView mNextPageTv;
    RelativeLayout mNextUpPageRl;
    FrameLayout mVideoFl;
    TextView mTimePositionTv;
    SeekBar mVideoSeekbar;
    TextView mTimeDurationTv;
    TextView mVideoFullscreenTv;
    LinearLayout mInfoSmallBar;
    CheckBox mDanmakuSwitchCb;
    TextView mDanmakuSwitchTv;
    TextView mDefinitionTv;
    ImageButton mPreImg;
    ImageButton mPlayImg;
    ImageButton mNextImg;
    CheckBox mDanmakuInputCb;
    TextView mDanmakuInputTv;
    LinearLayout mDanmakuInputCtn;
    TextView mDownloadTv;
    TextView mDiscusTv;
    TextView mLikeNumberTv;
    LinearLayout mThreeTabLl;
    TextView mHintTv;
    RelativeLayout mHintAllRl;
    LinearLayout mMainLl;
    View mBackView;
    AliyunVodPlayerView mVideoView;

    private PptMessgeDatileBean pptDetail;
    /**
     * Start of each PPT page in milliseconds; index i is page i. It stays empty until a detail
     * with timeNodes arrives, and while empty the page counter is blank and page seeks do nothing.
     */
    private long[] pageNodes = new long[0];
    private boolean fullScreen;
    /**
     * True while the user drags the seek bar, so that player progress does not move the thumb
     * under their finger.
     */
    private boolean userSeeking;
    /**
     * Milliseconds of actual playing added up so far and not yet sent; reset after saveStudyRecord
     * reports it.
     */
    private long watchedMs;
    /**
     * Uptime at which the current playing stretch began, or -1 when not playing, so that a stretch
     * is counted only once.
     */
    private long playingSince = -1;
    private PopupWindow danmakuPopup;
    private DownloadPopupWindow downloadPopup;

    public static void start(Context context, PptMessgeDatileBean pptDetail) {
        Intent intent = new Intent(context, PptPlayVideoActivity.class);
        intent.putExtra(KEY_DETAIL, pptDetail);
        // Starting an activity from a non-Activity context such as the application needs a new
        // task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Brings back the player that is already open. */
    public static void start(Context context) {
        Intent intent = new Intent(context, PptPlayVideoActivity.class);
        // Brings an existing instance in the task to the front instead of creating a new one, so
        // playback and its state are kept.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        context.startActivity(intent);
    }

    /** Plays the PPT at position of a list; the details are loaded by its id. */
    public static void start(Context context, ArrayList<PPTBean> pptList, int type, int position) {
        // Only the id and video id are copied; titles, counts and page nodes come from
        // loadPptMessageDetail once the page opens.
        PPTBean ppt = pptList.get(position);
        PptMessgeDatileBean detail = new PptMessgeDatileBean();
        detail.pptId = ppt.pptId;
        detail.videoId = ppt.videoId;
        start(context, detail);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerPptPlayVideoComponent.builder()
                .initialize(appComponent)
                .pptPlayVideoModule(new PptPlayVideoModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_ppt_play_video;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        pptDetail = (PptMessgeDatileBean) getIntent().getSerializableExtra(KEY_DETAIL);
        // The player and controls are set up before the null check, so later code such as
        // onDestroy can use them even when the page finishes at once.
        initPlayer();
        initControls();
        if (pptDetail == null) {
            showToast("视频信息有误");
            finish();
            return;
        }
        // Fills the page from the intent data straight away; the server's detail replaces it
        // through the same method when it arrives.
        showPptMessageDetail(pptDetail);
        String pptId = String.valueOf(pptDetail.pptId);
        mPresenter.loadPptMessageDetail(pptId, TelnemexApp.customerId);
        mPresenter.loadDiscussList(pptId);
        if (TextUtils.isEmpty(pptDetail.videoId)) {
            showHint("该PPT暂无视频");
        } else {
            mPresenter.loadVideoEvidence(pptDetail.videoId);
        }
    }

    private void initPlayer() {
        mVideoView.setAutoPlay(true);
        mVideoView.setOnStateChangedListener(state -> {
            // Any state other than started counts as not playing, including paused, completed and
            // error, so the open playing stretch is closed in each of these.
            boolean playing = state == IPlayer.started;
            mPlayImg.setImageResource(playing ? R.drawable.alivc_playstate_pause : R.drawable.alivc_playstate_play);
            if (playing) {
                mHintRl.setVisibility(View.GONE);
                // Repeated started events while already playing do not restart the stretch, so no
                // time is lost.
                if (playingSince < 0) {
                    playingSince = SystemClock.uptimeMillis();
                }
            } else {
                countWatchedTime();
            }
        });
        mVideoView.setOnProgressListener(this::showProgress);
        mVideoView.setOnCompletionListener(() -> showHint("播放完毕"));
        mVideoView.setOnErrorListener(errorInfo -> showHint("视频播放出错"));
    }

    private void initControls() {
        mHintRl.setVisibility(View.GONE);
        mHintAllRl.setVisibility(View.GONE);
        mHintAllRl.setOnClickListener(v -> mHintAllRl.setVisibility(View.GONE));
        mUpPageTv.setText("上一页");
        mNextPageTv.setText("下一页");
        mDanmakuSwitchCb.setChecked(true);
        mDanmakuSwitchCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mVideoView.setDanmuVisible(isChecked);
            mDanmakuSwitchTv.setText(isChecked ? "弹幕开" : "弹幕关");
        });
        mVideoSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    mTimePositionTv.setText(TimeUtils.formatTime(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                userSeeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                userSeeking = false;
                // Progress is in milliseconds because showProgress sets the bar's max to the
                // duration, so it can be passed to seekTo as it is.
                mVideoView.seekTo(seekBar.getProgress());
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_navigation_lift:
                // In full screen the back arrow first returns to portrait and only a second press
                // closes the page, matching onBackPressed.
                if (fullScreen) {
                    setFullScreen(false);
                } else {
                    finish();
                }
                break;
            case R.id.top_navigation_share:
                showSharePopup();
                break;
            case R.id.replay_tv:
                mHintRl.setVisibility(View.GONE);
                // Rewinds to the start and plays again after the end-of-video hint.
                mVideoView.seekTo(0);
                mVideoView.start();
                break;
            case R.id.take_tv:
                // 参与讨论
                if (LoginUtils.checkLogin(this)) {
                    DiscussionActivity.start(this, pptDetail);
                }
                break;
            case R.id.up_page:
                // Page moves are worked out from the current position each time. At the first or
                // last page the target falls outside pageNodes and seekToPage ignores it.
                seekToPage(currentPage() - 1);
                break;
            case R.id.next_page:
                seekToPage(currentPage() + 1);
                break;
            case R.id.video_fl:
                // Tapping the video toggles the control bar and the page buttons together, based
                // on the bar's current visibility.
                boolean show = mInfoSmallBar.getVisibility() != View.VISIBLE;
                mInfoSmallBar.setVisibility(show ? View.VISIBLE : View.GONE);
                mNextUpPageRl.setVisibility(show ? View.VISIBLE : View.GONE);
                break;
            case R.id.video_fullscreen_tv:
                setFullScreen(!fullScreen);
                break;
            case R.id.definition_tv:
            // Both buttons ask for the play address; its size list is shown in the download window
            // by showVideoPlayAddress.
            case R.id.download_tv:
                if (LoginUtils.checkLogin(this) && !TextUtils.isEmpty(pptDetail.videoId)) {
                    mPresenter.loadVideoPlayAddress(pptDetail.videoId);
                }
                break;
            case R.id.pre_img:
                mVideoView.seekTo(mVideoView.getCurrentPosition() - SEEK_STEP_MS);
                break;
            case R.id.play_img:
                if (mVideoView.isPlaying()) {
                    mVideoView.pause();
                } else {
                    mVideoView.start();
                }
                break;
            case R.id.next_img:
                mVideoView.seekTo(mVideoView.getCurrentPosition() + SEEK_STEP_MS);
                break;
            case R.id.danmaku_input_ctn:
                showDanmakuInput();
                break;
            case R.id.discus_tv:
                if (LoginUtils.checkLogin(this)) {
                    DiscussionActivity.start(this, pptDetail);
                }
                break;
            case R.id.like_number_tv:
                if (LoginUtils.checkLogin(this)) {
                    // Sends the opposite of the current like state: 0 when already liked, 1
                    // otherwise. The accepted state returns through showVideoState.
                    mPresenter.updateAdmire(TelnemexApp.customerId, String.valueOf(pptDetail.pptId), pptDetail.isStore == 1 ? 0 : 1);
                }
                break;
        }
    }

    @Override
    public void showVideoEvidence(GetVideoEvidenceBean evidence) {
        // Without a play auth the player cannot be set up, so only a hint is shown.
        if (evidence == null || TextUtils.isEmpty(evidence.PlayAuth)) {
            showHint("视频加载失败");
            return;
        }
        VidAuth vidAuth = new VidAuth();
        // Prefers the video id in the evidence's meta and falls back to the id from the detail.
        vidAuth.setVid(evidence.VideoMeta != null && !TextUtils.isEmpty(evidence.VideoMeta.VideoId)
                ? evidence.VideoMeta.VideoId : pptDetail.videoId);
        vidAuth.setPlayAuth(evidence.PlayAuth);
        vidAuth.setTitle(pptDetail.unionTitle);
        mVideoView.setCoverUri(pptDetail.cover);
        // Setting the auth info starts loading; with auto play on, playback begins by itself.
        mVideoView.setAuthInfo(vidAuth);
    }

    /** The fresh detail: titles, author, counts and the page time nodes. */
    @Override
    public void showPptMessageDetail(PptMessgeDatileBean bean) {
        if (bean == null) {
            return;
        }
        // The server's detail may leave the video id out; the one already known is kept so
        // download and play auth still work.
        if (TextUtils.isEmpty(bean.videoId)) {
            bean.videoId = pptDetail.videoId;
        }
        pptDetail = bean;
        String title = !TextUtils.isEmpty(bean.unionTitle) ? bean.unionTitle : bean.title;
        mTopNavigationTitle.setText(title);
        mHomeItemTitleTv.setText(title);
        mLecturerTitleTv.setText(bean.authorName);
        mExpetolIntroduceTv.setText(bean.authorJob);
        mVideoText.setText(bean.introduction);
        if (!TextUtils.isEmpty(bean.photo)) {
            ImageLoader2.loadCircle(bean.photo, mHeaderImg);
        }
        mDiscusTv.setText(String.valueOf(bean.commentCnt));
        // pptDetail is already the new bean here, so isStore equals the status passed in and only
        // the display is refreshed, with no change to the count.
        showVideoState(bean.isStore);
        pageNodes = parsePageNodes(bean.timeNodes);
        // Redraws the page counter at the current position now that the page nodes may have
        // changed.
        showProgress(mVideoView.getCurrentPosition(), mVideoView.getDuration());
    }

    @Override
    public void showDanmuList(List<DanmuBean> danmuList) {
        mVideoView.setDanmus(danmuList);
    }

    @Override
    public void appendDanmu(DanmuBean danmuBean) {
        mVideoView.addDanmu(danmuBean);
        // A sent comment coming back closes the input window.
        if (danmakuPopup != null && danmakuPopup.isShowing()) {
            danmakuPopup.dismiss();
        }
        showToast("发送成功");
    }

    /** The play info gives the sizes offered in the download window. */
    @Override
    public void showVideoPlayAddress(VideoPlayAdressBean playAdressBean) {
        // Missing play info means there is nothing to offer, so the window is not opened.
        if (playAdressBean.PlayInfoList == null || playAdressBean.PlayInfoList.PlayInfo == null) {
            showToast("没有可下载项");
            return;
        }
        // One window is created and reused on later taps; only its PPT and options are set again.
        if (downloadPopup == null) {
            downloadPopup = new DownloadPopupWindow(this);
        }
        downloadPopup.setPptBean(toPptBean());
        boolean hasEnable = false;
        for (VideoPlayAdressBean.PlayInfoListBean.PlayInfoBean info : playAdressBean.PlayInfoList.PlayInfo) {
            // Only LD (fluent) and SD (high) entries fill options; any other definition is skipped
            // and does not count toward hasEnable.
            if (TextUtils.equals(info.Definition, "LD")) {
                downloadPopup.setFluentOption(info.Size, info.Format);
                hasEnable = true;
            } else if (TextUtils.equals(info.Definition, "SD")) {
                downloadPopup.setHighOption(info.Size, info.Format);
                hasEnable = true;
            }
        }
        if (hasEnable) {
            downloadPopup.showAtLocation(mMainLl, Gravity.CENTER, 0, 0);
        } else {
            showToast("没有可下载项");
        }
    }

    /** status is the like state the server accepted (1 liked). */
    @Override
    public void showVideoState(int status) {
        // Adjusts the count only on a real change. For example, storeNum 5 with isStore 0 and
        // status 1 gives storeNum 6 and isStore 1.
        if (pptDetail.isStore != status) {
            pptDetail.storeNum += status == 1 ? 1 : -1;
            pptDetail.isStore = status;
        }
        // Clamped at zero so that a count driven below zero by the -1 step is never shown.
        mLikeNumberTv.setText(FormatUtils.formatCount(Math.max(0, pptDetail.storeNum)));
        mLikeNumberTv.setSelected(status == 1);
        mLikeNumberTv.setTextColor(getResources().getColor(status == 1 ? R.color.album_gradle_color : R.color.text_999999));
    }

    @Override
    public Activity getHostActivity() {
        return this;
    }

    private void showDanmakuInput() {
        if (!LoginUtils.checkLogin(this)) {
            return;
        }
        danmakuPopup = PopupManager.showDanmakuPopup(this, (popupWindow, content, isAnonymous) ->
                mPresenter.sendDanmu(String.valueOf(pptDetail.pptId), mVideoView.getCurrentPosition() / 1000, content));
        danmakuPopup.showAtLocation(mMainLl, Gravity.BOTTOM, 0, 0);
    }

    private void showSharePopup() {
        // Dims the page behind the share popup; both cancel and dismiss hide it again.
        mBackView.setVisibility(View.VISIBLE);
        PopupManager.create(this).showPptSharePopup(this, mMainLl, pptDetail, (popupWindow, v) -> {
            if (v.getId() == R.id.share_tv_cancle) {
                mBackView.setVisibility(View.GONE);
            } else {
                // Any choice other than cancel opens the post editor with this PPT attached.
                ReleaseDynamicActivity.startWithPpt(this, toPptBean());
            }
        }).setOnDismissListener(() -> mBackView.setVisibility(View.GONE));
    }

    /**
     * Copies the shown detail into the list bean shape that the share and download windows take,
     * preferring the union title as getTitle does elsewhere.
     */
    private PPTBean toPptBean() {
        PPTBean bean = new PPTBean();
        bean.pptId = pptDetail.pptId;
        bean.videoId = pptDetail.videoId;
        bean.cover = pptDetail.cover;
        bean.title = !TextUtils.isEmpty(pptDetail.unionTitle) ? pptDetail.unionTitle : pptDetail.title;
        bean.authorJob = pptDetail.authorJob;
        bean.authorName = pptDetail.authorName;
        bean.playCnt = pptDetail.playNum;
        bean.duration = pptDetail.durationCount;
        bean.isRemoved = pptDetail.isRemoved;
        bean.curriculumNum = pptDetail.curriculumNum;
        bean.isFine = pptDetail.isFine;
        return bean;
    }

    private void showHint(String hint) {
        mTimeHintTv.setText(hint);
        mHintRl.setVisibility(View.VISIBLE);
    }

    private void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
        // The orientation request changes the screen; hiding the header and tab bar leaves the
        // video area to fill it.
        setRequestedOrientation(fullScreen ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mVideoHeaderLl.setVisibility(fullScreen ? View.GONE : View.VISIBLE);
        mThreeTabLl.setVisibility(fullScreen ? View.GONE : View.VISIBLE);
        mVideoFullscreenTv.setSelected(fullScreen);
    }

    private void showProgress(int position, int duration) {
        if (!userSeeking) {
            // The max is reset on each tick because the duration may only become known after
            // loading starts.
            mVideoSeekbar.setMax(duration);
            mVideoSeekbar.setProgress(position);
            mTimePositionTv.setText(TimeUtils.formatTime(position));
        }
        mTimeDurationTv.setText(TimeUtils.formatTime(duration));
        // The page is shown one-based. For example, nodes [0, 30000, 75000] at 40000 ms give
        // "2/3".
        mPageTv.setText(pageNodes.length > 0 ? String.format(Locale.US, "%d/%d", currentPage(position) + 1, pageNodes.length) : "");
    }

    private int currentPage() {
        return currentPage(mVideoView.getCurrentPosition());
    }

    private int currentPage(int position) {
        // Takes the highest index whose start is at or before the position, so a position before
        // the first node falls back to page 0.
        int page = 0;
        for (int i = 0; i < pageNodes.length; i++) {
            if (pageNodes[i] <= position) {
                page = i;
            }
        }
        return page;
    }

    private void seekToPage(int page) {
        if (page < 0 || page >= pageNodes.length) {
            return;
        }
        // Nodes are stored as long milliseconds; the cast fits the player's int seekTo.
        mVideoView.seekTo((int) pageNodes[page]);
    }

    /** timeNodes: the start time (seconds) of each page, comma separated. */
    private static long[] parsePageNodes(String nodes) {
        if (TextUtils.isEmpty(nodes)) {
            return new long[0];
        }
        String[] parts = nodes.split(",");
        long[] result = new long[parts.length];
        long last = 0;
        // A part that fails to parse reuses the previous value, so the array length still equals
        // the number of parts. For example, "0, 30.5,x,90" gives [0, 30500, 30500, 90000].
        for (int i = 0; i < parts.length; i++) {
            try {
                // Seconds may have fractions; rounding turns 30.5 into 30500 ms.
                last = Math.round(Double.parseDouble(parts[i].trim()) * 1000);
            } catch (NumberFormatException ignored) {
            }
            result[i] = last;
        }
        return result;
    }

    private void countWatchedTime() {
        if (playingSince >= 0) {
            // Uptime does not advance in deep sleep, so time spent asleep is not counted as
            // watching.
            watchedMs += SystemClock.uptimeMillis() - playingSince;
            playingSince = -1;
        }
    }

    /** Where the video was left (play record) and how long it was watched today. */
    private void saveStudyRecord() {
        // Closes any open playing stretch first, so time up to now is included.
        countWatchedTime();
        if (pptDetail == null || TextUtils.isEmpty(TelnemexApp.customerId)
                || (watchedMs == 0 && mVideoView.getCurrentPosition() == 0)) {
            return;
        }
        String pptId = String.valueOf(pptDetail.pptId);
        // The position is sent in seconds, truncated.
        mPresenter.submitStudyRecord(TelnemexApp.customerId, pptId, String.valueOf(mVideoView.getCurrentPosition() / 1000));
        // Watched time is also truncated to whole seconds; for example, 95400 ms is reported as
        // 95.
        mPresenter.recordTodayStudy(pptId, (int) (watchedMs / 1000));
        watchedMs = 0;
    }

    @Override
    public void onBackPressed() {
        // Leaves full screen before leaving the page.
        if (fullScreen) {
            setFullScreen(false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwards the lifecycle so the player can resume its own playback state.
        mVideoView.onResume();
    }

    @Override
    protected void onStop() {
        mVideoView.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Must run before the player is destroyed, because it reads the current position from it.
        saveStudyRecord();
        // Open popups are dismissed before the window goes away.
        if (danmakuPopup != null && danmakuPopup.isShowing()) {
            danmakuPopup.dismiss();
        }
        if (downloadPopup != null && downloadPopup.isShowing()) {
            downloadPopup.dismiss();
        }
        mVideoView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        // Shows the presenter's message as a snackbar.
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        // Lets the presenter open another page through the framework helper.
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        // Lets the presenter close this page.
        finish();
    }
}
