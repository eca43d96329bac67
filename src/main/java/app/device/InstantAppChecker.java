package app.device;

import android.content.Context;

/**
 * Tells whether this app runs as an instant app (PackageQuery asks it for calls from its own
 * process).
 */
public final class InstantAppChecker {

  private InstantAppChecker() {
  }

  public static boolean isInstantApp(Context context) {
    return context.getPackageManager().isInstantApp();
  }
}
