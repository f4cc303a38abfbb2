/*
 * Hooks the game's launcher Activity into SuperSDKManager. onCreate starts the library with an
 * InitListener that only logs the answer. Every other lifecycle callback is handed to the manager
 * singleton. Each override calls super first, so the library sees the activity only after Android
 * has finished its own step.
 */
package com.welretia.cn.example;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.welretia.cn.unionlibrary.SuperSDKManager;
import com.welretia.cn.unionlibrary.listener.InitListener;

/**
 * What the game's Unity Activity does to join the library: init, then every lifecycle call.
 */
public class ExampleActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener only logs what it receives; when init succeeds the answer is "0", as
        // SuperSDKManagerTest checks.
        SuperSDKManager.getInstance().onCreate(this, true, new InitListener() {
            @Override
            public void onComplete(String channelId) {
                Log.i("ExampleActivity", "init onComplete: " + channelId);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        SuperSDKManager.getInstance().onStart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SuperSDKManager.getInstance().onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        SuperSDKManager.getInstance().onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        SuperSDKManager.getInstance().onStop(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SuperSDKManager.getInstance().onRestart(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SuperSDKManager.getInstance().onDestroy(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the new intent is passed on, with no reference to this activity.
        SuperSDKManager.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code, result code and data are passed on unchanged, after the framework has
        // handled them.
        SuperSDKManager.getInstance().onActivityResult(requestCode, resultCode, data);
    }
}
