// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2): only the members this app calls.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/** Asks the system for runtime permissions through a headless fragment and reports each answer. */
public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /**
     * This calls checkSelfPermission at any API level, unlike RxPermissions, which counts every
     * permission as granted before Android 6.0.
     */
    public boolean isGranted(String permission) {
        return activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.defer(() -> {
            List<String> ask = new ArrayList<>();
            List<Observable<Permission>> answers = new ArrayList<>();
            RequestFragment fragment = fragment();
            for (String p : permissions) {
                if (isGranted(p)) {
                    answers.add(Observable.just(new Permission(p, true, false)));
                } else {
                    // A permission still awaiting an answer gets a new subject that replaces the
                    // waiting one, whereas RxPermissions reuses the waiting subject and does not
                    // ask again.
                    PublishSubject<Permission> subject = PublishSubject.create();
                    fragment.subjects.put(p, subject);
                    answers.add(subject);
                    ask.add(p);
                }
            }
            if (!ask.isEmpty()) {
                fragment.requestPermissions(ask.toArray(new String[0]), 42);
            }
            return Observable.concat(answers);
        });
    }

    private RequestFragment fragment() {
        FragmentManager manager = activity.getFragmentManager();
        RequestFragment fragment = (RequestFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            manager.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }

    /** Receives the system's answers and hands each to its waiting subject. */
    public static class RequestFragment extends Fragment {
        final java.util.Map<String, PublishSubject<Permission>> subjects = new java.util.HashMap<>();

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            for (int i = 0; i < permissions.length; i++) {
                PublishSubject<Permission> subject = subjects.remove(permissions[i]);
                if (subject == null) {
                    continue;
                }
                boolean granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                subject.onNext(new Permission(permissions[i], granted, shouldShowRequestPermissionRationale(permissions[i])));
                subject.onComplete();
            }
        }
    }
}
