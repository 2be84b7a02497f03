package ir.syvovel.gooshy_yab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;

import ir.syvovel.gooshy_yab.dao.PhoneContactDAO;
import ir.syvovel.gooshy_yab.ui.RemoteTabActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class CommandsTabTest extends AppTestCase {

	private RemoteTabActivity commandsTab() {
		RemoteTabActivity main = startMain();
		click(screen(main), R.id.remote_fragment_remote_tab);
		return main;
	}

	@Test
	public void eachCommandButtonSendsItsCommandBySms() {
		RemoteTabActivity main = commandsTab();
		int[] buttons = { R.id.extra_remote_send_location_btn, R.id.extra_remote_lock_action_btn, R.id.extra_remote_un_lock_action_btn,
				R.id.extra_remote_ring_action_btn, R.id.extra_remote_wipe_all_data_btn, R.id.extra_remote_flasher_btn,
				R.id.extra_remote_charj_btn, R.id.extra_remote_un_silent_btn, R.id.extra_remote_call_me_btn,
				R.id.extra_remote_send_divert_sms_btn, R.id.extra_remote_send_divert_call_btn, R.id.extra_remote_dozdgir_btn,
				R.id.extra_remote_send_un_divert_sms_btn, R.id.extra_remote_send_un_divert_call_btn };
		String[] commands = { "0", "1#x", "2", "3", "4", "5", "6#x", "7", "8", "10#x", "11#x", "13#x", "20", "21" };
		int[] labels = { 0, R.string.remote_partner_new_pass, 0, 0, 0, 0, R.string.charj_code_full, 0, 0,
				R.string.divert_dest_num, R.string.divert_dest_num, R.string.remote_partner_new_pass, 0, 0 };
		for (int i = 0; i < buttons.length; i++) {
			click(screen(main), buttons[i]);
			View dialog = dialog(main, "");
			assertEquals(labels[i] == 0 ? View.INVISIBLE : View.VISIBLE, dialog.findViewById(R.id.remote_action_dialog_value_et).getVisibility());
			if (labels[i] != 0)
				assertEquals(string(labels[i]), text(dialog, R.id.remote_action_dialog_value_tv));
			type(dialog, R.id.remote_action_dialog_phone_num_et, "0912" + i);
			type(dialog, R.id.remote_action_dialog_password_et, "pw");
			type(dialog, R.id.remote_action_dialog_value_et, "x");
			click(dialog, R.id.remote_action_dialog_ok_btn);
			assertEquals("0912" + i, sms().getDestinationAddress());
			assertEquals("pw#" + commands[i], sms().getParts().get(0));
			assertEquals(string(R.string.command_sent), toast());
			assertNull(dialog(main, ""));
		}
	}

	@Test
	public void commandDialogRefusesEmptyFieldsAndCancels() {
		RemoteTabActivity main = commandsTab();
		click(screen(main), R.id.extra_remote_lock_action_btn);
		main = (RemoteTabActivity) controller.recreate().get();
		View dialog = dialog(main, "");
		String[][] fields = { { "", "pw", "x", "phone_num_can_not_empty" }, { "0912", " ", "x", "password_can_not_empty" },
				{ "0912", "pw", "", "extra_data_can_not_empty" } };
		for (String[] f : fields) {
			type(dialog, R.id.remote_action_dialog_phone_num_et, f[0]);
			type(dialog, R.id.remote_action_dialog_password_et, f[1]);
			type(dialog, R.id.remote_action_dialog_value_et, f[2]);
			click(dialog, R.id.remote_action_dialog_ok_btn);
			assertEquals(string(app.getResources().getIdentifier(f[3], "string", app.getPackageName())), toast());
		}
		assertNull(sms());
		click(dialog, R.id.remote_action_dialog_cancel_btn);
		assertNull(dialog(main, ""));
	}

	@Test
	public void sendStatusIsNotAvailableAndHelpButtonsExplain() {
		View tab = screen(commandsTab());
		click(tab, R.id.extra_remote_send_status_btn);
		assertEquals(string(R.string.not_available_in_this_v), toast());
		int[][] helps = { { R.id.extra_remote_wipe_all_data_helpbutton, R.string.ex_remote_wipe_help },
				{ R.id.extra_remote_charj_helpButton, R.string.ex_remote_charj_help },
				{ R.id.extra_remote_dozdgir_helpButton, R.string.ex_remote_dozdgir_help } };
		for (int[] help : helps) {
			click(tab, help[0]);
			assertEquals(string(help[1]), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		}
	}

	@Test
	public void numberIsPickedFromContacts() {
		Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
		Uri one = contact("Ali", "09121234567");
		Uri two = contact("Sara", "09351111111", "+989352222222");
		Uri none = contact("Reza");
		RemoteTabActivity main = commandsTab();
		click(screen(main), R.id.extra_remote_ring_action_btn);
		View dialog = dialog(main, "");

		pick(main, dialog, one);
		assertEquals("09121234567", text(dialog, R.id.remote_action_dialog_phone_num_et));
		pick(main, dialog, two);
		AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
		shadowOf(choice).clickOnItem(1);
		assertEquals("+989352222222", text(dialog, R.id.remote_action_dialog_phone_num_et));
		pick(main, dialog, none);
		assertEquals(string(R.string.contact_has_not_any_number), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

		assertEquals("Ali", PhoneContactDAO.getContactOf(app, "+989121234567").getName());
		assertEquals("Sara", PhoneContactDAO.getContactOf(app, "09352222222").getName());
		assertNull(PhoneContactDAO.getContactOf(app, "09120000000").getName());
	}

	private void pick(Activity main, View dialog, Uri contact) {
		click(dialog, R.id.remote_action_dialog_from_contact_btn);
		Intent asked = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, asked.getAction());
		shadowOf(main).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(contact));
		idle();
	}

	private Uri contact(String name, String... numbers) {
		ContentValues contact = new ContentValues();
		contact.put(ContactsContract.Contacts.DISPLAY_NAME, name);
		contact.put(ContactsContract.Contacts.HAS_PHONE_NUMBER, numbers.length > 0 ? "1" : "0");
		Uri uri = app.getContentResolver().insert(ContactsContract.Contacts.CONTENT_URI, contact);
		for (String number : numbers) {
			ContentValues phone = new ContentValues();
			phone.put(ContactsContract.CommonDataKinds.Phone.CONTACT_ID, uri.getLastPathSegment());
			phone.put(ContactsContract.CommonDataKinds.Phone.DATA, number);
			app.getContentResolver().insert(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, phone);
		}
		return uri;
	}

	/** stands in for Android's contacts provider: contacts, and their phone numbers in data/phones */
	public static class Contacts extends ContentProvider {
		private SQLiteDatabase db;

		@Override
		public boolean onCreate() {
			db = SQLiteDatabase.create(null);
			db.execSQL("create table contacts (_id integer primary key, display_name text, has_phone_number text)");
			db.execSQL("create table data (_id integer primary key, contact_id text, data1 text)");
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
			if (uri.getPathSegments().get(0).equals("data"))
				return db.query("data", projection, selection, args, null, null, sortOrder);
			if (uri.getPathSegments().size() > 1)
				return db.query("contacts", projection, "_id = ?", new String[] { uri.getLastPathSegment() }, null, null, null);
			return db.query("contacts", projection, selection, args, null, null, sortOrder);
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			long id = db.insert(uri.getPathSegments().get(0), null, values);
			return Uri.withAppendedPath(uri, String.valueOf(id));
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
}
