package com.elrania.tig;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;

/** The phone's address book, for the contact pickers: contacts by id with their numbers as stored. */
public class TestContacts extends ContentProvider {

    private final Map<String, List<String>> numbers = new HashMap<>();

    /** Installs an address book with one contact: this id and these numbers, in this order. */
    public static void install(String id, String... numbers) {
        Robolectric.setupContentProvider(TestContacts.class, ContactsContract.AUTHORITY).numbers.put(id, Arrays.asList(numbers));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        if (uri.getPath().startsWith("/data/phones")) {
            // "contact_id = ?" with the id as argument, or "contact_id = 7"
            String id = args != null ? args[0] : selection.substring(selection.lastIndexOf('=') + 1).trim();
            MatrixCursor phones = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER});
            for (String number : numbers.getOrDefault(id, Collections.emptyList())) {
                phones.addRow(new Object[]{number});
            }
            return phones;
        }
        // the picked contact, content://com.android.contacts/contacts/<id>
        String id = uri.getLastPathSegment();
        MatrixCursor contact = new MatrixCursor(new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.HAS_PHONE_NUMBER});
        contact.addRow(new Object[]{id, numbers.containsKey(id) ? "1" : "0"});
        return contact;
    }

    @Override public boolean onCreate() { return true; }
    @Override public String getType(Uri uri) { return null; }
    @Override public Uri insert(Uri uri, ContentValues values) { return null; }
    @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
    @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
}
