/*
 * Form for adding one contact. onSubmitClicked validates the input, shows a sticky loading dialog
 * and sends the request through HttpApi. onAddContactResponseEvent later hides the dialog and then
 * either stores the returned contact in the local Contacts table and posts BackContactViewEvent,
 * or shows the error. The static helpers work only on the DataBase or ContactsDao they are given,
 * so other contact screens can call them without this fragment.
 */
package com.welvizo.feature.contacts;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ToggleButton;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.welvizo.R;
import com.welvizo.app.Annotation.ForActivity;
import com.welvizo.app.BaseFragment;
import com.welvizo.dao.Contacts;
import com.welvizo.dao.ContactsDao;
import com.welvizo.dao.DataBase;
import com.welvizo.feature.contacts.event.BackContactViewEvent;
import com.welvizo.network.HttpApi;
import com.welvizo.network.event.AddContactResponseEvent;
import com.welvizo.network.response.AllData;
import com.welvizo.network.response.BaseResponse;
import com.welvizo.util.KeyboardUtils;

import javax.inject.Inject;

public class ContactAddFragment extends BaseFragment {

	@Inject @ForActivity Context mContext;
	@Inject HttpApi httpClient;
	@Inject Bus mBus;
	
	@InjectView(R.id.contact_name) EditText mNameEdit;
	@InjectView(R.id.typephonenumber) EditText mTypePhoneEdit;
	@InjectView(R.id.typeTelephone) EditText mTypeTelephoneEdit;
	@InjectView(R.id.toggleDefaultContact) ToggleButton mDefaultContactToggle;
	/**
	 * Created in onCreate from mContext, so injection must have filled mContext before onCreate
	 * runs.
	 */
	DataBase mDataBase;
	public static ContactAddFragment newInstance() {
		ContactAddFragment f = new ContactAddFragment();
		return f;
	}

	@Override public void onResume() {
		super.onResume();
		setTitle("添加联系人");
	}
	
	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mDataBase=new DataBase(mContext);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.contact_add_fragment, container, false);
		ButterKnife.inject(this, v);//绑定
		return v;
	}
	

	@OnClick(R.id.submitBtn)
	public void onSubmitClicked(){
		String realname = mNameEdit.getText().toString();
		String mobile = mTypePhoneEdit.getText().toString();
		String phone = mTypeTelephoneEdit.getText().toString();
		boolean is_default = mDefaultContactToggle.isChecked(); 
		// verify checks only the name and the mobile number; the landline value is sent as typed,
		// even when empty.
		if(verify(realname,phone,mobile)){
			KeyboardUtils.hideKeyboard(getActivity());
			// The dialog stays up until onAddContactResponseEvent hides it, which it does on
			// either outcome.
			showLoadingDialogSticky("正在添加联系人请稍等....", null);
			httpClient.addContact(realname, phone, mobile, null, is_default);
		}
	}
	
	/**
	 * On success the row is stored before BackContactViewEvent is posted, so it is already in the
	 * table when ContactActivity pops this screen.
	 */
	@Subscribe public void onAddContactResponseEvent(AddContactResponseEvent event){
		hideLoadingDialog();
		if(event.isSuccess()){
			BaseResponse baseResponse = event.getModel();
			AllData data = baseResponse.getData();
			saveContact(mDataBase, data);
			mBus.post(new BackContactViewEvent());
			
		}else{
			showToast(event.getErrorMessage());
		}
	}

	/**
	 * Stores the server's values, not the form's, keeping at most one default. ContactImportFragment
	 * stores its contacts through this too.
	 */
	static void saveContact(DataBase dataBase, AllData data) {
		Contacts contacts = new Contacts();
		contacts.setContact_id(data.id);
		contacts.setUuid(data.uuid);
		contacts.setUser_id(data.user_id);
		contacts.setRealname(data.realname);
		contacts.setMobile(data.mobile);
		contacts.setPhone(data.phone);
		contacts.setDescription(data.description);
		contacts.setCreated_at(data.created_at);
		contacts.setIs_default(data.is_default);
		contacts.setEmail(data.email);
		contacts.setUpdated_at(data.updated_at);
		
		// Existing "yes" rows are cleared before the new row is inserted, so the insert must
		// stay after this block.
		if(isDefault(data.is_default)){
			// The clear commits in its own transaction, separate from the insert below.
			int count = clearDefaults(dataBase.getContactsDao());
			Log.e("index", "is_default:"+data.is_default+" ,index:"+count);
		}
		dataBase.getContactsDao().insert(contacts);
	}

	/**
	 * 将default为yes的全部改成 no, and gives the number of rows changed. ContactInfoFragment
	 * calls it before it makes another contact the default.
	 */
	static int clearDefaults(ContactsDao contactsDao) {
		ContentValues values = new ContentValues();
		values.put("is_default", "no");
		SQLiteDatabase database = contactsDao.getDatabase();
		// setTransactionSuccessful must come before endTransaction for the update to commit;
		// otherwise endTransaction rolls it back.
		database.beginTransaction();
		// One statement changes every row whose is_default equals "yes", and rows holding "no",
		// null or other text stay as they are. For example, two "yes" rows give a count of 2, and
		// with none the count is 0 and nothing changes.
		int count =database.update(contactsDao.getTablename(), values, "is_default =?", new String[]{"yes"});
		database.setTransactionSuccessful();
		database.endTransaction();
		return count;
	}

	/**
	 * Only the exact lowercase "yes" counts, so null, "", "YES" and "no" all return false.
	 */
	public static boolean isDefault(String is_default){
		if(!TextUtils.isEmpty(is_default)){
			if("yes".equals(is_default)){
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Stops at the first failing check, showing one toast and focusing that field. The mobile
	 * number must be exactly 11 characters long: "1380013800" (10) fails, and any 11 characters
	 * pass, since digits are not checked.
	 */
	public boolean verify(String realname,String phone,String mobile){
		boolean verify = false;
		if(TextUtils.isEmpty(realname)){
			showToast("称谓不能为空");
			mNameEdit.requestFocus();
		}else{
			if(TextUtils.isEmpty(mobile)){
				showToast("手机号不能为空");
				mTypePhoneEdit.requestFocus();
			}else{
				if(mobile.length()!= 11){
					showToast("请输入正确的手机号");
					mTypePhoneEdit.requestFocus();
				}else{
					verify = true;
				}
			}
			
		}
		return verify ;
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// View bindings are released here with the fragment, not in onDestroyView.
		ButterKnife.reset(this);
	}
}
