// Stand-in for the OpenInstall SDK (com.fm.openinstall): a plain stand-in, only the members this app calls.
package com.fm.openinstall.listener;

import com.fm.openinstall.model.AppData;

/** Receives the install data asked for with OpenInstall.getInstall. */
public abstract class AppInstallAdapter {
    public abstract void onInstall(AppData appData);
}
