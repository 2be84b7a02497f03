package ir.syvovel.gooshy_yab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.KeyguardManager;
import android.app.admin.DevicePolicyManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.location.Location;
import android.location.LocationManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.preference.PreferenceManager;
import android.provider.Telephony;
import android.view.View;

import ir.syvovel.gooshy_yab.action.DozdGirRingAction;
import ir.syvovel.gooshy_yab.model.Setting;
import ir.syvovel.gooshy_yab.ui.DozdGirUnRingActivity;
import ir.syvovel.gooshy_yab.ui.ForgetPasswordActivity;
import ir.syvovel.gooshy_yab.ui.UnFlashActionActivity;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

public class LostPhoneTest extends AppTestCase {
	private static final String OWNER = "09351234567";
	private final List<MediaPlayer> players = new ArrayList<MediaPlayer>();

	/** an SMS as the radio delivers it: a real SMS_RECEIVED broadcast of a GSM SMS-DELIVER PDU in UCS-2 */
	private void receive(String text) throws Exception {
		ByteArrayOutputStream pdu = new ByteArrayOutputStream();
		pdu.write(new byte[] { 0, 4, (byte) OWNER.length(), (byte) 0x81 });
		String digits = OWNER + "F";
		for (int i = 0; i < OWNER.length(); i += 2)
			pdu.write(Integer.parseInt("" + digits.charAt(i + 1) + digits.charAt(i), 16));
		pdu.write(new byte[] { 0, 8, 0x42, 0x10, 0x10, 0, 0, 0, 0 });
		byte[] body = text.getBytes("UTF-16BE");
		pdu.write(body.length);
		pdu.write(body);
		app.sendBroadcast(new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)
				.putExtra("pdus", new Object[] { pdu.toByteArray() }).putExtra("format", "3gpp"));
		idle();
	}

	private AudioManager audio() {
		return (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
	}

	private boolean running(String key) {
		return PreferenceManager.getDefaultSharedPreferences(app).getBoolean(key, false);
	}

	@Before
	public void everySoundPlays() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
	}

	@Test
	public void commandsRunTheirActions() throws Exception {
		setUpRemoteControl();
		DevicePolicyManager dpm = (DevicePolicyManager) app.getSystemService(Context.DEVICE_POLICY_SERVICE);
		receive("secret1#0");
		assertEquals(OWNER, sms().getDestinationAddress());
		assertEquals(string(R.string.location_unknown), sms().getParts().get(0));
		Location here = new Location(LocationManager.NETWORK_PROVIDER);
		here.setLatitude(35.7);
		here.setLongitude(51.4);
		shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
		receive("secret1#0");
		assertTrue(sms().getParts().get(0).endsWith("35.7,51.4"));

		audio().setRingerMode(AudioManager.RINGER_MODE_SILENT);
		receive("secret1#7");
		assertEquals(AudioManager.RINGER_MODE_NORMAL, audio().getRingerMode());
		assertEquals(audio().getStreamMaxVolume(AudioManager.STREAM_RING), audio().getStreamVolume(AudioManager.STREAM_RING));
		audio().setRingerMode(AudioManager.RINGER_MODE_SILENT);
		receive("secret1#3");
		assertEquals(AudioManager.RINGER_MODE_NORMAL, audio().getRingerMode());
		assertTrue(players.get(0).isPlaying());

		receive("secret1#1#newpass");
		assertEquals("newpass", Setting.loadPasswordSetting(app));
		assertEquals("newpass", shadowOf(dpm).getLastSetPassword());
		assertTrue(((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).isKeyguardLocked());
		Intent locked = nextStarted();
		assertEquals(ForgetPasswordActivity.class.getName(), locked.getComponent().getClassName());
		click(screen(Robolectric.buildActivity(ForgetPasswordActivity.class, locked).setup().get()), R.id.forget_password_activity_remember_btn);
		assertEquals("09121111111", sms().getDestinationAddress());
		assertTrue(sms().getParts().get(0).endsWith("newpass"));
		receive("newpass#2");
		assertEquals("", shadowOf(dpm).getLastSetPassword());
		receive("newpass#4");
		assertEquals(1, shadowOf(dpm).getWipeCalledTimes());

		String[][] calls = { { "newpass#6#*140*1234#", "*140*1234#" }, { "newpass#8", OWNER }, { "newpass#11#0912", "**21*0912#" }, { "newpass#21", "##21#" } };
		for (String[] call : calls) {
			receive(call[0]);
			Intent dial = nextStarted();
			assertEquals(Intent.ACTION_CALL, dial.getAction());
			assertEquals(call[1], dial.getData().getSchemeSpecificPart());
		}
		receive("newpass#10#0912");
		assertEquals("0912", Setting.loadSmsDivertNumber(app));
		receive("newpass#20");
		assertEquals("", Setting.loadSmsDivertNumber(app));
	}

	@Test
	public void refusedCommandsRunNothingAndOtherSmsIsForwarded() throws Exception {
		setUpRemoteControl();
		receive("wrong#8");
		receive("secret1#99");
		Setting.saveRemoteControl(app, false);
		receive("secret1#8");
		assertNull(nextStarted());
		assertNull(sms());

		Setting.saveSmsDivertNumber(app, "0912");
		receive("hello");
		assertEquals("0912", sms().getDestinationAddress());
		assertEquals(OWNER + ": hello", sms().getParts().get(0));
	}

	@Test
	public void thiefAlarmRingsUntilThePasswordIsEntered() throws Exception {
		setUpRemoteControl();
		audio().setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
		receive("secret1#13#alarm1");
		assertTrue(DozdGirRingAction.ringPlayer.isPlaying());
		assertTrue(DozdGirRingAction.ringPlayer.isLooping());
		assertTrue(running("TURN_ON_DOZDGIR_SHARED_KEY"));
		audio().setRingerMode(AudioManager.RINGER_MODE_SILENT);
		app.sendBroadcast(new Intent(AudioManager.RINGER_MODE_CHANGED_ACTION));
		idle();
		assertEquals(AudioManager.RINGER_MODE_NORMAL, audio().getRingerMode());

		Intent alarm = nextStarted();
		assertEquals(ForgetPasswordActivity.class.getName(), nextStarted().getComponent().getClassName());
		Activity unRing = Robolectric.buildActivity(DozdGirUnRingActivity.class, alarm).setup().get();
		View screen = screen(unRing);
		assertTrue(text(screen, R.id.dozd_gir_un_ring_gomshede_text_tv).endsWith("09121111111"));
		click(screen, R.id.dozd_gir_un_ring_forget_password_btn);
		assertTrue(sms().getParts().get(0).endsWith("alarm1"));
		type(screen, R.id.dozd_gir_un_ring_password_et, "wrong");
		click(screen, R.id.dozd_gir_un_ring_finish_btn);
		assertEquals(string(R.string.ramze_rahe_door_not_corect), toast());
		assertTrue(DozdGirRingAction.ringPlayer.isPlaying());
		type(screen, R.id.dozd_gir_un_ring_password_et, "alarm1");
		click(screen, R.id.dozd_gir_un_ring_finish_btn);
		assertFalse(DozdGirRingAction.ringPlayer.isPlaying());
		assertEquals(AudioManager.RINGER_MODE_VIBRATE, audio().getRingerMode());
		assertFalse(running("TURN_ON_DOZDGIR_SHARED_KEY"));
		assertTrue(unRing.isFinishing());
	}

	@Test
	public void flasherTogglesTheTorchUntilStopped() throws Exception {
		setUpRemoteControl();
		receive("secret1#5");
		Intent flasher = nextStarted();
		assertEquals(UnFlashActionActivity.class.getName(), flasher.getComponent().getClassName());
		assertTrue(running("FLASHER_AND_SCREEN_SHARED_KEY"));
		receive("secret1#5");
		assertNull(nextStarted());

		shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
		Activity flash = Robolectric.buildActivity(UnFlashActionActivity.class, flasher).setup().get();
		Field camera = UnFlashActionActivity.class.getDeclaredField("camera");
		camera.setAccessible(true);
		Thread.sleep(200);
		idle();
		assertEquals(Camera.Parameters.FLASH_MODE_TORCH, ((Camera) camera.get(flash)).getParameters().getFlashMode());
		click(screen(flash), R.id.un_flash_action_activity_finish_btn);
		assertTrue(flash.isFinishing());
		assertFalse(running("FLASHER_AND_SCREEN_SHARED_KEY"));
		Thread.sleep(3500);
		receive("secret1#5");
		assertEquals(UnFlashActionActivity.class.getName(), nextStarted().getComponent().getClassName());
	}
}
