package co.sylavik.app.ui.screen.language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import usecase.ChangeUserLanguageUseCase;

/** Job 15: the language picked in the settings (LanguageClickListener's intent). */
@RunWith(RobolectricTestRunner.class)
public class LanguageChangeJobTest {

    private LanguageChangeActivity open(String language) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LanguageChangeActivity.class);
        intent.putExtra("language", language);
        LanguageChangeActivity activity = Robolectric.buildActivity(LanguageChangeActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void aSupportedLanguageIsStoredAndApplied() {
        // This build ships the English resources only (AppConstants.defaultLocale).
        LanguageChangeActivity activity = open("en");
        ChangeUserLanguageUseCase useCase = activity.changeUserLanguageUseCase;
        assertEquals("en", useCase.userStorage.store.getString("user_appLanguage", null));
        assertEquals("en", useCase.languageSelector.getLanguageTag());
    }

    @Test
    public void anUnsupportedLanguageChangesNothingAndCloses() {
        LanguageChangeActivity activity = open("xx");
        ChangeUserLanguageUseCase useCase = activity.changeUserLanguageUseCase;
        assertEquals(null, useCase.userStorage.store.getString("user_appLanguage", null));
        assertNotEquals("xx", useCase.languageSelector.getLanguageTag());
        assertTrue(activity.isFinishing());
    }
}
