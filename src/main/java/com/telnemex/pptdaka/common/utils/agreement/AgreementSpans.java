/*
 * Makes the two 《…》 titles in a TextView's text clickable: the first opens the user agreement page
 * and the last opens the privacy policy page in WebActivity. Each click uses the URL cached in
 * TelnemexApp.appData when it is non-empty. Otherwise fetchAndOpenPolicy loads the app
 * configuration from the server, stores it in TelnemexApp.appData for later clicks, and then opens
 * the requested page. The TextView must already hold its final text, because the spans are placed
 * by searching that text and then replace it.
 */
package com.telnemex.pptdaka.common.utils.agreement;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.common.utils.rx.RxTransformers;
import com.telnemex.pptdaka.mvp.model.api.CustomerConfigApi;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.main.AppDataBean;
import com.telnemex.pptdaka.mvp.ui.activity.WebActivity;
import com.jess.arms.base.App;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class AgreementSpans {

    /**
     * This version always underlines both links, and the privacy link runs from the last 《 to the
     * end of the text. For "同意《用户协议》和《隐私政策》" the trimmed text has length 15, so the agreement span
     * covers 2 up to 8 (exclusive) and the privacy span covers 9 up to 15.
     */
    public static void applyLinks(final Context context, TextView textView) {
        // The text is trimmed before the marks are searched, and the trimmed text is what gets set
        // back, so the span offsets match the displayed text.
        String str = textView.getText().toString().trim();
        // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpan's
        // onClick.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableString spanStr = new SpannableString(str);

        ClickableSpan span0 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The null check on appData and the empty check on the URL decide between opening
                // the page at once and fetching first; type 0 selects the agreement page in
                // fetchAndOpenPolicy.
                if (TelnemexApp.appData != null && !TextUtils.isEmpty(TelnemexApp.appData.agreementUrl)) {
                    WebActivity.start(context, TelnemexApp.appData.agreementUrl, "用户协议");
                } else {
                    fetchAndOpenPolicy(context, 0);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(true);
                ds.setColor(Color.parseColor("#1da1f2"));
            }
        };

        ClickableSpan span1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (TelnemexApp.appData != null && !TextUtils.isEmpty(TelnemexApp.appData.privacyPolicyUrl)) {
                    WebActivity.start(context, TelnemexApp.appData.privacyPolicyUrl, "隐私政策");
                } else {
                    fetchAndOpenPolicy(context, 1);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(true);
                ds.setColor(Color.parseColor("#1da1f2"));
            }
        };
        // The text must contain both 《 and 》; if either is missing, indexOf returns -1 and setSpan
        // throws. With a single 《…》 pair, the first and last 《 are the same, so both spans start
        // at that one title.
        spanStr.setSpan(span0,
                str.indexOf("《"),
                str.indexOf("》") + 1,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        // The span ends at str.length() rather than at the last 》, so any text after the privacy
        // title, such as a trailing full stop, is also clickable.
        spanStr.setSpan(span1,
                str.lastIndexOf("《"),
                str.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        textView.setText(spanStr);
    }

    /**
     * Works like the two-argument version, with two differences: isUnderLine chooses whether the
     * links are underlined, and the privacy link stops at the last 》. For "…《隐私政策》。" the final 。
     * stays unlinked here.
     */
    public static void applyLinks(final Context context, TextView textView, final boolean isUnderLine) {
        String str = textView.getText().toString().trim();
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableString spanStr = new SpannableString(str);

        ClickableSpan span0 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (TelnemexApp.appData != null && !TextUtils.isEmpty(TelnemexApp.appData.agreementUrl)) {
                    WebActivity.start(context, TelnemexApp.appData.agreementUrl, "用户协议");
                } else {
                    fetchAndOpenPolicy(context, 0);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(isUnderLine);
                ds.setColor(Color.parseColor("#1da1f2"));
            }
        };

        ClickableSpan span1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (TelnemexApp.appData != null && !TextUtils.isEmpty(TelnemexApp.appData.privacyPolicyUrl)) {
                    WebActivity.start(context, TelnemexApp.appData.privacyPolicyUrl, "隐私政策");
                } else {
                    fetchAndOpenPolicy(context, 1);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(isUnderLine);
                ds.setColor(Color.parseColor("#1da1f2"));
            }
        };
        spanStr.setSpan(span0,
                str.indexOf("《"),
                str.indexOf("》") + 1,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        // Using lastIndexOf for both marks picks the final 《…》 pair.
        spanStr.setSpan(span1,
                str.lastIndexOf("《"),
                str.lastIndexOf("》") + 1,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        textView.setText(spanStr);
    }

    /**
     * type 0 opens the user agreement and any other value opens the privacy policy. The
     * application context must be the framework's App, since it is cast to reach the AppComponent
     * for the Retrofit service and the error handler.
     */
    public static void fetchAndOpenPolicy(Context context, int type) {
        ((App) context.getApplicationContext()).getAppComponent()
                .repositoryManager()
                .obtainRetrofitService(CustomerConfigApi.class)
                .getAppDispose()
                .compose(RxTransformers.ioToMainThread())
                .subscribe(new ErrorHandleSubscriber<Object>(((App) context.getApplicationContext()).getAppComponent().rxErrorHandler()) {
                    @Override
                    public void onNext(Object o) {
                        // The cast is unchecked; the response is assumed to be a BaseJson carrying
                        // an AppDataBean.
                        BaseJson<AppDataBean> baseJson = (BaseJson<AppDataBean>) o;
                        handleAppData(baseJson);
                    }

                    public void handleAppData(BaseJson<AppDataBean> baseJson) {
                        // Only a successful response with data updates the cache and opens a page.
                        // Storing appData first lets later clicks use the cached URL without
                        // another request.
                        if (baseJson.isSuccess() && baseJson.data != null) {
                            TelnemexApp.appData = baseJson.data;
                            if (type == 0) {
                                WebActivity.start(context, baseJson.data.agreementUrl, "用户协议");
                            } else {
                                WebActivity.start(context, baseJson.data.privacyPolicyUrl, "隐私政策");
                            }
                        }
                    }
                });
    }
}
