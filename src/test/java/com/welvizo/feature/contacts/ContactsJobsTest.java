/*
 * Drives ContactActivity for a freshly signed-up user. The test compares what its list shows with
 * the contacts the backend server keeps for that user. listed and held both render rows as sorted
 * "name mobile" strings, with " *" after the default, so screen and server compare by equality.
 * Each test signs up its own phone number, so contacts held in the shared server never mix between
 * tests. Every helper that taps or waits lets the main looper run, because server answers arrive
 * on other threads.
 */
package com.welvizo.feature.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.welvizo.BackendTest;
import com.welvizo.R;
import com.welvizo.feature.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stub.BackendServer;

/** The contact screens of a signed-in user: list, add, import, edit, default, pick. */
public class ContactsJobsTest extends BackendTest {

    /** The phone's address book; 李四 has two numbers. */
    public static class PhoneContacts extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * The rows follow the caller's projection; each row has three values, so a projection of
         * any other length makes addRow throw.
         */
        @Override public Cursor query(Uri uri, String[] projection, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{1L, "张三", "13900000001"});
            cursor.addRow(new Object[]{2L, "李四", "13900000002"});
            // This row has the same id as the row above, so it is one person with two numbers;
            // importPhoneContacts expects only two rows on the import list.
            cursor.addRow(new Object[]{2L, "李四", "010-1234567"});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** Opens the screen as the profile (openInfo true) or the record screen (false) does. */
    private static ContactActivity open(Intent intent) {
        // setup takes the activity through create, start and resume. listed then waits until the
        // list has loaded before the activity is returned.
        ContactActivity a = Robolectric.buildActivity(ContactActivity.class, intent).setup().get();
        listed(a);
        return a;
    }

    private static ContactActivity fromProfile() {
        return open(new Intent(RuntimeEnvironment.getApplication(), ContactActivity.class)
                .putExtra("openInfo", true));
    }

    /** A tap, then the main looper runs (ButterKnife takes one tap per turn of it). */
    /** Fills the add form opened from the menu and submits it. */
    private static void add(ContactActivity a, String name, String mobile, boolean asDefault) {
        // clickMenuItem runs the add item's handler. The form counts as open once its default
        // toggle exists in the view tree.
        shadowOf(a).clickMenuItem(R.id.action_add_contact);
        waitFor(() -> a.findViewById(R.id.toggleDefaultContact) != null);
        ((EditText) a.findViewById(R.id.contact_name)).setText(name);
        ((EditText) a.findViewById(R.id.typephonenumber)).setText(mobile);
        // One tap on the toggle marks the new contact as default; with asDefault false the form is
        // submitted as it opened.
        if (asDefault) {
            tap(a.findViewById(R.id.toggleDefaultContact));
        }
        // Submit comes last, so both fields already hold their text when the click handler reads
        // them.
        tap(a.findViewById(R.id.submitBtn));
    }

    /** Waits for the list screen, then its rows "name mobile", " *" if default, sorted. */
    private static List<String> listed(ContactActivity a) {
        // The loading view only exists on the list page, so it shows that the form has been
        // replaced, for example after submit.
        waitFor(() -> a.findViewById(R.id.loading) != null);
        ListView list = a.findViewById(R.id.listView);
        // A ListView only makes child views for visible rows, so this assumes that every contact
        // fits on screen.
        waitFor(() -> list.getChildCount() == list.getAdapter().getCount());
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // For example, a contact named A with mobile 13900000001 and its des view visible
            // becomes "A 13900000001 *".
            rows.add(text(row, R.id.contact_name) + " " + text(row, R.id.typephonenumber)
                    + (row.findViewById(R.id.des).getVisibility() == View.VISIBLE ? " *" : ""));
        }
        // Sorting makes the comparison ignore the list's own order.
        Collections.sort(rows);
        return rows;
    }

    /** The stand-in's contacts of the user, in the same form. */
    private static List<String> held(String phone) {
        List<String> rows = new ArrayList<>();
        // Calling equals on the literal "yes" means a null is_default simply gets no mark.
        for (BackendServer.Contact c : sServer.user(phone).contacts) {
            rows.add(c.realname + " " + c.mobile + ("yes".equals(c.is_default) ? " *" : ""));
        }
        Collections.sort(rows);
        return rows;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static void tapRow(ContactActivity a, String name) {
        ListView list = a.findViewById(R.id.listView);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i), R.id.contact_name).equals(name)) {
                // The row's position doubles as its id; waitFor with an always-true condition just
                // idles the main looper once so the click's work runs.
                list.performItemClick(list.getChildAt(i), i, i);
                waitFor(() -> true);
                return;
            }
        }
        // Only rows with child views can match, so a name scrolled out of view also fails here.
        throw new AssertionError(name + " not listed");
    }

    @Test
    public void addContact() throws Exception {
        signUp("13800000011");
        ContactActivity a = fromProfile();
        // not_data is visible while the user has no contacts, and it must be gone after the first
        // add.
        assertEquals(View.VISIBLE, a.findViewById(R.id.not_data).getVisibility());
        add(a, "张三", "13900000001", false);
        assertEquals(List.of("张三 13900000001"), listed(a));
        assertEquals(List.of("张三 13900000001"), held("13800000011"));
        assertEquals(View.GONE, a.findViewById(R.id.not_data).getVisibility());
    }

    @Test
    public void importPhoneContacts() throws Exception {
        signUp("13800000012");
        // PhoneContacts is registered under the contacts authority, so the import screen's
        // address-book query reaches it.
        Robolectric.setupContentProvider(PhoneContacts.class, "com.android.contacts");
        ContactActivity a = fromProfile();
        shadowOf(a).clickMenuItem(R.id.action_import_contact);
        waitFor(() -> a.findViewById(R.id.importContact) != null);
        ListView phone = a.findViewById(R.id.listView);
        // The provider returns three rows with two ids, and the import list shows two.
        waitFor(() -> phone.getChildCount() == 2);
        // Both rows are selected by tapping their roots, and defaultGround then marks the second
        // as default.
        tap(phone.getChildAt(0).findViewById(R.id.root));
        tap(phone.getChildAt(1).findViewById(R.id.root));
        tap(phone.getChildAt(1).findViewById(R.id.defaultGround));
        tap(a.findViewById(R.id.importContact));

        // The two-number contact is stored with its first number and keeps the default mark.
        List<String> expected = List.of("张三 13900000001", "李四 13900000002 *");
        assertEquals(expected, listed(a));
        assertEquals(expected, held("13800000012"));
    }

    @Test
    public void editContactAndMakeItDefault() throws Exception {
        signUp("13800000013");
        ContactActivity a = fromProfile();
        // The first contact is added as default, and the second is added without the mark.
        add(a, "张三", "13900000001", true);
        listed(a);
        add(a, "李四", "13900000002", false);
        listed(a);

        // Tapping a row on the profile's screen opens the edit form, with the same name and mobile
        // fields the add form uses.
        tapRow(a, "李四");
        ((EditText) a.findViewById(R.id.contact_name)).setText("李四光");
        ((EditText) a.findViewById(R.id.typephonenumber)).setText("13900000009");
        tap(a.findViewById(R.id.submitBtn));
        // Editing the name and number leaves the default mark where it was.
        assertEquals(List.of("张三 13900000001 *", "李四光 13900000009"), listed(a));
        tapRow(a, "李四光");
        // defaultButton moves the mark to the contact being edited.
        tap(a.findViewById(R.id.defaultButton));

        List<String> expected = List.of("张三 13900000001", "李四光 13900000009 *");
        assertEquals(expected, listed(a));
        assertEquals(expected, held("13800000013"));
    }

    @Test
    public void pickContactForTheRecordScreen() throws Exception {
        signUp("13800000014");
        // The contact is added through the profile screen first, so the list opened for the record
        // screen has a row to pick.
        add(fromProfile(), "张三", "13900000001", false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.contactsGroup));

        // contactsGroup starts ContactActivity for a result, and that same intent is used to build
        // the activity.
        Intent started = shadowOf(main).getNextStartedActivityForResult().intent;
        ContactActivity a = open(started);
        tapRow(a, "张三");
        // Picking a row sets RESULT_OK. Robolectric does not pass results between activities, so
        // the result intent is given to main by hand.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        shadowOf(main).receiveResult(started, Activity.RESULT_OK, shadowOf(a).getResultIntent());
        assertEquals("张三", ((TextView) main.findViewById(R.id.contactTxt)).getText().toString());
    }

    @Test
    public void formAndDefaultRules() throws Exception {
        signUp("13800000015");
        ContactActivity a = fromProfile();
        // With an empty name, submit is refused with a toast.
        add(a, "", "13900000001", false);
        assertEquals("称谓不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.contact_name)).setText("张三");
        ((EditText) a.findViewById(R.id.typephonenumber)).setText("1390000000");
        tap(a.findViewById(R.id.submitBtn));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        // Neither refused submit reaches the server.
        assertEquals(List.of(), held("13800000015"));

        // A new default takes the mark from the old one; the default's own button is off.
        a.onBackPressed();
        // After back leaves the form, two contacts are added, both as default; the later one takes
        // the mark.
        add(a, "张三", "13900000001", true);
        listed(a);
        add(a, "李四", "13900000002", true);
        assertEquals(List.of("张三 13900000001", "李四 13900000002 *"), listed(a));
        tapRow(a, "李四");
        // The default contact's own default button is disabled.
        assertFalse(a.findViewById(R.id.defaultButton).isEnabled());
    }
}
