/*
 * Extends Storage.Listener and declares no members of its own.
 */
package remoteconfig;

import app.storage.Storage;

public interface ConfigFetchListener extends Storage.Listener {
}
