package ir.syvovel.gooshy_yab.action;

import android.content.Context;

import ir.syvovel.gooshy_yab.helper.SharedPreferenceHelper;
import ir.syvovel.gooshy_yab.ui.UnFlashActionActivity;

public class FlasherAction extends RemoteAction {
	private static boolean running;

	public FlasherAction() {
		super(5, false);
	}

	@Override
	public void execute(Context context, String sender, String extra) {
		if (running)
			return;
		running = true;
		SharedPreferenceHelper.putCommandRunningState(context, "FLASHER_AND_SCREEN_SHARED_KEY", true);
		show(context, UnFlashActionActivity.class);
	}

	public static void stop() {
		running = false;
	}
}
