package ir.syvovel.gooshy_yab.action;

import android.content.Context;

public class CallUnDivertAction extends RemoteAction {

	public CallUnDivertAction() {
		super(21, false);
	}

	@Override
	public void execute(Context context, String sender, String extra) {
		call(context, "##21#");
	}
}
