package datetime;

import app.time.AppDateTime;

/**
 * Provides the app's day calculator (app.time.AppDateTime's one instance, its zone read on first
 * use); the presenter factories take it through Builder.INSTANCE.
 */
public class AppDateTimeModule implements inject.Provider<AppDateTime> {

    public static final class Builder {
        public static final AppDateTimeModule INSTANCE = new AppDateTimeModule();
    }

    @Override
    public AppDateTime get() {
        return AppDateTime.getInstance();
    }
}
