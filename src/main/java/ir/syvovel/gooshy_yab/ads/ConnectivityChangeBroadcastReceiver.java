/*
 * On each connectivity broadcast, calls Main.updateAdvertisments, but only when
 * Utility.isInternetAvailable reports a connection for the given context.
 */
package ir.syvovel.gooshy_yab.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ConnectivityChangeBroadcastReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if (ir.syvovel.gooshy_yab.Utility.isInternetAvailable(context))
			Main.updateAdvertisments(context);
	}

}
