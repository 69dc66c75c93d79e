/*
 * Shows a web page under a titled bar. The page URL and the title travel as intent extras from
 * start to initData, and BaseActivity inflates the layout before initData looks up its views.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jess.arms.di.component.AppComponent;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity;

/**
 * Shows a web page under a title bar; the bar's back button closes the screen.
 */
public class WebActivity extends BaseActivity {

    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, WebActivity.class);
        // These key strings must match the ones initData reads.
        intent.putExtra("key_url", url);
        intent.putExtra("key_extra_title", title);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // BaseActivity sets and binds this layout before calling initData, which needs
        // top_navigation and web_content to exist in it.
        return R.layout.activity_web;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        TopNavigationLayout topNavigation = (TopNavigationLayout) findViewById(R.id.top_navigation);
        topNavigation.setTitle(getIntent().getStringExtra("key_extra_title"));
        WebView webView = (WebView) findViewById(R.id.web_content);
        webView.getSettings().setJavaScriptEnabled(true);
        // With a plain WebViewClient, links followed inside the page load in this WebView and are
        // not passed to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("key_url"));
    }
}
