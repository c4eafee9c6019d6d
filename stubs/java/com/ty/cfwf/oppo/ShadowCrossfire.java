/* Stand-in for the game's native library "game" (C++, not here): a Robolectric shadow of crossfire's native methods.
 * Each call is logged under the tag "game" with its arguments and the thread it came on. */
package com.ty.cfwf.oppo;

import android.util.Log;

import java.util.StringJoiner;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

@Implements(crossfire.class)
public class ShadowCrossfire extends ShadowActivity {

    public static final String TAG = "game";
    /** What oppobuyAD() answers: whether the player bought the game ad-free. Only a test sets it. */
    public static boolean adFreeBought = false;

    private static void called(String name, Object... args) {
        StringJoiner call = new StringJoiner(", ", name + "(", ")");
        for (Object arg : args) {
            call.add(String.valueOf(arg));
        }
        Log.i(TAG, call + " on " + Thread.currentThread().getName());
    }

    @Implementation
    public static boolean oppobuyAD() {
        called("oppobuyAD");
        return adFreeBought;
    }

    @Implementation
    public static void cmgameMusicConfig(boolean open) { called("cmgameMusicConfig", open); }

    @Implementation
    public static void smsReturn(String index) { called("smsReturn", index); }

    @Implementation
    public static void didOpenUnlock() { called("didOpenUnlock"); }

    @Implementation
    public static void didCloseUnlock() { called("didCloseUnlock"); }

    @Implementation
    public static void menuClicked() { called("menuClicked"); }

    @Implementation
    public static void mmjhm(String content) { called("mmjhm", content); }

    @Implementation
    public static void NativeCallback(int eIndex, String msg) { called("NativeCallback", eIndex, msg); }

    @Implementation
    public static void returnSimType(int type) { called("returnSimType", type); }

    @Implementation
    public static void userResolution(int type) { called("userResolution", type); }

    @Implementation
    public static void returncellphoneInfo(String infos) { called("returncellphoneInfo", infos); }

    @Implementation
    public static void returnMMPayInfo(String payInfo) { called("returnMMPayInfo", payInfo); }
}
