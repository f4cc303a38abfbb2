/*
 * Opens the database file gamesdkdemo.db at schema version 2 and creates the order and payment
 * tables on first open. It caches the writable and readable handles so repeated calls reuse them.
 * DBOpenManager keeps a single instance, so its callers share these handles.
 */
package com.dataeye.welretia.supersdk.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * 数据库类
 *
 */
public class UserDBOpenHelper extends SQLiteOpenHelper {
	private static final String TAG = "UserDBOpenHelper";
	private SQLiteDatabase writeSQLiteDatabase;
	private SQLiteDatabase readSQLiteDatabase;

	public UserDBOpenHelper(Context context) {
		// Raising the version number here is what makes SQLite call onUpgrade on existing files.
		this(context, "gamesdkdemo.db", null, 2);
	}

	public UserDBOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	public final void onCreate(SQLiteDatabase sqLiteDatabase) {
		sqLiteDatabase.execSQL(OrderInfo.CREATE_TABLE_STR.toString());
		sqLiteDatabase.execSQL(PaymentInfo.CREATE_TABLE_STR.toString());
		createUserConfigDb(sqLiteDatabase);
	}

	@Override
	public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
		Log.d(TAG, "oldVersion = " + oldVersion + " newVersion = " + newVersion);
		// Branches on the target version: a file upgraded to version 2 gains PaymentTable, which
		// onCreate only makes for new files.
		switch (newVersion){
			case 2:
				sqLiteDatabase.execSQL(PaymentInfo.CREATE_TABLE_STR.toString());
				break;
			default:
				break;
		}
	}

	private void createUserConfigDb(SQLiteDatabase db) {

	}

	public SQLiteDatabase getWritableDB() {
		try {
			// Keeps the first handle; if opening throws SQLiteException the error is logged, null
			// is returned, and the next call tries again.
			if (this.writeSQLiteDatabase == null) {
				this.writeSQLiteDatabase = super.getWritableDatabase();
			}
		} catch (SQLiteException e) {
			Log.e(TAG, "getWritableDB error");
		}
		return this.writeSQLiteDatabase;
	}

	public SQLiteDatabase getReadableDB() {
		try {
			// Same caching as getWritableDB: after a failure this returns null and retries on the
			// next call.
			if (this.readSQLiteDatabase == null) {
				this.readSQLiteDatabase = super.getReadableDatabase();
			}
		} catch (SQLiteException e) {
			Log.e(TAG, "getReadableDB error");
		}
		return this.readSQLiteDatabase;
	}
}
