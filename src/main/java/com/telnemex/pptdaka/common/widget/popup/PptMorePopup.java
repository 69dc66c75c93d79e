/*
 * Shows a drop-down menu for one PPT entry, with a download item and a second item whose action
 * the caller defines. show builds the popup once and reshows it with the latest PPT. A download
 * click checks the local greenDAO table, and when the PPT is not recorded there it fetches the
 * video's play addresses and opens a quality picker with the LD and SD options found. The second
 * item and each started download are reported through PptMenuListener. The activity must implement
 * IView, since both Rx chains cast it.
 */
package com.telnemex.pptdaka.common.widget.popup;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.common.utils.dialog.LoadingDialogs;
import com.telnemex.pptdaka.common.utils.rx.RxTransformers;
import com.telnemex.pptdaka.greendao.gen.DaoSession;
import com.telnemex.pptdaka.greendao.gen.PptdownloadBeanDao;
import com.telnemex.pptdaka.mvp.model.api.VideoApi;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.db.PptdownloadBean;
import com.telnemex.pptdaka.mvp.model.bean.study.PPTBean;
import com.telnemex.pptdaka.mvp.model.bean.video.VideoPlayAdressBean;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.widget.CustomPopupWindow;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**ppt列表更多操作popup*/
public class PptMorePopup implements View.OnClickListener{

    private Activity activity;

    private TextView downloadView, secondView;

    private CustomPopupWindow popup;

    /**
     * 0:隐藏下载
     * 1:全部显示
     * 2:隐藏第二项
     * 3:隐藏下载，第二项为取消喜欢
     */
    private int menuType;

    private PPTBean ppt;

    private DownloadPopupWindow qualityPopup;

    /**
     * menuType is fixed for this instance, because the visibility choices are applied only once,
     * when the popup is first built.
     */
    public PptMorePopup(Activity activity, int menuType) {
        this.activity = activity;
        this.menuType = menuType;
    }

    public void show(View anchor, PPTBean ppt) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Stored on every show, so later clicks act on the PPT of the most recent call even though
        // the popup itself is reused.
        this.ppt = ppt;
        if (popup == null) {
            // The custom listener runs while the popup is built, binding both menu items and
            // hiding or relabeling them according to menuType.
            popup = CustomPopupWindow.builder()
                    .contentView(CustomPopupWindow.inflateView(activity, R.layout.view_ppt_more))
                    .isHeightWrap(true)
                    .customListener(contentView -> {
                        downloadView = contentView.findViewById(R.id.tv_first);
                        downloadView.setOnClickListener(this);
                        secondView = contentView.findViewById(R.id.tv_second);
                        secondView.setOnClickListener(this);
                        if (menuType == 0) {
                            downloadView.setVisibility(View.GONE);
                        }
                        if (menuType == 2) {
                            secondView.setVisibility(View.GONE);
                        }
                        if (menuType == 3) {
                            downloadView.setVisibility(View.GONE);
                            secondView.setText("取消喜欢");
                        }
                    })
                    .build();
        }
        // Opens below the anchor, shifted 20 px right and 10 px down.
        popup.showAsDropDown(anchor, 20, 10);
    }

    @Override
    public void onClick(View v) {
        if (v == downloadView) {
            startDownload();
        } else if (v == secondView) {
            if (listener != null) {
                listener.onSecondAction();
            }
        }
        // A click on either item closes the menu; the download flow carries on after it closes.
        popup.dismiss();
    }

    private PptMenuListener listener;

    public void setListener(PptMenuListener listener) {
        this.listener = listener;
    }

    /**开始下载*/
    private Disposable disposable;
    private void startDownload() {
        if (TextUtils.isEmpty(ppt.videoId)) {
            Toast.makeText(activity, "暂时无法下载！", Toast.LENGTH_SHORT).show();
            return;
        }
        // A check still pending from an earlier click is cancelled, so only the newest click's
        // result is handled.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
        LoadingDialogs.show(activity, "获取数据...");
        disposable = Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                //需要每次都去数据库获取最新的数据源
                DaoSession daoSession = ((TelnemexApp) activity.getApplicationContext()).getDaoSession();
                // Clearing the session cache forces the query below to read rows from the database
                // instead of reusing objects loaded earlier.
                daoSession.clear();
                // unique() gives null when no row matches this videoId, which means the PPT has
                // not been downloaded yet, so true is emitted to go on with the download.
                PptdownloadBean currentVideoBean = daoSession.getPptdownloadBeanDao().queryBuilder().where(PptdownloadBeanDao.Properties.PptId.eq(ppt.videoId)).unique();
                if (currentVideoBean == null) {
                    emitter.onNext(true);
                }else{
                    emitter.onNext(false);
                }
            }
        })
                .compose(RxTransformers.withLoading(((IView) activity), false))
                .subscribe(shouldDownload -> {
                    LoadingDialogs.dismiss();
                    if (shouldDownload) {
                        // The listener hears of the added download as soon as the address request
                        // starts, before the quality popup is shown or a quality is chosen.
                        downloadVideo();
                        if (listener != null) {
                            listener.onDownloadAdded();
                        }
                    } else {
                        Toast.makeText(activity,"您已下载了该PPT！",Toast.LENGTH_SHORT).show();
                    }
                });
    }

    public void downloadVideo() {
        // Returns early when the activity is closing or has no window, since the quality popup is
        // shown on the decor view.
        if (activity.isFinishing() || activity.getWindow() == null || activity.getWindow().getDecorView() == null) {
            return;
        }
        ArmsUtils
                .obtainAppComponentFromContext(activity)
                .repositoryManager()
                .obtainRetrofitService(VideoApi.class)
                .getVideoAdderss(ppt.videoId)
                .compose(RxTransformers.withLoading((IView) activity, true))
                .subscribe(new ErrorHandleSubscriber<BaseJson<VideoPlayAdressBean>>(ArmsUtils.obtainAppComponentFromContext(activity).rxErrorHandler()) {

                    @Override
                    public void onNext(BaseJson<VideoPlayAdressBean> videoPlayAdressBeanBaseJson) {
                        handleResponse(videoPlayAdressBeanBaseJson);
                    }

                    public void handleResponse(BaseJson<VideoPlayAdressBean> videoPlayAdressBeanBaseJson) {
                        if (videoPlayAdressBeanBaseJson.isSuccess()) {
                            boolean hasEnable = false;
                            // A new quality popup for each request, so no option of an earlier
                            // PPT stays in it.
                            qualityPopup = new DownloadPopupWindow(activity);
                            qualityPopup.setPptBean(ppt);
                            // Only LD and SD entries fill options, LD as the fluent option and SD
                            // as the high option; other definitions are skipped.
                            for (VideoPlayAdressBean.PlayInfoListBean.PlayInfoBean playInfoBean : videoPlayAdressBeanBaseJson.data.PlayInfoList.PlayInfo) {
                                if (TextUtils.equals(playInfoBean.Definition, "LD")) {
                                    qualityPopup.setFluentOption(playInfoBean.Size, playInfoBean.Format);
                                    hasEnable = true;
                                } else if (TextUtils.equals(playInfoBean.Definition, "SD")) {
                                    qualityPopup.setHighOption(playInfoBean.Size, playInfoBean.Format);
                                    hasEnable = true;
                                }
                            }
                            // The picker is shown only if at least one of those two definitions
                            // came back; otherwise a toast says there is nothing to download.
                            if (hasEnable) {
                                qualityPopup.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                            } else {
                                Toast.makeText(activity, "没有可下载项", Toast.LENGTH_SHORT).show();
                            }

                        } else if (!TextUtils.isEmpty(videoPlayAdressBeanBaseJson.message)) {
                            //requestError
                            Toast.makeText(activity, videoPlayAdressBeanBaseJson.message, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * onSecondAction fires for the second item, whose meaning depends on menuType. onDownloadAdded
     * fires after a PPT not yet in the local table passes the check.
     */
    public interface PptMenuListener {

        void onSecondAction();

        void onDownloadAdded();
    }

}
