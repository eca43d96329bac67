package journaldata;

import app.journalhome.WeekDay;

import java.util.List;

/**
 * The week strip the journal calendar shows above the selected day: the week's number in its year
 * and its seven days.
 */
public interface DayStats {

    int getWeekOfYear();

    List<WeekDay> getDays();
}
