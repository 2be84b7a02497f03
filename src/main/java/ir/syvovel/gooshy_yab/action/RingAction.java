package ir.syvovel.gooshy_yab.action;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;

public class RingAction extends RemoteAction {
	// kept, so that the ringtone plays to its end
	private static MediaPlayer ringtonePlayer;

	public RingAction() {
		super(3, false);
	}

	@Override
	public void execute(Context context, String sender, String extra) {
		getActionList().get(7).execute(context, sender, extra);
		if (ringtonePlayer != null)
			ringtonePlayer.release();
		ringtonePlayer = play(context, RingtoneManager.TYPE_RINGTONE, AudioManager.STREAM_RING, false);
	}
}
