/*
 * Holds the Storage that HoldoutManager reads holdout preferences from.
 */
package holdout;

import app.storage.Storage;

public final class PrefsWrapper {

  public final Storage prefs;

  public PrefsWrapper(Storage prefs) {
    this.prefs = prefs;
  }

}
