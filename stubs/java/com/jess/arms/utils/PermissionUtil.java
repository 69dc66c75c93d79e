// Stand-in for MVPArms (com.jess.arms): only the members this app calls.
package com.jess.arms.utils;

import android.Manifest;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Runtime permission requests through RxPermissions. Permissions already granted are not asked
 * again; when all are granted the callback's success runs, otherwise it hears which were refused
 * (and whether "don't ask again" was ticked). Errors of the request go to the RxErrorHandler.
 */
public final class PermissionUtil {

    private PermissionUtil() {
    }

    /** Result of a permission request. */
    public interface RequestPermission {
        void onRequestPermissionSuccess();

        /** Some permissions were refused; the user may be asked again. */
        void onRequestPermissionFailure(List<String> permissions);

        /** Some permissions were refused with "don't ask again". */
        void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions);
    }

    /** The permissions the app needs in general: storage, phone state and camera. */
    public static void requestAllPermission(RequestPermission callback, RxPermissions rxPermissions, RxErrorHandler errorHandler) {
        request(callback, rxPermissions, errorHandler,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CAMERA);
    }

    /** Camera plus storage, for taking and saving photos. */
    public static void launchCamera(RequestPermission callback, RxPermissions rxPermissions, RxErrorHandler errorHandler) {
        request(callback, rxPermissions, errorHandler,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
    }

    public static void readContact(RequestPermission callback, RxPermissions rxPermissions, RxErrorHandler errorHandler) {
        request(callback, rxPermissions, errorHandler, Manifest.permission.READ_CONTACTS);
    }

    public static void sendSms(RequestPermission callback, RxPermissions rxPermissions, RxErrorHandler errorHandler) {
        request(callback, rxPermissions, errorHandler, Manifest.permission.SEND_SMS);
    }

    public static void recordAudio(RequestPermission callback, RxPermissions rxPermissions, RxErrorHandler errorHandler) {
        request(callback, rxPermissions, errorHandler, Manifest.permission.RECORD_AUDIO);
    }

    public static void readPhonestate(RequestPermission callback, RxPermissions rxPermissions, RxErrorHandler errorHandler) {
        request(callback, rxPermissions, errorHandler, Manifest.permission.READ_PHONE_STATE);
    }

    private static void request(final RequestPermission callback, RxPermissions rxPermissions,
                                RxErrorHandler errorHandler, String... permissions) {
        List<String> needed = new ArrayList<>();
        for (String permission : permissions) {
            if (!rxPermissions.isGranted(permission)) {
                needed.add(permission);
            }
        }
        if (needed.isEmpty()) {
            callback.onRequestPermissionSuccess();
            return;
        }
        rxPermissions.requestEach(needed.toArray(new String[0]))
                .buffer(needed.size())
                .subscribe(new ErrorHandleSubscriber<List<Permission>>(errorHandler) {
                    @Override
                    public void onNext(List<Permission> results) {
                        List<String> refused = new ArrayList<>();
                        List<String> neverAsk = new ArrayList<>();
                        for (Permission p : results) {
                            if (!p.granted) {
                                if (p.shouldShowRequestPermissionRationale) {
                                    refused.add(p.name);
                                } else {
                                    neverAsk.add(p.name);
                                }
                            }
                        }
                        if (!neverAsk.isEmpty()) {
                            callback.onRequestPermissionFailureWithAskNeverAgain(neverAsk);
                        } else if (!refused.isEmpty()) {
                            callback.onRequestPermissionFailure(refused);
                        } else {
                            callback.onRequestPermissionSuccess();
                        }
                    }
                });
    }
}
