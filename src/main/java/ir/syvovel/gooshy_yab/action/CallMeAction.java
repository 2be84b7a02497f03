package ir.syvovel.gooshy_yab.action;

import android.content.Context;

public class CallMeAction extends RemoteAction {

	public CallMeAction() {
		super(8, false);
	}

	@Override
	public void execute(Context context, String sender, String extra) {
		call(context, sender);
	}
}
