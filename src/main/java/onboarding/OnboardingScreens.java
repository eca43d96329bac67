package onboarding;

import java.util.HashMap;
import java.util.Map;

import app.onboarding.ScreenHooks;
import co.sylavik.shared.data.OnboardingManagerConfig;
import co.sylavik.shared.util.Lazy;

/**
 * The screen hooks onboarding can run with: one maker per manager type (the config's type), the
 * default screen and the fallback screen used when the config cannot be read.
 */
public final class OnboardingScreens {
    /** Makes the screen hooks for one manager type. */
    public interface ScreenFactory {
        ScreenHooks create(String id, OnboardingManagerConfig config);
    }

    public static final class Builder {
        public Lazy<ScreenHooks> defaultScreen;
        public Lazy<ScreenHooks> fallbackScreen;
        public final Map<String, ScreenFactory> screensByKey = new HashMap<>();
    }

    public final Lazy<ScreenHooks> defaultScreen;
    public final Lazy<ScreenHooks> fallbackScreen;
    public final Map<String, ScreenFactory> screensByKey;

    public OnboardingScreens(Builder builder) {
        this.defaultScreen = builder.defaultScreen;
        this.fallbackScreen = builder.fallbackScreen;
        this.screensByKey = new HashMap<>(builder.screensByKey);
    }

    /** Throws for a manager type no maker is registered for. */
    public ScreenHooks create(String id, OnboardingManagerConfig config) {
        ScreenFactory factory = screensByKey.get(config.getType());
        if (factory == null) {
            throw new IllegalArgumentException("No onboarding screens for manager type " + config.getType());
        }
        return factory.create(id, config);
    }
}
