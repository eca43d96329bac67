package co.sylavik.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.ThreadedRenderer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import backend.BackendServer;

/**
 * The start command: runs the program in Robolectric, its host. Robolectric creates the
 * application named in src/main/AndroidManifest.xml (and runs its onCreate); this then starts the
 * program's backend (the stand-in, stubs/backend, on this machine's loopback, named by the app's
 * backend_url setting) and the launcher activity with the MAIN/LAUNCHER intent, as the home screen
 * does, or the activity named by -Dactivity=FQCN with string extras from -Dextras=key=value;key=value.
 * The program then runs in steps of real time (the main looper and its background work) until the
 * screen has shown the same views for two seconds with no delayed work waiting, or -Dseconds=N (60)
 * have passed; when the screen sends the user on to another activity, that one is started too. It
 * prints the views on screen and saves a screenshot of the window to target/screenshot.png (under
 * -DbuildDir=DIR: DIR/screenshot.png).
 *
 * mvn -q test -Dtest=Launch -Dsurefire.failIfNoSpecifiedTests=false [-Dactivity=FQCN] [-Dextras=k=v;k2=v2] [-Dseconds=N]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        BackendServer backend = BackendServer.start();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("backend_url", backend.url()).commit();
        System.out.println("Backend: " + backend.url());
        // The host has no render thread: windows draw in software, where the framework ends the
        // render thread's animations (the onboarding's circular reveal) at their first frame.
        ThreadedRenderer.sRendererEnabled = false;
        Intent intent = startIntent(app);
        System.out.println("Starting: " + intent);
        Activity activity = null;
        long start = System.currentTimeMillis();
        long end = start + Long.getLong("seconds", 60) * 1000;
        String views = "";
        int quiet = 0;
        int hops = 0;
        while (true) {
            if (intent != null) {
                Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
                activity = controller.get();
                intent = null;
                hops++;
            }
            // Follow the screens a started activity hands on to (e.g. a new user sent to onboarding).
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (hops < 5 && next != null && next.getComponent() != null
                    && next.getComponent().getPackageName().equals(app.getPackageName())) {
                System.out.println(activity.getClass().getName() + " started " + next
                        + (activity.isFinishing() ? " and finished" : ""));
                intent = next;
                continue;
            }
            String now = describeViews(activity.getWindow().getDecorView(), "", new StringBuilder()).toString();
            // Settled: for two seconds the same views and no delayed work waiting (the onboarding's
            // loading screen waits so before it applies the onboarding).
            quiet = now.equals(views) && !delayedWorkWaiting() ? quiet + 1 : 0;
            views = now;
            if (System.currentTimeMillis() >= end || quiet >= 8) {
                break;
            }
            Thread.sleep(250);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
        System.out.println("On screen after " + (System.currentTimeMillis() - start) / 1000 + " s: " + activity.getClass().getName());
        View decor = activity.getWindow().getDecorView();
        System.out.print(describeViews(decor, "", new StringBuilder()));
        saveScreenshot(decor, new File(System.getProperty("buildDir", "target"), "screenshot.png"));
        backend.stop();
    }

    /** The intent the home screen sends, or the one given by the system properties. */
    static Intent startIntent(Application app) {
        String name = System.getProperty("activity", "");
        Intent intent;
        if (!name.isEmpty()) {
            intent = new Intent().setComponent(new ComponentName(app, name));
        } else {
            intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(intent, 0);
            if (found.isEmpty()) {
                throw new IllegalStateException("No launcher activity declared in AndroidManifest.xml");
            }
            intent.setComponent(new ComponentName(app, found.get(0).activityInfo.name));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        for (String pair : System.getProperty("extras", "").split(";")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                intent.putExtra(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        return intent;
    }

    /**
     * Whether a scheduled pool of the program waits for a delayed task. The libraries' own periodic
     * housekeeping (RxJava's purge, surefire's flusher) runs on daemon threads, which are left out.
     */
    static boolean delayedWorkWaiting() {
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            for (StackTraceElement frame : thread.getValue()) {
                if (!thread.getKey().isDaemon() && thread.getKey().getState() == Thread.State.TIMED_WAITING
                        && frame.getMethodName().equals("take")
                        && frame.getClassName().endsWith("ScheduledThreadPoolExecutor$DelayedWorkQueue")) {
                    return true;
                }
            }
        }
        return false;
    }

    static StringBuilder describeViews(View view, String indent, StringBuilder out) {
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException e) {
                line.append(" #").append(view.getId());
            }
        }
        line.append(" [").append(view.getLeft()).append(',').append(view.getTop()).append(' ')
                .append(view.getWidth()).append('x').append(view.getHeight()).append(']');
        if (view.getVisibility() != View.VISIBLE) {
            line.append(view.getVisibility() == View.GONE ? " gone" : " invisible");
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        out.append(line).append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                describeViews(group.getChildAt(i), indent + "  ", out);
            }
        }
        return out;
    }

    static void saveScreenshot(View view, File file) throws Exception {
        int width = Math.max(view.getWidth(), 1);
        int height = Math.max(view.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath() + " (" + width + "x" + height + ")");
    }
}
