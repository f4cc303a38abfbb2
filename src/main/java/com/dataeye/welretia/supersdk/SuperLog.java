/*
 * Writes debug messages to Android's log under one fixed tag. When logging() is called, it also
 * sets the traceLogging flag from whether a marker file exists in the root of mounted external
 * storage.
 */
package com.dataeye.welretia.supersdk;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;

public class SuperLog {

    private static String BEHIND_DOOR_TAG = "AbcDEfghijklmnopqrsTuvwxYz.tag";
    private static boolean traceLogging = true;
    private static String TAG = "SuperSDK";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void print(String msg) {
        Log.d(TAG, msg);
    }

    public static void logging() {
        if (TextUtils.isEmpty(getSDPath())) {
            traceLogging = false;
        } else {
            String recordLogPath = getSDPath() + File.separator + BEHIND_DOOR_TAG;
            // The flag is true only when storage is mounted and the file named by BEHIND_DOOR_TAG
            // sits directly in its root directory.
            if (new File(recordLogPath).exists()) {
                traceLogging = true;
            } else {
                traceLogging = false;
            }
        }
    }

    private static String getSDPath() {
        File sdDir = null;
        boolean sdCardExist = Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED); // 判断sd卡是否存在
        if (sdCardExist) {
            sdDir = Environment.getExternalStorageDirectory();// 获取根目录
        }
        if (null != sdDir) {
            return sdDir.toString();
        }
        // Unmounted storage gives an empty string, which logging() treats as no storage and
        // answers with false.
        return "";
    }

}
