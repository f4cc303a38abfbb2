// Stand-in for the DataEye analytics agent, which cannot be had here: it logs what it gets.
package com.dataeye;

import android.content.Context;
import android.util.Log;

public class DCAgent {
    private static final String TAG = "DCAgent";

    public static void setReportMode(int mode) {
        Log.d(TAG, "setReportMode " + mode);
    }

    public static void initConfig(Context context, String appId, String channelId) {
        Log.d(TAG, "initConfig appId=" + appId + " channelId=" + channelId);
    }

    public static void onResume(Context context) {
        Log.d(TAG, "onResume");
    }

    public static void onPause(Context context) {
        Log.d(TAG, "onPause");
    }
}
