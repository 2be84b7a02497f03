package ir.syvovel.gooshy_yab.action;

import android.content.Context;
import android.media.RingtoneManager;

public class RingAction extends RemoteAction {

	public RingAction() {
		super(3, false);
	}

	@Override
	public void execute(Context context, String sender, String extra) {
		getActionList().get(7).execute(context, sender, extra);
		RingtoneManager.getRingtone(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)).play();
	}
}
