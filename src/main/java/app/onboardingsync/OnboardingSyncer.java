package app.onboardingsync;

import app.api.ApiConfig;
import app.language.OnboardingState;
import app.storage.UserStorage;

import co.sylavik.app.data.source.remote.UserService;

/**
 * Holds what the onboarding answers are synced with: the user's storage, the onboarding state, the
 * user endpoints and the API settings (app.factories.ModuleProvider id 2 builds it).
 */
public final class OnboardingSyncer {
    public final UserStorage userStorage;
    public final OnboardingState onboardingState;
    public final UserService userService;
    public final ApiConfig apiConfig;

    public OnboardingSyncer(UserStorage userStorage, OnboardingState onboardingState, UserService userService, ApiConfig apiConfig) {
        this.userStorage = userStorage;
        this.onboardingState = onboardingState;
        this.userService = userService;
        this.apiConfig = apiConfig;
    }
}
