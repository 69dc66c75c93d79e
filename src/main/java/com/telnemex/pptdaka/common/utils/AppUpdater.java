/*
 * Downloads an APK from a URL into the app's download directory, shows a circular progress dialog
 * that cannot be cancelled, and opens the package installer when the download ends. The
 * constructor shows the dialog and then starts a background thread that streams the file. That
 * thread only writes shared fields and posts message codes to a Handler: 3 means progress or
 * completion and 4 means failure. All dialog, toast, install and listener work then runs in that
 * Handler, on the looper of the thread that built the object.
 */
package com.telnemex.pptdaka.common.utils;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.utils.file.FileCache;
import com.telnemex.pptdaka.common.widget.CircleProgressBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * des:APP更新，下载安装包并显示进度对话框，下载完成后安装
 */

public class AppUpdater {
    private Context context;
    private Dialog dialog;
    private String url = "";
    private File apkFile;
    private boolean enabled = true;
    private long downloadedBytes = 0;
    private UpdateListener listener;
    private CircleProgressBar progressBar;
    /**
     * Content length reported by the server, or -1 when it is unknown; the completion check treats
     * -1 as finished.
     */
    private int totalLength;
    /**
     * Percent shown in the dialog. It rises by at most one per read chunk and is forced to 100 on
     * completion, and a value of 100 or more makes message 3 install instead of only moving the
     * bar.
     */
    private int progress = 0;
    private boolean failed = false;


    /**
     * The dialog is built before the thread starts, so progressBar is already set when the first
     * message 3 arrives; the handler field is initialised before this body runs.
     */
    public AppUpdater(Context context, String url, String fileName) {
        this.context = context;
        this.url = url;
        FileCache.getOrCreateFile(FileCache.getDownloadDir(context) + "/" + fileName + ".apk");
        apkFile = new File(FileCache.getDownloadDir(context) + "/" + fileName + ".apk");
        showDialog();
        new DownloadTask().start();
    }

    public interface UpdateListener {
        void onProgress();

        void onSuccess();

        void onFailure();
    }

    private class DownloadTask extends Thread {
        @Override
        public void run() {
            try {
                download(url);
                // Nothing more is posted here, because a download that threw has already sent
                // message 4 from its own catch.
                if (downloadedBytes == 0 || failed) {
                    return;
                }
                // Example: with totalLength 500000 and all 500000 bytes read, the equality holds
                // even if progress lags below 100, so progress is forced to 100 and message 3
                // installs; a short read with a known length posts message 4.
                if (progress == 100 || totalLength == downloadedBytes || totalLength < 0) {
                    progress = 100;
                    handler.sendEmptyMessage(3);
                } else {
                    handler.sendEmptyMessage(4);
                }
            } catch (Exception e) {
                e.printStackTrace();
                handler.sendEmptyMessage(4);
            }
        }
    }

    /**
     * Built with the no-argument constructor, so it runs on the looper of the constructing thread,
     * which must have one.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 下载进度更新或下载完成
                case 3:
                    if (progressBar == null) {
                        return;
                    }
                    // Delayed messages still queued from earlier chunks also arrive here once
                    // progress reaches 100, which is why install clears the queue.
                    if (progress >= 100) {
                        progressBar.setProgress(100);
                        dialog.dismiss();
                        install();//安装应用
                        if (listener != null) {
                            listener.onSuccess();
                        }
                    } else {
                        progressBar.setProgress(progress);
                        if (listener != null) {
                            listener.onProgress();
                        }
                    }
                    break;

                // 下载失败
                case 4:
                    ToastUtils.showToast(context, "下载失败");
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    if (listener != null) {
                        listener.onFailure();
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Streams the response body to apkFile in 1 KB chunks, posting a delayed message 3 whenever
     * progress advances, and returns the total bytes read. On any exception it sets failed and
     * posts message 4 before the streams are closed.
     */
    public long download(String apkUrl) {
        Log.e("update", "download app url" + apkUrl);
        HttpURLConnection conn = null;
        InputStream is = null;
        OutputStream fos = null;
        try {
            URL url = new URL(apkUrl);
            conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(30 * 1000);
            conn.setReadTimeout(30 * 1000);
            totalLength = conn.getContentLength();
            is = conn.getInputStream();
            fos = new FileOutputStream(apkFile, false);
            byte[] b = new byte[1024];
            int len = 0;
            while ((len = is.read(b)) != -1) {
                fos.write(b, 0, len);
                this.downloadedBytes += len;
                // Progress rises by one when the percent read, minus one, catches up with it.
                // Example: with totalLength 100000, the first chunk moves it from 0 to 1; at 2048
                // bytes, 2048*100/100000 is 2, minus 1 is 1, so it becomes 2.
                if (progress == 0 || (downloadedBytes * 100 / totalLength - 1) >= progress) {
                    progress++;
                    handler.sendEmptyMessageDelayed(3, 500);
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        } catch (Exception e) {
            failed = true;
            handler.sendEmptyMessage(4);
            e.printStackTrace();
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
                if (fos != null) {
                    fos.close();
                }
            } catch (Exception e) {
                // ignore
            }
        }
        return downloadedBytes;
    }

    private void install() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        //判断是否是AndroidN以及更高的版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // setFlags replaces the flags rather than adding to them. On Android N and later only
            // the read grant is set, for a content URI from the FileProvider authority; older
            // versions pass a file URI with NEW_TASK instead.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(context, "com.telnemex.pptdaka.fileProvider", apkFile);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        // Drops queued progress messages, so the delayed message 3 posts left over from the
        // download cannot start the installer again.
        handler.removeCallbacksAndMessages(null);
    }

    private void showDialog() {
        ToastUtils.showToast(context, "开始下载");
        progress = 0;
        if (dialog == null) {
            dialog = new Dialog(context, R.style.dialog);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_update, null);
            dialog.setContentView(view);
            progressBar = (CircleProgressBar) view.findViewById(R.id.update_progress);
            progressBar.setMax(100);
            progressBar.setProgressFormatter(new CircleProgressBar.ProgressFormatter() {
                @Override
                public CharSequence format(int progress, int max) {
                    return String.format("%d%%", (int) ((float) progress / max * 100));
                }
            });
            // Neither the back key nor a touch outside closes the dialog; only the success or
            // failure branch in the handler dismisses it.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }
        progressBar.setProgress(progress);
        dialog.show();
    }

    DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                return true;
            }
            return false;
        }
    };
}
