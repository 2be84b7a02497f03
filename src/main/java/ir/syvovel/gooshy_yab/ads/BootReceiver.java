package ir.syvovel.gooshy_yab.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * broadcast receiver for scheduling the advertisement check alarm on boot.
 * 
 */
public class BootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
	Main.runNotificationService(context);
    }
}
