/*
 * For every ritual, takes the latest RITUAL_COMPLETE user action date as its last-done time,
 * recomputes its streak from that date, and saves the ritual. Afterwards it creates an afternoon
 * ritual and an evening ritual when no ritual of that type exists. Completion history comes from
 * HabitCompletionRepository's database. Alarm file and image values for new rituals come from
 * OnboardingContent.
 */
package app.migration;

import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.UserAction;
import co.sylavik.shared.data.enums.HabitEventType;
import co.sylavik.shared.data.enums.RitualType;


import org.joda.time.DateTime;

import app.onboarding2.OnboardingContent;
import app.repository.HabitCompletionRepository;
import app.repository.RitualRepository;
import app.time.Clock2;
import app.updates.AppUpdate;

public final class RitualMigration implements AppUpdate {
    public final javax.inject.Provider<RitualRepository> ritualManagerProvider;
    public final javax.inject.Provider<HabitCompletionRepository> ritualSchedulerProvider;
    public final javax.inject.Provider<OnboardingContent> ritualNamingProvider;

    public RitualMigration(javax.inject.Provider<RitualRepository> provider, javax.inject.Provider<HabitCompletionRepository> provider2, javax.inject.Provider<OnboardingContent> provider3) {
        this.ritualManagerProvider = provider;
        this.ritualSchedulerProvider = provider2;
        this.ritualNamingProvider = provider3;
    }

    @Override
    public final void execute() throws Exception {
        RitualRepository ritualRepository = this.ritualManagerProvider.get();
        HabitCompletionRepository habitCompletionRepository = this.ritualSchedulerProvider.get();
        OnboardingContent onboardingContent = this.ritualNamingProvider.get();
        for (Ritual ritual : ritualRepository.findAllRituals(false)) {
            // The row id is the value user actions store in their ritual id column, so it links
            // completions to this ritual.
            long rowIdValue = ritual.getRowIdValue();
            // Latest ritual-complete action for this ritual.
            md0.a0_2.d_2 dateColumn = UserAction.dateColumn;
            md0.c0_2 ignored = md0.q_2.g;
            // SELECT MAX(date) over RITUAL_COMPLETE actions whose ritual id is this ritual's row
            // id.
            md0.a_2 minFunction = new md0.a_2<>("MAX", dateColumn);
            // Although the aggregate is MAX, the result column is aliased "min", and this same
            // object is used below to locate that column in the cursor.
            md0.a0_2.d_2 minDate = new md0.a0_2.d_2(minFunction, "min");
            md0.p_2[] fields = {minDate};
            md0.b0_2 queryBuilder = new md0.b0_2(fields);
            queryBuilder.k(UserAction.actionTypeColumn.i(HabitEventType.RITUAL_COMPLETE).c(UserAction.ritualIdColumn.i(rowIdValue)));
            com.yahoo.squidb.data.j_2 cursor = habitCompletionRepository.database.K(UserAction.class, queryBuilder);
            DateTime earliestCompletion = null;
            try {
                // An empty cursor leaves earliestCompletion null.
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    int columnIndex = cursor.getColumnIndexOrThrow(minDate.f());
                    // MAX over no matching rows gives SQL NULL, which maps to a null date here.
                    Object value = !cursor.isNull(columnIndex) ? Long.valueOf(cursor.getLong(columnIndex)) : null;
                    earliestCompletion = value != null ? new DateTime(value) : null;
                }
            } finally {
                // Closing in finally releases the cursor even when reading a column throws.
                cursor.close();
            }
            // The stored last-done time is replaced only when a completion exists and differs, so
            // a ritual with no completions keeps its current value.
            if (earliestCompletion != null && !earliestCompletion.equals(ritual.getLastDone())) {
                ritual.setLastDone(earliestCompletion);
            }
            // Without any last-done time, the streak is counted from the current time.
            DateTime lastDone = ritual.getLastDone() != null ? ritual.getLastDone() : Clock2.now();
            ritual.setStreak(habitCompletionRepository.countConsecutiveRitualDays(ritual.getRowIdValue(), lastDone, 0));
            // Every ritual is saved, even when neither the date nor the streak changed.
            ritualRepository.saveRitual(ritual);
        }
        RitualType afternoon = RitualType.AFTERNOON;
        // Creation happens only when the lookup returns null, so running this again adds no
        // duplicate ritual.
        if (ritualRepository.findForType(afternoon) == null) {
            Ritual ritual2 = new Ritual();
            ritual2.set(Ritual.NAME, "Afternoon Ritual");
            ritual2.setType(afternoon);
            // getDescription supplies the alarm file name and getButtonText supplies the image,
            // for each ritual type.
            ritual2.set(Ritual.ALARM_FILE_NAME, onboardingContent.getDescription(afternoon));
            ritual2.set(Ritual.IMAGE, onboardingContent.getButtonText(afternoon));
            ritualRepository.saveRitual(ritual2);
        }
        RitualType evening = RitualType.EVENING;
        if (ritualRepository.findForType(evening) == null) {
            Ritual ritual3 = new Ritual();
            ritual3.set(Ritual.NAME, "Evening Ritual");
            ritual3.setType(evening);
            ritual3.set(Ritual.ALARM_FILE_NAME, onboardingContent.getDescription(evening));
            ritual3.set(Ritual.IMAGE, onboardingContent.getButtonText(evening));
            ritualRepository.saveRitual(ritual3);
        }
    }
}
