/*
 * Routes callbacks from many unrelated APIs through one class: each instance pairs a target object
 * with an int kind, and the interface method that the caller invokes casts the target to the type
 * it needs. Four methods (attachCompleter, onItemBind, onEvent and invoke) serve several uses and
 * switch on kind, and any kind they don't list falls to their default branch. The other methods
 * ignore kind and accept only one target type. The handlers cover habit count-downs, camera
 * session start-up and completer wiring, list item layouts, notification rescheduling, colour
 * transfer math, storing attribution data and screen navigation.
 */
package app.callbacks3;

import window.ActivityHelper;

import co.sylavik.app.ui.screen.lorvitro.LorviTroFragment;

import co.sylavik.app.ui.screen.lorvitro.PlayHabitAdapter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.fragment.app.FragmentActivity;

import co.sylavik.app.R;
import co.sylavik.app.billing.AndroidPurchaseManager;
import co.sylavik.app.ui.dialogs.ReminderDialog;
import co.sylavik.app.ui.screen.alnotra.BaseAlnoTraFragment;
import app.alnotra.listeners.ProfileSetupFragment;
import co.sylavik.app.ui.screen.language.LanguageChangeActivity;
import co.sylavik.app.ui.screen.login.LoginRouter;
import co.sylavik.app.ui.screen.main.MainActivity;
import co.sylavik.app.ui.screen.main.stat.StatFragment;
import co.sylavik.app.ui.screen.main.today.viewholder.BaseViewHolder;
import co.sylavik.app.ui.screen.main.today.viewholder.ReminderViewHolder;
import co.sylavik.app.ui.screen.onboarding.OnBoardingActivity;
import co.sylavik.app.ui.screen.reorderhabit.ReorderHabitFragment;
import co.sylavik.app.ui.screen.galnolia.GalnoLiaActivity;
import co.sylavik.app.ui.views.CountDownTimerView;
import co.sylavik.shared.Ln;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.UserHabit;
import co.sylavik.shared.data.enums.ReminderType;
import co.sylavik.shared.data.enums.StatPeriod;
import co.sylavik.shared.ruleengine.data.NotificationContent;
import co.sylavik.shared.ruleengine.data.PushNotificationConfig;
import co.sylavik.shared.util.ImmutablePair;

import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.OnAttributionChangedListener;
import com.linearlistview.LinearListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;

import org.joda.time.DateTime;

import app.factories2.AdjustTracker;
import app.analytics.AnalyticsEvent;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import cameraimpl.SessionProcessorSurface;
import captureoptions.CaptureRequestOptionsControl;
import app.circle3.CircleCreateValueItem;
import app.circle3.CircleCreateValueViewModel;
import circlecreate.ValuesHeader;
import invite.CircleInviteFragment;
import circles.InviteOption;
import colorspace.DoubleOperator;
import colorspace.RgbSpace;
import colorspace.TransferFunction;
import circles.DiscoverCirclesFragment;
import circles.DiscoverItem;
import circles.DiscoverSectionHeader;
import circles.DiscoverTileRow;
import circles.DiscoverTopBar;
import app.flow.FlowBuilder;
import androidx.arch.core.util.Function;
import imagecrop.ImageCropPresenter;
import imagecrop.ImageCropView;
import imaging.CaptureUseCase;
import language.LanguageCallback;
import language.LanguageChanged;
import language.LanguageListener;
import mainstate.MainState;
import presenter.BasePresenter;
import presenter.ScreenNamed;
import parsing.StringParser;
import picker.HmsPickerDialog;
import postdetails.PostDetailsAdapter;
import app.feed.items.CommentItem;
import app.ui.adapter.CommentViewState;
import app.feed.items.PostItem;
import app.alarms.AlarmSync;
import kotlin.ranges.RangesKt;
import app.functional.Callback;
import retry.RetryFragment;
import app.storage.Storage;
import app.storage.UserStorage;
import surfaceoutput.OutputSurface;
import feed2.ConditionalSkillLevelItem;
import app.kotlin.AppUtilsKt;
import scheduling.ScheduledNotificationManager;
import workaround.RepeatingRequestStartWaiter;

/**
 * Holds no state beyond the two final fields, so one instance can be called repeatedly. A wrong
 * target type shows up only when a method runs, as a ClassCastException.
 */
public final class CallbackDispatcher implements FlowBuilder.FlowStep, Function, CaptureUseCase.RequestQueue.Listener,
        DoubleOperator, LanguageCallback, OnAttributionChangedListener, LanguageListener, Callback,
        BasePresenter.ViewAction, OnItemBind, LoginRouter.Callback, LinearListView.c_2,
        ReminderDialog.ReminderListener, OnBoardingActivity.PendingAction, CountDownTimerView.OnTimeSetListener,
        HmsPickerDialog.OnHmsSetListener, CountDownTimerView.OnPlayListener {
    /**
     * Selects the branch in the four switching methods, for example 0, 1, 2, 5 or 6 in
     * attachCompleter and 17, 18 or 19 in onItemBind. Any other value, such as 3 in
     * attachCompleter, takes that method's default branch.
     */
    public final int kind;
    /**
     * Must have the runtime type that the called method casts it to; no method checks this
     * beforehand.
     */
    public final Object target;


    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 28: the ritual player's habit timer runs again (PlayHabitAdapter), so the screen stays
     * on while it runs; nothing happens while the adapter has no callbacks.
     */
    @Override
    public final void onPlay() {
        PlayHabitAdapter adapter = (PlayHabitAdapter) target;
        if (adapter.callbacks != null) {
            // The callbacks object is cast to LorviTroFragment. requireActivity throws
            // IllegalStateException when the fragment is not attached to an activity.
            ActivityHelper.keepScreenOn(((LorviTroFragment) adapter.callbacks).requireActivity());
        }
    }

    /**
     * Objects that are not a UserHabit are ignored. The delay is in milliseconds: 1 h 30 min gives
     * 5,400,000. An int overflows past about 596 hours. Zero turns the count-down off.
     */
    @Override
    public final void onTimeSet(int hours, int minutes, Object object) {
        ReorderHabitFragment.ReorderHandler handler = (ReorderHabitFragment.ReorderHandler) target;
        if (object instanceof UserHabit) {
            // Both products are int arithmetic, so the overflow happens before the result is
            // stored.
            int reminderInterval = minutes * 60 * 1000 + hours * 3600 * 1000;
            boolean reminder = reminderInterval != 0;
            UserHabit habit = (UserHabit) object;
            // Writes and uploads only when the enabled flag or the stored value differs, so
            // choosing the same time again sends nothing. The current count-down value must be
            // non-null, or intValue throws.
            if (habit.isCountDownEnabled() != reminder || habit.getCountDownValue().intValue() != reminderInterval) {
                // The value column is set before the enabled column, and the habit is uploaded
                // once through the reorder fragment's presenter.
                habit.set(UserHabit.countDownValueColumn, reminderInterval);
                habit.set(UserHabit.countDownEnabledColumn, reminder);
                handler.reorderFragment.presenter.uploadItem(habit);
            }
        }
    }

    @Override
    public final void accept(Object obj_) {
        // The challenge flow's profile step (ProfileSetupFragment).
        BaseAlnoTraFragment fragment = (ProfileSetupFragment) target;
        // Unboxing the argument throws NullPointerException when it is null.
        boolean hasUserProfile = (Boolean) obj_;
        // Acts only as a null check on the fragment.
        fragment.getClass();
        // The CTA is the reverse of the flag: with a profile it is disabled, and without one it is
        // enabled.
        if (hasUserProfile) {
            fragment.disableCta();
        } else {
            fragment.enableCta();
        }
    }

    /**
     * Runs once the capture session is open. It moves the initializer from SESSION_INITIALIZED to
     * ON_CAPTURE_SESSION_STARTED and then replays any session or capture config that arrived while
     * it waited. The input is Void and the result is always null.
     */
    @Override
    public final Object apply(Object none) {
        SessionInitializer initializer = (SessionInitializer) target;
        Void unused = (Void) none;
        CaptureSession captureSession = initializer.captureSession;
        androidx.compose.ui.platform.b2_2.s(initializer.state == SessionInitializer.State.SESSION_INITIALIZED,
                "Invalid state state:" + initializer.state);
        // Each surface of the processor config is passed to the message-bearing call together with
        // whether it is a SessionProcessorSurface, and is then cast and collected for
        // SessionProcessorConfig.
        List<DeferrableSurface> surfaces = initializer.processorConfig.getSurfaces();
        ArrayList arrayList = new ArrayList();
        for (DeferrableSurface deferrableSurface : surfaces) {
            boolean isProcessorSurface;
            if (deferrableSurface instanceof SessionProcessorSurface) {
                isProcessorSurface = true;
            } else {
                isProcessorSurface = false;
            }
            androidx.compose.ui.platform.b2_2.s(isProcessorSurface, "Surface must be SessionProcessorSurface");
            arrayList.add((SessionProcessorSurface) deferrableSurface);
        }
        initializer.sessionProcessorConfig = new SessionProcessorConfig(captureSession, arrayList);
        // The processor is told the session started before the state changes. The pending configs
        // below are applied only after both steps.
        initializer.sessionProcessor.onSessionStarted();
        initializer.state = SessionInitializer.State.ON_CAPTURE_SESSION_STARTED;
        androidx.camera.core.impl.q_2 sessionConfig = initializer.pendingSessionConfig;
        if (sessionConfig != null) {
            initializer.setSessionConfig(sessionConfig);
        }
        if (initializer.pendingCaptureConfig != null) {
            // The pending capture config is cleared before it is issued, so it is replayed only
            // once. The list passed on has a fixed size of one element.
            List<CaptureConfig> singletonList = Arrays.asList(initializer.pendingCaptureConfig);
            initializer.pendingCaptureConfig = null;
            initializer.issueCaptureRequests(singletonList);
        }
        return null;
    }

    /**
     * Reports the saved image's Uri, held as the target, to the crop view. The compress format
     * read here is not used.
     */
    @Override
    public final void accept2(ScreenNamed view) {
        Uri imageUri = (Uri) target;
        ImageCropView callback = (ImageCropView) view;
        Bitmap.CompressFormat format = ImageCropPresenter.COMPRESS_FORMAT;
        callback.onImageSaved(imageUri);
    }

    /**
     * Takes the completer of a future that is being built and either stores it on the target or
     * hands it to a task. It returns the label that describes that future.
     */
    @Override
    public final String attachCompleter(FlowBuilder.FlowInput completer) {
        boolean noPendingRelease = true;
        switch (kind) {
            case 0: {
                CameraController controller = (CameraController) target;
                controller.getClass();
                // The task receives the completer and runs on the controller's own executor, not
                // on the calling thread.
                CameraTask task = new CameraTask(1, controller, completer);
                controller.executor.execute(task);
                return "updateSessionConfigAsync";
            }
            case 1: {
                CaptureStateHelper.TimeoutCaptureListener listener = (CaptureStateHelper.TimeoutCaptureListener) target;
                // The listener keeps the completer as its future and finishes it later, outside
                // this method.
                listener.future = completer;
                return "waitFor3AResult";
            }
            case 2: {
                CaptureSession session = (CaptureSession) target;
                synchronized (session.sessionLock) {
                    // The second argument is true only when no release completer is set yet,
                    // because noPendingRelease is always true. The check and the assignment both
                    // run inside the session lock.
                    androidx.compose.ui.platform.b2_2.J("Release completer expected to be null",
                            session.releaseCompleter != null ? false : noPendingRelease);
                    session.releaseCompleter = completer;
                    return "Release[session=" + session + "]";
                }
            }
            case 5: {
                RepeatingRequestStartWaiter waitForRepeatingRequestStart = (RepeatingRequestStartWaiter) target;
                waitForRepeatingRequestStart.completer = completer;
                return "WaitForRepeatingRequestStart[" + waitForRepeatingRequestStart + "]";
            }
            case 6: {
                CaptureRequestOptionsControl control = (CaptureRequestOptionsControl) target;
                control.getClass();
                // Works like kind 0 but with task variant 7 on the control's executor.
                CameraTask task = new CameraTask(7, control, completer);
                control.executor.execute(task);
                return "clearCaptureRequestOptions";
            }
            default: {
                ((OutputSurface) target).closeCompleter = completer;
                return "SurfaceOutputImpl close future complete";
            }
        }
    }

    @Override
    public final void onItemBind(ItemBinding binder, Object obj) {
        Object target_ = target;
        switch (this.kind) {
            case 17: {
                CircleInviteFragment presenter = (CircleInviteFragment) target_;
                // Every invite option gets the same layout and listener, so the item itself is
                // never read.
                InviteOption item = (InviteOption) obj;
                binder.variableId = 14;
                binder.layoutRes = R.layout.layout_circle_invite_option_item;
                binder.bindExtra(39, presenter.inviteOptionsListener);
                return;
            }
            case 18: {
                CircleCreateValueViewModel valuesFragment = (CircleCreateValueViewModel) target_;
                if (obj instanceof ValuesHeader) {
                    binder.variableId = 72;
                    binder.layoutRes = R.layout.layout_circle_create_value_header;
                    return;
                }
                // Items that are neither header nor value item go to throwUnhandledType. If that
                // returns, throw null raises NullPointerException.
                if (!(obj instanceof CircleCreateValueItem)) {
                    AppUtilsKt.throwUnhandledType(obj);
                    throw null;
                }
                binder.variableId = 72;
                binder.layoutRes = R.layout.layout_circle_value_item;
                binder.bindExtra(39, valuesFragment.getListener());
                // The extra is true when the view model is not locked, for example false after
                // locking.
                binder.bindExtra(27, !valuesFragment.locked);
                return;
            }
            case 19: {
                // The pick-initial-circles list (PickCirclesViewModel.itemsView): its title row,
                // then a tile row per section, its tiles tapped through the view model's listener.
                app.circles.pick.PickCirclesViewModel pickViewModel = (app.circles.pick.PickCirclesViewModel) target_;
                Object viewModel = obj;
                if (viewModel instanceof circlelist.CircleTitleItem) {
                    binder.variableId = 72;
                    binder.layoutRes = R.layout.layout_circles_discover_top_bar;
                    return;
                } else if (viewModel instanceof DiscoverSectionHeader) {
                    binder.variableId = 72;
                    binder.layoutRes = R.layout.layout_circles_discover_section_header;
                    return;
                } else if (viewModel instanceof circlelist.CircleItemsSection) {
                    binder.variableId = 72;
                    binder.layoutRes = R.layout.layout_circles_discover_tile_row;
                    binder.bindExtra(39, pickViewModel.getItemListener());
                    return;
                } else {
                    // An unknown item type fails here, and the message names its simple class
                    // name.
                    throw new IllegalStateException(("Unhandled item=" + viewModel.getClass().getSimpleName()).toString());
                }
            }
            default: {
                PostDetailsAdapter presenter2 = (PostDetailsAdapter) target_;
                // The daily-pledge check must stay before the plain PostItem check, because both
                // match PostItem. A post with a pledge is a daily pledge.
                if (obj instanceof PostItem && ((PostItem) obj).getPledge() != null) {
                    binder.variableId = 72;
                    binder.layoutRes = R.layout.layout_post_details_daily_pledge;
                    binder.bindExtra(47, ((PostItem) obj).getPledge());
                    binder.bindExtra(39, presenter2.postListener);
                    return;
                } else if (obj instanceof PostItem) {
                    binder.variableId = 72;
                    binder.layoutRes = R.layout.layout_post_details_main;
                    binder.bindExtra(39, presenter2.postListener);
                    binder.bindExtra(28, presenter2.mainOptions);
                    return;
                } else if (obj instanceof CommentItem) {
                    binder.variableId = 72;
                    binder.layoutRes = R.layout.layout_post_details_comment;
                    binder.bindExtra(39, presenter2.postListener);
                    binder.bindExtra(33, presenter2.readOnly);
                    return;
                } else if (obj instanceof CommentViewState) {
                    binder.variableId = 72;
                    binder.layoutRes = R.layout.layout_post_details_outgoing_comment;
                    binder.bindExtra(39, presenter2.commentListener);
                    binder.bindExtra(33, presenter2.readOnly);
                    return;
                } else {
                    // Other item types return without setting a variable or layout.
                    return;
                }
            }
        }
    }

    @Override
    public final void onEvent(Object value) {
        Object target_ = target;
        switch (this.kind) {
            case 12:
                {
                    AlarmSync rescheduler = (AlarmSync) target_;
                    NotificationContent content = (NotificationContent) value;
                    Integer hour = content.getHour();
                    Integer minute = content.getMinute();
                    if (hour == null || minute == null) {
                        Ln.e(rescheduler.tag, "Unable to re-schedule random notification with null hour or minute", new Object[0]);
                        // The break ends the switch, so nothing is cancelled or scheduled when
                        // hour or minute is missing.
                        break;
                    } else {
                        // Tomorrow at the content's hour and minute, keeping the current seconds.
                        // For example, Tuesday 21:00:15 with 8 and 30 gives Wednesday 08:30:15.
                        // Joda counts Monday as 1, so the tag here is RANDOM_DAILY_3.
                        DateTime plusDays = rescheduler.clock.now().plusDays(1).withHourOfDay(hour).withMinuteOfHour(minute);
                        int dayOfWeek = plusDays.getDayOfWeek();
                        String string = ReminderType.RANDOM_DAILY.name() + "_" + dayOfWeek;
                        String cta = content.getCta();
                        // A missing CTA falls back to the start string, and a missing deep link to
                        // an empty string.
                        if (cta == null) {
                            cta = rescheduler.context.getString(R.string.start);
                        }
                        String deepLink = content.getDeepLink();
                        PushNotificationConfig newInstance = PushNotificationConfig.newInstance(string, content.getTitle(), content.getBody(), null, null, content.getCustomImage(), content.getIcon(), deepLink == null ? "" : deepLink, null, cta, null, content.isTimeSensitive());
                        // This is today's weekday, not the scheduled day's. On a Tuesday (2), the
                        // unique work for days 1 and 3 to 7 is cancelled, including tomorrow's tag
                        // before it is scheduled again.
                        int dayOfWeek2 = rescheduler.clock.now().getDayOfWeek();
                        // Cancel the pending random notifications of every other weekday.
                        for (int day = 1; day < 8; day++) {
                            if (dayOfWeek2 != day) {
                                String str2 = ReminderType.RANDOM_DAILY.name() + "_" + day;
                                ScheduledNotificationManager workScheduler = rescheduler.workScheduler;
                                workScheduler.scheduler.getWorkManager()
                                        .cancelUniqueWork("PushNotificationWorkerTag_".concat(str2));
                            }
                        }
                        // Scheduling happens only after the cancellations, so the new work for
                        // tomorrow is not cancelled by this loop.
                        rescheduler.notificationScheduler.onConfigScheduled(newInstance, plusDays);
                        break;
                    }
                }
            case 20: {
                RetryFragment retryFragment = (RetryFragment) target_;
                // The failure itself is not inspected. Any failure shows the same retry view.
                Exception exception = (Exception) value;
                int initialValue = RetryFragment.INITIAL_VALUE;
                retryFragment.showRetry();
                return;
            }
            case 22: {
                LanguageChangeActivity activity = (LanguageChangeActivity) target_;
                LanguageChanged event = (LanguageChanged) value;
                int initialValue = LanguageChangeActivity.INITIAL_VALUE;
                // Starting MainActivity with these flags replaces the current task, so the old
                // back stack is dropped after a language change.
                Intent intent = new Intent(activity, MainActivity.class);
                // NEW_TASK | CLEAR_TASK | CLEAR_TOP | SINGLE_TOP
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                return;
            }
            default: {
                MainActivity activity = (MainActivity) target_;
                MainState state = (MainState) value;
                int initialValue = MainActivity.INITIAL_VALUE;
                // RESET resets and refreshes the tabs. PurchaseRequested does the same and then
                // opens the purchase flow only for non-premium users. Any other state is ignored.
                if (state.equals(MainState.RESET)) {
                    activity.tabNavigator.reset();
                    activity.tabNavigator.refresh();
                    return;
                } else if (!(state instanceof MainState.PurchaseRequested)) {
                    return;
                } else {
                    activity.tabNavigator.reset();
                    activity.tabNavigator.refresh();
                    if (!activity.premiumManager.isPremium()) {
                        AndroidPurchaseManager.launchPurchase(activity.purchaseManager, activity, 14, 12);
                        return;
                    } else {
                        return;
                    }
                }
            }
        }
    }

    @Override
    public final Object map(Object value) {
        return ((StringParser) target).parse((String) value);
    }

    @Override
    public final double invoke(double d) {
        double value = d;
        Object target_ = target;
        switch (this.kind) {
            case 9: {
                RgbSpace space = (RgbSpace) target_;
                // The result is clamped to the range from min to max. With 0 and 1, a transform
                // result of 1.2 becomes 1.0. The clamp throws IllegalArgumentException when min is
                // greater than max.
                return RangesKt.coerceIn(space.transform.invoke(value), space.min, space.max);
            }
            default: {
                TransferFunction function = (TransferFunction) target_;
                double threshold = function.threshold;
                double linearScale = function.linearScale;
                // The cutoff is threshold times linearScale. With threshold 0.1, linearScale 2,
                // both offsets and powerOffset 0, gamma 0.5 and scale 1, an input of 0.1 is below
                // 0.2 and gives 0.05. An input of 0.5 gives 0.5 squared, which is 0.25. A negative
                // base under a non-integer power gives NaN.
                if (value >= threshold * linearScale) {
                    value = (Math.pow(value - function.powerOffset, 1.0d / function.gamma) - function.offset) / function.scale;
                } else {
                    value = (value - function.linearOffset) / linearScale;
                }
                return value;
            }
        }
    }

    @Override
    public final void onAttributionChanged(AdjustAttribution adjustAttribution) {
        AdjustTracker tracker = (AdjustTracker) target;
        Object[] format = new Object[2];
        long delay = tracker.clock.now().getMillis() - tracker.createdAt.getMillis();
        format[0] = adjustAttribution.campaign;
        format[1] = delay;
        Ln.i("AdjustTree", "Received Adjust attribution callback: campaign: %s, delay: %d[ms]", format);
        // The event always carries the attribution's own network and campaign, even when the
        // stored values below are overridden.
        AnalyticsEvent.EventParams eventParams = new AnalyticsEvent.EventParams("adjustAdGroup", adjustAttribution.adgroup, "adjustCampaign", adjustAttribution.campaign, "adjustCreative", adjustAttribution.creative, "adjustNetwork", adjustAttribution.network, "adjustCallbackDelay", String.valueOf(delay));
        UserStorage userStorage = tracker.sessionStore;
        // The stored network is read before it is overwritten further down, so the override
        // depends on the previously saved value.
        String network = userStorage.getNetwork();
        Storage sharedPreferences = userStorage.store;
        String campaign;
        // Facebook installs keep the stored network and the referrer campaign.
        if ("facebook installs".equalsIgnoreCase(network)) {
            campaign = sharedPreferences.getString("referrerUtmCampaign", "");
        } else {
            network = adjustAttribution.network;
            campaign = adjustAttribution.campaign;
        }
        tracker.analyticsTracker.trackEventWithProperties("Adjust Attribution Fetched", eventParams);
        String trackerToken = adjustAttribution.trackerToken;
        String trackerName = adjustAttribution.trackerName;
        String adgroup = adjustAttribution.adgroup;
        String creative = adjustAttribution.creative;
        String clickLabel = adjustAttribution.clickLabel;
        String adid = adjustAttribution.adid;
        // All eight keys are written on every callback, including null fields from the
        // attribution.
        sharedPreferences.putString("trackerToken", trackerToken);
        sharedPreferences.putString("trackerName", trackerName);
        sharedPreferences.putString("network", network);
        sharedPreferences.putString("campaign", campaign);
        sharedPreferences.putString("adgroup", adgroup);
        sharedPreferences.putString("creative", creative);
        sharedPreferences.putString("clickLabel", clickLabel);
        sharedPreferences.putString("adid", adid);
    }

    @Override
    public final void q0(LinearListView linearListView, int position) {
        StatFragment fragment = (StatFragment) target;
        int initialValue = StatFragment.INITIAL_VALUE;
        // Acts only as a null check on the fragment.
        fragment.getClass();
        ImmutablePair pair = (ImmutablePair) linearListView.getAdapter().getItem(position);
        FragmentActivity activity = fragment.getActivity();
        long ritualId = ((Ritual) pair.first).getId();
        StatPeriod statPeriod = fragment.selectedPeriod;
        int activityInitialValue = GalnoLiaActivity.INITIAL_VALUE;
        Intent intent = new Intent(activity, GalnoLiaActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("ritualId", ritualId);
        bundle.putSerializable("period", statPeriod);
        intent.putExtras(bundle);
        fragment.getActivity().startActivity(intent);
    }

    @Override
    public final void show() {
        ((OnBoardingActivity) target).proceedToNextStep();
    }

    @Override
    public final void onReminderSelected(DateTime dateTime, boolean bl, String string) {
        BaseViewHolder holder = (ReminderViewHolder) target;
        int initialValue = ReminderViewHolder.INITIAL_VALUE;
        Optional optional = holder.getItem();
        if (optional.isPresent()) {
            holder.listener.onGoalCardDateSelected((ConditionalSkillLevelItem) optional.get(), dateTime, bl);
        }
    }
}
