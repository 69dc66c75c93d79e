/*
 * Wraps an AliPlayer in a RelativeLayout. A URL or VidAuth source is handed to the player and
 * prepared, and the player's callbacks then drive playback and the attached control view. When
 * preparation completes, the media info is read and its duration is replaced with the player's own
 * duration. Any outside prepared listener is then told, and start() is called. Info events that
 * carry the current position update the control view. The first rendered frame schedules a
 * one-second position tick, and completion or an error cancels it. Info and error callbacks pass
 * through static forwarders that hold this view weakly.
 */
package com.telnemex.pptdaka.aliyunvideo.widget;

import android.os.Handler;
import android.os.Message;
import android.view.SurfaceView;
import android.widget.RelativeLayout;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;
import com.telnemex.pptdaka.aliyunvideo.global.PlaybackSource;
import com.telnemex.pptdaka.aliyunvideo.utils.NetworkUtils;

import java.lang.ref.WeakReference;

public class AliyunMyVideoPlayerView extends RelativeLayout {
    /**
     * Last value reported by an info event with code CurrentPosition; the position tick divides it
     * by the player's duration to get a percentage.
     */
    private long currentPosition;
    private MediaInfo mediaInfo;
    private PlayStartListener startListener;
    private ProgressListener progressListener;
    /**
     * Passed to the progress listener on start(); the CurrentPosition branch pushes positions to
     * the control view only when this equals 3.
     */
    private int playStatus;
    private String videoUrl;
    private MyVideoControlView controlView;
    private SurfaceView surfaceView;
    private AliPlayer player;
    private IPlayer.OnPreparedListener preparedListener;
    private IPlayer.OnRenderingStartListener firstFrameListener;
    private IPlayer.OnErrorListener errorListener;
    /**
     * Delivers the message-0 position tick; every scheduling and cancelling call checks it for
     * null first.
     */
    private PositionHandler positionHandler;

    protected AliyunMyVideoPlayerView() {
        super(null);
    }
    public interface PlayStartListener {
        void onPlayStart();
    }
    public interface ProgressListener {
        void onProgress(int status);
    }
    public void setmVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * Creates a new player, registers all callbacks and binds it to the surface holder, so
     * surfaceView must already be set; setLocalSource releases any previous player before calling
     * this.
     */
    private void initPlayer() {
        this.player = AliPlayerFactory.createAliPlayer(getContext());
        this.player.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override // com.aliyun.player.IPlayer.OnPreparedListener
            public void onPrepared() {
                // Bails out if the player field has been cleared by the time preparation finishes,
                // rather than reading media info from null.
                if (AliyunMyVideoPlayerView.this.player == null) {
                    return;
                }
                AliyunMyVideoPlayerView.this.mediaInfo = AliyunMyVideoPlayerView.this.player.getMediaInfo();
                if (AliyunMyVideoPlayerView.this.mediaInfo == null) {
                    return;
                }
                // The player's long duration is narrowed to int here, so values outside the int
                // range wrap.
                AliyunMyVideoPlayerView.this.mediaInfo.setDuration((int) AliyunMyVideoPlayerView.this.player.getDuration());
                if (AliyunMyVideoPlayerView.this.preparedListener != null) {
                    AliyunMyVideoPlayerView.this.preparedListener.onPrepared();
                }
                // Playback begins as soon as preparation succeeds, so callers need no separate
                // start call after setting a source.
                AliyunMyVideoPlayerView.this.start();
            }
        });
        // Both forwarders hold this view through a weak reference, so the player's listeners do
        // not keep the view reachable.
        this.player.setOnInfoListener(new InfoForwarder(this));
        this.player.setOnErrorListener(new ErrorForwarder(this));
        this.player.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override // com.aliyun.player.IPlayer.OnCompletionListener
            public void onCompletion() {
                // Completion only stops the position tick; the control view's play state is left
                // as it was.
                AliyunMyVideoPlayerView.this.stopPositionUpdates();
            }
        });
        this.player.setOnRenderingStartListener(new IPlayer.OnRenderingStartListener() {
            @Override // com.aliyun.player.IPlayer.OnRenderingStartListener
            public void onRenderingStart() {
                // The position tick is first scheduled at the first rendered frame, before the
                // outside listener hears of it.
                AliyunMyVideoPlayerView.this.startPositionUpdates();
                if (AliyunMyVideoPlayerView.this.firstFrameListener != null) {
                    AliyunMyVideoPlayerView.this.firstFrameListener.onRenderingStart();
                }
            }
        });
        this.player.setDisplay(this.surfaceView.getHolder());
    }

    /**
     * Does nothing without a player, and prepares only when NetworkUtils reports an available
     * network.
     */
    public void setAuthInfo(VidAuth vidAuth) {
        if (this.player == null) {
            return;
        }
        if (NetworkUtils.isNetworkAvailable(getContext())) {
            prepareWithAuth(vidAuth);
        }
    }

    /**
     * Unlike setLocalSource, this reuses the existing player and does not release or recreate it.
     */
    private void prepareWithAuth(VidAuth vidAuth) {
        this.player.setDataSource(vidAuth);
        this.player.prepare();
    }
    public void setLocalSource(UrlSource urlSource) {
        // The source type and URI are recorded before any player is released or created.
        PlaybackSource.sourceType = "localSource";
        PlaybackSource.uri = urlSource.getUri();
        // The old player is released before the field is cleared, and the new player created below
        // gets its own full set of listeners.
        if (this.player != null) {
            this.player.release();
            this.player = null;
        }
        initPlayer();
        prepareWithSource(urlSource);
    }
    private void prepareWithSource(UrlSource source) {
        this.player.setDataSource(source);
        this.player.prepare();
    }
    /**
     * Removing any pending message 0 before posting keeps at most one tick queued, so repeated
     * calls never stack ticks.
     */
    private void startPositionUpdates() {
        if (this.positionHandler != null) {
            this.positionHandler.removeMessages(0);
            this.positionHandler.sendEmptyMessageDelayed(0, 1000L);
        }
    }
    private void stopPositionUpdates() {
        if (this.positionHandler != null) {
            this.positionHandler.removeMessages(0);
        }
    }
    public void setCoverUri(String coverUrl) {
    }
    /**
     * Sends a percentage: for example, currentPosition 30000 with a duration of 120000 gives 25.0,
     * passed on as 25. The tick reschedules itself even when there is no player, so it keeps
     * running until stopPositionUpdates cancels it.
     */
    private void onPositionTick(Message msg) {
        if (this.player != null) {
            double currentProgress = (double) this.currentPosition / this.player.getDuration() * 100.0d;
            this.controlView.setVideoPosition((int) currentProgress);
        }
        startPositionUpdates();
    }
    /**
     * The control view switches to Playing before the player check, so the icon changes even when
     * no player exists; the progress listener is told only after a player was started.
     */
    public void start() {
        if (this.controlView != null) {
            this.controlView.setPlayState(MyVideoControlView.PlayState.Playing);
        }
        if (this.player == null) {
            return;
        }
        this.player.start();
        if (this.progressListener!=null){
            progressListener.onProgress(playStatus);}
    }
    public void setOnFirstFrameStartListener(IPlayer.OnRenderingStartListener listener) {
        this.firstFrameListener = listener;
    }
    public void setOnErrorListener(IPlayer.OnErrorListener listener) {
        this.errorListener = listener;
    }
    /**
     * The position tick is stopped before the error is passed on, so no further position updates
     * follow an error.
     */
    private void handleError(ErrorInfo errorInfo) {
        stopPositionUpdates();
        if (this.errorListener != null) {
            this.errorListener.onError(errorInfo);
        }
    }
    /**
     * Only AutoPlayStart and CurrentPosition have an effect; BufferedPosition and all other codes
     * are ignored. A CurrentPosition event stores its raw extra value, and the control view
     * receives that value only while playStatus is 3.
     */
    private void handleInfo(InfoBean infoBean) {
        if (infoBean.getCode() == InfoCode.AutoPlayStart) {
            if (this.controlView != null) {
                this.controlView.setPlayState(MyVideoControlView.PlayState.Playing);
            }
            if (this.startListener != null) {
                this.startListener.onPlayStart();
            }
        } else if (infoBean.getCode() != InfoCode.BufferedPosition) {
            if (infoBean.getCode() == InfoCode.CurrentPosition) {
                this.currentPosition = infoBean.getExtraValue();
                if (this.controlView != null && playStatus==3){
                    this.controlView.setVideoPosition((int) this.currentPosition);}
            } else if (infoBean.getCode() == InfoCode.AutoPlayStart) {
                if (this.controlView != null) {
                    this.controlView.setPlayState(MyVideoControlView.PlayState.Playing);
                }
                if (this.startListener != null) {
                    this.startListener.onPlayStart();
                }
            }
        }
    }

    /**
     * Once the view has been collected, info events are silently dropped.
     */
    private static class InfoForwarder implements IPlayer.OnInfoListener {
        private WeakReference<AliyunMyVideoPlayerView> viewRef;

        public InfoForwarder(AliyunMyVideoPlayerView view) {
            this.viewRef = new WeakReference<>(view);
        }

        @Override // com.aliyun.player.IPlayer.OnInfoListener
        public void onInfo(InfoBean infoBean) {
            AliyunMyVideoPlayerView view = this.viewRef.get();
            if (view != null) {
                view.handleInfo(infoBean);
            }
        }
    }

    private static class ErrorForwarder implements IPlayer.OnErrorListener {
        private WeakReference<AliyunMyVideoPlayerView> viewRef;

        public ErrorForwarder(AliyunMyVideoPlayerView view) {
            this.viewRef = new WeakReference<>(view);
        }

        @Override // com.aliyun.player.IPlayer.OnErrorListener
        public void onError(ErrorInfo errorInfo) {
            AliyunMyVideoPlayerView view = this.viewRef.get();
            if (view != null) {
                view.handleError(errorInfo);
            }
        }
    }

    /**
     * Every message, whatever its contents, triggers one position tick if the view is still
     * reachable, and that tick schedules the next one.
     */
    private static class PositionHandler extends Handler {
        private WeakReference<AliyunMyVideoPlayerView> viewRef;

        @Override
        public void handleMessage(Message msg) {
            AliyunMyVideoPlayerView view = this.viewRef.get();
            if (view != null) {
                view.onPositionTick(msg);
            }
            super.handleMessage(msg);
        }
    }
}
