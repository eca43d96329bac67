/*
 * Builds one of five dependency types, selected by the kind value fixed at construction, from
 * seven untyped provider slots. Each get() call resolves all seven slots once, left to right,
 * casts them to the chosen constructor's parameter types and returns a new instance. Nothing is
 * cached, and a miswired slot surfaces only as a ClassCastException when get() runs.
 */
package app.dailycheck;

import app.challenge.share.ShareLookup;
import app.congrat.NotificationContentManager;
import app.dailycheck2.DailyReminderTextBuilder;
import app.dailycheck2.ReminderListener;
import app.dailycheck2.ReminderManager;
import app.feed.members.LoadMembersUseCase;
import app.today.sections.HomeTopContentUseCase;
import scripts.HomeTopImageScriptExecutor;
import feed2.ItemFactory;
import app.solnezo.ManualSolneZoRepository;
import lookup.LookupResolver;
import posts.PostRepository;
import app.repository.AlarmStore;
import app.repository.ChallengeRepository;
import app.repository.GoalRepository;
import app.repository.RitualRepository;
import app.repository.SkillGoalRepository;
import app.repository.DravoVioRepository;
import app.sections.SectionsConfigProvider;
import app.dravovio.sync.DravoVioLoader;
import app.dravovio.sync.SyncDravoVioUseCase;
import app.dravovio.sync.UpdateRequester;
import app.storage.DayEndPreference;
import app.storage.StringPreference;
import app.storage.UiStorage;
import app.storage.UserStorage;
import app.time.AppDateTime;
import app.time.Clock;
import co.sylavik.shared.Hints;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;
import solnezo.SolneZoStorage;

public final class MultiServiceFactory implements dagger.internal.Provider {

    // Selects which dependency this factory builds.
    public final int kind;
    /**
     * Slots mean different things per kind: provider4 yields a SkillGoalRepository for kind 0, a
     * Clock for kind 1 and a ReminderListener for kind 2.
     */
    public final javax.inject.Provider provider1;
    public final javax.inject.Provider provider2;
    public final javax.inject.Provider provider3;
    public final javax.inject.Provider provider4;
    public final javax.inject.Provider provider5;
    public final javax.inject.Provider provider6;
    public final javax.inject.Provider provider7;

    /**
     * No slot is validated; since every branch calls get() on all seven, a null slot throws a
     * NullPointerException on that slot's get() for any kind.
     */
    public MultiServiceFactory(javax.inject.Provider provider1, javax.inject.Provider provider2, javax.inject.Provider provider3,
                               javax.inject.Provider provider4, javax.inject.Provider provider5, javax.inject.Provider provider6,
                               javax.inject.Provider provider7, int kind) {
        this.kind = kind;
        this.provider1 = provider1;
        this.provider2 = provider2;
        this.provider3 = provider3;
        this.provider4 = provider4;
        this.provider5 = provider5;
        this.provider6 = provider6;
        this.provider7 = provider7;
    }

    @Override
    public final Object get() {
        // Any kind other than 0 to 3, e.g. 4 or -1, reaches the default branch.
        switch (kind) {
            case 0:
                return new UpdateRequester(
                        (ChallengeRepository) provider1.get(),
                        (DravoVioRepository) provider2.get(),
                        (GoalRepository) provider3.get(),
                        (SkillGoalRepository) provider4.get(),
                        (StringPreference) provider5.get(),
                        (SyncDravoVioUseCase) provider6.get(),
                        (DravoVioLoader) provider7.get());
            case 1:
                // Clock sits in slot 4 here but in slot 7 for kind 3.
                return new LoadMembersUseCase(
                        (PostRepository) provider1.get(),
                        (ShareLookup) provider2.get(),
                        (SolneZoStorage) provider3.get(),
                        (Clock) provider4.get(),
                        (LookupResolver) provider5.get(),
                        (ManualSolneZoRepository) provider6.get(),
                        (UserStorage) provider7.get());
            case 2:
                // AppDateTime is slot 7 here and slot 6 for kind 3.
                return new DailyReminderTextBuilder(
                        (RitualRepository) provider1.get(),
                        (AlarmStore) provider2.get(),
                        (NotificationContentManager) provider3.get(),
                        (ReminderListener) provider4.get(),
                        (ReminderManager) provider5.get(),
                        (DayEndPreference) provider6.get(),
                        (AppDateTime) provider7.get());
            case 3:
                return new HomeTopContentUseCase(
                        (Hints) provider1.get(),
                        (UiStorage) provider2.get(),
                        (SectionsConfigProvider) provider3.get(),
                        (ItemFactory) provider4.get(),
                        (HomeTopImageScriptExecutor) provider5.get(),
                        (AppDateTime) provider6.get(),
                        (Clock) provider7.get());
            default:
                // Slots 2 and 4 are both cast to ia0.b_2, so swapping those two providers raises
                // no cast error. The Firebase Performance types RemoteConfigManager and
                // SessionManager are taken from slots 5 and 7.
                return new qa0.c_2(
                        (y80.e_2) provider1.get(),
                        (ia0.b_2) provider2.get(),
                        (ja0.e_2) provider3.get(),
                        (ia0.b_2) provider4.get(),
                        (RemoteConfigManager) provider5.get(),
                        (sa0.a_2) provider6.get(),
                        (SessionManager) provider7.get());
        }
    }
}
