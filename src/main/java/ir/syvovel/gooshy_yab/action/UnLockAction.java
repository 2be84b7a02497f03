package ir.syvovel.gooshy_yab.action;

import android.app.admin.DevicePolicyManager;
import android.content.Context;

public class UnLockAction extends RemoteAction {

	public UnLockAction() {
		super(2, false);
	}

	@Override
	public void execute(Context context, String sender, String extra) {
		((DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE)).resetPassword("", 0);
	}
}
