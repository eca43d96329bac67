package app.content.sync;

import app.content4.MinorVersionProviderImpl;

/**
 * Where the content's minor version is asked for (the sync scheduler asks it for the session's
 * user before deciding whether the skills are to be synced).
 */
public final class VersionRepository {
    public final MinorVersionProviderImpl api;

    public VersionRepository(MinorVersionProviderImpl api) {
        this.api = api;
    }
}
