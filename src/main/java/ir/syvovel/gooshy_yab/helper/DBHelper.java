package ir.syvovel.gooshy_yab.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import ir.syvovel.gooshy_yab.dao.SettingDAO;
import ir.syvovel.gooshy_yab.model.Setting;

public class DBHelper extends SQLiteOpenHelper {
	private static final String DB_NAME = "gooshy_yab.db";
	private static final int DB_VERSION = 1;
	private static DBHelper instance;

	private DBHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
	}

	public static void creatInstance(Context context) {
		if (instance == null)
			instance = new DBHelper(context.getApplicationContext());
	}

	/**
	 * receivers run without RemoteTabActivity, so the instance is made here when missing
	 */
	public static SQLiteDatabase getWritableDB(Context context) {
		creatInstance(context);
		return instance.getWritableDatabase();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(SettingDAO.SETTING_TABLE_CREATE);
		for (String[] row : Setting.DEFAULTS)
			SettingDAO.insertSetting(db, new Setting(0, row[0], row[1]));
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
