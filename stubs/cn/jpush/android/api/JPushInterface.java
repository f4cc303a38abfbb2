// Stand-in for the JPush push client, which cannot be had here: it logs its start.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {

    public static void init(Context context) {
        Log.d("JPushInterface", "init " + context.getPackageName());
    }
}
