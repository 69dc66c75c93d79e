package com.telnemex.pptdaka.common.utils;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.telnemex.pptdaka.mvp.model.bean.ContactBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the phone's address book. Needs the READ_CONTACTS permission; call it off the UI thread.
 */
public class ContactLoader {

    /** Every phone number with its contact's name, in name order; empty when nothing can be read. */
    public static List<ContactBean> loadContacts(Context context) {
        List<ContactBean> contacts = new ArrayList<>();
        String[] projection = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    projection, null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC");
            if (cursor == null) {
                return contacts;
            }
            while (cursor.moveToNext()) {
                String name = cursor.getString(0);
                String number = cursor.getString(1);
                if (number == null) {
                    continue;
                }
                // Numbers are stored as typed, e.g. "138 0013 8000"; the SMS app wants them without spaces.
                contacts.add(new ContactBean(name, number.replace(" ", "").replace("-", "")));
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return contacts;
    }
}
