package ir.syvovel.gooshy_yab.action;

import android.content.Context;

public class CharjAction extends RemoteAction {

	public CharjAction() {
		super(6, true);
	}

	@Override
	public void execute(Context context, String sender, String extra) {
		call(context, extra);
	}
}
