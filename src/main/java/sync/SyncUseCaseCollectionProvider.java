package sync;

import java.util.List;

/**
 * Every content synchronizer of the app (HomeTabSource), as the sync operations look one up by
 * its content id and the sync-all run goes through them all.
 */
public final class SyncUseCaseCollectionProvider {
    public final List<HomeTabSource> all;

    public SyncUseCaseCollectionProvider(List<HomeTabSource> all) {
        this.all = all;
    }

    /** The synchronizer of the content, or null when no synchronizer has that content id. */
    public HomeTabSource getSyncUseCase(String contentId) {
        for (HomeTabSource synchronizer : all) {
            if (synchronizer.getContentId().equals(contentId)) {
                return synchronizer;
            }
        }
        return null;
    }

    public HomeTabSource get(String contentId) {
        return getSyncUseCase(contentId);
    }
}
