package app.pledge;

import home.HomeTabSource;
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

    @Override // home.HomeTabSource
    public final Task<GarviDexModel> loadPledges() {
        return loadDailyPledges();
    }

    @Override // home.HomeTabSource
    public final String getTabName() {
        return "homeDailyPledge";
    }

    @Override // home.HomeTabSource
    public final int getTabType() {
        return 1;
    }

    @Override // home.HomeTabSource
    public final Task<GarviDexModel> loadPledgeFeed() {
        return loadDailyPledges();
    }

    @Override // home.HomeTabSource
    public final Task<GarviDexModel> loadPledgeFeedFor(SyncMode syncMode) {
        // syncMode is ignored; every mode triggers the same fetch.
        return loadDailyPledges();
    }

    @Override // home.HomeTabSource
    public final Task<GarviDexModel> loadPledgeHistory() {
        return loadDailyPledges();
    }

    @Override // home.HomeTabSource
    public final Task<GarviDexModel> loadEmptyPledges() {
        // Returns an empty task without touching homeFeed.
        return Task.empty();
    }

    @Override // home.HomeTabSource
    public final Task<GarviDexModel> loadPledgeSummary() {
        return loadDailyPledges();
    }

    @Override // home.HomeTabSource
    public final boolean isRefreshable() {
        return true;
    }

    @Override // home.HomeTabSource
    public final boolean isDismissible() {
        return true;
    }

    @Override // home.HomeTabSource
    public final boolean isVisible() {
        return true;
    }

    @Override // home.HomeTabSource
    public final boolean isCacheable() {
        return true;
    }

    public final Task<GarviDexModel> loadDailyPledges() {
        // Each call starts a new fetch through homeFeed; nothing is cached in this class.
        return this.homeFeed.fetchContent(true).toTask();
    }
}
