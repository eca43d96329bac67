/*
 * Plays several unrelated roles, and each role reads the five Object slots with its own meaning.
 * The journal roles are the kind-0 callback, which picks a text and builds a kind-1 object, and
 * reduce2, which turns a loaded JournalConfig into the editor's next state. apply runs a reminder
 * rule script into a NotificationContent, accept2 drives a congrats, share or skill-level view
 * depending on kind, and accept's default branch runs or skips a tutorial step. apply and reduce2
 * read their slots without checking kind, so each method relies on an object built with the
 * matching constructor layout.
 */
package app.journal2;

import androidx.compose.ui.platform.b2_2;

import app.analytics.AnalyticsEvent;
import app.async.ResultContinuation;
import app.async.TaskContinuation;
import app.callable.Producer;
import app.functional.Callback;
import app.journalconfig.JournalConfig;
import tutorialmodel.TutorialScreen;
import tutorialsteps.BaseTutorialStep;
import app.today.TutorialStepHandler;
import app.today.CongratsView;
import app.mvi2.Container;
import app.mvi2.MviContainer;
import app.mvi2.Reducer;
import presenter.BasePresenter;
import presenter.ScreenNamed;
import co.sylavik.shared.data.enums.ReminderType;
import app.congrat.NotificationContentManager;
import datetime.DateTimeOverride;
import app.random.ValueMap;
import deeplink.DeepLinkHandlerPresenter;
import deeplink.DeepLinkView;
import sharing.ShareChannel;
import app.share2.ShareOption2;
import app.skill.SkillLevelSeenMarker;
import app.skill3.DashboardPresenter;
import app.skill3.IdBundle;
import app.skill3.SkillLevelPresenter;
import app.skill3.SkillLevelPresenterData;
import app.skill3.SkillLevelScreen;
import app.home.ReinforceTask;
import app.home.CongratPresenterImpl;
import app.home.CongratView;
import app.storage.UserStorage;
import app.task.Capture;
import app.task.Task2;

import co.sylavik.shared.Ln;
import co.sylavik.shared.config.share.model.ShareData;
import co.sylavik.shared.config.share.model.ShareOption;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.SkillGoal;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.data.TimeFrame;
import co.sylavik.shared.data.enums.GoalState;
import co.sylavik.shared.data.enums.RitualType;
import co.sylavik.shared.data.enums.GoalType;
import co.sylavik.shared.mvp.deeplink.share.ShareOptionHandler;
import co.sylavik.shared.ruleengine.EngineContext;
import co.sylavik.shared.ruleengine.TriggeredEvent;
import co.sylavik.shared.ruleengine.context.RitualContext;
import co.sylavik.shared.ruleengine.data.NotificationContent;
import co.sylavik.shared.ruleengine.manager.ScriptException;
import co.sylavik.shared.util.Action;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.j0_2;
import com.google.common.collect.ImmutableMap;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import org.joda.time.DateTime;

/**
 * Multi-purpose callback holder; {@link #kind} selects which behaviour the captured values are used for.
 */
public final class JournalTask implements Callback, Reducer, BasePresenter.ViewAction, Producer {

    /**
     * Log tag used by reduce2's warnings about the entry type and the time frame.
     */
    private static final String TAG = "JournalInitialStateReducer";
    /**
     * Keys under which apply exposes the event and the content object among the script's
     * variables.
     */
    private static final String TRIGGERED_EVENT = "triggeredEvent";
    private static final String NOTIFICATION_CONTENT = "notification";

    /**
     * Selects the branch in accept and accept2. apply and reduce2 ignore it and read the slots as
     * their own constructors lay them out.
     */
    public final int kind;
    /**
     * Untyped slots whose meaning depends on the constructor. For kind 0, primary holds the text
     * and secondary the entry type; for kind 1, primary holds the entry type and secondary the
     * text.
     */
    public final Object host;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Object extra;

    /**
     * General constructor for kinds without a dedicated one, such as 3 and 4 in accept2. The
     * caller must put each value in the slot that the branch casts.
     */
    public JournalTask(Object host, Object primary, Object secondary, Object tertiary, Object extra, int kind) {
        this.kind = kind;
        this.host = host;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.extra = extra;
    }

    @Override
    public final Object apply() {
        // Reads the kind-6 layout: host is the runner, primary the script, secondary the reminder
        // type, tertiary the ritual and extra the trigger date.
        NotificationContentManager runner = (NotificationContentManager) host;
        ReminderType type = (ReminderType) secondary;
        DateTime triggerDate = (DateTime) extra;
        Ritual ritual = (Ritual) tertiary;
        String script = (String) primary;
        // The script receives this content object among its variables, and whatever the script
        // sets on it is what apply returns.
        NotificationContent content = new NotificationContent();
        TriggeredEvent event = TriggeredEvent.BLANK;
        HashMap<String, Object> map = new HashMap<>();
        map.put(TRIGGERED_EVENT, event);
        map.put(NOTIFICATION_CONTENT, content);
        // Each RitualType constant is exposed under its toString name, so the script can refer to
        // it.
        RitualType morning = RitualType.MORNING;
        map.put(morning.toString(), morning);
        RitualType afternoon = RitualType.AFTERNOON;
        map.put(afternoon.toString(), afternoon);
        RitualType evening = RitualType.EVENING;
        map.put(evening.toString(), evening);
        RitualType custom = RitualType.CUSTOM;
        map.put(custom.toString(), custom);
        // Only the two ritual reminder types count as default. For every other type, including
        // null, the script must set the hour and the minute.
        boolean isDefaultReminder = type == ReminderType.RITUAL_REMINDER
                || type == ReminderType.RITUAL_RESUME_REMINDER;
        map.put("isDefaultReminder", isDefaultReminder);
        map.put("triggerDate", triggerDate);
        // Without a ritual, the ritual variable is absent from the map rather than mapped to null.
        if (ritual != null) {
            map.put("ritual", RitualContext.create(ritual, triggerDate, runner.dataRepository,
                    runner.ritualProvider, runner.challengeStore, runner.interactionRepository,
                    runner.contentSource.get()));
        }
        // The campaign engine's context is built for triggerDate, so the script runs against that
        // date rather than against the clock.
        DateTimeOverride dateContext = new DateTimeOverride(triggerDate);
        EngineContext scriptContext = runner.campaignEngine.withDateTime(dateContext);
        ValueMap variables = new ValueMap(map);
        runner.ruleEngine.executeScript(script, variables, scriptContext);
        // Checked after the script has run. For example, a custom reminder whose script left the
        // minute unset fails with ScriptException instead of returning content with no time.
        if (!isDefaultReminder && (content.getHour() == null || content.getMinute() == null)) {
            throw new ScriptException("Notification hour & minute cannot be null for non default reminders");
        }
        return content;
    }

    @Override
    public final void accept2(ScreenNamed view) {
        // Kind 3 handles a congrats view, kind 4 a share deep link, and every other kind the
        // skill-level screen; each branch casts view to its own screen type.
        switch (kind) {
            case 3: {
                CongratPresenterImpl presenter = (CongratPresenterImpl) host;
                SkillGoal goal = (SkillGoal) primary;
                GoalState goalState = (GoalState) secondary;
                SkillLevel skillLevel = (SkillLevel) tertiary;
                SkillLevel nextSkillLevel = (SkillLevel) extra;
                CongratView trackView = (CongratView) view;
                // A goal value of exactly 1 either reinforces with a TaskContinuation or only
                // shows goal progress. Other values either reinforce with a ReinforceTask on the
                // UI thread or show the reinforcement directly.
                if (goal.getValue().intValue() == 1) {
                    if (presenter.isReinforceEnabled()) {
                        presenter.reinforcing = true;
                        presenter.reinforceCompletion(goal, goalState)
                                .continueWith(new TaskContinuation(23, presenter, goal));
                    } else {
                        presenter.reinforcer.showGoalProgress(goal);
                    }
                } else if (presenter.isReinforceEnabled()) {
                    presenter.reinforcing = true;
                    presenter.reinforceCompletion(goal, goalState)
                            .onSuccess(new ReinforceTask(presenter, trackView, skillLevel, nextSkillLevel, 0),
                                    Task2.UI_THREAD_EXECUTOR);
                } else {
                    trackView.showReinforcement(skillLevel.getSkill(), nextSkillLevel,
                            presenter.ritualService.getDisplayName());
                }
                return;
            }
            case 4: {
                DeepLinkHandlerPresenter presenter = (DeepLinkHandlerPresenter) host;
                Capture status = (Capture) primary;
                Capture shareData = (Capture) secondary;
                ShareChannel shareChannel = (ShareChannel) tertiary;
                ShareOption2 shareOption = (ShareOption2) extra;
                DeepLinkView shareView = (DeepLinkView) view;
                // Any status other than READY, including a null value, ends in handleError.
                if (DeepLinkHandlerPresenter.ConfigStatus.READY.equals(status.getValue())) {
                    if (((ShareData) shareData.getValue()).shouldGenerateShareLink()) {
                        ShareOptionHandler generator = presenter.shareFlow;
                        ShareData data = (ShareData) shareData.getValue();
                        // The handled data is stored back in the capture before the option is
                        // read, so every later read uses it.
                        generator.handle(data);
                        shareData.setValue(data);
                        // A GENERIC option shares at once. Any other option first asks
                        // shareRepository for a URL built with the target's parameters, and the
                        // share then happens in ResultContinuation on the UI thread.
                        if (((ShareData) shareData.getValue()).getOption() == ShareOption.GENERIC) {
                            presenter.dispatchShare(shareView, (ShareData) shareData.getValue(), shareChannel);
                        } else {
                            ShareData linkData = (ShareData) shareData.getValue();
                            Map<String, String> params = shareOption.getTarget().toMap();
                            presenter.shareRepository.prepareShareUrl(linkData, params)
                                    .continueWith(new ResultContinuation(18, presenter, linkData, shareChannel),
                                            Task2.UI_THREAD_EXECUTOR);
                        }
                    } else {
                        // When no link is needed, the data is shared as it is.
                        presenter.dispatchShare(shareView, (ShareData) shareData.getValue(), shareChannel);
                    }
                } else {
                    shareView.handleError();
                }
                return;
            }
            default: {
                // Reads the kind-5 layout: primary is the id, secondary the data task, and
                // tertiary and extra are captures of the viewed skill level and the ritual.
                SkillLevelPresenter presenter = (SkillLevelPresenter) host;
                Task2 dataTask = (Task2) secondary;
                Capture skillLevelCapture = (Capture) tertiary;
                Capture ritualCapture = (Capture) extra;
                String id = (String) primary;
                SkillLevelScreen screen = (SkillLevelScreen) view;
                // The data task's result is cast to IdBundle and applied to the screen before
                // anything else is shown.
                DashboardPresenter.applyIdBundle(screen, (IdBundle) dataTask.getResult());
                // skillLevel comes from the presenter's data and viewedLevel from the capture. The
                // seen mark, the last-unlocked check and the analytics use the first, and the
                // started check uses the second.
                SkillLevel skillLevel = ((SkillLevelPresenterData) presenter.getData()).skillLevel;
                new SkillLevelSeenMarker(presenter.goalRepository).markSeen(skillLevel);
                SkillLevel viewedLevel = (SkillLevel) skillLevelCapture.getValue();
                screen.showRitual((Ritual) ritualCapture.getValue(), skillLevel, viewedLevel);
                if (presenter.isSkillStarted(viewedLevel)) {
                    screen.showSkillStarted();
                }
                GoalType type = skillLevel.getType();
                UserStorage userStorage = presenter.userStorage;
                // Whether the viewed level is the one unlocked most recently
                boolean isLastUnlocked;
                // For goals, the stored value is resolved through findGoal and the goal's uid is
                // compared. For content, the stored value is compared with the uid directly.
                if (type == GoalType.GOAL) {
                    String lastGoal = userStorage.store.getString("lastUnlockedSkillGoal", "");
                    if (!b2_2.v0(lastGoal)) {
                        String uid = presenter.goalRepository.findGoal(lastGoal).getUid();
                        isLastUnlocked = skillLevel.getUid().equals(uid);
                    } else {
                        isLastUnlocked = false;
                    }
                } else if (skillLevel.isContent()) {
                    // The content key defaults to null, while the goal key defaults to the empty
                    // string; both are passed through b2_2.v0 before use.
                    String lastContent = userStorage.store.getString("lastUnlockedSkillContent", null);
                    if (!b2_2.v0(lastContent)) {
                        isLastUnlocked = skillLevel.getUid().equals(lastContent);
                    } else {
                        isLastUnlocked = false;
                    }
                } else {
                    // A level of any other type never counts as last unlocked.
                    isLastUnlocked = false;
                }
                // Value carries isLastUnlocked; for example, it is false for a content level when
                // no content key was stored.
                AnalyticsEvent.track("Skill Level Viewed",
                        new AnalyticsEvent.EventParams("Screen", presenter.currentScreenName(), "Id", id, "Type",
                                skillLevel.getType().toString(), "Name", skillLevel.getContentTitle(),
                                "Value", Boolean.valueOf(isLastUnlocked)), true);
                return;
            }
        }
    }

    @Override
    public void accept(Object result) {
        switch (kind) {
            // Kind 0 finishes loading the editor config, and every other kind is the tutorial-step
            // callback.
            case 0: {
                JournalEditorPresenter presenter = (JournalEditorPresenter) host;
                String text = (String) primary;
                Container container = (Container) tertiary;
                String typeOfEntry = (String) secondary;
                DateTime date = (DateTime) extra;
                // The result must be the loaded JournalConfig. The text, entry type and date come
                // from the kind-0 constructor.
                JournalConfig config = (JournalConfig) result;
                // A null text is replaced by randomTag's pick from the config before the reducer
                // is built.
                if (text == null) {
                    text = presenter.randomTagPicker.randomTag(config);
                }
                // The slots swap here: the new kind-1 object keeps the entry type in primary and
                // the text in secondary, which is the layout reduce2 reads.
                JournalTask task = new JournalTask(presenter, config, typeOfEntry, date, text);
                ((MviContainer) container).updateState(task);
                return;
            }
            default: {
                TutorialStepHandler loader = (TutorialStepHandler) host;
                String id = (String) primary;
                Action action = (Action) secondary;
                TutorialScreen listener = (TutorialScreen) tertiary;
                CongratsView request = (CongratsView) extra;
                Optional optional = (Optional) result;
                // The step runs only when one is present and its stepId equals id, where
                // Objects.equals makes two nulls match. Otherwise the action, if there is one, is
                // invoked immediately.
                if (optional.isPresent() && Objects.equals(((BaseTutorialStep) optional.get()).stepId, id)) {
                    if (action != null) {
                        // The action is stored under the listener before executeStep, so it is
                        // kept while the step runs instead of being invoked now.
                        loader.pendingActions.put(listener, action);
                    }
                    loader.executeStep((BaseTutorialStep) optional.get(), request, listener);
                } else if (action != null) {
                    action.invoke();
                }
                return;
            }
        }
    }

    @Override
    public final Object reduce2(Object state) {
        // Builds the editor's configured state from the current state using the kind-1 layout:
        // host is the presenter, primary the entry type, secondary the text, tertiary the config
        // and extra the date.
        JournalEditorPresenter presenter = (JournalEditorPresenter) host;
        JournalConfig config = (JournalConfig) tertiary;
        String typeOfEntry = (String) primary;
        DateTime date = (DateTime) extra;
        String text = (String) secondary;
        JournalEditorState2 currentState = (JournalEditorState2) state;
        JournalHelper helper = presenter.stateHelper;
        DateTime now = helper.repository.now();
        // The range runs from now minus getMaxDaysInPast days up to the last millisecond of today,
        // and a negative setting is clamped to no past days. With 3 days at 10:00 on the 10th, it
        // spans 10:00 on the 7th to the end of the 10th.
        DateTime minDate = now.minusDays(Integer.max(0, config.getMaxDaysInPast()));
        DateTime maxDate = now.millisOfDay().withMaximumValue();
        String typeToDisplay;
        // A requested entry type wins only when b2_2.t0 accepts it and the config lists it. An
        // unlisted type is logged and falls through to the default rules below.
        selection:
        {
            if (b2_2.t0(typeOfEntry)) {
                if (config.getTypes().contains(typeOfEntry)) {
                    typeToDisplay = typeOfEntry;
                    break selection;
                }
                Ln.wtf(TAG, "typeOfEntry " + typeOfEntry + " is not defined in config_journal");
            }
            // Without a default type, no type is chosen, even when time frames exist.
            if (config.getDefaultType() == null) {
                typeToDisplay = null;
            } else if (config.getTimeFrames() != null) {
                // Pick the first type whose time frame contains the current hour
                int hourOfDay = now.getHourOfDay();
                // Iterates in the map's order and takes the first frame that contains the hour. At
                // 14:00 with frames of 6 to 11 and 12 to 17, it picks the second frame's key; if
                // no frame matches, the default type is used.
                Iterator iterator = config.getTimeFrames().entrySet().iterator();
                Map.Entry entry;
                do {
                    if (!iterator.hasNext()) {
                        typeToDisplay = config.getDefaultType();
                        break selection;
                    }
                    entry = (Map.Entry) iterator.next();
                } while (!((TimeFrame) entry.getValue()).containsHour(hourOfDay));
                typeToDisplay = (String) entry.getKey();
            } else {
                typeToDisplay = config.getDefaultType();
            }
        }
        // The type question key is taken from the config no matter which type was picked.
        String typeKey = JournalHelper.getDefaultTypeKey(config);
        DateTime entryDate;
        // A chosen date keeps its day but takes the current time of day, until a time frame below
        // overrides the hour.
        if (date != null) {
            entryDate = date.withTime(now.toLocalTime());
        } else {
            entryDate = now;
        }

        ImmutableMap<String, TimeFrame> timeFrames = config.getTimeFrames();
        TimeFrame frame;
        if (timeFrames != null) {
            frame = timeFrames.get(typeToDisplay);
            // A type without a frame, or with an end hour before its start hour, is logged and
            // treated as having no frame, so entryDate's time stays as it is.
            if (frame == null || frame.getEndHour().intValue() < frame.getStartHour().intValue()) {
                Ln.w(TAG, "Invalid time frame for config " + config.getId() + " and type " + typeToDisplay
                        + "startHour is grater than the endHour");
                frame = null;
            }
        } else {
            frame = null;
        }

        boolean editable = false;
        if (frame != null) {
            // Places the entry at the frame's midpoint hour, rounded down, with zero minutes and
            // seconds. A start of 6 and an end of 11 give a halfSpan of 2 and a time of 08:00:00.
            int halfSpan = (frame.getEndHour().intValue() - frame.getStartHour().intValue()) / 2;
            entryDate = entryDate.withHourOfDay(frame.getStartHour().intValue() + halfSpan)
                    .withMinuteOfHour(0).withSecondOfMinute(0);
        }
        // The entry is editable unless the config requires text and b2_2.t0 rejects the text.
        if (!config.isTextRequired() || b2_2.t0(text)) {
            editable = true;
        }

        // Missing config limits fall back to 40 and 100, the same values the initial state uses.
        int minCount = config.getMinCount() != null ? config.getMinCount().intValue() : 40;
        int maxCount = config.getMaxCount() != null ? config.getMaxCount().intValue() : 100;

        // Starts from the current state's builder, so fields not set below, such as noteLimit,
        // stay as toBuilder supplied them.
        JournalEditorState.Builder builder = currentState.toBuilder();
        builder.step = JournalEditorState2.DisplayStage.NotShown;
        builder.config = config;
        builder.type = typeToDisplay;
        builder.setDate(entryDate);
        builder.setFormattedDate(helper.calendar.formatDateTime(entryDate, now.toLocalDate()));
        if (typeKey == null) {
            throw new NullPointerException("Null typeQuestionKey");
        }
        builder.typeQuestionKey = typeKey;
        if (minDate == null) {
            throw new NullPointerException("Null minDate");
        }
        builder.minDate = minDate;
        if (maxDate == null) {
            throw new NullPointerException("Null maxDate");
        }
        builder.maxDate = maxDate;
        // Date suggestions cover every day from minDate through maxDate, each labelled relative to
        // today.
        builder.availableDates = j0_2.v(helper.buildDateEntries(now, minDate, maxDate));
        builder.isSaveInProgress = Boolean.FALSE;
        // The same text becomes both noteQuestion and noteTitle.
        builder.noteQuestion = text;
        builder.noteTitle = text;
        builder.editable = editable;
        builder.noteTitleLimit = minCount;
        builder.shortQuestionLimit = maxCount;
        return builder.build();
    }

    /**
     * Kind-6 layout, read by apply.
     */
    public JournalTask(NotificationContentManager runner, ReminderType type, DateTime triggerDate,
                       Ritual ritual, String script) {
        this.kind = 6;
        this.host = runner;
        this.secondary = type;
        this.extra = triggerDate;
        this.tertiary = ritual;
        this.primary = script;
    }

    /**
     * Kind-0 layout, read by accept: the text goes in primary, the entry type in secondary, the
     * container in tertiary and the date in extra.
     */
    public JournalTask(JournalEditorPresenter presenter, String text, MviContainer container, String typeOfEntry,
                       DateTime date) {
        this.kind = 0;
        this.host = presenter;
        this.primary = text;
        this.tertiary = container;
        this.secondary = typeOfEntry;
        this.extra = date;
    }

    /**
     * Kind-1 layout, read by reduce2 and built by the kind-0 branch of accept.
     */
    public JournalTask(JournalEditorPresenter presenter, JournalConfig config, String typeOfEntry, DateTime date,
                       String text) {
        this.kind = 1;
        this.host = presenter;
        this.tertiary = config;
        this.primary = typeOfEntry;
        this.extra = date;
        this.secondary = text;
    }

    /**
     * Kind-5 layout, read by the default branch of accept2.
     */
    public JournalTask(SkillLevelPresenter presenter, Capture skillLevel, Capture ritual, Task2 dataTask, String id) {
        this.kind = 5;
        this.host = presenter;
        this.secondary = dataTask;
        this.tertiary = skillLevel;
        this.extra = ritual;
        this.primary = id;
    }
}
