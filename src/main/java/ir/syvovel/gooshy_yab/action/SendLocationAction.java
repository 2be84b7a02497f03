package ir.syvovel.gooshy_yab.action;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import ir.syvovel.gooshy_yab.R;
import ir.syvovel.gooshy_yab.sms.SendSMSService;

public class SendLocationAction extends RemoteAction {

	public SendLocationAction() {
		super(0, false);
	}

	@Override
	public void execute(Context context, String sender, String extra) {
		LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		Location location = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
		if (location == null)
			location = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
		String text = location == null ? context.getString(R.string.location_unknown)
				: context.getString(R.string.location_sms, location.getLatitude(), location.getLongitude());
		SendSMSService.sendTextMessage(context, sender, text);
	}
}
