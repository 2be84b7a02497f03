package ir.syvovel.gooshy_yab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.location.LocationManager;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;

import ir.syvovel.gooshy_yab.model.Setting;
import ir.syvovel.gooshy_yab.ui.RemoteTabActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class SettingsTabTest extends AppTestCase {

	@Test
	public void supportPhoneIsSetThenActivatedByTheCodeSentToIt() {
		View main = screen(startMain());
		click(main, R.id.remote_edit_support_phone_btn);
		View dialog = dialog(controller.get(), "fff");
		click(dialog, R.id.support_phone_number_dialog_ok_btn);
		assertEquals(string(R.string.phone_num_can_not_empty), toast());
		assertNull(sms());

		type(dialog, R.id.support_phone_number_dialog_phone_et, "09121111111");
		click(dialog, R.id.support_phone_number_dialog_ok_btn);
		assertEquals("09121111111", sms().getDestinationAddress());
		String code = sms().getParts().get(0).replaceAll(".*: ", "");
		assertTrue(code.matches("[0-9]{4}"));
		assertNull(dialog(controller.get(), "fff"));
		assertEquals(string(R.string.support_phone_not_active), text(main, R.id.remote_support_phone_info_tv));
		assertEquals(string(R.string.active_phone_num), text(main, R.id.remote_edit_support_phone_btn));

		click(main, R.id.remote_edit_support_phone_btn);
		dialog = dialog(controller.get(), "fff");
		assertEquals(View.VISIBLE, dialog.findViewById(R.id.support_phone_number_dialog_code_et).getVisibility());
		type(dialog, R.id.support_phone_number_dialog_code_et, code.equals("1234") ? "4321" : "1234");
		click(dialog, R.id.support_phone_number_dialog_ok_btn);
		assertEquals(string(R.string.wrong_activation_code), toast());
		assertFalse(Setting.isSupportPhoneNumberActivated(app));
		type(dialog, R.id.support_phone_number_dialog_code_et, code);
		click(dialog, R.id.support_phone_number_dialog_ok_btn);
		assertNull(dialog(controller.get(), "fff"));
		assertEquals(string(R.string.support_phone_active), text(main, R.id.remote_support_phone_info_tv));
	}

	@Test
	public void passwordNeedsActiveSupportPhoneThenIsCheckedSavedAndChanged() {
		click(screen(startMain()), R.id.remote_edit_password_btn);
		assertAlert(R.string.support_phone_must_set);
		Setting.saveSupportPhoneNumberSetting(app, "09121111111");
		click(screen(startMain()), R.id.remote_edit_password_btn);
		assertAlert(R.string.support_phone_must_activate);

		Setting.saveSupportPhoneNumberActivated(app, true);
		View main = screen(startMain());
		click(main, R.id.remote_edit_password_btn);
		View dialog = dialog(controller.get(), "dfdsf");
		assertEquals(View.GONE, dialog.findViewById(R.id.password_dialog_old_pass_et).getVisibility());
		String[][] refused = { { "12345", "12345", "pass_min_length" }, { "123456", "", "pass2_not_match" }, { "123456", "654321", "pass2_not_match" } };
		for (String[] pass : refused) {
			type(dialog, R.id.password_dialog_new_pass_et, pass[0]);
			type(dialog, R.id.password_dialog_new_pass_repeat_et, pass[1]);
			click(dialog, R.id.password_dialog_ok_btn);
			assertEquals(string(app.getResources().getIdentifier(pass[2], "string", app.getPackageName())), toast());
		}
		assertFalse(Setting.isPasswordSet(app));
		type(dialog, R.id.password_dialog_new_pass_repeat_et, "123456");
		click(dialog, R.id.password_dialog_ok_btn);
		assertEquals(string(R.string.pass_changed), toast());
		assertEquals(string(R.string.password_is_set), text(main, R.id.remote_password_info_tv));

		click(main, R.id.remote_edit_password_btn);
		dialog = dialog(controller.get(), "dfdsf");
		type(dialog, R.id.password_dialog_old_pass_et, "wrong");
		type(dialog, R.id.password_dialog_new_pass_et, "abcdef");
		type(dialog, R.id.password_dialog_new_pass_repeat_et, "abcdef");
		click(dialog, R.id.password_dialog_ok_btn);
		assertEquals(string(R.string.wrong_pass), toast());
		assertEquals("123456", Setting.loadPasswordSetting(app));
		type(dialog, R.id.password_dialog_old_pass_et, "123456");
		click(dialog, R.id.password_dialog_ok_btn);
		assertEquals("abcdef", Setting.loadPasswordSetting(app));
		click(main, R.id.remote_edit_password_btn);
		ShadowDialog.getLatestDialog().cancel();
		idle();
		assertNull(dialog(controller.get(), "dfdsf"));
	}

	@Test
	public void deviceAdminIsAskedForAndShownOnReturn() {
		View main = screen(startMain());
		click(main, R.id.remote_enable_extra_setting_btn);
		Intent asked = nextStarted();
		assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, asked.getAction());
		assertEquals(new ComponentName(app, DeviceAdmin.class), asked.getParcelableExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN));
		setAdmin();
		controller.pause().resume();
		assertEquals(string(R.string.now_admin), text(main, R.id.remote_admin_state_tv));
		assertEquals(View.GONE, main.findViewById(R.id.remote_enable_extra_setting_btn).getVisibility());
	}

	@Test
	public void remoteSwitchIsSavedAndReportsTheSteps() {
		CheckBox enable = (CheckBox) startMain().findViewById(R.id.remote_enable_remote_facility_cb);
		enable.performClick();
		assertEquals(string(R.string.must_do_under_steps), toast());
		assertTrue(Setting.isRemoteEnable(app));
		enable.performClick();
		assertEquals(string(R.string.remote_control_deactivated), toast());
		assertFalse(Setting.isRemoteEnable(app));

		setUpRemoteControl();
		Setting.saveRemoteControl(app, false);
		View main = screen(startMain());
		assertEquals(string(R.string.remote_not_enabled), text(main, R.id.remote_state_tv));
		main.findViewById(R.id.remote_enable_remote_facility_cb).performClick();
		assertEquals(string(R.string.remote_control_activated), toast());
		assertEquals(string(R.string.remote_enabled), text(screen(startMain()), R.id.remote_state_tv));
	}

	@Test
	public void fromSepehrUnboughtSwitchOffersTheStore() {
		RemoteTabActivity.setStoreActivityClass(Activity.class);
		Intent sepehr = new Intent(app, RemoteTabActivity.class).putExtra("comming_from_sepehr", true).putExtra("pass_is_bought", false);
		RemoteTabActivity main = startMain(sepehr);
		CheckBox enable = (CheckBox) main.findViewById(R.id.remote_enable_remote_facility_cb);
		enable.performClick();
		idle();
		assertFalse(enable.isChecked());
		assertFalse(Setting.isRemoteEnable(app));
		click(dialog(main, "ii"), R.id.buy_product_dialog_cancel);
		assertNull(dialog(main, "ii"));
		assertNull(nextStarted());

		enable.performClick();
		idle();
		main = (RemoteTabActivity) controller.recreate().get();
		click(dialog(main, "ii"), R.id.buy_product_dialog_ok);
		Intent store = nextStarted();
		assertEquals(Activity.class.getName(), store.getComponent().getClassName());
		assertTrue(store.getBooleanExtra("store_came_from_app", false));
		assertTrue(main.isFinishing());
	}

	@Test
	public void loginPanelGuardsTheSettings() {
		setUpRemoteControl();
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimSerialNumber("8998");
		View main = screen(startMain());
		View panel = main.findViewById(R.id.remote_control_login_panel);
		assertEquals(View.VISIBLE, panel.getVisibility());
		type(main, R.id.remote_control_login_pass_edittext, "wrong");
		click(main, R.id.remote_control_login_enter);
		assertEquals(string(R.string.wrong_pass), toast());
		assertEquals("", text(main, R.id.remote_control_login_pass_edittext));
		assertEquals(View.VISIBLE, panel.getVisibility());

		type(main, R.id.remote_control_login_pass_edittext, "secret1");
		((EditText) main.findViewById(R.id.remote_control_login_pass_edittext)).onEditorAction(EditorInfo.IME_ACTION_GO);
		assertEquals(View.GONE, panel.getVisibility());
		assertEquals("8998", app.getSharedPreferences("CommonPrefs", Context.MODE_PRIVATE).getString("my_sim_serial", null));
	}

	@Test
	public void forgetPasswordSendsItToTheActiveSupportPhoneOnly() {
		setUpRemoteControl();
		View main = screen(startMain());
		click(main, R.id.remote_control_login_forget_password);
		assertEquals("09121111111", sms().getDestinationAddress());
		assertTrue(sms().getParts().get(0).endsWith("secret1"));
		assertEquals(string(R.string.password_sent), toast());

		shadowOf(SmsManager.getDefault()).clearLastSentMultipartTextMessageParams();
		Setting.saveSupportPhoneNumberActivated(app, false);
		click(main, R.id.remote_edit_password_btn);
		click(dialog(controller.get(), "dfdsf"), R.id.password_dialog_forget_password_btn);
		assertEquals(string(R.string.no_active_support_phone), toast());
		assertNull(sms());
	}

	@Test
	public void googlePlayStepShowsOnlyWhenNeededAndMissing() {
		View main = screen(startMain());
		assertEquals(View.VISIBLE, main.findViewById(R.id.remote_gplay_info_tv).getVisibility());
		click(main, R.id.remote_control_login_install_google_play);
		clickAlert(AlertDialog.BUTTON_POSITIVE);
		assertEquals("bazaar://details?id=com.google.android.gms", nextStarted().getDataString());

		shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
		assertEquals(View.GONE, screen(startMain()).findViewById(R.id.remote_gplay_info_tv).getVisibility());
		shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
		PackageInfo gms = new PackageInfo();
		gms.packageName = "com.google.android.gms";
		shadowOf(app.getPackageManager()).installPackage(gms);
		assertEquals(View.GONE, screen(startMain()).findViewById(R.id.remote_gplay_info_tv).getVisibility());
	}

	private void assertAlert(int message) {
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(alert.isShowing());
		assertEquals(string(message), shadowOf(alert).getMessage().toString());
		alert.dismiss();
	}
}
