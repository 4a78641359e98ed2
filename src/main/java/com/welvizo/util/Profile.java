package com.welvizo.util;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 读取手机通讯录
 */
public class Profile {

    /**
     * 通讯录里的一个联系人：名字和他的全部号码
     */
    public static class Contact {
        public String name;
        public List<String> phone;
    }

    /**
     * 读出所有有号码的联系人，按名字排序；同一联系人的多个号码合在一起
     */
    public static List<Contact> getContacts(Context context) {
        String[] projection = {Phone.CONTACT_ID, Phone.DISPLAY_NAME, Phone.NUMBER};
        Cursor cursor = context.getContentResolver().query(Phone.CONTENT_URI, projection, null, null,
                Phone.DISPLAY_NAME + " ASC");
        Map<Long, Contact> contacts = new LinkedHashMap<Long, Contact>();
        try {
            while (cursor.moveToNext()) {
                long id = cursor.getLong(cursor.getColumnIndexOrThrow(Phone.CONTACT_ID));
                Contact contact = contacts.get(id);
                if (contact == null) {
                    contact = new Contact();
                    contact.name = cursor.getString(cursor.getColumnIndexOrThrow(Phone.DISPLAY_NAME));
                    contact.phone = new ArrayList<String>();
                    contacts.put(id, contact);
                }
                contact.phone.add(cursor.getString(cursor.getColumnIndexOrThrow(Phone.NUMBER)));
            }
        } finally {
            cursor.close();
        }
        return new ArrayList<Contact>(contacts.values());
    }
}
