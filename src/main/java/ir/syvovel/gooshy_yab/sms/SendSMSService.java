package ir.syvovel.gooshy_yab.sms;

import android.content.Context;
import android.telephony.SmsManager;

public class SendSMSService {

	public static void sendTextMessage(Context context, String number, String text) {
		SmsManager smsManager = SmsManager.getDefault();
		smsManager.sendMultipartTextMessage(number, null, smsManager.divideMessage(text), null, null);
	}
}
