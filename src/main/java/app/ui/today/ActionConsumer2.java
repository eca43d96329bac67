/*
 * Adapts eleven unrelated actions to one Consumer. The int type fixed at construction picks a
 * branch of accept, and that branch casts the two captured objects and the accepted item to its
 * own types. Two branches act on a MainView. The others fill analytics parameters, cache and check
 * an editorial config, evaluate a floating asset's dismiss condition, prefetch images, follow a
 * download, save a habit, or chain and filter other consumers. No state is kept between calls;
 * every value comes from the final fields or the item.
 */
package app.ui.today;

import actions.ActionDispatcher;

import app.analytics.AnalyticsEvent;
import app.analytics.ListItemConsumer;

import androidx.compose.ui.platform.b2_2;

import campaign.install.CampaignInstallParameters;

import app.dailycheck2.CallbackHandler;

import co.sylavik.shared.Ln;
import co.sylavik.shared.billing.PurchaseManager;
import co.sylavik.shared.data.GarviDexEntry;
import co.sylavik.shared.data.Habit;
import co.sylavik.shared.feature.mirivex.MiriVexHandler;
import co.sylavik.shared.mvp.skilltracklist.domain.model.OnboardingSkillTracksConfigMap;
import co.sylavik.shared.ruleengine.TriggeredEvent;
import co.sylavik.shared.ruleengine.data.LifecycleCardConfig;
import co.sylavik.shared.ruleengine.data.editorial.EditorialConfig;

import dismiss.DismissCallback;

import app.download2.DownloadManager;
import app.download2.GarviDexDownloadManager;
import app.habit3.CreateHabitPresenter;

import app.editorial.EditorialConfigProvider;

import evaluation.FeatureEvaluation;

import feed2.LifecycleCardItem;

import assets.FloatingAssetType;

import java.util.AbstractMap;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;

import app.dispatch4.MainView;

import app.prefetch.ImagePrefetcher;

import app.result.Attempt;

import app.android.TaskRunner;

import app.task.Task2;

import validation.DeepLinkValidator;

public final class ActionConsumer2 implements Consumer {

    /**
     * Selects the branch in accept, and any value other than 0 to 9 runs the default branch. If
     * type and the captured objects don't match, the only sign is a ClassCastException when accept
     * runs.
     */
    public final int type;

    /**
     * Its meaning depends on type: the TodayFragment in branch 0, the PurchaseManager in branch 2,
     * or the downstream Consumer in branch 8.
     */
    public final Object first;

    /**
     * Also read per type: the lifecycle card in branch 0, the parameter map in branch 2, the
     * Function in branch 8, and the Consumer in branch 9 and the default.
     */
    public final Object second;

    public ActionConsumer2(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object item) {
        int type = this.type;
        Object second = this.second;
        Object first = this.first;
        // Stays false unless branch 4 evaluates a dismiss condition to true; no other branch reads
        // it.
        boolean dismissed = false;
        switch (type) {
            case 0:
                TodayFragment todayFragment = (TodayFragment) first;
                LifecycleCardItem lifecycleCardItem = (LifecycleCardItem) second;
                MainView mainView = (MainView) item;
                int requestCode = TodayFragment.DEFAULT_VALUE;
                todayFragment.getClass();
                LifecycleCardConfig lifecycleCardConfig = lifecycleCardItem.lifecycleConfig;
                // A card without a lifecycle config falls back to an empty string, and b2_2.v0
                // then decides whether the offline notice is shown instead of a launch.
                String deeplink = lifecycleCardConfig != null ? lifecycleCardConfig.getDeeplink() : "";
                if (b2_2.v0(deeplink)) {
                    mainView.showOfflineNotice();
                    return;
                } else {
                    // The fragment's resolver turns the raw deeplink string into the value that
                    // the launcher opens.
                    todayFragment.deeplinkLauncher.launchDeeplink(todayFragment.deeplinkResolver.resolve(deeplink));
                    return;
                }
            case 1:
                String label = (String) first;
                String link = (String) second;
                MainView mainView2 = (MainView) item;
                int requestCode2 = TodayFragment.DEFAULT_VALUE;
                mainView2.showDeepLink(label, link);
                return;
            case 2:
                PurchaseManager purchaseManager = (PurchaseManager) first;
                AbstractMap eventParams = (AnalyticsEvent.EventParams) second;
                CampaignInstallParameters utmParams = (CampaignInstallParameters) item;
                purchaseManager.getClass();
                // The click and browser ids are written unconditionally. Each utm value below is
                // added only when b2_2.t0 accepts it, so a rejected field leaves no key for it in
                // the map.
                eventParams.put("fbc", utmParams.getClickId());
                eventParams.put("fbp", utmParams.getBrowserId());
                if (b2_2.t0(utmParams.getUtmSource())) {
                    eventParams.put("utm_source", utmParams.getUtmSource());
                }
                if (b2_2.t0(utmParams.getUtmMedium())) {
                    eventParams.put("utm_medium", utmParams.getUtmMedium());
                }
                if (b2_2.t0(utmParams.getUtmCampaign())) {
                    eventParams.put("utm_campaign", utmParams.getUtmCampaign());
                }
                if (b2_2.t0(utmParams.getUtmTerm())) {
                    eventParams.put("utm_term", utmParams.getUtmTerm());
                }
                if (b2_2.t0(utmParams.getUtmContent())) {
                    eventParams.put("utm_content", utmParams.getUtmContent());
                    return;
                }
                return;
            case 3:
                EditorialConfigProvider editorialConfigProvider = (EditorialConfigProvider) first;
                String configKey = (String) second;
                EditorialConfig editorialConfig = (EditorialConfig) item;
                // The config is cached before it is validated, so a config that fails validation
                // stays in configCache. The failure is only logged and never rethrown.
                editorialConfigProvider.configCache.put(configKey, editorialConfig);
                try {
                    editorialConfigProvider.validator.validate(editorialConfig);
                    return;
                } catch (Exception exception) {
                    Ln.e("EditorialConfigProvider", exception, "error while validating editorial config");
                    return;
                }
            case 4:
                MiriVexHandler miriVexHandler = (MiriVexHandler) first;
                TriggeredEvent triggeredEvent = (TriggeredEvent) second;
                FloatingAssetType miriVexType = (FloatingAssetType) item;
                List<FloatingAssetType> assetTypes = MiriVexHandler.homeAssetTypes;
                miriVexHandler.getClass();
                // When no config is stored under this asset type's name, the branch does nothing
                // and the asset stays in place.
                if (miriVexHandler.configStore.hasMiriVexConfig(miriVexType.name())) {
                    String dismissCondition = miriVexHandler.configStore.getMiriVexConfig(miriVexType.name()).getDismissCondition();
                    if (!b2_2.v0(dismissCondition)) {
                        try {
                            // The evaluation is wrapped in Attempt, and DismissCallback supplies
                            // the recovery path. If getOrThrow still throws, the error goes to
                            // Ln.wtf and dismissed stays false, so a failing condition keeps the
                            // asset.
                            dismissed = Attempt.of(new FeatureEvaluation(11, miriVexHandler, dismissCondition, triggeredEvent)).recover(new DismissCallback(dismissCondition, 4)).getOrThrow().booleanValue();
                        } catch (Exception e) {
                            Ln.wtf("MiriVexHandler", e, e.getMessage());
                        }
                    }
                    if (dismissed) {
                        // Only a condition that evaluated to true removes the asset, keyed by the
                        // enum constant's name.
                        miriVexHandler.removeAsset(miriVexType.name());
                        return;
                    }
                    return;
                }
                return;
            case 5:
                ImagePrefetcher imagePrefetcher = (ImagePrefetcher) first;
                List items = (List) second;
                OnboardingSkillTracksConfigMap onboardingSkillTracksConfigMap = (OnboardingSkillTracksConfigMap) item;
                imagePrefetcher.getClass();
                // Each value of the onboarding map is passed to ListItemConsumer 1, together with
                // the prefetcher and the captured list.
                onboardingSkillTracksConfigMap.values().forEach(new ListItemConsumer(1, imagePrefetcher, items));
                return;
            case 6:
                DownloadManager downloadManager = (GarviDexDownloadManager) first;
                DownloadManager.DownloadProgress downloadProgress = (DownloadManager.DownloadProgress) second;
                GarviDexEntry garviDexEntry = (GarviDexEntry) item;
                downloadManager.getClass();
                // The entry is looked up by the item's uid, and the result goes to
                // ActionDispatcher 24, which holds the captured progress object.
                downloadManager.getEntry(garviDexEntry.getUid()).subscribe(new ActionDispatcher(downloadProgress, 24));
                return;
            case 7:
                CreateHabitPresenter createHabitPresenter = (CreateHabitPresenter) first;
                String habitName = (String) second;
                Habit habit = (Habit) item;
                createHabitPresenter.getClass();
                // The name is set and the habit is stored on the presenter before the background
                // task starts. The continuation, CallbackHandler 12, runs on the UI thread
                // executor.
                habit.set(Habit.name, habitName);
                createHabitPresenter.habit = habit;
                Task2.callInBackground(new TaskRunner(createHabitPresenter, 27)).continueWith(new CallbackHandler(createHabitPresenter, 12), Task2.UI_THREAD_EXECUTOR);
                return;
            case 8:
                ((Consumer) first).accept(((Function) second).apply(item));
                return;
            case 9:
                com.google.common.collect.r_2.a_2 filter = (com.google.common.collect.r_2.a_2) first;
                Consumer consumer = (Consumer) second;
                // Passes the item on unchanged only when the filter accepts it; rejected items are
                // dropped without notice.
                if (filter.d.apply(item)) {
                    consumer.accept(item);
                    return;
                }
                return;
            default:
                DeepLinkValidator deepLinkValidator = (DeepLinkValidator) first;
                Consumer consumer2 = (Consumer) second;
                // Works like branch 9 but gates with a DeepLinkValidator: an item reaches
                // consumer2 only when apply returns true.
                if (deepLinkValidator.apply(item)) {
                    consumer2.accept(item);
                    return;
                }
                return;
        }
    }
}
