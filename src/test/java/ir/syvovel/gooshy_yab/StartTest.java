package ir.syvovel.gooshy_yab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import ir.syvovel.gooshy_yab.model.Setting;
import ir.syvovel.gooshy_yab.ui.RemoteTabActivity;
import ir.syvovel.gooshy_yab.ui.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends AppTestCase {

	@Test
	public void splashOpensSettingsTabOfFreshInstallAndCountsStarts() {
		Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(RemoteTabActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());

		Activity main = startMain(next);
		assertEquals(string(R.string.password_not_set), text(screen(main), R.id.remote_password_info_tv));
		assertEquals(string(R.string.support_phone_not_set), text(screen(main), R.id.remote_support_phone_info_tv));
		assertEquals(string(R.string.not_yet_admin), text(screen(main), R.id.remote_admin_state_tv));
		assertEquals(string(R.string.remote_not_enabled), text(screen(main), R.id.remote_state_tv));
		assertEquals(1, Setting.loadAppUseTime(app));
		startMain();
		assertEquals(2, Setting.loadAppUseTime(app));
	}

	@Test
	public void tabsSwitchBetweenSettingsAndCommandList() {
		Activity main = startMain();
		click(screen(main), R.id.remote_fragment_remote_tab);
		String desc = string(R.string.extra_remote_commands_desc);
		int[] ids = { R.id.extra_remote_send_location_tv, R.id.extra_remote_lock_action_tv, R.id.extra_remote_un_lock_action_tv,
				R.id.extra_remote_ring_action_tv, R.id.extra_remote_wipe_all_data_tv, R.id.extra_remote_flasher_tv,
				R.id.extra_remote_charj_tv, R.id.extra_remote_un_silent_tv, R.id.extra_remote_call_me_tv,
				R.id.extra_remote_send_status_tv, R.id.extra_remote_send_divert_sms_tv, R.id.extra_remote_send_divert_call_tv,
				R.id.extra_remote_dozdgir_tv, R.id.extra_remote_send_un_divert_sms_tv, R.id.extra_remote_send_un_divert_call_tv };
		int[] codes = { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 13, 20, 21 };
		for (int i = 0; i < ids.length; i++)
			assertTrue((text(screen(main), ids[i]) + "#").startsWith(desc + codes[i] + "#"));
		assertEquals(null, main.findViewById(R.id.remote_password_info_tv));

		click(screen(main), R.id.remote_fragment_pass_tab);
		assertEquals(View.VISIBLE, main.findViewById(R.id.remote_password_info_tv).getVisibility());
	}
}
