/*
 * Checks the selector against six supported tags, using the JVM default locale as the device's.
 * Locale.setDefault is global to the JVM, so each test restores it afterwards.
 */
package app.language;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;

import app.android.LocaleProvider;
import localization.DefaultLocaleMatcher;

/** The app language follows the device's among the supported ones; its tag picks the content migrations. */
public class LanguageSelectorTest {

    /**
     * JUnit builds a new instance for every test, so this captures the locale in force before each
     * one.
     */
    private final Locale deviceLocale = Locale.getDefault();
    private final LanguageSelector selector = new LanguageSelector(
            new LocaleProvider("en", "fr", "de", "es", "pt-BR", "zh-CN"), new DefaultLocaleMatcher());

    @After
    public void restoreDeviceLocale() {
        Locale.setDefault(deviceLocale);
    }

    @Test
    public void deviceLanguageMatchesALanguageOrTheSameCountryElseEnglish() {
        // Canadian French has no exact match, so the bare language 'fr' wins, with France as its
        // locale.
        Locale.setDefault(Locale.CANADA_FRENCH);
        assertEquals("fr", selector.getLanguageTag());
        assertEquals(Locale.FRANCE, selector.getLocale());

        Locale.setDefault(new Locale("pt", "BR"));
        // The tag is lower case with an underscore, not 'pt-BR'.
        assertEquals("pt_br", selector.getLanguageTag());

        // Portugal's Portuguese falls back to English as US.
        Locale.setDefault(new Locale("pt", "PT"));
        assertEquals(Locale.US, selector.getLocale());
    }

    @Test
    public void listenersHearOnlyARealChangeOfLanguage() {
        // A one-slot array, because the lambda cannot reassign a captured local.
        int[] changes = new int[1];
        selector.listeners.add(() -> changes[0]++);
        selector.setLanguageTag("fr");
        selector.setLanguageTag("fr");
        selector.setLanguageTag("de");
        // Three calls but two changes, since setting 'fr' again changes nothing.
        assertEquals(2, changes[0]);
    }
}
