/*
 * Tests inviting friends from the bind screen. A small ContentProvider registered under the
 * contacts authority holds the phone rows that addContact inserts through the ContentResolver. The
 * contacts screen lists them sorted by name, and tapping one starts an SMS intent to that
 * contact's number with separators removed.
 */
package com.telnemex.pptdaka.mvp.ui.activity.find;

import static com.telnemex.pptdaka.SettingsViews.open;
import static com.telnemex.pptdaka.SettingsViews.signIn;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.widget.ListView;
import android.widget.TextView;

import com.telnemex.pptdaka.AppRun;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.mvp.ui.activity.me.setting.BindActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ContactAddLocalActivityTest {
    @Rule
    public AppRun run = new AppRun();

    /** The phone book: Robolectric has no contacts provider, so this stands in for it (phone rows only). */
    public static class PhoneBook extends ContentProvider {
        /**
         * One entry per inserted phone row, in insertion order; each holds a display name and a
         * number.
         */
        private final List<ContentValues> phones = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            phones.add(values);
            // The returned Uri ends with the row's 1-based position, so the second insert gives
            // .../2.
            return Uri.withAppendedPath(uri, String.valueOf(phones.size()));
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Only the phone Uri has rows; any other Uri returns null.
            if (!uri.equals(Phone.CONTENT_URI)) return null;
            List<ContentValues> rows = new ArrayList<>(phones);
            // Sorting happens only when the sort order starts with the display-name column, and it
            // uses String.compareTo, so 'Amy' comes before '王老师' because 'A' has a lower code than
            // '王'.
            if (sortOrder != null && sortOrder.startsWith(Phone.DISPLAY_NAME)) {
                // A row without a display name would make this comparison throw a
                // NullPointerException.
                rows.sort((a, b) -> a.getAsString(Phone.DISPLAY_NAME).compareTo(b.getAsString(Phone.DISPLAY_NAME)));
            }
            // The cursor's columns are exactly the requested projection.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (ContentValues row : rows) {
                Object[] values = new Object[projection.length];
                // A column missing from a row comes back as null, since ContentValues.get returns
                // null for an absent key.
                for (int i = 0; i < projection.length; i++) values[i] = row.get(projection[i]);
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * The insert reaches PhoneBook only after it is registered, so setupContentProvider must run
     * before any addContact.
     */
    private static void addContact(String name, String number) {
        ContentValues values = new ContentValues();
        values.put(Phone.DISPLAY_NAME, name);
        values.put(Phone.NUMBER, number);
        AppRun.app().getContentResolver().insert(Phone.CONTENT_URI, values);
    }

    /** 邀请好友 on the bind screen lists the phone book's contacts; tapping one opens the SMS composer to that number. */
    @Test
    public void listsPhoneBookAndTextsTheTappedContact() {
        // Registers PhoneBook under the contacts authority, so the app's phone queries reach it.
        Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
        addContact("王老师", "139-0000-1111");
        addContact("Amy", "138 0013 8000");
        // Both permissions are granted up front, so the screen neither asks for them nor refuses
        // to read contacts.
        shadowOf(AppRun.app()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.SEND_SMS);
        signIn(run, "10001");

        BindActivity bind = Robolectric.buildActivity(BindActivity.class, new Intent(AppRun.app(), BindActivity.class))
                .setup().get();
        bind.findViewById(R.id.btn_inv_friends).performClick();
        ContactAddLocalActivity contacts = open(run, ContactAddLocalActivity.class);
        ListView list = contacts.findViewById(R.id.contact_add_local_friends);
        // Waits for both contacts to be bound as list children before reading their names.
        AppRun.await(() -> list.getChildCount() == 2);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.item_contact_name)).getText().toString());
        }
        // Sorted by name, the insertion order is reversed.
        assertEquals(Arrays.asList("Amy", "王老师"), names);

        // Position 1 is 王老师 after sorting.
        list.performItemClick(list.getChildAt(1), 1, list.getItemIdAtPosition(1));
        Intent sms = shadowOf(contacts).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        // The dashes in 139-0000-1111 are stripped, giving smsto:13900001111.
        assertEquals("smsto:13900001111", sms.getDataString());
    }
}
