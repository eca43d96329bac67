package app.factories;

import app.language.LanguageSelector;

import co.sylavik.app.SylaVikApplication;

/**
 * Drops the application's cached localized resources when the language changes, so that the
 * next getResources() builds them for the new locale.
 */
public final class LanguageChangeListener implements LanguageSelector.LocaleChangeListener {
    public final SylaVikApplication application;

    public LanguageChangeListener(SylaVikApplication application) {
        this.application = application;
    }

    @Override
    public void onLocaleChanged() {
        application.localizedResources = null;
    }
}
