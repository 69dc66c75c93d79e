/*
 * Lists the phone's contacts and, when one is tapped, opens a messaging app addressed to that
 * number with an invite text. Contacts are loaded on a background thread through ContactLoader,
 * stored in contacts, and handed to the adapter on the UI thread. A tap needs SEND_SMS: if it is
 * held the message is opened at once; otherwise the permission is requested and the same send runs
 * when it is granted. The text is the sms_body extra from the launching intent when that is
 * non-empty, else a fixed default.
 */
package com.telnemex.pptdaka.mvp.ui.activity.me.setting;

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
import com.telnemex.pptdaka.common.utils.ContactLoader;
import com.telnemex.pptdaka.mvp.adapter.ContactAdapter2;
import com.telnemex.pptdaka.mvp.model.bean.ContactBean;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import java.util.List;

/**
 * 功能：添加本地电话通信录好友
 */
public class ContactAddLocalActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    @BindView(R.id.contact_add_local_friends)
    ListView mListView;
    /**
     * Written by the loader thread and read on taps to get the tapped contact's number.
     */
    private List<ContactBean> contacts;
    private ContactAdapter2 contactAdapter;
    /**
     * Stored so the permission-granted callback, which runs later, still reads the row that was
     * tapped.
     */
    private int selectedPosition;
    /**
     * Optional text from the launching intent; empty or null means the default text in sendSms is
     * used.
     */
    private String smsBody;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_contact_add_local;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        smsBody = getIntent().getStringExtra("sms_body");
        // The adapter is built with whatever contacts holds at this moment; the loader later
        // replaces its data through setData.
        new Thread(new LoadContactsTask()).start();
        contactAdapter = new ContactAdapter2(mListView, contacts, R.layout.item_contact_loction);
        mListView.setAdapter(contactAdapter);
        mListView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        selectedPosition = position;
        if (hasPermission(Manifest.permission.SEND_SMS)) {
            sendSms(contacts.get(selectedPosition).number,"我在用示例App，国内领先的一对一专业化咨询服务平台，贴心专家解答你的疑惑，快来加入吧！点击https://www.sample-app.example");
        } else {
            // The first Runnable runs on grant and repeats the send; the second runs on denial and
            // only shows a toast.
            requestPermissions(64, new String[]{Manifest.permission.SEND_SMS}, new Runnable() {
                @Override
                public void run() {
                    sendSms(contacts.get(selectedPosition).number,"我在用示例App，国内领先的一对一专业化咨询服务平台，贴心专家解答你的疑惑，快来加入吧！点击https://www.sample-app.example");
                }
            }, new Runnable() {
                @Override
                public void run() {
                    showToast(getString(R.string.permission_failed));
                }
            });
        }
    }

    public void sendSms(String phone, final String smsBodyDef) {
            try {
                // ACTION_SENDTO with an smsto: address opens a messaging app with the number
                // filled in; the user still sends the message there.
                Intent it_call = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phone));
                if(!TextUtils.isEmpty(smsBody)){
                    it_call.putExtra("sms_body", smsBody);
                }else {
                    it_call.putExtra("sms_body", smsBodyDef);
                }
                startActivity(it_call);
            } catch (Exception e) {
                showToast("未找到可发送短信的应用");
            }
    }
    class LoadContactsTask implements Runnable {
        public void run() {
            // Runs off the main thread; the adapter is only touched inside runOnUiThread below.
            contacts = ContactLoader.loadContacts(ContactAddLocalActivity.this);
            //通知ListView显示联系人
            runOnUiThread(new Runnable() {
                public void run() {
                    contactAdapter.setData(contacts);
                }
            });
        }
    }
}
