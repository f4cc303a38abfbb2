// Stand-in for the Unity engine's player, which hosts this library in the game and cannot be had
// here: it logs each message that would reach a Unity object.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {

    public static void UnitySendMessage(String object, String method, String message) {
        Log.i("Unity", object + "." + method + ": " + message);
    }
}
