/*
 * Routes each item of a forEach to one of six handlers chosen by kind, with target and argument
 * carrying what each handler needs: string arrays for an analytics tree, URL collection from
 * onboarding skill track images, downloads, coaching config display, a settings click, and a
 * BiConsumer fed through a collector. The casts depend on kind, so a consumer must be built with a
 * target and argument of the types its kind expects.
 */
package app.analytics;

import co.sylavik.shared.data.CoachingConfig;
import co.sylavik.shared.data.GarviDexEntry;
import co.sylavik.shared.mvp.skilltracklist.domain.model.OnboardingSkillTracksConfigMap;

import com.google.common.collect.t1_2;

import app.coaching.presenter.CoachingView;
import app.coaching.presenter.DailyCoachingPresenter;
import app.download2.DownloadManager;
import app.home.OptionalAction;
import app.prefetch.ImagePrefetcher;
import app.settings2.SettingsScreenPresenter;

import java.util.List;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

/**
 * Handles each item with {@link #target} and {@link #argument}; the behaviour depends on {@link #kind}.
 */
public final class ListItemConsumer implements Consumer {

    /**
     * 0 to 4 select their cases; any other value falls to the collector path.
     */
    public final int kind;

    public final  Object target;

    public final Object argument;

    public ListItemConsumer( int kind, Object target, Object argument) {
        this.kind = kind;
        this.target  =target;
        this.argument = argument;
    }

    @Override// java.util.function.Consumer
    public final void accept(Object item) {
        switch (this.kind) {
            case 0:
                BaseAnalyticsTree analyticsTree = (BaseAnalyticsTree) this.target;
                String key = (String) this.argument;
                List list = (List) item;
                // Partner of ConfigEntryConsumer kind 0: each inner list is copied into a String
                // array under the same key, so every element must be a String or toArray throws
                // ArrayStoreException.
                analyticsTree.putStringArray(key, (String[]) list.toArray(new String[0]));
                return;
            case 1:
                List urls = (List) this.argument;
                // target is unused here; the list in argument is passed along with each onboarding
                // skill track's image.
                ImagePrefetcher.collectHttpsUrl(((OnboardingSkillTracksConfigMap.OnboardingDravoVio) item).getImage(), urls);
                return;
            case 2:
                DownloadManager downloadManager = (DownloadManager)this.target;
                DownloadManager.DownloadListener listener = (DownloadManager.DownloadListener) this.argument;
                GarviDexEntry garviDexEntry = (GarviDexEntry) item;
                String uid = garviDexEntry.getUid();
                // Entries whose uid isn't already a key in the manager's entries map are skipped
                // with no download.
                if (downloadManager.entries.containsKey(uid)) {
                    downloadManager.downloadWithCallback(uid, listener);
                }
                return;
            case 3:
                DailyCoachingPresenter dailyCoachingPresenter = (DailyCoachingPresenter)this.target;
                CoachingView coachingView = (CoachingView)this.argument;
                CoachingConfig config = (CoachingConfig) item;
                // The config is shown only to non-premium users, as ConsumerAdapter 1 shows it.
                if (!dailyCoachingPresenter.userStorage.isPremium()) {
                    coachingView.showConfig(config);
                    return;
                }
                return;
            case 4:
                SettingsScreenPresenter screenPresenter = (SettingsScreenPresenter) this.target;
                Optional optional = (Optional)this.argument;
                // The item is ignored; the click is tracked with Id Instagram before the optional
                // is handed to the view through OptionalAction kind 3.
                AnalyticsEvent.EventParams trackerParameters = new AnalyticsEvent.EventParams("Id", "Instagram") ;
                screenPresenter.analytics.trackEventWithProperties("Setting Clicked", trackerParameters);
                screenPresenter.withView(new OptionalAction(optional, 3));
                return;
            default:
                // The item and the value the collector derives from it are passed as a pair to the
                // BiConsumer in argument.
                t1_2.b_2 collector = (t1_2.b_2)this.target;
                ((BiConsumer) this.argument).accept(item, collector.g.apply(item));
                return;
        }
    }
}
