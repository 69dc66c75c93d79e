/*
 * Shows the sections of one course as a checklist and queues the chosen ones for download.
 * initData reads a CourseScheduleBean from the arguments, drops sections with status 0, marks
 * sections known to the download database or with a media info file as DOWNLOADED, then builds the
 * adapter over that list. Item taps, the select-all toggle and the download button all change
 * checkedState on sectionList, then refresh the size label and button state from it. startDownload
 * writes one AliyunDownloadMediaBean file for each checked section that has none, marks the
 * section DOWNLOADED and starts DownloadService.
 */
package com.telnemex.pptdaka.mvp.ui.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.aliyunvideo.utils.NetworkUtils;
import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.app.service.DownloadService;
import com.telnemex.pptdaka.common.utils.file.FileCache;
import com.telnemex.pptdaka.common.utils.file.ObjectFileStore;
import com.telnemex.pptdaka.common.utils.file.StorageUtils;
import com.telnemex.pptdaka.common.utils.dialog.DialogHelper;
import com.telnemex.pptdaka.di.component.DaggerMultiDownloadFragmentComponent;
import com.telnemex.pptdaka.di.module.MultiDownloadModule;
import com.telnemex.pptdaka.greendao.manager.CourseDownloadManager;
import com.telnemex.pptdaka.mvp.adapter.MultiDownloadAdapter;
import com.telnemex.pptdaka.mvp.contract.StubContract;
import com.telnemex.pptdaka.mvp.model.bean.AliyunDownloadMediaBean;
import com.telnemex.pptdaka.mvp.model.bean.course.CourseScheduleBean;
import com.telnemex.pptdaka.mvp.model.bean.course.SectionListBean;
import com.telnemex.pptdaka.mvp.presenter.MultiDownloadPresenter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 批量下载
 */

public class MultiDownloadFragment extends BaseFragment<MultiDownloadPresenter> implements StubContract.View2 {

    /**
     * Holds the sections left after filtering in initData, and every helper reads or changes
     * checkedState through it. It stays null when no course or no section list was passed in, and
     * the helpers then return early.
     */
    private List<SectionListBean> sectionList;
    private MultiDownloadAdapter adapter;
    /**
     * Kept so each download record written in startDownload carries the whole course alongside its
     * section.
     */
    private CourseScheduleBean courseBean;

    /**
     * Set only by the select-all branch, and cleared by any single-item tap or after a download
     * starts. It decides whether the next select-all tap checks or unchecks everything, and which
     * icon tvAllSelected shows.
     */
    private boolean allSelected = false;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.all_selected_tv)
    TextView tvAllSelected;
    @BindView(R.id.tv_total_rate)
    TextView tvTotalRate;
    @BindView(R.id.tv_download)
    TextView tvDownload;

    /**
     * Builds the Dagger component with a module that gets this fragment as its view, then injects
     * this fragment's dependencies.
     */
    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerMultiDownloadFragmentComponent.builder().initialize(appComponent)
                .multiDownloadModule(new MultiDownloadModule(this)).build().inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_multi_download, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // getArguments() must not be null; if key_resource is absent, courseBean is null and
        // sectionList stays null.
        courseBean = (CourseScheduleBean) getArguments().getSerializable("key_resource");
        if (courseBean != null) {
            sectionList = courseBean.getSectionList();
            if (sectionList != null) {
                // An explicit Iterator is used so it.remove() can drop entries during the walk;
                // removing through the list inside a for-each loop would throw
                // ConcurrentModificationException.
                for (Iterator<SectionListBean> it = sectionList.iterator(); it.hasNext(); ) {
                    SectionListBean item = it.next();
                    if (item.sectionStatus == 0) {
                        it.remove();  //移除状态为0的section
                    }else {
                        //数据库中有，或者文件夹中文件存在均视为已下载
                        if (CourseDownloadManager.getInstance().findBySectionId(item.sectionId) != null
                                || FileCache.fileExists(FileCache.getMediaInfoPath(item.sectionVideoId))) {
                            // Either record alone is enough, so a section with a database entry
                            // but no file, or a file but no entry, still shows as DOWNLOADED and
                            // cannot be checked.
                            item.checkedState = SectionListBean.CheckedState.DOWNLOADED;
                        }
                    }
                }
            }
        }
        // Runs even when courseBean or sectionList is null, so the adapter can be created over a
        // null list.
        initAdapter();
    }

    private void initAdapter() {
        adapter = new MultiDownloadAdapter(sectionList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((baseAdapter, view, position) -> toggleItem(baseAdapter, view, position));
        // No item is CHECKED yet. The button is enabled again only by select-all, or by toggleItem
        // when hasCheckedItem is true.
        tvDownload.setEnabled(false);
    }


    @OnClick({R.id.all_selected_tv, R.id.tv_download})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.all_selected_tv:  //全选
                // When every section is DOWNLOADED, or the list is empty, select-all does nothing:
                // the flag, the icon and the label stay as they are.
                if (hasUndownloadedItem()) {
                    if (!allSelected) {
                        setAllChecked(true);
                        tvDownload.setEnabled(true);
                        tvAllSelected.setCompoundDrawablesRelativeWithIntrinsicBounds(getResources().getDrawable(R.drawable.select_y_blue),
                                null, null, null);
                        allSelected = true;
                    } else {
                        setAllChecked(false);
                        tvDownload.setEnabled(false);
                        tvAllSelected.setCompoundDrawablesRelativeWithIntrinsicBounds(getResources().getDrawable(R.drawable.select_n),
                                null, null, null);
                        allSelected = false;
                    }
                    // Example: two checked sections with sectionVideoSize 10485760 and 5242880
                    // give 15728640 bytes, which formatSize turns into the label text. DOWNLOADED
                    // and UNCHECKED sections add nothing.
                    tvTotalRate.setText("共 " + StorageUtils.formatSize(getCheckedTotalSize()));
                    adapter.notifyDataSetChanged();
                }
               break;
            case R.id.tv_download:  //下载
                // Storage is checked before the network prompt, so a selection that is too large
                // shows the snackbar and never reaches the dialog.
                if (checkStorageEnough()) {
                    // The prompt appears only when a user is logged in, that user's flowDownload
                    // is 0, and the device is on mobile data. With no user, the download starts
                    // without asking.
                    if (TelnemexApp.user != null && TelnemexApp.user.flowDownload == 0 //是否允许非WIFI下载
                            && NetworkUtils.isMobileNetwork(getContext())) {
                        DialogHelper.showLogoutDialog(getContext(), "您当前正在使用移动网络，点击确定将消耗流量!", () -> {
                            // Confirming sets flowDownload to 1 on the in-memory user, so later
                            // downloads skip the prompt for as long as that user object is kept.
                            TelnemexApp.user.flowDownload = 1;
                            startDownload();
                        });
                    } else {
                        startDownload();
                    }
                }
                break;
        }
    }

    private void toggleItem(BaseQuickAdapter baseAdapter, View view, int position) {
        // The adapter's data is cast to ArrayList, so the list the adapter holds must be an
        // ArrayList, or this throws ClassCastException.
        ArrayList<SectionListBean> data = (ArrayList<SectionListBean>) baseAdapter.getData();
        if (data ==null && data.size()<=0) { return; }
        // A tap on a DOWNLOADED row returns before any label or flag update. Any other row flips
        // between CHECKED and UNCHECKED.
        if (((SectionListBean) data.get(position)).checkedState == SectionListBean.CheckedState.DOWNLOADED
                ) {
            return;  //点击已下载,不反应
        } else {
            ((SectionListBean) data.get(position)).checkedState =
                    (((SectionListBean) data.get(position)).checkedState == SectionListBean.CheckedState.UNCHECKED)
                            ? SectionListBean.CheckedState.CHECKED : SectionListBean.CheckedState.UNCHECKED;
        }

        // Any single toggle clears the select-all flag and icon, even when the tap checks the last
        // remaining item. The next select-all tap then checks everything rather than clearing.
        if (allSelected) {
            allSelected = false;
            tvAllSelected.setCompoundDrawablesRelativeWithIntrinsicBounds(getResources().getDrawable(R.drawable.select_n),
                    null, null, null);
        }
        tvTotalRate.setText("共 " + StorageUtils.formatSize(getCheckedTotalSize()));
        tvDownload.setEnabled(hasCheckedItem());
        // Only the tapped row is refreshed, because no other row's state changed.
        adapter.notifyItemChanged(position);

    }

    /** 设置全选 */
    private void setAllChecked(boolean checked) {
        // Rows already DOWNLOADED keep that state; only the others are set to CHECKED or
        // UNCHECKED.
        if (sectionList ==null || sectionList.size()<=0) { return; }
        for (int i = 0; i < sectionList.size(); i++) {
            if (sectionList.get(i).checkedState != SectionListBean.CheckedState.DOWNLOADED) {
                sectionList.get(i).checkedState = checked? SectionListBean.CheckedState.CHECKED : SectionListBean.CheckedState.UNCHECKED;
            }
        }
    }

    private boolean hasCheckedItem() {
        // Used to enable the download button; true as soon as one CHECKED section is found.
        if (sectionList ==null || sectionList.size()<=0) { return false; }
        for (int i = 0; i < sectionList.size(); i++) {
            if (sectionList.get(i).checkedState == SectionListBean.CheckedState.CHECKED) {
                return true;
            }
        }
        return false;
    }

    /** 是否存在未被下载的项目 */
    private boolean hasUndownloadedItem() {
        if (sectionList ==null || sectionList.size()<=0) { return false; }
        for (int i = 0; i < sectionList.size(); i++) {
            // DOWNLOADED is the only state that excludes a section, so both CHECKED and UNCHECKED
            // sections count here.
            if (sectionList.get(i).checkedState != SectionListBean.CheckedState.DOWNLOADED) {
                return true;
            }
        }
        return false;
    }

    /** 获取选中项目的总大小 */
    private long getCheckedTotalSize() {
        if (sectionList ==null || sectionList.size()<=0) { return 0; }
        long size = 0;
        for (int i = 0; i < sectionList.size(); i++) {
            // A section with a null sectionVideoSize is skipped, so it adds 0 to the label and to
            // the storage check.
            if (sectionList.get(i).checkedState == SectionListBean.CheckedState.CHECKED
                    && sectionList.get(i).sectionVideoSize != null) {
                size += sectionList.get(i).sectionVideoSize;
            }
        }
        return size;
    }

    /** 检查剩余空间是否足够 */
    private boolean checkStorageEnough() {
        long available = StorageUtils.getAvailableSpaceBytes(TelnemexApp.getAppContext());
        // Uses >=, so a selection whose total exactly equals the free space is refused. With
        // nothing checked the total is 0, and only 0 free bytes blocks the download.
        if (getCheckedTotalSize() >= available) {
            showMessage("可用内存不足，请清理手机缓存");
            return false;
        }
        return true;
    }

    /**
     * The loading, setData and killMyself callbacks are empty. This view only shows messages and
     * launches activities.
     */
    @Override
    public void showLoading() { }

    @Override
    public void hideLoading() { }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message instead of passing it on to the snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Like showMessage, rejects null before handing the intent to ArmsUtils.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void setData(Object data) { }

    @Override
    public void killMyself() { }

    private void startDownload() {
        // Also returns before starting the service when there is nothing to walk.
        if (sectionList == null || sectionList.size() <= 0) { return; }
        for (int i = 0; i < sectionList.size(); i++) {
            if (sectionList.get(i).checkedState == SectionListBean.CheckedState.CHECKED) {
                // The media info path for each sectionVideoId is the marker checked in initData. A
                // CHECKED section whose file already exists is skipped and keeps its CHECKED
                // state.
                File file = new File(FileCache.getMediaInfoPath(sectionList.get(i).sectionVideoId));
                if (!file.exists()) {  //文件不存在，写入本地文件
                    AliyunDownloadMediaBean aliyunDownloadMediaBean = new AliyunDownloadMediaBean();
                    AliyunDownloadMediaBean aliyunDownloadMediaInfo = aliyunDownloadMediaBean;
                    sectionList.get(i).setSectionVideoId(sectionList.get(i).getSectionVideoId());
                    aliyunDownloadMediaInfo.setVid(sectionList.get(i).sectionVideoId);
                    // Each record starts at SD quality in Wait state, with the course and its
                    // section attached, and is then written to the file.
                    aliyunDownloadMediaInfo.setQuality("SD");
                    aliyunDownloadMediaInfo.setStatus(AliyunDownloadMediaBean.Status.Wait);
                    aliyunDownloadMediaInfo.courseBean = courseBean;
                    aliyunDownloadMediaInfo.sectionBean = sectionList.get(i);
                    ObjectFileStore.writeObjectToFile(getContext(), aliyunDownloadMediaInfo, file);
                    // Marking the section DOWNLOADED right after writing it stops it from being
                    // selected and written again; the row is refreshed at its index i.
                    sectionList.get(i).checkedState = SectionListBean.CheckedState.DOWNLOADED;
                    adapter.notifyItemChanged(i);
                }
            }
        }

        //开启下载服务
        Intent intent = new Intent(getContext(), DownloadService.class);
        // The service is started whether or not the loop wrote any file. From Android O on,
        // startForegroundService is needed to start it from here, and the service then has to call
        // startForeground.
        if (getContext() != null) {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                getContext().startForegroundService(intent);
            } else {
                getContext().startService(intent);
            }
        }

        // Resets the select-all controls. Any section still CHECKED, because its file already
        // existed, still counts in the size label, while the button is disabled in every case.
        tvAllSelected.setCompoundDrawablesRelativeWithIntrinsicBounds(getResources().getDrawable(R.drawable.select_n),
                null, null, null);
        tvTotalRate.setText("共 " + StorageUtils.formatSize(getCheckedTotalSize()));
        tvDownload.setEnabled(false);
        allSelected = false;
    }
}
