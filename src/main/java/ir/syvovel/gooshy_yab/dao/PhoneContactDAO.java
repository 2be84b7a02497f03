package ir.syvovel.gooshy_yab.dao;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;

import ir.syvovel.gooshy_yab.Utility;
import ir.syvovel.gooshy_yab.model.PhoneContact;

import java.util.ArrayList;
import java.util.List;

public class PhoneContactDAO {

	private static Uri PHONE_CONTENT_URI = Phone.CONTENT_URI;
	private static Uri CONTENT_URI = Contacts.CONTENT_URI;
	private static String _ID = Phone._ID;
	private static String DISPLAY_NAME = Phone.DISPLAY_NAME;
	private static String HAS_PHONE_NUMBER = Phone.HAS_PHONE_NUMBER;
	private static String PHONE_CONTACT_ID = Phone.CONTACT_ID;
	private static String PHONE_NUMBER = Phone.DATA;

	
	public static PhoneContact getContactPhoneNumbers(Context cotext,Uri contactData){
		PhoneContact contact = new PhoneContact();
		List<String> nums = new ArrayList<String>();
		ContentResolver contentResolver = cotext.getContentResolver();
	    // querying contact data store
	    Cursor c = contentResolver.query(contactData, null, null, null, null);
    	if (c.moveToFirst()) {
    		String contactId= c.getString(c.getColumnIndexOrThrow(_ID));
    		String name = c.getString(c.getColumnIndex(DISPLAY_NAME));
    		String hasNumber = c.getString(c.getColumnIndex(HAS_PHONE_NUMBER));
    		if (hasNumber.equalsIgnoreCase("1")) {
		    	Cursor phoneCursor = contentResolver.query(PHONE_CONTENT_URI, null,PHONE_CONTACT_ID+ " = ?",new String[] { contactId }, null);
				while (phoneCursor.moveToNext()) {
					String phoneNumber = phoneCursor.getString(phoneCursor.getColumnIndex(PHONE_NUMBER));
					nums.add(phoneNumber);
				}
				phoneCursor.close();
			}
    		contact.setName(name);
    		contact.setContactId(contactId);
    		contact.setPhoneNumbers(nums);
    	}
    	c.close();
		return contact;
	}
	
	public static PhoneContact getContactOf(Context context, String phoneNum){
		PhoneContact pc = new PhoneContact();
		ContentResolver contentResolver = context.getContentResolver();

		String[] contactProjection = {PHONE_CONTACT_ID};
		Cursor contact = contentResolver.query(PHONE_CONTENT_URI, contactProjection, PHONE_NUMBER+" like ?", new String[]{"%"+Utility.getPhoneNumberInQuery(phoneNum)}, null );
		while(contact.moveToNext()){
			String[] p = {DISPLAY_NAME,_ID};
			Cursor c = contentResolver.query(CONTENT_URI, p , _ID+" =?", new String[]{contact.getString(contact.getColumnIndex(PHONE_CONTACT_ID))}, null);
			
			while (c.moveToNext()) {
				pc.setContactId(c.getString(c.getColumnIndex(_ID)));
				pc.setName(c.getString(c.getColumnIndex(DISPLAY_NAME)));
			}
			c.close();
		}
		contact.close();
		return pc;
	}

}
