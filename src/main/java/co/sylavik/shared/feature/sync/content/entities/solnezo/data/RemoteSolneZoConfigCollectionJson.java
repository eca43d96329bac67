package co.sylavik.shared.feature.sync.content.entities.solnezo.data;

import java.util.ArrayList;
import java.util.List;

/**
 * The live challenges the backend lists; the manual ones are those hosts started.
 */
public class RemoteSolneZoConfigCollectionJson {

    public List<RemoteManualSolneZoConfigJson> manualLiveChallenges;

    /** Never null: a collection without the list has none. */
    public List<RemoteManualSolneZoConfigJson> getManualLiveChallenges() {
        return manualLiveChallenges != null ? manualLiveChallenges : new ArrayList<>();
    }
}
