// Stand-in for the Aliyun media downloader SDK (com.aliyun.downloader): only the members this app calls.
package com.aliyun.downloader;

/** Network settings of a downloader. The app sets none, so the defaults apply. */
public class DownloaderConfig {
}
