package app.injection;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import co.sylavik.app.SylaVikApplication;

/**
 * Builds an activity's component from the app's component, and finds the component that a
 * screen, view or service injects from. The lookups go up from the given object: an
 * ActivityComponentProvider gives its own component; a context is unwrapped to its activity, and
 * at last to the application, which gives the app's component.
 */
public final class ActivityComponentFactory {
    private ActivityComponentFactory() {
    }

    /** A new component for the given activity, built from the app's component. */
    public static ActivityComponent create(Activity activity) {
        return new ActivityComponentImpl(SylaVikApplication.getComponent(activity), (androidx.appcompat.app.e_2) activity);
    }

    /** The component held by the given activity, view context or application. */
    public static Object from(Object owner) {
        Object current = owner;
        while (current != null) {
            if (current instanceof ActivityComponentProvider) {
                return ((ActivityComponentProvider) current).provideComponent();
            }
            if (current instanceof Activity) {
                current = ((Activity) current).getApplication();
            } else if (current instanceof ContextWrapper && ((ContextWrapper) current).getBaseContext() != null) {
                current = ((ContextWrapper) current).getBaseContext();
            } else if (current instanceof Context && ((Context) current).getApplicationContext() != current) {
                current = ((Context) current).getApplicationContext();
            } else {
                current = null;
            }
        }
        throw new IllegalStateException("No component for " + owner);
    }

    public static Object getApplicationComponent(Object owner) {
        return from(owner instanceof Context ? ((Context) owner).getApplicationContext() : owner);
    }
}
