/*
 * Creates the downloader as a JniMediaDownloader built from the application context, so the
 * downloader does not keep a reference to the caller's own context.
 */
package com.telnemex.pptdaka.common.utils.download2;

import android.content.Context;

import com.aliyun.downloader.AliMediaDownloader;

/**
 * JniDownloader 工厂类
 */
public class DownloaderFactory {

    public static AliMediaDownloader createDownloader(Context context) {
        return new JniMediaDownloader(context.getApplicationContext());
    }

}
