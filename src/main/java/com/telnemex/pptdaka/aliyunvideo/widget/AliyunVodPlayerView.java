package com.telnemex.pptdaka.aliyunvideo.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;
import com.telnemex.pptdaka.aliyunvideo.global.PlaybackSource;
import com.telnemex.pptdaka.common.utils.danmaku.DanmuManager;
import com.telnemex.pptdaka.mvp.model.bean.DanmuBean;
import com.telnemex.pptdaka.mvp.model.image.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * The app's video view over the Aliyun player: a surface for the picture, a cover shown until the
 * first frame, and (once danmus are given) a danmaku layer that follows the video's clock. The
 * screen owns the controls; this view plays, pauses and seeks on request and reports the player's
 * events and the position (ms) to the listeners it is given.
 */
public class AliyunVodPlayerView extends RelativeLayout {

    /** Told every time the position moves, in ms. */
    public interface OnProgressListener {
        void onProgress(int position, int duration);
    }

    private final SurfaceView surfaceView;
    private final ImageView coverView;
    private DanmakuView danmakuView;
    private DanmuManager danmuManager;
    private boolean danmuVisible = true;

    private AliPlayer player;
    private int playerState = IPlayer.idle;
    private int currentPosition;
    private boolean autoPlay = true;
    /** Set when start is asked for before the player is prepared. */
    private boolean startWhenPrepared;
    /** Set when pause is asked for while the current video is still preparing, so it does not auto-play. */
    private boolean autoPlayHeld;
    /** Position to go to once prepared, or -1. */
    private int startPosition = -1;
    /** Set when playback was paused by onStop and goes on in onResume. */
    private boolean resumeOnFront;

    private IPlayer.OnPreparedListener preparedListener;
    private IPlayer.OnCompletionListener completionListener;
    private IPlayer.OnErrorListener errorListener;
    private IPlayer.OnRenderingStartListener firstFrameListener;
    private IPlayer.OnStateChangedListener stateChangedListener;
    private OnProgressListener progressListener;

    public AliyunVodPlayerView(Context context) {
        this(context, null);
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        coverView = new ImageView(context);
        coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(coverView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Plays a VOD video by its id and play auth. */
    public void setAuthInfo(VidAuth vidAuth) {
        if (vidAuth == null) {
            return;
        }
        PlaybackSource.sourceType = "vidAuth";
        PlaybackSource.uri = vidAuth.getVid();
        resetPlayer();
        player.setDataSource(vidAuth);
        player.prepare();
    }

    /** Plays a downloaded file or a URL. */
    public void setLocalSource(UrlSource urlSource) {
        if (urlSource == null) {
            return;
        }
        PlaybackSource.sourceType = "localSource";
        PlaybackSource.uri = urlSource.getUri();
        resetPlayer();
        player.setDataSource(urlSource);
        player.prepare();
    }

    /** Shown until the first frame; an empty url leaves the cover empty. */
    public void setCoverUri(String coverUrl) {
        coverView.setVisibility(VISIBLE);
        if (!TextUtils.isEmpty(coverUrl)) {
            ImageLoader2.loadWithoutTagCheck(coverUrl, coverView);
        } else {
            coverView.setImageDrawable(null);
        }
    }

    /** Whether playback starts by itself once prepared (it does by default). */
    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    /** Where the next prepared video starts, in ms. */
    public void setStartPosition(int position) {
        this.startPosition = position;
    }

    public void start() {
        if (player == null) {
            return;
        }
        if (playerState == IPlayer.prepared || playerState == IPlayer.paused || playerState == IPlayer.completion) {
            player.start();
            if (danmuManager != null) {
                danmuManager.resume();
            }
        } else if (playerState == IPlayer.initalized || playerState == IPlayer.idle) {
            startWhenPrepared = true;
        }
    }

    public void pause() {
        startWhenPrepared = false;
        autoPlayHeld = true;
        if (player != null && playerState == IPlayer.started) {
            player.pause();
        }
        if (danmuManager != null) {
            danmuManager.pause();
        }
    }

    /** Position in ms. */
    public void seekTo(int position) {
        if (player == null) {
            return;
        }
        int duration = getDuration();
        int target = Math.max(0, duration > 0 ? Math.min(position, duration) : position);
        currentPosition = target;
        player.seekTo(target);
        if (danmuManager != null) {
            danmuManager.seekTo(target);
        }
    }

    public void setSpeed(float speed) {
        if (player != null) {
            player.setSpeed(speed);
        }
    }

    public float getSpeed() {
        return player != null ? player.getSpeed() : 1f;
    }

    public boolean isPlaying() {
        return playerState == IPlayer.started;
    }

    /** One of the IPlayer states (IPlayer.started, IPlayer.paused ...). */
    public int getPlayerState() {
        return playerState;
    }

    /** ms */
    public int getCurrentPosition() {
        return currentPosition;
    }

    /** ms, 0 before prepared. */
    public int getDuration() {
        return player != null ? (int) player.getDuration() : 0;
    }

    public void setOnPreparedListener(IPlayer.OnPreparedListener listener) {
        this.preparedListener = listener;
    }

    public void setOnCompletionListener(IPlayer.OnCompletionListener listener) {
        this.completionListener = listener;
    }

    public void setOnErrorListener(IPlayer.OnErrorListener listener) {
        this.errorListener = listener;
    }

    public void setOnFirstFrameStartListener(IPlayer.OnRenderingStartListener listener) {
        this.firstFrameListener = listener;
    }

    public void setOnStateChangedListener(IPlayer.OnStateChangedListener listener) {
        this.stateChangedListener = listener;
    }

    public void setOnProgressListener(OnProgressListener listener) {
        this.progressListener = listener;
    }

    /**
     * Shows the danmus on a layer over the video, each at its videoTime. The layer is made on the
     * first call; later calls replace the danmus.
     */
    public void setDanmus(List<DanmuBean> danmus) {
        List<DanmuBean> list = danmus != null ? new ArrayList<>(danmus) : new ArrayList<>();
        if (danmuManager == null) {
            danmakuView = new DanmakuView(getContext());
            addView(danmakuView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            danmakuView.setVisibility(danmuVisible ? VISIBLE : INVISIBLE);
            danmuManager = new DanmuManager(getContext(), danmakuView, list);
        } else {
            danmuManager.clear();
            danmuManager.setDanmus(list, currentPosition);
        }
        if (isPlaying()) {
            danmuManager.resume();
        }
    }

    /** A danmu just sent: shown at once, marked as the user's own. */
    public void addDanmu(DanmuBean danmu) {
        if (danmuManager != null && danmu != null) {
            danmuManager.addDanmu(true, danmu);
        }
    }

    public void setDanmuVisible(boolean visible) {
        this.danmuVisible = visible;
        if (danmakuView != null) {
            if (visible) {
                danmakuView.show();
            } else {
                danmakuView.hide();
            }
        }
    }

    public boolean isDanmuVisible() {
        return danmuVisible;
    }

    /** Back in front: playback goes on if it was playing. */
    public void onResume() {
        if (resumeOnFront) {
            resumeOnFront = false;
            start();
        }
    }

    /** Sent to the back: playback pauses and resumes in onResume. */
    public void onStop() {
        boolean startPending = player != null && (playerState == IPlayer.idle || playerState == IPlayer.initalized)
                && (startWhenPrepared || (autoPlay && !autoPlayHeld));
        if (playerState == IPlayer.started || startPending) {
            pause();
            resumeOnFront = true;
        }
    }

    public void onDestroy() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
        playerState = IPlayer.idle;
        if (danmuManager != null) {
            danmuManager.stop();
            danmuManager.clear();
        }
        preparedListener = null;
        completionListener = null;
        errorListener = null;
        firstFrameListener = null;
        stateChangedListener = null;
        progressListener = null;
    }

    /** A fresh player with every listener wired, drawing on the surface. */
    private void resetPlayer() {
        if (player != null) {
            player.stop();
            player.release();
        }
        currentPosition = 0;
        playerState = IPlayer.idle;
        autoPlayHeld = false;
        coverView.setVisibility(VISIBLE);
        player = AliPlayerFactory.createAliPlayer(getContext());
        player.setOnStateChangedListener(newState -> {
            playerState = newState;
            if (stateChangedListener != null) {
                stateChangedListener.onStateChanged(newState);
            }
        });
        player.setOnPreparedListener(() -> {
            if (startPosition > 0) {
                int position = startPosition;
                startPosition = -1;
                seekTo(position);
            }
            if (preparedListener != null) {
                preparedListener.onPrepared();
            }
            notifyProgress();
            if ((autoPlay && !autoPlayHeld) || startWhenPrepared) {
                startWhenPrepared = false;
                start();
            }
        });
        player.setOnRenderingStartListener(() -> {
            coverView.setVisibility(GONE);
            if (firstFrameListener != null) {
                firstFrameListener.onRenderingStart();
            }
        });
        player.setOnInfoListener(this::handleInfo);
        player.setOnCompletionListener(() -> {
            currentPosition = getDuration();
            notifyProgress();
            if (danmuManager != null) {
                danmuManager.pause();
            }
            if (completionListener != null) {
                completionListener.onCompletion();
            }
        });
        player.setOnErrorListener(this::handleError);
        player.setDisplay(surfaceView.getHolder());
    }

    private void handleInfo(InfoBean infoBean) {
        if (infoBean.getCode() == InfoCode.CurrentPosition) {
            currentPosition = (int) infoBean.getExtraValue();
            // The danmaku clock is pulled back to the video's when it has drifted by a second.
            if (danmuManager != null && Math.abs(danmuManager.getCurrentTime() - currentPosition) > 1000) {
                danmuManager.seekTo(currentPosition);
            }
            notifyProgress();
        }
    }

    private void handleError(ErrorInfo errorInfo) {
        if (danmuManager != null) {
            danmuManager.pause();
        }
        if (errorListener != null) {
            errorListener.onError(errorInfo);
        }
    }

    private void notifyProgress() {
        if (progressListener != null) {
            progressListener.onProgress(currentPosition, getDuration());
        }
    }
}
