/* Stand-in for the channel's sign-in and billing SDK (not here). Events go, on the main looper, to each registered
 * receiver's @Subscribe methods of that number. Billing answers unpaid unless a test's own call sets payAnswer. */
package cn.uc.gamesdk;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import cn.gundam.sdk.shell.even.SDKEventReceiver;
import cn.gundam.sdk.shell.even.Subscribe;
import cn.gundam.sdk.shell.exception.AliLackActivityException;
import cn.gundam.sdk.shell.param.SDKParams;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class UCGameSdk {

    private static final String TAG = "UCGameSdk";
    private static final UCGameSdk SDK = new UCGameSdk();
    private final List<SDKEventReceiver> receivers = new ArrayList<>();
    /** Whether the next payments go through. Only a test sets it: the billing stand-in answers unpaid. */
    public boolean payAnswer = false;

    public static UCGameSdk defaultSdk() {
        return SDK;
    }

    public void registerSDKEventReceiver(SDKEventReceiver receiver) {
        receivers.add(receiver);
    }

    public void initSdk(Activity activity, SDKParams params) throws AliLackActivityException {
        if (activity == null) {
            throw new AliLackActivityException();
        }
        Log.i(TAG, "initSdk " + params);
        if (params.get("gameParams") == null) {
            post(2, "no gameParams");
        } else {
            post(1, null);
        }
    }

    public void pay(Activity activity, SDKParams params) throws AliLackActivityException {
        if (activity == null) {
            throw new AliLackActivityException();
        }
        Log.i(TAG, "pay " + params);
        if (payAnswer) {
            Bundle data = new Bundle();
            data.putString("response", "paid " + params.get("cp_order_id"));
            post(7, data);
        } else {
            post(8, "not paid");
        }
    }

    public void exit(Activity activity, SDKParams params) {
        Log.i(TAG, "exit confirmed");
        post(15, null);
    }

    private void post(int event, Object data) {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (SDKEventReceiver receiver : new ArrayList<>(receivers)) {
                for (Method method : receiver.getClass().getDeclaredMethods()) {
                    Subscribe subscribe = method.getAnnotation(Subscribe.class);
                    if (subscribe == null || subscribe.event() != event) {
                        continue;
                    }
                    Log.i(TAG, "event " + event + " -> " + method.getName() + "(" + data + ")");
                    try {
                        method.setAccessible(true);
                        if (method.getParameterCount() == 1) {
                            method.invoke(receiver, data);
                        } else {
                            method.invoke(receiver);
                        }
                    } catch (ReflectiveOperationException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        });
    }
}
