// Plain stand-in for NiceVideoPlayer (com.xiao.nicevideoplayer): only the members this app calls.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Map;

/**
 * A video player view that holds its URL and walks through the play states (preparing, prepared,
 * playing, paused...) reporting each to its controller, but decodes and draws no video: the
 * duration stays 0 and the position is where the last seek put it.
 */
public class NiceVideoPlayer extends FrameLayout implements INiceVideoPlayer {

    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_BUFFERING_PLAYING = 5;
    public static final int STATE_BUFFERING_PAUSED = 6;
    public static final int STATE_COMPLETED = 7;

    public static final int MODE_NORMAL = 10;
    public static final int MODE_FULL_SCREEN = 11;
    public static final int MODE_TINY_WINDOW = 12;

    public static final int TYPE_IJK = 111;
    public static final int TYPE_NATIVE = 222;

    private int playerType = TYPE_IJK;
    private int currentState = STATE_IDLE;
    private int currentMode = MODE_NORMAL;
    private String url;
    private Map<String, String> headers;
    private long position;
    private NiceVideoPlayerController controller;

    public NiceVideoPlayer(Context context) {
        super(context);
    }

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayerType(int playerType) {
        // The type is only stored in this stub; nothing uses it to choose a media player, as the
        // library does.
        this.playerType = playerType;
    }

    public void setUp(String url, Map<String, String> headers) {
        this.url = url;
        this.headers = headers;
    }

    /** Shows the controller over the (empty) video area and hands it this player. */
    public void setController(NiceVideoPlayerController controller) {
        if (this.controller != null) {
            removeView(this.controller);
        }
        this.controller = controller;
        controller.reset();
        controller.setNiceVideoPlayer(this);
        addView(controller, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void setState(int state) {
        currentState = state;
        if (controller != null) {
            controller.onPlayStateChanged(state);
        }
    }

    private void setMode(int mode) {
        currentMode = mode;
        if (controller != null) {
            controller.onPlayModeChanged(mode);
        }
    }

    @Override
    public void start() {
        if (currentState != STATE_IDLE) {
            return;
        }
        // Only one player plays at a time.
        NiceVideoPlayerManager.instance().setCurrentNiceVideoPlayer(this);
        // In this stub all three states are reported at once; the library reaches prepared and
        // playing later, when its media player reports them.
        setState(STATE_PREPARING);
        setState(STATE_PREPARED);
        setState(STATE_PLAYING);
    }

    @Override
    public void restart() {
        if (currentState == STATE_PAUSED) {
            setState(STATE_PLAYING);
        } else if (currentState == STATE_BUFFERING_PAUSED) {
            setState(STATE_BUFFERING_PLAYING);
        } else if (currentState == STATE_COMPLETED || currentState == STATE_ERROR) {
            position = 0;
            currentState = STATE_IDLE;
            start();
        }
    }

    @Override
    public void pause() {
        if (currentState == STATE_PLAYING) {
            setState(STATE_PAUSED);
        } else if (currentState == STATE_BUFFERING_PLAYING) {
            setState(STATE_BUFFERING_PAUSED);
        }
    }

    @Override
    public void seekTo(long pos) {
        // Only the stored position changes in this stub; the library also seeks its media player.
        position = pos;
    }

    @Override
    public boolean isIdle() {
        return currentState == STATE_IDLE;
    }

    @Override
    public boolean isBufferingPlaying() {
        return currentState == STATE_BUFFERING_PLAYING;
    }

    @Override
    public boolean isBufferingPaused() {
        return currentState == STATE_BUFFERING_PAUSED;
    }

    @Override
    public boolean isPlaying() {
        return currentState == STATE_PLAYING;
    }

    @Override
    public boolean isPaused() {
        return currentState == STATE_PAUSED;
    }

    @Override
    public boolean isFullScreen() {
        return currentMode == MODE_FULL_SCREEN;
    }

    @Override
    public boolean isTinyWindow() {
        return currentMode == MODE_TINY_WINDOW;
    }

    @Override
    public boolean isNormal() {
        return currentMode == MODE_NORMAL;
    }

    @Override
    public long getDuration() {
        // Always 0 in this stub, unlike the library, which asks its media player for the video's
        // length.
        return 0;
    }

    @Override
    public long getCurrentPosition() {
        return position;
    }

    @Override
    public int getBufferPercentage() {
        return 0;
    }

    @Override
    public void enterFullScreen() {
        if (currentMode != MODE_FULL_SCREEN) {
            setMode(MODE_FULL_SCREEN);
        }
    }

    @Override
    public boolean exitFullScreen() {
        if (currentMode != MODE_FULL_SCREEN) {
            return false;
        }
        setMode(MODE_NORMAL);
        return true;
    }

    @Override
    public boolean exitTinyWindow() {
        if (currentMode != MODE_TINY_WINDOW) {
            return false;
        }
        setMode(MODE_NORMAL);
        return true;
    }

    /** Back to idle and the normal mode, the controller reset to its first look. */
    @Override
    public void release() {
        currentMode = MODE_NORMAL;
        currentState = STATE_IDLE;
        position = 0;
        if (controller != null) {
            controller.reset();
        }
        if (NiceVideoPlayerManager.instance().getCurrentNiceVideoPlayer() == this) {
            NiceVideoPlayerManager.instance().setCurrentNiceVideoPlayer(null);
        }
    }
}
