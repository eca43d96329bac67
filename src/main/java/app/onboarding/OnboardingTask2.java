/*
 * Continuation holding fourteen unrelated bodies, one for each kind 0 to 12 plus a default. Each
 * body reads its three untyped slots as its own arguments and the preceding Task2 as its input.
 * The bodies cover the onboarding feedback dialog, loading a Lottie animation, a subscription
 * trial check, joining a GarviDex series after the preceding task faults, enrolling in a live
 * feed, a congratulation step, collecting a habit's time slots, Today and weekly challenge
 * presenter steps, marking a skill level read, and building the home tabs from remote config.
 * Several branches return values through Capture slots as well as through their returned object or
 * task.
 */
package app.onboarding;

import android.widget.EditText;

import androidx.compose.ui.platform.b2_2;

import app.async.TaskContinuation;
import app.billing.PurchaseState;
import store.SubscriptionStore;
import feed2.CardDataItem;
import app.challenge.WeeklyChallengePresenter;
import coaching2.GarviDexPresenter;
import coaching2.ViewEventCallable;
import app.garvidex.sync.GarviDexSyncTask;
import app.camera.impl.ActionDispatcher;
import compat.ContextCompatHelper;
import app.feed2.FeedModule;
import app.format.DateFormats;
import app.habit3.HabitRepositoryPresenter;
import app.home.CongratPresenterImpl;
import app.home.CongratView;
import app.home.RitualCongratView;
import app.inappmessage.UseCaseTask;
import livefeed.LiveFeed;
import app.live.ScheduledLiveFeed;
import livesession.SolneZoModel;
import app.lottie.AssetLottieRequest;
import app.lottie.LottieCallback;
import app.lottie.LottieRequest;
import app.lottie.CompositeTask;
import presenter.BasePresenter;
import app.skill3.DashboardPresenter;
import app.skill3.IdBundle;
import app.skill3.SkillLevelPresenterData;
import app.goals.GoalPresenter;
import app.congrat.scenes.MultiTaskHandler;
import tabs2.HomeTabsDependencies;
import app.task.Capture;
import app.task.Continuation2;
import app.task.Task2;
import members.MembersDataBase;
import app.today.sections.TodayItemsUseCase;
import today.TodayPresenter;
import app.ui.shared.AlertDialogBuilder;
import app.ui.shared.DisplayUtils;
import app.dispatch6.StepDispatcher;
import app.time.ZoneProvider;
import co.sylavik.app.R;
import co.sylavik.app.ui.screen.main.MainActivity;
import co.sylavik.shared.Ln;
import co.sylavik.shared.data.Habit;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.SkillGoal;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.data.Dravovio;
import co.sylavik.shared.data.enums.RitualType;
import co.sylavik.shared.manager.liveskilltrack.exception.MissingSolneZoConfigException;
import co.sylavik.shared.mvp.tabs.domain.model.Tab;
import co.sylavik.shared.mvp.tabs.domain.model.TabsMapper;
import co.sylavik.shared.util.Action;
import co.sylavik.shared.util.RuntimeAssert;
import com.airbnb.lottie.LottieAnimationView;
import com.yahoo.squidb.data.l_2;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import org.joda.time.DateTime;
import remoteconfig.RemoteConfig;

public final class OnboardingTask2 implements Continuation2 {

    /**
     * Chooses the branch. The slot types differ per kind, so constructing with the wrong kind
     * fails with ClassCastException only when continueWith runs.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public OnboardingTask2(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object continueWith(Task2 task) {
        switch (kind) {
            case 0: {
                EnergyOnboardingManager energyOnboardingManager = (EnergyOnboardingManager) this.first;
                MainActivity activity = (MainActivity) this.second;
                Action onViewReady = (Action) this.third;
                energyOnboardingManager.getClass();
                // With no SkillGoal from the task, no dialog is built and onViewReady runs at
                // once, so the caller's follow-up still happens.
                if ((SkillGoal) task.getResult() != null) {
                    Map<String, String> cfg = energyOnboardingManager.properties;
                    SkillGoal sg = (SkillGoal) task.getResult();

                    FeedbackListener saveListener = new FeedbackListener(energyOnboardingManager);
                    EditText editText = new EditText(activity);
                    editText.setMinHeight(DisplayUtils.dpToPx(120));
                    editText.setHint(R.string.onboarding_dialog_feedback_hint);
                    editText.setHintTextColor(ContextCompatHelper.getColor(activity, R.color.black_26pc));

                    // A config value under the title key replaces the string resource; if the key
                    // is missing, the resource is used.
                    Optional<String> titleOverride = Optional.ofNullable(cfg.get("onboarding_dialog_feedback_title"));
                    String titleTemplate = titleOverride.isPresent() ? titleOverride.get()
                            : activity.getString(R.string.onboarding_dialog_feedback_title);
                    // Placeholders are replaced literally. For example, a template "{{GOAL_NAME}}
                    // matters" with goal title "Drink water" becomes "Drink water matters";
                    // {{NAME}} takes the user's display name.
                    String title = titleTemplate
                            .replace("{{NAME}}", energyOnboardingManager.userStorage.getDisplayName())
                            .replace("{{GOAL_NAME}}", sg.getTitle());

                    // The body text follows the same override-then-substitute rule as the title,
                    // with its own config key and resource.
                    Optional<String> textOverride = Optional.ofNullable(cfg.get("onboarding_dialog_feedback_text"));
                    String textTemplate = textOverride.isPresent() ? textOverride.get()
                            : activity.getString(R.string.onboarding_dialog_feedback_text);
                    String text = textTemplate
                            .replace("{{NAME}}", energyOnboardingManager.userStorage.getDisplayName())
                            .replace("{{GOAL_NAME}}", sg.getTitle());

                    AlertDialogBuilder builder = new AlertDialogBuilder(activity);
                    builder.picasso = energyOnboardingManager.picasso;
                    builder.positiveText(R.string.action_send);
                    builder.positiveColor(R.color.theme_color_accent);
                    builder.scrollable = false;
                    // The accept handler gets the EditText, the FeedbackListener whose invoke
                    // sends a text as an in-app message, and onViewReady.
                    builder.onAccept = new InputDialogListener(editText, saveListener, onViewReady);
                    AlertDialogBuilder.Header header = builder.new Header(builder);
                    header.iconRes = R.drawable.ic_why_not_drink_water;
                    header.title = title;
                    AlertDialogBuilder.CustomDialog dialog = header.build();
                    dialog.text(text, 0, -1);
                    dialog.views.add(editText);
                    activity.showDialog(dialog.build().create());
                } else {
                    onViewReady.invoke();
                }
                return null;
            }
            case 1: {
                LottieRequest assetRequest = (AssetLottieRequest) first;
                LottieCallback callback = (LottieCallback) second;
                LottieAnimationView animationView = (LottieAnimationView) third;
                // isFaulted is checked first, so getResult is never read from a failed task. The
                // result must also pass the b2_2.v0 test before it is used.
                if (!task.isFaulted() && !b2_2.v0((CharSequence) task.getResult())) {
                    animationView.k((String) task.getResult(), assetRequest.remoteUrl);
                    animationView.j();
                    // onSuccess is called only after both animation-view calls return; every other
                    // outcome reports onFailure instead.
                    callback.onSuccess();
                } else {
                    callback.onFailure();
                }
                return null;
            }
            case 2: {
                SubscriptionStore rebuiltStore = (SubscriptionStore) first;
                String trialGroup = (String) second;
                String productId = (String) third;
                rebuiltStore.getClass();
                // The primary group's answer is cached under trialGroup before branching. A null
                // result would throw NullPointerException when unboxed at the if.
                Boolean trialUsed = (Boolean) task.getResult();
                Map trialCache = rebuiltStore.trialsByProduct;
                trialCache.put(trialGroup, trialUsed);
                Task2 next;
                // productId is checked only when the primary trial was used, and the cache is
                // tried first. For example, if productId equals trialGroup, the value just stored
                // is found and trialChecker is not called. Either way the outcome goes to
                // CompositeTask kind 3.
                if (trialUsed) {
                    Boolean cached = (Boolean) trialCache.get(productId);
                    next = (cached != null ? Task2.forResult(cached) : rebuiltStore.trialChecker.isTrialUsed(productId))
                            .continueWith(new CompositeTask(3, rebuiltStore, productId, trialGroup));
                } else {
                    Ln.d("TrialHandler", "Primary product (%s) trial not used", trialGroup);
                    // An unused primary trial resolves straight to NOT_USED without looking at
                    // productId.
                    next = Task2.forResult(PurchaseState.NOT_USED);
                }
                return next;
            }
            case 3: {
                GarviDexPresenter presenter = (GarviDexPresenter) first;
                Capture capture = (Capture) second;
                String garviDexId = (String) third;
                presenter.getClass();

                // A successful task passes through unchanged. Only a fault triggers the join:
                // capture becomes TRUE, view event 2 is dispatched, then the series is joined
                // remotely, its entries fetched (MultiTaskHandler 12), and handed to ActionDispatcher
                // 17, which returns the series.
                if (!task.isFaulted()) {
                    return task;
                }

                // capture is set before the view event is dispatched and before the remote call,
                // so it stays TRUE even if the join later fails.
                capture.setValue(Boolean.TRUE);
                Task2.call(new ViewEventCallable(presenter, 2));

                GarviDexSyncTask garviDexSync = presenter.analyticsLogger;
                // The value sent as getGarviDexById's first argument is remoteSource.second's
                // language tag.
                String userId = garviDexSync.remoteSource.second.getLanguageTag();
                return garviDexSync.remoteSource.first.getGarviDexById(userId, garviDexId)
                        .onSuccessTask(new MultiTaskHandler(garviDexSync, 12), Task2.DEFAULT_EXECUTOR)
                        .continueWithTask(new ActionDispatcher(17, presenter, garviDexId));
            }
            case 4: {
                FeedModule self = (FeedModule) first;
                LiveFeed feed = (LiveFeed) second;
                String feedId = (String) third;
                String message;
                DateTime dateTime;
                self.getClass();
                // A faulted lookup yields a failed task carrying IllegalArgumentException instead
                // of enrolling; its message names feed.getId(), not the feedId slot.
                if (task.isFaulted()) {
                    message = String.format("Trying to enroll feedId %s, but there is no started DravoVio", feed.getId());
                    Ln.wtf("SubscribeToFeedMessagesUseCase", message);
                    return Task2.forError(new IllegalArgumentException(message));
                } else {
                    // Start date: a ScheduledLiveFeed supplies its own. Otherwise the feed's
                    // challenge start is used, and when that config is missing, configStore's
                    // current time.
                    if (feed instanceof ScheduledLiveFeed) {
                        dateTime = ((ScheduledLiveFeed) feed).startDate;
                    } else {
                        try {
                            dateTime = ((SolneZoModel) self.feedStoreRef.getChallenge(feed)).startDateTime;
                        } catch (MissingSolneZoConfigException exception) {
                            dateTime = self.configStore.now();
                        }
                    }
                    Object[] objArr = new Object[3];
                    objArr[0] = feedId;
                    // The date is formatted once, so the logged date and the date sent to
                    // createPledge are the same string.
                    String dateTimeStr = DateFormats.DATE_FORMATTER.print(dateTime);
                    objArr[1] = dateTimeStr;
                    objArr[2] = ((Dravovio) task.getResult()).getTitle();
                    Ln.i("SubscribeToFeedMessagesUseCase", "Performing enrolment with: feedId: %s, date: %s, title %s", objArr);

                    // The zone offset is taken at configStore's current time, not at the feed's
                    // start date.
                    int offset = ZoneProvider.getZone().getOffset(self.configStore.now());
                    // The pledge result is passed on to TaskContinuation kind 13 together with the
                    // feed id.
                    return self.subscriptionStore.createPledge(offset, feedId, dateTimeStr, ((Dravovio) task.getResult()).getTitle())
                            .continueWithTask(new TaskContinuation(13, self, feedId));
                }
            }
            case 5: {
                CongratPresenterImpl congratPresenterImpl = (CongratPresenterImpl) first;
                CongratView congratView = (RitualCongratView) second;
                SkillLevel skillLevel = (SkillLevel) third;
                congratPresenterImpl.getClass();
                // Shows the next step for the level's skill, with ritualService's display name;
                // the task result is ignored.
                congratView.showNextStep(skillLevel.getSkill(), congratPresenterImpl.ritualService.getDisplayName());
                return null;
            }
            case 6: {
                HabitRepositoryPresenter useCase = (HabitRepositoryPresenter) first;
                Capture capture = (Capture) second;
                String habitId = (String) third;
                useCase.getClass();
                // Collects every time slot whose ritual holds a habit named by habitId. For
                // example, if the habit appears in two slots, the list holds those two types in
                // the order the iterator yields them; if none match, the list is empty.
                final ArrayList<RitualType> scheduledSlots = new ArrayList<>();
                Iterator iterator = HabitRepositoryPresenter.TIME_SLOTS.r_4();
                while (iterator.hasNext()) {
                    RitualType ritualType = (RitualType) iterator.next();
                    final Ritual ritual = useCase.reminderStore.findForType(ritualType);
                    if (useCase.dayStore.hasHabitNamed(ritual.getRowIdValue(), habitId)) {
                        scheduledSlots.add(ritualType);
                    }
                }
                // The list is published through capture, while the task's Habit result passes
                // through unchanged.
                capture.setValue(scheduledSlots);
                return (Habit) task.getResult();
            }
            case 7: {
                BasePresenter presenter = (TodayPresenter) this.first;
                Capture capture = (Capture) this.second;
                CardDataItem cardDataItem = (CardDataItem) this.third;
                presenter.getClass();
                // The task result is unused; a StepDispatcher of kind 27 carrying capture and the
                // card item is handed to withView.
                presenter.withView(new StepDispatcher(27, capture, cardDataItem));
                return null;
            }
            case 8: {
                TodayPresenter presenter = (TodayPresenter) this.first;
                TodayItemsUseCase.RequestValuesBuilder usecaseBuilder = (TodayItemsUseCase.RequestValuesBuilder) this.second;
                List adaptables = (List) this.third;
                presenter.getClass();
                // The loaded members must be set before displayFeed reads the builder.
                usecaseBuilder.solneZoMembers = (MembersDataBase) task.getResult();
                // The continuation's result is whatever displayFeed returns.
                return presenter.displayFeed(adaptables, usecaseBuilder);
            }
            case 9: {
                // Moves the work to a background UseCaseTask of kind 4; the lists are passed third
                // slot first, then second.
                return Task2.callInBackground(new UseCaseTask(4, (TodayPresenter) this.first, (List) this.third, (List) this.second));
            }
            case 10: {
                WeeklyChallengePresenter presenter = (WeeklyChallengePresenter) this.first;
                String defaultValue = (String) this.second;
                Capture capture = (Capture) this.third;
                // The mode is read from resources with the second slot as its default, and it is
                // returned whatever its value.
                String habitAddMode = presenter.resources.getString("config_habit_add_mode", defaultValue);
                // The comparison ignores case, so "ritual_defined" also qualifies. In any other
                // mode, capture is left unset and the task result is ignored.
                if (habitAddMode.equalsIgnoreCase("RITUAL_DEFINED")) {
                    capture.setValue((Boolean) task.getResult());
                }
                return habitAddMode;
            }
            case 11: {
                DashboardPresenter p = (DashboardPresenter) this.first;
                Capture capture3 = (Capture) this.second;
                Capture capture4 = (Capture) this.third;
                p.getClass();
                // ritual stays null when the level has no goal, the goal has no ritual type, the
                // type is CUSTOM, or anything in the lookup throws.
                l_2 ritual = null;
                try {
                    SkillLevelPresenterData data = (SkillLevelPresenterData) p.getData();
                    RitualType ritualType = null;
                    SkillLevel skillLevel = data.skillLevel;
                    SkillGoal goal = skillLevel.getSkillGoal();
                    if (goal != null) {
                        ritualType = goal.getRitualType();
                    }
                    if (ritualType != null && ritualType != RitualType.CUSTOM) {
                        ritual = p.skillProgress.findForType(ritualType);
                    }
                } catch (Exception exception) {
                    Ln.e("SkillLevelContentPresenter", "Cannot get Ritual based on type");
                }
                // capture3 is set only when a ritual was found; otherwise it keeps its previous
                // value.
                if (ritual != null) {
                    capture3.setValue(ritual);
                }
                // This second read of the goal sits outside the try, so the catch above does not
                // cover it.
                SkillGoal skillGoal = ((SkillLevelPresenterData) p.getData()).skillLevel.getSkillGoal();
                if (skillGoal != null) {
                    String goalUid = skillGoal.getUid();
                    // capture4 receives whatever findGoal returns for the goal's uid.
                    capture4.setValue(p.skillRepository.findGoal(goalUid));
                }
                IdBundle bundle = IdBundle.empty();
                SkillLevel skillLevel2 = ((SkillLevelPresenterData) p.getData()).skillLevel;
                // An unread level is marked completed and its uid is added, so the bundle is empty
                // when the level was already read. record runs in both cases.
                if (!skillLevel2.isRead()) {
                    p.skillRepository.markCompleted(skillLevel2);
                    bundle.ids.add(skillLevel2.getUid());
                }
                p.skillProgressUpdater.record(skillLevel2);
                return bundle;
            }
            case 12: {
                // Same pattern as kind 9: a background UseCaseTask, here of kind 6, with the third
                // slot passed before the second.
                return Task2.callInBackground(new UseCaseTask(6, (GoalPresenter) this.first, (Capture) this.third, (Capture) this.second));
            }
            default: {
                HomeTabsDependencies homeTabsDependencies = (HomeTabsDependencies) this.first;
                Capture capture = (Capture) this.second;
                Capture capture2 = (Capture) this.third;
                List<Tab> list = HomeTabsDependencies.DEFAULT_HOME_TABS;
                homeTabsDependencies.getClass();
                // A faulted task leaves dravovio null. Tabs are still built, and toTab receives
                // null.
                Dravovio dravovio = null;
                if (task.isFaulted()) {
                    Ln.e("ProvideTabsUseCase", task.getError(), "Error when resolving tabs");
                } else {
                    dravovio = (Dravovio) task.getResult();
                }
                String configOrder = homeTabsDependencies.userRepository.remoteConfig.getString("config_tabs_order");
                // A config value that fails the b2_2.t0 test triggers RuntimeAssert.crashInDebug
                // and is replaced by the order TODAY,STAT,SKILLS.
                if (!b2_2.t0(configOrder)) {
                    RuntimeAssert.crashInDebug("Expected local config for config_tabs_order");
                    configOrder = "TODAY,STAT,SKILLS";
                }
                // Spaces are removed before splitting, so "TODAY, STAT ,SKILLS" becomes [TODAY,
                // STAT, SKILLS]; the order in the config becomes the tab order.
                List<String> configTabs = Arrays.asList(configOrder.replace(" ", "").split(","));
                List<RemoteConfig.HomeSection> homeSections = new ArrayList<>(configTabs.size());
                for (String tabName : configTabs) {
                    RemoteConfig.HomeSection section = RemoteConfig.HomeSection.fromName(tabName);
                    if (section != null) {
                        homeSections.add(section);
                    } else {
                        // Unknown names are reported and skipped, and the remaining sections keep
                        // their relative order.
                        RuntimeAssert.crashInDebugAndLogWtf("Unknown Tab=%s", tabName);
                    }
                }
                capture.setValue(homeSections);
                TabsMapper mapper = homeTabsDependencies.tabsSpec;
                mapper.getClass();
                List<Tab> tabs = new ArrayList<>(homeSections.size());
                for (RemoteConfig.HomeSection homeSection : homeSections) {
                    // Sections that map to null are dropped, so capture2 and the returned list can
                    // be shorter than homeSections.
                    Tab tab = mapper.toTab(homeSection, dravovio);
                    if (tab != null) {
                        tabs.add(tab);
                    }
                }
                // capture2 and the return value share this one list object.
                capture2.setValue(tabs);
                return tabs;
            }
        }
    }
}
