// Stand-in for the Aliyun player SDK (com.aliyun.player): a plain stand-in, only the members this app calls.
package com.aliyun.player;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.view.SurfaceHolder;

import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;

import org.json.JSONObject;

import java.nio.charset.Charset;

/**
 * A player that decodes and draws nothing. It keeps the source, learns the duration from it (the
 * VideoMeta of a play auth, or the file's metadata for a URL), and then runs a clock: once started
 * the position advances in real time (times the speed), is reported every second as
 * InfoCode.CurrentPosition, and playback completes at the duration. Every callback is posted to
 * the main thread, as the real player does.
 */
class SimulatedPlayer implements AliPlayer {
    private static final long TICK_MS = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::onTick;

    private OnPreparedListener preparedListener;
    private OnInfoListener infoListener;
    private OnErrorListener errorListener;
    private OnCompletionListener completionListener;
    private OnRenderingStartListener renderingStartListener;
    private OnStateChangedListener stateChangedListener;
    private OnSeekCompleteListener seekCompleteListener;

    private VidAuth vidAuth;
    private UrlSource urlSource;
    private MediaInfo mediaInfo;
    private int state = idle;
    private long duration;
    /** Position at clockStart, in ms. */
    private long basePosition;
    /** Uptime at which the clock last (re)started, or -1 while it stands. */
    private long clockStart = -1;
    private float speed = 1f;
    private boolean renderingStarted;

    SimulatedPlayer(Context context) {
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        preparedListener = listener;
    }

    @Override
    public void setOnInfoListener(OnInfoListener listener) {
        infoListener = listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        errorListener = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        completionListener = listener;
    }

    @Override
    public void setOnRenderingStartListener(OnRenderingStartListener listener) {
        renderingStartListener = listener;
    }

    @Override
    public void setOnStateChangedListener(OnStateChangedListener listener) {
        stateChangedListener = listener;
    }

    @Override
    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        seekCompleteListener = listener;
    }

    /**
     * The holder is ignored: the real Aliyun player renders the video onto this surface, but this
     * stub only keeps a clock.
     */
    @Override
    public void setDisplay(SurfaceHolder holder) {
        // Nothing is drawn.
    }

    @Override
    public void setDataSource(VidAuth vidAuth) {
        this.vidAuth = vidAuth;
        this.urlSource = null;
        setState(initalized);
    }

    @Override
    public void setDataSource(UrlSource urlSource) {
        this.urlSource = urlSource;
        this.vidAuth = null;
        setState(initalized);
    }

    @Override
    public void prepare() {
        stopClock();
        basePosition = 0;
        renderingStarted = false;
        if (vidAuth == null && urlSource == null) {
            postError(ErrorCode.ERROR_DATASOURCE_EMPTY, "no data source");
            return;
        }
        MediaInfo info = vidAuth != null ? readPlayAuth(vidAuth) : readUrl(urlSource);
        if (info == null) {
            postError(ErrorCode.ERROR_SERVER_VOD_INVALIDATE_PLAYAUTH, "invalid play auth");
            return;
        }
        handler.post(() -> {
            mediaInfo = info;
            duration = info.getDuration();
            setState(prepared);
            if (preparedListener != null) {
                preparedListener.onPrepared();
            }
        });
    }

    @Override
    public void start() {
        if (state != prepared && state != paused && state != completion) {
            return;
        }
        if (state == completion) {
            basePosition = 0;
        }
        setState(started);
        startClock();
        if (!renderingStarted) {
            renderingStarted = true;
            handler.post(() -> {
                if (renderingStartListener != null) {
                    renderingStartListener.onRenderingStart();
                }
            });
        }
        postPosition();
    }

    @Override
    public void pause() {
        if (state != started) {
            return;
        }
        basePosition = position();
        stopClock();
        setState(paused);
        postPosition();
    }

    @Override
    public void stop() {
        if (state == idle || state == stopped) {
            return;
        }
        basePosition = position();
        stopClock();
        setState(stopped);
    }

    @Override
    public void release() {
        stopClock();
        handler.removeCallbacksAndMessages(null);
        preparedListener = null;
        infoListener = null;
        errorListener = null;
        completionListener = null;
        renderingStartListener = null;
        stateChangedListener = null;
        seekCompleteListener = null;
        vidAuth = null;
        urlSource = null;
        mediaInfo = null;
        state = idle;
    }

    @Override
    public void seekTo(long position) {
        if (state != prepared && state != started && state != paused && state != completion) {
            return;
        }
        boolean running = clockStart >= 0;
        stopClock();
        basePosition = Math.max(0, duration > 0 ? Math.min(position, duration) : position);
        if (state == completion) {
            setState(paused);
        }
        if (running) {
            startClock();
        }
        handler.post(() -> {
            if (seekCompleteListener != null) {
                seekCompleteListener.onSeekComplete();
            }
        });
        postPosition();
    }

    @Override
    public long getDuration() {
        return duration;
    }

    @Override
    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    @Override
    public void setSpeed(float speed) {
        if (speed <= 0) {
            return;
        }
        if (clockStart >= 0) {
            basePosition = position();
            clockStart = SystemClock.uptimeMillis();
        }
        this.speed = speed;
    }

    @Override
    public float getSpeed() {
        return speed;
    }

    private long position() {
        long position = basePosition;
        if (clockStart >= 0) {
            position += (long) ((SystemClock.uptimeMillis() - clockStart) * speed);
        }
        return duration > 0 ? Math.min(position, duration) : position;
    }

    private void startClock() {
        clockStart = SystemClock.uptimeMillis();
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, TICK_MS);
    }

    private void stopClock() {
        if (clockStart >= 0) {
            basePosition = position();
        }
        clockStart = -1;
        handler.removeCallbacks(tick);
    }

    private void onTick() {
        if (state != started) {
            return;
        }
        long position = position();
        sendPosition(position);
        if (duration > 0 && position >= duration) {
            stopClock();
            basePosition = duration;
            setState(completion);
            if (completionListener != null) {
                completionListener.onCompletion();
            }
            return;
        }
        handler.postDelayed(tick, TICK_MS);
    }

    private void postPosition() {
        final long position = position();
        handler.post(() -> sendPosition(position));
    }

    private void sendPosition(long position) {
        if (infoListener == null) {
            return;
        }
        InfoBean info = new InfoBean();
        info.setCode(InfoCode.CurrentPosition);
        info.setExtraValue(position);
        infoListener.onInfo(info);
    }

    private void setState(int newState) {
        if (state == newState) {
            return;
        }
        state = newState;
        if (stateChangedListener != null) {
            stateChangedListener.onStateChanged(newState);
        }
    }

    private void postError(ErrorCode code, String msg) {
        handler.post(() -> {
            setState(error);
            if (errorListener != null) {
                ErrorInfo errorInfo = new ErrorInfo();
                errorInfo.setCode(code);
                errorInfo.setMsg(msg);
                errorListener.onError(errorInfo);
            }
        });
    }

    /** Reads the VideoMeta carried by the play auth; null when it is not a play auth. */
    private static MediaInfo readPlayAuth(VidAuth vidAuth) {
        if (TextUtils.isEmpty(vidAuth.getPlayAuth())) {
            return null;
        }
        try {
            String json = new String(Base64.decode(vidAuth.getPlayAuth(), Base64.DEFAULT), Charset.forName("UTF-8"));
            JSONObject meta = new JSONObject(json).getJSONObject("VideoMeta");
            MediaInfo info = new MediaInfo();
            info.setVideoId(meta.optString("VideoId", vidAuth.getVid()));
            info.setTitle(meta.optString("Title", vidAuth.getTitle()));
            info.setCoverUrl(meta.optString("CoverURL", vidAuth.getCoverPath()));
            info.setDuration((int) Math.round(meta.optDouble("Duration", 0) * 1000));
            return info;
        } catch (Exception e) {
            return null;
        }
    }

    /** The duration of a file or URL comes from its metadata, when it can be read. */
    private static MediaInfo readUrl(UrlSource source) {
        MediaInfo info = new MediaInfo();
        info.setTitle(source.getTitle());
        info.setCoverUrl(source.getCoverPath());
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(source.getUri());
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (value != null) {
                info.setDuration(Integer.parseInt(value));
            }
        } catch (Exception ignored) {
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        return info;
    }
}
