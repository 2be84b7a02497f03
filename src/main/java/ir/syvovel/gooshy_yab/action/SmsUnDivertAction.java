package ir.syvovel.gooshy_yab.action;

import android.content.Context;

import ir.syvovel.gooshy_yab.model.Setting;

public class SmsUnDivertAction extends RemoteAction {

	public SmsUnDivertAction() {
		super(20, false);
	}

	@Override
	public void execute(Context context, String sender, String extra) {
		Setting.saveSmsDivertNumber(context, "");
	}
}
