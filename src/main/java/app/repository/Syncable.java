/*
 * Exposes each synced entity's uid, update time and list of assets.
 */
package app.repository;

import java.util.List;

import org.joda.time.DateTime;

public interface Syncable {
    String getUid();
    DateTime getUpdatedAt();
    List<String> getAssetList();

}
