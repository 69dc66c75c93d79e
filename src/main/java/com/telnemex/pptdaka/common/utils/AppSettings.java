package com.telnemex.pptdaka.common.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

/**
 * Puts the settings chosen on the debug screen into effect app-wide.
 */
public class AppSettings {

    /**
     * Sends the app's Retrofit calls to the base URL saved under "key_baseurl". With restart, the
     * open screens are closed and the launch screen is opened anew, so every screen loads its data
     * from that server.
     */
    public static void apply(boolean restart) {
        String baseUrl = PrefsUtils.getString("key_baseurl");
        if (!TextUtils.isEmpty(baseUrl)) {
            RetrofitUrlManager.getInstance().setGlobalDomain(baseUrl);
        }
        if (restart) {
            Context context = AppUtils.getContext();
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (launch != null) {
                launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(launch);
            }
        }
    }
}
