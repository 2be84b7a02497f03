/*
 * Stores small app state in the app's default SharedPreferences through static put/get pairs: the
 * ad number, the app-open count, the opened-ad count, sound and help-screen flags, the consumed
 * flags for four products, the comment and eidi flags, and the notification-ad version and
 * last-shown values. Each writer gets the default preferences, edits one key and commits at once,
 * so a value is on disk before the method returns. The readers supply their own defaults, so what
 * a fresh install reports depends on the default chosen per key. The toggle and increment writers
 * read through their matching getters before writing.
 */
package ir.syvovel.gooshy_yab.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SharedPrefrenHelper {
	/**
	 * These keys name entries in the default preferences file; renaming one leaves any value
	 * already stored under the old key unread.
	 */
	private static final String ADVERTISE_NUMBER_KEY = "advertisement_key";
	private static final String PLAY_SOUND_KEY = "play_sound";
	private static final String OPENT_APP_COUNT = "open_app_count";
	private static final String OPENED_ADVERTISMENT = "open_advertisement";
	private static final String PRODUCT_1_CONSUME = "product_1_consume";
	private static final String PRODUCT_2_CONSUME = "product_2_consume";
	private static final String PRODUCT_3_CONSUME = "product_3_consume";
	private static final String PRODUCT_4_CONSUME = "product_4_consume";
	private static final String FETR_EIDI = "fetr_eidi";
	private static final String COMMENT_INSERT = "comment_insert";
	private static final String SHOWED_HELP_ACTIVITY = "showed_help_activity";
	private static final String NOTI_ADVERTISE_VER_KEY = "ads_ver";
	private static final String NOTI_ADVERTISE_LAST_SHOWN_KEY = "ads_last_shown";

	/**
	 * commit() writes synchronously and returns a success flag, which every writer here discards.
	 */
	public static void putAdvertisementNumber(Context context, int number) {
		SharedPreferences share = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor edit = share.edit();
		edit.putInt(ADVERTISE_NUMBER_KEY, number);
		edit.commit();
	}

	public static int getAdvertismentNumber(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context).getInt(ADVERTISE_NUMBER_KEY, 0);
	}

	public static void putOpenAppCount(Context context, int count) {
		SharedPreferences share = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor edit = share.edit();
		edit.putInt(OPENT_APP_COUNT, count);
		edit.commit();
	}

	/**
	 * Returns 1, not 0, when no count has been stored yet.
	 */
	public static int getOpentAppCount(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context).getInt(OPENT_APP_COUNT, 1);
	}

	public static void setShowedHelpActivity(Context context) {
		SharedPreferences share = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor edit = share.edit();
		edit.putBoolean(SHOWED_HELP_ACTIVITY, true);
		edit.commit();
	}

	public static boolean isShowedHelpActivity(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(SHOWED_HELP_ACTIVITY, false);
	}

	/**
	 * Reads the current flag through isPlaySound, which defaults to true, so the first toggle on a
	 * fresh install stores false.
	 */
	public static void togglePlaySound(Context context) {
		SharedPreferences share = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor edit = share.edit();
		edit.putBoolean(PLAY_SOUND_KEY, !isPlaySound(context));
		edit.commit();
	}

	public static void enablePlaySound(Context context) {
		SharedPreferences share = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor edit = share.edit();
		edit.putBoolean(PLAY_SOUND_KEY, true);
		edit.commit();
	}

	public static boolean isPlaySound(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(PLAY_SOUND_KEY, true);
	}

	/**
	 * Adds one to the value read back from getOpentedAdvertisement, which defaults to 1, so the
	 * first call on a fresh install stores 2.
	 */
	public static void increaseOpenedAdvertisement(Context context) {
		SharedPreferences share = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor edit = share.edit();
		edit.putInt(OPENED_ADVERTISMENT, getOpentedAdvertisement(context) + 1);
		edit.commit();
	}

	public static int getOpentedAdvertisement(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context).getInt(OPENED_ADVERTISMENT, 1);
	}

	/**
	 * An id outside 1 to 4 matches no branch, so the commit that follows writes nothing.
	 */
	public static void putProductConsume(Context context, int id, boolean consumed) {
		SharedPreferences share = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor edit = share.edit();
		if (id == 1)
			edit.putBoolean(PRODUCT_1_CONSUME, consumed);
		else if (id == 2)
			edit.putBoolean(PRODUCT_2_CONSUME, consumed);
		else if (id == 3)
			edit.putBoolean(PRODUCT_3_CONSUME, consumed);
		else if (id == 4)
			edit.putBoolean(PRODUCT_4_CONSUME, consumed);

		edit.commit();

	}

	/**
	 * Any id other than 1, 2 or 3 reads product 4's entry; for example, id 0 or id 7 returns the
	 * product 4 flag. An entry that was never stored reads as true.
	 */
	public static Boolean getProductConsumed(Context context, int id) {
		SharedPreferences share = PreferenceManager.getDefaultSharedPreferences(context);
		return id == 1 ? share.getBoolean(PRODUCT_1_CONSUME, true) : id == 2 ? share.getBoolean(PRODUCT_2_CONSUME, true) : id == 3 ? share.getBoolean(PRODUCT_3_CONSUME, true) : share.getBoolean(PRODUCT_4_CONSUME, true);

	}

	public static void putCommentInserted(Context ctx, boolean inserted) {
		SharedPreferences share = PreferenceManager.getDefaultSharedPreferences(ctx);
		SharedPreferences.Editor edit = share.edit();
		edit.putBoolean(COMMENT_INSERT, inserted);
		edit.commit();
	}

	public static boolean getCommentInserted(Context ctx) {
		return PreferenceManager.getDefaultSharedPreferences(ctx).getBoolean(COMMENT_INSERT, false);
	}

	public static void putFetrEidi(Context ctx, boolean value) {
		SharedPreferences share = PreferenceManager.getDefaultSharedPreferences(ctx);
		SharedPreferences.Editor edit = share.edit();
		edit.putBoolean(FETR_EIDI, value);
		edit.commit();
	}

	public static boolean getFetrEidi(Context ctx) {
		return PreferenceManager.getDefaultSharedPreferences(ctx).getBoolean(FETR_EIDI, false);
	}

	/**
	 * The version and the last-shown value below both read as 0 until a value is first stored.
	 */
	public static void putNotificationAdvertismentVersion(Context context, int number) {
		SharedPreferences share = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor edit = share.edit();
		edit.putInt(NOTI_ADVERTISE_VER_KEY, number);
		edit.commit();
	}

	public static int getNotificationAdvertismentVersion(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context).getInt(NOTI_ADVERTISE_VER_KEY, 0);
	}

	public static void putNotificationAdvertismentLastShown(Context context, int number) {
		SharedPreferences share = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor edit = share.edit();
		edit.putInt(NOTI_ADVERTISE_LAST_SHOWN_KEY, number);
		edit.commit();
	}

	public static int getNotificationAdvertismentLastShown(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context).getInt(NOTI_ADVERTISE_LAST_SHOWN_KEY, 0);
	}
}
