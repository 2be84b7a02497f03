package ir.syvovel.gooshy_yab.action;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;

import ir.syvovel.gooshy_yab.helper.SharedPreferenceHelper;
import ir.syvovel.gooshy_yab.receiver.RingerModeChangeReciver;
import ir.syvovel.gooshy_yab.ui.DozdGirUnRingActivity;

/**
 * thief alarm: locks the phone with the new password and rings until that password is entered
 */
public class DozdGirRingAction extends RemoteAction {
	public static MediaPlayer ringPlayer;

	public DozdGirRingAction() {
		super(13, true);
	}

	@Override
	public void execute(Context context, String sender, String extra) {
		getActionList().get(1).execute(context, sender, extra);
		RingerModeChangeReciver.trigger(context);
		if (ringPlayer != null)
			ringPlayer.release();
		ringPlayer = play(context, RingtoneManager.TYPE_ALARM, AudioManager.STREAM_ALARM, true);
		SharedPreferenceHelper.putCommandRunningState(context, "TURN_ON_DOZDGIR_SHARED_KEY", true);
		show(context, DozdGirUnRingActivity.class);
	}
}
