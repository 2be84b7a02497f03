/*
 * Schedules a repeating alarm broadcast, and separately downloads a JSON ad feed and posts at most
 * one ad per run as a system notification. updateAdvertisments fetches and parses the feed on a
 * new thread and checks the feed version and each ad id against values kept by
 * SharedPrefrenHelper. It passes the first eligible ad to showNotification, which fetches the ad's
 * image through getBitmapFromURL.
 */
package ir.syvovel.gooshy_yab.ads;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.StrictMode;
import android.support.v4.app.NotificationCompat;

import ir.syvovel.gooshy_yab.R;
import ir.syvovel.gooshy_yab.ui.SplashActivity;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;

public class Main {
	private static final int NOTIFICATION_SERVICE_CHECKER_ID = 3979;

	public static void runNotificationService(Context context) {
		Intent intent = new Intent(context, ConnectivityChangeBroadcastReceiver.class);
		// FLAG_NO_CREATE returns null when no matching PendingIntent exists, so the alarm is
		// registered only while none is pending for this intent and request code.
		boolean alarmUp = PendingIntent.getBroadcast(context, NOTIFICATION_SERVICE_CHECKER_ID, intent, PendingIntent.FLAG_NO_CREATE) != null;

		if (!alarmUp) {
			PendingIntent pendingIntent = PendingIntent.getBroadcast(context, NOTIFICATION_SERVICE_CHECKER_ID, intent, PendingIntent.FLAG_CANCEL_CURRENT);
			AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
			Calendar calendar = Calendar.getInstance();
			calendar.setTimeInMillis(System.currentTimeMillis());
			// The alarm first fires one hour from now, then every four hours, and RTC_WAKEUP wakes
			// the device for it.
			am.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + AlarmManager.INTERVAL_HOUR, AlarmManager.INTERVAL_HOUR * 4, pendingIntent);
		}
	}

	public static void updateAdvertisments(final Context context) {
		final int currentAdsVersion = SharedPrefrenHelper.getNotificationAdvertismentVersion(context);
		new Thread() {
			public void run() {
				URLConnection urlCnn;
				BufferedReader dataInputStream;
				String adsJson = "";

				try {
					urlCnn = new URL("http://www.ads-host.example/m/ads_gooshy_yab.txt?rnd=" + Math.random()).openConnection();
					dataInputStream = new BufferedReader(new InputStreamReader((urlCnn.getInputStream()), "UTF-8"));

					String line;
					while ((line = dataInputStream.readLine()) != null) {
						// Lines are joined with no separator, so line breaks in the response are
						// dropped.
						adsJson = adsJson.concat(line);
					}

					dataInputStream.close();

					// Keeps the text from the first "{" through the last "}". With no "{", indexOf
					// gives -1, substring throws, and the thread returns having changed nothing.
					adsJson = adsJson.substring(adsJson.indexOf("{"), adsJson.lastIndexOf("}") + 1);
				} catch (Exception e) {
					e.printStackTrace();
					return;
				}

				if (adsJson != null && adsJson.length() > 0) {
					try {
						JSONObject jsonObject = new JSONObject(adsJson);
						// "version" is read as a string and then parsed, so a non-numeric value
						// throws and skips the whole update.
						int adsVersion = Integer.parseInt(jsonObject.getString("version"));

						if (adsVersion > currentAdsVersion) {
							JSONArray jsonArray = jsonObject.getJSONArray("ads");
							int i;
							int length = jsonArray.length();
							for (i = 0; i < length; i++) {
								JSONObject obj = jsonArray.getJSONObject(i);
								Advertisement adds = new Advertisement(obj.getInt(Params.ID), obj.getString(Params.TITLE), obj.getString(Params.TEXT), obj.getString(Params.ACTION), obj.getString(Params.URL), obj.getString(Params.TYPE), obj.getString(Params.IMAGE), obj.getInt(Params.MIN_VERSION), obj.getInt(Params.MAX_VERSION));
								// An ad is eligible only if its app_id is not 2 and its
								// min_ver..max_ver range contains 1. A missing key in any ad
								// throws and ends the loop.
								if (obj.getInt(Params.APP_ID) != 2 && adds.getMinVer() <= 1 && adds.getMaxVer() >= 1) {
									if (adds.getId() > SharedPrefrenHelper.getNotificationAdvertismentLastShown(context)) {
										Main.showNotification(adds, context);
										SharedPrefrenHelper.putNotificationAdvertismentLastShown(context, adds.getId());
										break;
									}
								}
							}
							// The version is stored only when the loop ends without showing an ad.
							// Example: stored version 3, feed version 4, eligible ids 5 and 6,
							// last shown 4. Run one shows 5, run two shows 6, and run three shows
							// nothing and stores 4.
							if (i == length)
								SharedPrefrenHelper.putNotificationAdvertismentVersion(context, adsVersion);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}.start();
	}

	public static void showNotification(Advertisement adds, Context context) {
		// The image is downloaded on the caller's thread. A null result leaves the notification
		// without a large icon.
		Bitmap bmp = getBitmapFromURL(adds.getImageUrl());

		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context).setContentTitle(adds.getTitle()).setSmallIcon(R.drawable.ic_launcher).setContentText(adds.getText()).setAutoCancel(true);

		if (bmp != null) {
			mBuilder.setLargeIcon(bmp);
		}
		Intent intent = new Intent(adds.getAction(), Uri.parse(adds.getURL()));

		// Type "self" replaces the action/URL intent with one that opens SplashActivity.
		if (adds.getType().equalsIgnoreCase("self")) {
			intent = new Intent(context, SplashActivity.class);
		}

		// Needed because the context that starts the activity may not be an Activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		PendingIntent pi = PendingIntent.getActivity(context, 0, intent, 0);

		mBuilder.setContentIntent(pi);

		NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// The fixed id 0 makes each new ad replace the previous one if it is still showing.
		mNotificationManager.notify(0, mBuilder.build());
	}

	public static Bitmap getBitmapFromURL(String src) {
		Bitmap myBitmap = null;
		try {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
			URL url = new URL(src);
			HttpURLConnection connection = (HttpURLConnection) url.openConnection();
			connection.setDoInput(true);
			connection.connect();
			InputStream input = connection.getInputStream();
			myBitmap = BitmapFactory.decodeStream(input);
			input.close();
			connection.disconnect();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Returns null if the URL is malformed, the connection fails, or the data cannot be
		// decoded as an image.
		return myBitmap;
	}

	/**
	 * JSON keys read from each object in the feed's "ads" array.
	 */
	private static class Params {

		public static final String APP_ID = "app_id";
		public static final String ID = "id";
		public static final String TITLE = "title";
		public static final String TEXT = "txt";
		public static final String ACTION = "action";
		public static final String URL = "url";
		public static final String TYPE = "type";
		public static final String IMAGE = "image";
		public static final String MIN_VERSION = "min_ver";
		public static final String MAX_VERSION = "max_ver";

	}

}
