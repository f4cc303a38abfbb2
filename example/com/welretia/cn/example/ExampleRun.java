/*
 * Drives the whole library in one Robolectric run the way Unity would. It starts ExampleActivity
 * and calls each static Unity bridge on SuperSDKManager by name through reflection. It then prints
 * the messages logged under the "Unity" tag, the toast count with the latest toast, and every
 * activity that was started.
 */
package com.welretia.cn.example;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.welretia.cn.unionlibrary.SuperSDKManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the game as Unity does and calls each Unity bridge by name; prints what Unity receives,
 * each toast and each started intent. Run with: mvn -B test -Dtest=ExampleRun
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ExampleApplication.class)
public class ExampleRun {

    @Test
    public void run() throws Exception {
        // Sends Robolectric's captured logs to standard output, so each library log line appears
        // beside the printed summary.
        ShadowLog.stream = System.out;
        // setup() runs create, start and resume, so the manager's onCreate init and resume
        // handling are done before any bridge is called.
        Activity activity = Robolectric.buildActivity(ExampleActivity.class).setup().get();
        // "Global" is the name of the Unity object to answer; replies come back as logs tagged
        // "Unity" that begin with "Global.".
        call("loginForUnity", new Class<?>[] {Activity.class, String.class}, activity, "Global");
        call("payForUnity", new Class<?>[] {Context.class, int.class, String.class}, activity, 1, "Global");
        call("payForUnity", new Class<?>[] {Context.class, int.class, String.class}, activity, 2, "Global");
        call("queryPaymentForUnity", new Class<?>[] {Activity.class, String.class}, activity, "Global");
        call("reportRoleForUnity", new Class<?>[] {Context.class, String.class, String.class, String.class,
                String.class, String.class, String.class}, activity, "10", "Hero", "Area 1", "Guild", "role-1", "1");
        call("shareForUnity", new Class<?>[] {Context.class}, activity);
        call("exitForUnity", new Class<?>[] {Context.class, String.class}, activity, "Global");
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            System.out.println("Unity received: " + item.msg);
        }
        System.out.println("Toasts shown: " + ShadowToast.shownToastCount() + ", the latest: " + ShadowToast.getTextOfLatestToast());
        Intent intent;
        // Takes each started intent until none remain. When the intent is a chooser, the intent it
        // wraps under EXTRA_INTENT also has its extras printed.
        while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
            System.out.println("Started: " + intent + " " + intent.getExtras()
                    + (intent.hasExtra(Intent.EXTRA_INTENT) ? " " + intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class).getExtras() : ""));
        }
    }

    /**
     * getDeclaredMethod needs the exact parameter types, so int.class must be used and not
     * Integer.class. setAccessible lets non-public bridges be called too. The null receiver works
     * because the bridges are static.
     */
    private static void call(String name, Class<?>[] types, Object... args) throws Exception {
        Method method = SuperSDKManager.class.getDeclaredMethod(name, types);
        method.setAccessible(true);
        method.invoke(null, args);
    }
}
