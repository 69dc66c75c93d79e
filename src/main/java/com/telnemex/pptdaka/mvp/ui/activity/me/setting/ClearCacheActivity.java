/*
 * Shows how much space the app's cache and download folders take up and lets the user empty them.
 * initData gets the pictures, audio and download folder paths. refreshCacheSizes then adds up
 * their sizes plus a Glide folder for the cache line, shows the video download size, and adds that
 * to the grand total. Tapping either line asks for confirmation first. An AsyncTask then deletes
 * the files off the main thread, and back on the main thread it measures the folders again, posts
 * EventBus events and shows a toast. The saved size texts are what the click handler checks to
 * decide whether there is anything to clear.
 */
package com.telnemex.pptdaka.mvp.ui.activity.me.setting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.utils.dialog.DialogHelper;
import com.telnemex.pptdaka.common.utils.dialog.LoadingDialogs;
import com.telnemex.pptdaka.common.utils.file.FileCache;
import com.telnemex.pptdaka.common.utils.file.StorageUtils;
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout;
import com.telnemex.pptdaka.greendao.manager.DbManager;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import java.io.File;

import org.simple.eventbus.EventBus;

/**
 * 下载设置界面
 */
public class ClearCacheActivity extends BaseActivity implements TopNavigationLayout.OnNavigationClickListener {

    @BindView(R.id.title)
    TopNavigationLayout mTitle;
    @BindView(R.id.cache_all)
    TextView mCacheAll;
    @BindView(R.id.cache_tv)
    TextView mCacheTv;
    @BindView(R.id.cache_file_tv)
    TextView mCacheFileTv;
    @BindView(R.id.download_tv)
    TextView mDownloadTv;
    @BindView(R.id.cache_file)
    TextView mCacheFile;
    @BindView(R.id.all_cache_tv)
    TextView mAllCacheTv;

    private AppComponent appComponent;
    /**
     * Holds the pictures folder from FileCache; with the two paths below it is measured by
     * refreshCacheSizes and deleted by clearAllCache.
     */
    private String internalCacheDir;

    /**
     * Formatted size of the four cache folders; the click handler skips the dialog when it reads
     * 0B.
     */
    private String cacheSizeText;
    /**
     * Set by refreshDownloadSize; compared with 0.0M to choose between the confirm dialog and the
     * no-downloads toast.
     */
    private String downloadSizeText;
    private String allCacheSizeText;

    private String externalCacheDir;
    private String downloadDir;

    public static void start(Context context) {
        Intent intent = new Intent(context, ClearCacheActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_clear_cache;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        internalCacheDir = FileCache.getPicturesDir(this);
        externalCacheDir = FileCache.getAudioDir(this);
        downloadDir = FileCache.getDownloadDir(this);

        refreshCacheSizes();
    }

    /**
     * 刷新缓存大小
     */
    private void refreshCacheSizes() {

        // 获取文件夹大小
        long cacheSize = FileCache.getSizeBytes(new File(internalCacheDir));
        long externalSize = FileCache.getSizeBytes(new File(externalCacheDir));
        long downloadSize = FileCache.getSizeBytes(new File(downloadDir));
        long aLong = FileCache.getSizeBytes(new File(FileCache.ensureDirectory(this, "Glide")));

        // For example, folders of 1,000, 2,000, 0 and 500 bytes give 3,500, which formatSize turns
        // into the text shown.
        long allCache = cacheSize + externalSize + downloadSize + aLong ;
        cacheSizeText = StorageUtils.formatSize(allCache);

        mCacheFile.setText(cacheSizeText);

        // The title and back listener are set on every refresh, so they are applied again after
        // each clear as well.
        mTitle.setTitle("下载和缓存设置");
        mTitle.setOnClickLiftBtn(this);

        // 获取下载视频大小
        refreshDownloadSize();

        // 获取所有文件大小
        long downloadExtraSize = FileCache.getSizeBytes(new File(FileCache.getVideoDownloadDir()));
        // The grand total is allCache plus the video download folder; with allCache 3,500 and
        // 1,500 bytes of videos it shows the format of 5,000.
        allCacheSizeText = StorageUtils.formatSize(allCache + downloadExtraSize);
        mAllCacheTv.setText(allCacheSizeText);
    }

    private void refreshDownloadSize() {
        downloadSizeText = FileCache.getFormattedSize(new File(FileCache.getVideoDownloadDir()));
        mDownloadTv.setText(downloadSizeText);
    }


    /**
     * 清除所有下载文件 --- 异步
     */
    @SuppressLint("StaticFieldLeak")
    private void clearDownloads() {

        // Shown on the calling thread before the task starts, and with true where clearAllCache
        // passes false.
        LoadingDialogs.show(this, "正在清除...", true);
        new AsyncTask(){

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Object doInBackground(Object[] objects) {
                // The task is a raw AsyncTask, so the Object array is cast to Void[] to reach the
                // typed helper; execute passes an empty Void array, so the cast holds.
                return clearInBackground((Void[])objects);
            }

            @Override
            protected void onPostExecute(Object result) {
                onCleared((Void) result);
            }

            protected Void clearInBackground(Void... params) {
                // An exception stops the remaining steps but is only printed, so the task still
                // reaches onCleared and shows the cleared toast.
                try {
                    // 删除已下载视频
                    StorageUtils.deleteDirectoryContents(new File(FileCache.getVideoDownloadDir()));

                    // 删除已下载图片
                    StorageUtils.deleteDirectoryContents(new File(FileCache.getImgDownloadDir()));

                    // 清空数据库缓存
                    DbManager.getInstance().deleteAll();

                } catch (Exception e){
                    e.printStackTrace();
                }
                return null;
            }

            // Runs on the main thread after the background work, so it can measure the folders
            // again and update both the views and the saved size texts that the click handler
            // reads.
            protected void onCleared(Void result) {
                LoadingDialogs.dismiss();
                // 更新文件夹大小
                refreshCacheSizes();

                //发送状态
                EventBus.getDefault().post(true, "cleare_succeed");
                // Subscribers are matched by these tag strings, so they must be the same tags that
                // listeners elsewhere in the app use.
                EventBus.getDefault().post(0, "delete_download");

                showToast("下载已清空");
            }

        }.execute(new Void[0]);
    }

    /**
     * 清除所有缓存文件 --- 异步
     */
    @SuppressLint("StaticFieldLeak")
    private void clearAllCache() {

        new AsyncTask(){

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                LoadingDialogs.show(ClearCacheActivity.this, "正在清除...", false);
            }

            @Override
            protected Object doInBackground(Object[] objects) {
                return clearInBackground((Void[])objects);
            }

            @Override
            protected void onPostExecute(Object result) {
                onCleared((Void) result);
            }

            protected Void clearInBackground(Void... params) {
                try {
                    // The folders are deleted in order; an exception in one skips all later steps,
                    // including both Glide folders.
                    FileCache.deleteRecursively(new File(internalCacheDir));

                    FileCache.deleteRecursively(new File(externalCacheDir));

                    FileCache.deleteRecursively(new File(downloadDir));

                    // 清除Glide缓存
                    FileCache.deleteRecursively(new File(FileCache.ensureDirectory(ClearCacheActivity.this,"Glide")));

                    // listFiles returns null when the folder is missing, and the loop then throws,
                    // which the catch below absorbs.
                    File glideCache = Glide.getPhotoCacheDir(getApplicationContext());
                    File[] childFiles = glideCache.listFiles();
                    for (File childFile : childFiles) {
                        // Only direct children are removed, and each delete's result is ignored.
                        childFile.delete();
                    }

                } catch (Exception e){
                    e.printStackTrace();
                }
                return null;
            }

            // Unlike the downloads version, this posts only the cleare_succeed event.
            protected void onCleared(Void result) {
                LoadingDialogs.dismiss();
                // 更新文件夹大小
                refreshCacheSizes();

                //发送状态
                EventBus.getDefault().post(true, "cleare_succeed");
                showToast(getString(R.string.toast_huanc));
            }

        }.execute(new Void[0]);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife builds a ClearCacheActivity_ViewBinding for this activity, which fills the
        // annotated fields and wires the click handler.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.cache_file_tv, R.id.cache_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cache_file_tv:
                // The check compares against the exact text that formatSize produces for the cache
                // total; clearAllCache is passed as the dialog's callback.
                if (!cacheSizeText.equals("0B")) {
                    DialogHelper.showLogoutDialog(this, "确定清除缓存？", () -> clearAllCache());
                }
                break;
            case R.id.cache_tv:
                // This is a different empty text from the cache check because the download size
                // comes from FileCache.getFormattedSize, not StorageUtils.formatSize.
                if (!downloadSizeText.equals("0.0M")) {
                    DialogHelper.showLogoutDialog(this, "确定清除已下载文件？", () -> clearDownloads());
                } else {
                    Toast.makeText(this, "暂无下载文件", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onClickLisener(View v) {
        finish();
    }
}
