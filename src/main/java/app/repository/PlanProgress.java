/*
 * Declares operations over StreakDay items and StreakDayModel rounds, addressed by an int index.
 * It covers current and next lookups, advance, setCurrentIndex, reset, counts, and a query between
 * two DateTime values.
 */
package app.repository;

import java.util.List;
import java.util.Optional;

import org.joda.time.DateTime;

import app.streak.model.StreakDay;
import app.streak.model.StreakDayModel;

public interface PlanProgress {
    void advance();

    Optional<StreakDay> getCurrentItem();

    StreakDayModel getCurrentRound();

    int getIndex();

    List<StreakDay> getItemsBetween(DateTime from, DateTime to);

    Optional<StreakDay> getNextItem();

    StreakDayModel getNextRound();

    int getCompletedCount();

    boolean isComplete();
    boolean hasNext();

    void setCurrentIndex(int index);
    void reset();

    int getTotalCount();
}
