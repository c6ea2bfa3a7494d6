/*
 * Stand-in start for the two hosts that are not had here, and no test. As Android (under
 * Robolectric) it launches androidActivity, lets its splash run and starts the CUnityPlayerActivity
 * that it asks for. As Unity it then reads calls from standard input, one a line:
 * "Class.method arg ..." for a public static method of a class in com.zenvalix.FengNiaoSDK or
 * com.sdk (a String... parameter takes the rest of the line), "currentActivity.method arg ..." for
 * a public method of the running activity, or
 * "sleep N" to let N milliseconds pass on the main looper. After each line it prints the new toasts
 * and started activities. Run it with JUnitCore, as the README says.
 */
package com.zenvalix.FengNiaoSDK;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UnityHost {
    private static final String[] PACKAGES = {"com.zenvalix.FengNiaoSDK.", "com.sdk."};
    private int toastsShown;

    @Test
    public void run() throws Exception {
        Robolectric.buildActivity(androidActivity.class).setup();
        Intent game = null;
        for (int i = 0; i < 100 && game == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            game = shadowOf(application()).getNextStartedActivity();
        }
        System.out.println("started: " + game);
        Robolectric.buildActivity(CUnityPlayerActivity.class, game).setup();
        report();

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (!line.isEmpty()) {
                call(line.split("\\s+"));
                report();
            }
        }
    }

    private void call(String[] words) throws Exception {
        List<String> args = Arrays.asList(words).subList(1, words.length);
        if (words[0].equals("sleep") && args.size() == 1) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Long.parseLong(args.get(0))));
            return;
        }
        int dot = words[0].lastIndexOf('.');
        if (dot < 0) {
            System.out.println("no such call: " + words[0]);
            return;
        }
        String owner = words[0].substring(0, dot);
        String name = words[0].substring(dot + 1);
        Object target = owner.equals("currentActivity") ? UnityPlayer.currentActivity : null;
        Class<?> type = target != null ? target.getClass() : find(owner.replace('.', '$'));
        if (type == null) {
            System.out.println("no such class: " + owner);
            return;
        }
        for (Method method : type.getMethods()) {
            if (method.getName().equals(name) && (target != null || Modifier.isStatic(method.getModifiers()))
                    && (valueCount(method) == args.size() || method.isVarArgs() && valueCount(method) <= args.size() + 1)) {
                invoke(method, target, args);
                return;
            }
        }
        System.out.println("no method " + words[0] + " taking " + args.size() + " arguments");
    }

    private static Class<?> find(String name) {
        for (String pkg : PACKAGES) {
            try {
                return Class.forName(pkg + name);
            } catch (ClassNotFoundException e) {
                // try the next package
            }
        }
        return null;
    }

    /** How many of the method's parameters come from the line; a context is the current activity. */
    private static int valueCount(Method method) {
        int count = 0;
        for (Class<?> parameter : method.getParameterTypes()) {
            if (!Context.class.isAssignableFrom(parameter)) {
                count++;
            }
        }
        return count;
    }

    private static void invoke(Method method, Object target, List<String> args) {
        Class<?>[] types = method.getParameterTypes();
        Object[] values = new Object[types.length];
        int next = 0;
        try {
            for (int i = 0; i < types.length; i++) {
                Class<?> t = types[i];
                if (Context.class.isAssignableFrom(t)) {
                    values[i] = UnityPlayer.currentActivity;
                    continue;
                }
                if (t == String[].class) {
                    values[i] = args.subList(next, args.size()).toArray(new String[0]);
                    continue;
                }
                String arg = args.get(next++);
                values[i] = t == int.class ? Integer.valueOf(arg) : t == long.class ? Long.valueOf(arg)
                        : t == boolean.class ? Boolean.valueOf(arg) : arg;
            }
            Object result = method.invoke(target, values);
            if (method.getReturnType() != void.class) {
                System.out.println("returned: " + result);
            }
        } catch (InvocationTargetException e) {
            System.out.println("threw: " + e.getCause());
        } catch (RuntimeException e) {
            System.out.println("bad argument: " + e);
        } catch (IllegalAccessException e) {
            System.out.println("threw: " + e);
        }
    }

    /** Runs what the main looper has due, then prints the new toasts and started activities. */
    private void report() {
        shadowOf(Looper.getMainLooper()).idle();
        if (ShadowToast.shownToastCount() > toastsShown) {
            toastsShown = ShadowToast.shownToastCount();
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        for (Intent started; (started = shadowOf(application()).getNextStartedActivity()) != null; ) {
            System.out.println("started: " + started);
        }
    }

    private static Application application() {
        return RuntimeEnvironment.getApplication();
    }
}
