/*
 * Screen that shows the signed-in user's mobile number and offers two actions. Inviting friends
 * asks for contact permission, then SMS permission, before opening ContactAddLocalActivity.
 * Changing the number hands over to ChangePhoneActivity and closes this screen. The AppComponent
 * received in setupActivityComponent supplies the error handler that both permission requests
 * need, so it must be set before any click.
 */
package com.telnemex.pptdaka.mvp.ui.activity.me.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.mvp.ui.activity.find.ContactAddLocalActivity;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.PermissionUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

public class BindActivity extends BaseActivity {

    @BindView(R.id.tv_phone_numb)
    TextView mTvPhoneNumb;
    @BindView(R.id.btn_inv_friends)
    Button mBtnInvFriends;
    @BindView(R.id.btn_change_phone)
    Button mBtnChangePhone;

    /**
     * Stored for the permission requests in inviteFriends; it is null until setupActivityComponent
     * runs.
     */
    private AppComponent appComponent;

    public static void start(Context context) {
        Intent intent = new Intent(context, BindActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        loadPhoneNumber();
    }

    /**
     * With no signed-in user the view keeps its layout text. Otherwise, concatenating with ""
     * turns mobile into a String for setText.
     */
    private void loadPhoneNumber() {
        if (TelnemexApp.user != null) {
            mTvPhoneNumb.setText("" + TelnemexApp.user.mobile);
        }
    }

    @OnClick({R.id.btn_inv_friends, R.id.btn_change_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_inv_friends:
                inviteFriends();
                break;
            case R.id.btn_change_phone:
                // Calling finish() right after starting the next screen removes this one from the
                // back stack, so Back from ChangePhoneActivity does not return here.
                ChangePhoneActivity.start(this);
                finish();
                break;
        }
    }

    /**
     * The SMS request is made only inside the contact request's success callback, so the contact
     * list opens only when both permissions are granted. The failure callbacks are empty, so a
     * denial, including one with never-ask-again, leaves the user on this screen with no message.
     */
    private void inviteFriends() {

        PermissionUtil.readContact(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                PermissionUtil.sendSms(new PermissionUtil.RequestPermission() {
                    @Override
                    public void onRequestPermissionSuccess() {
                        // BindActivity.this is needed because this here is the anonymous
                        // permission callback, not a Context.
                        Intent intent = new Intent(BindActivity.this, ContactAddLocalActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void onRequestPermissionFailure(List<String> permissions) {

                    }

                    @Override
                    public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {

                    }
                }, new RxPermissions(BindActivity.this), appComponent.rxErrorHandler());
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {

            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {

            }
        }, new RxPermissions(this), appComponent.rxErrorHandler());
    }

    /**
     * Returns the layout resource for this screen; the bound fields and the click ids refer to
     * views inside it.
     */
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_bind;
    }
}
