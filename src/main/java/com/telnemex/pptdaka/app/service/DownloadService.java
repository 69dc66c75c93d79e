package com.telnemex.pptdaka.app.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.aliyun.downloader.AliMediaDownloader;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.VidAuth;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.utils.download2.DownloaderFactory;
import com.telnemex.pptdaka.common.utils.file.FileCache;
import com.telnemex.pptdaka.common.utils.file.ObjectFileStore;
import com.telnemex.pptdaka.greendao.gen.DaoSession;
import com.telnemex.pptdaka.greendao.gen.PptdownloadBeanDao;
import com.telnemex.pptdaka.greendao.manager.CourseDownloadManager;
import com.telnemex.pptdaka.greendao.manager.DbManager;
import com.telnemex.pptdaka.mvp.model.bean.AliyunDownloadMediaBean;
import com.telnemex.pptdaka.mvp.model.bean.db.PptdownloadBean;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/**
 * 视频下载服务：逐个下载 mediainfos 目录中状态为 Wait 的记录（AliyunDownloadMediaBean，文件名为 vid）。
 * <p>
 * A download keeps its record at Start and writes its progress into it, posting the record under
 * "download_onProgress". On completion the section is stored as downloaded (CourseDownloadManager,
 * or a PptdownloadBean for a video without course), the record file is deleted, and the record is
 * posted under "download_onComplete" and the default tag. A failed download is kept with status
 * Error ("download_Error"). The screens stop downloads with "inform_service_stop_download" and
 * "inform_service_stop_all_download". The service stops itself when no record waits.
 */
public class DownloadService extends Service {
    private static final String TAG = "DownloadService";
    private static final String CHANNEL_ID = "download";
    private static final int NOTIFICATION_ID = 1001;

    private AliMediaDownloader downloader;
    /** The record being downloaded, or null. */
    private AliyunDownloadMediaBean current;

    @Override
    public void onCreate() {
        super.onCreate();
        EventBus.getDefault().register(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Started with startForegroundService from Android 8 on, which asks for startForeground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForeground(NOTIFICATION_ID, buildNotification());
        }
        if (current == null) {
            startNext();
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        releaseDownloader();
        current = null;
        super.onDestroy();
    }

    private Notification buildNotification() {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null && manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "视频下载", NotificationManager.IMPORTANCE_LOW));
        }
        return new Notification.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.app_logo)
                .setContentTitle("正在下载")
                .build();
    }

    /**
     * Starts the first waiting record (in file-name order), or stops the service when none waits.
     */
    private void startNext() {
        current = null;
        File[] files = new File(FileCache.getMediaInfoPath("")).listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                AliyunDownloadMediaBean bean = (AliyunDownloadMediaBean) ObjectFileStore.readObjectFromFile(this, file);
                if (bean != null && bean.getStatus() == AliyunDownloadMediaBean.Status.Wait && !TextUtils.isEmpty(bean.getVid())) {
                    startDownload(bean);
                    return;
                }
            }
        }
        stopSelf();
    }

    private void startDownload(AliyunDownloadMediaBean bean) {
        current = bean;
        bean.setStatus(AliyunDownloadMediaBean.Status.Start);
        saveRecord(bean);
        EventBus.getDefault().post(bean, "download_onProgress");

        downloader = DownloaderFactory.createDownloader(this);
        downloader.setSaveDir(FileCache.getVideoDownloadDir());
        downloader.setOnPreparedListener(this::onPrepared);
        downloader.setOnProgressListener(new AliMediaDownloader.OnProgressListener() {
            @Override
            public void onDownloadingProgress(int percent) {
                onProgress(percent);
            }

            @Override
            public void onProcessingProgress(int percent) {
            }
        });
        downloader.setOnCompletionListener(this::onCompletion);
        downloader.setOnErrorListener(this::onError);
        VidAuth vidAuth = new VidAuth();
        vidAuth.setVid(bean.getVid());
        downloader.prepare(vidAuth);
    }

    /**
     * Picks the track of the record's quality (and format, when the record has one); without such a
     * track, the first one.
     */
    private void onPrepared(MediaInfo mediaInfo) {
        AliyunDownloadMediaBean bean = current;
        List<TrackInfo> tracks = mediaInfo.getTrackInfos();
        if (bean == null || downloader == null || tracks == null || tracks.isEmpty()) {
            return;
        }
        TrackInfo chosen = tracks.get(0);
        for (TrackInfo track : tracks) {
            if (TextUtils.equals(track.getVodDefinition(), bean.getQuality())
                    && (TextUtils.isEmpty(bean.getFormat()) || TextUtils.equals(track.getVodFormat(), bean.getFormat()))) {
                chosen = track;
                break;
            }
        }
        bean.setDownloadIndex(chosen.getIndex());
        bean.setFormat(chosen.getVodFormat());
        if (chosen.getVodFileSize() > 0) {
            bean.setSize(chosen.getVodFileSize());
        }
        if (bean.sectionBean != null) {
            bean.sectionBean.mDownloadIndex = chosen.getIndex();
        }
        saveRecord(bean);
        downloader.selectItem(chosen.getIndex());
        downloader.start();
    }

    private void onProgress(int percent) {
        AliyunDownloadMediaBean bean = current;
        if (bean == null || percent == bean.getProgress()) {
            return;
        }
        bean.setProgress(percent);
        saveRecord(bean);
        EventBus.getDefault().post(bean, "download_onProgress");
    }

    private void onCompletion() {
        AliyunDownloadMediaBean bean = current;
        if (bean == null) {
            return;
        }
        Log.d(TAG, "completed " + bean.getVid() + " -> " + downloader.getFilePath());
        releaseDownloader();
        bean.setProgress(100);
        storeDownloaded(bean);
        new File(FileCache.getMediaInfoPath(bean.getVid())).delete();
        EventBus.getDefault().post(bean, "download_onComplete");
        EventBus.getDefault().post(bean);
        startNext();
    }

    private void onError(ErrorInfo errorInfo) {
        AliyunDownloadMediaBean bean = current;
        if (bean == null) {
            return;
        }
        Log.e(TAG, "failed " + bean.getVid() + ": " + errorInfo.getMsg());
        releaseDownloader();
        bean.setStatus(AliyunDownloadMediaBean.Status.Error);
        saveRecord(bean);
        EventBus.getDefault().post(bean, "download_Error");
        startNext();
    }

    /**
     * A course section is stored with its course; a video without course is stored as a downloaded
     * PPT, by its video id.
     */
    private void storeDownloaded(AliyunDownloadMediaBean bean) {
        if (bean.courseBean != null) {
            CourseDownloadManager.getInstance().saveCourse(bean.courseBean, bean.sectionBean);
        } else {
            DaoSession session = DbManager.getInstance(this).getDaoSession();
            session.clear();
            PptdownloadBeanDao dao = session.getPptdownloadBeanDao();
            if (dao.queryBuilder().where(PptdownloadBeanDao.Properties.PptId.eq(bean.getVid())).count() == 0) {
                dao.insert(new PptdownloadBean(null, bean.getVid()));
            }
        }
    }

    /**
     * 暂停或删除单个下载：the screen has already written the record as stopped (false) or deleted it
     * (true). The running download stops if its record is no longer one to download; a deleted one
     * also loses its partial file. The next waiting record then starts.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "inform_service_stop_download")
    public void onStopDownload(Boolean removed) {
        AliyunDownloadMediaBean bean = current;
        if (bean == null) {
            return;
        }
        File record = new File(FileCache.getMediaInfoPath(bean.getVid()));
        AliyunDownloadMediaBean stored = (AliyunDownloadMediaBean) ObjectFileStore.readObjectFromFile(this, record);
        if (stored != null && stored.getStatus() == AliyunDownloadMediaBean.Status.Start) {
            return;
        }
        if (stored == null && downloader != null) {
            downloader.deleteFile();
        }
        releaseDownloader();
        bean.setStatus(AliyunDownloadMediaBean.Status.Stop);
        EventBus.getDefault().post(bean, "download_onStop");
        startNext();
    }

    /**
     * 全部暂停 / 清空：stops the running download and the service; with clear, its partial file is
     * deleted too.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "inform_service_stop_all_download")
    public void onStopAll(Boolean clear) {
        AliyunDownloadMediaBean bean = current;
        if (bean != null) {
            if (clear && downloader != null) {
                downloader.deleteFile();
            }
            releaseDownloader();
            bean.setStatus(AliyunDownloadMediaBean.Status.Stop);
            if (!clear) {
                saveRecord(bean);
            }
            current = null;
        }
        stopSelf();
    }

    private void saveRecord(AliyunDownloadMediaBean bean) {
        ObjectFileStore.writeObjectToFile(this, bean, new File(FileCache.getMediaInfoPath(bean.getVid())));
    }

    private void releaseDownloader() {
        if (downloader != null) {
            downloader.stop();
            downloader.release();
            downloader = null;
        }
    }
}
