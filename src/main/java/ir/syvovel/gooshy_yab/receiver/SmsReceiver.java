package ir.syvovel.gooshy_yab.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;
import android.telephony.SmsMessage;

import ir.syvovel.gooshy_yab.AuthenticationService;
import ir.syvovel.gooshy_yab.action.RemoteAction;
import ir.syvovel.gooshy_yab.model.Setting;
import ir.syvovel.gooshy_yab.sms.SendSMSService;

/**
 * runs the commands (password#code[#extra]) that come by SMS, and forwards other messages to the SMS divert number
 */
public class SmsReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		SmsMessage[] messages = Telephony.Sms.Intents.getMessagesFromIntent(intent);
		String sender = messages[0].getOriginatingAddress();
		String body = "";
		for (SmsMessage message : messages)
			body = body.concat(message.getMessageBody());

		String[] parts = body.split("#", 3);
		RemoteAction action = null;
		if (parts.length > 1 && parts[1].matches("[0-9]{1,2}"))
			action = RemoteAction.getActionList().get(Integer.valueOf(parts[1]));
		if (action != null && parts[0].equals(Setting.loadPasswordSetting(context))
				&& AuthenticationService.checkRemoteControlIsActive(context)) {
			action.execute(context, sender, parts.length > 2 ? parts[2] : "");
			return;
		}

		String divertNumber = Setting.loadSmsDivertNumber(context);
		if (!divertNumber.equals(""))
			SendSMSService.sendTextMessage(context, divertNumber, sender + ": " + body);
	}
}
