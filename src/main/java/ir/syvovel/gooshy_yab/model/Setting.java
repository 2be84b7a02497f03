package ir.syvovel.gooshy_yab.model;

import android.content.Context;

import ir.syvovel.gooshy_yab.dao.SettingDAO;

public class Setting {
	public static final String PASSWORD = "password";
	public static final String SUPPORT_PHONE_NUMBER = "support_phone_number";
	public static final String SUPPORT_PHONE_ACTIVATED = "support_phone_activated";
	public static final String SUPPORT_PHONE_ACTIVATION_CODE = "support_phone_activation_code";
	public static final String REMOTE_CONTROL = "remote_control";
	public static final String APP_USE_TIME = "app_use_time";
	public static final String SMS_DIVERT_NUMBER = "sms_divert_number";
	/** the rows of a new database: titles and their default values */
	public static final String[][] DEFAULTS = { { PASSWORD, "" }, { SUPPORT_PHONE_NUMBER, "" },
			{ SUPPORT_PHONE_ACTIVATED, "false" }, { SUPPORT_PHONE_ACTIVATION_CODE, "" },
			{ REMOTE_CONTROL, "false" }, { APP_USE_TIME, "0" }, { SMS_DIVERT_NUMBER, "" } };

	private long id;
	private String title;
	private String value;

	public Setting(long id, String title, String value) {
		this.id = id;
		this.title = title;
		this.value = value;
	}

	public long getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getValue() {
		return value;
	}

	private static String load(Context context, String title) {
		return SettingDAO.getSetting(context, title).getValue();
	}

	private static void save(Context context, String title, String value) {
		SettingDAO.updateSetting(context, title, new Setting(0, title, value));
	}

	public static void savePasswordSetting(Context context, String password) {
		save(context, PASSWORD, password);
	}

	public static String loadPasswordSetting(Context context) {
		return load(context, PASSWORD);
	}

	public static boolean isPasswordSet(Context context) {
		return !loadPasswordSetting(context).equals("");
	}

	public static void saveSupportPhoneNumberSetting(Context context, String phoneNumber) {
		save(context, SUPPORT_PHONE_NUMBER, phoneNumber);
	}

	public static String loadSupportPhoneNumberSetting(Context context) {
		return load(context, SUPPORT_PHONE_NUMBER);
	}

	public static boolean isSupportPhoneNumber(Context context) {
		return !loadSupportPhoneNumberSetting(context).equals("");
	}

	public static void saveSupportPhoneNumberActivated(Context context, boolean activated) {
		save(context, SUPPORT_PHONE_ACTIVATED, String.valueOf(activated));
	}

	public static boolean isSupportPhoneNumberActivated(Context context) {
		return Boolean.parseBoolean(load(context, SUPPORT_PHONE_ACTIVATED));
	}

	public static void saveActivationCode(Context context, String code) {
		save(context, SUPPORT_PHONE_ACTIVATION_CODE, code);
	}

	public static String loadActivationCode(Context context) {
		return load(context, SUPPORT_PHONE_ACTIVATION_CODE);
	}

	public static void saveRemoteControl(Context context, boolean enable) {
		save(context, REMOTE_CONTROL, String.valueOf(enable));
	}

	public static boolean isRemoteEnable(Context context) {
		return Boolean.parseBoolean(load(context, REMOTE_CONTROL));
	}

	public static void saveAppUseTime(Context context, int count) {
		save(context, APP_USE_TIME, String.valueOf(count));
	}

	public static int loadAppUseTime(Context context) {
		return Integer.parseInt(load(context, APP_USE_TIME));
	}

	public static void saveSmsDivertNumber(Context context, String phoneNumber) {
		save(context, SMS_DIVERT_NUMBER, phoneNumber);
	}

	public static String loadSmsDivertNumber(Context context) {
		return load(context, SMS_DIVERT_NUMBER);
	}
}
