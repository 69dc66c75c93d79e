/*
 * Hosts PPT video playback in up to two fragments, tagged "ppt_fragment_tag_1" and
 * "ppt_fragment_tag_2", so that a previously loaded video can come back without reloading. A
 * launch or a new intent goes through showPptFragment, which reuses, switches or adds a fragment.
 * The back key goes through showLoading3, which either drops the visible fragment in favour of the
 * hidden one or lets the visible fragment handle the press. currentFragment records the active
 * fragment so onSaveInstanceState and initData can restore it. The activity also shows the share
 * and download popups, queues downloads as media-info files, and finishes on the "logout" event.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.app.service.DownloadService;
import com.telnemex.pptdaka.common.utils.file.FileCache;
import com.telnemex.pptdaka.common.utils.file.ObjectFileStore;
import com.telnemex.pptdaka.common.utils.view.PopupManager;
import com.telnemex.pptdaka.greendao.gen.DaoSession;
import com.telnemex.pptdaka.greendao.gen.PptSelectionsBeanDao;
import com.telnemex.pptdaka.mvp.adapter.DownloadSelectAdapter;
import com.telnemex.pptdaka.mvp.model.bean.AliyunDownloadMediaBean;
import com.telnemex.pptdaka.mvp.model.bean.ChooseItemBean;
import com.telnemex.pptdaka.mvp.model.bean.db.PptSelectionsBean;
import com.telnemex.pptdaka.mvp.model.bean.home.PptMessgeDatileBean;
import com.telnemex.pptdaka.mvp.model.bean.study.PPTBean;
import com.telnemex.pptdaka.mvp.model.bean.video.VideoPlayAdressBean;
import com.telnemex.pptdaka.mvp.ui.activity.find.ReleaseDynamicActivity;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity;
import com.telnemex.pptdaka.mvp.ui.fragment.PptVideoPlayAndMessageFragment;
import com.jess.arms.di.component.AppComponent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class PptPlayActivity extends BaseActivity {

    @BindView(R.id.fl_contain)
    FrameLayout flContain;
    @BindView(R.id.back_view)
    View mBackView;
    @BindView(R.id.main_Rl)
    RelativeLayout mMainRl;

    public static boolean active;
    /**
     * Extra key for the play type; the same key is copied into the fragment's argument bundle, but
     * only when the value is 1.
     */
    private static String typeKey = "type";
    /**
     * Key for the course list, used both as an intent extra and as a fragment argument.
     */
    private static String listKey = "list_pptbean";

    /**
     * When true, the next back press in showLoading3 does not move the task to the background;
     * showLoading3 resets it on every call that finds at least one fragment.
     */
    public boolean exitPending;
    private PopupWindow downloadPopup;
    /**
     * Stored by showDownloadPopup so that downloadFromPlayInfo can download directly when there is
     * only one item.
     */
    private PptMessgeDatileBean messageBean;
    private List<ChooseItemBean> chooseItems;
    /**
     * The fragment saved into and restored from the instance-state bundle; each branch that
     * changes the visible fragment updates it.
     */
    protected Fragment currentFragment;

    /**
     * Opens the player with only a PPT id; showPptFragment later ignores an id of 0.
     */
    public static void start(Context context, int pptId) {
        Intent intent = new Intent(context, PptPlayActivity.class);
        intent.putExtra("ppt_id", pptId);
        context.startActivity(intent);
    }

    /**
     * @param pptId   当前播放的ppt的id
     * @param pptList 课程列表
     */
    public static void startWithList(Context context, ArrayList<PPTBean> pptList, int pptId) {
        Intent intent = new Intent(context, PptPlayActivity.class);
        intent.putExtra("ppt_id", pptId);
        intent.putParcelableArrayListExtra(listKey, pptList);
        context.startActivity(intent);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_ppt_play;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the three @BindView fields through PptPlayActivity_ViewBinding; it runs after
        // super.onCreate so the layout's views can be found.
        ButterKnife.bind(this);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        active = false;
        setImmersive(false);
        FragmentManager fragmentManager = getSupportFragmentManager();
        //找到被创建的fragment
        Fragment fragment = null;
        // Only a recreated activity has a saved fragment; on a first launch the fragment stays
        // null and the intent decides what to show.
        if (savedInstanceState != null) {

            fragment = fragmentManager.getFragment(savedInstanceState, "ppt_fragment_tag_1");
        }
        // No saved fragment, so build one from the launch intent; the early return skips the
        // restore branch.
        if (fragment == null) {//只发生一次
            showPptFragment(getIntent());
            return;
        } else {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // A restored fragment that is not attached yet is re-added under tag 1, whichever tag
            // it had before saving.
            if (!fragment.isAdded()) {
                transaction.add(R.id.fl_contain, fragment, "ppt_fragment_tag_1");
                transaction.commitAllowingStateLoss();
            }
            currentFragment = fragment;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Fragment fragment = currentFragment;
        // A fragment that is being removed is not saved, so a pending remove is not undone on
        // restore.
        if (fragment != null && !fragment.isRemoving()) {
            getSupportFragmentManager().putFragment(outState, "ppt_fragment_tag_1", fragment);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // singleTop-style relaunches arrive here; the same id can keep the current fragment,
        // because showPptFragment returns early when the id is already showing.
        active = false;
        if (intent != null) {
            showPptFragment(intent);
        }
    }

    @Override
    public void onBackPressed() {
        if (showLoading3()) {
            super.onBackPressed();
        }
    }

    /**
     * Shows pptId from the intent and returns false when the id is 0 or is already on screen, true
     * otherwise. Example: tag 1 plays id 5 with its video ready, and id 7 arrives, so tag 1 is
     * hidden and a new fragment for 7 is added under tag 2. If id 5 arrives later, tag 2 is
     * visible and tag 1 already holds 5, so tag 2 is removed and tag 1 is shown again.
     */
    public boolean showPptFragment(Intent intent) {
        int pptId = intent.getIntExtra("ppt_id", 0);
        int type = intent.getIntExtra(typeKey, 0);
        if (pptId == 0) {
            return false;
        }
        // Created before the branches run but added only in the one-or-none branch; the other
        // paths reuse existing fragments.
        Fragment fragment = PptVideoPlayAndMessageFragment.newInstance(pptId);
        PptVideoPlayAndMessageFragment fragment1 = (PptVideoPlayAndMessageFragment) getSupportFragmentManager().findFragmentByTag("ppt_fragment_tag_1");
        PptVideoPlayAndMessageFragment fragment2 = (PptVideoPlayAndMessageFragment) getSupportFragmentManager().findFragmentByTag("ppt_fragment_tag_2");
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        //1, 2 分别充当播放和记录前一次播放的数据
        if (fragment1 != null && fragment2 != null) {//1, 2都是存在的状态
            if (fragment1.isVisible()) {
                if (fragment1.getPptId() == pptId) {//已经在播放，直接回到前台
                    return false;
                } else {
                    if (fragment2.getPptId() == pptId) {//要播放的id在2中已经加载了视频，故替换1为2
                        transaction.remove(fragment1);
                        transaction.show(fragment2);
                        transaction.commitAllowingStateLoss();
                        currentFragment = fragment2;
                    } else {//1, 2中都没有该id，直接在1中切换
                        // Neither slot holds the id, so the visible fragment switches content in
                        // place and no third fragment is created.
                        fragment1.switchPpt(pptId);
                    }
                }
            } else {
                if (fragment2.getPptId() == pptId) {//已经在播放，直接回到前台
                    return false;
                } else {
                    if (fragment1.getPptId() == pptId) {//要播放的id在1中已经加载了视频，故替换2为1
                        transaction.remove(fragment2);
                        transaction.show(fragment1);
                        transaction.commitAllowingStateLoss();
                        currentFragment = fragment1;
                    } else {//1, 2中都没有该id，直接在2中切换
                        fragment2.switchPpt(pptId);
                    }
                }
            }
        } else {//1, 2只存在其一
            if (fragment1 != null) {//2不存在
                if (fragment1.getPptId() == pptId) {//已经在播放，直接回到前台
                    return false;
                } else if (!fragment1.isVideoReady()) {
                    fragment1.switchPpt(pptId);
                    return true;
                } else {
                    // The ready fragment is hidden but kept so that back or a later request for
                    // its id can bring it back, while the new one takes the free tag.
                    transaction.hide(fragment1);
                    transaction.add(R.id.fl_contain, fragment, "ppt_fragment_tag_2");
                    currentFragment = fragment;
                }
            } else if (fragment2 != null) {//1不存在
                if (fragment2.getPptId() == pptId) {//已经在播放，直接回到前台
                    return false;
                } else if (!fragment2.isVideoReady()) {
                    fragment2.switchPpt(pptId);
                    return true;
                } else {
                    transaction.hide(fragment2);
                    transaction.add(R.id.fl_contain, fragment, "ppt_fragment_tag_1");
                    currentFragment = fragment;
                }
            } else {//都不存在
                transaction.add(R.id.fl_contain, fragment, "ppt_fragment_tag_1");
                currentFragment = fragment;
            }
            // Arguments are set here, after the fragment was queued in the transaction but before
            // the commit; the bundle carries the id, the optional type 1 and the optional list.
            Bundle bundle = new Bundle();
            bundle.putInt("ppt_id", pptId);
            if (type == 1)
                bundle.putInt(typeKey, type);
            ArrayList list = intent.getParcelableArrayListExtra(listKey);
            if (list != null)
                bundle.putParcelableArrayList(listKey, list);
            fragment.setArguments(bundle);
            transaction.commitAllowingStateLoss();
        }

        return true;
    }

    /**
     * When both slots exist, removes whichever is not visible and points currentFragment at the
     * other; it checks tag 1 first, so if neither is visible tag 1 is the one removed.
     */
    public void removeDuplicateFragment() {
        Fragment fragment1 = getSupportFragmentManager().findFragmentByTag("ppt_fragment_tag_1");
        Fragment fragment2 = getSupportFragmentManager().findFragmentByTag("ppt_fragment_tag_2");
        if (fragment1 != null && fragment2 != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (!fragment1.isVisible()) {
                transaction.remove(fragment1);
                transaction.commitAllowingStateLoss();
                currentFragment = fragment2;
            } else if (!fragment2.isVisible()) {
                transaction.remove(fragment2);
                transaction.commitAllowingStateLoss();
                currentFragment = fragment1;
            }
        }
    }

    /**
     * Back-press logic that returns true only when the activity should finish. With two fragments,
     * the visible one is first asked to leave small-screen mode; if it reports false, the task
     * goes to the background unless exitPending is set, the visible fragment is removed and the
     * hidden one is shown.
     */
    public boolean showLoading3() {
        PptVideoPlayAndMessageFragment fragment1 = (PptVideoPlayAndMessageFragment) getSupportFragmentManager().findFragmentByTag("ppt_fragment_tag_1");
        PptVideoPlayAndMessageFragment fragment2 = (PptVideoPlayAndMessageFragment) getSupportFragmentManager().findFragmentByTag("ppt_fragment_tag_2");
        if (fragment1 != null && fragment2 != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // exitSmallScreen returning true means the press was used up by the fragment itself,
            // so nothing else happens and false is still returned.
            if (fragment1.isVisible() && !fragment1.exitSmallScreen()) {
                if (!exitPending)
                    moveTaskToBack(true);
                exitPending = false;
                transaction.remove(fragment1);
                transaction.show(fragment2);
                // The commit is posted on the root view rather than done at once; exitPending has
                // already been reset to false by this point, so the expression yields a 100 ms
                // delay.
                mMainRl.postDelayed(transaction::commitAllowingStateLoss, !exitPending ? 100 : 0);
                currentFragment = fragment2;
            } else if (fragment2.isVisible() && !fragment2.exitSmallScreen()) {
                if (!exitPending)
                    moveTaskToBack(true);
                exitPending = false;
                transaction.remove(fragment2);
                transaction.show(fragment1);
                mMainRl.postDelayed(transaction::commitAllowingStateLoss, !exitPending ? 100 : 0);
                currentFragment = fragment1;
            }
            // Returning false keeps the activity alive while the fragments are swapped.
            return false;
        } else {
            exitPending = false;
            // With one fragment or none, the visible fragment decides through handleBackPress; if
            // none is visible, the activity finishes.
            if (fragment1 != null && fragment1.isVisible()) {
                return fragment1.handleBackPress();
            } else if (fragment2 != null && fragment2.isVisible()) {
                return fragment2.handleBackPress();
            } else {
                return true;//finish
            }
        }
    }

    /**
     * Forwards the chosen item to every fragment that exists, visible or hidden, so both slots see
     * the same selection.
     */
    public void dispatchChooseItem(ChooseItemBean bean, String url) {
        PptVideoPlayAndMessageFragment fragment1 = (PptVideoPlayAndMessageFragment) getSupportFragmentManager().findFragmentByTag("ppt_fragment_tag_1");
        PptVideoPlayAndMessageFragment fragment2 = (PptVideoPlayAndMessageFragment) getSupportFragmentManager().findFragmentByTag("ppt_fragment_tag_2");
        if (fragment1 != null)
            fragment1.playChooseItem(bean, url);
        if (fragment2 != null)
            fragment2.playChooseItem(bean, url);
    }

    public void dispatchSelection(PptSelectionsBean bean, String url) {
        PptVideoPlayAndMessageFragment fragment1 = (PptVideoPlayAndMessageFragment) getSupportFragmentManager().findFragmentByTag("ppt_fragment_tag_1");
        PptVideoPlayAndMessageFragment fragment2 = (PptVideoPlayAndMessageFragment) getSupportFragmentManager().findFragmentByTag("ppt_fragment_tag_2");
        if (fragment1 != null)
            fragment1.playSelection(bean, url);
        if (fragment2 != null)
            fragment2.playSelection(bean, url);
    }


    /**
     * 显示分享给好友的布局
     */
    public void showSharePopup(PptMessgeDatileBean messgeDatileBean) {
        // The dimming back view is shown before the popup and hidden again on cancel or on
        // dismiss.
        mBackView.setVisibility(View.VISIBLE);
        PopupManager.create(this).showPptSharePopup(this, mMainRl, messgeDatileBean, new PopupManager.PopupActionListener() {
            @Override
            public void onShareAction(PopupWindow popupWindow, View v) {
                if (v.getId() == R.id.share_tv_cancle) {
                    mBackView.setVisibility(View.GONE);
                } else {
                    // Copies the detail fields into a PPTBean so that the release-dynamic screen
                    // can attach this course; nothing happens for a null detail.
                    if (messgeDatileBean != null) {
                        PPTBean pptBean = new PPTBean();
                        pptBean.pptId = messgeDatileBean.pptId;
                        pptBean.cover = messgeDatileBean.cover;
                        pptBean.title = messgeDatileBean.unionTitle;
                        pptBean.authorJob = messgeDatileBean.authorJob;
                        pptBean.authorName = messgeDatileBean.authorName;
                        pptBean.playCnt = messgeDatileBean.playNum;
                        pptBean.duration = messgeDatileBean.durationCount;
                        pptBean.isRemoved = messgeDatileBean.isRemoved;
                        pptBean.curriculumNum = messgeDatileBean.curriculumNum;
                        pptBean.isFine = messgeDatileBean.isFine;
                        ReleaseDynamicActivity.startWithPpt(PptPlayActivity.this, pptBean);
                    }

                }
            }
        }).setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mBackView.setVisibility(View.GONE);
            }
        });
    }


    /**
     * 显示下载视频的布局
     */
    public void showDownloadPopup(List<ChooseItemBean> chooseItems, PptMessgeDatileBean messgeDatileBean) {
        // Caches the items and detail before any popup logic, because downloadFromPlayInfo relies
        // on them when there is a single item.
        if (chooseItems == null || messgeDatileBean == null)
            return;
        this.chooseItems = chooseItems;
        this.messageBean = messgeDatileBean;
        if (chooseItems.size() == 1)//只有一项时不弹窗，由downloadFromPlayInfo直接下载
            return;
        mBackView.setVisibility(View.VISIBLE);
        downloadPopup = PopupManager.showDownloadSelectPopup(this, mMainRl, chooseItems, new PopupManager.DownloadConfirmListener() {

            @Override
            public void onDownloadConfirm(PopupWindow popupWindow, DownloadSelectAdapter adapter) {
                List<ChooseItemBean> items = adapter.getData();
                for (int i = 0; i < items.size(); i++) {
                    // Only entries flagged 1 in the adapter data are queued.
                    if (items.get(i).isDownloadOrSelect == 1) {
                        downloadVideo(items.get(i), messgeDatileBean);
                    }
                }
                // The service is started after all selected items have been written, so it can
                // pick up every queued media-info file.
                Intent intent = new Intent(PptPlayActivity.this, DownloadService.class);
                startService(intent);
                Log.e("Download", "gotoDownloadCourse");
            }
        });

        //弹窗关闭时隐藏背景遮罩
        downloadPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mBackView.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Queues one video by writing a media-info file named after its vid, at SD quality with status
     * Wait; an existing file means it is already queued and only a toast is shown.
     */
    private void downloadVideo(ChooseItemBean bean, PptMessgeDatileBean messgeDatileBean) {
        // Makes sure the media-info directory exists before the file is checked or written.
        FileCache.getOrCreateFile("/pptdaka/mediainfos/");
        File file = new File(FileCache.getMediaInfoPath(bean.getVid()));
        if (!file.exists()) {
            AliyunDownloadMediaBean mediaInfo = new AliyunDownloadMediaBean();
            mediaInfo.setVid(bean.getVid());
            mediaInfo.setQuality("SD");
            mediaInfo.setSize(bean.videoSize);
            mediaInfo.setStatus(AliyunDownloadMediaBean.Status.Wait);
            ObjectFileStore.writeObjectToFile(this, mediaInfo, file);
            showToast("已加入下载列表！");
            // Clears the cached detail after a successful queue; downloadFromPlayInfo's direct
            // path needs it to be non-null.
            messageBean = null;
        } else {
            showToast("已在下载列表中，请勿重复添加！");
        }
    }

    /**
     * Handles play info for the current PPT. With exactly one cached item it checks for
     * duplicates, copies the SD entry's size and queues it directly; otherwise it only passes the
     * SD size to the popup for currentPptId.
     */
    public void downloadFromPlayInfo(VideoPlayAdressBean bean, int currentPptId) {
        if (bean.PlayInfoList == null)
            return;
        List<VideoPlayAdressBean.PlayInfoListBean.PlayInfoBean> lists = bean.PlayInfoList.PlayInfo;
        if (lists == null || lists.size() == 0)
            return;
        if (chooseItems != null && messageBean != null && chooseItems.size() == 1) {
            ChooseItemBean bean1 = chooseItems.get(0);
            if (isAlreadyDownloaded(bean1)) {
                showToast("已在下载列表中，请勿重复添加！");
                return;
            } else {
                for (int j = 0; j < lists.size(); j++) {
                    VideoPlayAdressBean.PlayInfoListBean.PlayInfoBean obj = lists.get(j);
                    // A null entry ends the whole method, so entries after it are not read and
                    // nothing is queued.
                    if (obj == null) {
                        return;
                    } else if ("SD".equals(obj.Definition)) {
                        // If several entries are SD, the last one's size wins; if none is SD,
                        // videoSize keeps its earlier value.
                        bean1.videoSize = obj.Size;
                    }
                }
                downloadVideo(bean1, messageBean);
                Intent intent = new Intent(PptPlayActivity.this, DownloadService.class);
                startService(intent);
            }
        } else {
            for (int j = 0; j < lists.size(); j++) {
                VideoPlayAdressBean.PlayInfoListBean.PlayInfoBean obj = lists.get(j);
                if (obj == null) {
                    return;
                } else if ("SD".equals(obj.Definition)) {
                    PopupManager.updateVideoSize(this, currentPptId, obj.Size);
                }
            }
        }

    }

    /**
     * Counts a vid as downloaded if the database has a PptSelectionsBean row with that vid, or any
     * media-info file in the directory holds that vid.
     */
    private boolean isAlreadyDownloaded(ChooseItemBean bean) {
        TelnemexApp application = (TelnemexApp) getApplicationContext();
        DaoSession daoSession = application.getDaoSession();
        // Clears greenDAO's session cache so that the query reads current rows instead of entities
        // cached earlier.
        daoSession.clear();
        // unique() expects at most one row per vid.
        PptSelectionsBean pptSelection = daoSession.getPptSelectionsBeanDao().queryBuilder().where(PptSelectionsBeanDao.Properties.Vid.eq(bean.getVid())).unique();
        if (pptSelection != null)
            return true;

        // The path built with an empty vid is listed as the media-info directory; a missing
        // directory yields null and is treated as nothing queued.
        File filePath = new File(FileCache.getMediaInfoPath(""));
        File[] downloadList = filePath.listFiles();
        if (downloadList == null || downloadList.length == 0)
            return false;
        for (int i = 0; i < downloadList.length; i++) {
            // Files that read back as null are skipped; the rest are cast and matched by vid.
            AliyunDownloadMediaBean mediaBean = (AliyunDownloadMediaBean) ObjectFileStore.readObjectFromFile(this, downloadList[i]);
            if (mediaBean != null && mediaBean.getVid().equals(bean.getVid()))
                return true;
        }
        return false;
    }

    /**
     * Runs on the main thread for the EventBus tag "logout" and closes the player whatever the
     * Boolean value is.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "logout")
    public void onLoginout(Boolean isLoginout) {
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the download popup so it is not left attached to a destroyed window.
        if (downloadPopup != null) {
            downloadPopup.dismiss();
            downloadPopup = null;
        }
        active = false;
    }
}
