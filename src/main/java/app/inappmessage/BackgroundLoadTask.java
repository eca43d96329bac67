/*
 * Runs one of several background loads or writes as a Callable, with the branch chosen by taskId:
 * a skill-goal summary for an in-app message, HTML content with its placeholders filled, a
 * key-value row save, a challenge subscription load, Today screen flags, a ritual's recent
 * sessions and streaks, and a skill-level resolve. The constructor slots are untyped, and each
 * branch casts receiver, first, second and third to the types it needs. Some branches return their
 * results by setting Capture values and returning null, while others use the return value, so
 * callers must read the matching channel. A taskId paired with the wrong argument types fails with
 * ClassCastException only when call runs.
 */
package app.inappmessage;

import app.camera.SortKeyComparator;
import text.TextJoiner;
import app.challenge3.AlnoTraPresenter;
import challengemodel.ChallengeInfo;
import app.time.AppDateTime;
import app.model2.Subscription;
import app.repository.AppComponent;
import app.session2.SessionItems;
import app.skill3.BasePresenter;
import app.skill3.IdBundle;
import app.skill3.SkillLevelPresenterData;
import app.skilllevel.content.ContentFragment;
import app.storage.AsyncStorage;
import app.task.Capture;
import org.joda.time.LocalDate;
import today.TodayPresenter;
import app.today2.VideoTrailerModeConsumer;
import app.util.HtmlUtils;
import livefeed.LiveFeed;
import ritual.RitualPresenterImpl;

import co.sylavik.shared.Ln;
import co.sylavik.shared.data.KeyValueStorage;
import co.sylavik.shared.data.KeyValueType;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.Skill;
import co.sylavik.shared.data.SkillGoal;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.data.Dravovio;
import co.sylavik.shared.data.UserHabit;
import co.sylavik.shared.data.enums.GoalState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.Callable;

import org.joda.time.DateTime;

public final class BackgroundLoadTask implements Callable<Object> {
    /**
     * Selects the branch in call: 0 to 5 each have their own case, and every other value runs the
     * default skill-level branch.
     */
    public final int taskId;
    /**
     * The object the branch works on; first, second and third are that branch's arguments, in an
     * order that differs per branch.
     */
    public final Object receiver;
    public final Object first;
    public final Object second;
    public final Object third;

    public BackgroundLoadTask(Object receiver, Object first, Object second, Object third, int taskId) {
        this.taskId = taskId;
        this.receiver = receiver;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public Object call() {
        switch (taskId) {
            case 0: {
                InAppMessageBuilder.InAppMessageDialog iamDialog = (InAppMessageBuilder.InAppMessageDialog) receiver;
                Capture<String> iconUrlSource = (Capture<String>) first;
                Capture<String> iconColorSource = (Capture<String>) second;
                Capture<Integer> localLevelSource = (Capture<Integer>) third;

                String currentSkillId = iamDialog.builder.messageStore.getRitualRepository().getCurrentSkillId();
                SkillLevel syncSkillLevel;
                // An in-progress level for the current skill wins, and completed levels are
                // consulted only when there is none.
                syncSkillLevel = iamDialog.builder.messageStore.getGoalRepository().findInProgress(currentSkillId);
                if (syncSkillLevel == null) {
                    List<SkillLevel> skillLevels = iamDialog.builder.messageStore.getGoalRepository().listByStatus(currentSkillId, GoalState.COMPLETED);
                    if (!skillLevels.isEmpty()) {
                        // After sorting with SortKeyComparator(2), the last element is taken; with
                        // no completed levels the level stays null and none of the captures is
                        // set.
                        Collections.sort(skillLevels, new SortKeyComparator(2));
                        syncSkillLevel = skillLevels.isEmpty() ? null : skillLevels.get(skillLevels.size() - 1);

                    }
                }
                SkillLevel skillLevel = syncSkillLevel;
                if (skillLevel == null) {
                    return null;
                }
                SkillGoal skillGoal = skillLevel.getSkillGoal();
                Skill syncSkill = skillLevel.getSkill();
                String iconUrl = syncSkill.getIconUrl();
                String iconColor = syncSkill.getColor();
                // The reported level is the count of completed days plus one, so a goal with 4
                // completed days reports 5.
                int localLevel = iamDialog.builder.messageStore.getSkillGoalHabitStatRepository().countCompletedDays(skillGoal) + 1;
                // Results leave only through the three captures; this branch returns null on every
                // path.
                iconUrlSource.setValue(iconUrl);
                iconColorSource.setValue(iconColor);
                localLevelSource.setValue(localLevel);
                return null;
            }
            case 1: {
                ContentFragment contentFragment = (ContentFragment) receiver;
                String rawContent = (String) first;
                String completeProfileDate = (String) second;
                String acceptMission = (String) third;
                String html;
                try {
                    // The raw content is prepared against the fragment's activity and then
                    // converted; a null result, or any exception (logged with the raw content),
                    // ends the task with null.
                    html = HtmlUtils.toHtml(HtmlUtils.prepareHtml(contentFragment.getActivity(), rawContent));
                    if (html == null) {
                        return null;
                    }
                } catch (Exception e) {
                    Ln.e("ContentFragment", e, "Failed rendering html: " + rawContent);
                    return null;
                }
                try {
                    // String.replace throws NullPointerException on a null replacement, so a null
                    // display name, date or mission lands in the catch below and the unsubstituted
                    // html is returned.
                    String name = contentFragment.userStorage.getDisplayName();
                    // Replace name place holders by users name.
                    String rendered = html.replace("{{NAME}}", name);
                    rendered = rendered.replace("{{DATE}}", completeProfileDate);
                    // Replace accept mission place holders by mission.
                    return rendered.replace("{{ACCEPT}}", acceptMission);
                } catch (Exception e) {
                    Ln.e("ContentFragment", e, "Failed rendering html: " + rawContent);
                }
                // Replacing the place holders failed: fall back to the rendered html.
                return html;
            }
            case 2: {
                AsyncStorage asyncStorage = (AsyncStorage) receiver;
                Object value = first;
                String key = (String) second;
                KeyValueType type = (KeyValueType) third;
                String v = null;
                // A null value or type is stored as a null column, not as the text "null" that
                // String.valueOf would produce.
                if (value != null) {
                    v = String.valueOf(value);
                }
                KeyValueStorage kvsSave = new KeyValueStorage();
                kvsSave.set(KeyValueStorage.nameColumn, asyncStorage.name);
                kvsSave.set(KeyValueStorage.kvsKeyColumn, key);
                kvsSave.set(KeyValueStorage.valueColumn, v);
                String t = null;
                if (type != null) {
                    t = type.name();
                }
                kvsSave.set(KeyValueStorage.typeColumn, t);
                // The row carries this storage's name, the key, the stringified value and the
                // type's enum name.
                asyncStorage.database.save(kvsSave, 6);
                return null;
            }
            case 3: {
                AlnoTraPresenter presenter = (AlnoTraPresenter) receiver;
                LiveFeed feedId = (LiveFeed) first;
                String source = (String) second;
                String dravovioId = (String) third;
                // Feed and source are overwritten only when a feed is given, so a null feedId
                // keeps the presenter's earlier values.
                if (feedId != null) {
                    presenter.feedId = feedId;
                    presenter.source = source;
                }

                // Super powers for this challenge are deleted before anything is loaded, even when
                // the branch later returns Subscription.BLANK.
                presenter.superPowerRepository.deleteSuperPowersForChallengeId(dravovioId);

                AppComponent context = presenter.context;
                final Dravovio dravoVio = context.getChallengeRepository().find(dravovioId);
                // The goal is reached through the challenge's skill at position 1, looked up by
                // that skill's uid.
                Skill skill = context.getDravoVioRepository().findBySkillAndPosition(1, dravovioId);
                SkillGoal skillGoal = context.getGoalRepository()
                        .findGoalByName(skill.getUid())
                        .getSkillGoal();
                Optional<ChallengeInfo> challengeInfo = presenter.analytics.findChallengeInfo(dravovioId);
                final Subscription loadResult;
                if (challengeInfo.isPresent()) {
                    final ChallengeInfo info = challengeInfo.get();
                    try {
                        // requireNonNull turns a missing track, goal or info into an exception,
                        // which is logged and answered with Subscription.BLANK.
                        loadResult = new Subscription(Objects.requireNonNull(dravoVio), Objects.requireNonNull(skillGoal), Objects.requireNonNull(info));
                    } catch (Exception e) {
                        Ln.e("AlnoTraPresenter", e, "Failed to create LoadResult with error: ");
                        return Subscription.BLANK;
                    }
                } else {
                    // Missing challenge info also yields Subscription.BLANK rather than an
                    // exception.
                    Ln.wtf("AlnoTraPresenter", "Challenge %s is absent from \"info\" in config_challenges", dravovioId);
                    return Subscription.BLANK;
                }
                return loadResult;
            }
            case 4: {
                TodayPresenter todayPresenter = (TodayPresenter) receiver;
                Capture<Boolean> videoTrailerModeSource = (Capture<Boolean>) first;
                Capture<Integer> hasUnseenItemsSource = (Capture<Integer>) second;
                List items = (List) third;
                // Optional.ifPresent runs the consumer only when a sections config exists; without
                // one, this call leaves the trailer capture untouched.
                todayPresenter.homeTopContentUseCase.sectionsConfigProvider.getConfig().ifPresent(new VideoTrailerModeConsumer(videoTrailerModeSource, 1));
                // The unseen count goes into the second capture, and the branch itself returns
                // null.
                hasUnseenItemsSource.setValue(todayPresenter.countNewItems(items));
                return null;
            }
            case 5: {
                RitualPresenterImpl ritualPresenter = (RitualPresenterImpl) receiver;
                Ritual ritual = (Ritual) third;
                // Both captures take counts (config.TransformWork shows the stats when either is
                // nonzero): the ritual's recorded streak and its streak as of now.
                Capture<Integer> completedSubscription = (Capture<Integer>) first;
                Capture<Integer> workedOutTodaySource = (Capture<Integer>) second;

                ArrayList<SessionItems> sessions = new ArrayList<>();
                AppComponent ritualRepository = ritualPresenter.ritualRepository;
                List<UserHabit> userHabits = ritualRepository.getUserHabitRepository().findByRitual(ritual.getRowIdValue());
                // The entry query runs from one week ago up to one day past today.
                LocalDate sevenDaysAgo = new LocalDate().minusWeeks(1);
                // For example, run on a Wednesday, the range starts on the previous Wednesday and
                // ends on Thursday.
                LocalDate finish = new LocalDate().plusDays(1);

                // One range query runs per habit, and habits with no entries add no SessionItems,
                // so an empty result means no habit of the ritual had entries in range.
                for (UserHabit userHabit : userHabits) {
                    ArrayList entries = ritualRepository.getRitualStatsRecorder().getHabitItemsInRange(sevenDaysAgo,
                            finish,
                            userHabit.getRowIdValue(),
                            userHabit.getRitual().getRowIdValue());
                    if (!entries.isEmpty()) {
                        sessions.add(new SessionItems(userHabit, entries));
                    }
                }

                // The two streak values go out through the captures, while the sessions list is
                // the return value.
                completedSubscription.setValue(ritualRepository.getRitualStatsRecorder().getRitualStreak(ritual));
                workedOutTodaySource.setValue(ritualRepository.getRitualRepository().computeStreakNow(ritualRepository.getAlarmStore(), ritual));
                return sessions;
            }
            default: {
                // Any taskId outside 0 to 5 lands here and resolves the presenter's current skill
                // level.
                BasePresenter basePresenter = (BasePresenter) receiver;
                String intentSkillLevelId = (String) first;
                BasePresenter.EntryPoint source = (BasePresenter.EntryPoint) second;
                SkillLevel level = ((SkillLevelPresenterData) basePresenter.getData()).skillLevel;
                AppDateTime.init();
                DateTime now = AppDateTime.toDateTime(basePresenter.clock.now());
                // A known source is appended to the id.
                if (source != BasePresenter.EntryPoint.UNKNOWN) {
                    // The source's enum name is joined to the id with "_", so resolve gets an id
                    // that differs per entry point; UNKNOWN leaves the id unchanged.
                    intentSkillLevelId = TextJoiner.start(intentSkillLevelId, "_").append(source.name()).toString();
                }

                SkillLevel resolved = basePresenter.skillUnlocker.resolve(level,
                        now,
                        intentSkillLevelId);
                Dravovio dravoVio = level.getSkillLevelGoal();
                // A free challenge is marked started by uid whether or not resolve returned a
                // level.
                if (dravoVio.isFreeChallenge()) {
                    basePresenter.dravoVioCleaner.markStarted(dravoVio.getUid());
                }

                final IdBundle idBundle = (IdBundle) third;
                // The given IdBundle is mutated and returned, and its tags gain the resolved
                // level's uid only when resolve found one.
                if (resolved != null) {
                    idBundle.tags.add(resolved.getUid());
                }
                return idBundle;
            }
        }
    }

    /**
     * Builds a taskId 5 task. The parameter order differs from the slot order: the ritual goes to
     * third and the two captures go to first and second, which is how case 5 reads them.
     */
    public BackgroundLoadTask(RitualPresenterImpl receiver, Ritual ritual, Capture<Integer> completedSubscription, Capture<Integer> workedOutTodaySource) {
        taskId = 5;
        this.receiver = receiver;
        third = ritual;
        first = completedSubscription;
        second = workedOutTodaySource;
    }
}
