/*
 * Contact utilities built on the Android contacts provider. getContactNumbers turns a
 * contact-picker result into a set of normalized phone numbers. getContactName looks up a display
 * name for a number. showContactsPopup lets the user put one number from a set into an EditText,
 * so a set from getContactNumbers can be passed straight to it.
 */
package com.talbetro.valvovo.helper;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;

import java.util.HashSet;
import java.util.Set;

public class ContactHelper {

    /**
     * data must carry the picked contact's URI; that contact row supplies the _ID used to query
     * the phone table. Returns an empty set if the contact has no row or no phone number, and the
     * HashSet collapses numbers that normalize to the same string.
     */
    public static Set<String> getContactNumbers(Context context,Intent data){
        Uri contactData = data.getData();
        String contactId = "";
        String phone = "";
        Set<String> contacts = new HashSet<String>();

        // Get a cursor on the selected contact
        Cursor cursor = context.getContentResolver().query(contactData,
                null, null, null, null);

        if (cursor.moveToFirst()) {

            // Within the contact cursor, find the contact ID column
            contactId = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
            String hasPhoneNews = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));

            // if there is Phone Number available
            if (hasPhoneNews.equalsIgnoreCase("1")) {
                //now with the contact id search for numbers with this id.
                Cursor phones = context.getContentResolver().query(
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{contactId},
                        null);
                String cursorLength = phones.getCount() + "";
                Log.i("cursorLength", cursorLength);
                while (phones.moveToNext()) {
                    phone = phones.getString(phones.getColumnIndex(
                            ContactsContract.CommonDataKinds.Phone.NUMBER));

                    // Strips dashes, plus signs, underscores and spaces before a leading 88 is
                    // removed; for example "+880 1712-345678" becomes "8801712345678" and is
                    // stored as "01712345678".
                    phone = phone.replaceAll("[-+_ ]", "");

                    contacts.add(phone.replaceAll("^88", ""));

                    Log.i("Contact Number", phone);
                }
                phones.close();
            }
        }
        return contacts;
    }

    /**
     * Returns the display name of the first contact that PhoneLookup matches to the number, or
     * null when the query gives no cursor or finds no match.
     */
    public static String getContactName(Context context, String phoneNumber) {
        ContentResolver cr = context.getContentResolver();
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                Uri.encode(phoneNumber));
        Cursor cursor = cr.query(uri, new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME}, null, null, null);
        if (cursor == null) {
            return null;
        }
        String contactName = null;
        if (cursor.moveToFirst()) {
            contactName = cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME));
        }

        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }

        return contactName;
    }

    /**
     * view must be an EditText, because the chosen item's title is written into it through a cast.
     * The listener is attached after show but still catches taps made later.
     */
    public static void showContactsPopup(Context context,Set<String> contacts,View view){
        PopupMenu popup = new PopupMenu(context, view);
        for (String n :
                contacts) {
            //add contacts
            popup.getMenu().add(n);
        }

        //displaying the popup
        popup.show();
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                ((EditText)view).setText(item.getTitle());
                // False reports the click as not consumed.
                return false;
            }
        });

    }
}
