package ir.syvovel.gooshy_yab.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import ir.syvovel.gooshy_yab.helper.DBHelper;
import ir.syvovel.gooshy_yab.model.Setting;

import java.util.ArrayList;
import java.util.List;

public class SettingDAO {

	private static final String SETTING_TABLE_NAME = "setting";
	private static final String ID_COLUMN = "id";
	private static final String TITLE_COLUMN = "title";
	private static final String VALUE_COLUMN = "value";
	private static final String[] ALL_COLUMN = { ID_COLUMN, TITLE_COLUMN, VALUE_COLUMN };
	public final static String SETTING_TABLE_CREATE = "create table  setting (  id  integer primary key ,  title  text  , value  text   );";

	public static long insertSetting(SQLiteDatabase db, Setting setting) {
		ContentValues values = new ContentValues();
		if (setting.getId() > 0)
			values.put(ID_COLUMN, setting.getId());
		values.put(TITLE_COLUMN, setting.getTitle());
		values.put(VALUE_COLUMN, setting.getValue());
		return db.insert(SETTING_TABLE_NAME, null, values);
	}

	public static Setting getSetting(Context context, long settingId) {
		Setting setting = null;
		SQLiteDatabase db =DBHelper.getWritableDB(context);
		Cursor c = db.query(SETTING_TABLE_NAME, ALL_COLUMN, ID_COLUMN
				+ " =?", new String[] { String.valueOf(settingId) }, null, null,
				null);
		while (c.moveToNext()) {
			setting = new Setting(c.getLong(c.getColumnIndex(ID_COLUMN)),
					c.getString(c.getColumnIndex(TITLE_COLUMN)),
					c.getString(c.getColumnIndex(VALUE_COLUMN)));

		}
		c.close();
		return setting;
	}
	public static Setting getSetting(Context context, String settingName) {
		Setting setting = null;
		SQLiteDatabase db =DBHelper.getWritableDB(context);
		Cursor c = db.query(SETTING_TABLE_NAME, ALL_COLUMN, TITLE_COLUMN
				+ " =?", new String[] { settingName }, null, null,
				null);
		while (c.moveToNext()) {
			setting = new Setting(c.getLong(c.getColumnIndex(ID_COLUMN)),
					c.getString(c.getColumnIndex(TITLE_COLUMN)),
					c.getString(c.getColumnIndex(VALUE_COLUMN)));

		}
		c.close();
		return setting;
	}

	public static void deleteSetting(Context context, long addrId) {
		SQLiteDatabase db =DBHelper.getWritableDB(context);
		db.delete(SETTING_TABLE_NAME, ID_COLUMN + " = ?",
				new String[] { String.valueOf(addrId) });
	}
	public static void deleteAllSetting(SQLiteDatabase db){
		db.delete(SETTING_TABLE_NAME, null, null);
	}

	public static void updateSetting(Context context, long settingID, Setting setting) {
		SQLiteDatabase db = DBHelper.getWritableDB(context);
		ContentValues values = new ContentValues();
		values.put(TITLE_COLUMN, setting.getTitle());
		values.put(VALUE_COLUMN, setting.getValue());
		db.update(SETTING_TABLE_NAME, values, ID_COLUMN + " =?", new String[]{Long.toString(settingID)});
	}
	public static void updateSetting(Context context, String settingTitle, Setting setting) {
		SQLiteDatabase db = DBHelper.getWritableDB(context);
		ContentValues values = new ContentValues();
		values.put(VALUE_COLUMN, setting.getValue());
		db.update(SETTING_TABLE_NAME, values, TITLE_COLUMN + " =?", new String[]{settingTitle});
	}
	public static List<Setting> getAllSettings(Context context) {
		SQLiteDatabase db = DBHelper.getWritableDB(context);
		Cursor c = db.query(SETTING_TABLE_NAME, ALL_COLUMN, "", null, null, null, null);
		List<Setting> settings = new ArrayList<Setting>();
		while(c.moveToNext()){
			Setting setting = new Setting(c.getLong(c.getColumnIndex(ID_COLUMN)), c.getString(c.getColumnIndex(TITLE_COLUMN)), c.getString(c.getColumnIndex(VALUE_COLUMN)));
			settings.add(setting);
		}
		c.close();
		return settings;
	}
}
