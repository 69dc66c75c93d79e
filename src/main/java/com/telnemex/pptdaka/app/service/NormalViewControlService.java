package com.telnemex.pptdaka.app.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Background service that the app stops when it exits; it holds no work of its own.
 */
public class NormalViewControlService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
