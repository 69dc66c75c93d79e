// Plain stand-in for NiceVideoPlayer (com.xiao.nicevideoplayer): only the members this app calls.
package com.xiao.nicevideoplayer;

/**
 * Keeps the one player that is playing, so that starting another releases it.
 */
public class NiceVideoPlayerManager {

    private static NiceVideoPlayerManager instance;

    private NiceVideoPlayer currentPlayer;

    private NiceVideoPlayerManager() {
    }

    public static synchronized NiceVideoPlayerManager instance() {
        if (instance == null) {
            instance = new NiceVideoPlayerManager();
        }
        return instance;
    }

    public NiceVideoPlayer getCurrentNiceVideoPlayer() {
        return currentPlayer;
    }

    public void setCurrentNiceVideoPlayer(NiceVideoPlayer player) {
        if (currentPlayer != player) {
            releaseNiceVideoPlayer();
            currentPlayer = player;
        }
    }

    public void releaseNiceVideoPlayer() {
        if (currentPlayer != null) {
            NiceVideoPlayer player = currentPlayer;
            currentPlayer = null;
            player.release();
        }
    }

    /** Leaves full screen or the tiny window if the current player is in one; true if it did. */
    public boolean onBackPressd() {
        if (currentPlayer != null) {
            if (currentPlayer.isFullScreen()) {
                return currentPlayer.exitFullScreen();
            } else if (currentPlayer.isTinyWindow()) {
                return currentPlayer.exitTinyWindow();
            }
        }
        return false;
    }
}
