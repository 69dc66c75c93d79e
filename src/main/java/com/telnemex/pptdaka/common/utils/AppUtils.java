package com.telnemex.pptdaka.common.utils;

import cn.qqtheme.framework.picker.DateTimePicker;
import cn.qqtheme.framework.picker.OptionPicker;
import cn.qqtheme.framework.picker.WheelPicker;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.app.global.TelnemexApp;

/**
 * 全局Context、资源、屏幕尺寸、主线程Handler与弹窗相关的工具方法
 */
public class AppUtils {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static Context getContext() {
        return TelnemexApp.getAppContext();
    }

    /**
     * One handler for the main thread, so callers can remove the runnables they posted.
     */
    public static Handler getHandler() {
        return HANDLER;
    }

    public static Resources getResources2() {
        return getContext().getResources();
    }

    public static String getString(int resId) {
        return getResources2().getString(resId);
    }

    public static String getString2(int resId) {
        return getResources2().getString(resId);
    }

    public static String[] getStringArray2(int resId) {
        return getResources2().getStringArray(resId);
    }

    public static String getPackageName2() {
        return getContext().getPackageName();
    }

    public static int dp2px(int dp) {
        return (int) (dp * getResources2().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth() {
        return getResources2().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return getResources2().getDisplayMetrics().heightPixels;
    }

    /**
     * Inflated without a parent, so the root's layout params are dropped.
     */
    public static View inflate(int layoutId) {
        return LayoutInflater.from(getContext()).inflate(layoutId, null);
    }

    public static View inflateView(int layoutId) {
        return inflate(layoutId);
    }

    public static void showToast(String text) {
        ToastUtils.showToast(getContext(), text);
    }

    /**
     * 1f is fully opaque; callers dim with 0.7f while a popup shows.
     */
    public static void setWindowAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }

    /**
     * Makes the popup focusable (for its inputs) and dismissed by a touch outside, and restores the
     * activity's window alpha when it is dismissed. A later setOnDismissListener or
     * setBackgroundDrawable by the caller replaces these.
     */
    public static void setupPopupWindow(PopupWindow popupWindow, Activity activity) {
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // Before Android 6 outside touches only dismiss a popup that has a background.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOnDismissListener(() -> setWindowAlpha(activity, 1f));
    }

    /**
     * The title behind an offer tag: 1 "限时免费", 2 "精品特惠". Any other type gives the plain
     * title.
     */
    public static CharSequence createFreeTagSpan(Context context, String title, int offerType) {
        if (offerType == 1) {
            return createTagSpan(context, "限时免费", android.R.color.holo_red_light, title);
        } else if (offerType == 2) {
            return createTagSpan(context, "精品特惠", R.color.color_FF9800, title);
        }
        return title;
    }

    /**
     * The title behind a "精品" tag when type is 1 (the isFine flag); otherwise the plain title.
     */
    public static CharSequence createPreferentialTagSpan(Context context, String title, int type) {
        if (type == 1) {
            return createTagSpan(context, "精品", R.color.color_FF9800, title);
        }
        return title;
    }

    /**
     * White, slightly smaller tag text on a colour block, then a space and the title.
     */
    private static CharSequence createTagSpan(Context context, String tag, int colorId, String title) {
        SpannableStringBuilder builder = new SpannableStringBuilder(" " + tag + " ");
        int end = builder.length();
        builder.setSpan(new BackgroundColorSpan(ContextCompat.getColor(context, colorId)), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.WHITE), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new RelativeSizeSpan(0.8f), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(" ").append(title == null ? "" : title);
        return builder;
    }

    /** The app's look for an option picker. */
    public static void applyOptionPickerStyle(OptionPicker picker) {
        applyPickerStyle(picker);
    }

    /** The app's look for a date picker. */
    public static void applyDatePickerStyle(DateTimePicker picker) {
        applyPickerStyle(picker);
    }

    private static void applyPickerStyle(WheelPicker picker) {
        picker.setCancelTextColor(0xFF999999);
        picker.setSubmitTextColor(0xFF1DA1F2);
        picker.setTitleTextColor(0xFF101010);
        picker.setTopLineColor(0xFFDDDDDD);
        picker.setTextColor(0xFF1DA1F2, 0xFF999999);
        picker.setTextSize(16);
        picker.setCycleDisable(true);
    }
}
