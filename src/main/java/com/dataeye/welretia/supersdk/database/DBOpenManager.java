/*
 * Hands out one shared UserDBOpenHelper per process, built lazily from the first caller's Context;
 * the lock keeps concurrent first calls from creating two.
 */
package com.dataeye.welretia.supersdk.database;

import android.content.Context;

/**
 * 数据库管理类
 */
public class DBOpenManager {

    private static UserDBOpenHelper userDb;
    private static final Object lockObject = new Object();

    public static UserDBOpenHelper getUserDb(Context context) {
        synchronized (lockObject) {
            if (userDb == null) {
                userDb = new UserDBOpenHelper(context);
            }
            return userDb;
        }
    }

}
