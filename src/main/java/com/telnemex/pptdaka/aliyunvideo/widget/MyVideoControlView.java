/*
 * Control bar drawn over the video player, holding the play/pause icon, a seek bar with elapsed
 * and total time labels, and back, full-screen, cover and tag images bound by ButterKnife. The
 * player view pushes state in through setPlayState and setVideoPosition. Each of these stores the
 * value and at once redraws the matching widgets.
 */
package com.telnemex.pptdaka.aliyunvideo.widget;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.aliyun.player.nativeclass.MediaInfo;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.aliyunvideo.utils.TimeUtils;
import com.telnemex.pptdaka.aliyunvideo.view.contract.VideoControl;
import com.telnemex.pptdaka.aliyunvideo.view.control.ControlView;

public class MyVideoControlView extends RelativeLayout implements VideoControl {
    private BackClickListener backClickListener;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_full_screen)
    ImageView ivFullScreen;
    @BindView(R.id.iv_video_control)
    ImageView ivVideoControl;
    @BindView(R.id.iv_video_cover)
    ImageView ivVideoCover;
    @BindView(R.id.iv_video_tag)
    ImageView ivVideoTag;
    private VideoControl.HideType hideType;
    /**
     * Used unchanged as both the seek bar progress and the elapsed-time text, so the same number
     * drives both.
     */
    private int videoPosition;
    private PlayStateClickListener playStateClickListener;
    private PlayState playState;
    @BindView(R.id.seek_bar)
    SeekBar seekBar;
    private ControlView.ScreenModeListener screenModeListener;
    private MediaInfo mediaInfo;
    /**
     * While true, position updates leave the seek bar progress and the elapsed label untouched,
     * but the maximum and the total label are still refreshed.
     */
    private boolean userSeeking;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_video_duration)
    TextView tvVideoDuration;
    @BindView(R.id.tv_video_total_duration)
    TextView tvVideoTotalDuration;

    protected MyVideoControlView() {
        super(null);
    }

    /**
     * With no media info, the total label shows formatTime(0) and the seek bar max becomes 0, so
     * SeekBar clamps any progress set afterwards to 0.
     */
    private void updateTimeDisplay() {
        if (this.mediaInfo != null) {
            this.tvVideoTotalDuration.setText(TimeUtils.formatTime(this.mediaInfo.getDuration()));
            seekBar.setMax(this.mediaInfo.getDuration());
        } else {
            this.tvVideoTotalDuration.setText(TimeUtils.formatTime(0L));
            seekBar.setMax(0);
        }
        if (!this.userSeeking) {
            seekBar.setProgress(videoPosition);
            this.tvVideoDuration.setText(TimeUtils.formatTime(this.videoPosition));
        }
    }
    public void setHideType(VideoControl.HideType hideType) {
        this.hideType = hideType;
    }
    /**
     * Only the two known states change the icon; a null playState leaves whatever image is already
     * showing.
     */
    private void updatePlayIcon() {
        if (this.playState == PlayState.NotPlaying) {
            this.ivVideoControl.setImageResource(R.drawable.alivc_playstate_play);
        } else if (this.playState == PlayState.Playing) {
            this.ivVideoControl.setImageResource(R.drawable.alivc_playstate_pause);
        }
    }
    public void setPlayState(PlayState playState) {
        this.playState = playState;
        updatePlayIcon();
    }
    public void setVideoPosition(int position) {
        this.videoPosition = position;
        updateTimeDisplay();
    }
    public void setOnBackClickListener(BackClickListener listener) {
        this.backClickListener = listener;
    }
    public void setOnPlayStateClickListener(PlayStateClickListener listener) {
        this.playStateClickListener = listener;
    }
    public void setOnScreenModeClickListener(ControlView.ScreenModeListener listener) {
        this.screenModeListener = listener;
    }
    public void setScreenModeStatus(ScreenMode mode) {
    }

    public enum PlayState {
        Playing,
        NotPlaying
    }
    public interface BackClickListener {
    }
    public interface PlayStateClickListener {
    }
}
