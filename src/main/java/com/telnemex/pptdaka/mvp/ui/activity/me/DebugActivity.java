/*
 * A debugging screen that lets the user pick a server base URL from five presets, browse the
 * in-memory log of past requests in TelnemexApp.requestHistory, read a selected request's headers,
 * parameters and cached response, and clear that log. initData sets the tab labels, marks entry 0
 * as selected and builds the list, shows that entry's response, wires the tab listeners, matches
 * the saved base URL to a tab, then tries to start FloatingButtonService. The field selectedIndex
 * is shared by the list click handler, both display methods, the clear tab and onDestroy. Pressing
 * confirm saves the chosen URL, hands it to RetrofitUrlManager and registers a static listener
 * that points logged requests at the new host.
 */
package com.telnemex.pptdaka.mvp.ui.activity.me;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.app.service.FloatingButtonService;
import com.telnemex.pptdaka.common.utils.AppSettings;
import com.telnemex.pptdaka.common.utils.FormatUtils;
import com.telnemex.pptdaka.common.utils.PrefsUtils;
import com.telnemex.pptdaka.mvp.adapter.RequestLogAdapter;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity;
import com.flyco.tablayout.SegmentTabLayout;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.RequestInterceptor;
import com.jess.arms.utils.ArmsUtils;

import java.io.UnsupportedEncodingException;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import me.jessyan.retrofiturlmanager.onUrlChangeListener;

import okhttp3.HttpUrl;
import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DebugActivity extends BaseActivity {

    @BindView(R.id.actitity_debug_tablayout1)
    SegmentTabLayout mActitityDebugTablayout1;
    @BindView(R.id.actitity_debug_tablayou2)
    SegmentTabLayout mActitityDebugTablayou2;
    @BindView(R.id.actitity_debug_tablayout3)
    SegmentTabLayout mActitityDebugTablayout3;
    @BindView(R.id.recyclerview1)
    RecyclerView mRecyclerview1;
    @BindView(R.id.recyclerview2)
    TextView mRecyclerview2;
    @BindView(R.id.actitity_debug_response_tv)
    TextView mActitityDebugResponseTv;
    @BindView(R.id.recyclerview4)
    RecyclerView mRecyclerview4;
    @BindView(R.id.actitity_debug_confirm)
    TextView mActitityDebugConfirm;
    @BindView(R.id.actitity_debug_close)
    TextView mActitityDebugClose;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    private boolean secure;
    /**
     * URL that applyBaseUrl saves: it is loaded from preferences in isMarshmallowOrLater and
     * replaced only when a tab in the first tab bar is picked, so confirming without picking a tab
     * leaves the saved value unchanged.
     */
    private String baseUrl;
    /**
     * Stays null when the history was empty at start, because setupRequestList returns before
     * creating it; the clear tab checks for this.
     */
    private RequestLogAdapter adapter;
    /**
     * Index into TelnemexApp.requestHistory of the row marked selected. It starts at 0, the entry
     * flagged in setupRequestList.
     */
    private int selectedIndex;
    /**
     * Static, so applyBaseUrl can remove and re-add the same instance. When a URL changes, every
     * logged request whose full URL string equals oldUrl is rebuilt with newUrl, so the debug
     * screen keeps showing the address that is now in use. Entries that are null, have a null
     * request or match a different URL are left alone.
     */
    private static final onUrlChangeListener URL_CHANGE_LISTENER = new onUrlChangeListener() {
        @Override
        public void onUrlChangeBefore(HttpUrl oldUrl, String domainName) {

        }

        @Override
        public void onUrlChanged(HttpUrl newUrl, HttpUrl oldUrl) {
            if (TelnemexApp.requestHistory != null && TelnemexApp.requestHistory.size() > 0) {
                for (int i = 0; i < TelnemexApp.requestHistory.size(); i++) {
                    // The comparison uses the whole URL string, query included, so a logged
                    // request that differs from oldUrl only in its query is not rewritten.
                    if (TelnemexApp.requestHistory.get(i) != null && TelnemexApp.requestHistory.get(i).request != null && TextUtils.equals(TelnemexApp.requestHistory.get(i).request.url().toString(), oldUrl.toString())) {
                        TelnemexApp.requestHistory.get(i).request = TelnemexApp.requestHistory.get(i).request.newBuilder()
                                .url(newUrl)
                                .build();
                    }
                }
            }
        }
    };

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_debug;
    }

    /**
     * setupRequestList must run before refreshResponse: it flags entry 0, and displayResponse
     * reads selectedIndex, which starts at 0, to choose the entry it shows.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        initTabData();

        setupRequestList();
        refreshResponse();

        setupTabListeners();

        isMarshmallowOrLater();

        showLoading3();
    }

    /**
     * Starts FloatingButtonService unless its static running flag is set. On API 23 and later
     * without overlay permission it shows a toast and opens this package's overlay-permission
     * settings screen with request code 0; onActivityResult then starts the service. Below API 23
     * no permission check is made.
     */
    public void showLoading3() {
        if (FloatingButtonService.running) { //已开启就不再开启服务了
            return;
        }
        if (Build.VERSION.SDK_INT >= 23) {//6.0或以上系统需要动态授权
            if (!Settings.canDrawOverlays(this)) {
                Toast.makeText(this, "当前无权限，请授权", Toast.LENGTH_SHORT).show();
                startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + getPackageName())), 0);
            } else {
                startService(new Intent(DebugActivity.this, FloatingButtonService.class));
            }
        } else {
            startService(new Intent(DebugActivity.this, FloatingButtonService.class));
        }
    }

    /**
     * The settings screen returns no useful result, so resultCode is ignored and the permission is
     * read again with canDrawOverlays. The service is started only when permission is now granted
     * and the service is not already running; the check is skipped below API 23, where
     * showLoading3 has already started it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 0) {
            if (!FloatingButtonService.running && Build.VERSION.SDK_INT >= 23) {
                if (!Settings.canDrawOverlays(this)) {
                    Toast.makeText(this, "授权失败", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, "授权成功", Toast.LENGTH_SHORT).show();
                    startService(new Intent(DebugActivity.this, FloatingButtonService.class));
                }
            }
        }
    }

    /**
     * Reads the saved base URL (the first preset if none is stored) and selects the matching tab
     * in the first tab bar. A URL that is not one of the five presets, or a blank value, leaves
     * the tab selection as it is.
     */
    private void isMarshmallowOrLater() {
        baseUrl = PrefsUtils.getString("key_baseurl", "https://203.0.113.10:8443");
        if (FormatUtils.isBlank(baseUrl)) return;
        // Each case must use the same string as the matching index in setupTabListeners, so that a
        // URL saved from tab i reselects tab i when the screen is next opened.
        switch (baseUrl) {
            case "https://203.0.113.10:8443"://线上
                mActitityDebugTablayout1.setCurrentTab(0);
                break;
            case "https://203.0.113.20:8443"://测试
                mActitityDebugTablayout1.setCurrentTab(1);
                break;
            case "http://192.168.1.196"://192.168.1.196
                mActitityDebugTablayout1.setCurrentTab(2);
                break;
            case "http://192.168.1.50:8080"://192.168.1.50
                mActitityDebugTablayout1.setCurrentTab(3);
                break;
            case "http://192.168.1.66:8080"://192.168.1.66
                mActitityDebugTablayout1.setCurrentTab(4);
                break;
            default:
                break;
        }
    }

    private void refreshResponse() {
        displayResponse();
    }

    /**
     * With an empty history it returns before the adapter exists, so the list stays empty and
     * adapter stays null. Otherwise it flags entry 0 to match selectedIndex, fills the details
     * panel and hands the shared history list itself to the adapter, so clearing that list later
     * also changes the adapter's data.
     */
    private void setupRequestList() {
        if (TelnemexApp.requestHistory.size() <= 0) {
            return;
        } else {
            TelnemexApp.requestHistory.get(0).isSelecte = true;
        }
        displayRequestDetails();
        adapter = new RequestLogAdapter(R.layout.item_all_request, TelnemexApp.requestHistory);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerview1.setLayoutManager(layoutManager);
        mRecyclerview1.setNestedScrollingEnabled(false);
        mRecyclerview1.setAdapter(adapter);
        // Moves the selected flag from the old row to the tapped one and redraws both rows. For
        // example, with selectedIndex 0, tapping row 3 clears entry 0, sets entry 3, refreshes
        // rows 3 and 0, then sets selectedIndex to 3 so that both panels show entry 3.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TelnemexApp.requestHistory.get(selectedIndex).isSelecte = false;
                TelnemexApp.requestHistory.get(position).isSelecte = true;
                adapter.notifyItemChanged(position);
                adapter.notifyItemChanged(selectedIndex);
                // Must be assigned before the two display calls, which read selectedIndex to
                // choose the entry.
                selectedIndex = position;
                displayResponse();
                displayRequestDetails();
            }
        });
    }

    /**
     * Finds the cached response under the key that ArmsUtils.getUrlKey builds from the selected
     * request's URL and shows it pretty-printed. A blank cached value is shown as an empty string.
     */
    private void displayResponse() {
        if (TelnemexApp.requestHistory.size() > 0) {
            String key = ArmsUtils.getUrlKey(TelnemexApp.requestHistory.get(selectedIndex).request.url().toString());
            String jsonResponse = formatJson(TelnemexApp.responseCache.get(key));
            mActitityDebugResponseTv.setText(jsonResponse);
        }
    }

    /**
     * For POST requests it shows the body parameters run through formatJson; for any other method
     * it shows the query with each '&' turned into a line break, so "a=1&b=2" is shown as "a=1"
     * and "b=2" on separate lines. The text reads "header:", a blank line, the headers, then
     * "param:" and the parameters. If parseParams throws UnsupportedEncodingException, the trace
     * is printed and the panel keeps its previous text.
     */
    private void displayRequestDetails() {
        if (TelnemexApp.requestHistory.size() > 0) {
            Request request = TelnemexApp.requestHistory.get(selectedIndex).request;
            if (request == null) {
                return;
            }
            String params = "";
            try {
                if (TextUtils.equals(request.method(), "POST")) {
                    if (request.body() != null) {
                        params = formatJson(request.body() != null ? RequestInterceptor.parseParams(request.body()) : "");
                    }
                } else {
                    if (!TextUtils.isEmpty(request.url().query())) {
                        params = request.url().query().replace("&", "\n");
                    }
                }
                mRecyclerview2.setText(String.format("header:\n\n%sparam:\n%s", request.headers().toString(), params));

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Blank input gives "". Otherwise every backslash is removed, and text starting with '{' or
     * '[' is parsed and printed again with four-space indentation. Any other text is returned with
     * its backslashes removed. For example, {\"a\":1} becomes {"a":1}, which is then printed on
     * three lines with "a": 1 indented by four spaces.
     */
    private String formatJson(String jsonx) {
        String json = "";
        if (FormatUtils.isBlank(jsonx)) {
            return "";
        }
        try {
            // The Java literal "\\\\" is the regex \\, which matches a single backslash; removing
            // these undoes the escaped quotes found in a JSON string that has been stored inside
            // another string.
            String json_unicode_gbk = jsonx.replaceAll("\\\\", "");
            if (json_unicode_gbk.startsWith("{")) {
                JSONObject jsonobj = new JSONObject(json_unicode_gbk);
                json = jsonobj.toString(4);
            } else if (json_unicode_gbk.startsWith("[")) {
                JSONArray jsons = new JSONArray(json_unicode_gbk);
                json = jsons.toString(4);
            } else {
                json = json_unicode_gbk;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // On a parse failure the original input is returned, backslashes included, not the
            // stripped text.
            json = jsonx;
        }
        return json;
    }


    /**
     * Picking a tab in the first bar only changes baseUrl and secure in memory; nothing is applied
     * until confirm is pressed. In the second bar, position 0 shows the request list and any other
     * position shows the scroll view with the details. In the third bar only position 1 acts.
     */
    private void setupTabListeners() {
        mActitityDebugTablayout1.setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                switch (position) {
                    case 0:
                        secure = true;
                        baseUrl = "https://203.0.113.10:8443";//线上
                        break;
                    case 1:
                        secure = true;
                        baseUrl = "https://203.0.113.20:8443";//测试
                        break;
                    case 2:
                        secure = false;
                        baseUrl = "http://192.168.1.196";//192.168.1.196
                        break;
                    case 3:
                        secure = false;
                        baseUrl = "http://192.168.1.50:8080";//192.168.1.50
                        break;
                    case 4:
                        secure = false;
                        baseUrl = "http://192.168.1.66:8080";//192.168.1.66
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        mActitityDebugTablayou2.setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (position == 0) {
                    mRecyclerview1.setVisibility(View.VISIBLE);
                    scrollView.setVisibility(View.GONE);
                } else {
                    mRecyclerview1.setVisibility(View.GONE);
                    scrollView.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        mActitityDebugTablayout3.setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (position != 1) {
                    return;
                }
                // Both collections are static on TelnemexApp, so clearing them lasts beyond this
                // screen.
                TelnemexApp.requestHistory.clear();
                TelnemexApp.responseCache.clear();
                // Reset so that the next selection and onDestroy start from the first entry of
                // whatever history is recorded later.
                selectedIndex = 0;
                // the adapter is only created when there were requests on start
                if (adapter != null) {
                    // Passing the now empty shared list back to the adapter refreshes it, so the
                    // rows disappear.
                    adapter.setNewData(TelnemexApp.requestHistory);
                }
                mActitityDebugResponseTv.setText("");
                mRecyclerview2.setText("");
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * The order of the first bar's labels must match the case indices in isMarshmallowOrLater and
     * setupTabListeners.
     */
    private void initTabData() {
        mActitityDebugTablayout1.setTabData(new String[]{"线上", "测试", "开发", "张三", "李四"});
        mActitityDebugTablayou2.setTabData(new String[]{"全部请求", "请求参数"});
        mActitityDebugTablayout3.setTabData(new String[]{"返回数据", "清空"});
    }

    @OnClick({R.id.actitity_debug_confirm, R.id.actitity_debug_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.actitity_debug_confirm:
                applyBaseUrl();
                break;
            case R.id.actitity_debug_close:
                finish();
                break;
        }
    }

    /**
     * Compares baseUrl with the saved value. When they differ, it switches RetrofitUrlManager's
     * global domain, saves the new value and removes, then re-adds, the static listener.
     * AppSettings.apply(true) runs in both cases. For example, if the first preset is saved and
     * the second tab is picked, the domain is switched and saved; pressing confirm again then only
     * calls AppSettings.apply.
     */
    private void applyBaseUrl() {
        String oldUrl = PrefsUtils.getString("key_baseurl");
        if (!TextUtils.equals(oldUrl, baseUrl)) {
            RetrofitUrlManager.getInstance().setGlobalDomain(baseUrl);
            PrefsUtils.putString("key_baseurl", baseUrl);
            RetrofitUrlManager.getInstance().unregisterUrlChangeListener(URL_CHANGE_LISTENER);
            RetrofitUrlManager.getInstance().registerUrlChangeListener(URL_CHANGE_LISTENER);
        }
        AppSettings.apply(true);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start this screen. On API 21 and later,
     * when the context is an Activity, it starts the screen with a scene-transition animation.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, DebugActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && context instanceof Activity) {
            context.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation((Activity) context).toBundle());
        } else {
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views once the
        // superclass setup is done.
        ButterKnife.bind(this);
    }

    /**
     * The history outlives this screen, so the selected flag on the current entry is cleared here,
     * and the next visit marks entry 0 again. The size check skips the clear when the list has
     * been emptied or has shrunk.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (TelnemexApp.requestHistory != null && TelnemexApp.requestHistory.size() > selectedIndex) {
            TelnemexApp.requestHistory.get(selectedIndex).isSelecte = false;
        }
    }

}
