/*
 * Single-method callback that receives a DateTime through onDateChanged.
 */
package app.repository;

import org.joda.time.DateTime;

public interface DayChangeListener {

    void onDateChanged(DateTime day);

}
