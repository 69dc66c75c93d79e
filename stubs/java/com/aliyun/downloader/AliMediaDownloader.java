// Stand-in for the Aliyun media downloader SDK (com.aliyun.downloader): only the members this app calls.
package com.aliyun.downloader;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.source.VidAuth;
import com.aliyun.player.source.VidSts;

/**
 * Downloads one VOD video: prepare with its source, pick one of the prepared tracks with
 * selectItem, then start. Progress, completion and errors go to the listeners.
 */
public abstract class AliMediaDownloader {

    public interface OnPreparedListener {
        void onPrepared(MediaInfo mediaInfo);
    }

    public interface OnProgressListener {
        void onDownloadingProgress(int percent);

        void onProcessingProgress(int percent);
    }

    public interface OnErrorListener {
        void onError(ErrorInfo errorInfo);
    }

    public interface OnCompletionListener {
        void onCompletion();
    }

    public abstract void enableLog(boolean enable);

    public abstract String getFilePath();

    public abstract void selectItem(int index);

    public abstract void setSaveDir(String dir);

    public abstract void prepare(VidAuth vidAuth);

    public abstract void prepare(VidSts vidSts);

    public abstract void start();

    public abstract void stop();

    public abstract void release();

    public abstract void updateSource(VidSts vidSts);

    public abstract void updateSource(VidAuth vidAuth);

    public abstract void deleteFile();

    public abstract void setDownloaderConfig(DownloaderConfig config);

    public abstract void setOnCompletionListener(OnCompletionListener listener);

    public abstract void setOnErrorListener(OnErrorListener listener);

    public abstract void setOnPreparedListener(OnPreparedListener listener);

    public abstract void setOnProgressListener(OnProgressListener listener);
}
