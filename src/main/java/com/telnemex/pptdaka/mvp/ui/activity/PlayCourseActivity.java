/*
 * Course playback runs as a chain of presenter round trips. initData either plays the requested
 * section directly or first reloads the schedule, and the reloaded schedule arrives in
 * showCourseSchedule, which calls playSection. playSection asks the presenter for the play auth
 * and the bullet comments, and showVideoEvidence hands the auth to the player. Player callbacks
 * then keep the seek bar, time and page labels current, and they accumulate watched time in
 * playingSince and watchedMs. saveStudyRecord closes each section when another section starts,
 * after completion and in onDestroy; it resets watchedMs so the same time is never reported twice.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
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
import com.telnemex.pptdaka.common.utils.BitmapUtils;
import com.telnemex.pptdaka.common.utils.PrefsUtils;
import com.telnemex.pptdaka.common.utils.dialog.PlayCourseQADialog;
import com.telnemex.pptdaka.common.utils.view.PopupManager;
import com.telnemex.pptdaka.common.widget.layout.ControlLayout;
import com.telnemex.pptdaka.di.component.DaggerPlayCourseComponent;
import com.telnemex.pptdaka.di.module.PlayCourseModule;
import com.telnemex.pptdaka.mvp.contract.VideoBarrageContract;
import com.telnemex.pptdaka.mvp.model.bean.DanmuBean;
import com.telnemex.pptdaka.mvp.model.bean.course.CourseScheduleBean;
import com.telnemex.pptdaka.mvp.model.bean.course.SectionListBean;
import com.telnemex.pptdaka.mvp.model.bean.video.GetVideoEvidenceBean;
import com.telnemex.pptdaka.mvp.presenter.PlayCoursePresenter;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity;

import org.simple.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 视频界面: plays the sections of a course, starting at the given one. A section is played by its
 * video id with the play auth the server hands out (the video evidence); its bullet comments run
 * over the video. The controls show the position, the PPT page being talked about (from the
 * section's page time nodes) and let the user pause, seek, step pages, change speed, lock the
 * screen, take a screenshot, send a bullet comment and ask a question about the page. When a
 * section is left its study record (position and real watching time) is saved on the server.
 */
public class PlayCourseActivity extends BaseActivity<PlayCoursePresenter> implements VideoBarrageContract.View2 {
    /**
     * Intent extra keys read back in initData.
     */
    private static final String KEY_SCHEDULE = "schedule";
    private static final String KEY_POSITION = "position";
    private static final String KEY_RELOAD = "reload";
    /**
     * Jump size for the fast back and fast forward buttons. For example, at 40000 ms a fast back
     * seeks to 25000 ms. The target is passed to the player without any bounds applied here.
     */
    private static final int SEEK_STEP_MS = 15 * 1000;
    /**
     * The tv_speed button cycles through these values. speedIndex starts at 0, so playback starts
     * at 1.0.
     */
    private static final float[] SPEEDS = {1.0f, 1.25f, 1.5f, 2.0f};

    AliyunVodPlayerView mVideoView;
    TextView topNavigationLift;
    TextView topNavigationTitle;
    ImageView sendDanmuImg;
    CheckBox cbDanmuLandscape;
    LinearLayout llMore;
    ControlLayout clTop;
    TextView pptPageTv;
    TextView pptPagetimeTv;
    RelativeLayout controlLandscapeRl;
    ControlLayout clBtnControl;
    ImageView ivPlayAndPause;
    ImageView ivRollBack;
    ImageView ivRollForward;
    ImageView ivFastBack;
    ImageView ivFastForward;
    ProgressBar prLoading;
    TextView tvErrorMsg;
    TextView tvRetry;
    LinearLayout llError;
    RelativeLayout rlContent;
    ImageView ivLockScreen;
    ImageView ivScreenshots;
    ControlLayout clLockScreen;
    TextView tvSpeed;
    SeekBar sbCoursePage;
    TextView tvAskQuestion;

    private CourseScheduleBean scheduleBean;
    private SectionListBean section;
    /**
     * Index into scheduleBean.getSectionList(). It is taken from the intent and changed only by
     * playSection after its bounds check. Retry and reload both reuse it.
     */
    private int sectionIndex;
    /** Start times of the section's PPT pages, in ms. */
    private long[] pageNodes = new long[0];
    /**
     * Position in SPEEDS. The modulo in onViewClicked wraps it from 3 back to 0.
     */
    private int speedIndex;
    /**
     * While true, a tap on the video only shows or hides the lock button; the top bar and the
     * buttons stay hidden.
     */
    private boolean locked;
    /**
     * True while the user's finger is on the seek bar, so progress callbacks do not move the thumb
     * under it.
     */
    private boolean userSeeking;
    /** Milliseconds actually watched in the current section. */
    private long watchedMs;
    /** Uptime when playback last started, or -1 while not playing. */
    private long playingSince = -1;
    /**
     * Set on completion so saveStudyRecord reports the full duration instead of the current
     * position.
     */
    private boolean sectionCompleted;
    private PopupWindow danmakuPopup;
    private PlayCourseQADialog qaDialog;
    /**
     * Whether the video was playing when the Q&A panel opened. On dismiss, playback restarts only
     * if this is true.
     */
    private boolean resumeAfterDialog;

    /**
     * @param position index of the section to play in the schedule's section list
     * @param reload   true to fetch the schedule from the server first (the caller's copy may
     *                 predate a purchase or lack the user's progress)
     */
    public static void start(Context context, CourseScheduleBean scheduleBean, int position, boolean reload) {
        Intent intent = new Intent(context, PlayCourseActivity.class);
        intent.putExtra(KEY_SCHEDULE, scheduleBean);
        intent.putExtra(KEY_POSITION, position);
        intent.putExtra(KEY_RELOAD, reload);
        // Starting an activity from a context that is not an Activity, such as the Application,
        // requires FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injects mPresenter; initData and every loading path rely on it.
        DaggerPlayCourseComponent.builder()
                .initialize(appComponent)
                .playCourseModule(new PlayCourseModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_play_course;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        scheduleBean = (CourseScheduleBean) getIntent().getSerializableExtra(KEY_SCHEDULE);
        // Defaults to the first section when no position was passed.
        sectionIndex = getIntent().getIntExtra(KEY_POSITION, 0);
        // Listeners are installed before the null check, so the controls are wired even when the
        // screen only shows an error.
        initPlayer();
        initControls();
        if (scheduleBean == null) {
            showError("课程信息有误");
            return;
        }
        // A reload needs a courseId to request. Without one, the passed schedule is played as it
        // is.
        if (getIntent().getBooleanExtra(KEY_RELOAD, false) && scheduleBean.courseId != null) {
            showLoadingState();
            // The result arrives in showCourseSchedule, which then plays sectionIndex.
            mPresenter.loadCourseSchedule(String.valueOf(scheduleBean.courseId));
        } else {
            playSection(sectionIndex);
        }
    }

    private void initPlayer() {
        mVideoView.setAutoPlay(true);
        mVideoView.setOnPreparedListener(() -> {
            prLoading.setVisibility(View.GONE);
            // The seek bar range becomes the duration in ms, which matches the millisecond values
            // used by seekTo and pageNodes.
            sbCoursePage.setMax(mVideoView.getDuration());
        });
        mVideoView.setOnStateChangedListener(state -> {
            // Only the started state counts as playing. Pausing, stopping or any other state
            // closes the current stretch of watched time.
            boolean playing = state == IPlayer.started;
            ivPlayAndPause.setImageResource(playing ? R.drawable.alivc_playstate_pause : R.drawable.alivc_playstate_play);
            if (playing) {
                // Repeated started events do not restart the clock while a stretch is already
                // open.
                if (playingSince < 0) {
                    playingSince = SystemClock.uptimeMillis();
                }
            } else {
                countWatchedTime();
            }
        });
        mVideoView.setOnProgressListener((position, duration) -> showProgress(position, duration));
        mVideoView.setOnCompletionListener(() -> {
            // Marked before saving so that playNextSection records the whole section as watched.
            sectionCompleted = true;
            countWatchedTime();
            playNextSection();
        });
        mVideoView.setOnErrorListener(errorInfo -> {
            countWatchedTime();
            showError("视频播放出错，请重试");
        });
    }

    private void initControls() {
        cbDanmuLandscape.setChecked(true);
        // Bullet comments start visible; the checkbox toggles their visibility on the player.
        cbDanmuLandscape.setOnCheckedChangeListener((buttonView, isChecked) -> mVideoView.setDanmuVisible(isChecked));
        llMore.setOnClickListener(v -> {
            if (scheduleBean != null) {
                PopupManager.showCourseMenuPopup(this, rlContent, scheduleBean);
            }
        });
        rlContent.setOnClickListener(v -> toggleControls());
        tvSpeed.setText(speedText(SPEEDS[speedIndex]));
        sbCoursePage.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // While dragging, only the time label follows the thumb. The player itself is not
                // moved yet.
                if (fromUser) {
                    showTime(progress, mVideoView.getDuration());
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                userSeeking = true;
                // Keeps the controls from hiding during the drag; the hide is scheduled again on
                // release.
                clBtnControl.cancelHide();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                userSeeking = false;
                // A single seek is issued on release rather than one for each step of the drag.
                mVideoView.seekTo(seekBar.getProgress());
                clBtnControl.scheduleHide();
            }
        });
    }

    /**
     * Every clickable view of the layout comes here.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_navigation_lift:
                finish();
                break;
            case R.id.send_danmu_img:
                showDanmakuInput();
                break;
            case R.id.iv_play_and_pause:
                if (mVideoView.isPlaying()) {
                    mVideoView.pause();
                } else {
                    mVideoView.start();
                }
                break;
            case R.id.iv_roll_back:
                // Page steps are counted from the page under the current position. seekToPage
                // ignores an out-of-range target, so these buttons do nothing on the first or last
                // page or when there are no page nodes.
                seekToPage(currentPage() - 1);
                break;
            case R.id.iv_roll_forward:
                seekToPage(currentPage() + 1);
                break;
            case R.id.iv_fast_back:
                mVideoView.seekTo(mVideoView.getCurrentPosition() - SEEK_STEP_MS);
                break;
            case R.id.iv_fast_forward:
                mVideoView.seekTo(mVideoView.getCurrentPosition() + SEEK_STEP_MS);
                break;
            case R.id.tv_retry:
                // Replays the same section, which fetches the play auth again and first saves the
                // section's record.
                playSection(sectionIndex);
                break;
            case R.id.iv_lock_screen:
                setLocked(!locked);
                break;
            case R.id.iv_screenshots:
                saveScreenshot();
                break;
            case R.id.tv_speed:
                // After 2.0 comes (3 + 1) % 4 = 0, which is 1.0 again.
                speedIndex = (speedIndex + 1) % SPEEDS.length;
                mVideoView.setSpeed(SPEEDS[speedIndex]);
                tvSpeed.setText(speedText(SPEEDS[speedIndex]));
                break;
            case R.id.tv_ask_question:
                showQuestionPanel();
                break;
        }
    }

    /**
     * Plays the section at index. The one being left gets its study record saved first.
     */
    private void playSection(int index) {
        List<SectionListBean> sections = scheduleBean != null ? scheduleBean.getSectionList() : null;
        // A missing schedule or list, or an index out of range, only shows an error; the current
        // section stays as it was.
        if (sections == null || index < 0 || index >= sections.size()) {
            showError("暂无可播放的课节");
            return;
        }
        // Must run before the fields below change, because saveStudyRecord reads the old section
        // and the player's position in it.
        if (section != null) {
            saveStudyRecord();
        }
        sectionIndex = index;
        section = sections.get(index);
        // Per-section counters are reset so watched time is never carried into the next section.
        sectionCompleted = false;
        watchedMs = 0;
        playingSince = -1;
        topNavigationTitle.setText(section.sectionTitle);
        pageNodes = parsePageNodes(section.sectionPPTNodes);
        showProgress(0, 0);
        // Clears the previous section's bullet comments before the new list arrives in
        // showDanmuList.
        mVideoView.setDanmus(new ArrayList<>());
        showLoadingState();
        // Without a video id, the section still becomes current (title and page nodes) but nothing
        // is requested.
        if (TextUtils.isEmpty(section.sectionVideoId)) {
            showError("该课节暂无视频");
            return;
        }
        mVideoView.setCoverUri(section.sectionVideoCover);
        // The reply comes back through showVideoEvidence, and the bullet comments through
        // showDanmuList.
        mPresenter.loadVideoEvidence(section.sectionVideoId);
        if (section.sectionId != null) {
            mPresenter.loadDanmu(String.valueOf(section.sectionId));
        }
    }

    /** The next section that can be played (sectionStatus 1), if there is one. */
    private void playNextSection() {
        // Saves the finished section, reporting its full duration because sectionCompleted is set.
        saveStudyRecord();
        List<SectionListBean> sections = scheduleBean.getSectionList();
        // Skips sections whose sectionStatus is not 1. A null list ends the loop at once.
        for (int i = sectionIndex + 1; sections != null && i < sections.size(); i++) {
            if (sections.get(i).sectionStatus == 1) {
                // Cleared so that playSection does not save the same section a second time.
                section = null;
                playSection(i);
                return;
            }
        }
        // With no later playable section, the player stays at the end of the current one.
        showToast("已学完");
    }

    @Override
    public void showCourseSchedule(CourseScheduleBean scheduleBean) {
        if (scheduleBean == null) {
            // Clearing the schedule makes the menu, the Q&A panel and record saving all refuse to
            // act.
            this.scheduleBean = null;
            showError("课程不可播放");
            return;
        }
        this.scheduleBean = scheduleBean;
        // The index from the intent is applied to the freshly loaded list.
        playSection(sectionIndex);
    }

    /**
     * A null evidence means the video cannot be played (the server's message was already shown).
     */
    @Override
    public void showVideoEvidence(GetVideoEvidenceBean evidence) {
        // All three are needed: an auth to play, and a current section for the title, the fallback
        // id and the resume point.
        if (evidence == null || TextUtils.isEmpty(evidence.PlayAuth) || section == null) {
            showError("视频加载失败");
            return;
        }
        VidAuth vidAuth = new VidAuth();
        // The server's video id is preferred; the section's own id is used when the server gives
        // none.
        vidAuth.setVid(evidence.VideoMeta != null && !TextUtils.isEmpty(evidence.VideoMeta.VideoId)
                ? evidence.VideoMeta.VideoId : section.sectionVideoId);
        vidAuth.setPlayAuth(evidence.PlayAuth);
        vidAuth.setTitle(section.sectionTitle);
        // Playback resumes where the user stopped, unless the section was watched to the end.
        int resumeAt = parseSeconds(section.playDuration);
        int total = parseSeconds(section.sectionDuration);
        // For example, playDuration "120" with sectionDuration "600" starts at 120000 ms. "600" of
        // "600" starts from the beginning. An unknown length (0) still allows the resume.
        if (resumeAt > 0 && (total == 0 || resumeAt < total)) {
            mVideoView.setStartPosition(resumeAt * 1000);
        }
        mVideoView.setAuthInfo(vidAuth);
    }

    @Override
    public void showDanmuList(List<DanmuBean> danmuList) {
        // Replaces the whole list shown on the player.
        mVideoView.setDanmus(danmuList);
    }

    /** The user's own bullet comment, just accepted by the server. */
    @Override
    public void appendDanmu(DanmuBean danmuBean) {
        // The new comment is added locally without reloading the list, and the input popup is
        // closed.
        mVideoView.addDanmu(danmuBean);
        if (danmakuPopup != null && danmakuPopup.isShowing()) {
            danmakuPopup.dismiss();
        }
        showToast("发送成功");
    }

    @Override
    public void setDanmuEnabled(boolean danmuEnabled) {
        // Turns off both the send button and the visibility checkbox together.
        sendDanmuImg.setEnabled(danmuEnabled);
        cbDanmuLandscape.setEnabled(danmuEnabled);
    }

    private void showDanmakuInput() {
        // A bullet comment is sent per section, so it needs a sectionId.
        if (section == null || section.sectionId == null) {
            return;
        }
        danmakuPopup = PopupManager.showDanmakuPopup(this, (popupWindow, content, isAnonymous) ->
                mPresenter.sendDanmu(String.valueOf(section.sectionId), mVideoView.getCurrentPosition() / 1000, content));
        danmakuPopup.showAtLocation(rlContent, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Opens the Q&A panel of the current page; the video pauses while it is open. "Ask" in the
     * panel shows the form with a screenshot of the page.
     */
    private void showQuestionPanel() {
        if (scheduleBean == null || section == null || scheduleBean.courseId == null || section.sectionId == null) {
            return;
        }
        // Remembered before pausing so that dismissing the panel restores the earlier state.
        resumeAfterDialog = mVideoView.isPlaying();
        mVideoView.pause();
        // One-based page number. Without page nodes, pageAt gives 0, so this is page 1.
        final int page = currentPage() + 1;
        qaDialog = PlayCourseQADialog.newInstance(scheduleBean.courseId.intValue(), section.sectionId.intValue(), String.valueOf(page));
        qaDialog.setListener(new PlayCourseQADialog.DialogCallback() {
            @Override
            public void onDialogDismissed(DialogInterface dialog) {
                // Dropped so that a late onAskClick after dismissal does nothing.
                qaDialog = null;
                if (resumeAfterDialog) {
                    mVideoView.start();
                }
            }

            @Override
            public void onAskClick() {
                if (qaDialog != null) {
                    // The screenshot is taken at the moment "Ask" is tapped, not when the panel
                    // opened.
                    qaDialog.showAskQuestion(BitmapUtils.getViewBitmap(rlContent), scheduleBean, section, page);
                }
            }
        });
        qaDialog.show(getSupportFragmentManager(), "PlayCourseQADialog");
    }

    private void saveScreenshot() {
        // Captures the content view. Any exception while saving is reported by a toast instead of
        // being thrown.
        Bitmap bitmap = BitmapUtils.getViewBitmap(rlContent);
        try {
            BitmapUtils.saveImage(this, bitmap);
            showToast("截图已保存到相册");
        } catch (Exception e) {
            showToast("截图保存失败");
        }
    }

    private void setLocked(boolean locked) {
        this.locked = locked;
        ivLockScreen.setSelected(locked);
        // Hides the top bar, the buttons and the landscape controls, but keeps the lock button
        // visible so the user can unlock.
        clTop.setVisibility(locked ? View.GONE : View.VISIBLE);
        clBtnControl.setVisibility(locked ? View.GONE : View.VISIBLE);
        controlLandscapeRl.setVisibility(locked ? View.GONE : View.VISIBLE);
        clLockScreen.setVisibility(View.VISIBLE);
    }

    /** A tap on the video shows the controls, or hides them when they are shown. */
    private void toggleControls() {
        // The lock button's visibility serves as the shown or hidden flag for the whole set of
        // controls.
        boolean show = clLockScreen.getVisibility() != View.VISIBLE;
        clLockScreen.setVisibility(show ? View.VISIBLE : View.GONE);
        // While locked, only the lock button appears or disappears.
        if (!locked) {
            clTop.setVisibility(show ? View.VISIBLE : View.GONE);
            clBtnControl.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    private void showProgress(int position, int duration) {
        // During a drag, the seek bar and time are left alone, but the page label still follows
        // the real position.
        if (!userSeeking) {
            sbCoursePage.setMax(duration);
            sbCoursePage.setProgress(position);
            showTime(position, duration);
        }
        int total = pageNodes.length;
        // For example, with nodes {0, 35000, 80000} at position 50000, pageAt gives 1 and the
        // label reads "2/3". Without nodes it is blank.
        pptPageTv.setText(total > 0 ? String.format(Locale.US, "%d/%d", pageAt(position) + 1, total) : "");
    }

    private void showTime(int position, int duration) {
        pptPagetimeTv.setText(TimeUtils.formatTime(position) + "/" + TimeUtils.formatTime(duration));
    }

    private void showLoadingState() {
        llError.setVisibility(View.GONE);
        prLoading.setVisibility(View.VISIBLE);
    }

    private void showError(String message) {
        prLoading.setVisibility(View.GONE);
        tvErrorMsg.setText(message);
        llError.setVisibility(View.VISIBLE);
    }

    private int currentPage() {
        return pageAt(mVideoView.getCurrentPosition());
    }

    /** Index of the page shown at position (ms), 0 when the section has no page nodes. */
    private int pageAt(int position) {
        // The last index whose start is not after the position wins. With {0, 35000, 80000}, 34999
        // gives 0 and 35000 gives 1. A position before every node still gives 0.
        int page = 0;
        for (int i = 0; i < pageNodes.length; i++) {
            if (pageNodes[i] <= position) {
                page = i;
            }
        }
        return page;
    }

    private void seekToPage(int page) {
        // Out-of-range pages and sections without nodes are ignored, so a click at either end does
        // nothing.
        if (pageNodes.length == 0 || page < 0 || page >= pageNodes.length) {
            return;
        }
        mVideoView.seekTo((int) pageNodes[page]);
    }

    /**
     * sectionPPTNodes holds one start time (seconds) per page, comma separated: "0,35,80". Entries
     * that are not numbers count as the previous page's time.
     */
    private static long[] parsePageNodes(String nodes) {
        if (TextUtils.isEmpty(nodes)) {
            return new long[0];
        }
        String[] parts = nodes.split(",");
        long[] result = new long[parts.length];
        long last = 0;
        // For example, "0, 35,x,80" becomes {0, 35000, 35000, 80000}. A bad first entry becomes 0,
        // and "12.5" becomes 12500.
        for (int i = 0; i < parts.length; i++) {
            try {
                last = Math.round(Double.parseDouble(parts[i].trim()) * 1000);
            } catch (NumberFormatException ignored) {
            }
            result[i] = last;
        }
        return result;
    }

    /**
     * Truncates toward zero, so "90.9" gives 90. Empty or non-numeric input gives 0, which callers
     * read as no progress or unknown length.
     */
    private static int parseSeconds(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            return (int) Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** 1.0 gives "1.0X", 1.25 gives "1.25X". */
    private static String speedText(float speed) {
        // Whole speeds are formatted with one decimal; others use String.valueOf, so 1.5 gives
        // "1.5X".
        return (speed == (int) speed ? String.format(Locale.US, "%.1f", speed) : String.valueOf(speed)) + "X";
    }

    private void countWatchedTime() {
        // Does nothing when no stretch is open, so the state, completion, error and save paths can
        // all call it without double counting.
        if (playingSince >= 0) {
            watchedMs += SystemClock.uptimeMillis() - playingSince;
            playingSince = -1;
        }
    }

    /**
     * Saves where the user is in the current section (playDuration, seconds; the whole section
     * when it was watched to the end) and how long they really watched (realDuration, seconds).
     * The record is kept locally under "study_record_value" until the server has it, so the main
     * screen can send it again. The schedule screen hears of the new progress through
     * "play_course_close".
     */
    private void saveStudyRecord() {
        if (section == null || scheduleBean == null || scheduleBean.courseId == null || section.sectionId == null) {
            return;
        }
        countWatchedTime();
        int duration = mVideoView.getDuration();
        // Nothing is reported when the player has no duration and no time was watched, for example
        // when the video never loaded.
        if (duration <= 0 && watchedMs == 0) {
            return;
        }
        // Integer division truncates. Completing a 600400 ms video reports 600; stopping at 125900
        // ms reports 125.
        int playDuration = (sectionCompleted ? duration : mVideoView.getCurrentPosition()) / 1000;
        int realDuration = (int) (watchedMs / 1000);
        // Reset so that a later save, such as the one in onDestroy, reports only time watched
        // after this point.
        watchedMs = 0;
        PrefsUtils.putString("study_record_value", scheduleBean.courseId + "," + section.sectionId + "," + playDuration + "," + realDuration);
        mPresenter.saveStudyRecord(scheduleBean.courseId, section.sectionId, playDuration, realDuration);
        // Keeps the furthest point reached. A previous "300" stays "300" after a save at 120, so
        // the next resume of this section starts at 300.
        section.playDuration = String.valueOf(Math.max(playDuration, parseSeconds(section.playDuration)));
        // The updated section object itself is posted to listeners of that tag.
        EventBus.getDefault().post(section, "play_course_close");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The player receives the activity's lifecycle changes.
        mVideoView.onResume();
    }

    @Override
    protected void onStop() {
        mVideoView.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Runs before the player is destroyed, because it reads the player's position and
        // duration.
        saveStudyRecord();
        if (danmakuPopup != null && danmakuPopup.isShowing()) {
            danmakuPopup.dismiss();
        }
        mVideoView.onDestroy();
        super.onDestroy();
    }

    /**
     * Loading on this screen is shown by prLoading through showLoadingState and the prepared
     * callback, not by these hooks.
     */
    @Override
    public void showLoading() {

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
        // Finishing leads to onDestroy, which saves the current study record.
        finish();
    }
}
