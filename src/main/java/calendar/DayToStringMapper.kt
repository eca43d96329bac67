/*
 * Maps a DayState to its day number as text, so 7 becomes "7".
 */
package calendar

import model.DayState

val DayToStringMapper: (DayState) -> String = { it.day.toString() }
