package ir.syvovel.gooshy_yab;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.TextView;

import com.android.internal.telephony.ISms;

import ir.syvovel.gooshy_yab.helper.DBHelper;
import ir.syvovel.gooshy_yab.model.Setting;
import ir.syvovel.gooshy_yab.ui.RemoteTabActivity;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

/** what the tests share: a fresh database for each test, and short ways to drive the app */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
	protected Application app;
	protected ActivityController<RemoteTabActivity> controller;

	@Before
	public void freshDatabase() throws Exception {
		Field instance = DBHelper.class.getDeclaredField("instance");
		instance.setAccessible(true);
		if (instance.get(null) != null)
			((DBHelper) instance.get(null)).close();
		instance.set(null, null);
		app = RuntimeEnvironment.getApplication();
		// Android's SMS service, which SmsManager.divideMessage asks; the sending itself is Robolectric's
		ShadowServiceManager.addBinderService("isms", ISms.class, new ISms.Default() {
			@Override
			public IBinder asBinder() {
				return new Binder();
			}
		});
		shadowOf(SmsManager.getDefault()).clearLastSentMultipartTextMessageParams();
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** starts the main screen, as the launcher does with the given extras (may be none) */
	protected RemoteTabActivity startMain(Intent intent) {
		controller = Robolectric.buildActivity(RemoteTabActivity.class, intent).setup();
		idle();
		return controller.get();
	}

	protected RemoteTabActivity startMain() {
		return startMain(new Intent(app, RemoteTabActivity.class));
	}

	protected static View screen(Activity activity) {
		return activity.getWindow().getDecorView();
	}

	/** the view of the dialog fragment shown under this tag, or null once it is gone */
	protected static View dialog(FragmentActivity activity, String tag) {
		Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag(tag);
		return dialog == null ? null : dialog.getView();
	}

	protected static void click(View root, int id) {
		root.findViewById(id).performClick();
		idle();
	}

	protected static void type(View root, int id, String text) {
		((TextView) root.findViewById(id)).setText(text);
	}

	protected static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	protected static void clickAlert(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		idle();
	}

	protected Intent nextStarted() {
		return shadowOf(app).getNextStartedActivity();
	}

	protected String string(int id) {
		return app.getString(id);
	}

	protected String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** the last SMS sent, or null */
	protected static ShadowSmsManager.TextMultipartParams sms() {
		return shadowOf(SmsManager.getDefault()).getLastSentMultipartTextMessageParams();
	}

	protected void setAdmin() {
		shadowOf((DevicePolicyManager) app.getSystemService(Context.DEVICE_POLICY_SERVICE))
				.setActiveAdmin(new ComponentName(app, DeviceAdmin.class));
	}

	/** the owner's phone with every step done: active support phone, password, admin and the switch on */
	protected void setUpRemoteControl() {
		Setting.saveSupportPhoneNumberSetting(app, "09121111111");
		Setting.saveSupportPhoneNumberActivated(app, true);
		Setting.savePasswordSetting(app, "secret1");
		Setting.saveRemoteControl(app, true);
		setAdmin();
	}
}
