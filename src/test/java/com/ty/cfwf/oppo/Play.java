package com.ty.cfwf.oppo;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: does the device's and the game's part. Launches crossfire, lets 2 s pass, then makes each call of
 * -Dplay ("name arg ...;name arg ...") on crossfire, prints what the screen shows after each, and closes it.
 * "type TEXT" is the player's part: typing TEXT into the latest dialog and pressing its OK.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {

    /** Lets 2 s pass on the main looper, then waits for what was queued to the game's GL thread. */
    static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        CountDownLatch drained = new CountDownLatch(1);
        Cocos2dxGLSurfaceView.getInstance().queueEvent(drained::countDown);
        drained.await(5, TimeUnit.SECONDS);
    }

    static ActivityController<crossfire> launch() throws InterruptedException {
        ActivityController<crossfire> controller = Robolectric.buildActivity(crossfire.class).setup();
        controller.windowFocusChanged(true);
        idle();
        return controller;
    }

    @Test
    public void play() throws Exception {
        ShadowLog.stream = System.out;
        ActivityController<crossfire> controller = launch();
        for (String call : System.getProperty("play", "").split(";")) {
            String[] words = call.trim().split("\\s+");
            if (words[0].isEmpty()) {
                continue;
            }
            System.out.println("> " + call.trim());
            if (words[0].equals("type")) { // the player types into the latest dialog and presses its OK
                AlertDialog input = ShadowAlertDialog.getLatestAlertDialog();
                ((EditText) shadowOf(input).getView()).setText(words[1]);
                input.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            } else {
                Method method = find(words[0], words.length - 1);
                Object[] args = new Object[words.length - 1];
                for (int i = 0; i < args.length; i++) {
                    Class<?> type = method.getParameterTypes()[i];
                    args[i] = type == int.class ? Integer.valueOf(words[i + 1])
                            : type == double.class ? Double.valueOf(words[i + 1]) : words[i + 1];
                }
                method.invoke(Modifier.isStatic(method.getModifiers()) ? null : crossfire.instance, args);
            }
            idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            Intent started = shadowOf(crossfire.instance).getNextStartedActivity();
            System.out.println("screen: toast=" + ShadowToast.getTextOfLatestToast() + " dialog="
                    + (dialog == null ? "none" : dialog.getClass().getSimpleName() + " title="
                    + shadowOf(dialog).getTitle() + (dialog.isShowing() ? " showing" : " closed"))
                    + " views=" + views(crossfire.instance.findViewById(android.R.id.content))
                    + (crossfire.instance.isFinishing() ? " finishing" : "")
                    + (ShadowProcess.wasKilled(Process.myPid()) ? " killed" : "")
                    + (started == null ? "" : " started=" + started.toUri(0)));
        }
        controller.pause().stop().destroy();
    }

    /** The views on the screen: each view's class, with the views it holds in brackets. */
    private static String views(View view) {
        StringBuilder text = new StringBuilder(view.getClass().getSimpleName());
        if (view instanceof ViewGroup group && group.getChildCount() > 0) {
            text.append('[');
            for (int i = 0; i < group.getChildCount(); i++) {
                text.append(i > 0 ? " " : "").append(views(group.getChildAt(i)));
            }
            text.append(']');
        }
        return text.toString();
    }

    private static Method find(String name, int argCount) throws NoSuchMethodException {
        for (Method method : crossfire.class.getMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == argCount) {
                return method;
            }
        }
        throw new NoSuchMethodException(name + " with " + argCount + " arguments");
    }
}
