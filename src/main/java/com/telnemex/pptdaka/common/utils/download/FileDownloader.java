/*
 * Downloads one URL into a file through Retrofit on an OkHttp client registered with
 * ProgressManager, and reports percent progress, success and failure through DownloadCallback. The
 * constructor registers the progress listener for the url and builds the Retrofit instance.
 * download then fetches the body on the io scheduler and writes the whole stream to the file
 * inside doOnNext. Success is signalled on the main thread only after that write. cancel disposes
 * the subscription that download created.
 */
package com.telnemex.pptdaka.common.utils.download;

import com.telnemex.pptdaka.common.utils.PrefsUtils;
import com.telnemex.pptdaka.mvp.model.api.CourseApi;
import com.telnemex.pptdaka.mvp.model.image.CommonSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import me.jessyan.progressmanager.ProgressListener;
import me.jessyan.progressmanager.ProgressManager;
import me.jessyan.progressmanager.body.ProgressInfo;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class FileDownloader {

    private String url;
    private DownloadCallback callback;
    private Retrofit retrofit;
    private CommonSubscriber<InputStream> subscription;
    private long startTime;


    public FileDownloader(String url, DownloadCallback callback){
        this.url = url;
        this.callback = callback;
        // Building the client through ProgressManager is what lets the listener below receive
        // progress for this url.
        OkHttpClient client = ProgressManager.getInstance().with(new OkHttpClient.Builder())
                .build();

        // The listener is keyed by the url string, so it reports on requests to this exact url.
        ProgressManager.getInstance().addResponseListener(url, new ProgressListener() {

            @Override
            public void onProgress(ProgressInfo progressInfo) {
                if(progressInfo != null){
                    callback.onProgress(progressInfo.getPercent());
                }
            }

            @Override
            public void onError(long id, Exception e) {
                // callback.onError can come from this listener, or from the subscriber on the main thread,
                // which also receives failed writes. It is not always delivered on the main
                // thread and may arrive more than once.
                callback.onError();
            }
        });

        // The base URL is read from preferences under key_baseurl and falls back to a fixed
        // default.
        retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(PrefsUtils.getString("key_baseurl", "https://203.0.113.10:8443"))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        startTime = System.currentTimeMillis();
    }

    /**
     * Each call replaces subscription, and an existing saveFile is overwritten.
     */
    public void download(final File saveFile) {
        subscription = retrofit.create(CourseApi.class)
                .getFileByUrl(url)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .map(new Function<ResponseBody, InputStream>() {
                    @Override
                    public InputStream apply(ResponseBody responseBody) throws Exception {
                        return responseBody.byteStream();
                    }
                })
                .doOnNext(new Consumer<InputStream>() {
                    @Override
                    public void accept(InputStream inputStream) throws Exception {
                        // The write runs here on the io thread, so reaching onNext on the main
                        // thread means the file is complete. A write failure becomes a
                        // RuntimeException that reaches onError.
                        writeToFile(inputStream, saveFile);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CommonSubscriber<InputStream>() {
                    @Override
                    public void onNext(InputStream value) {
                        callback.onSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError();
                    }
                });
    }

    /**
     * Deletes an existing file, then copies in 1024-byte chunks until read returns -1. An
     * IOException is rethrown unchecked, and the finally block closes both streams.
     */
    private void writeToFile(InputStream is, File file){
        if(file.exists()){
            file.delete();
        }
        int len = 0;
        byte[] buff = new byte[1024];
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            while ((len = is.read(buff)) != -1){
                fos.write(buff, 0, len);
            }
            is.close();
            fos.close();
        } catch (IOException e) {
            throw new RuntimeException(e);
        } finally {
            try {
                is.close();
            } catch (IOException ignored) {
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * The field is nulled after dispose, so a second cancel does nothing until download runs
     * again.
     */
    public void cancel(){
        if(subscription != null && !subscription.isDisposed()){
            subscription.dispose();
            subscription = null;
        }
    }

    public interface DownloadCallback{
        void onSuccess();
        void onError();
        void onProgress(int progress);
    }
}
