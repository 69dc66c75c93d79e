/*
 * Presenter for the main tab screen: initFragments fills the fragment list and hands the view its
 * pager adapter, and dispatchActivityResult and refreshStudyFragment both read that list, so
 * initFragments must run before either of them. init, the fetch methods and cacheCoursePptImages
 * cast mRootView to an Activity, FragmentActivity or Context, so the view must be an activity that
 * is still alive. cacheCoursePptImages and syncVideoHeadAndEnd do their file reads and downloads
 * on AsyncExecutor rather than on the main thread. The other methods act on the main thread or
 * through Rx chains.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.aliyunvideo.utils.thread.AsyncExecutor;
import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.app.service.NormalViewControlService;
import com.telnemex.pptdaka.common.utils.AppUtils;
import com.telnemex.pptdaka.common.utils.KeyboardUtils;
import com.telnemex.pptdaka.common.utils.Logger;
import com.telnemex.pptdaka.common.utils.PrefsUtils;
import com.telnemex.pptdaka.common.utils.ToastUtils;
import com.telnemex.pptdaka.common.utils.config.CustomerConfigStore;
import com.telnemex.pptdaka.common.utils.file.FileCache;
import com.telnemex.pptdaka.common.utils.file.ImageCache;
import com.telnemex.pptdaka.common.utils.file.ObjectFileStore;
import com.telnemex.pptdaka.common.utils.dialog.AppUpgradeDialog;
import com.telnemex.pptdaka.common.utils.rx.RxTransformers;
import com.telnemex.pptdaka.greendao.manager.CourseDownloadManager;
import com.telnemex.pptdaka.mvp.adapter2.FragmentListPagerAdapter;
import com.telnemex.pptdaka.mvp.contract.MainContract;
import com.telnemex.pptdaka.mvp.model.bean.AliyunDownloadMediaBean;
import com.telnemex.pptdaka.mvp.model.bean.CustomerConfigBean;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.course.SectionListBean;
import com.telnemex.pptdaka.mvp.model.bean.loginbean.AppVersionBean;
import com.telnemex.pptdaka.mvp.model.bean.loginbean.SharePrizeBean;
import com.telnemex.pptdaka.mvp.model.bean.main.AppDataBean;
import com.telnemex.pptdaka.mvp.ui.fragment.HomeSwitchFragment;
import com.telnemex.pptdaka.mvp.ui.fragment.MeFragment;
import com.telnemex.pptdaka.mvp.ui.fragment.study.MyStudyFragment;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.PermissionUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Presenter for the main screen. It builds the three tab fragments and forwards activity results
 * to them. It also handles the double-press exit and runs startup fetches that store their results
 * in TelnemexApp static fields or in preferences. Every fetch overrides onError with an empty
 * body, so a failed request changes nothing.
 */
@ActivityScope
public class MainPresenter extends BasePresenter<MainContract.Model, MainContract.View2> {
    /**
     * Handed to every ErrorHandleSubscriber and to the permission request below.
     */
    public RxErrorHandler errorHandler;
    private AppManager appManager;
    //退出点击时间
    private long lastExitClickTime;
    /**
     * Stays null until initFragments runs. Its index order is home 0, study 1, me 2, and
     * dispatchActivityResult relies on that order to match the pager position.
     */
    private List<Fragment> fragments;
    /**
     * The same object that super stores as mRootView, kept here with its View2 type.
     */
    private MainContract.View2 view;
    private Application application;


    // RxErrorHandler 是 RxJava 的错误处理管理类
    @Inject
    public MainPresenter(MainContract.View2 view, MainContract.Model model, RxErrorHandler errorHandler,
                         AppManager appManager, Application application) {
        // The base class keeps model and view as mModel and mRootView, which the fetch methods
        // use.
        super(model, view);
        this.view = view;
        this.errorHandler = errorHandler;
        this.appManager = appManager;
        this.application = application;
    }

    /**
     * The permission request runs first, then the notification prompt; both cast mRootView to an
     * activity type.
     */
    public void init() {
        requestAllPermissions();
        showNotificationDialog();
    }

    /**
     * Creates new fragment instances on each call and replaces the list, so earlier fragments are
     * no longer reachable for result dispatch.
     */
    public void initFragments() {
        fragments = new ArrayList<>();
        fragments.add(HomeSwitchFragment.newInstance());
        fragments.add(MyStudyFragment.newInstance());
        fragments.add(MeFragment.newInstance());
        // The adapter shares this exact list, so positions in the pager and indexes in fragments
        // line up.
        FragmentListPagerAdapter adapter = new FragmentListPagerAdapter(fragments, view.getHostFragmentManager());
        view.setPresenter(adapter);
    }

    // 弹出开启应用通知的对话框
    private void showNotificationDialog() {
        // Defaults to true, so the prompt keeps appearing until the user picks the negative
        // button, which stores false.
        boolean isRemind = PrefsUtils.getBoolean("app_notification_remind", true);
        // The prompt appears only when notifications are off and the remind flag is still true.
        if (!NotificationManagerCompat.from(AppUtils.getContext()).areNotificationsEnabled() && isRemind) {
            // Skips the dialog while the activity is finishing, because there is no usable window
            // to show it in.
            if (!((Activity) mRootView).isFinishing()) {
                new AlertDialog.Builder(((Context) mRootView)).setTitle("温馨提示").
                        setMessage("检测到P咖没有开启通知权限，可能无法及时收到应用消息").
                        setPositiveButton("去开启", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Opens the system app-details settings page for this package,
                                // where the user can turn notifications on.
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.setData(Uri.fromParts("package", AppUtils.getPackageName2(), null));
                                ((Context) mRootView).startActivity(intent);
                            }
                        }).setNegativeButton("不再提醒", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Stores the opt-out, so later calls to showNotificationDialog return
                        // without a dialog.
                        PrefsUtils.putBoolean("app_notification_remind", false);
                    }
                }).show();
            }

        }
    }

    // 请求常用权限
    private void requestAllPermissions() {
        // All three callbacks are empty, so the outcome of the request has no effect here.
        PermissionUtil.requestAllPermission(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {

            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {

            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {

            }
        }, new RxPermissions(((FragmentActivity) mRootView)), errorHandler);
    }

    //退出App
    public void exitApp(Activity activity) {
        // lastExitClickTime starts at 0, so the first press always shows the toast. Example: a
        // press at 10000 ms shows the toast and stores 10000; a press at 11500 ms gives a gap of
        // 1500, which is not more than 2000, so the app exits. A gap of exactly 2000 also exits,
        // because the test is strict.
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - lastExitClickTime) > 2000) {//比较时间间隔 大于2秒时 提示再按一次退出
            ToastUtils.showToast(view.getActivity(), AppUtils.getResources2().getString(R.string.double_click_exit));
            lastExitClickTime = curClickTime; //记录时间
        } else { //退出程序
            // The analytics agent is told the process is ending, then the service is stopped.
            // After that, a message with what = 5003 is posted through AppManager.post, whose
            // handling lives in AppManager.
            MobclickAgent.onKillProcess(activity);
            activity.stopService(new Intent(activity, NormalViewControlService.class));
            Message message = new Message();
            message.what = 5003;
            AppManager.post(message);
        }
    }

    /**
     * currentPosition must be a valid index into fragments (0 to 2); otherwise get throws. Only
     * the fragment at that position receives the result.
     */
    public void dispatchActivityResult(int requestCode, int resultCode, Intent data, int currentPosition) {
        fragments.get(currentPosition).onActivityResult(requestCode, resultCode, data);
    }

    public void checkAppVersion() {
        // Shows the upgrade dialog only when the server reports a version code higher than the
        // installed one.
        mModel.getAppVersion()
                .compose(RxTransformers.withLoading(mRootView, false))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object baseJson) {
                            handleAppVersion((BaseJson<AppVersionBean>) baseJson);
                    }

                    @Override
                    public void onError(Throwable t) {
                    }

                    public void handleAppVersion(BaseJson<AppVersionBean> baseJson) {
                        // Exceptions such as a non-numeric version string from Integer.valueOf are
                        // caught and printed, so no dialog appears in that case.
                        try {
                            if (baseJson.isSuccess()) {
                                int currentVersionCode = KeyboardUtils.getVersionCode(mRootView.getActivity());
                                AppVersionBean appVersionBean = baseJson.data;
                                // The version is compared as an integer. Example: server "12"
                                // against installed 11 shows the dialog; "11" or an empty string
                                // does not.
                                if (appVersionBean != null && !TextUtils.isEmpty(appVersionBean.version)
                                        && Integer.valueOf(appVersionBean.version) > currentVersionCode) {
                                    // The activity is checked again here because the response may
                                    // arrive after the screen has closed.
                                    if (mRootView.getActivity() != null && !mRootView.getActivity().isFinishing()) {
                                        AppUpgradeDialog upgradeDialog = new AppUpgradeDialog(mRootView.getActivity(),
                                                45, appVersionBean);
                                        // Both ways of cancelling are turned off, so the dialog
                                        // can only be left through its own controls.
                                        upgradeDialog.setCancelableOnTouchOutside(false);
                                        upgradeDialog.setCancelable(false);
                                        upgradeDialog.show();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * On success this replaces TelnemexApp.appData, even with null data. A failed request keeps
     * the old value.
     */
    public void fetchAppData() {
        mModel.getAppData()
                .compose(RxTransformers.withLoading(mRootView, false))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object baseJson) {
                            handleAppData((BaseJson<AppDataBean>) baseJson);
                    }

                    @Override
                    public void onError(Throwable t) {
                    }

                    public void handleAppData(BaseJson<AppDataBean> baseJson) {
                        // When the response is not successful, the previous TelnemexApp.appData
                        // stays in place.
                        if (baseJson.isSuccess()) {
                            AppDataBean appData = baseJson.data;
                            TelnemexApp.appData = appData;
                        }
                    }
                });
    }


    /**
     * The config is saved only when data is present, and is stored against the current
     * TelnemexApp.user.
     */
    public void fetchCustomerConfig() {
        mModel.getCustomerConfig()
                .compose(RxTransformers.withLoading(mRootView, false))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object baseJson) {
                        handleCustomerConfig((BaseJson<CustomerConfigBean>) baseJson);
                    }

                    @Override
                    public void onError(Throwable t) {
                    }

                    public void handleCustomerConfig(BaseJson<CustomerConfigBean> baseJson) {
                        if (baseJson.isSuccess() && baseJson.data != null) {
                            // TelnemexApp.user is read at the moment the response arrives, not
                            // when the request was made.
                            CustomerConfigStore.applyConfig(TelnemexApp.user, baseJson.data);
                        }
                    }
                });
    }

    /**
     * On success this replaces TelnemexApp.sharePrize, even with null data. A failed request keeps
     * the old value.
     */
    public void fetchSharePrize() {
        mModel.getSharePrize()
                .compose(RxTransformers.withLoading(mRootView, false))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object baseJson) {
                        handleSharePrize((BaseJson<SharePrizeBean>) baseJson);
                    }

                    @Override
                    public void onError(Throwable t) {
                    }

                    public void handleSharePrize(BaseJson<SharePrizeBean> baseJson) {
                        // When the response is not successful, the previous TelnemexApp.sharePrize
                        // stays in place.
                        if (baseJson.isSuccess()) {
                            SharePrizeBean sharePrizeBean = baseJson.data;
                            TelnemexApp.sharePrize = sharePrizeBean;
                        }
                    }
                });
    }

    /**
     * 缓存课程ppt
     */
    public void cacheCoursePptImages() {
        // 用户没登录的情况下，直接返回
        if (TextUtils.isEmpty(TelnemexApp.customerId)){
            // Without a customer id, neither pass below runs.
            return;
        }

        // Both passes run in a single background task, in order: media info files first, then
        // course images.
        AsyncExecutor.execute(() -> {
            // 将阿里云本地缓存的下载信息改为停止状态
            File[] diaFiles = new File(FileCache.getMediaInfoPath("")).listFiles();
            if (diaFiles != null && diaFiles.length != 0) {
                for (File diaFile : diaFiles) {
                    AliyunDownloadMediaBean bean = (AliyunDownloadMediaBean) ObjectFileStore.readObjectFromFile(
                            (Context) mRootView.getActivity(), diaFile);
                    // A file that cannot be read back as a bean is deleted, so it is not read
                    // again on the next run.
                    if (bean == null) {
                        // 文件损坏，删除
                        diaFile.delete();
                    } else {
                        // Every readable record that is not Stop is rewritten as Stop. Records
                        // already at Stop are left alone, which avoids a needless write.
                        if (bean.getStatus() != AliyunDownloadMediaBean.Status.Stop) {
                            // 转换下载状态为"停止"
                            bean.setStatus(AliyunDownloadMediaBean.Status.Stop);
                            ObjectFileStore.writeObjectToFile((Context) mRootView.getActivity(), bean, diaFile);
                        }
                    }
                }
            }

            List<SectionListBean> sectionList = CourseDownloadManager.getInstance().getSectionList();
            // With no section list, nothing is downloaded, but the media status pass above has
            // already finished.
            if (sectionList == null) {
                return;
            }
            for (SectionListBean sectionListBean : sectionList) {
                // A section needs both a base image URL and a node list; otherwise there is
                // nothing to count or fetch.
                if (TextUtils.isEmpty(sectionListBean.sectionPPTPhoto) || TextUtils.isEmpty(sectionListBean.sectionPPTNodes)) {
                    continue;
                }
                // Page count is the number of comma-separated entries. Example: "a,b,c" gives 3.
                // Java's split drops trailing empty entries, so "a,b," gives 2.
                int pageCount = sectionListBean.getSectionPPTNodes().split(",").length;
                List<String> names = new ArrayList<>();
                List<String> urls = new ArrayList<>();
                for (int i = 0; i < pageCount; i ++) {
                    // Pages are numbered from 1 and stored as <imgDir><sectionId>/<n>.jpg.
                    String file = FileCache.getImgDownloadDir() + sectionListBean.sectionId + "/" + (i + 1) + ".jpg";
                    if (!FileCache.fileExists(file)) {
                        names.add((i + 1) + ".jpg");
                        // names and urls grow together, so index k in both refers to the same
                        // page. Example: page 3 gives name "3.jpg" and URL base +
                        // "3.jpg?x-oss-process=style/watermark".
                        urls.add(sectionListBean.sectionPPTPhoto + (i + 1) + ".jpg?x-oss-process=style/watermark");
                    }
                }
                // Only pages missing on disk are requested, so calling this again picks up where
                // earlier downloads stopped.
                if (urls.size() > 0) {
                    ImageCache.downloadImages(((Context) mRootView.getActivity()),
                            "" + sectionListBean.sectionId, urls.toArray(new String[urls.size()]), names.toArray(new String[names.size()]));
                    Logger.logDebug(TAG + " 继续下载图片 sectionId = " + sectionListBean.sectionId + " size = " + urls.size());
                }
            }
        });
    }


    // 刷新学习界面
    public void refreshStudyFragment() {
        // Only the first MyStudyFragment in the list gets setData(0); the loop stops there.
        for (int i = 0; i < fragments.size(); i++) {
            if (fragments.get(i) instanceof MyStudyFragment) {
                ((MyStudyFragment) fragments.get(i)).setData(0);
                break;
            }
        }
    }

    // 上传学习记录
    public void uploadStudyRecord(Long courseId, Long sectionId, int hours, int minutes) {
        // Uses ioToMainThread instead of withLoading, so no loading state is shown for this
        // upload.
        mModel.reportStudyProgress(courseId, sectionId, hours, minutes)
                .compose(RxTransformers.ioToMainThread())
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object baseJson) {
                        handleUploadResult((BaseJson<Object>) baseJson);
                    }

                    @Override
                    public void onError(Throwable t) {
                    }

                    public void handleUploadResult(BaseJson<Object> baseJson) {
                        if (baseJson.isSuccess()) {
                            // A successful upload clears the stored record to an empty string. A
                            // failure leaves it in place.
                            PrefsUtils.putString("study_record_value", "");
                        }
                    }
                });
    }


    public void syncVideoHeadAndEnd() {
        mModel.getVideoHeadAndEnd().compose(RxTransformers.ioToMainThread())
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object baseJson) {
                        handleSyncResult((BaseJson<String>) baseJson);
                    }

                    @Override
                    public void onError(Throwable t) {
                    }

                    public void handleSyncResult(BaseJson<String> baseJson) {
                        if (baseJson.isSuccess()) {
                            if (!TextUtils.isEmpty(baseJson.data)) {
                                // The first comma-separated entry is the head video URL and the
                                // second is the end video URL.
                                String[] array = baseJson.data.split(",");
                                if (array.length > 0) {
                                    // The head video is downloaded again when the preference does
                                    // not name "head.mp4" or the file is missing from the video
                                    // directory.
                                    if (!TextUtils.equals(PrefsUtils.getString("video_head_url_value"), "head.mp4")
                                            || !FileCache.fileExists(FileCache.getVideoDir(mRootView.getActivity()) + "/head.mp4")) {
                                        // 更新头视频
                                        AsyncExecutor.execute(() -> {
                                            // The preference is written only when downloadFile
                                            // reports success, so a failed download is tried again
                                            // on the next sync.
                                            if (FileCache.downloadFile(mRootView.getActivity(), array[0], "head.mp4")) {
                                                PrefsUtils.putString("video_head_url_value", "head.mp4");
                                            }
                                        });
                                    } else if (array.length > 1) {
                                        if (!TextUtils.equals(PrefsUtils.getString("video_end_url_value"), "end.mp4")
                                                || !FileCache.fileExists(FileCache.getVideoDir(mRootView.getActivity()) + "/end.mp4")) {
                                            // 更新尾视频
                                            AsyncExecutor.execute(() -> {
                                                // As with the head video, the preference is written
                                                // only after a successful download.
                                                if (FileCache.downloadFile(mRootView.getActivity(), array[1], "end.mp4")) {
                                                    PrefsUtils.putString("video_end_url_value", "end.mp4");
                                                }
                                            });
                                        }
                                    }
                                }
                            }
                        }
                    }
                });

    }

}
