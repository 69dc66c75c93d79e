// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2): only the members this app calls.
package com.tbruyelle.rxpermissions2;

/** The answer to one runtime permission request. */
public class Permission {
    public final String name;
    public final boolean granted;
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}
