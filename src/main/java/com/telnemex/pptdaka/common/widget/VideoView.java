/*
 * Plays video into this TextureView through a MediaPlayer it owns. setDataSource creates the
 * player on first use, or resets the existing one, and registers the size and surface callbacks.
 * After that, prepare starts asynchronous preparation with the caller's listeners and
 * togglePlayback starts or pauses. The player gets its Surface either at once or when the texture
 * becomes available. Each video size change rescales the picture to fill the view at the video's
 * aspect ratio.
 */
package com.telnemex.pptdaka.common.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Size;
import android.view.Surface;
import android.view.TextureView;

import com.telnemex.pptdaka.common.utils.Logger;

import java.io.IOException;

public class VideoView extends TextureView
        implements MediaPlayer.OnVideoSizeChangedListener,
        TextureView.SurfaceTextureListener {

    private MediaPlayer mediaPlayer = null;
    private int duration;

    public VideoView(Context context) {
        super(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void onVideoSizeChanged(final MediaPlayer mp, final int width, final int height) {
        updateTransform(width, height);
    }

    public int getDuration() {
        return duration;
    }

    @Override
    public void onSurfaceTextureAvailable(final SurfaceTexture surface, final int width, final int height) {
        Surface s = new Surface(surface);
        // The surface listener stays registered after releasePlayer, so a texture that appears
        // while there is no player is skipped here. The next initPlayer attaches it.
        if (mediaPlayer != null)
            mediaPlayer.setSurface(s);
    }


    public void setDataSource(@NonNull Context context, @NonNull Uri uri, String filePathURl) throws IOException {
        // MediaPlayer accepts a data source only when idle, and initPlayer ensures that by
        // creating the player or resetting it.
        initPlayer(context, uri);
        try {
            mediaPlayer.setDataSource(filePathURl);
        } catch (IOException e) {
            // A failed source is only printed and the player stays idle. The later prepareAsync
            // then throws IllegalStateException, which prepare reports to its error listener.
            e.printStackTrace();
        }
    }

    private void initPlayer(Context context, Uri uri) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            if (mediaPlayer != null) {
                mediaPlayer.setOnVideoSizeChangedListener(this);
            }
            setSurfaceTextureListener(this);
            // A texture that exists already (a player released and made again) gets no new
            // availability callback, so the new player is given its surface here.
            if (isAvailable()) mediaPlayer.setSurface(new Surface(getSurfaceTexture()));
        } else {
            resetPlayer();
        }
    }

    public void prepare(@Nullable MediaPlayer.OnPreparedListener onPreparedListener, MediaPlayer.OnCompletionListener onCompletionListener
            , MediaPlayer.OnErrorListener onErrorListener) throws IllegalStateException {
        mediaPlayer.setOnPreparedListener(onPreparedListener);
        mediaPlayer.setOnCompletionListener(onCompletionListener);
        mediaPlayer.setOnErrorListener(onErrorListener);
        try {
            mediaPlayer.prepareAsync();
        } catch (IllegalStateException e) {
            // onErrorListener must not be null here, because the failure is passed to it with the
            // fixed codes (1, 1).
            onErrorListener.onError(mediaPlayer, 1,1);
            e.printStackTrace();
        }
    }

    public void setOnErrorListener(@Nullable MediaPlayer.OnErrorListener onErrorListener){
        mediaPlayer.setOnErrorListener(onErrorListener);
    }


    /**
     * These delegates need a player from setDataSource; mediaPlayer is null before that call and
     * after release.
     */
    public int getCurrentPosition(){
        return mediaPlayer.getCurrentPosition();
    }

    public int getVideoHeight(){
        return mediaPlayer.getVideoHeight();
    }

    public int getVideoWidth(){
        return mediaPlayer.getVideoWidth();
    }

    public void setLooping(boolean looping){
        mediaPlayer.setLooping(looping);
    }

    public void setVolume(float leftVolume, float rightVolume){
        mediaPlayer.setVolume(leftVolume,rightVolume);
    }

    public void togglePlayback() {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        } else {
            mediaPlayer.start();
        }
    }

    public void release() {
        if (mediaPlayer != null) {
            Logger.logInfo("release");
            releasePlayer();
        }
    }

    public void resetPlayer() {
        if (mediaPlayer != null)
            mediaPlayer.reset();
    }

    public void releasePlayer() {
        resetPlayer();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            // The field is nulled so that the next initPlayer builds a new player instead of
            // resetting a released one.
            mediaPlayer = null;
        }
    }

    private void updateTransform(int videoW, int videoH) {
        // 算缩放比例
        if (videoW != 0 && videoH != 0) {
            Size viewSize = new Size(getWidth(), getHeight());
            Size videoSize = new Size(videoW, videoH);

            float sx = (float) viewSize.getWidth() / videoSize.getWidth();
            float sy = (float) viewSize.getHeight() / videoSize.getHeight();

            // TextureView stretches the video to the view, so each axis is scaled by maxScale over
            // its own ratio. A 1000x500 view and a 1920x1080 video give sx = 0.52 and sy = 0.46.
            // The result is 1 horizontally and 1.125 vertically about the centre, which keeps the
            // aspect ratio and crops the top and bottom.
            float maxScale = Math.max(sx, sy);
            sx = maxScale / sx;
            sy = maxScale / sy;
            Matrix m = createScaleMatrix(sx, sy, viewSize.getWidth() / 2f, viewSize.getHeight() / 2f);
            if (m != null) {
                setTransform(m);
            }
        }

    }

    private Matrix createScaleMatrix(float sX, float sY, float px, float py) {
        Matrix m = new Matrix();
        m.setScale(sX, sY, px, py);
        return m;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning false tells TextureView not to release the SurfaceTexture itself.
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }
}
