/*
 * Copies one asset file, or an asset folder with everything below it, to a path under
 * FileCache.getAppRootPath() on a background thread, then reports the outcome to the listener on
 * the main thread. Callers get the shared copier with getInstance, set a listener and call
 * startCopy. startCopy returns the copier, so setListener may be chained after it, since the
 * result arrives later by message. After reporting, the handler drops the context and the shared
 * instance, so each copy needs a fresh getInstance call.
 */
package com.telnemex.pptdaka.common.utils.download2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.telnemex.pptdaka.common.utils.file.FileCache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 描    述：Asset资源文件复制到相应的目录
 */
public class AssetCopier {
    /**
     * Set to null by the handler after each run, so the next getInstance builds a new copier with
     * the new context.
     */
    private static AssetCopier instance;
    private Context context;
    private String assetPath;
    private String targetFileName;
    private AssetCopyListener listener;
    /**
     * Each run starts with this set to true; any failing step in the recursion sets it to false.
     * It is read on the worker only after the whole tree has been walked.
     */
    private volatile boolean copySucceeded;
    /**
     * Holds the message of the most recent exception; a later failure overwrites an earlier one.
     */
    private String errorMessage;

    /**
     * The context passed in is used only when a new copier is created; otherwise it is ignored.
     */
    public static AssetCopier getInstance(Context context) {
        if (instance == null) {
            synchronized (AssetCopier.class) {
                if (instance == null) {
                    instance = new AssetCopier(context);
                }
            }
        }
        return instance;
    }

    private AssetCopier(Context context) {
        this.context = context;
    }

    private ThreadPoolExecutor executor;

    public AssetCopier startCopy(String assetPath, String targetFileName) {
        this.assetPath = assetPath;
        this.targetFileName = targetFileName;
        // Each call makes a new single-thread pool. Calling shutdown right after execute lets the
        // queued copy finish and then ends the pool's thread.
        executor = new ThreadPoolExecutor(1, 1, 0,
                TimeUnit.SECONDS, new LinkedBlockingDeque<>());
        // The Thread made here is submitted as a plain Runnable, so the pool's worker calls its
        // run, which in turn runs copyTask.
        executor.execute(Executors.defaultThreadFactory().newThread(copyTask));
        executor.shutdown();
        return this;
    }

    public void setListener(AssetCopyListener listener) {
        this.listener = listener;
    }

    /**
     * Bound to the main looper, so listener callbacks run on the UI thread. what 1 means success;
     * what 0 means failure, with the error text in obj. If the exception had no message,
     * String.valueOf turns it into "null".
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (listener != null) {
                if (msg.what == 1) {
                    listener.onSuccess();
                }

                if (msg.what == 0) {
                    listener.onFailure(String.valueOf(msg.obj));
                }
            }
            executor.remove(copyTask);
            context = null;
            instance = null;
        }
    };

    private Runnable copyTask = new Runnable() {
        @Override
        public void run() {
            // Reset before the walk so a failure from an earlier run does not carry over.
            copySucceeded = true;
            copyAssetsRecursive(context, assetPath, targetFileName);

            if (copySucceeded) {
                handler.obtainMessage(1).sendToTarget();
            } else {
                handler.obtainMessage(0, errorMessage).sendToTarget();
            }
        }

    };

    /**
     * 循环复制asset文件或文件夹到应用根目录下
     *
     * @param context        Context
     * @param assetPath      assets目录下的源路径
     * @param targetFileName 应用根目录下的目标路径
     */
    private void copyAssetsRecursive(Context context, String assetPath, String targetFileName) {
        try {
            // AssetManager.list returns the children of a folder and an empty array for a file, so
            // a non-empty result selects the directory branch.
            String[] fileNames = context.getAssets().list(assetPath);
            if (fileNames.length > 0) {// 如果是目录
                // 循环递归调用复制assets目录中文件/文件夹
                File file = new File(FileCache.getAppRootPath(), targetFileName);
                if (!file.exists()) {
                    file.mkdirs();
                }
                for (String fileName : fileNames) {
                    // An empty source path means the assets root, and joining it would give a
                    // leading separator. For example, source "" with child "a.pdf" recurses on
                    // "a.pdf", while source "docs" gives "docs/a.pdf"; the target path always gets
                    // the separator.
                    if (!"".equals(assetPath)) { // 源路径非空时拼接子路径
                        copyAssetsRecursive(context, assetPath + File.separator + fileName,
                                targetFileName + File.separator + fileName);
                    } else { // 源路径为空时直接使用文件名
                        copyAssetsRecursive(context, fileName, targetFileName + File.separator + fileName);
                    }
                }
            } else {// 如果是文件将它复制到相应目录中
                // When the starting path is a single file, its parent folder under the root must
                // already exist, because only the directory branch creates folders.
                File targetFile = new File(FileCache.getAppRootPath(), targetFileName);
                InputStream is = context.getAssets().open(assetPath);
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(targetFile);
                    byte[] buffer = new byte[1024];
                    int len;
                    // Copies in 1024-byte chunks until read returns -1 at the end of the stream.
                    while (true) {
                        len = is.read(buffer);
                        if (len != -1){
                            fos.write(buffer, 0, len);
                        }else{
                            break;
                        }
                    }
                    fos.flush();
                } finally {
                    is.close();
                    if (fos != null) {
                        fos.close();
                    }
                }
            }
        } catch (Exception e) {
            // The exception is caught at this level, so a parent's loop goes on with the remaining
            // entries and one bad file does not stop the rest of the copy.
            e.printStackTrace();
            errorMessage = e.getMessage();
            copySucceeded = false;
        }
    }


    public interface AssetCopyListener {
        void onSuccess();

        void onFailure(String errInfo);

    }

}
