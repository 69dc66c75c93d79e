/*
 * Lists unfinished video downloads by reading one serialized media bean per file from the
 * media-info directory, and lets the user pause, resume or remove downloads one at a time or all
 * at once. Those bean files are the state shared with the download side: actions rewrite a bean's
 * status to Stop or Wait, start DownloadService by intent, or post event-bus messages tagged
 * "inform_service_...". Progress, stop, error and completion events arrive over the event bus on
 * the main thread. A progress event patches the in-memory list, while the other events reload the
 * list from disk.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aliyun.downloader.AliDownloaderFactory;
import com.aliyun.player.source.MediaFormat;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.aliyunvideo.utils.NetworkUtils;
import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.app.service.DownloadService;
import com.telnemex.pptdaka.common.utils.file.FileCache;
import com.telnemex.pptdaka.common.utils.file.ObjectFileStore;
import com.telnemex.pptdaka.common.utils.file.StorageUtils;
import com.telnemex.pptdaka.common.utils.dialog.DialogHelper;
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout;
import com.telnemex.pptdaka.di.component.DaggerDownloadingComponent;
import com.telnemex.pptdaka.di.module.DownloadingModule;
import com.telnemex.pptdaka.mvp.adapter.AliyunDownloadAdapter;
import com.telnemex.pptdaka.mvp.contract.DownloadingContract;
import com.telnemex.pptdaka.mvp.model.bean.AliyunDownloadMediaBean;
import com.telnemex.pptdaka.mvp.presenter.DownloadingPresenter;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.io.File;
import java.util.ArrayList;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 正在下载
 */
public class DownloadingActivity extends BaseActivity<DownloadingPresenter> implements BaseQuickAdapter.OnItemChildClickListener, TopNavigationLayout.OnNavigationClickListener, DownloadingContract.DownloadingView {
    @BindView(R.id.title)
    TopNavigationLayout mTitle;
    @BindView(R.id.my_download_pgb)
    ProgressBar mMyDownloadPgb;
    @BindView(R.id.memory_tv)
    TextView mMemoryTv;
    @BindView(R.id.all_stop_tv)
    TextView mAllStopTv;
    @BindView(R.id.all_remove_tv)
    TextView mAllRemoveTv;
    @BindView(R.id.downloading_ry)
    RecyclerView mDownloadingRy;
    /**
     * Time in milliseconds of the last storage-info refresh. It starts at 0, so the first
     * updateMemoryInfo call always passes the 2000 ms throttle.
     */
    long lastRefreshTime;
    /**
     * Rows shown by the adapter. loadDownloadList rebuilds this list from disk, and the adapter is
     * given this same list object.
     */
    private ArrayList<AliyunDownloadMediaBean> downloadBeans;
    private AliyunDownloadAdapter adapter;
    /**
     * True when no listed download has a status other than Stop. It selects both the label and the
     * action of the bulk start/pause button. It is only recomputed when the info directory has
     * files, so with an empty directory it keeps its previous value.
     */
    private boolean allStopped = true;


    public static void start(Context context) {
        Intent intent = new Intent(context, DownloadingActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with this activity as the view and injects the presenter
        // declared by BaseActivity.
        DaggerDownloadingComponent
                .builder()
                .setAppComponent(appComponent)
                .setModule(new DownloadingModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and click handlers through the generated
        // DownloadingActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_downloading;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initTitle();
        loadDownloadList();
    }

    /**
     * Rebuilds the list from disk. Beans at progress 100 are treated as finished, and their info
     * file is deleted instead of being shown. For example, files holding (100, -), (40, Stop) and
     * (70, Wait) leave two rows: the first file is removed, and allStopped becomes false because
     * of the Wait entry.
     */
    private void loadDownloadList() {
        downloadBeans = new ArrayList<>();
        File[] downloadFiles = new File(FileCache.getMediaInfoPath("")).listFiles();
        if (downloadFiles != null && downloadFiles.length > 0) {
            allStopped = true;
            for (File file : downloadFiles) {
                // A file that reads back as null is skipped and left on disk.
                AliyunDownloadMediaBean downloadMediaBean = (AliyunDownloadMediaBean) ObjectFileStore.readObjectFromFile(this, file);
                if (downloadMediaBean != null) {
                    if (downloadMediaBean.getProgress() == 100) {
                        file.delete();
                    } else {
                        downloadBeans.add(downloadMediaBean);
                        if (allStopped && downloadMediaBean.getStatus() != AliyunDownloadMediaBean.Status.Stop)
                            allStopped = false;
                    }
                }
            }
        }
        // The first load creates the adapter and layout manager. Later loads only swap the data,
        // so handlers that reload never create a second adapter.
        if (adapter == null)
            showList(downloadBeans);
        else
            adapter.setNewData(downloadBeans);

        refreshAllStopButton();
    }

    private void refreshAllStopButton() {
        // The button shows the next action: "start all" while everything is stopped, otherwise
        // "pause all".
        mAllStopTv.setText(allStopped ? "全部开始" : "全部暂停");
        mAllStopTv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                allStopped ? R.drawable.start_small_ccc : R.drawable.stop_small_ccc, 0, 0, 0);
    }

    private void showList(ArrayList<AliyunDownloadMediaBean> downloadStorages) {
        Log.d("Downloading", "---------开始-----------");
        mDownloadingRy.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AliyunDownloadAdapter(R.layout.downloading_ry_item, downloadStorages, this);
        mDownloadingRy.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
    }

    private void initTitle() {
        mTitle.setTitle("正在下载");
        mTitle.setOnClickLiftBtn(this);
        updateMemoryInfo();
    }

    @Override
    public void onClickLisener(View view) {
        // Only the title bar's left button is handled, and it closes the screen.
        if (view.getId() == R.id.top_navigation_lift) {
            killMyself();
        }
    }

    @OnClick({R.id.all_stop_tv, R.id.all_remove_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.all_stop_tv://全部暂停&&全部开始
                if (allStopped) {
                    // When flowDownload is 0 and the device is on mobile data, the user must
                    // confirm before downloads start. Confirming sets flowDownload to 1, so later
                    // taps skip the prompt while that user object keeps the value.
                    if (TelnemexApp.user != null && TelnemexApp.user.flowDownload == 0 && NetworkUtils.isMobileNetwork(this)) {
                        DialogHelper.showLogoutDialog(this, "您当前正在使用移动网络，点击确定将消耗流量!", () -> {
                            TelnemexApp.user.flowDownload = 1;
                            startAll();
                        });
                    } else
                        startAll();
                } else {
                    // Pausing marks everything Stop, then sets allStopped by hand, because stopAll
                    // itself does not recompute it.
                    DialogHelper.showLogoutDialog(this, "确定暂停所有下载？", () -> {
                        stopAll(false);
                        allStopped = true;
                        refreshAllStopButton();
                    });
                }
                break;
            case R.id.all_remove_tv://清空所有
                // Clearing stops everything with clear=true, then deletes each listed bean's media
                // through deleteDownloadFile, then deletes every info file, then empties the list
                // in place so the adapter, which holds the same list, shows no rows. If the
                // in-memory list is already empty, the handler returns right after the stop and
                // the info files stay on disk.
                DialogHelper.showLogoutDialog(this, "确定清空所有下载？", () -> {
                    stopAll(true);
                    if (downloadBeans == null || downloadBeans.size() == 0) return;
                    for (int i = 0; i < downloadBeans.size(); i++) {
                        AliyunDownloadMediaBean downloadMediaBean = downloadBeans.get(i);
                        deleteDownloadFile(downloadMediaBean);
                    }
                    File[] downloadFiles = new File(FileCache.getMediaInfoPath("")).listFiles();
                    if (downloadFiles != null && downloadFiles.length > 0) {
                        for (File file : downloadFiles) {
                            file.delete();
                        }
                    }
                    downloadBeans.clear();
                    adapter.notifyDataSetChanged();
                });
                break;
        }
    }

    /**
     * 通知服务暂停
     */
    private void stopAll(boolean clear) {
        // Posts the clear flag to the service tag first. It then marks every stored bean and every
        // listed bean as Stop, so a later loadDownloadList still sees them as stopped.
        EventBus.getDefault().post(clear, "inform_service_stop_all_download");
        File[] dowloading = new File(FileCache.getMediaInfoPath("")).listFiles();
        if (dowloading == null || dowloading.length == 0) {
            return;
        }
        for (File file_dowloading : dowloading) { // 获取路径信息(路径中保存了VID)
            AliyunDownloadMediaBean downloadMediaBean = (AliyunDownloadMediaBean) ObjectFileStore
                    .readObjectFromFile(this, file_dowloading);
            if (downloadMediaBean != null) {
                // The bean is written back to the path derived from its vid, not necessarily to
                // the file it was read from.
                File filepath = new File(FileCache.getMediaInfoPath(downloadMediaBean.getVid()));
                downloadMediaBean.setStatus(AliyunDownloadMediaBean.Status.Stop);
                ObjectFileStore.writeObjectToFile(this, downloadMediaBean, filepath);
            }
        }
        if (downloadBeans != null) {
            for (AliyunDownloadMediaBean mediaBean : downloadBeans) {
                mediaBean.setStatus(AliyunDownloadMediaBean.Status.Stop);
            }
            // The adapter is non-null whenever downloadBeans is, because loadDownloadList creates
            // both.
            adapter.notifyDataSetChanged();
        }
        refreshAllStopButton();
    }

    /**
     * 通知服务开始
     */
    private void startAll() {
        // Queues every stored bean that is not already Start by setting it to Wait, and leaves
        // running ones untouched. It then reloads the list, which recomputes allStopped and the
        // button, and starts DownloadService.
        File[] files = new File(FileCache.getMediaInfoPath("")).listFiles();
        if (files == null || files.length == 0)
            return;
        for (File file : files) {
            AliyunDownloadMediaBean downloadMediaBean = (AliyunDownloadMediaBean) ObjectFileStore
                    .readObjectFromFile(this, file);
            if (downloadMediaBean != null) {
                if (downloadMediaBean.getStatus() != AliyunDownloadMediaBean.Status.Start) {
                    File filepath = new File(FileCache.getMediaInfoPath(downloadMediaBean.getVid()));
                    downloadMediaBean.setStatus(AliyunDownloadMediaBean.Status.Wait);
                    ObjectFileStore.writeObjectToFile(this, downloadMediaBean, filepath);
                }
            }
        }
        loadDownloadList();
        startService(new Intent(this, DownloadService.class));
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The play icon cycles the status. Start becomes Stop and posts false to the single-stop
        // tag. Wait becomes Stop with only a file update. Any other status becomes Wait and starts
        // DownloadService. Each branch persists the bean before refreshing its row.
        AliyunDownloadMediaBean bean = (AliyunDownloadMediaBean) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.play_video_img:
                if (bean.getStatus() == AliyunDownloadMediaBean.Status.Start) {
                    bean.setStatus(AliyunDownloadMediaBean.Status.Stop);
                    ObjectFileStore.writeObjectToFile(this, bean, new File(FileCache.getMediaInfoPath(bean.getVid())));
                    adapter.notifyItemChanged(position);
                    EventBus.getDefault().post(false, "inform_service_stop_download");
                } else if (bean.getStatus() == AliyunDownloadMediaBean.Status.Wait) {
                    bean.setStatus(AliyunDownloadMediaBean.Status.Stop);
                    ObjectFileStore.writeObjectToFile(this, bean, new File(FileCache.getMediaInfoPath(bean.getVid())));
                    adapter.notifyItemChanged(position);
                } else {
                    bean.setStatus(AliyunDownloadMediaBean.Status.Wait);
                    ObjectFileStore.writeObjectToFile(this, bean, new File(FileCache.getMediaInfoPath(bean.getVid())));
                    adapter.notifyItemChanged(position);
                    startService(new Intent(this, DownloadService.class));
                }
                break;
            case R.id.reomove_tv:
                // After confirmation, the handler looks for the info file whose vid and quality
                // both match the tapped bean. It marks that bean Stop, writes it, deletes the
                // file, drops the row at the tapped position, and stops at the first match. The
                // stop message with true is posted whether or not a match was found, unless the
                // directory is empty.
                DialogHelper.showLogoutDialog(this, "确定删除该下载吗？", () -> {
                    File filepath = new File(FileCache.getMediaInfoPath(""));

                    File[] files = filepath.listFiles();
                    if (files == null || files.length == 0) {
                        return;
                    }
                    for (File childFile : files) {
                        AliyunDownloadMediaBean downingBean = (AliyunDownloadMediaBean) ObjectFileStore
                                .readObjectFromFile(this, childFile);
                        if (downingBean != null) {
                            if (!TextUtils.isEmpty(downingBean.getVid())) {
                                if (TextUtils.equals(bean.getVid(), downingBean.getVid()) && TextUtils.equals(bean.getQuality(), downingBean.getQuality())) {
                                    downingBean.setStatus(AliyunDownloadMediaBean.Status.Stop);
                                    ObjectFileStore.writeObjectToFile(this, downingBean, childFile);
                                    if (childFile.exists()) {
                                        childFile.delete();
                                    }
                                    adapter.remove(position);
                                    break;
                                }
                            }
                        }
                    }
                    EventBus.getDefault().post(true, "inform_service_stop_download");
                });
                break;
        }
    }

    /**
     * Removes the downloaded media from the video download directory, keyed by vid, the m3u8
     * format string and the bean's download index.
     */
    private void deleteDownloadFile(AliyunDownloadMediaBean aliyunDownloadMediaBean) {
        AliDownloaderFactory.deleteFile(FileCache.getVideoDownloadDir(), aliyunDownloadMediaBean.getVid(),
                MediaFormat.m3u8.getFormat(), aliyunDownloadMediaBean.getDownloadIndex());
    }

    /**
     * 刷新状态
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "download_onProgress")
    public void onRefreshProgress(AliyunDownloadMediaBean downloadMediaBean) {
        // Storage text is refreshed at most every 2 seconds even though progress events may be
        // more frequent.
        updateMemoryInfo();
        Log.e("Downloading", "onRefreshProgress=" + downloadMediaBean.getProgress());
        // Only the row with the same vid is replaced, so no disk read happens per progress tick.
        replaceBean(downloadMediaBean);
        adapter.notifyDataSetChanged();
    }

    /**
     * 刷新状态
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "download_onStop")
    public void onStop(AliyunDownloadMediaBean downloadMediaBean) {
        // A stop event reloads from disk, which also drops any bean that reached progress 100.
        loadDownloadList();
        adapter.notifyDataSetChanged();
    }

    /**
     * 刷新状态
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "download_Error")
    public void onError(AliyunDownloadMediaBean downloadMediaBean) {
        // An error event is handled like a stop: the list and the button state are rebuilt from
        // the stored beans.
        loadDownloadList();
        adapter.notifyDataSetChanged();
    }

    /**
     * 刷新状态
     */
    @Subscriber
    public void onRefreshComplete(AliyunDownloadMediaBean downloadMediaBean) {
        Log.d("Downloading", "---------onRefreshComplete-----------");
        // This subscriber has no tag, unlike the others, and it reloads the whole list from disk.
        loadDownloadList();
        adapter.notifyDataSetChanged();
    }

    /**
     * 更新占用内存大小
     */
    private void updateMemoryInfo() {
        // Throttle example: a run at t=5000 blocks a call at t=6500 (gap 1500), while a call at
        // t=7100 runs (gap 2100).
        if (System.currentTimeMillis() - lastRefreshTime < 2000) {
            return;
        }
        lastRefreshTime = System.currentTimeMillis();
        String availableSpace = StorageUtils.getAvailableSpaceText(getApplicationContext());
        String usedSpace = FileCache.getFormattedSize(new File(FileCache.getVideoDownloadDir()));
        double availableSize = StorageUtils.convertSize(StorageUtils.getAvailableSpaceBytes(getApplicationContext()), 3);
        double usedSize = FileCache.getSizeMb(new File(FileCache.getVideoDownloadDir()));
        mMemoryTv.setText("已占用" + usedSpace + "，" + "可用空间" + availableSpace);
        // Both sizes are truncated to int before summing. For example, available 2048.7 and used
        // 512.3 give max 2560 and progress 512, so the bar shows used space as a share of used
        // plus free.
        mMyDownloadPgb.setMax((int) availableSize + (int) usedSize);
        mMyDownloadPgb.setProgress((int) usedSize);
    }

    /**
     * 刷新数据
     */
    private void replaceBean(AliyunDownloadMediaBean bean) {
        // Every entry whose vid equals the incoming bean's vid is replaced, not just the first.
        // The incoming bean's vid must be non-null.
        for (int i = 0; i < downloadBeans.size(); i++) {
            AliyunDownloadMediaBean data = downloadBeans.get(i);
            if (bean.getVid().equals(data.getVid())) {
                downloadBeans.set(i, bean);
            }
        }

        if (downloadBeans == null || downloadBeans.size() == 0) return;
        // Pushes the patched list back to the adapter when it is non-empty.
        adapter.setNewData(downloadBeans);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        // View-contract messages are shown as a snackbar. A null message throws before display.
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
