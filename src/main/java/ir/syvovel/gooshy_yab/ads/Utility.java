package ir.syvovel.gooshy_yab.ads;

import android.content.pm.PackageManager;

public class Utility {
	public static boolean isAppInstalled(PackageManager pm, String uri) {
		boolean app_installed = false;
		try {
			pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
			app_installed = true;
		} catch (PackageManager.NameNotFoundException e) {}
		return app_installed;
	}
}
