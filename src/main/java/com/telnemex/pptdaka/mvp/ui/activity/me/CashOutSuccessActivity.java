/*
 * Shows a fixed cash-out success layout, with no injected dependencies and no data loading.
 */
package com.telnemex.pptdaka.mvp.ui.activity.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

public class CashOutSuccessActivity extends BaseActivity {

    /**
     * Opens the screen from any context; no extras are added, so no cash-out details reach this
     * screen.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, CashOutSuccessActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    /**
     * The only setup is choosing this layout; initData does nothing.
     */
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_cash_out_success;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }
}
