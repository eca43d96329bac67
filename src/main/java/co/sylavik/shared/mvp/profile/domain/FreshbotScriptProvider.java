package co.sylavik.shared.mvp.profile.domain;

import java.util.LinkedHashMap;
import java.util.Map;

import app.language.OnboardingState;
import app.storage.UserStorage;
import app.task.Task2;
import app.time.AppDateTime;
import app.time.Clock;

import remoteconfig.RemoteConfig;

import store.SubscriptionStore;

import text.TextFormatter;

/**
 * What the in-app support bot's script is made from: the remote config scripts, the user's
 * subscription details and the template the placeholders are filled through.
 */
public final class FreshbotScriptProvider {
    public final RemoteConfig remoteConfig;
    public final UserStorage userStorage;
    public final TextFormatter templateFactory;
    public final SubscriptionStore subscriptionStore;
    public final AppDateTime appDateTime;
    public final Clock clock;
    public final OnboardingState onboardingState;

    public FreshbotScriptProvider(RemoteConfig remoteConfig, UserStorage userStorage, TextFormatter templateFactory,
                                  SubscriptionStore subscriptionStore, AppDateTime appDateTime, Clock clock,
                                  OnboardingState onboardingState) {
        this.remoteConfig = remoteConfig;
        this.userStorage = userStorage;
        this.templateFactory = templateFactory;
        this.subscriptionStore = subscriptionStore;
        this.appDateTime = appDateTime;
        this.clock = clock;
        this.onboardingState = onboardingState;
    }

    /** The remote config scripts (keys starting with "script_") by key, read in the background. */
    public Task2<Map<String, String>> getScripts() {
        return Task2.call(() -> {
            Map<String, String> scripts = new LinkedHashMap<>();
            for (String key : remoteConfig.getKeysByPrefix("script_")) {
                scripts.put(key, remoteConfig.getString(key));
            }
            return scripts;
        });
    }
}
