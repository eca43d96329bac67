/*
 * Packs many small callbacks into one class that implements several callback interfaces. Each
 * interface method switches on kind, casts data to the receiver that branch needs and casts its
 * argument to what that branch expects. Presenter branches turn results into view actions. apply3
 * maps values such as backup JSON into DeviceBackup rows, reduce2 builds new UI states from old
 * ones, and apply2 posts side effects to an MVI container. Some branches chain: accept kind 7
 * picks an onboarding step and dispatches a new instance with kind 8, which accept2 then shows on
 * the view.
 */
package app.backup;

import app.analytics.AnalyticsEvent;
import authorization.AuthorizationResult;
import authorization.AuthorizationState;
import authorization.AuthorizationStateValue;
import app.journal3.JournalTakePictureState;
import app.journal3.PermissionState;
import app.journal3.TakePictureState;
import authorization.AuthorizationViewModel;
import availability.AvailabilityChecker;
import availability.AvailabilityView;
import app.dailycheck2.BackupManager;
import backupmodel.BackupResult;
import backupmodel.DeviceBackup;
import app.backup.restore.FileHolder;
import app.backup.restore.TaskSupplier;
import callbacks.PresenterCallback;
import checks.Check;
import circles.CircleActions;
import actions.AggregatedFeedPresenter;
import actions.CircleListPresenter;
import actions.AggregatedFeedView;
import onboarding2.OnboardingStep;
import onboarding2.OnboardingPrefs;
import coaching.SeriesEntryItem;
import app.presenter.ScreenPresenter;
import app.task.Task2;
import app.repository.StatusRepository;
import app.dravovio.sync.SyncDravoVioUseCase;
import content.ContentItem;
import content.ScreenState;
import contentui.ContentView;
import ritual.progress.GetRitualStatsUseCase;
import notifications2.CyvoNiaPresenter;
import notifications2.CyvoNiaErrorCallback;
import entries.Entry;
import pledge.model.PledgeInfo;
import entrylistui.EntryListPresenter;
import app.congrat.screen.ScreenView;
import entrypicker.EntryPickerState;
import entrypicker.EntryPickerStateValue;
import app.files.FileStorageUtils;
import flatteners.FlatMapper;
import app.goal.GoalStepBase;
import app.goal.GoalStepViewModel;
import joincircle.JoinCirclePresenter;
import joincircle.JoinCircleView;
import app.repository.SortComparator;
import app.callbacks3.ActionDispatcher2;
import usecase.ChangeUserLanguageUseCase;
import linking.LinkHandler;
import mappers.StreamMapper;
import app.mvi2.Action;
import app.mvi2.MviContainer;
import app.mvi2.Reducer;
import optionscreen.OptionState;
import optionscreen.SimpleOptionState;
import predicates.ItemPredicate;
import premium.ExitEffect;
import premium.PremiumViewModel;
import presenter.BasePresenter;
import presenter.ScreenNamed;
import profiledata.ProfileData;
import profiledata.ProfileDataValue;
import selection.SelectedOption;
import feed3.FeedPresenter;
import app.wiring.CircleSyncService;
import app.storage2.FileStorage;
import suggestions.GetSuggestionsUseCase;
import suggestions.SuggestionFilter;
import sync.LastSyncUrlProvider;
import app.functional.Callback;
import app.functional.ThrowingFunction;
import kotlin.Unit;
import app.text.StringConcat;
import uiactions.UiAction;
import app.callbacks.SwitchCallback;
import app.decoration.MixedActionDispatcher;
import user.UserManager;
import coaching2.ViewStateUpdater;
import coaching2.CoachingPresenter;
import videocoaching.VideoCoachingView;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.shared.Ln;
import co.sylavik.shared.config.Feature;
import co.sylavik.shared.data.Card;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.enums.CardType;
import co.sylavik.shared.feature.backup.data.BackupJson;
import co.sylavik.shared.feature.backup.data.DeviceBackupsJson;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Timer;
import java.util.stream.Collectors;

import org.joda.time.DateTime;

/**
 * Runs one of several small callbacks on {@code data}; {@code kind} selects which one.
 */
public final class ActionDispatcher implements ThrowingFunction, TaskSupplier, Callback, BasePresenter.ViewAction, Action, Reducer {

    /**
     * Each interface method reads kind through its own switch, and a kind a method doesn't list
     * falls to that method's default branch. So one instance can cast data differently depending
     * on which method is called.
     */
    public final int kind;
    /**
     * Never type-checked before the casts; a type that doesn't match the branch throws
     * ClassCastException.
     */
    public final Object data;

    public ActionDispatcher(Object data, int kind) {
        this.kind = kind;
        this.data = data;
    }

    /**
     * The view is cast to the screen interface for each kind. Kinds 4, 8, 9, 10 and 12 are listed,
     * and every other kind shows data as a ContentItem.
     */
    @Override
    public final void accept2(ScreenNamed view) {
        int kind = this.kind;
        Object data = this.data;
        switch (kind) {
            case 4: {
                PledgeInfo model = (PledgeInfo) data;
                ScreenView listView = (ScreenView) view;
                listView.showScenePosition(model.getNumberOfUsersPledged());
                // Stream.map and Collectors.toList keep the order of the pledged users.
                listView.showTags((List) model.getVisibleUsersPledged().stream().map(new StreamMapper(17)).collect(Collectors.toList()));
                return;
            }
            case 8: {
                // Receives the step chosen by accept kind 7; a null step (no tutorial step)
                // reaches the view as null.
                OnboardingStep step = (OnboardingStep) data;
                AggregatedFeedView circlesView = (AggregatedFeedView) view;
                if (step != null) {
                    circlesView.showSubscriptionStep(step);
                } else {
                    circlesView.showSubscriptionStep(null);
                }
                return;
            }
            case 9: {
                JoinCirclePresenter presenter = (JoinCirclePresenter) data;
                JoinCircleView joinView = (JoinCircleView) view;
                UserManager userManager = presenter.userManager;
                // Checks run in order: login, then premium, then offline. Only the last branch
                // shows the loading state (PresenterCallback 5) and then restores the user's
                // purchases; offline shows the retry state (SwitchCallback 1).
                if (userManager.isLoggedIn()) {
                    if (userManager.isPremium()) {
                        joinView.proceed();
                    } else if (!presenter.network.isOnline()) {
                        presenter.dispatchToView(new SwitchCallback(1));
                    } else {
                        presenter.dispatchToView(new app.dorvoza.PresenterCallback(5));
                        // The restore call is tagged with the presenter name and 1.
                        // CircleActions(presenter, 2) handles success and
                        // PresenterCallback(presenter, 25) handles errors.
                        presenter.repository.restorePurchase("JoinCirclePresenter", 1).subscribe(new CircleActions(presenter, 2),
                                new PresenterCallback(presenter, 25));
                    }
                } else {
                    joinView.showLogin();
                }
                return;
            }
            case 10: {
                SeriesEntryItem entry = (SeriesEntryItem) data;
                ((VideoCoachingView) view).showEntry(entry);
                return;
            }
            case 12: {
                AvailabilityChecker.Status status = (AvailabilityChecker.Status) data;
                AvailabilityView availabilityView = (AvailabilityView) view;
                // Statuses other than AVAILABLE and NOT_AVAILABLE leave the view untouched.
                if (status == AvailabilityChecker.Status.AVAILABLE) {
                    availabilityView.setAvailable(true);
                } else if (status == AvailabilityChecker.Status.NOT_AVAILABLE) {
                    availabilityView.setAvailable(false);
                }
                return;
            }
            default: {
                ContentItem item = (ContentItem) data;
                ContentView contentView = (ContentView) view;
                // The item is set on the view before refresh is called.
                contentView.showContent(item);
                contentView.refresh();
                return;
            }
        }
    }

    @Override
    public final Task2 call() {
        // data must be a CircleSyncService (RestoreBackupUseCase's restore step). Each call starts
        // a new sync.
        return ((CircleSyncService) data).sync();
    }

    /**
     * Kind 18 ends authorization, kind 22 stores a goal step's answer, and every other kind treats
     * data as a PremiumViewModel.
     */
    @Override
    public final void apply2(MviContainer container) {
        switch (kind) {
            case 18: {
                // The timeout timer may be null, and a null timer is skipped; otherwise it is
                // cancelled before the null result is posted.
                Timer timer = ((AuthorizationViewModel) data).timeout.timer;
                if (timer != null) {
                    timer.cancel();
                }
                container.postSideEffect(new AuthorizationResult(null));
                return;
            }
            case 22: {
                GoalStepViewModel viewModel = (GoalStepViewModel) data;
                GoalStepBase state = (GoalStepBase) container.state;
                // The checked choices and the step key are read from the container's state when
                // this runs: their values, comma-joined, are stored as the answer to the step. Done
                // is posted only after the answer is stored; if storing throws, nothing is posted.
                viewModel.repository.setOnboardingAnswer(GoalStepViewModel.joinIds(state.getChoices()), state.getKey());
                container.postSideEffect(goal.GoalSideEffect.Done.INSTANCE);
                return;
            }
            default:
                // ExitEffect is posted only while the session is inactive; an active session posts
                // nothing.
                if (!((PremiumViewModel) data).session.isActive()) {
                    container.postSideEffect(new ExitEffect());
                }
                return;
        }
    }

    /**
     * o is cast to what the kind expects (state, list, exception, flag or string), and data is the
     * presenter or handler it updates.
     */
    @Override
    public final void accept(Object o) {
        int kind = this.kind;
        Object data = this.data;
        switch (kind) {
            // Replaces the presenter's stored screen state with o, null included.
            case 3:
                ((EntryListPresenter) data).screenState = (ScreenState) o;
                return;
            case 5: {
                BasePresenter presenter = (ScreenPresenter) data;
                // The accepted value is ignored: the screen's load is done.
                presenter.dispatchToView(new UiAction(27));
                return;
            }
            case 6: {
                BasePresenter presenter = (AggregatedFeedPresenter) data;
                List list = (List) o;
                // The list goes to the view wrapped together with the presenter in
                // ActionDispatcher2 kind 22.
                presenter.dispatchToView(new ActionDispatcher2(22, presenter, list));
                return;
            }
            case 7: {
                CircleListPresenter presenter = (CircleListPresenter) data;
                List circles = (List) o;
                // The circle list is dispatched first; the top-button action and the tutorial step
                // follow it in that order.
                presenter.dispatchToView(new app.camera.impl.ActionDispatcher(14, presenter, circles));
                Feature feature = presenter.features;
                if (feature.isEnabled("show_circle_top_buttons")) {
                    presenter.dispatchToView(new actions.ActionDispatcher(presenter, 0));
                } else {
                    // Without top buttons the view drops its create-circle bar.
                    presenter.dispatchToView(new MixedActionDispatcher(22));
                }
                OnboardingStep step = OnboardingStep.STEP_SELECT_CIRCLE;
                OnboardingPrefs tracker = presenter.tracker;
                boolean selectCompleted = tracker.isStepCompleted(step);
                boolean tutorialEnabled = feature.isEnabled("show_circle_tutorial");
                OnboardingStep discoverStep = OnboardingStep.STEP_DISCOVER;
                boolean discoverCompleted = tracker.isStepCompleted(discoverStep);
                // Decides, from this same list, whether the select step may be offered.
                boolean canSelect = presenter.shouldShowCircleList(circles);
                // The flag is read a second time here; this value only decides whether the
                // discover step is offered.
                boolean topButtonsEnabled = feature.isEnabled("show_circle_top_buttons");
                // Show the select step first, then the discover step, otherwise no tutorial step.
                if (selectCompleted || !tutorialEnabled || !canSelect) {
                    if (!discoverCompleted && tutorialEnabled && topButtonsEnabled) {
                        step = discoverStep;
                    } else {
                        step = null;
                    }
                }
                // A new instance with kind 8 carries the step to accept2, which hands it to
                // AggregatedFeedView.
                presenter.dispatchToView(new ActionDispatcher(step, 8));
                return;
            }
            case 11: {
                BasePresenter presenter = (CoachingPresenter) data;
                // o must be an Exception; any other type fails this cast before anything is
                // dispatched or logged.
                Object[] args = {(Exception) o};
                // The view update is dispatched before the failure is logged with the exception as
                // its argument.
                presenter.dispatchToView(new ViewStateUpdater(false, 1));
                Ln.e("VideoCoachingPresenter", "Fetching entry failed", args);
                return;
            }
            case 14: {
                BasePresenter presenter = (FeedPresenter) data;
                Boolean enabled = (Boolean) o;
                // Unboxing a null value throws NullPointerException. false dispatches nothing; true
                // (the user hosts the challenge) reveals the challenge admin item.
                if (enabled) {
                    presenter.dispatchToView(new SwitchCallback(15));
                }
                return;
            }
            case 21: {
                BasePresenter presenter = (CyvoNiaPresenter) data;
                Exception error = (Exception) o;
                // The error is forwarded wrapped in CyvoNiaErrorCallback kind 0.
                presenter.dispatchToView(new CyvoNiaErrorCallback(0, error));
                return;
            }
            default: {
                LinkHandler handler = (LinkHandler) data;
                String value = (String) o;
                // Passes the string, null included, to the handler's callback.
                handler.callback.onResult(value);
                return;
            }
        }
    }

    /**
     * Backup JSON becomes DeviceBackup rows and builders become finished states; other kinds call
     * use cases, sort lists or do writes that return a unit value.
     */
    @Override
    public final Object apply3(Object o) {
        // valid marks whether the current backup passed its checks; missing gathers the names of
        // unset builder properties.
        int valid = 1;
        int kind = this.kind;
        String missing = "";
        Object data = this.data;
        switch (kind) {
            case 0: {
                Map map = (Map) o;
                ArrayList list = new ArrayList<>();
                // Only map values are read, in the map's iteration order; each one is a device
                // holding a backups list.
                for (DeviceBackupsJson device : (Collection<DeviceBackupsJson>) map.values()) {
                    List<BackupJson> backups = device.backups;
                    // Devices with a null or empty backups list are skipped before any check, so
                    // nothing is reported through Check.verify for them.
                    if (backups == null || backups.isEmpty()) {
                        continue;
                    }
                    // Each field result is reported through Check.verify. A false result stops the
                    // chain and leaves deviceValid at 0, so only the first failing check of a
                    // device is reported.
                    boolean hasDeviceId = b2_2.t0(device.id);
                    Check.verify("backup data issue: device Id is null or empty", hasDeviceId);
                    int deviceValid;
                    if (hasDeviceId) {
                        boolean hasDeviceName = b2_2.t0(device.deviceName);
                        Check.verify("backup data issue: device Name is null or empty", hasDeviceName);
                        if (hasDeviceName) {
                            boolean hasPlatform = b2_2.t0(device.platform);
                            Check.verify("backup data issue: platform is null or empty", hasPlatform);
                            if (hasPlatform) {
                                boolean hasBackups = device.backups != null;
                                Check.verify("backup data issue: backups list is null", hasBackups);
                                if (hasBackups) {
                                    boolean notEmpty = !device.backups.isEmpty();
                                    Check.verify("backup data issue: backups list is null", notEmpty);
                                    if (notEmpty) {
                                        deviceValid = 1;
                                    } else {
                                        deviceValid = 0;
                                    }
                                } else {
                                    deviceValid = 0;
                                }
                            } else {
                                deviceValid = 0;
                            }
                        } else {
                            deviceValid = 0;
                        }
                    } else {
                        deviceValid = 0;
                    }
                    if (deviceValid == 0) {
                        continue;
                    }
                    // Backups whose compatible flag is false are skipped without any checks.
                    for (BackupJson backup : device.backups) {
                        if (backup.compatible) {
                            boolean hasBackupId = b2_2.t0(backup.id);
                            Check.verify("backup data issue: backup Id is null or empty", hasBackupId);
                            if (hasBackupId) {
                                boolean hasFileName = b2_2.t0(backup.backupFileName);
                                Check.verify("backup data issue: backupFileName is null or empty", hasFileName);
                                if (hasFileName) {
                                    // An appVersion of 0 marks the backup invalid.
                                    boolean hasAppVersion = backup.appVersion != 0L;
                                    Check.verify("backup data issue: app version is 0", hasAppVersion);
                                    if (!hasAppVersion) {
                                        valid = 0;
                                    }
                                } else {
                                    valid = 0;
                                }
                            } else {
                                valid = 0;
                            }
                            if (valid != 0) {
                                String id = backup.id;
                                String backupFileName = backup.backupFileName;
                                // Device-level fields are copied into every row of that device.
                                // Example: a device whose backups are A (all fields set) and B
                                // (appVersion 0) yields one row, for A.
                                DateTime backupDate = new DateTime(backup.backupDate);
                                DateTime lastBackupDate = new DateTime(device.lastBackupDate);
                                String deviceId = device.id;
                                String deviceName = device.deviceName;
                                String platform = device.platform;
                                long appVersion = backup.appVersion;
                                list.add(new DeviceBackup(id, backupFileName, backupDate, lastBackupDate, deviceId,
                                        deviceName, platform, appVersion));
                            }
                        }
                        // Reset after each backup so that one failing backup doesn't drop the ones
                        // after it.
                        valid = 1;
                    }
                }
                // May be empty when no device or backup passes.
                return list;
            }
            case 2: {
                ProfileData profile = (ProfileData) data;
                String note = (String) o;
                ProfileDataValue.Builder builder = profile.toBuilder();
                // A null note becomes Optional.empty(); the rest of the profile comes from the
                // copied builder.
                builder.note = Optional.ofNullable(note);
                return builder.build();
            }
            case 15:
                // Delegates to the use case with o as the ritual; whatever it returns is passed
                // through.
                return ((GetRitualStatsUseCase) data).loadRitualStats((Ritual) o);
            case 16: {
                EntryPickerState.Builder builder = (EntryPickerState.Builder) data;
                Optional optional = (Optional) o;
                // An empty Optional leaves selectedEntryId as the builder already had it.
                if (optional.isPresent()) {
                    String entryId = ((Entry) optional.get()).getId();
                    ((EntryPickerStateValue.Builder) builder).selectedEntryId = entryId;
                }
                EntryPickerStateValue.Builder valueBuilder = (EntryPickerStateValue.Builder) builder;
                // Four properties are required; title and selectedEntryId may stay null.
                if (valueBuilder.isEditingAllowed == null) {
                    missing = " isEditingAllowed";
                }
                if (valueBuilder.entries == null) {
                    missing = missing.concat(" entries");
                }
                if (valueBuilder.availableEntries == null) {
                    missing = StringConcat.concat(missing, " availableEntries");
                }
                if (valueBuilder.isAddNewEntryAvailable == null) {
                    missing = StringConcat.concat(missing, " isAddNewEntryAvailable");
                }
                // Example: with entries and isAddNewEntryAvailable unset, missing is " entries
                // isAddNewEntryAvailable", and the message reads "Missing required properties:
                // entries isAddNewEntryAvailable".
                if (!missing.isEmpty()) {
                    throw new IllegalStateException("Missing required properties:".concat(missing));
                }
                return new EntryPickerStateValue(valueBuilder.isEditingAllowed, valueBuilder.entries,
                        valueBuilder.availableEntries, valueBuilder.title, valueBuilder.isAddNewEntryAvailable,
                        valueBuilder.selectedEntryId);
            }
            case 17: {
                GetSuggestionsUseCase useCase = (GetSuggestionsUseCase) data;
                List list = (List) o;
                // Stages run in order: ItemPredicate(10) filters the configured items,
                // StreamMapper(29) maps them and FlatMapper(7) flattens them. SuggestionFilter
                // then tests each one against o with the use case, and the collected list keeps
                // stream order.
                return (List) useCase.configProvider.get().items.stream().filter(new ItemPredicate(10))
                        .map(new StreamMapper(29)).flatMap(new FlatMapper(7))
                        .filter(new SuggestionFilter(0, useCase, list)).collect(Collectors.toList());
            }
            case 20: {
                ChangeUserLanguageUseCase useCase = (ChangeUserLanguageUseCase) data;
                // The log line comes before pauseAll, and the makeVoid form of its result is
                // returned.
                Ln.i("ChangeUserLanguageUseCase", "pause execution of all operations");
                return useCase.operationQueue.pauseAll().makeVoid();
            }
            case 24: {
                Map map = (Map) o;
                // Map keys and map order are dropped. The values are sorted with
                // SortComparator(7), ascending by schedule time.
                ArrayList list = new ArrayList<>(map.values());
                list.sort(new SortComparator(7));
                return list;
            }
            case 25: {
                SyncDravoVioUseCase handler = (SyncDravoVioUseCase) data;
                CardType type = CardType.INTERNET_REQUIRED;
                StatusRepository repository = handler.dravoVioCache;
                Card record = repository.findByType(type);
                // The INTERNET_REQUIRED card is (soft-)deleted only if present. Unit (GarviDexModel,
                // syncFirstGoal's result type) is returned either way.
                if (record != null) {
                    repository.setFlagAndSave(record);
                }
                return app.functional.GarviDexModel.INSTANCE;
            }
            case 26: {
                LastSyncUrlProvider provider = (LastSyncUrlProvider) data;
                String url = (String) o;
                // When no lastUrl is stored, "" is used as the default.
                String lastUrl = provider.preferencesProvider.get().getString("lastUrl", "");
                Boolean changed;
                // url.equals runs only after b2_2.t0 accepts the stored value, and TRUE is
                // returned only when both conditions hold.
                if (b2_2.t0(lastUrl) && !url.equals(lastUrl)) {
                    Ln.i("LastSyncUrlProvider",
                            "Content URL has changed since the last sync. Starting content update. New: `%s`, old: `%s`",
                            url, lastUrl);
                    changed = Boolean.TRUE;
                } else {
                    changed = Boolean.FALSE;
                }
                return changed;
            }
            default: {
                // Finishes a backup run, with o as its BackupResult.
                BackupManager manager = (BackupManager) data;
                BackupResult result = (BackupResult) o;
                FileHolder preferences = manager.keyValueStore;
                FileStorage fileStorage = manager.backupWriter;
                // Order: delete the local "backup" directory, store lastBackupDate from the
                // result, set firstBackupPerformed, then track the event.
                try {
                    Ln.i("AbstractBackupManager", "cleanLocally");
                    FileStorageUtils.deleteDirectory(fileStorage, "backup");
                    DateTime time = result.getBackupDate();
                    preferences.backupFile.putDate("lastBackupDate", time);
                    preferences.backupFile.putBoolean("firstBackupPerformed", true);
                    AnalyticsEvent.track("Backup Performed");
                } catch (Exception e) {
                    // On any failure the directory delete is tried again and the exception is
                    // rethrown, so Unit is not returned.
                    FileStorageUtils.deleteDirectory(fileStorage, "backup");
                    throw e;
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Builds the next state from the old state o.
     */
    @Override
    public final Object reduce2(Object o) {
        int kind = this.kind;
        Object data = this.data;
        switch (kind) {
            case 19: {
                PermissionState status = (PermissionState) data;
                // The journal camera's state (JournalTakePictureHost.onCameraState, MultiTaskHandler 4).
                JournalTakePictureState.Builder builder = ((TakePictureState) o).toBuilder();
                // Each flag compares against one status, so AUTHORIZED, NOT_AUTHORIZED, DENIED and
                // FAILED each set exactly one flag, and any other status leaves all four false.
                // Example: DENIED sets only shouldShowCameraAccessDenied.
                builder.isShutterEnabled = status == PermissionState.AUTHORIZED;
                builder.shouldAskForCameraAccess = status == PermissionState.NOT_AUTHORIZED;
                builder.shouldShowCameraAccessDenied = status == PermissionState.DENIED;
                builder.shouldShowGenericError = status == PermissionState.FAILED;
                return builder.build();
            }
            default: {
                SelectedOption option = (SelectedOption) data;
                // The old selection must be non-null or NullPointerException is thrown. Otherwise
                // the old state is dropped and replaced by one holding data's option.
                Objects.requireNonNull(((OptionState) o).getSelection());
                return new SimpleOptionState(option);
            }
        }
    }
}
