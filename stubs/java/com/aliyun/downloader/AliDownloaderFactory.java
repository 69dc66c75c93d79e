// Stand-in for the Aliyun media downloader SDK (com.aliyun.downloader): only the members this app calls.
package com.aliyun.downloader;

import com.aliyun.downloader.nativeclass.JniDownloader;

public class AliDownloaderFactory {
    private AliDownloaderFactory() {
    }

    /**
     * Deletes the file a downloader saved for this video track in saveDir.
     *
     * @return 0 when no such file is left, -1 when it could not be deleted
     */
    public static int deleteFile(String saveDir, String vid, String format, int index) {
        return JniDownloader.deleteFile(saveDir, vid, format, index);
    }
}
