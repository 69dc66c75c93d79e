/*
 * Lists the device's contacts, and a tap opens the default messaging app with an invite text
 * addressed to that contact. initData chooses the text, contacts load on a background thread and
 * reach the adapter on the UI thread, and a tap sends only after SEND_SMS permission is granted.
 */
package com.telnemex.pptdaka.mvp.ui.activity.find;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.common.utils.ContactLoader;
import com.telnemex.pptdaka.mvp.adapter.ContactAdapter2;
import com.telnemex.pptdaka.mvp.model.bean.ContactBean;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import java.util.List;

public class ContactAddLocalActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.contact_add_local_friends)
    ListView mListView;
    private ContactAdapter2 adapter;
    private List<ContactBean> contacts;
    /**
     * Invite text prefilled into the message: either the app-wide share text plus the invite URL,
     * or the sms_body extra.
     */
    private String smsBody;
    /**
     * Kept so the permission callback sends to the row that was tapped.
     */
    private int selectedPosition;


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_contact_add_local;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The app-wide share text wins when present; otherwise the caller's extra is used, which
        // may be null.
        if (TelnemexApp.sharePrize != null && !TextUtils.isEmpty(TelnemexApp.sharePrize.shareSMSContent)) {
            smsBody = TelnemexApp.sharePrize.shareSMSContent + TelnemexApp.sharePrize.inviteUrl;
        } else {
            smsBody = getIntent().getStringExtra("sms_body");
        }
        // Loading runs off the UI thread. The adapter is built right away from the current
        // contacts value and is refreshed once loading finishes.
        new Thread(new LoadContactsTask()).start();
        adapter = new ContactAdapter2(mListView, contacts, R.layout.item_contact_loction);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        selectedPosition = position;
        if (hasPermission(Manifest.permission.SEND_SMS)) {
            sendSms(contacts.get(selectedPosition).number);
        } else {
            // Request code 64; if permission is denied, a toast is shown and nothing is sent.
            requestPermissions(64, new String[]{Manifest.permission.SEND_SMS}, () -> sendSms(contacts.get(selectedPosition).number),
                    () -> showToast(getString(R.string.permission_failed)));
        }
    }

    //使用系统默认的发送短信的方法
    public void sendSms(String phone) {
        // Any exception from startActivity is reported with a toast, for example when no app handles smsto.
        try {
            // smsto addresses the number, so 5551234 becomes smsto:5551234, and sms_body prefills
            // the text.
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phone));
            intent.putExtra("sms_body", smsBody);
            startActivity(intent);
        } catch (Exception e) {
            showToast("未找到可发送短信的应用");
        }
    }

    class LoadContactsTask implements Runnable {
        @Override
        public void run() {
            // Loads on the worker thread, then switches to the UI thread because the adapter must
            // be updated there.
            contacts = ContactLoader.loadContacts(ContactAddLocalActivity.this);
            ContactAddLocalActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    adapter.setData(contacts);
                }
            });
        }
    }
}
