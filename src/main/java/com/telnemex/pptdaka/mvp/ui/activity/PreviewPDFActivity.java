/*
 * Shows one section's material as a PDF, first downloading it into a cache directory when no copy
 * exists. initData reads the material passed by start and treats a missing material or an empty
 * URL as a file error. Otherwise it calls showPdf on the cached file, or lets FileDownloader fetch
 * the file while the progress ring updates. showPdf renders the file and enables a share button
 * that hands it to another app. A download or page error reveals the reload text, whose click
 * deletes the file and downloads again; onDestroy cancels the downloader.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.utils.download.FileDownloader;
import com.telnemex.pptdaka.common.utils.file.FileCache;
import com.telnemex.pptdaka.common.widget.CircleProgressBar;
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout;
import com.telnemex.pptdaka.mvp.model.bean.SectionMaterialsBean;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.jess.arms.di.component.AppComponent;

import java.io.File;

public class PreviewPDFActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TopNavigationLayout tvTitle;
    @BindView(R.id.pdf_view)
    PDFView pdfView;
    @BindView(R.id.download_progress)
    CircleProgressBar downloadProgress;
    @BindView(R.id.tv_reload)
    TextView tvReload;

    private FileDownloader fileDownloader;
    private File pdfFile;
    private SectionMaterialsBean material;

    /**
     * The extra key must match the one read in initData, and the bean travels through the intent
     * as a Parcelable.
     */
    public static void start(Context context, SectionMaterialsBean material) {
        Intent intent = new Intent(context, PreviewPDFActivity.class);
        intent.putExtra("sectionMaterialsBean", material);
        context.startActivity(intent);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_preview_pdf;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the reload click handler.
        ButterKnife.bind(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Null when the extra is absent, which the check below reports as a file error.
        material = (SectionMaterialsBean) getIntent().getParcelableExtra("sectionMaterialsBean");
        tvTitle.setTitle("课节资料");
        tvTitle.setLineVisibility(true);
        downloadProgress.setMax(100);
        downloadProgress.setProgressFormatter(new CircleProgressBar.ProgressFormatter() {
            @SuppressLint("DefaultLocale")
            @Override
            public CharSequence format(int progress, int max) {
                // The float division keeps the ratio from truncating to zero: progress 37 with max
                // 100 gives 0.37 × 100 = 37, shown as 37%.
                return String.format("%d%%", (int) ((progress / (float) max) * 100));
            }
        });
        // The text set here doubles as a marker. When it is on screen, onViewClicked compares
        // against it and returns without downloading.
        if (material == null || TextUtils.isEmpty(material.url)) {
            downloadProgress.setVisibility(View.GONE);
            tvReload.setText("文件错误");
            return;
        }
        // The cache path is keyed only by fileName: fileName lesson1 becomes the pdf directory
        // plus /lesson1.pdf, so materials with the same fileName share one file.
        pdfFile = new File(FileCache.getPdfDir(this) + "/" + material.fileName + ".pdf");
        // fileDownloader is created even when the file is already cached, so a reload after a
        // page error can download it again.
        fileDownloader = new FileDownloader(material.url, new FileDownloader.DownloadCallback() {
            @Override
            public void onProgress(int progress) {
                downloadProgress.setProgress(progress);
            }

            @Override
            public void onSuccess() {
                showPdf();
            }

            @Override
            public void onError() {
                // Only the reload text is shown; the progress ring stays visible with its last
                // value.
                tvReload.setVisibility(View.VISIBLE);
            }
        });
        // An existing file is shown without any download, and that cached copy is reused until a
        // reload deletes it.
        if (pdfFile.exists()) {
            showPdf();
            return;
        }
        fileDownloader.download(pdfFile);
    }

    /**
     * 加载资料
     */
    private void showPdf() {
        // Runs both for a cached file and from the download's onSuccess. The share button is
        // installed only here, so it appears once there is a file to share.
        downloadProgress.setVisibility(View.GONE);
        tvTitle.setShareBackguand(getResources().getDrawable(R.drawable.share_big_000));
        // The content URI comes from FileProvider with the authority package name plus
        // .fileProvider, which must match a declared provider whose paths cover the pdf directory.
        // Otherwise getUriForFile throws, and the catch only prints the stack trace.
        tvTitle.setShareBtn(view -> {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // setFlags replaces any existing flags, and then NEW_TASK is added. The read grant
                // lets the receiving viewer open the content URI.
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setDataAndType(FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", pdfFile),
                        "application/pdf");
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // Renders with vertical scrolling from page 0 and a spacing of 5 between pages. It uses no
        // password, no annotations and no scroll handle, and the load and page-change listeners do
        // nothing.
        pdfView.fromFile(pdfFile)
                .swipeHorizontal(false)
                .defaultPage(0)
                .onLoad(new OnLoadCompleteListener() {
                    @Override
                    public void loadComplete(int i) {
                    }
                })
                .onPageError(new OnPageErrorListener() {
                    @Override
                    public void onPageError(int i, Throwable throwable) {
                        // A page that fails to render offers the reload, which deletes the file
                        // and downloads it again.
                        tvReload.setVisibility(View.VISIBLE);
                    }
                })
                .onPageChange(new OnPageChangeListener() {
                    @Override
                    public void onPageChanged(int i, int i1) {
                    }
                })
                .enableAnnotationRendering(false)
                .password((String) null)
                .scrollHandle((com.github.barteksc.pdfviewer.scroll.ScrollHandle) null)
                .enableAntialiasing(true)
                .autoSpacing(false)
                .pageSnap(false)
                .pageFling(false)
                .spacing(5)
                .load();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @OnClick(R.id.tv_reload)
    public void onViewClicked() {
        // The reload text is hidden and the progress ring shown before the check below. With the
        // error marker, or with no target file, nothing is downloaded.
        tvReload.setVisibility(View.GONE);
        downloadProgress.setVisibility(View.VISIBLE);
        if (TextUtils.equals(tvReload.getText(), "文件错误") || pdfFile == null) {
            return;
        }
        //删除旧的文件
        FileCache.deleteFilePath(pdfFile.getAbsolutePath());
        // initData creates the downloader whenever there is a target file.
        if (fileDownloader != null) {
            fileDownloader.download(pdfFile);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the downloader and drops the reference, so no later reload can reuse it.
        if (fileDownloader != null) {
            fileDownloader.cancel();
            fileDownloader = null;
        }
    }

}
