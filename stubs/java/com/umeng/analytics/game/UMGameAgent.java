/* Stand-in for the analytics SDK (not here): each call logs what it records under the tag "UMGameAgent". */
package com.umeng.analytics.game;

import android.content.Context;
import android.util.Log;

/**
 * Every method here only writes a log line; the analytics SDK records the events and sends them to
 * its service.
 */
public class UMGameAgent {

    private static final String TAG = "UMGameAgent";
    private static boolean debugMode;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        Log.i(TAG, "init " + context.getPackageName() + " debug=" + debugMode);
    }

    public static void onResume(Context context) {
        Log.i(TAG, "onResume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        Log.i(TAG, "onPause " + context.getClass().getSimpleName());
    }

    public static void startLevel(String level) {
        Log.i(TAG, "startLevel " + level);
    }

    public static void failLevel(String level) {
        Log.i(TAG, "failLevel " + level);
    }

    public static void finishLevel(String level) {
        Log.i(TAG, "finishLevel " + level);
    }

    public static void pay(double money, double coin, int source) {
        Log.i(TAG, "pay money=" + money + " coin=" + coin + " source=" + source);
    }
}
