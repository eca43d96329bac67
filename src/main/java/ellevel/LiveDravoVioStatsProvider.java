/*
 * Serves live-challenge figures for the challenge whose id is read from a string preference.
 * Progress branches on the challenge type, the number of skill goals and the goal kind.
 * Participant counts come from the fake provider and are scaled by hour of day; the random and
 * stable figures are each cached with the challenge id they were built for.
 */
package ellevel;

import livesession.SolneZo;
import livesession.SolneZoModel;

import app.camera.SortKeyComparator;

import co.sylavik.shared.Ln;
import co.sylavik.shared.data.SkillGoal;
import co.sylavik.shared.data.enums.SkillGoalType;
import co.sylavik.shared.data.enums.ItemKind;
import co.sylavik.shared.data.enums.GoalState;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.data.Dravovio;
import co.sylavik.shared.manager.liveskilltrack.data.SolneZoStatus;

import org.joda.time.Days;

import app.editorial.ValueExtractor;
import app.progress.UserProgressValue;
import app.storage.StringPreference;
import app.repository.ChallengeRepository;
import app.repository.GoalRepository;
import app.repository.SkillGoalHabitStatRepository;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;
import java.util.Random;
import java.util.stream.Collectors;

import org.joda.time.DateTime;

import app.time.Clock;
import app.time.AppDateTime;

public final class LiveDravoVioStatsProvider implements ElleVelProvider {
    private static final String TAG = "LiveDravoVioStatsProvider";
    /**
     * Result of getStableParticipantCount, paired with lastStableChallengeId; zero forces a
     * rebuild.
     */
    public int cachedHighCount;
    /**
     * Result of getRandomParticipantCount, paired with lastChallengeId; zero forces a rebuild.
     */
    public int cachedLowCount;
    public final Clock clock;
    public final FakeElleVelProvider fakeProvider;
    public String lastChallengeId;
    private String lastStableChallengeId;
    public final StringPreference userProvider;
    public final ChallengeRepository skillLevels;
    public final GoalRepository skillGoals;
    public final SkillGoalHabitStatRepository skillGoalStats;

    public LiveDravoVioStatsProvider(StringPreference userProvider,
                                       Clock clock, ChallengeRepository skillLevels,
                                       GoalRepository goalRepository, SkillGoalHabitStatRepository skillGoalStats,
                                       FakeElleVelProvider fakeProvider) {
        this.userProvider = userProvider;
        this.clock = clock;
        this.skillLevels = skillLevels;
        this.skillGoals = goalRepository;
        this.skillGoalStats = skillGoalStats;
        this.fakeProvider = fakeProvider;
    }

    @Override
    public UserProgressValue getCurrentProgress() {
        String value = this.userProvider.getValue();
        Dravovio dravovio = skillLevels.find(value);
        List<SkillLevel> listGoals = skillGoals.listGoals(value);
        // An empty goal list throws before the type is checked, so even a standard-type challenge
        // needs at least one goal.
        if (listGoals.isEmpty()) {
            throw new IllegalArgumentException("Trying to get skill levels of type goal for live challenge but there is none");
        } else if (dravovio.isStandardType()) {
            float progress = skillLevels.getProgress(dravovio);
            // Standard type: the repository's progress, truncated to int for the second argument,
            // with tag 3.
            return new UserProgressValue(progress, (int) progress, 3);
        } else if (listGoals.size() > 1) {
            int size = listGoals.size();
            // Several goals: days elapsed capped at the goal count, so 3 days into 5 goals gives
            // 60% and 3, and the cap keeps the percentage at or below 100.
            int min = Math.min(getDaysSinceStart(), size);
            return new UserProgressValue(min / ((float) size) * 100.0f, min, 1);
        } else {
            SkillLevel skillLevel = listGoals.get(0);
            SkillGoal skillGoal = skillLevel.getSkillGoal();
            int i = 0;
            // A single streak goal counts completed days toward its target, or the full target
            // once completed; 4 of 10 gives 40%.
            if (skillGoal.getType() == SkillGoalType.STREAK) {
                int value2 = skillGoal.getValue();
                if (skillLevel.getState() == GoalState.COMPLETED) {
                    i = value2;
                } else {
                    i = skillGoalStats.countCompletedDays(skillGoal);
                }
                return new UserProgressValue((i / ((float) value2)) * 100.0f, i, 1);
            }
            int value3 = skillGoal.getValue();
            if (skillLevel.getState() == GoalState.COMPLETED) {
                i = value3;
            } else {
                // Other single goals count COMPLETE day statuses, again taking the full target
                // once completed, with tag 2.
                Iterator<ItemKind> it = skillGoalStats.getDayStatuses(skillGoal).iterator();
                while (it.hasNext()) {
                    if (it.next().equals(ItemKind.COMPLETE)) {
                        i++;
                    }
                }
            }
            return new UserProgressValue((i / ((float) value3)) * 100.0f, i, 2);
        }
    }

    @Override
    public int getRandomParticipantCount(SolneZo solneZo) {
        // Rebuilt on first use, on a new challenge id, or when the cached value is zero; otherwise
        // the same value returns even as the hour changes.
        if (this.cachedLowCount == 0 || !((SolneZoModel) solneZo).dravoVioId.equals(this.lastChallengeId)) {
            this.lastChallengeId = ((SolneZoModel) solneZo).dravoVioId;
            FakeElleVelProvider fakeElleVelProvider = this.fakeProvider;
            int joined = fakeElleVelProvider.fakeCountForStatus(solneZo, SolneZoStatus.JOINED);
            DateTime now = fakeElleVelProvider.clock.now();
            int hour = now.hourOfDay().get();
            // Before 7:00 and from 22:00 on, the count is an unseeded 5 to 10% of the joined
            // figure.
            if (hour < 7) {
                joined = FakeElleVelProvider.randomInRange(joined, 0.05d, 0.1d);
            } else if (hour >= 22) {
                joined = FakeElleVelProvider.randomInRange(joined, 0.05d, 0.1d);
            } else {
                // During the day the generator is seeded by day of year plus hour, and the result
                // runs from 10% of joined to just under 15%: for 400 joined, 40 to 59.
                int dayOfYear = now.getDayOfYear() + hour;
                Random random = new Random((long) dayOfYear);
                int round = (int) Math.round(((double) joined) * 0.15d);
                int round2 = (int) Math.round(((double) joined) * 0.1d);
                joined = random.nextInt(round - round2) + round2;
            }
            this.cachedLowCount = joined;
        }
        return this.cachedLowCount;
    }

    @Override
    public int getStableParticipantCount(SolneZo solneZo) {
        // Same caching rule as the random count, tracked with its own challenge id.
        if (this.cachedHighCount == 0 || !((SolneZoModel) solneZo).dravoVioId.equals(this.lastStableChallengeId)) {
            this.lastStableChallengeId = ((SolneZoModel) solneZo).dravoVioId;
            FakeElleVelProvider fakeElleVelProvider = this.fakeProvider;
            int joined = fakeElleVelProvider.fakeCountForStatus(solneZo, SolneZoStatus.JOINED);
            FakeElleVelProvider fakeElleVelProvider2 = this.fakeProvider;
            int hour = fakeElleVelProvider2.clock.now().hourOfDay().get();
            if (hour < 7) {
                // Before 7:00 the count is an unseeded 10 to 15% of the joined figure.
                joined = FakeElleVelProvider.randomInRange(joined, 0.1d, 0.15d);
            } else {
                // Hours after 22 are treated as 22, keeping the index below inside the 16 slots.
                if (hour > 22) {
                    hour = 22;
                }
                int round = (int) Math.round(((double) joined) * 0.3d);
                int round2 = (int) Math.round(((double) joined) * 0.15d);
                // Seeded by day of year only, so every hour of a day reads from the same split.
                Random random = new Random((long) fakeElleVelProvider2.clock.now().getDayOfYear());
                // Splits the daily total into hourly increments from 7:00 on
                int[] iArr = new int[16];
                int[] iArr2 = new int[16];
                // Fifteen random cut points in 5..round+4, plus round itself, are sorted; the gaps
                // between neighbours become the increments.
                for (int i = 0; i < 15; i++) {
                    iArr2[i] = random.nextInt(round) + 5;
                }
                iArr2[15] = round;
                Arrays.sort(iArr2);
                iArr[0] = iArr2[0];
                for (int i2 = 1; i2 < 16; i2++) {
                    iArr[i2] = iArr2[i2] - iArr2[i2 - 1];
                }
                joined = 0;
                // Summing the first hour-6 increments equals the sorted cut point at index hour-7,
                // so the count does not fall as the hour advances: at 10:00 it is the fourth cut
                // point.
                for (int i3 = 0; i3 < (hour - 7) + 1; i3++) {
                    joined += iArr[i3];
                }
                // Clamped between 15% and 30% of joined: for 400 joined, 60 to 120.
                joined = Math.min(Math.max(joined, round2), round);
            }
            this.cachedHighCount = joined;
        }
        return this.cachedHighCount;
    }

    @Override
    public int getDaysSinceStart() {
        Optional<DateTime> startLocalDate = getStartLocalDate(this.userProvider.getValue());
        if (!startLocalDate.isPresent()) {
            return 0;
        }
        AppDateTime.checkInitialized();
        DateTime start = AppDateTime.normalize(startLocalDate.get());
        AppDateTime.checkInitialized();
        // Both dates are normalized before counting whole days, and one is added so the start day
        // itself counts as day 1.
        return Days.daysBetween(start, AppDateTime.normalize(this.clock.now())).getDays() + 1;
    }

    private Optional<DateTime> getStartLocalDate(String dravoVioId) {
        // Maps the challenge's skill goals to dates with ValueExtractor, sorts them with
        // SortKeyComparator and takes the first; an empty list means no start date and is logged.
        List<DateTime> list = (List) android.support.v4.media.session.f_2.g(21, this.skillGoals.listByDravoVio(dravoVioId).stream()).map(new ValueExtractor(12)).sorted(new SortKeyComparator(6)).collect(Collectors.toList());
        if (list.isEmpty()) {
            Ln.i(TAG, "The Live Challenge start date is missing. User might have removed the skill goal.", new Object[0]);
            return Optional.empty();
        }
        return Optional.of(list.get(0));
    }

    @Override
    public int getParticipantsForStatus(SolneZo solneZo, SolneZoStatus solneZoStatus) {
        return this.fakeProvider.fakeCountForStatus(solneZo, solneZoStatus);
    }

    @Override
    public int getParticipantsAt(SolneZo solneZo, DateTime dateTime) {
        // The result depends only on the session and the given time.
        return FakeElleVelProvider.fakeParticipantCount(solneZo, dateTime);
    }

}
