/*
 * Shows the given message as a short Android toast on the given context.
 */
package com.welretia.cn.unionlibrary.betaview;

import android.content.Context;
import android.widget.Toast;

/**
 * The beta environment's short messages.
 */
public class SuperToast {

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
