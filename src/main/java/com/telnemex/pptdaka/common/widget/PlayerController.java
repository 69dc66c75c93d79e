/*
 * Drives the on-screen controls of a video player by inflating a layout into itself, binding its
 * views, and redrawing them as the base controller reports play-state and play-mode changes. Each
 * state change updates the loading text, the play/pause icon and the error and replay views,
 * starts or stops the progress timer, and is first forwarded to an optional listener. The controls
 * auto-hide through an 8-second CountDownTimer that restarts while playing and is cancelled when
 * paused, hidden or reset. Taps on the container, the buttons and the seek bar become calls on
 * mNiceVideoPlayer, which is used without null checks, so a player must be attached before any of
 * these callbacks run.
 */
package com.telnemex.pptdaka.common.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnemex.pptdaka.R;
import com.xiao.nicevideoplayer.ChangeClarityDialog;
import com.xiao.nicevideoplayer.NiceUtil;
import com.xiao.nicevideoplayer.NiceVideoPlayerController;

/**
 * 播放器控制器
 */

public class PlayerController extends NiceVideoPlayerController
        implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, ChangeClarityDialog.OnClarityChangedListener {

    /**
     * Stored before initView runs, because inflation needs it.
     */
    private Context context;
    @BindView(R.id.iv_video_cover)
    ImageView mImage;
    @BindView(R.id.iv_video_control)
    ImageView mRestartPause;
    @BindView(R.id.iv_video_tag)
    ImageView ivVideoTag;
    @BindView(R.id.tv_video_duration)
    TextView mPosition;
    @BindView(R.id.seek_bar)
    SeekBar mSeek;
    @BindView(R.id.tv_video_total_duration)
    TextView mDuration;
    @BindView(R.id.iv_full_screen)
    ImageView mFullScreen;


    @BindView(R.id.iv_back)
    ImageView mBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_top)
    LinearLayout mTop;
    @BindView(R.id.ll_bottom)
    LinearLayout mBottom;
    @BindView(R.id.tv_load)
    TextView mLoadText;

    @BindView(R.id.replay)
    TextView mCompleted;//播放完成后显示

    @BindView(R.id.retry)
    TextView mRetry;

    @BindView(R.id.error)
    LinearLayout mError;

    @BindView(R.id.tv_length)
    TextView mLength;

    /**
     * Flipped by container taps through setTopBottomVisible and cleared by reset, so it mirrors
     * whether the top and bottom bars are shown.
     */
    private boolean controlsVisible;//控制栏是否显示
    @BindView(R.id.fl_contain)
    FrameLayout flContain;
    /**
     * Created once on first use and then reused; each start resets the full 8-second countdown.
     */
    private CountDownTimer hideTimer;

    public PlayerController(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private void initView() {
        // Inflating with this as the root makes the layout a child of the controller. Binding must
        // come before the seek listener is set, because mSeek is null until ButterKnife fills it.
        View view = LayoutInflater.from(context).inflate(R.layout.view_play_video, this);
        ButterKnife.bind(this, view);
        mSeek.setOnSeekBarChangeListener(this);
    }

    @Override
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    @Override
    public void setImage(int image) {
        mImage.setImageResource(image);
    }

    public ImageView getImage() {
        return mImage;
    }

    @Override
    public void setLenght(long len) {
        // Shows the total length on the cover, which reset makes visible and the preparing state
        // hides.
        mLength.setText(NiceUtil.formatTime(len));
    }

    /**
     * This hook, like the volume and brightness hooks, does nothing, so gestures show no overlay
     * beyond what showChangePosition draws on the seek bar.
     */
    @Override
    protected void hideChangePosition() {

    }

    @Override
    protected void hideChangeVolume() {

    }

    @Override
    protected void hideChangeBrightness() {

    }

    @Override
    protected void onPlayStateChanged(int playState) {
        // The listener hears every state, including ones the switch ignores, before any view
        // changes.
        if (playStateListener != null) {
            playStateListener.onPlayStateChanged(playState);
        }
        switch (playState) {
            case 1:// 准备中
                // Preparing hides every overlay except the loading text, including the length and
                // tag that reset made visible.
                mLoadText.setVisibility(VISIBLE);
                mLoadText.setText("正在准备...");
                mError.setVisibility(GONE);
                mCompleted.setVisibility(GONE);
                mTop.setVisibility(GONE);
                mBottom.setVisibility(GONE);
                mLength.setVisibility(GONE);
                ivVideoTag.setVisibility(GONE);
                break;
            case 2:// 准备完成
                mImage.setVisibility(View.GONE);
                // Starts periodic updateProgress calls, which run until an error, completion or
                // reset cancels them.
                startUpdateProgressTimer();
                break;
            case 3:// 播放中
                mLoadText.setVisibility(GONE);
                mRestartPause.setImageResource(R.drawable.ic_player_pause);
                // Playing starts auto-hide; the paused states cancel it, so the controls stay on
                // screen while paused.
                startHideTimer();
                break;
            case 4:// 已暂停
                mLoadText.setVisibility(GONE);
                mRestartPause.setImageResource(R.drawable.ic_player_start);
                cancelHideTimer();
                break;
            case 5:// 播放时缓冲
                mLoadText.setVisibility(VISIBLE);
                mRestartPause.setImageResource(R.drawable.ic_player_pause);
                mLoadText.setText("正在缓冲...");
                startHideTimer();
                break;
            case 6:// 暂停时缓冲
                mLoadText.setVisibility(VISIBLE);
                mRestartPause.setImageResource(R.drawable.ic_player_start);
                mLoadText.setText("正在缓冲...");
                cancelHideTimer();
                break;
            case -1:// 出错
                cancelUpdateProgressTimer();
                // Hides every control and cancels auto-hide, then shows only the top bar again so
                // it stays visible alongside the error view.
                setTopBottomVisible(false);
                mTop.setVisibility(View.VISIBLE);
                mError.setVisibility(View.VISIBLE);
                break;
            case 7:// 播放完成
                cancelUpdateProgressTimer();
                // Completion hides the controls and shows the cover with the replay view over it.
                setTopBottomVisible(false);
                mImage.setVisibility(View.VISIBLE);
                mCompleted.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 播放方式
     */
    @Override
    protected void onPlayModeChanged(int playerState) {
        switch (playerState) {
            case 10:// 普通模式
                mBack.setVisibility(View.GONE);
                mFullScreen.setImageResource(R.drawable.ic_player_enlarge);
                mFullScreen.setVisibility(View.VISIBLE);
                break;
            case 11:// 全屏模式
                // In full screen the back button takes over and the full-screen button is hidden.
                mBack.setVisibility(View.VISIBLE);
                mFullScreen.setVisibility(View.GONE);
                mFullScreen.setImageResource(R.drawable.ic_player_shrink);
                break;
            case 12:
                // Mode 12 only shows the back button; every other view keeps whatever the previous
                // mode left.
                mBack.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onClarityNotChanged() {

    }

    @Override
    protected void reset() {
        // Restores the pre-playback layout with both timers stopped: cover, length, tag and top
        // bar shown, bottom bar and back button hidden, and no error or replay view.
        controlsVisible = false;
        cancelUpdateProgressTimer();
        cancelHideTimer();
        mSeek.setProgress(0);
        mSeek.setSecondaryProgress(0);
        mImage.setVisibility(View.VISIBLE);
        mBottom.setVisibility(View.GONE);
        mFullScreen.setImageResource(R.drawable.ic_player_enlarge);
        mLength.setVisibility(View.VISIBLE);
        ivVideoTag.setVisibility(View.VISIBLE);

        mTop.setVisibility(View.VISIBLE);
        mBack.setVisibility(View.GONE);

        mError.setVisibility(GONE);
        mCompleted.setVisibility(GONE);
    }

    @Override
    protected void updateProgress() {
        long position = mNiceVideoPlayer.getCurrentPosition();
        long duration = mNiceVideoPlayer.getDuration();
        int bufferPercentage = mNiceVideoPlayer.getBufferPercentage();
        // The buffer percentage is used as-is, so the seek bar is treated as a 0–100 scale.
        mSeek.setSecondaryProgress(bufferPercentage);
        // Float arithmetic keeps the fraction, for example position 30000 with duration 120000
        // gives 25.
        int progress = (int) (100f * position / duration);
        mSeek.setProgress(progress);
        mPosition.setText(NiceUtil.formatTime(position));
        mDuration.setText(NiceUtil.formatTime(duration));
    }

    @Override
    protected void showChangeVolume(int percent) {

    }

    @Override
    protected void showChangeBrightness(int percent) {

    }

    @Override
    protected void showChangePosition(long position, int percent) {
        mSeek.setProgress(percent);
        // Scales the given position by the percent, for example 200000 at 40 percent shows
        // formatTime(80000).
        mPosition.setText(NiceUtil.formatTime((long) (position * percent / 100f)));
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // When the player is paused (or buffering while paused), it restarts before the seek.
        if (mNiceVideoPlayer.isBufferingPaused() || mNiceVideoPlayer.isPaused()) {
            mNiceVideoPlayer.restart();//跳转自动播放
        }
        long duration = mNiceVideoPlayer.getDuration();
        // Turns the 0–100 bar value back into a time, for example duration 120000 at progress 25
        // seeks to 30000.
        long newPosition = (long) (duration * seekBar.getProgress() / 100f);
        mNiceVideoPlayer.seekTo(newPosition);
        // Restarts auto-hide, so the controls stay for 8 seconds after a drag.
        startHideTimer();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 隐藏或显示控制
     */
    private void setTopBottomVisible(boolean visible) {
        mTop.setVisibility(visible ? View.VISIBLE : View.GONE);
        mBottom.setVisibility(visible ? View.VISIBLE : View.GONE);
        // The play/pause button is shown and hidden together with the bars.
        mRestartPause.setVisibility(visible ? View.VISIBLE : View.GONE);
        controlsVisible = visible;
        if (visible) {
            // Auto-hide starts only when the player is not paused (nor buffering while paused), and otherwise the controls
            // stay until tapped again.
            if (!mNiceVideoPlayer.isPaused() && !mNiceVideoPlayer.isBufferingPaused()) {
                startHideTimer();
            }
        } else {
            cancelHideTimer();
        }
    }


    private void startHideTimer() {
        // Cancelling first keeps repeated calls from overlapping, so each call gives a fresh
        // 8-second window.
        cancelHideTimer();
        if (hideTimer == null) {
            // The tick interval equals the total time, so only onFinish matters.
            hideTimer = new CountDownTimer(8000, 8000) {
                @Override
                public void onTick(long l) {

                }

                @Override
                public void onFinish() {
                    // Hiding also cancels the timer and sets controlsVisible to false.
                    setTopBottomVisible(false);
                }
            };
        }
        hideTimer.start();
    }

    private void cancelHideTimer() {
        if (hideTimer != null) {
            hideTimer.cancel();
        }
    }

    @OnClick({R.id.fl_contain, R.id.iv_back, R.id.iv_full_screen, R.id.iv_video_control, R.id.replay, R.id.retry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_contain:
                // Container taps toggle the controls only when the player is playing, paused or buffering in either,
                // and are ignored otherwise.
                if (mNiceVideoPlayer.isPlaying() || mNiceVideoPlayer.isPaused() || mNiceVideoPlayer.isBufferingPlaying() || mNiceVideoPlayer.isBufferingPaused()) {
                    setTopBottomVisible(!controlsVisible);
                }
                break;
            case R.id.iv_back:
                // Back leaves whichever of full screen or tiny window is active; in normal mode it
                // does nothing.
                if (mNiceVideoPlayer.isFullScreen()) {
                    mNiceVideoPlayer.exitFullScreen();
                } else if (mNiceVideoPlayer.isTinyWindow()) {
                    mNiceVideoPlayer.exitTinyWindow();
                }
                break;
            case R.id.iv_full_screen:
                // The same button enters full screen from normal or tiny window and leaves it when
                // already full screen.
                if (mNiceVideoPlayer.isNormal() || mNiceVideoPlayer.isTinyWindow()) {
                    mNiceVideoPlayer.enterFullScreen();
                } else if (mNiceVideoPlayer.isFullScreen()) {
                    mNiceVideoPlayer.exitFullScreen();
                }
                break;
            case R.id.iv_video_control:
                if (mNiceVideoPlayer.isIdle()) {
                    mNiceVideoPlayer.start();
                    // Starting from idle hides this button; a later setTopBottomVisible(true)
                    // shows it again.
                    mRestartPause.setVisibility(View.GONE);
                } else if (mNiceVideoPlayer.isPlaying() || mNiceVideoPlayer.isBufferingPlaying()) {
                    mNiceVideoPlayer.pause();
                } else if (mNiceVideoPlayer.isPaused() || mNiceVideoPlayer.isBufferingPaused()) {
                    mNiceVideoPlayer.restart();
                }
                break;
            case R.id.replay:
                // Replay after completion and retry after an error both restart the player.
                mNiceVideoPlayer.restart();
                break;
            case R.id.retry:
                mNiceVideoPlayer.restart();
                break;
        }
    }

    /**
     * Optional, and when null no state is forwarded.
     */
    private OnPlayStateListener playStateListener;

    public void setOnPlayStateListener(OnPlayStateListener listener) {
        this.playStateListener = listener;
    }

    /**
     * Receives the same raw state numbers that onPlayStateChanged switches on, before the views
     * change.
     */
    public interface OnPlayStateListener {
        void onPlayStateChanged(int playState);
    }
}
