package ir.syvovel.gooshy_yab;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import adshost.AdsHost;

import com.sun.net.httpserver.HttpServer;

import ir.syvovel.gooshy_yab.ads.ConnectivityChangeBroadcastReceiver;
import ir.syvovel.gooshy_yab.ads.SharedPrefrenHelper;
import ir.syvovel.gooshy_yab.ui.SplashActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AdsTest extends AppTestCase {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private static String ad(int id, int appId, int maxVer, String type) {
		return "{'id':" + id + ",'app_id':" + appId + ",'title':'Ad " + id + "','txt':'Text " + id + "','action':'android.intent.action.VIEW',"
				+ "'url':'bazaar://details?id=ad" + id + "','type':'" + type + "','image':'http://www.ads-host.example/i" + id + ".png','min_ver':1,'max_ver':" + maxVer + "}";
	}

	/** a connectivity broadcast, then waits for the check it starts; returns the notification shown, or null */
	private Notification check(String adsJson) throws Exception {
		Files.write(new File(folder.getRoot(), "m/ads_gooshy_yab.txt").toPath(), adsJson.replace('\'', '"').getBytes("UTF-8"));
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		nm.cancelAll();
		Set<Thread> before = Thread.getAllStackTraces().keySet();
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		idle();
		for (Thread thread : Thread.getAllStackTraces().keySet())
			if (!before.contains(thread) && thread.getName().startsWith("Thread-"))
				thread.join(10000);
		return shadowOf(nm).getNotification(0);
	}

	@Test
	public void bootSchedulesTheAdCheckOnce() {
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		idle();
		AlarmManager am = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
		assertEquals(1, shadowOf(am).getScheduledAlarms().size());
		assertEquals(4 * 60 * 60 * 1000, shadowOf(am).getScheduledAlarms().get(0).interval);
		assertEquals(ConnectivityChangeBroadcastReceiver.class.getName(),
				shadowOf(shadowOf(am).getScheduledAlarms().get(0).operation).getSavedIntent().getComponent().getClassName());
	}

	@Test
	public void checksShowTheNewAdsForThisAppOneByOne() throws Exception {
		new File(folder.getRoot(), "m").mkdir();
		HttpServer server = AdsHost.start(0, folder.getRoot());
		System.setProperty("http.proxyHost", server.getAddress().getHostString());
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
		try {
			String ads = "{'version':'2','ads':[" + ad(1, 2, 1, "link") + "," + ad(2, 1, 0, "link") + "," + ad(3, 1, 1, "link") + "," + ad(4, 1, 2, "self");
			Notification shown = check(ads + "]}");
			assertEquals("Ad 3", shown.extras.getString(Notification.EXTRA_TITLE));
			assertEquals("Text 3", shown.extras.getString(Notification.EXTRA_TEXT));
			Intent open = shadowOf(shown.contentIntent).getSavedIntent();
			assertEquals(Intent.ACTION_VIEW, open.getAction());
			assertEquals("bazaar://details?id=ad3", open.getDataString());
			assertEquals(3, SharedPrefrenHelper.getNotificationAdvertismentLastShown(app));

			shown = check(ads + "]}");
			assertEquals(SplashActivity.class.getName(), shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
			assertEquals(null, check(ads + "]}"));
			assertEquals(2, SharedPrefrenHelper.getNotificationAdvertismentVersion(app));
			assertEquals(null, check(ads + "," + ad(5, 1, 1, "link") + "]}"));

			shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
			assertEquals(null, check(ads.replace("'version':'2'", "'version':'3'") + "," + ad(5, 1, 1, "link") + "]}"));
		} finally {
			System.clearProperty("http.proxyHost");
			server.stop(0);
		}
	}
}
