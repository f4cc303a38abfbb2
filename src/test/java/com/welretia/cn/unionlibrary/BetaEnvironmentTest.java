/*
 * Checks the manager's beta path, used when the channel is not WelreTia. Login, pay and exit show
 * dialogs, and the tests answer them by pressing buttons; share and reportRole only show toasts.
 * Every listener answer is added in order to one list, which each test compares as a whole. The
 * HMSAgent, DCAgent and DCShareSDK log tags are checked to show that no SDK call was made.
 */
package com.welretia.cn.unionlibrary;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.widget.EditText;

import com.dataeye.welretia.supersdk.SuperAccount;
import com.welretia.cn.example.ExampleActivity;
import com.welretia.cn.example.ExampleApplication;
import com.welretia.cn.unionlibrary.listener.ExitListener;
import com.welretia.cn.unionlibrary.listener.LoginListener;
import com.welretia.cn.unionlibrary.listener.PayListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The jobs when the channel is not WelreTia: dialogs and toasts, and no SDK call. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ExampleApplication.class)
public class BetaEnvironmentTest {
    private Activity activity;
    /**
     * Each answer is recorded as a string in the order it arrives, so a test can check both the
     * content and the sequence.
     */
    private final List<String> answers = new ArrayList<String>();
    private final LoginListener loginListener = new LoginListener() {
        @Override
        public void onError(String errorMsg) {
            answers.add("error " + errorMsg);
        }

        @Override
        public void onComplete(SuperAccount account) {
            // Records the account's JSON; null fields are left out of it.
            answers.add(account.getJson());
        }

        @Override
        public void onCancel() {
            answers.add("cancel");
        }
    };
    private final ExitListener exitListener = new ExitListener() {
        @Override
        public void onExitComplete() {
            answers.add("exit");
        }

        @Override
        public void onExitCancel() {
            answers.add("exit cancel");
        }
    };

    @Before
    public void setUp() {
        // Setting isBeta to "" before the activity is built sends the lifecycle calls made during
        // setup down the beta path too.
        SuperSDKManager.isBeta = "";
        // Clears the logs so the log checks see only what this test's activity produced.
        ShadowLog.clear();
        activity = Robolectric.buildActivity(ExampleActivity.class).setup().get();
    }

    private void press(int button) {
        // Presses a button on the most recent dialog, then runs the main looper until idle, so the
        // queued click reaches the listener before any assertion.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loginAnswersWithTheTypedNameOrCancel() {
        SuperSDKManager.getInstance().login(activity, loginListener);
        ((EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).setText("tester");
        press(AlertDialog.BUTTON_POSITIVE);
        SuperSDKManager.getInstance().login(activity, loginListener);
        press(AlertDialog.BUTTON_NEGATIVE);
        // The typed name fills both userId and userName; the second login's Cancel adds "cancel".
        assertEquals(Arrays.asList("{\"userId\":\"tester\",\"userName\":\"tester\"}", "cancel"), answers);
    }

    @Test
    public void payTakesNoPayment() {
        SuperSDKManager.getInstance().pay(activity, 2, new PayListener() {
            @Override
            public void payResult(boolean isSuccess, int payIndex, String errMsg) {
                answers.add(isSuccess + " " + payIndex + " " + errMsg);
            }
        });
        press(AlertDialog.BUTTON_POSITIVE);
        // The one OK press gives a failure that carries index 2 back.
        assertEquals(Arrays.asList("false 2 Beta Environment can't pay"), answers);
    }

    @Test
    public void exitAnswersExitOrCancel() {
        SuperSDKManager.getInstance().exit(activity, exitListener);
        press(AlertDialog.BUTTON_POSITIVE);
        SuperSDKManager.getInstance().exit(activity, exitListener);
        press(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(Arrays.asList("exit", "exit cancel"), answers);
    }

    @Test
    public void shareAndReportRoleOnlyShowToasts() {
        SuperSDKManager.getInstance().share(activity);
        assertEquals("Beta Environment can't use Share", ShadowToast.getTextOfLatestToast());
        // No share chooser is started on this path.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        SuperSDKManager.getInstance().reportRole(activity, "10", "Hero", "Area 1", "Guild", "role-7", "1");
        assertEquals("Beta Environment can't creat reportRole", ShadowToast.getTextOfLatestToast());
        // reportRole writes no HMSAgent log here, so the game service is not reached.
        assertTrue(UnityBridge.logs("HMSAgent").isEmpty());
    }

    @Test
    public void lifecycleIsNotForwarded() {
        // setUp already ran create, start and resume on the beta path, so no SDK log tag has any
        // entry.
        assertTrue(UnityBridge.logs("HMSAgent").isEmpty());
        assertTrue(UnityBridge.logs("DCAgent").isEmpty());
        assertTrue(UnityBridge.logs("DCShareSDK").isEmpty());
    }
}
