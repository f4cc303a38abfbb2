/*
 * Stands in for the channel's login, pay and exit screens with simple AlertDialogs. Each method
 * shows one dialog and answers its listener only when a button is pressed. setCancelable(false)
 * means the back key cannot close a dialog, so every dialog ends in one of its button callbacks.
 */
package com.welretia.cn.unionlibrary.betaview;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.dataeye.welretia.supersdk.SuperAccount;
import com.welretia.cn.unionlibrary.listener.ExitListener;
import com.welretia.cn.unionlibrary.listener.LoginListener;
import com.welretia.cn.unionlibrary.listener.PayListener;

/**
 * The beta environment's login, pay and exit dialogs, shown when the channel is not the SDK's.
 */
public class SuperBetaview {

    /**
     * The holder class is loaded on the first getInstance call, and class initialization creates
     * the single instance once.
     */
    private static class SuperBetaviewHolder {
        private static final SuperBetaview sInstance = new SuperBetaview();
    }

    public static SuperBetaview getInstance() {
        return SuperBetaviewHolder.sInstance;
    }

    /**
     * The typed name stands for both the user id and the user name of the account.
     */
    public void ShowLoginView(Activity activity, final LoginListener loginListener) {
        // The field is read only when Login is pressed, so the answer holds whatever text is there
        // at that moment, empty if nothing was typed.
        final EditText nameText = new EditText(activity);
        nameText.setHint("Account name");
        new AlertDialog.Builder(activity)
                .setTitle("Beta Environment Login")
                .setView(nameText)
                .setCancelable(false)
                .setPositiveButton("Login", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SuperAccount account = new SuperAccount();
                        account.setUserId(nameText.getText().toString());
                        account.setUserName(nameText.getText().toString());
                        // Only userId and userName are set, so getJson leaves out the other keys;
                        // typing "tester" gives {"userId":"tester","userName":"tester"}.
                        loginListener.onComplete(account);
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel passes no account.
                        loginListener.onCancel();
                    }
                })
                .show();
    }

    /**
     * The beta environment takes no payment, so the only answer is a failure.
     */
    public void ShowPayView(Activity activity, final int payIndex, final PayListener payListener) {
        // There is only an OK button, so the listener gets one failure, with the product index it
        // was given.
        new AlertDialog.Builder(activity)
                .setTitle("Beta Environment Pay")
                .setMessage("Product index: " + payIndex)
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // For payIndex 2 the listener receives false, 2 and "Beta Environment
                        // can't pay".
                        payListener.payResult(false, payIndex, "Beta Environment can't pay");
                    }
                })
                .show();
    }

    /**
     * Exit calls onExitComplete and Cancel calls onExitCancel; no other path answers the listener.
     */
    public void ShowExitgameView(Activity activity, final ExitListener exitListener) {
        new AlertDialog.Builder(activity)
                .setTitle("Beta Environment Exit")
                .setMessage("Exit the game?")
                .setCancelable(false)
                .setPositiveButton("Exit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        exitListener.onExitComplete();
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        exitListener.onExitCancel();
                    }
                })
                .show();
    }
}
