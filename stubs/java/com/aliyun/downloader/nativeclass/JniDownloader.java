// Stand-in for the Aliyun media downloader SDK (com.aliyun.downloader): only the members this app calls.
package com.aliyun.downloader.nativeclass;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.aliyun.downloader.AliMediaDownloader;
import com.aliyun.downloader.DownloaderConfig;
import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.VidAuth;
import com.aliyun.player.source.VidSts;
import com.telnemex.pptdaka.app.global.TelnemexApp;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Downloads a VOD video from the app's server, which stands in for the VOD service here: the
 * server is the base URL the app is set to (preference "key_baseurl" in "config").
 * <ul>
 * <li>prepare asks the server for the video's play info, GET /api/video/getVideoAdderss?vid=...,
 * whose data has VOD's shape {"PlayInfoList":{"PlayInfo":[{"Definition","Size","Format","PlayURL"}]}}
 * (a reply with code != 0 is an error); each PlayInfo becomes a track, indexed in reply order.</li>
 * <li>start fetches the selected track's PlayURL (absolute, or a path on the server) over HTTP into
 * saveDir as {@code <vid>_<index>.<format>}, reporting the percentage as it goes, then completes.</li>
 * </ul>
 * Callbacks arrive on the main thread, and none arrive for work cut off by stop, release or a new
 * prepare. A stopped download starts again from the beginning.
 */
public class JniDownloader {
    private static final String PLAY_INFO_PATH = "/api/video/getVideoAdderss?vid=";
    private static final int TIMEOUT_MS = 15000;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private AliMediaDownloader.OnPreparedListener preparedListener;
    private AliMediaDownloader.OnProgressListener progressListener;
    private AliMediaDownloader.OnErrorListener errorListener;
    private AliMediaDownloader.OnCompletionListener completionListener;

    private String saveDir;
    private String vid;
    private List<TrackInfo> tracks = new ArrayList<>();
    private TrackInfo selected;
    /** Raised by prepare, start, stop and release; work begun under an older value reports nothing. */
    private final AtomicInteger session = new AtomicInteger();

    public JniDownloader(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setOnPreparedListener(AliMediaDownloader.OnPreparedListener listener) {
        preparedListener = listener;
    }

    public void setOnProgressListener(AliMediaDownloader.OnProgressListener listener) {
        progressListener = listener;
    }

    public void setOnErrorListener(AliMediaDownloader.OnErrorListener listener) {
        errorListener = listener;
    }

    public void setOnCompletionListener(AliMediaDownloader.OnCompletionListener listener) {
        completionListener = listener;
    }

    public void enableLog(boolean enable) {
        // Nothing is logged.
    }

    public void setDownloaderConfig(DownloaderConfig config) {
        // The defaults apply.
    }

    public void setSaveDir(String dir) {
        saveDir = dir;
    }

    /** The file the selected track is saved to, or null before a track is selected. */
    public String getFilePath() {
        TrackInfo track = selected;
        return track == null || saveDir == null ? null : fileFor(saveDir, vid, formatOf(track), track.getIndex()).getPath();
    }

    public void selectItem(int index) {
        selected = null;
        for (TrackInfo track : tracks) {
            if (track.getIndex() == index) {
                selected = track;
            }
        }
    }

    public void prepare(VidAuth vidAuth) {
        prepareVid(vidAuth == null ? null : vidAuth.getVid());
    }

    public void prepare(VidSts vidSts) {
        prepareVid(vidSts == null ? null : vidSts.getVid());
    }

    public void updateSource(VidSts vidSts) {
        // New credentials for the same video: the server asks for none.
    }

    public void updateSource(VidAuth vidAuth) {
        // New credentials for the same video: the server asks for none.
    }

    public void start() {
        final int current = session.incrementAndGet();
        final TrackInfo track = selected;
        if (track == null) {
            postError(current, ErrorCode.ERROR_UNKNOWN, "no track selected");
            return;
        }
        if (saveDir == null) {
            postError(current, ErrorCode.ERROR_UNKNOWN, "no save dir");
            return;
        }
        final File target = fileFor(saveDir, vid, formatOf(track), track.getIndex());
        runInBackground(current, () -> download(current, track, target));
    }

    public void stop() {
        session.incrementAndGet();
    }

    public void release() {
        stop();
        preparedListener = null;
        progressListener = null;
        errorListener = null;
        completionListener = null;
    }

    /** Deletes what was saved for the selected track, finished or not. */
    public void deleteFile() {
        TrackInfo track = selected;
        if (track != null && saveDir != null) {
            deleteFile(saveDir, vid, formatOf(track), track.getIndex());
        }
    }

    /** @return 0 when no such file is left, -1 when it could not be deleted */
    public static int deleteFile(String saveDir, String vid, String format, int index) {
        if (saveDir == null || TextUtils.isEmpty(vid)) {
            return -1;
        }
        File file = fileFor(saveDir, vid, format, index);
        File part = partOf(file);
        if (part.exists()) {
            part.delete();
        }
        if (file.exists() && !file.delete()) {
            return -1;
        }
        return 0;
    }

    private static File fileFor(String saveDir, String vid, String format, int index) {
        return new File(saveDir, vid + "_" + index + "." + format);
    }

    private static File partOf(File file) {
        return new File(file.getPath() + ".part");
    }

    private static String formatOf(TrackInfo track) {
        return TextUtils.isEmpty(track.getVodFormat()) ? "mp4" : track.getVodFormat();
    }

    private void prepareVid(final String videoId) {
        final int current = session.incrementAndGet();
        vid = videoId;
        tracks = new ArrayList<>();
        selected = null;
        if (TextUtils.isEmpty(videoId)) {
            postError(current, ErrorCode.ERROR_DATASOURCE_EMPTY, "no video id");
            return;
        }
        runInBackground(current, () -> {
            final List<TrackInfo> list = readPlayInfo(videoId);
            final MediaInfo info = new MediaInfo();
            info.setVideoId(videoId);
            info.setTrackInfos(list);
            post(current, () -> {
                tracks = list;
                if (preparedListener != null) {
                    preparedListener.onPrepared(info);
                }
            });
        });
    }

    private List<TrackInfo> readPlayInfo(String videoId) throws Exception {
        HttpURLConnection conn = open(new URL(serverUrl(), PLAY_INFO_PATH + URLEncoder.encode(videoId, "UTF-8")));
        String body;
        try {
            int code = conn.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("play info: HTTP " + code);
            }
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    bytes.write(buffer, 0, n);
                }
                body = bytes.toString("UTF-8");
            }
        } finally {
            conn.disconnect();
        }
        JSONObject reply = new JSONObject(body);
        if (reply.optInt("code", -1) != 0) {
            throw new IOException(reply.optString("message", "play info refused"));
        }
        JSONObject data = reply.optJSONObject("data");
        JSONObject playInfoList = data == null ? null : data.optJSONObject("PlayInfoList");
        JSONArray playInfos = playInfoList == null ? null : playInfoList.optJSONArray("PlayInfo");
        List<TrackInfo> list = new ArrayList<>();
        for (int i = 0; playInfos != null && i < playInfos.length(); i++) {
            JSONObject playInfo = playInfos.getJSONObject(i);
            TrackInfo track = new TrackInfo();
            track.setIndex(i);
            track.setVodDefinition(playInfo.optString("Definition", null));
            track.setVodFileSize(playInfo.optLong("Size", 0));
            track.setVodFormat(playInfo.optString("Format", null));
            track.setVodPlayUrl(playInfo.optString("PlayURL", null));
            list.add(track);
        }
        if (list.isEmpty()) {
            throw new IOException("no play info for " + videoId);
        }
        return list;
    }

    private void download(int current, TrackInfo track, File target) throws Exception {
        if (TextUtils.isEmpty(track.getVodPlayUrl())) {
            throw new IOException("no PlayURL for track " + track.getIndex());
        }
        HttpURLConnection conn = open(new URL(serverUrl(), track.getVodPlayUrl()));
        File part = partOf(target);
        boolean cut = false;
        try {
            int code = conn.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("media: HTTP " + code);
            }
            long total = conn.getContentLength();
            if (total <= 0) {
                total = track.getVodFileSize();
            }
            File dir = target.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[16 * 1024];
                long done = 0;
                int lastPercent = -1;
                int n;
                while ((n = in.read(buffer)) != -1) {
                    if (session.get() != current) {
                        cut = true;
                        break;
                    }
                    out.write(buffer, 0, n);
                    done += n;
                    // 100 is reported once the file is complete.
                    int percent = total > 0 ? (int) Math.min(99, done * 100 / total) : 0;
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        postProgress(current, percent);
                    }
                }
            }
        } finally {
            conn.disconnect();
        }
        if (cut || session.get() != current) {
            part.delete();
            return;
        }
        if (target.exists()) {
            target.delete();
        }
        if (!part.renameTo(target)) {
            throw new IOException("cannot write " + target);
        }
        post(current, () -> {
            if (progressListener != null) {
                progressListener.onDownloadingProgress(100);
                progressListener.onProcessingProgress(100);
            }
            if (completionListener != null) {
                completionListener.onCompletion();
            }
        });
    }

    private URL serverUrl() throws IOException {
        String base = context.getSharedPreferences("config", Context.MODE_PRIVATE).getString("key_baseurl", null);
        if (TextUtils.isEmpty(base)) {
            throw new IOException("no server set");
        }
        return new URL(base);
    }

    private static HttpURLConnection open(URL url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setConnectTimeout(TIMEOUT_MS);
        conn.setReadTimeout(TIMEOUT_MS);
        conn.setRequestMethod("GET");
        // The app's sign-in stands in for the SDK's play credentials: a bought section's media is its buyer's only.
        if (!TextUtils.isEmpty(TelnemexApp.token)) conn.setRequestProperty("token", TelnemexApp.token);
        return conn;
    }

    private interface Work {
        void run() throws Exception;
    }

    private void runInBackground(final int current, final Work work) {
        new Thread(() -> {
            try {
                work.run();
            } catch (Exception e) {
                postError(current, ErrorCode.ERROR_UNKNOWN, e.getMessage());
            }
        }, "JniDownloader").start();
    }

    private void postProgress(int current, final int percent) {
        post(current, () -> {
            if (progressListener != null) {
                progressListener.onDownloadingProgress(percent);
            }
        });
    }

    private void postError(int current, final ErrorCode code, final String message) {
        post(current, () -> {
            if (errorListener != null) {
                ErrorInfo info = new ErrorInfo();
                info.setCode(code);
                info.setMsg(message);
                errorListener.onError(info);
            }
        });
    }

    /** Runs on the main thread unless the session moved on meanwhile. */
    private void post(final int current, final Runnable callback) {
        mainHandler.post(() -> {
            if (session.get() == current) {
                callback.run();
            }
        });
    }
}
