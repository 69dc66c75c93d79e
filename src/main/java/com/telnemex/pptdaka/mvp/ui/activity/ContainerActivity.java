package com.telnemex.pptdaka.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.widget.FrameLayout;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity;

import butterknife.BindView;

/**
 * Shows one fragment, named by its class, under a title bar. The bundle is handed to the fragment
 * as its arguments; its "title" goes into the bar.
 */
public class ContainerActivity extends BaseActivity {
    private static final String KEY_FRAGMENT = "key_fragment";
    private static final String KEY_BUNDLE = "key_bundle";

    @BindView(R.id.title)
    TopNavigationLayout mTitle;
    @BindView(R.id.content)
    FrameLayout content;

    private Fragment fragment;

    public static void start(Context context, String fragmentName, Bundle bundle) {
        context.startActivity(newIntent(context, fragmentName, bundle));
    }

    /**
     * The result comes back to the given activity's onActivityResult with requestCode.
     */
    public static void startForResult(Activity activity, String fragmentName, Bundle bundle, int requestCode) {
        activity.startActivityForResult(newIntent(activity, fragmentName, bundle), requestCode);
    }

    private static Intent newIntent(Context context, String fragmentName, Bundle bundle) {
        Intent intent = new Intent(context, ContainerActivity.class);
        intent.putExtra(KEY_FRAGMENT, fragmentName);
        intent.putExtra(KEY_BUNDLE, bundle);
        return intent;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_container;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Bundle bundle = getIntent().getBundleExtra(KEY_BUNDLE);
        if (bundle != null) {
            mTitle.setTitle(bundle.getString("title"));
        }
        // The bar's back goes through onBackPressed, so the fragment can set a result first.
        mTitle.setOnClickLiftBtn(v -> onBackPressed());
        if (savedInstanceState != null) {
            // The fragment manager has restored the fragment itself.
            fragment = getSupportFragmentManager().findFragmentById(R.id.content);
            return;
        }
        fragment = Fragment.instantiate(this, getIntent().getStringExtra(KEY_FRAGMENT), bundle);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content, fragment)
                .commit();
    }

    @Override
    public void onBackPressed() {
        if (fragment instanceof BaseFragment && ((BaseFragment) fragment).isBackPressed()) {
            return;
        }
        super.onBackPressed();
    }
}
