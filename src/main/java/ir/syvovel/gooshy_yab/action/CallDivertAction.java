package ir.syvovel.gooshy_yab.action;

import android.content.Context;

public class CallDivertAction extends RemoteAction {

	public CallDivertAction() {
		super(11, true);
	}

	@Override
	public void execute(Context context, String sender, String extra) {
		call(context, "**21*" + extra + "#");
	}
}
