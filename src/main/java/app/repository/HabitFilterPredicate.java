/*
 * Tests a value against one of six rules chosen by kind, reading its typed inputs from the owner
 * and argument slots. Kind 0 checks a UserHabit's creation time against a given time, kind 1
 * fuzzy-matches an item name against a query, kind 2 compares two StreakDay records, kind 3 checks
 * a remote habit's object id against an id list, and kind 4 decides whether a home tab is shown.
 * Any other kind applies the owner as a Function and tests the result with the argument as a
 * Predicate. Each cast assumes the constructor got objects matching its kind; a mismatch throws
 * ClassCastException when test runs.
 */
package app.repository;

import co.sylavik.shared.feature.sync.content.entities.habit.data.RemoteHabit;
import co.sylavik.shared.data.UserHabit;
import co.sylavik.shared.mvp.tabs.domain.model.Tab;
import co.sylavik.shared.mvp.tabs.domain.model.TabsMapper;

import app.habit.sync.HabitContentSynchronizer;
import app.members.ItemModel;
import app.members.MemberListPresenter;
import migration.AffectedUsersMigration;
import app.streak.model.StreakDay;
import app.streak.StreakOverviewViewModel;
import app.time.AppDateTime;
import tabs2.HomeTabsDependencies;


import java.text.Normalizer;
import java.util.List;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.joda.time.DateTime;

public final class HabitFilterPredicate implements Predicate {
    public final int kind;
    public final Object owner;
    public final Object argument;

    public HabitFilterPredicate(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final boolean test(Object value) {
        // n holds the result as 0 or 1 and is turned into a boolean on return, so a case that
        // leaves it at 0 returns false.
        int n = 0;
        switch (this.kind) {
            case 0:
                UserHabitRepository repository = (UserHabitRepository) this.owner;
                DateTime createdAt = (DateTime) this.argument;
                UserHabit habit = (UserHabit) value;
                repository.getClass();
                final DateTime habitCreatedAt = habit.getCreatedAt();
                repository.dates.getClass();

                // A habit passes when AppDateTime.isSameOrBefore accepts its creation time against
                // the argument time, or when it was created strictly earlier.
                if (AppDateTime.isSameOrBefore(habitCreatedAt, createdAt) || habit.getCreatedAt().isBefore(createdAt)) {
                    n = 1;
                }
                return n != 0;
            case 1:
                MemberListPresenter presenter = (MemberListPresenter) this.owner;
                String query = (String) this.argument;
                ItemModel item = (ItemModel) value;
                presenter.getClass();
                final String name = item.getName();
                presenter.subscriptions.getClass();
                // Name and query are both decomposed to NFD and stripped of combining marks, so
                // "Café" is compared as "Cafe" and accents on either side are ignored.
                final String normalizedString = Normalizer.normalize(name, Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "");
                final String normalizedQuery = Normalizer.normalize(query, Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "");
                final StringBuilder stringBuilder = new StringBuilder();

                // Matches the query characters in order, with anything in between
                stringBuilder.append(".*");
                char[] chars = normalizedQuery.toCharArray();
                int length = chars.length;

                for (int i = 0; i < length; ++i) {
                    char ch = chars[i];
                    stringBuilder.append(Pattern.quote(String.valueOf(ch))).append(".*");
                }

                // Flag 2 is Pattern.CASE_INSENSITIVE. For query "rn" the pattern is
                // .*\Qr\E.*\Qn\E.* and matches "Running". An empty query yields .*, which matches
                // every name. Pattern.quote keeps characters such as '.' or '(' literal.
                Pattern pattern = Pattern.compile(stringBuilder.toString(), 2);
                Matcher matcher = pattern.matcher(normalizedString);
                return matcher.matches();
            case 2:
                StreakOverviewViewModel viewModel = (StreakOverviewViewModel) this.owner;
                StreakDay expected = (StreakDay) this.argument;
                StreakDay candidate = (StreakDay) value;
                viewModel.getClass();
                // The predicate is true only when both the streak state and the trophy level match.
                if (candidate.getStreakState() != expected.getStreakState()) {
                    return n != 0;
                }
                if (candidate.getTrophyLevel() != expected.getTrophyLevel()) {
                    return n != 0;
                }

                n = 1;
                return n != 0;
            case 3:
                HabitContentSynchronizer synchronizer = (HabitContentSynchronizer) this.owner;
                List habitIds = (List) this.argument;
                RemoteHabit remoteHabit = (RemoteHabit) value;
                synchronizer.getClass();
                // An empty id list lets every remote habit through; otherwise only habits whose
                // object id is in the list pass.
                if (!habitIds.isEmpty()) {
                    if (!habitIds.contains(remoteHabit.getObjectId())) {
                        n = 0;
                        return n != 0;
                    }
                }
                n = 1;
                return n != 0;
            case 4:
                HomeTabsDependencies homeTabs = (HomeTabsDependencies) this.owner;
                List list = (List) this.argument;
                Tab tab = (Tab) value;
                List<Tab> defaultTabs = HomeTabsDependencies.DEFAULT_HOME_TABS;
                homeTabs.getClass();
                // A tab in the argument list passes; a tab outside it passes only when
                // AffectedUsersMigration.isEnabled() and the tab is in TabsMapper.SECONDARY_TABS.
                if (!list.contains(tab)) {
                    homeTabs.tabsSpec.getClass();
                    if (!(AffectedUsersMigration.isEnabled() && TabsMapper.SECONDARY_TABS.contains(tab))) {
                        n = 0;
                        return n != 0;
                    }
                }
                n = 1;
                return n != 0;
            // Every kind other than 0 to 4 lands here, so owner must be a Function and argument a
            // Predicate.
            default:
                // The argument predicate tested on the owner function's value.
                java.util.function.Function function = (java.util.function.Function) this.owner;
                return ((Predicate) this.argument).test(function.apply(value));
        }
    }
}
