package app.device;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Process;

import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

/**
 * Thin wrapper over PackageManager lookups bound to one Context. The lookup methods throw
 * NameNotFoundException when the package is not installed.
 */
public final class PackageQuery {

  public final Context context;

  public PackageQuery(Context context) {
    this.context = context;
  }

  @ResultIgnorabilityUnspecified
  public final ApplicationInfo getApplicationInfo(int flags, String packageName) throws PackageManager.NameNotFoundException {
    return context.getPackageManager().getApplicationInfo(packageName, flags);
  }

  @ResultIgnorabilityUnspecified
  public final PackageInfo getPackageInfo(int flags, String packageName) throws PackageManager.NameNotFoundException {
    return context.getPackageManager().getPackageInfo(packageName, flags);
  }

  /**
   * Returns true if the calling app is an instant app. Calls from this process check the own
   * context; returns false if no package name is known for the calling uid.
   */
  public final boolean isCallerInstantApp() {
    // Binder.getCallingUid returns this process's own uid when no incoming binder call is being
    // handled, so that case is answered from the local context instead of by a uid-to-name lookup.
    int callingUid = Binder.getCallingUid();
    int myUid = Process.myUid();
    Context context = this.context;
    if (callingUid == myUid) {
      return InstantAppChecker.isInstantApp(context);
    }
    String instantAppPackageName = context.getPackageManager().getNameForUid(Binder.getCallingUid());
    if (instantAppPackageName != null) {
      return context.getPackageManager().isInstantApp(instantAppPackageName);
    }
    return false;
  }
}
