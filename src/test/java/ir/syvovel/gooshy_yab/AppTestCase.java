package ir.syvovel.gooshy_yab;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Looper;
import android.telephony.SmsManager;
import android.widget.TextView;

import ir.syvovel.gooshy_yab.helper.DBHelper;
import ir.syvovel.gooshy_yab.model.Setting;
import ir.syvovel.gooshy_yab.ui.RemoteTabActivity;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

/** what the tests share: a fresh database for each test, and short ways to drive the app */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
	protected Application app;

	@Before
	public void freshDatabase() throws Exception {
		Field instance = DBHelper.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		app = RuntimeEnvironment.getApplication();
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static Activity startMain() {
		Activity activity = Robolectric.buildActivity(RemoteTabActivity.class).setup().get();
		idle();
		return activity;
	}

	protected static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		idle();
	}

	protected static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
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
