/*
 * Shows a consent dialog that cannot be cancelled and gives its protocol text clickable agreement
 * links, then waits for one of two buttons. Agreeing stores a "launchProtocol" preference flag and
 * closes the dialog. Declining stops NormalViewControlService, posts message 5003 through
 * AppManager and tells the analytics SDK that the process is being killed, without dismissing the
 * dialog.
 */
package com.telnemex.pptdaka.common.widget.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.app.service.NormalViewControlService;
import com.telnemex.pptdaka.common.utils.PrefsUtils;
import com.telnemex.pptdaka.common.utils.agreement.AgreementSpans;
import com.telnemex.pptdaka.common.widget.dialog.base.BaseDialogFragment;
import com.jess.arms.integration.AppManager;
import com.umeng.analytics.MobclickAgent;

public class LaunchProtocolDialog extends BaseDialogFragment {
    @BindView(R.id.tv_protocol)
    TextView tvProtocol;

    @Override
    protected View inflateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_launch_protocol_hint_layout, container);
    }

    @Override
    protected void initView(View view) {
        // Back presses and outside touches cannot close the dialog, so the agree and out buttons
        // are its only exits.
        this.setCancelable(false);
        AgreementSpans.applyLinks(getActivity(), tvProtocol, false);
    }

    @OnClick({R.id.tv_agree, R.id.tv_out})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_agree:
                PrefsUtils.putBoolean("launchProtocol", true);//设置已经同意协议
                dismiss();
                break;
            case R.id.tv_out:
                // The out branch never calls dismiss(). It stops the service, posts the message
                // and only then reports the process kill to analytics.
                Intent closeIntent = new Intent(getActivity(), NormalViewControlService.class);
                getActivity().stopService(closeIntent);
                Message msg = new Message();
                msg.what = 5003;
                AppManager.post(msg);
                MobclickAgent.onKillProcess(getActivity());
                break;
        }
    }
}
