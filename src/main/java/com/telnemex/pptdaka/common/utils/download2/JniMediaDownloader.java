/*
 * Adapts the native JniDownloader to the AliMediaDownloader API. Every control call is handed
 * straight to the single JniDownloader. Its events come back through four forwarder objects
 * registered in the constructor; these call this object's notify methods, which in turn call
 * whichever listener the caller has set. Because the forwarders are registered once, listeners can
 * be set or replaced at any time, and an event that arrives while its listener is null is dropped.
 */
package com.telnemex.pptdaka.common.utils.download2;

import android.content.Context;

import com.aliyun.downloader.AliMediaDownloader;
import com.aliyun.downloader.DownloaderConfig;
import com.aliyun.downloader.nativeclass.JniDownloader;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.source.VidAuth;
import com.aliyun.player.source.VidSts;

import java.lang.ref.WeakReference;

/**
 * 阿里云下载管理类
 */
public class JniMediaDownloader extends AliMediaDownloader {

    /**
     * Created in the constructor and never replaced; all downloading work and all events come from
     * this object.
     */
    private JniDownloader jniDownloader;

    /**
     * The native side keeps one fixed forwarder per event type instead of the caller's listeners,
     * so the setters below only swap the target field in this wrapper.
     */
    public JniMediaDownloader(Context context) {
        jniDownloader = new JniDownloader(context);

        jniDownloader.setOnCompletionListener(new CompletionForwarder(this));
        jniDownloader.setOnErrorListener(new ErrorForwarder(this));
        jniDownloader.setOnPreparedListener(new PreparedForwarder(this));
        jniDownloader.setOnProgressListener(new ProgressForwarder(this));
    }

    /**
     * From here through setDownloaderConfig, each override passes its argument to jniDownloader
     * unchanged and keeps no state in the wrapper.
     */
    @Override
    public void enableLog(boolean enable) {
        jniDownloader.enableLog(enable);
    }

    @Override
    public String getFilePath() {
        return jniDownloader.getFilePath();
    }

    @Override
    public void selectItem(int quality) {
        jniDownloader.selectItem(quality);
    }

    @Override
    public void setSaveDir(String dir) {
        jniDownloader.setSaveDir(dir);
    }

    @Override
    public void prepare(VidAuth vidAuth) {

        jniDownloader.prepare(vidAuth);
    }

    @Override
    public void prepare(VidSts vidSts) {
        jniDownloader.prepare(vidSts);
    }

    @Override
    public void start() {
        jniDownloader.start();
    }

    @Override
    public void stop() {
        jniDownloader.stop();
    }

    @Override
    public void release() {
        jniDownloader.release();
    }

    @Override
    public void updateSource(VidSts vidSts) {
        jniDownloader.updateSource(vidSts);
    }

    @Override
    public void updateSource(VidAuth vidAuth) {
        jniDownloader.updateSource(vidAuth);
    }

    @Override
    public void deleteFile() {
        jniDownloader.deleteFile();
    }

    @Override
    public void setDownloaderConfig(DownloaderConfig config) {
        jniDownloader.setDownloaderConfig(config);
    }

    /**
     * Null until setOnCompletionListener is called; while it is null, completion events are
     * ignored.
     */
    private OnCompletionListener completionListener = null;//注意不要在回调方法执行耗时操作，否则阻塞回调队列，回调将得不到及时处理


    /**
     * Called only by CompletionForwarder, on whatever thread the native downloader delivers the
     * event; the listener runs on that same thread.
     */
    private void notifyCompletion() {
        if (this.completionListener != null) {
            this.completionListener.onCompletion();
        }
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        this.completionListener = listener;
    }

    private OnErrorListener errorListener = null; //注意不要在回调方法执行耗时操作，否则阻塞回调队列，回调将得不到及时处理

    /**
     * Passes the native side's ErrorInfo to the listener as it is.
     */
    private void notifyError(ErrorInfo errorInfo) {
        if (this.errorListener != null) {
            this.errorListener.onError(errorInfo);
        }
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        this.errorListener = listener;
    }

    private OnPreparedListener preparedListener = null; //注意不要在回调方法执行耗时操作，否则阻塞回调队列，回调将得不到及时处理

    private void notifyPrepared(MediaInfo mediainfo) {
        if (this.preparedListener != null) {
            this.preparedListener.onPrepared(mediainfo);
        }
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        this.preparedListener = listener;
    }

    private OnProgressListener progressListener = null; //注意不要在回调方法执行耗时操作，否则阻塞回调队列，回调将得不到及时处理

    /**
     * Downloading percent and processing progress arrive as separate events and map to the two
     * methods of one OnProgressListener.
     */
    private void notifyDownloadingProgress(int percent) {

        if (this.progressListener != null) {
            this.progressListener.onDownloadingProgress(percent);
        }
    }


    private void notifyProcessingProgress(int percent) {
        if (this.progressListener != null) {
            this.progressListener.onProcessingProgress(percent);
        }
    }

    @Override
    public void setOnProgressListener(OnProgressListener listener) {
        this.progressListener = listener;
    }

    /**
     * Static and holding only a weak reference, so the listener kept by the native downloader does
     * not by itself keep the wrapper reachable. Once the wrapper is collected, completion events
     * are dropped.
     */
    private static class CompletionForwarder implements AliMediaDownloader.OnCompletionListener {
        private WeakReference<JniMediaDownloader> mediaDownloader;

        private CompletionForwarder(JniMediaDownloader mediaDownloader) {
            this.mediaDownloader = new WeakReference<JniMediaDownloader>(mediaDownloader);
        }

        @Override
        public void onCompletion() {
            JniMediaDownloader mediaDownloader = this.mediaDownloader.get();
            if (mediaDownloader != null) {
                mediaDownloader.notifyCompletion();
            }
        }
    }

    private static class ErrorForwarder implements AliMediaDownloader.OnErrorListener {
        private WeakReference<JniMediaDownloader> mediaDownloader;

        private ErrorForwarder(JniMediaDownloader mediaDownloader) {
            this.mediaDownloader = new WeakReference<JniMediaDownloader>(mediaDownloader);
        }

        @Override
        public void onError(ErrorInfo errorInfo) {
            JniMediaDownloader mediaDownloader = this.mediaDownloader.get();
            if (mediaDownloader != null) {
                mediaDownloader.notifyError(errorInfo);
            }
        }
    }

    /**
     * Uses the same weak-reference pattern as the completion forwarder and passes the MediaInfo on
     * unchanged.
     */
    private static class PreparedForwarder implements OnPreparedListener {
        private WeakReference<JniMediaDownloader> mediaDownloader;

        private PreparedForwarder(JniMediaDownloader mediaDownloader) {
            this.mediaDownloader = new WeakReference<JniMediaDownloader>(mediaDownloader);
        }

        @Override
        public void onPrepared(MediaInfo mediainfo) {
            JniMediaDownloader downloader = mediaDownloader.get();
            if (downloader != null) {
                downloader.notifyPrepared(mediainfo);
            }
        }
    }

    /**
     * Unlike the other three forwarders, this one holds a strong reference, so the wrapper stays
     * reachable while the native downloader keeps this listener. The constructor passes this, so
     * the null checks below always pass.
     */
    private static class ProgressForwarder implements AliMediaDownloader.OnProgressListener {
        private JniMediaDownloader mediaDownloader;

        private ProgressForwarder(JniMediaDownloader mediaDownloader) {

            this.mediaDownloader = mediaDownloader;
        }

        @Override
        public void onDownloadingProgress(int percent) {
            JniMediaDownloader downloader = this.mediaDownloader;
            if (downloader != null) {
                downloader.notifyDownloadingProgress(percent);
            }
        }

        @Override
        public void onProcessingProgress(int progress) {
            JniMediaDownloader downloader = this.mediaDownloader;
            if (downloader != null) {
                downloader.notifyProcessingProgress(progress);
            }
        }
    }

}
