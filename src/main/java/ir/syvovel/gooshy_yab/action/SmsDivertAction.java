package ir.syvovel.gooshy_yab.action;

import android.content.Context;

import ir.syvovel.gooshy_yab.model.Setting;

public class SmsDivertAction extends RemoteAction {

	public SmsDivertAction() {
		super(10, true);
	}

	@Override
	public void execute(Context context, String sender, String extra) {
		Setting.saveSmsDivertNumber(context, extra);
	}
}
