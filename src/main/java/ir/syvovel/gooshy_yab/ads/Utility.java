/*
 * Reports whether a package is installed by asking PackageManager for its info, and treats
 * NameNotFoundException as not installed.
 */
package ir.syvovel.gooshy_yab.ads;

import android.content.pm.PackageManager;

public class Utility {
	public static boolean isAppInstalled(PackageManager pm, String packageName) {
		boolean app_installed = false;
		try {
			pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
			app_installed = true;
		} catch (PackageManager.NameNotFoundException e) {}
		return app_installed;
	}
}
