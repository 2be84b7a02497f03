package ir.syvovel.gooshy_yab.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

/**
 * while the thief alarm rings, keeps the ringer mode normal
 */
public class RingerModeChangeReciver extends BroadcastReceiver {
	private static RingerModeChangeReciver receiver;
	private static int lastRingerMode;

	public static void trigger(Context context) {
		AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		if (receiver == null) {
			lastRingerMode = am.getRingerMode();
			receiver = new RingerModeChangeReciver();
			context.getApplicationContext().registerReceiver(receiver, new IntentFilter(AudioManager.RINGER_MODE_CHANGED_ACTION));
		}
		am.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
	}

	public static void unTrigger(Context context) {
		if (receiver == null)
			return;
		context.getApplicationContext().unregisterReceiver(receiver);
		receiver = null;
		((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).setRingerMode(lastRingerMode);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		if (am.getRingerMode() != AudioManager.RINGER_MODE_NORMAL)
			am.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
	}
}
