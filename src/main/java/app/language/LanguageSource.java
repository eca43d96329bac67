/*
 * Supplies the language name both directly and as an observable Task2.
 */
package app.language;

import app.task.Task2;

public interface LanguageSource {
    String getLanguageName();

    Task2<String> observeLanguage();
}
