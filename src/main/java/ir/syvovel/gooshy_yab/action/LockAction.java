package ir.syvovel.gooshy_yab.action;

import android.app.admin.DevicePolicyManager;
import android.content.Context;

import ir.syvovel.gooshy_yab.model.Setting;
import ir.syvovel.gooshy_yab.ui.ForgetPasswordActivity;

public class LockAction extends RemoteAction {

	public LockAction() {
		super(1, true);
	}

	@Override
	public void execute(Context context, String sender, String extra) {
		Setting.savePasswordSetting(context, extra);
		DevicePolicyManager dpm = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
		dpm.resetPassword(extra, 0);
		dpm.lockNow();
		show(context, ForgetPasswordActivity.class);
	}
}
