/*
 * Shows the user's downloaded courses with pull-to-refresh, a section count, and a badge with the
 * number of entries in the media download folder. The presenter loads the list on first
 * visibility, on refresh, on LoadSir retry and on delete or download-complete events. It delivers
 * the adapter through setScheduleAdapter and the count through showSchedules. Tapping a row opens
 * its course schedule. The row's more button opens a popup that starts DelDownloadCourseFragment
 * in ContainerActivity with the course id under "ppt_id". EventBus subscribers run on the main
 * thread.
 */
package com.telnemex.pptdaka.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.di.component.DaggerDownloadComponent;
import com.telnemex.pptdaka.di.module.DownloadModule;
import com.telnemex.pptdaka.common.load.callback.LoadingCallback;
import com.telnemex.pptdaka.common.load.LoadStatusConvertor;
import com.telnemex.pptdaka.common.utils.Logger;
import com.telnemex.pptdaka.common.utils.file.FileCache;
import com.telnemex.pptdaka.common.utils.view.PopupManager;
import com.telnemex.pptdaka.mvp.adapter.MyStudyAdapter;
import com.telnemex.pptdaka.mvp.contract.ScheduleContract;
import com.telnemex.pptdaka.mvp.model.bean.AliyunDownloadMediaBean;
import com.telnemex.pptdaka.mvp.model.bean.course.CourseScheduleBean;
import com.telnemex.pptdaka.mvp.presenter.DownloadPresenter;
import com.telnemex.pptdaka.mvp.ui.activity.ContainerActivity;
import com.telnemex.pptdaka.mvp.ui.activity.CourseScheduleActivity;
import com.telnemex.pptdaka.mvp.ui.activity.DownloadingActivity;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

import java.io.File;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 下载
 */

public class DownloadFragment extends BaseFragment<DownloadPresenter> implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, ScheduleContract.ScheduleView2 {

    private LoadService loadService;
    /**
     * Set only by setScheduleAdapter; the play_ppt subscriber skips its adapter update while this
     * is null.
     */
    private MyStudyAdapter adapter;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_ry)
    SwipeRefreshLayout refreshRy;
    @BindView(R.id.ppt_number_tv)
    TextView mPptNumberTv;
    @BindView(R.id.downloadnumber_tv)
    TextView mDownloadnumberTv;
    /**
     * Starts at 5 and is overwritten by the obj of each play_ppt message, even when no adapter
     * exists yet.
     */
    private int playPosition = 5;
    Unbinder unbinder;

    public static DownloadFragment newInstance() {
        return new DownloadFragment();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Injects mPresenter, with this fragment acting as the ScheduleView2 of DownloadModule.
        DaggerDownloadComponent
                .builder()
                .setAppComponent(appComponent)
                .setModule(new DownloadModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_download, container, false);

        // A retry on the error page shows the loading callback, then reloads with the same flag
        // used by every other reload path.
        loadService = LoadSir.getDefault().register(view, (Callback.OnReloadListener) v -> {
            loadService.showCallback(LoadingCallback.class);
            mPresenter.loadDownloads(true);
        }, new LoadStatusConvertor());

        return loadService.getLoadLayout();
    }


    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // The first load runs when the fragment first becomes visible, not in initData.
        mPresenter.loadDownloads(true);
    }

    @Override
    protected void onFragmentNotFirstVisible() {
        super.onFragmentNotFirstVisible();
        Logger.logInfo("onFragmentNotFirstVisible in DownloadFragment;");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        refreshRy.setOnRefreshListener(this);
    }

    @Override
    public void onResume() {
        // The badge is recounted from disk on every resume, so files added or removed elsewhere
        // show up when the user returns.
        refreshDownloadNumber();
        super.onResume();
    }

    /**
     * 统计下载文件夹中文件的数量
     *
     * @return 文件数量
     */
    private int countDownloadedFiles() {
        // Counts the direct entries of the media folder, files and subfolders alike, without
        // recursing. listFiles returns null when the path is not a readable directory, which gives
        // 0; for example, three entries give 3.
        File downloadDir = new File(FileCache.getMediaInfoPath(""));
        File[] files = downloadDir.listFiles();
        if (files != null && files.length != 0) {
            return files.length;
        }
        return 0;
    }

    @Override
    public void showLoadSir(Object o) {
        if (loadService != null) {
            loadService.showWithConvertor(o);
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        // The null check covers calls that arrive after onDestroyView has cleared the bindings.
        if (refreshRy != null) {
            refreshRy.setRefreshing(false);
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        // Does nothing while the fragment is detached from an activity.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds on the view returned by the base implementation; it is released again in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, every bound field is null until the view is created again.
        unbinder.unbind();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<CourseScheduleBean> list = adapter.getData();
        CourseScheduleBean schedule = list.get(position);
        // Rows with a null schedule or a null course id are ignored; otherwise the schedule screen
        // opens with the id as a string.
        if (schedule != null && schedule.courseId != null) {
            CourseScheduleActivity.open(mContext, schedule.courseId.toString());
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        List<CourseScheduleBean> list = adapter.getData();

        //弹出播放、移除列表
        switch (view.getId()) {
            // Only the more icon is handled; child clicks on any other view do nothing.
            case R.id.iv_more:
                showPlayPopup(view, list.get(position));
                break;

        }
    }

    @OnClick({R.id.download_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.download_img:
                // The download icon opens the screen with the downloads that are still in
                // progress.
                DownloadingActivity.start(mContext);
                break;
        }
    }

    /**
     * 刷新数据
     */
    @Override
    public void onRefresh() {
        // Reloads with the same flag as the other reload paths; the spinner stops in showSchedules
        // or hideLoading.
        mPresenter.loadDownloads(true);
    }

    @Override
    public void setScheduleAdapter(MyStudyAdapter adapter) {
        this.adapter = adapter;
        // A fresh LinearLayoutManager is installed each time an adapter arrives, and this fragment
        // listens to both row and child clicks.
        ArmsUtils.configRecycleView(recyclerView, new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener((BaseQuickAdapter.OnItemChildClickListener) this);
        adapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) this);
    }

    @Override
    public void showSchedules(List<CourseScheduleBean> courseList, int pptNumber) {
        // Shows the count followed by the section unit; for example, 12 becomes "12 节". The
        // spinner is stopped here as well.
        mPptNumberTv.setText(pptNumber + " 节");
        refreshRy.setRefreshing(false);
    }

    /**
     * 刷新下载文件数量的显示
     */
    private void refreshDownloadNumber() {
        int downloadNumber = countDownloadedFiles();
        // A count of zero hides the badge entirely; for example, 4 entries show the badge with the
        // text "4".
        if (downloadNumber == 0) {
            mDownloadnumberTv.setVisibility(View.GONE);
        } else {
            mDownloadnumberTv.setVisibility(View.VISIBLE);
            mDownloadnumberTv.setText(downloadNumber + "");
        }
    }

    private void showPlayPopup(View view, CourseScheduleBean schedule) {
        // Shows popupwindow_paly as a drop-down under the tapped icon; only its pop_play_most item
        // gets a listener.
        PopupManager popupManager = PopupManager.create(getActivity());
        popupManager.showDropDown(R.layout.popupwindow_paly, view);
        popupManager.bindClickListener(R.id.pop_play_most, new PopupManager.PopupActionListener() {
            @Override
            public void onShareAction(PopupWindow popupWindow, View content_view) {
                // The popup is dismissed before the null check, so tapping on a row without a
                // course id still closes it.
                popupWindow.dismiss();
                if (schedule == null || schedule.courseId == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                // The Long id is narrowed with intValue, so values beyond int range lose their
                // high bits; "ppt_id" is the key DelDownloadCourseFragment.initData reads.
                bundle.putInt("ppt_id", schedule.courseId.intValue());
                bundle.putString("title", schedule.courseTitle);
                bundle.putSerializable("bundle", schedule);
                ContainerActivity.start(getActivity(), DelDownloadCourseFragment.class.getName(), bundle);

            }
        });

    }

    //-----------------------------------------------------------------------------------------
    // EventBus处理事件
    //----------------------------------------------------------------------------------------
    @Subscriber(mode = ThreadMode.MAIN, tag = "play_ppt")
    public void updatePlayStatu(Message message) {
        // message.obj must hold an Integer, otherwise the cast or the unboxing throws. "playId" is
        // read from the data bundle, and the pair is passed to the adapter as a section range.
        if (message != null && message.getData() != null) {
            Bundle bundle = message.getData();
            playPosition = (int) message.obj;
            if (adapter != null) {
                adapter.setSectionRange(bundle.getInt("playId"), playPosition);
                adapter.notifyDataSetChanged();
            }
        }
    }

    //删除下载后刷新界面
    @Subscriber(mode = ThreadMode.MAIN, tag = "delete_download")
    public void updateDownloadCourse(int pptId) {
        // Reloads the whole list whichever pptId was deleted.
        mPresenter.loadDownloads(true);
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "download_onComplete")
    public void updateDownloadCount(AliyunDownloadMediaBean bean) {
        // The badge is recounted from disk before the list reloads; the bean's fields are not
        // read.
        refreshDownloadNumber();
        mPresenter.loadDownloads(true);
    }

    @Override
    public void setData(Object data) {
    }

}
