/*
 * Runs the play page of one PPT. initData reads the PPT id from the arguments, builds the three
 * panels, sets up the player and controls, then loadPpt asks the presenter for the lectures: from
 * the server when online, from the downloaded ones when offline. The presenter answers through
 * showChooseItems or showSelections, which pick a lecture. playItem then asks for a play auth,
 * which showVideoEvidence hands to the player, while startItem loads that lecture's page pictures,
 * page times and bullet comments. Player callbacks keep the PPT page, the labels, the play icons
 * and the bullet comments in step with the video, and add up real watch time. saveStudyRecord
 * sends position and watch time whenever the lecture, the PPT or the view goes away.
 */
package com.telnemex.pptdaka.mvp.ui.fragment;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aliyun.player.IPlayer;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;
import com.flyco.tablayout.SlidingTabLayout;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.aliyunvideo.utils.NetworkUtils;
import com.telnemex.pptdaka.aliyunvideo.utils.TimeUtils;
import com.telnemex.pptdaka.aliyunvideo.widget.AliyunVodPlayerView;
import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.common.utils.LoginUtils;
import com.telnemex.pptdaka.common.utils.danmaku.DanmuManager;
import com.telnemex.pptdaka.common.utils.view.PopupManager;
import com.telnemex.pptdaka.common.widget.NoScrollViewPager;
import com.telnemex.pptdaka.common.widget.layout.ControlLayout;
import com.telnemex.pptdaka.di.component.DaggerPptVideoPlayAndMessageComponent;
import com.telnemex.pptdaka.di.module.PptVideoPlayAndMessageModule;
import com.telnemex.pptdaka.mvp.adapter2.FragmentListPagerAdapter;
import com.telnemex.pptdaka.mvp.contract.VideoSelectionContract;
import com.telnemex.pptdaka.mvp.model.bean.AllDiscussBean;
import com.telnemex.pptdaka.mvp.model.bean.ChooseItemBean;
import com.telnemex.pptdaka.mvp.model.bean.ChooseItemContainerBean;
import com.telnemex.pptdaka.mvp.model.bean.DanmuBean;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.db.PptSelectionsBean;
import com.telnemex.pptdaka.mvp.model.bean.home.PptMessgeDatileBean;
import com.telnemex.pptdaka.mvp.model.bean.video.GetVideoEvidenceBean;
import com.telnemex.pptdaka.mvp.model.bean.video.VideoPlayAdressBean;
import com.telnemex.pptdaka.mvp.model.image.ImageLoader2;
import com.telnemex.pptdaka.mvp.presenter.PptVideoPlayAndMessegePresenter;
import com.telnemex.pptdaka.mvp.ui.activity.AllDiscussActivity;
import com.telnemex.pptdaka.mvp.ui.activity.PptMessgeDatileActivity;
import com.telnemex.pptdaka.mvp.ui.activity.PptPlayActivity;
import com.telnemex.pptdaka.mvp.ui.fragment.playstatus.PlayPageChooseItemFragment;
import com.telnemex.pptdaka.mvp.ui.fragment.playstatus.PlayPageEasyShowFragment;
import com.telnemex.pptdaka.mvp.ui.fragment.playstatus.PlayPageFindSameFragment;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * The play page of one PPT (PptPlayActivity holds one or two of these). A PPT is a series of
 * lectures (curricula); each lecture is a video whose PPT pages are shown over it in step with the
 * page time nodes. Below the video three panels: the lecture list (选集), the PPT's detail (简介)
 * and similar PPTs (找相似). Lectures that are not free play only once the PPT is paid (or is the
 * user's own, or free); bullet comments of the lecture run over the video and can be sent.
 */
public class PptVideoPlayAndMessageFragment extends BaseFragment<PptVideoPlayAndMessegePresenter> implements VideoSelectionContract.View2 {
    /**
     * Argument key for the PPT id. newInstance sets it, and switchPpt rewrites it, so a recreated
     * fragment reopens the PPT it last showed.
     */
    private static final String KEY_PPT_ID = "ppt_id";
    private static final String KEY_TYPE = "type";
    /**
     * Page size passed to loadAllDiscuss when startItem fetches a lecture's bullet comments.
     */
    private static final int DISCUSS_PAGE_SIZE = 100;

    /**
     * Views of the page. The player view gets its listeners in initPlayer and follows the
     * fragment's resume, stop and destroy.
     */
    AliyunVodPlayerView mVideoView;
    /**
     * Pager of PPT page pictures over the video. In this class its page is set only by
     * showProgress and seekToPage, from the video position.
     */
    NoScrollViewPager mPptImgVp;
    TextView mTopNavigationLift;
    TextView mTopNavigationTitle;
    ImageView mTopNavigationDownload;
    ImageView mTopNavigationShare;
    ImageView mSendDanmuImg;
    CheckBox mCbDanmuLandscape;
    LinearLayout mMoreShareLayout;
    ControlLayout mTopBack;
    TextView mPptPageTv;
    TextView mPptPagetimeTv;
    ImageView mVideoPlayLandscapeImg;
    ImageView mVideoPlayLiftLandscapeImg;
    ImageView mVideoPlayRightLandscapeImg;
    ImageView mPptPlayLiftLandscapeImg;
    ImageView mPptPlayRightLandscapeImg;
    /**
     * Control bar for full screen; mRlBtnControl is the portrait one. setFullScreen shows exactly
     * one of the two.
     */
    RelativeLayout mControlLandscapeRl;
    ControlLayout mRlBtnControl;
    RelativeLayout mRlShowHide;
    RelativeLayout mVideoImgRl;
    ImageView mVideoPlayImg;
    ImageView mVideoPlayLiftImg;
    ImageView mVideoPlayRightImg;
    ImageView mPptPlayLiftImg;
    ImageView mPptPlayRightImg;
    CheckBox mCbDanmu;
    ImageView mFullScreenImg;
    TextView tvAllDiscuss;
    ImageView ivPublishDanma;
    DanmakuView danmaView;
    LinearLayout llDanmu;
    SlidingTabLayout mThreeTab;
    ViewPager mViewPager;
    TextView mPptBuyTypeTv;
    TextView mTimeOrHintTv;
    LinearLayout mPptBuyTypeLl;
    TextView mFreePlaypptTv;
    TextView mVoicePptTv;
    TextView mOriginalPriceTv;
    RelativeLayout mVideoPptRl;
    /**
     * Buy area with price and hint. showBuyArea shows it whenever the PPT may not be played.
     */
    RelativeLayout mPptIsbuyRl;
    LinearLayout mMainLl;
    TextView tvShelfLeft;
    TextView tvShelfTitle;
    ImageView headerImg;
    TextView nameTv;
    RelativeLayout rlExpertIntroduce;
    RelativeLayout rlControl;
    LinearLayout llTab;
    /**
     * Shown over the page when the server marks the PPT deleted (isDelete == 1).
     */
    LinearLayout llSoldOut;

    /**
     * PPT shown. It is 0 when the arguments are missing, and then loadPpt does nothing.
     */
    private int pptId;
    private PlayPageChooseItemFragment chooseItemFragment;
    private PlayPageEasyShowFragment easyShowFragment;
    private PlayPageFindSameFragment findSameFragment;
    private DanmuManager danmuManager;
    private PopupWindow danmakuPopup;

    /**
     * Server answer for the PPT: payment state, prices, owner and last watched lecture. It is null
     * offline and right after switchPpt, and a null container makes isPptPlayable false.
     */
    private ChooseItemContainerBean container;
    /**
     * Lectures in list order. playNeighbour and findItem walk it, and startItem looks up the
     * selected index in it. This class replaces the list rather than changing it in place.
     */
    private List<ChooseItemBean> items = new ArrayList<>();
    /** The lecture playing (or about to), or null. */
    private ChooseItemBean currentItem;
    /**
     * Picture URLs of the current lecture's pages. The list is shared with PageImageAdapter and
     * changed only in showPages, which then notifies the adapter.
     */
    private final List<String> pageImages = new ArrayList<>();
    /** Start time of each PPT page of the lecture, in ms. */
    private long[] pageNodes = new long[0];
    /**
     * Set by the prepared listener. Cleared when a new lecture or PPT starts, or when loading
     * fails.
     */
    private boolean videoReady;
    private boolean fullScreen;
    /**
     * Playing time of the current lecture not yet sent. countWatchedTime adds each play spell to
     * it; it starts again at 0 for each lecture and after each saveStudyRecord.
     */
    private long watchedMs;
    /**
     * Uptime in ms when the current play spell began, or -1 while not playing. The -1 check keeps
     * a repeated started state from restarting a spell already running.
     */
    private long playingSince = -1;

    public static PptVideoPlayAndMessageFragment newInstance(int pptId) {
        PptVideoPlayAndMessageFragment fragment = new PptVideoPlayAndMessageFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_PPT_ID, pptId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the Dagger component, passing this fragment to the module as the view, and
        // injects the fields, mPresenter among them.
        DaggerPptVideoPlayAndMessageComponent.builder()
                .initialize(appComponent)
                .pptVideoPlayAndMessageModule(new PptVideoPlayAndMessageModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ppt_video_play_and_message, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Missing arguments give id 0, which loadPpt treats as nothing to load.
        pptId = getArguments() != null ? getArguments().getInt(KEY_PPT_ID) : 0;
        // The panels must exist first: the player callbacks and the presenter's answers to loadPpt
        // call into chooseItemFragment. The player listeners must also be set before any lecture
        // is prepared.
        initPanels();
        initPlayer();
        initControls();
        loadPpt();
    }

    public int getPptId() {
        return pptId;
    }

    /** True once the lecture's video is prepared. */
    public boolean isVideoReady() {
        return videoReady;
    }

    /**
     * Plays another PPT in this page: everything is reloaded for it.
     */
    public void switchPpt(int pptId) {
        // Sent first, while currentItem, pptId and the player position still belong to the old
        // PPT.
        saveStudyRecord();
        this.pptId = pptId;
        // Written back so that a recreated fragment reads the new id in initData.
        if (getArguments() != null) {
            getArguments().putInt(KEY_PPT_ID, pptId);
        }
        mVideoView.pause();
        videoReady = false;
        currentItem = null;
        container = null;
        items = new ArrayList<>();
        // Null photos and nodes empty the page pictures and times and hide the picture area.
        showPages(null, null);
        if (danmuManager != null) {
            danmuManager.clear();
        }
        // The panels point at the new PPT before loadPpt. Otherwise a lecture tap, checked against
        // pptId in playChooseItem, would be ignored.
        chooseItemFragment.setSourceId(String.valueOf(pptId));
        easyShowFragment.setPptId(String.valueOf(pptId));
        findSameFragment.setPageId(String.valueOf(pptId));
        loadPpt();
    }

    /** In full screen, goes back to the small screen and returns true; otherwise false. */
    public boolean exitSmallScreen() {
        if (fullScreen) {
            setFullScreen(false);
            return true;
        }
        return false;
    }

    /** A back press: leaves full screen first; true when the page may close. */
    public boolean handleBackPress() {
        // Example: in full screen, the first press returns false and only turns the screen back to
        // portrait; the next press returns true.
        return !exitSmallScreen();
    }

    /**
     * A lecture tapped in the list. sourceId is the PPT the list belongs to; every page of the
     * activity hears it, only the page of that PPT plays.
     */
    public void playChooseItem(ChooseItemBean bean, String sourceId) {
        // sourceId is compared as text with pptId, so a tap from a list built for another page is
        // ignored.
        if (bean == null || !TextUtils.equals(sourceId, String.valueOf(pptId))) {
            return;
        }
        // A locked lecture does not start; the buy area and a message show instead.
        if (!canPlay(bean)) {
            showBuyArea(true);
            showMessage("购买后才能观看");
            return;
        }
        playItem(bean);
    }

    /** A downloaded lecture of this PPT: played from its file. */
    public void playSelection(PptSelectionsBean bean, String sourceId) {
        if (bean == null || !TextUtils.equals(sourceId, String.valueOf(pptId))) {
            return;
        }
        // A selection without a saved file is played as a stream. It is matched by sequence number
        // in items (a null number searches for -1) and then goes through the normal purchase
        // check.
        if (TextUtils.isEmpty(bean.getmSavePath())) {
            ChooseItemBean item = findItem(bean.getSeqNum() != null ? bean.getSeqNum() : -1);
            if (item != null) {
                playChooseItem(item, sourceId);
            }
            return;
        }
        // The record of the lecture playing is sent before startItem replaces currentItem.
        saveStudyRecord();
        // A ChooseItemBean is built from the download so that startItem can show its pages and
        // load its comments. Null numbers become 0, and a curriculum id of 0 skips the comment
        // request.
        ChooseItemBean item = new ChooseItemBean();
        item.setVid(bean.getVid());
        item.setSeqNum(bean.getSeqNum() != null ? bean.getSeqNum() : 0);
        item.setCurriculumId(bean.getCurriculumId() != null ? bean.getCurriculumId().intValue() : 0);
        item.setCurriculumName(bean.getCurriculumName());
        item.pptPhotos = bean.getPptPhotos();
        item.pptNodes = bean.getPptNodes();
        startItem(item);
        // The saved file plays through a UrlSource, with no play auth request.
        UrlSource source = new UrlSource();
        source.setUri(bean.getmSavePath());
        source.setTitle(bean.getCurriculumName());
        source.setCoverPath(bean.getCover());
        mVideoView.setLocalSource(source);
    }

    private void initPanels() {
        chooseItemFragment = PlayPageChooseItemFragment.newInstance();
        chooseItemFragment.setSourceId(String.valueOf(pptId));
        easyShowFragment = PlayPageEasyShowFragment.newInstance();
        easyShowFragment.setPptId(String.valueOf(pptId));
        findSameFragment = PlayPageFindSameFragment.newInstance();
        findSameFragment.setPageId(String.valueOf(pptId));
        List<Fragment> panels = new ArrayList<>();
        panels.add(chooseItemFragment);
        panels.add(easyShowFragment);
        panels.add(findSameFragment);
        // The child fragment manager is used because the panels live inside this fragment.
        mViewPager.setAdapter(new FragmentListPagerAdapter(panels, getChildFragmentManager()));
        // All three stay alive, so the list and the detail are there when the player needs them.
        mViewPager.setOffscreenPageLimit(panels.size());
        mThreeTab.setViewPager(mViewPager, new String[]{"选集", "简介", "找相似"});
        // PageImageAdapter reads pageImages directly, so showPages only has to notify it.
        mPptImgVp.setAdapter(new PageImageAdapter());
    }

    private void initPlayer() {
        // With auto play, a prepared source starts by itself. showVideoEvidence and playSelection
        // only set the source and never call start.
        mVideoView.setAutoPlay(true);
        mVideoView.setOnPreparedListener(() -> videoReady = true);
        mVideoView.setOnStateChangedListener(state -> {
            // Every state other than started counts as not playing. So pause, stop, completion and
            // error all close the watch spell and pause the bullet comments.
            boolean playing = state == IPlayer.started;
            int icon = playing ? R.drawable.alivc_playstate_pause : R.drawable.alivc_playstate_play;
            mVideoPlayImg.setImageResource(icon);
            mVideoPlayLandscapeImg.setImageResource(icon);
            if (playing) {
                if (playingSince < 0) {
                    playingSince = SystemClock.uptimeMillis();
                }
                if (danmuManager != null) {
                    danmuManager.resume();
                }
            } else {
                countWatchedTime();
                if (danmuManager != null) {
                    danmuManager.pause();
                }
            }
        });
        // Each progress tick moves the PPT page and updates the page and time labels.
        mVideoView.setOnProgressListener(this::showProgress);
        // At the end of a lecture the next playable one starts. The spell is counted first, so
        // watchedMs is complete when playItem sends the record.
        mVideoView.setOnCompletionListener(() -> {
            countWatchedTime();
            playNeighbour(1);
        });
        mVideoView.setOnErrorListener(errorInfo -> {
            countWatchedTime();
            showMessage("视频播放出错");
        });
        // Starts with no comments; showDiscussList fills it for each lecture.
        danmuManager = new DanmuManager(getContext(), danmaView, new ArrayList<>());
        // A tap on a bullet comment toggles its like, only for a signed-in user. The server gets
        // the opposite of isLike, and the local flag flips right after the request.
        danmuManager.setClickListener((danmu, danmaku) -> {
            if (LoginUtils.checkLogin(getActivity())) {
                mPresenter.likeVideo(String.valueOf(danmu.barrageId), danmu.isLike == 1 ? 0 : 1);
                danmu.isLike = danmu.isLike == 1 ? 0 : 1;
            }
        });
    }

    private void initControls() {
        // Both checkboxes start checked, and each calls setDanmuShown, which brings the other into
        // line. The isChecked guards there stop the two listeners from calling each other back and
        // forth.
        mCbDanmu.setChecked(true);
        mCbDanmuLandscape.setChecked(true);
        mCbDanmu.setOnCheckedChangeListener((buttonView, isChecked) -> setDanmuShown(isChecked));
        mCbDanmuLandscape.setOnCheckedChangeListener((buttonView, isChecked) -> setDanmuShown(isChecked));
        // A tap on the video area shows or hides the controls of the current mode.
        mRlShowHide.setOnClickListener(v -> toggleControls());
        tvShelfLeft.setOnClickListener(v -> {
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        });
        // Start state: portrait controls, no sold-out layer, and no buy area until the server
        // answer says otherwise.
        mControlLandscapeRl.setVisibility(View.GONE);
        llSoldOut.setVisibility(View.GONE);
        showBuyArea(false);
    }

    /** From the server when online; offline, the lectures downloaded for this PPT. */
    private void loadPpt() {
        if (pptId == 0) {
            return;
        }
        // Online, the presenter answers through showChooseItems; offline, through showSelections.
        if (NetworkUtils.isNetworkAvailable(getContext())) {
            mPresenter.loadChooseItems(true, String.valueOf(pptId));
        } else {
            mPresenter.loadLocalSelections(getContext(), pptId);
        }
    }

    /**
     * Handles the buttons by view id. Portrait and landscape twins share a case, so both control
     * bars act the same.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_navigation_lift:
                // The back arrow first leaves full screen; only in portrait does it close the
                // page.
                if (!exitSmallScreen() && getActivity() != null) {
                    getActivity().onBackPressed();
                }
                break;
            case R.id.top_navigation_download:
                download();
                break;
            case R.id.top_navigation_share:
                // Sharing needs the PPT detail loaded by the detail panel; until it arrives the
                // tap does nothing.
                if (getActivity() instanceof PptPlayActivity && easyShowFragment.getPptDetail() != null) {
                    ((PptPlayActivity) getActivity()).showSharePopup(easyShowFragment.getPptDetail());
                }
                break;
            case R.id.send_danmu_img:
            case R.id.iv_publish_danma:
                showDanmakuInput();
                break;
            case R.id.video_play_landscape_img:
            case R.id.video_play_img:
                togglePlay();
                break;
            case R.id.video_play_lift_landscape_img:
            case R.id.video_play_lift_img:
                playNeighbour(-1);
                break;
            case R.id.video_play_right_landscape_img:
            case R.id.video_play_right_img:
                playNeighbour(1);
                break;
            case R.id.ppt_play_lift_landscape_img:
            case R.id.ppt_play_lift_img:
                // Moves the video to the start time of the neighbouring page. seekToPage ignores a
                // page out of range, so at the first or last page nothing happens.
                seekToPage(currentPage() - 1);
                break;
            case R.id.ppt_play_right_landscape_img:
            case R.id.ppt_play_right_img:
                seekToPage(currentPage() + 1);
                break;
            case R.id.full_screen_img:
                setFullScreen(!fullScreen);
                break;
            case R.id.tv_all_discuss:
                openAllDiscuss();
                break;
            case R.id.free_playppt_tv:
                // Opens the PPT detail page, for a signed-in user only.
                if (LoginUtils.checkLogin(getActivity())) {
                    PptMessgeDatileActivity.startWithPptId(getActivity(), String.valueOf(pptId));
                }
                break;
        }
    }

    @Override
    public void showChooseItems(BaseJson<ChooseItemContainerBean> json) {
        // Precondition: json.data must not be null, since its fields are read at once. Title,
        // author and avatar are set before the deleted check, so the sold-out layer still names
        // the PPT.
        container = json.data;
        items = container.getCurriculumList() != null ? container.getCurriculumList() : new ArrayList<>();
        chooseItemFragment.setSourceId(String.valueOf(pptId));
        chooseItemFragment.setChooseData(json);
        mTopNavigationTitle.setText(container.unionTitle);
        nameTv.setText(container.nickname);
        ImageLoader2.loadCircle(container.photo, headerImg);
        // For a deleted PPT this stops here: no buy area is set up and no lecture is started.
        if (container.isDelete == 1) {
            tvShelfTitle.setText(container.unionTitle);
            llSoldOut.setVisibility(View.VISIBLE);
            return;
        }
        llSoldOut.setVisibility(View.GONE);
        showBuyArea(!isPptPlayable());
        if (items.isEmpty()) {
            return;
        }
        // The lecture last watched, else the first one; it plays if the user may play it.
        ChooseItemBean first = items.get(0);
        for (ChooseItemBean item : items) {
            if (TextUtils.equals(String.valueOf(item.getCurriculumId()), container.historyCurriculumId)) {
                first = item;
                break;
            }
        }
        // A locked lecture is still shown through startItem, so its pages and comments appear
        // while the buy area is visible.
        if (canPlay(first)) {
            playItem(first);
        } else {
            startItem(first);
        }
    }

    /** Offline: the downloaded lectures make up the list, and the first plays. */
    @Override
    public void showSelections(List<PptSelectionsBean> selections) {
        chooseItemFragment.setSourceId(String.valueOf(pptId));
        // The list panel builds its items from the downloads; items here stays as it was.
        chooseItemFragment.buildChooseItems(selections);
        // With downloads, the first one plays; with none, a message shows.
        if (selections != null && !selections.isEmpty()) {
            playSelection(selections.get(0), String.valueOf(pptId));
        } else {
            showMessage("网络不可用，且没有已下载的内容");
        }
    }

    @Override
    public void resetView() {
        // Readiness is cleared so that callers asking isVideoReady see no prepared video after a
        // failed load.
        videoReady = false;
        showMessage("加载失败，请重试");
    }

    @Override
    public void showVideoEvidence(GetVideoEvidenceBean evidence) {
        // An answer without a play auth, or one that arrives when no lecture is current, is
        // dropped.
        if (evidence == null || TextUtils.isEmpty(evidence.PlayAuth) || currentItem == null) {
            return;
        }
        VidAuth vidAuth = new VidAuth();
        // The video id from the answer's metadata comes first; the lecture's own vid is the
        // fallback.
        vidAuth.setVid(evidence.VideoMeta != null && !TextUtils.isEmpty(evidence.VideoMeta.VideoId)
                ? evidence.VideoMeta.VideoId : currentItem.getVid());
        vidAuth.setPlayAuth(evidence.PlayAuth);
        vidAuth.setTitle(currentItem.getCurriculumName());
        // With auto play on, the player starts once this source is prepared.
        mVideoView.setAuthInfo(vidAuth);
    }

    /** The lecture's bullet comments: they run over the video, and the count goes on the entry. */
    @Override
    public void showDiscussList(AllDiscussBean allDiscuss) {
        // A null answer or list gives an empty comment set and a count of 0.
        List<DanmuBean> danmus = allDiscuss != null && allDiscuss.list != null ? allDiscuss.list : new ArrayList<>();
        tvAllDiscuss.setText(String.format(Locale.US, "全部讨论(%d)", allDiscuss != null ? allDiscuss.barrageCount : 0));
        // Old comments go first; the new set is handed over with the current video position.
        danmuManager.clear();
        danmuManager.setDanmus(new ArrayList<>(danmus), mVideoView.getCurrentPosition());
        // Resumed here only if the video is already playing; otherwise the state listener resumes
        // it at the next start.
        if (mVideoView.isPlaying()) {
            danmuManager.resume();
        }
    }

    @Override
    public void appendDanmu(DanmuBean danmuBean) {
        danmuManager.addDanmu(true, danmuBean);
        // The input popup is closed here, once the sent comment comes back.
        if (danmakuPopup != null && danmakuPopup.isShowing()) {
            danmakuPopup.dismiss();
        }
        showMessage("发送成功");
    }

    /** threadHold is the position, in the download list, of the lecture the play info is for. */
    @Override
    public void showVideoPlayAddress(VideoPlayAdressBean playAdressBean, int threadHold) {
        // Passed on to the activity, which holds the download list that download() opened.
        if (getActivity() instanceof PptPlayActivity) {
            ((PptPlayActivity) getActivity()).downloadFromPlayInfo(playAdressBean, threadHold);
        }
    }

    /** Paid for, free, or the user's own. */
    private boolean isPptPlayable() {
        // Example: isPay 0, isCharge 1, and an owner id equal to TelnemexApp.customerId give true;
        // the same with another owner gives false. The owner is compared as text, and a null
        // container gives false.
        return container != null && (container.isPay == 1 || container.isCharge == 0
                || TextUtils.equals(String.valueOf(container.customerId), TelnemexApp.customerId));
    }

    private boolean canPlay(ChooseItemBean item) {
        // A free lecture (isFree == 1) plays even when the PPT is not paid for.
        return isPptPlayable() || item.getIsFree() == 1;
    }

    /**
     * First lecture with that sequence number, or null. It serves downloads that have no file.
     */
    private ChooseItemBean findItem(int seqNum) {
        for (ChooseItemBean item : items) {
            if (item.getSeqNum() == seqNum) {
                return item;
            }
        }
        return null;
    }

    /** Streams the lecture: its play auth is fetched, then the player prepares it. */
    private void playItem(ChooseItemBean item) {
        // The previous lecture's record is sent only when a different lecture takes over.
        if (currentItem != null && currentItem != item) {
            saveStudyRecord();
        }
        startItem(item);
        // Without a vid there is nothing to fetch; the lecture stays shown but does not play.
        if (TextUtils.isEmpty(item.getVid())) {
            showMessage("该讲暂无视频");
            return;
        }
        // The answer comes back through showVideoEvidence.
        mPresenter.loadVideoEvidence(item.getVid());
    }

    /** Shows the lecture (title, pages, comments) without playing it yet. */
    private void startItem(ChooseItemBean item) {
        // Per-lecture state starts over: readiness, watch time and the play spell.
        currentItem = item;
        videoReady = false;
        watchedMs = 0;
        playingSince = -1;
        showPages(item.pptPhotos, item.pptNodes);
        showProgress(0, 0);
        // Only a lecture found in items is marked in the list panel.
        int index = items.indexOf(item);
        if (index >= 0) {
            chooseItemFragment.selectItem(index);
        }
        // A curriculum id of 0 fetches no bullet comments.
        if (item.getCurriculumId() != 0) {
            mPresenter.loadAllDiscuss(String.valueOf(item.getCurriculumId()), 0, 1, DISCUSS_PAGE_SIZE);
        }
    }

    /** The previous (-1) or next (1) lecture that may be played. */
    private void playNeighbour(int step) {
        // Example: items A (free), B (locked), C (free) in an unpaid PPT, current A, step 1: B is
        // skipped and C plays. With no current lecture the index is -1, so step 1 starts at the
        // first lecture and step -1 finds nothing.
        int index = currentItem != null ? items.indexOf(currentItem) : -1;
        for (int i = index + step; i >= 0 && i < items.size(); i += step) {
            if (canPlay(items.get(i))) {
                playItem(items.get(i));
                return;
            }
        }
        // Shown only going forward from a known lecture: past the last one, or when every later
        // lecture is locked. Going back past the first is silent.
        if (step > 0 && index >= 0) {
            showMessage("已经是最后一讲");
        }
    }

    private void togglePlay() {
        if (mVideoView.isPlaying()) {
            mVideoView.pause();
        } else {
            mVideoView.start();
        }
    }

    private void showDanmakuInput() {
        // Sending needs a current lecture and a signed-in user; checkLogin gets the activity.
        if (currentItem == null || getActivity() == null || !LoginUtils.checkLogin(getActivity())) {
            return;
        }
        // The callback reads currentItem and the position when the user sends, not when the popup
        // opens. The comment is stamped with whole seconds of video and a 1-based page: 65 400 ms
        // on the first page gives 65 and page 1.
        danmakuPopup = PopupManager.showDanmakuPopup(getActivity(), (popupWindow, content, isAnonymous) ->
                mPresenter.sendDanmu(String.valueOf(pptId), String.valueOf(currentItem.getCurriculumId()),
                        mVideoView.getCurrentPosition() / 1000, content, currentPage() + 1));
        // Anchored to the bottom of the main layout.
        danmakuPopup.showAtLocation(mMainLl, Gravity.BOTTOM, 0, 0);
    }

    private void setDanmuShown(boolean shown) {
        // Keeps the portrait and landscape checkboxes showing the same state.
        if (mCbDanmu.isChecked() != shown) {
            mCbDanmu.setChecked(shown);
        }
        if (mCbDanmuLandscape.isChecked() != shown) {
            mCbDanmuLandscape.setChecked(shown);
        }
        // The danmaku view becomes INVISIBLE, so it keeps its layout space, while the send row is
        // removed with GONE.
        danmaView.setVisibility(shown ? View.VISIBLE : View.INVISIBLE);
        llDanmu.setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    /**
     * The download list of PptPlayActivity; the size of each lecture comes with its play info.
     */
    private void download() {
        // Needs the hosting PptPlayActivity, which owns the download popup, and a signed-in user.
        if (!(getActivity() instanceof PptPlayActivity) || !LoginUtils.checkLogin(getActivity())) {
            return;
        }
        // Only a PPT that may be played can be downloaded.
        if (!isPptPlayable()) {
            showMessage("购买后才能下载");
            return;
        }
        // The lecture list and the PPT detail come from the panels; both must have loaded.
        List<ChooseItemBean> list = chooseItemFragment.getItems();
        PptMessgeDatileBean detail = easyShowFragment.getPptDetail();
        if (list == null || list.isEmpty() || detail == null) {
            showMessage("暂无可下载内容");
            return;
        }
        ((PptPlayActivity) getActivity()).showDownloadPopup(list, detail);
        // One play-info request per lecture with a vid. i is the lecture's position in the list
        // and returns as threadHold in showVideoPlayAddress.
        for (int i = 0; i < list.size(); i++) {
            if (!TextUtils.isEmpty(list.get(i).getVid())) {
                mPresenter.loadVideoPlayAddress(list.get(i).getVid(), i);
            }
        }
    }

    private void openAllDiscuss() {
        if (currentItem == null || getActivity() == null) {
            return;
        }
        // Opens all comments of the current lecture; customerId is 0 when the container is
        // missing.
        Intent intent = new Intent(getActivity(), AllDiscussActivity.class);
        intent.putExtra("data", easyShowFragment.getPptDetail());
        intent.putExtra("curriculum_id", currentItem.getCurriculumId());
        intent.putExtra("customerId", container != null ? container.customerId : 0);
        intent.putExtra("subTitle", currentItem.getCurriculumName());
        startActivity(intent);
    }

    private void showBuyArea(boolean show) {
        mPptIsbuyRl.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show && container != null) {
            // Example: saleAmt 9.9 and unionAmt 19.9 show 9.90 as the price and 19.90 as the
            // original. A saleAmt of 0 shows 19.90 and no original price. Locale.US keeps the
            // decimal point.
            mPptBuyTypeTv.setText("付费内容");
            mVoicePptTv.setText(String.format(Locale.US, "%.2f学币", container.saleAmt > 0 ? container.saleAmt : container.unionAmt));
            mOriginalPriceTv.setText(container.saleAmt > 0 ? String.format(Locale.US, "原价%.2f学币", container.unionAmt) : "");
            // With a sale end time the hint shows the deadline; without one, a general purchase
            // hint.
            mTimeOrHintTv.setText(TextUtils.isEmpty(container.saleEndTime) ? "购买后可观看全部内容" : "优惠截止：" + container.saleEndTime);
        }
    }

    /**
     * Rotates the activity and swaps the control bars. The tabs and panels hide in full screen, so
     * the video area fills the screen.
     */
    private void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
        if (getActivity() != null) {
            getActivity().setRequestedOrientation(fullScreen ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        llTab.setVisibility(fullScreen ? View.GONE : View.VISIBLE);
        mViewPager.setVisibility(fullScreen ? View.GONE : View.VISIBLE);
        mRlBtnControl.setVisibility(fullScreen ? View.GONE : View.VISIBLE);
        mControlLandscapeRl.setVisibility(fullScreen ? View.VISIBLE : View.GONE);
    }

    private void toggleControls() {
        // Only the bar of the current mode toggles, and the top bar follows it.
        View controls = fullScreen ? mControlLandscapeRl : mRlBtnControl;
        boolean show = controls.getVisibility() != View.VISIBLE;
        controls.setVisibility(show ? View.VISIBLE : View.GONE);
        mTopBack.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * pptPhotos holds the page pictures, comma separated; pptNodes the start time (seconds) of
     * each page.
     */
    private void showPages(String photos, String nodes) {
        pageImages.clear();
        // Example: " a.png, ,b.png" gives two pictures, a.png and b.png; entries are trimmed and
        // blanks dropped.
        if (!TextUtils.isEmpty(photos)) {
            for (String photo : photos.split(",")) {
                if (!TextUtils.isEmpty(photo.trim())) {
                    pageImages.add(photo.trim());
                }
            }
        }
        pageNodes = parsePageNodes(nodes);
        // mPptImgVp has had its adapter since initPanels, so getAdapter is set here.
        mPptImgVp.getAdapter().notifyDataSetChanged();
        // With no pictures the picture area is hidden.
        mVideoImgRl.setVisibility(pageImages.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void showProgress(int position, int duration) {
        // Example: nodes 0, 12 000 and 30 000 ms with position 15 000 give page 1, shown as 2/3.
        int page = pageAt(position);
        // A page with no picture is not selected; the pager stays where it was.
        if (page < pageImages.size() && mPptImgVp.getCurrentItem() != page) {
            mPptImgVp.setCurrentItem(page, false);
        }
        // The total is the larger of the node count and the picture count, since the two lists can
        // differ in length.
        int total = Math.max(pageNodes.length, pageImages.size());
        mPptPageTv.setText(total > 0 ? String.format(Locale.US, "%d/%d", page + 1, total) : "");
        mPptPagetimeTv.setText(TimeUtils.formatTime(position) + "/" + TimeUtils.formatTime(duration));
    }

    private int currentPage() {
        return pageAt(mVideoView.getCurrentPosition());
    }

    private int pageAt(int position) {
        // Picks the last node at or before the position; before the first node, or with no nodes,
        // this is page 0. With rising nodes, that is the page whose start passed most recently.
        int page = 0;
        for (int i = 0; i < pageNodes.length; i++) {
            if (pageNodes[i] <= position) {
                page = i;
            }
        }
        return page;
    }

    private void seekToPage(int page) {
        // The range is checked against the nodes, because a page without a start time cannot be
        // sought.
        if (page < 0 || page >= pageNodes.length) {
            return;
        }
        mVideoView.seekTo((int) pageNodes[page]);
        // The pager moves at once rather than waiting for the next progress tick, but only to a
        // page that has a picture.
        if (page < pageImages.size()) {
            mPptImgVp.setCurrentItem(page, false);
        }
    }

    private static long[] parsePageNodes(String nodes) {
        // Example: "0, 12.5,x,30" gives 0, 12500, 12500 and 30000. Seconds become rounded ms, and
        // an entry that is no number repeats the previous value (0 for the first), so each entry
        // keeps its slot.
        if (TextUtils.isEmpty(nodes)) {
            return new long[0];
        }
        String[] parts = nodes.split(",");
        long[] result = new long[parts.length];
        long last = 0;
        for (int i = 0; i < parts.length; i++) {
            try {
                last = Math.round(Double.parseDouble(parts[i].trim()) * 1000);
            } catch (NumberFormatException ignored) {
            }
            result[i] = last;
        }
        return result;
    }

    private void countWatchedTime() {
        // Closes the running spell, if any, and marks it -1, so a second call adds nothing.
        if (playingSince >= 0) {
            watchedMs += SystemClock.uptimeMillis() - playingSince;
            playingSince = -1;
        }
    }

    /**
     * For a signed-in user, where the lecture was left (play record) and how long it was really
     * watched (today's study time).
     */
    private void saveStudyRecord() {
        // The running spell is closed first, so its time is included.
        countWatchedTime();
        // Skipped when nobody is signed in, or when the lecture was neither watched nor moved from
        // its start.
        if (currentItem == null || mPresenter == null || TextUtils.isEmpty(TelnemexApp.customerId)
                || (watchedMs == 0 && mVideoView.getCurrentPosition() == 0)) {
            return;
        }
        String curriculumId = String.valueOf(currentItem.getCurriculumId());
        // Sent in whole seconds: a position of 125 900 ms goes as 125, and 59 999 ms of watching
        // goes as 59.
        mPresenter.submitAnswers(TelnemexApp.customerId, String.valueOf(pptId),
                String.valueOf(mVideoView.getCurrentPosition() / 1000), curriculumId);
        mPresenter.recordTodayStudy(String.valueOf(pptId), curriculumId, (int) (watchedMs / 1000));
        // Reset so the next call sends only time watched after this one.
        watchedMs = 0;
    }

    /** After a purchase (here or on the detail page) the lectures are loaded again. */
    @Subscriber(mode = ThreadMode.MAIN, tag = "buyalbum_succeed")
    public void onBought(Boolean bought) {
        // Posted on the event bus with this tag; a null or false value is ignored.
        if (bought != null && bought) {
            loadPpt();
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "login")
    public void onLogin(Boolean isLogin) {
        // After sign-in, reloaded so payment state and history reflect the user.
        if (isLogin != null && isLogin) {
            loadPpt();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A hidden page pauses, so when the activity holds two pages only the visible one plays.
        if (hidden && mVideoView != null) {
            mVideoView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The player view follows the fragment's lifecycle.
        mVideoView.onResume();
    }

    @Override
    public void onStop() {
        mVideoView.onStop();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // The record is sent before the player is destroyed, while its position can still be read.
        saveStudyRecord();
        if (danmakuPopup != null && danmakuPopup.isShowing()) {
            danmakuPopup.dismiss();
        }
        if (danmuManager != null) {
            // The danmaku manager is stopped and emptied before the view goes.
            danmuManager.stop();
            danmuManager.clear();
        }
        mVideoView.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void setData(Object data) {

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

    /** One picture per PPT page. */
    private class PageImageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return pageImages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            ImageLoader2.loadWithoutTagCheck(pageImages.get(position), imageView);
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes notifyDataSetChanged rebuild every page. This is needed because
            // a new lecture reuses positions 0, 1, 2… with other pictures.
            return POSITION_NONE;
        }
    }
}
