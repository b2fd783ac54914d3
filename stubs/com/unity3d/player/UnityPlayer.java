/* Stand-in for the Unity engine, which is not rebuilt here: a message to Unity is logged (tag "Unity"). */
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {

    public static void UnitySendMessage(String gameObject, String method, String message) {
        // Only logs; Unity invokes the method.
        Log.i("Unity", gameObject + "." + method + "(" + message + ")");
    }
}
