/*
 * Hosts a WebView and a progress bar from the activity_web layout, which initData looks up, and
 * manages the WebView's lifetime. Back presses walk the web history before closing, and onDestroy
 * stops, detaches and destroys the view. Activity results are passed on to an ImagePickHelper. The
 * AppComponent is only stored, not used to inject anything.
 */
package com.telnemex.pptdaka.mvp.ui.activity.me;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.image.ImagePickHelper;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
@TargetApi(Build.VERSION_CODES.KITKAT)
public class SuggestWebActivity extends BaseActivity {

    private Activity activity = this;
    private WebView webView;
    private ProgressBar progressBar;
    private String url = "";
    private ImagePickHelper resultHandler;
    private AppComponent appComponent;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_web;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        webView = (WebView) findViewById(R.id.web_content);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every request and result code, unfiltered, after the base class has handled it.
        resultHandler.onActivityResult(requestCode, resultCode, data);
    }


    final List<String> history = new ArrayList<>();

    @Override
    public void onBackPressed() {
        // Back walks the WebView's own history one page at a time; only at its first page does it
        // free memory and finish.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            webView.freeMemory();
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is removed from its parent before destroy. Any failure here, such as a
        // parent that is not a ViewGroup, is caught and printed so teardown does not crash.
        if (webView != null) {
            try {
                webView.stopLoading();
                ((ViewGroup) webView.getParent()).removeView(webView);
                webView.destroy();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, SuggestWebActivity.class);
        context.startActivity(intent);
    }
}
