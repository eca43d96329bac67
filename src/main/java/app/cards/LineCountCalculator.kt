package app.cards

import app.binding2.CardTodaySectionBinding as TextCardBinding

/**
 * Heights of a card's title by line count and text size: calculateHeight works out the height the
 * title takes at a number of lines (its line height times the lines, plus its vertical padding),
 * keeps it in cacheMap and gives it back; later calls for the same pair reuse it.
 */
class LineCountCalculator {
  data class Key(val lineCount: Int, val textSize: Int)

  val cacheMap: MutableMap<Key, Int> = HashMap()

  fun calculateHeight(binding: TextCardBinding, lines: Int): Int {
    val title = binding.title
    return cacheMap.getOrPut(Key(lines, title.textSize.toInt())) {
      title.lineHeight * lines + title.paddingTop + title.paddingBottom
    }
  }
}
