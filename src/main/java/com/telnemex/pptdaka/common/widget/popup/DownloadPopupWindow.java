/*
 * Popup that lets the user pick fluent or high quality for a course video and queues that video
 * for download. Callers supply the video with setPptBean and each available quality with
 * setFluentOption or setHighOption. Each of those setters shows the matching radio button with its
 * size and remembers its format. On download, startDownload treats a media-info file named by the
 * video id as the queue entry. If the file is absent, it writes a waiting download bean to it and
 * starts DownloadService; otherwise it only reports that the video is already queued.
 */
package com.telnemex.pptdaka.common.widget.popup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.app.service.DownloadService;
import com.telnemex.pptdaka.common.utils.AppUtils;
import com.telnemex.pptdaka.common.utils.download2.DownloadBeanConverter;
import com.telnemex.pptdaka.common.utils.file.FileCache;
import com.telnemex.pptdaka.common.utils.file.ObjectFileStore;
import com.telnemex.pptdaka.common.utils.file.StorageUtils;
import com.telnemex.pptdaka.mvp.model.bean.AliyunDownloadMediaBean;
import com.telnemex.pptdaka.mvp.model.bean.study.PPTBean;

import java.io.File;

public class DownloadPopupWindow extends PopupWindow implements View.OnClickListener {
    private Context context;
    private ImageView closeView;
    private TextView downloadView;
    private RadioButton rbFluent;
    private RadioButton rbHigh;
    private boolean downloading = false;
    private String fluentFormat;
    private String highFormat;
    private RadioGroup qualityGroup;
    private PPTBean pptBean;



    public DownloadPopupWindow(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    /**
     * 构建课程下载选择的PopupWindow
     */
    private void initView(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_study_download, null);
        setContentView(contentView);
        // Width is 70% of the screen width, truncated by the cast. For example, a 1080 px screen
        // gives 756 px.
        setWidth((int) (AppUtils.getScreenWidth()*0.7));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The context must be an Activity for this cast to succeed.
        AppUtils.setupPopupWindow(this, (Activity) context);
        // ColorDrawable(0) is fully transparent, so only the layout's own drawing shows around the
        // content.
        setBackgroundDrawable(new ColorDrawable(0));
        closeView = (ImageView) contentView.findViewById(R.id.iv_close);
        downloadView = (TextView) contentView.findViewById(R.id.tv_download);
        qualityGroup = (RadioGroup) contentView.findViewById(R.id.rg_quality);
        rbFluent = (RadioButton) contentView.findViewById(R.id.rb_fluent);
        rbHigh = (RadioButton) contentView.findViewById(R.id.rb_high);
        closeView.setOnClickListener(this);
        downloadView.setOnClickListener(this);
        // Fluent starts checked, so clicking download without touching the group picks fluent
        // whenever setFluentOption has supplied a format.
        rbFluent.setChecked(true);
    }

    /**
     * Must be called before the download button is clicked, because startDownload reads
     * pptBean.videoId.
     */
    public void setPptBean(PPTBean pptBean) {
        this.pptBean = pptBean;
    }

    public void setFluentOption(int fluentSize,String format){
        // The label is the quality name followed by the size as formatted by
        // StorageUtils.formatSize.
        rbFluent.setText("流畅  "+ StorageUtils.formatSize(fluentSize));
        rbFluent.setVisibility(View.VISIBLE);
        this.fluentFormat = format;
    }

    public void setHighOption(int highSize,String format){
        rbHigh.setText("高清  "+StorageUtils.formatSize(highSize));
        rbHigh.setVisibility(View.VISIBLE);
        this.highFormat = format;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_download:
                // Fluent maps to "LD" with fluentFormat and high maps to "SD" with highFormat. Fluent
                // is used only when it is checked and setFluentOption stored a format; otherwise the
                // high option is used.
                boolean useFluent = rbFluent.isChecked() && fluentFormat != null;
                startDownload(useFluent?"LD":"SD",useFluent?fluentFormat:highFormat);
                break;
        }
    }

    private void startDownload(String quality,String format) {
        // Makes sure the media-info directory exists before the per-video file path under it is
        // used.
        FileCache.getOrCreateFile("/pptdaka/mediainfos/");
        File mediaInfoFile = new File(FileCache.getMediaInfoPath(pptBean.videoId));
        // An existing file means this video was already queued, so the file is neither rewritten
        // nor is the service started again. The check uses only the video id, so choosing the
        // other quality later does not add a second entry.
        if (!mediaInfoFile.exists()) {
            // The converter is given the quality, and quality, format and vid are then set
            // explicitly on the resulting bean before it is stored.
            final AliyunDownloadMediaBean info = DownloadBeanConverter.toDownloadMedia(pptBean, quality);
            info.setFormat(format);
            info.setQuality(quality);
            info.setVid(pptBean.videoId);
            info.setStatus(AliyunDownloadMediaBean.Status.Wait);  //设置状态
            ObjectFileStore.writeObjectToFile(context, info, mediaInfoFile);  //存储到本地
            Toast.makeText(context, "已加入下载列表!", Toast.LENGTH_SHORT).show();
            Intent downloadService = new Intent(context,DownloadService.class);
            // The service is started only after the bean has been written, so the entry is on disk
            // before the service starts.
            context.startService(downloadService);
            Log.e("Download","gotoDownloadCourse");
        }else{
            Toast.makeText(context, "视频已存在下载列表!", Toast.LENGTH_SHORT).show();
        }
        // Both the newly queued path and the already-queued path close the popup.
        dismiss();

    }

}
