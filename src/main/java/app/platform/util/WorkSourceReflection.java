/*
 * Looks up WorkSource methods by reflection once, when the class initialises. add(int) and
 * add(int, String) are kept in static fields and stay null when this platform does not expose
 * them. Work chain lookups run only on Android P and later. Every lookup failure is swallowed, so
 * initialisation never throws from here.
 */
package app.platform.util;

import android.os.Build;
import android.os.WorkSource;

import java.lang.reflect.Method;

/**
 * Provides access to underlying {@link android.os.WorkSource} APIs.
 */
public final class WorkSourceReflection {
    /**
     * Null when getMethod cannot find add(int); callers have to check for null before invoking it.
     */
    public static final Method addIntMethod;
    public static final Method addIntStringMethod;
    public static Boolean workChainSupported;

    static {
        android.os.Process.myUid();
        Method method = null;
        try {
            // Any exception from the lookup, such as NoSuchMethodException, leaves the field null
            // instead of failing class initialisation.
            method = WorkSource.class.getMethod("add", int.class);
        } catch (Exception e) {
        }
        addIntMethod = method;
        Method addIntString = null;
        try {
            addIntString = WorkSource.class.getMethod("add", int.class, String.class);
        } catch (Exception e) {
        }
        addIntStringMethod = addIntString;
        // Further hidden methods are only probed; the lookups are not kept
        try {
            WorkSource.class.getMethod("size");
        } catch (Exception e) {
        }
        try {
            WorkSource.class.getMethod("get", int.class);
        } catch (Exception e) {
        }
        try {
            WorkSource.class.getMethod("getName", int.class);
        } catch (Exception e) {
        }
        // The work chain API is looked up only on API 28 (P) and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                WorkSource.class.getMethod("createWorkChain");
            } catch (Exception e) {
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                Class.forName("android.os.WorkSource$WorkChain").getMethod("addNode", int.class, String.class);
            } catch (Exception e) {
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                WorkSource.class.getMethod("isEmpty").setAccessible(true);
            } catch (Exception e) {
            }
        }

            // workChainSupported is left null after initialisation, so its value is still
            // undetermined at this point.
            workChainSupported = null;

    }
}
