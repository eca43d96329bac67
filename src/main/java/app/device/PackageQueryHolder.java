/*
 * Lazily creates a single shared PackageQuery under a lock on INSTANCE, bound to the application
 * context when there is one; later calls return that same object and ignore the context they pass.
 */
package app.device;

import android.content.Context;

public final class PackageQueryHolder {

  public static final PackageQueryHolder INSTANCE = new PackageQueryHolder();

  public PackageQuery query = null;

  public static PackageQuery getInstance(Context context) {
    synchronized (INSTANCE) {
      if (INSTANCE.query == null) {
        Context applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        INSTANCE.query = new PackageQuery(applicationContext);
      }
      return INSTANCE.query;
    }
  }
}
