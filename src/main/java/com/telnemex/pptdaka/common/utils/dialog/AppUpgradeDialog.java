/*
 * Shows an upgrade prompt built from an AppVersionBean and routes the user's choice. The
 * constructor stores the bean, initViews sets the button labels from it, and onViewClicked handles
 * each tap. Cancel and close either dismiss the dialog or, for a forced update, post an exit
 * message. Download passes the URL to AppUpdater, and market opens the store page for this
 * package. The bound view fields and the click forwarding are set up by
 * AppUpgradeDialog_ViewBinding.
 */
package com.telnemex.pptdaka.common.utils.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.utils.AppUpdater;
import com.telnemex.pptdaka.common.utils.AppUtils;
import com.telnemex.pptdaka.mvp.model.bean.loginbean.AppVersionBean;
import com.jess.arms.integration.AppManager;

public class AppUpgradeDialog extends BaseBindDialog {
    @BindView(R.id.dialog_app_upgrade_content)
    TextView mDialogAppUpgradeContent;
    @BindView(R.id.dialog_app_upgrade_cancel_btn)
    TextView mDialogAppUpgradeCancelBtn;
    @BindView(R.id.tv_market)
    TextView tvMarket;
    @BindView(R.id.tv_download)
    TextView tvDownload;
    @BindView(R.id.iv_close)
    ImageView ivClose;

    /**
     * Never null-checked: initViews and every click branch dereference it, so the constructor must
     * receive a non-null bean.
     */
    private AppVersionBean appVersion;

    public AppUpgradeDialog(Context context, int margin, AppVersionBean appVersion) {
        // The margin arrives in dp and is converted to pixels before the base dialog gets it.
        super(context, AppUtils.dp2px(margin));
        this.appVersion = appVersion;

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_app_upgrade;
    }

    @Override
    public void initViews() {
        if (appVersion.isForced == 1) {//是否强制更新
            mDialogAppUpgradeCancelBtn.setText("退出");
        } else {
            mDialogAppUpgradeCancelBtn.setText("取消");
        }
        mDialogAppUpgradeContent.setText(appVersion.content);
        // With no direct download URL, the direct button is hidden and the market button is
        // relabelled "下载", so the store becomes the only download route.
        if (TextUtils.isEmpty(appVersion.appUrl)) {
            tvDownload.setVisibility(View.GONE);
            tvMarket.setText("下载");
        }
    }

    @OnClick({R.id.dialog_app_upgrade_cancel_btn, R.id.tv_download, R.id.tv_market, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_app_upgrade_cancel_btn:
            // The close icon and the cancel button share one rule. A forced update (isForced == 1)
            // gives no way to keep using the app, while any other value just closes the dialog.
            case R.id.iv_close:
                if (appVersion.isForced==1){
                    exitApp();
                }else{
                    dismiss();
                }
                break;
            case R.id.tv_download:
                if (TextUtils.isEmpty(appVersion.appUrl)){
                    dismiss();
                    return;
                }
                // The dialog is not dismissed here and stays on screen. When the bean has no
                // versionName, "1" is passed instead, so AppUpdater never receives an empty
                // version.
                new AppUpdater(getContext(), appVersion.appUrl,
                        !TextUtils.isEmpty(appVersion.versionName)?appVersion.versionName:"1");
                break;
            case R.id.tv_market:
                openMarket();
                break;
        }
    }

    private void openMarket() {
        try {
            String str = "market://details?id=" + AppUtils.getPackageName2();
            Uri localUri = Uri.parse(str);
            Intent localIntent2 = new Intent(Intent.ACTION_VIEW, localUri);
            // NEW_TASK is required because the context may not be an Activity, and starting an
            // activity from a non-Activity context without this flag throws.
            localIntent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(localIntent2);
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showToast(AppUtils.getString2(R.string.toast_setting_lable));
        }
    }

    private void exitApp(){
        // The dialog does not close itself here. Ending the app is left to whatever handles the
        // message with what 5003 posted through AppManager.
        Message msg = new Message();
        msg.what = 5003;
        AppManager.post(msg);
    }
}
