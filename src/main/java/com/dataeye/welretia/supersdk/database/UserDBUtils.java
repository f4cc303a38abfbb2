/*
 * Static helpers that fetch the user database from DBOpenManager on each call. insert and delete
 * run on the writable handle, and query on the readable one.
 */
package com.dataeye.welretia.supersdk.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

/**
 * 数据库操作类
 */
public class UserDBUtils {

	public static long insert(Context context, String table, ContentValues values) {
		// SQLiteDatabase.insert returns the new row id, or -1 when the insert fails.
		return DBOpenManager.getUserDb(context).getWritableDB().insert(table, null, values);
	}

	public static Cursor query(Context context, String table, String[] columns, String selection,
			String[] selectionArgs, String groupBy, String having, String orderBy) {
		// The caller gets the open Cursor and has to close it.
		return DBOpenManager.getUserDb(context).getReadableDB().query(table, columns, selection,
				selectionArgs, groupBy, having, orderBy);
	}

	public static long delete(Context context, String table, String whereClause, String[] whereArgs) {
		// Returns the number of rows removed; a null whereClause removes every row.
		return DBOpenManager.getUserDb(context).getWritableDB().delete(table, whereClause, whereArgs);
	}
}
