package ir.syvovel.gooshy_yab.action;

import android.content.Context;
import android.media.AudioManager;

public class UnSilentAction extends RemoteAction {

	public UnSilentAction() {
		super(7, false);
	}

	@Override
	public void execute(Context context, String sender, String extra) {
		AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		am.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
		am.setStreamVolume(AudioManager.STREAM_RING, am.getStreamMaxVolume(AudioManager.STREAM_RING), 0);
	}
}
