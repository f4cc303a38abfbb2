/*
 * Starts the push client by logging and then passing the activity to JPushInterface.init.
 */
package com.jpush.welretia;

import android.app.Activity;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

/**
 * Starts the push client.
 */
public class JPushSDK {

    public static void onCreate(Activity activity) {
        Log.d("JPushSDK", "JPushInterface.init");
        JPushInterface.init(activity);
    }
}
