package ir.syvovel.gooshy_yab;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.WindowManager;
import android.widget.Toast;

public class Utility {
	public static int appRunTime;

	public static Toast Toast(Context context, int resId, int duration) {
		return Toast.makeText(context, resId, duration);
	}

	public static boolean isInternetAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public static void denySystemSleep(Activity activity) {
		activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	/**
	 * the last 10 digits of a number, so that "%" + it matches both 0912... and +98912...
	 */
	public static String getPhoneNumberInQuery(String phoneNum) {
		String digits = phoneNum.replaceAll("[^0-9]", "");
		return digits.length() > 10 ? digits.substring(digits.length() - 10) : digits;
	}

	public static boolean isGooglePlayServiceInstalled(Context context) {
		return ir.syvovel.gooshy_yab.ads.Utility.isAppInstalled(context.getPackageManager(), "com.google.android.gms");
	}

	/**
	 * the network location provider comes with Google Play services
	 */
	public static boolean isGooglePlayServiceNeeded(Context context) {
		LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		return !lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
	}

	public static void showGetGooglePlayServiceAlert(final Activity activity) {
		new AlertDialog.Builder(activity).setMessage(R.string.google_play_not_install)
				.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						try {
							activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("bazaar://details?id=com.google.android.gms")));
						} catch (ActivityNotFoundException e) {
							e.printStackTrace();
						}
					}
				}).show();
	}
}
