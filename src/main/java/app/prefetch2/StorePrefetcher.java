/*
 * Prefetches remote assets whenever a successful remote config fetch is reported. Each run cancels
 * the previous run's token and collects fetch tasks for onboarding step assets and for URLs named
 * in remote config. It waits for the onboarding tasks, then hands both task lists and a results
 * list to continuation objects. Every URL passes through addUrl, which filters it and starts the
 * fetch under the current token.
 */
package app.prefetch2;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.shared.Ln;
import co.sylavik.shared.billing.ProductIdCollector;
import co.sylavik.shared.data.OnboardingStep;
import co.sylavik.shared.data.OnboardingStepInterstitial;
import co.sylavik.shared.data.OnboardingStepVideo;
import co.sylavik.shared.data.OnboardingStepWebView;
import co.sylavik.shared.manager.MissingOnboardingException;
import co.sylavik.shared.util.JSONStructureException;
import co.sylavik.shared.util.JSONValidationException;
import co.sylavik.shared.util.JsonMapper;

import app.async.ResultContinuation;
import app.dailycheck2.OnboardingProvider;
import app.language.OnboardingState;
import app.lottie.CompositeTask;
import app.storage.BooleanPreference;
import app.task.CancellationTokenSource;
import app.task.Task2;

import java.util.ArrayList;
import java.util.Iterator;

import remoteconfig.RemoteConfig;

public final class StorePrefetcher implements RemoteConfig.RemoteConfigListener {
    public final EventStore eventStore;
    public final RemoteConfig remoteConfig;
    public final BooleanPreference connectivity;
    public final OnboardingProvider onboardingManager;
    public final JsonMapper parser;
    public final ProductIdCollector billing;
    public final OnboardingState videoPlayer;
    /**
     * Replaced on each onFetch after the old one is cancelled. It is null until the first run, so
     * an addUrl call before then passes null to fetchUrl.
     */
    public CancellationTokenSource cancellation = null;
    public final ArrayList cachedUrls = new ArrayList();
    /**
     * Remote config keys whose string values are treated as URLs on every run.
     */
    public final ArrayList keys = new ArrayList();

    public StorePrefetcher(RemoteConfig remoteConfig, EventStore eventStore, JsonMapper parser, ProductIdCollector billing, OnboardingProvider onboardingManager, BooleanPreference connectivity, OnboardingState videoPlayer) {
        this.remoteConfig = remoteConfig;
        this.eventStore = eventStore;
        this.parser = parser;
        this.billing = billing;
        this.connectivity = connectivity;
        this.onboardingManager = onboardingManager;
        this.videoPlayer = videoPlayer;
    }

    /**
     * Only values starting with the exact prefix "https" are fetched, so null and, for instance,
     * an "http:" value are ignored. The task is appended to the caller's list, not to a field.
     */
    public final void addUrl(String key, ArrayList urls) {
        if (key == null || !key.startsWith("https")) {
            return;
        }
        urls.add(this.eventStore.fetchUrl(this.cancellation, key));
    }

    @Override // remoteconfig.RemoteConfig.RemoteConfigListener
    public final void onFetch(boolean z) {
        // A false argument does nothing and leaves the previous token uncancelled.
        if (z) {
            Ln.i("StorePrefetcher", "onFetch called");
            CancellationTokenSource cancellationTokenSource = this.cancellation;
            if (cancellationTokenSource != null) {
                cancellationTokenSource.cancel();
            }
            this.cancellation = new CancellationTokenSource();
            ArrayList onboardingUrls = new ArrayList();
            // Onboarding assets are gathered only when the connectivity preference reads false.
            // Remote config URLs are gathered either way.
            if (!this.connectivity.getValue()) {
                try {
                    Iterator<OnboardingStep> iterator = this.onboardingManager.loadOnboarding().onboarding.getSteps().iterator();
                    while (iterator.hasNext()) {
                        OnboardingStep str = iterator.next();
                        String type = str.getType();
                        int hashCode = type.hashCode();
                        char kind = '\uffff';
                        if (hashCode != 112202875) {
                            if (hashCode != 604727084) {
                                if (hashCode == 1224424441 && type.equals("webview")) {
                                    kind = 2;
                                }
                            } else if (type.equals("interstitial")) {
                                kind = 0;
                            }
                        } else if (type.equals("video")) {
                            kind = 1;
                        }
                        if (kind != 0) {
                            if (kind != 1) {
                                if (kind == 2) {
                                    OnboardingStepWebView onboardingStepWebView = (OnboardingStepWebView) str;
                                    // Web view steps are fetched only when they use the PREMIUM
                                    // engine.
                                    if (onboardingStepWebView.getWebEngine() == OnboardingStepWebView.WebEngine.PREMIUM) {
                                        addUrl(onboardingStepWebView.getUrl(), onboardingUrls);
                                    }
                                }
                            } else {
                                OnboardingStepVideo onboardingStepVideo = (OnboardingStepVideo) str;
                                // prepare runs once for each video step, before its video and
                                // sound URLs are queued.
                                this.videoPlayer.prepare();
                                addUrl(onboardingStepVideo.getUrlToFetch(false), onboardingUrls);
                                addUrl(onboardingStepVideo.getSoundUrl(), onboardingUrls);
                            }
                        } else {
                            addUrl(((OnboardingStepInterstitial) str).getConfig().getLottieUrl(), onboardingUrls);
                        }
                    }
                } catch (MissingOnboardingException e) {
                    // Tasks added before the failure stay queued, and the remote config URLs below
                    // are still collected.
                    Ln.e("StorePrefetcher", e, "Failed to get onboarding");
                }
            }
            // A fresh local list on each run, separate from the cachedUrls field of the same name.
            ArrayList cachedUrls = new ArrayList();
            Iterator<String> keyIterator = this.keys.iterator();
            while (keyIterator.hasNext()) {
                addUrl(this.remoteConfig.getString(keyIterator.next()), cachedUrls);
            }
            String string = this.remoteConfig.getString("cache");
            // For example, a value that parses to three strings, one of which starts with "https",
            // adds one task. Malformed JSON is logged, and the tasks already added from keys
            // remain.
            if (b2_2.t0(string)) {
                try {
                    for (String key : this.parser.fromJson(string, String[].class)) {
                        addUrl(key, cachedUrls);
                    }
                } catch (JSONStructureException | JSONValidationException e2) {
                    Ln.wtf("StorePrefetcher", e2, "Failed to read urls from cache RC value.");
                }
            }

            ArrayList results = new ArrayList();
            // Only the onboarding tasks are awaited here. The cachedUrls tasks are passed on to
            // CompositeTask and ResultContinuation along with the results list, both on the
            // default executor.
            Task2.whenAll(onboardingUrls).continueWithTask(new CompositeTask(15, onboardingUrls, results, cachedUrls), Task2.DEFAULT_EXECUTOR, null).onSuccess(new ResultContinuation(26, this, cachedUrls, results), Task2.DEFAULT_EXECUTOR);

        }
    }

}
