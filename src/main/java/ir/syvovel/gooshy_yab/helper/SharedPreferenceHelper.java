package ir.syvovel.gooshy_yab.helper;

import android.content.Context;
import android.preference.PreferenceManager;

public class SharedPreferenceHelper {

	public static void putCommandRunningState(Context context, String key, boolean running) {
		PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, running).commit();
	}
}
