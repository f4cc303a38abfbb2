/*
 * Joins the library at application start: it hands over the base context as soon as it is
 * attached, and the Application itself in onCreate, which Android runs after attachBaseContext.
 */
package com.welretia.cn.example;

import android.app.Application;
import android.content.Context;

import com.welretia.cn.unionlibrary.SuperSDKManager;

/**
 * What the game's Application does to join the library.
 */
public class ExampleApplication extends Application {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        SuperSDKManager.getInstance().applicationAttachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        SuperSDKManager.getInstance().applicationOnCreate(this);
    }
}
