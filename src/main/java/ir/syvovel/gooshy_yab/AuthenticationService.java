package ir.syvovel.gooshy_yab;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.widget.Toast;

import ir.syvovel.gooshy_yab.model.Setting;
import ir.syvovel.gooshy_yab.sms.SendSMSService;

public class AuthenticationService {

	public static boolean isAdmin(Context context) {
		DevicePolicyManager dpm = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
		return dpm.isAdminActive(new ComponentName(context, DeviceAdmin.class));
	}

	/**
	 * remote control works only when it is on and the four steps of the settings screen are done
	 */
	public static boolean checkRemoteControlIsActive(Context context) {
		return Setting.isRemoteEnable(context) && Setting.isPasswordSet(context)
				&& Setting.isSupportPhoneNumberActivated(context) && isAdmin(context);
	}

	public static void forgetPassword(Context context) {
		if (Setting.isSupportPhoneNumberActivated(context)) {
			SendSMSService.sendTextMessage(context, Setting.loadSupportPhoneNumberSetting(context),
					context.getString(R.string.password_sms, Setting.loadPasswordSetting(context)));
			Utility.Toast(context, R.string.password_sent, Toast.LENGTH_LONG).show();
		} else {
			Utility.Toast(context, R.string.no_active_support_phone, Toast.LENGTH_LONG).show();
		}
	}
}
