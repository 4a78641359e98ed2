/*
 * Shows the signed-in user's saved contacts from the local database in a list and reacts to taps
 * and menu items. The context, bus and session are injected. onCreate builds the adapter,
 * onCreateView binds the views, and onViewCreated wires up the list and runs the query, so that
 * order must hold. Depending on the openInfo argument, a tap either asks the hosting
 * ContactActivity to show details or posts a FinishReturnResultEvent carrying a copy of the row.
 * The add and import menu items only post events on the bus.
 */
package com.welvizo.feature.contacts;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.squareup.otto.Bus;
import com.welvizo.R;
import com.welvizo.app.Annotation.ForActivity;
import com.welvizo.app.BaseFragment;
import com.welvizo.app.content.Session;
import com.welvizo.dao.Contacts;
import com.welvizo.dao.ContactsDao;
import com.welvizo.dao.DataBase;
import com.welvizo.feature.contacts.event.AddContactEvent;
import com.welvizo.feature.contacts.event.FinishReturnResultEvent;
import com.welvizo.feature.contacts.event.ImportContactEvent;
import com.welvizo.network.response.Contact;
import com.welvizo.widght.HoloProgressBar;
import com.welvizo.widght.pulltorefresh.PullToRefreshBase;

import java.util.List;

import javax.inject.Inject;

public class ContactFragment extends BaseFragment implements
        AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2 {

    @Inject
    @ForActivity
    Context mContext;

    @InjectView(R.id.listView)
    ListView mListView;

    ContactAdapter mAdapter;
    @Inject
    Bus mBus;
    @InjectView(R.id.loading)
    HoloProgressBar mLoading;
    @InjectView(R.id.not_data)
    TextView mNot_data;
    @Inject
    Session mSession;

    /**
     * The flag is stored under the same openInfo key that isOpenInfo() reads. newInstance(false)
     * puts the fragment in pick mode, where a tap returns the contact through the bus.
     */
    public static ContactFragment newInstance(boolean isOpenInfo) {
        ContactFragment fragment = new ContactFragment();
        Bundle args = new Bundle();
        args.putBoolean("openInfo", isOpenInfo);
        fragment.setArguments(args);
        return fragment;
    }

    public boolean isOpenInfo() {
        return getArguments().getBoolean("openInfo");
    }

    public View getLoadingLayout() {
        return mLoading;
    }

    public void setLoadingVisibility(int visibility) {
        // The progress bar is only set between view injection and reset, so calls outside that
        // window do nothing.
        if (mLoading != null) {
            mLoading.setVisibility(visibility);
        }
    }



    @Override
    public void onResume() {
        super.onResume();
        setTitle("我的联系人");
        // Show the custom view and clear the home-as-up option.
        getLibraryActivity().getActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM,
                ActionBar.DISPLAY_SHOW_CUSTOM | ActionBar.DISPLAY_HOME_AS_UP);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // The adapter is created before any view exists, so onViewCreated can attach it right
        // away.
        mAdapter = new ContactAdapter(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.contact_fragment, container, false);
        // Fills mListView, mLoading and mNot_data; onViewCreated uses them, so this must happen
        // here first.
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View container, Bundle savedInstanceState) {
        mListView.setFastScrollEnabled(false);
        mListView.setDrawSelectorOnTop(true);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);
        // The query below runs on this thread and returns a full list, so the progress bar is
        // hidden up front.
        setLoadingVisibility(View.GONE);
        DataBase dataBase = new DataBase(mContext);
        // Keeps only rows whose user_id column equals the session's user id, which is bound to the
        // ? placeholder, so each account sees only its own contacts.
        List<Contacts> contactsList = dataBase.getContactsDao().queryRaw("WHERE " + ContactsDao.Properties.User_id.columnName + "=?", mSession.getUserId());
        mAdapter.setData(contactsList);
        // The empty-state text shows only when the query returned no rows.
        if (mAdapter.isEmpty()) {
            mNot_data.setVisibility(View.VISIBLE);
        } else {
            mNot_data.setVisibility(View.GONE);
        }
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    /**
     * The pull-to-refresh callbacks do nothing; the list is loaded once each time the view is
     * created.
     */
    @Override
    public void onPullDownToRefresh() {
    }

    @Override
    public void onPullUpToRefresh() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulls the three bound view fields so the fragment no longer holds the views.
        ButterKnife.reset(this);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Contacts contact = mAdapter.getItem(position);
        if (isOpenInfo()) {
            // Detail mode needs the host to be a ContactActivity for this cast to work.
            ContactActivity activity = (ContactActivity) getActivity();
            activity.pushContactInfoFragment(contact);
        } else {
            // Copies eleven fields from the database row into the response-side Contact, with
            // contact_id becoming id.
            Contact pickedContact = new Contact();
            pickedContact.id = contact.getContact_id();
            pickedContact.uuid = contact.getUuid();
            pickedContact.user_id = contact.getUser_id();
            pickedContact.realname = contact.getRealname();
            pickedContact.mobile = contact.getMobile();
            pickedContact.phone = contact.getPhone();
            pickedContact.created_at = contact.getCreated_at();
            pickedContact.description = contact.getDescription();
            pickedContact.is_default = contact.getIs_default();
            pickedContact.email = contact.getEmail();
            pickedContact.updated_at = contact.getUpdated_at();
            // The pick result leaves only through the bus; a subscriber to FinishReturnResultEvent
            // decides what to do with it.
            mBus.post(new FinishReturnResultEvent(pickedContact));
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_contact, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handled items return true; any other id falls through to the superclass.
        if (item.getItemId() == R.id.action_add_contact) {
            mBus.post(new AddContactEvent());
        } else if (item.getItemId() == R.id.action_import_contact) {
            mBus.post(new ImportContactEvent());
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }
}
