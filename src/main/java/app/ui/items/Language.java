/*
 * An immutable language-selection row that holds a title, the selected option and the list of
 * choices. Its footer comes from LanguageItem.getFooter, which reads the selected option's
 * languageName, so this class stores no footer text. equals and hashCode cover the title, the
 * selected option and the list.
 */
package app.ui.items;

import app.language.LanguageOption;
import app.language.LanguageModel;
import java.util.List;

public final class Language extends SettingsItem.LanguageItem {
    public final String title;
    public final LanguageOption currentLanguage;
    public final List<LanguageOption> availableLanguages;

    /**
     * availableLanguages arrives as a raw List and is assigned to the typed field without its
     * elements being inspected.
     */
    public Language(String title, LanguageModel currentLanguage, List availableLanguages) {
        if (title == null) {
            throw new NullPointerException("Null title");
        }
        this.title = title;
        this.currentLanguage = currentLanguage;
        if (availableLanguages == null) {
            throw new NullPointerException("Null availableLanguages");
        }
        // The list is kept as passed, not copied. Later changes to the caller's list therefore
        // show through getAvailableLanguages and affect equality.
        this.availableLanguages = availableLanguages;
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    @Override
    public List<LanguageOption> getAvailableLanguages() {
        return this.availableLanguages;
    }

    @Override
    public LanguageOption getCurrentLanguage() {
        return this.currentLanguage;
    }

    @Override
    public String toString() {
        return "Language{title=" + this.title + ", currentLanguage=" + this.currentLanguage + ", availableLanguages=" + this.availableLanguages + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SettingsItem.LanguageItem)) {
            return false;
        }
        SettingsItem.LanguageItem that = (SettingsItem.LanguageItem) o;
        // List equality is element by element and order-sensitive, so the same languages in a
        // different order are not equal.
        return this.title.equals(that.getTitle())
                && this.currentLanguage.equals(that.getCurrentLanguage())
                && this.availableLanguages.equals(that.getAvailableLanguages());
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.title.hashCode();
        h *= 1000003;
        h ^= this.currentLanguage.hashCode();
        h *= 1000003;
        h ^= this.availableLanguages.hashCode();
        return h;
    }
}
