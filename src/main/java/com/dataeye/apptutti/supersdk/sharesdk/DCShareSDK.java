/*
 * Shares a title, text and link through the Android share sheet. initShareSDK copies three values
 * out of the config Properties into fields of a single shared instance. share later reads those
 * fields to build an ACTION_SEND text intent wrapped in a chooser, so initShareSDK has to run
 * first.
 */
package com.dataeye.apptutti.supersdk.sharesdk;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.dataeye.welretia.supersdk.DCHelper;

import java.util.Properties;

/**
 * Shares the configured title, text and link through the system share sheet.
 */
public class DCShareSDK {
    private static final String TAG = "DCShareSDK";
    private String title;
    private String content;
    private String url;

    /**
     * The holder class is loaded only on the first getInstance call, and the JVM's class
     * initialization builds the one instance exactly once.
     */
    private static class DCShareSDKHolder {
        private static final DCShareSDK sInstance = new DCShareSDK();
    }

    public static DCShareSDK getInstance() {
        return DCShareSDKHolder.sInstance;
    }

    public void initShareSDK(Activity activity, Properties prop) {
        // A key missing from prop leaves its field null.
        title = prop.getProperty(DCHelper.KEY_SHARESDK_TITLE);
        content = prop.getProperty(DCHelper.KEY_SHARESDK_CONTENT);
        url = prop.getProperty(DCHelper.KEY_SHARESDK_URL);
        Log.d(TAG, "title=" + title + " content=" + content + " url=" + url);
    }

    public void share(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, content + " " + url);
        // The chooser also uses the title as its heading.
        activity.startActivity(Intent.createChooser(intent, title));
    }

    public void shareForUnity(Activity activity) {
        share(activity);
    }
}
