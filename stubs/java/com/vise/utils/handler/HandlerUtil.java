/*
 * Stand-in for ViseUtils' HandlerUtil (com.vise.utils.handler): runOnUiThread posts the runnable
 * to the main looper.
 */
package com.vise.utils.handler;

import android.os.Handler;
import android.os.Looper;

public class HandlerUtil {
    public static void runOnUiThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
