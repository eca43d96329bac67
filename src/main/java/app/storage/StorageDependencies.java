package app.storage;

import app.language.LanguageSelector;
import app.language.OnboardingState;

import app.time.Clock;

/**
 * Plain holder. Each field is kept exactly as passed, with no null checks.
 */
public final class StorageDependencies {

    public final Storage storage;
    public final Clock configFetcher;
    public final OnboardingState eventLogger;
    public final LanguageSelector timeProvider;

    public StorageDependencies(Storage storage, Clock configFetcher, OnboardingState eventLogger, LanguageSelector timeProvider) {
        this.storage = storage;
        this.configFetcher = configFetcher;
        this.eventLogger = eventLogger;
        this.timeProvider = timeProvider;
    }

}
