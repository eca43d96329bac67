/*
 * Builds the per-day ritual progress map for the progress screen. It walks back from today for the
 * period's day count. Today's values are computed live from the rituals accepted for that day,
 * while each earlier day reads stored daily RITUAL_PROGRESS_RATE stats. Rituals are cached by row
 * id across days, each day's list is sorted by ProgressDateComparator, and days without entries
 * are left out.
 */
package app.ritual.progress;

import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.Stat;
import co.sylavik.shared.data.enums.StatPeriod;
import co.sylavik.shared.data.enums.StatType;
import co.sylavik.shared.util.ImmutablePair;

import com.google.common.collect.Lists;
import com.google.common.collect.y0_2;
import com.yahoo.squidb.data.AbstractModel;
import com.yahoo.squidb.data.SquidCursor;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.concurrent.Callable;

import md0.m_2;
import sql.ExpressionCriterion;
import md0.b0_2;
import sql.SqlExpression;

import org.joda.time.DateTime;

import app.time.AppDateTime;
import app.time.Clock2;
import app.time.DateUtils;

import app.repository.RitualDatePredicate;
import app.repository.RitualRepository;
import app.repository.RitualStatsRecorder;

public final class ProgressCalculator implements Callable {
    public final ProgressPresenter presenter;
    public final StatPeriod statPeriod;

    public ProgressCalculator(ProgressPresenter progressPresenter, StatPeriod statPeriod) {
        this.presenter = progressPresenter;
        this.statPeriod = statPeriod;
    }

    @Override
    public final Object call() throws Exception {
        HashMap ritualsById = new HashMap<>();
        // Insertion order is kept, so keys run from today back to the oldest day, e.g. a 7-day
        // period with entries on every day gives today, today-1 through today-6.
        AbstractMap progressByDay = new LinkedHashMap<>();
        AppDateTime.ensureInitialized();
        // The start of today is stored on the presenter, and every day in the loop is derived from
        // it by subtracting the offset.
        this.presenter.today = AppDateTime.fromInstant(Clock2.now()).withTimeAtStartOfDay();
        for (int dayOffset = 0; dayOffset < this.statPeriod.getValue(); dayOffset++) {
            ArrayList dayProgress = new ArrayList<>();
            DateTime day = this.presenter.today.minusDays(dayOffset);
            // Only offset 0 matches today, so the live branch runs on the first pass and fills
            // ritualsById before any stored day is read.
            boolean isToday = DateUtils.isSameDay(this.presenter.today, day);
            RitualRepository habitRepo = this.presenter.habitRepo;
            RitualStatsRecorder rateCalculator = this.presenter.rateCalculator;
            if (isToday) {
                ArrayList rituals = habitRepo.findAllRituals(true);
                RitualDatePredicate predicate = new RitualDatePredicate(this.presenter.scheduleRepo, day);
                // Each ritual that passes through y0_2 with the RitualDatePredicate for this day
                // gets a completion percent computed from its rate records not before the day.
                for (Object item : Lists.newArrayList(new y0_2(rituals, predicate))) {
                    Ritual ritual = (Ritual) item;
                    long ritualId = ritual.getRowIdValue();
                    float completionPercent = rateCalculator.getCompletionPercent(ritual, this.presenter.rateStore.findNotBefore(ritualId, day), day);
                    dayProgress.add(new ImmutablePair(ritual, Float.valueOf(completionPercent)));
                    // Caching by row id lets the stored days reuse these Ritual objects instead of
                    // reloading them.
                    if (!ritualsById.containsKey(ritual.getRowIdValue())) {
                        ritualsById.put(ritual.getRowIdValue(), ritual);
                    }
                }
            } else {
                ArrayList statPairs = new ArrayList<>();
                ArrayList stats = new ArrayList<>();
                b0_2 queryBuilder = new b0_2(Stat.columns);
                // The day is formatted by the stats recorder's formatter and compared as an SQL
                // date, so any time of day stored in the date column does not affect the match.
                String dateClause = "DATE(date) = date('" + rateCalculator.dateFormatter.format(day) + "')";
                ExpressionCriterion dateCriterion = new ExpressionCriterion(new SqlExpression(dateClause));
                m_2[] criteria = new m_2[2];
                criteria[0] = Stat.statTypeColumn.eq(StatType.DAILY.toString());
                criteria[1] = Stat.keyColumn.eq("RITUAL_PROGRESS_RATE");
                // m_2.b receives the date criterion together with the DAILY type and
                // RITUAL_PROGRESS_RATE key conditions as the where clause.
                queryBuilder.where(m_2.b(dateCriterion, criteria));
                SquidCursor query = rateCalculator.database.query(Stat.class, queryBuilder);
                try {
                    while (query.moveToNext()) {
                        AbstractModel stat = new Stat();
                        stat.readPropertiesFromCursor(query);
                        stats.add(stat);
                    }
                } finally {
                    query.close();
                }
                for (Stat stat : (ArrayList<Stat>) stats) {
                    statPairs.add(new ImmutablePair((Long) stat.get(Stat.objectIdColumn), stat.getValue()));
                }
                ArrayList ratePairs = new ArrayList<>(statPairs.size());
                for (int index = 0; index < statPairs.size(); index++) {
                    // Each stored value, cast to Long, becomes a Float, e.g. 75 becomes 75.0f.
                    ratePairs.add(new ImmutablePair((Long) ((ImmutablePair) statPairs.get(index)).first,
                            Float.valueOf(((Long) ((ImmutablePair) statPairs.get(index)).second).longValue())));
                }
                for (ImmutablePair immutablePair : (ArrayList<ImmutablePair>) ratePairs) {
                    if (ritualsById.containsKey(immutablePair.first)) {
                        dayProgress.add(new ImmutablePair((Ritual) ritualsById.get(immutablePair.first), (Float) immutablePair.second));
                        continue;
                    }
                    // A ritual not seen yet is loaded by id and cached for the remaining days.
                    Ritual ritual = habitRepo.findById((Long) immutablePair.first);
                    dayProgress.add(new ImmutablePair(ritual, (Float) immutablePair.second));
                    ritualsById.put(ritual.getRowIdValue(), ritual);
                }
            }
            // Days with no rituals are left out of the map, so a period can produce fewer keys
            // than days.
            if (!dayProgress.isEmpty()) {
                Collections.sort(dayProgress, new ProgressDateComparator(this, day));
                progressByDay.put(day, dayProgress);
            }
        }
        return progressByDay;
    }
}
