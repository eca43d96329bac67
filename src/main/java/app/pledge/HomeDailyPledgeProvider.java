package app.pledge;

import sync.HomeTabSource;
import app.sync.SyncMode;

import app.functional.GarviDexModel;

import app.today.sections.ContentFetcher;

import app.task.Task;

/**
 * Every load method except loadEmptyPledges returns the same daily pledge fetch.
 */
public final class HomeDailyPledgeProvider extends HomeTabSource {
    public final ContentFetcher homeFeed;

    public HomeDailyPledgeProvider(ContentFetcher homeFeed) {
        this.homeFeed = homeFeed;
    }

    @Override // sync.HomeTabSource
    public final Task<GarviDexModel> firstSync() {
        return loadDailyPledges();
    }

    @Override // sync.HomeTabSource
    public final String getContentId() {
        return "homeDailyPledge";
    }

    @Override // sync.HomeTabSource
    public final int getType() {
        return 1;
    }

    @Override // sync.HomeTabSource
    public final Task<GarviDexModel> sync() {
        return loadDailyPledges();
    }

    @Override // sync.HomeTabSource
    public final Task<GarviDexModel> sync(SyncMode syncMode) {
        // syncMode is ignored; every mode triggers the same fetch.
        return loadDailyPledges();
    }

    @Override // sync.HomeTabSource
    public final Task<GarviDexModel> subsequentSync() {
        return loadDailyPledges();
    }

    @Override // sync.HomeTabSource
    public final Task<GarviDexModel> initialSync() {
        // Returns an empty task without touching homeFeed.
        return Task.empty();
    }

    @Override // sync.HomeTabSource
    public final Task<GarviDexModel> onboardingSync() {
        return loadDailyPledges();
    }

    @Override // sync.HomeTabSource
    public final boolean isFirstSyncSupported() {
        return true;
    }

    @Override // sync.HomeTabSource
    public final boolean isSubsequentSyncSupported() {
        return true;
    }

    @Override // sync.HomeTabSource
    public final boolean isVisible() {
        return true;
    }

    @Override // sync.HomeTabSource
    public final boolean isUserSpecific() {
        return true;
    }

    public final Task<GarviDexModel> loadDailyPledges() {
        // Each call starts a new fetch through homeFeed; nothing is cached in this class. The sync
        // only tells that the fetch is done, not what it fetched.
        return this.homeFeed.fetchContent(true).onSuccess(task -> GarviDexModel.INSTANCE);
    }
}
