// Stand-in for the OpenInstall SDK (com.fm.openinstall): a plain stand-in, only the members this app calls.
package com.fm.openinstall;

import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.model.AppData;

/**
 * Install attribution. No attribution service is reached here: every install reads as one with no
 * channel and no parameters, and reports are dropped.
 */
public final class OpenInstall {

    private OpenInstall() {
    }

    /** Hands the adapter the install data: empty channel and empty data here. */
    public static void getInstall(AppInstallAdapter adapter) {
        if (adapter != null) {
            adapter.onInstall(new AppData("", ""));
        }
    }

    /** Counts a registration for the install's channel; nothing is sent here. */
    public static void reportRegister() {
    }
}
