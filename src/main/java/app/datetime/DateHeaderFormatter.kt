package app.datetime

import app.language.LanguageSelector
import dateformat.DateFormatFactory
import dateformat.DateTimeFormatter

class DateHeaderFormatter(languageSelector: LanguageSelector) {
  init {
    DateFormatFactory.ofPattern("'· 'dd MMMM")
        .withLocale(languageSelector.resolveLocale())
  }
  /**
   * The quoted '%s' stays literal text, so String.format can fill it in afterwards.
   */
  internal val dateFormatterWithNow: DateTimeFormatter = DateFormatFactory.ofPattern("dd MMMM '%s' h:mm a")
      .withLocale(languageSelector.resolveLocale())
}
