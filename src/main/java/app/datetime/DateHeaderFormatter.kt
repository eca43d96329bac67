/*
 * Builds a date-and-time formatter localized through the language selector.
 */
package app.datetime

import app.language.LanguageSelector
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

class DateHeaderFormatter(languageSelector: LanguageSelector) {
  init {
    DateTimeFormat.forPattern("'· 'dd MMMM")
        .withLocale(languageSelector.resolveLocale())
  }
  /**
   * The quoted '%s' is literal text, so output looks like "05 March %s 3:07 PM".
   */
  internal val dateFormatterWithNow: DateTimeFormatter = DateTimeFormat.forPattern("dd MMMM '%s' h:mm a")
      .withLocale(languageSelector.resolveLocale())
}
