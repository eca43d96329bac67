/*
 * Posts, updates and cancels the app's Android notifications for ritual alarms, snoozed-habit
 * reminders, skill-level plans and pushed or scheduled remote configs. The callback methods call
 * one another: removal, restore and batch handlers cancel and repost notifications keyed by a tag
 * plus an int id taken from a ritual row id, a plan position or a config id hash. Alarm paths get
 * their text from buildNotificationContent, which tries a remote script first and then falls back
 * to a template or fixed strings. Content that carries a custom image leaves the normal builder
 * path and goes through showCustomImageNotification, whose image load runs through Picasso on the
 * main-thread handler. Remote configs are either queued as unique WorkManager work for a later
 * date or shown at once on the main thread.
 */
package app.notification;

import app.camera.impl.Strings;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.service.notification.StatusBarNotification;
import android.widget.RemoteViews;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.app.R;
import co.sylavik.app.alarm.AlarmReceiver;
import co.sylavik.app.notification.NotificationActionService;
import co.sylavik.app.ui.screen.BaseActivity;
import co.sylavik.app.ui.screen.lorvitro.LorviTroActivity;
import co.sylavik.app.ui.screen.ritualdetail.RitualDetailActivity;
import co.sylavik.app.ui.screen.skilllevel.SkillLevelActivity;
import co.sylavik.app.work.worker.ScheduledNotificationWorker;
import co.sylavik.shared.Ln;
import co.sylavik.shared.data.Alarm;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.data.UserHabit;
import co.sylavik.shared.mvp.lorvitro.domain.model.LorviTroState;
import co.sylavik.shared.ruleengine.data.NotificationContent;
import co.sylavik.shared.ruleengine.data.PushNotificationConfig;
import co.sylavik.shared.util.JSONStructureException;
import co.sylavik.shared.util.RuntimeAssert;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import app.ui.shared.ColorUtils;
import contextcompat.ContextCompatHelper;
import deeplink.DeepLinkResolver;
import habits.HabitRepository;
import habits.HabitSelection;
import habits.HabitSorter;
import imageloading.NotificationImageLoader;
import app.animation.ImageHelper;
import images.ImageItem;
import app.animation.RitualAssetsHelper;
import kotlinutil.CommonUtils;
import app.notifications2.NotificationCallback;
import notificationbuilder.BackgroundImageBuilder;
import notificationbuilder.NotificationBuilder;
import notificationbuilder.NotificationChannels;
import notificationcompat.BigTextStyle;
import notificationcompat.NotificationCompatBuilder;
import notificationcompat.NotificationHelper;
import notificationcompat.TaskStackBuilder;
import app.congrat.NotificationContentManager;
import notificationfactory.NotificationBuilderFactory;
import app.lorvitro.SnoozeMode;
import app.ritual.reminder.RitualReminderDisabler;
import remoteconfig.RemoteConfig;
import app.result.Attempt;
import app.param.LongParam;
import app.param.RitualIdentifier;
import scheduling.ScheduledNotificationManager;
import app.work.scheduling.WorkScheduler;
import scriptrun.ScriptContentCall;
import scripts.ScriptFailureLogger;
import text.ListFormatter;
import text.TextReplacement;
import text.TextFormatter;
import app.time.Clock2;
import tuple.Pair;
import app.storage.UserStorage;
import androidx.work.OneTimeWorkRequest;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.joda.time.DateTime;

/**
 * Serves as both the notification callback and the image loader that the background-image builder
 * calls back into, so one instance both builds notifications and loads their pictures.
 */
public final class AndroidNotificationManager implements NotificationCallback, NotificationImageLoader {
    public final NotificationManager notificationManager;
    public final Context context;
    public final UserStorage userStorage;
    public final TextFormatter templateEngine;
    public final RemoteConfig remoteConfig;
    public final DeepLinkResolver deeplinkResolver;
    public final Picasso picasso;
    public final HabitRepository habitRepository;
    public final NotificationContentManager scriptContentProvider;
    public final ScheduledNotificationManager scheduledNotificationManager;
    public final NotificationBuilderFactory notificationBuilderFactory;

    public HashSet notificationIds;

    /**
     * Handler on the main looper; remote-config display re-posts itself here and custom-image
     * loading and bitmap handling are posted here.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public AndroidNotificationManager(Context context,
                                      UserStorage userStorage,
                                      TextFormatter textFormatter,
                                      DeepLinkResolver deeplinkResolver,
                                      RemoteConfig remoteConfig,
                                      Picasso picasso,
                                      NotificationContentManager scriptContentProvider,
                                      ScheduledNotificationManager scheduledNotificationManager,
                                      NotificationBuilderFactory notificationBuilderFactory,
                                      HabitRepository habitRepository) {

        this.context = context;
        this.userStorage = userStorage;
        this.templateEngine = textFormatter;
        this.deeplinkResolver = deeplinkResolver;
        this.remoteConfig = remoteConfig;
        this.picasso = picasso;
        // The system NotificationManager is looked up once here and used by the cancel paths and
        // by onBatchAdded's scan of active notifications.
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        this.scheduledNotificationManager = scheduledNotificationManager;
        this.scriptContentProvider = scriptContentProvider;
        this.notificationBuilderFactory = notificationBuilderFactory;
        this.habitRepository = habitRepository;
    }

    /**
     * Shows the alarm notification for a ritual. The content tap opens the ritual player with the
     * ritual's in-progress habits, and swiping it away broadcasts a stop-alarm action to
     * AlarmReceiver. The tag "ritual" with the row id as id is the same pair that onDismissed,
     * onSnoozed and onTitleUpdated use.
     */
    @Override
    @SuppressLint("MissingPermission")
    public void onSetup(Alarm alarm, boolean isFirstTime, List<UserHabit> userHabits) {
        final long ritualRowIdValue = alarm.getRitual().getRowIdValue();

        HabitSelection habitSelection = habitRepository.selection;
        List<UserHabit> ritualUserHabits = habitSelection.userHabitRepository.findAllByRitual(ritualRowIdValue);
        HabitSorter habitSorter = habitSelection.sorter;
        // Loads every user habit stored for the ritual and keeps those in progress at the sorter's
        // clock time, turned into text for the player intent. The userHabits argument is not used
        // for this.
        final String inProgressUserHabits =
                ListFormatter.toText(habitSorter.selectInProgress(ritualUserHabits, habitSorter.clock.now()));
        Intent ritualDetailIntent = BaseActivity.enrichNotificationIntent(LorviTroActivity.createRitualIntentWithState(
                ritualRowIdValue,
                context,
                inProgressUserHabits,
                true));
        // Marks the launch as coming from an alarm so the opened screen can tell it apart from
        // other entries.
        ritualDetailIntent.putExtra("EXTRA_FROM_ALARM", true);
        // The long row id is narrowed to int, so only its low 32 bits become the request code and
        // notification id.
        int requestCode = (int) ritualRowIdValue;
        PendingIntent pendingIntent = PendingIntent.getActivity(
                context,
                requestCode,
                ritualDetailIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // The content PendingIntent is an activity and this one is a broadcast, so both can share
        // the same request code without replacing each other under FLAG_UPDATE_CURRENT.
        Intent cancelIntent = new Intent(context, AlarmReceiver.class);
        cancelIntent.setAction("co.thefab.shape.alarm.AlarmWakefulService.StopAlarm");
        cancelIntent.putExtra("reminderId", alarm.getId());
        final PendingIntent deleteIntent = PendingIntent.getBroadcast(context, requestCode, cancelIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationContent notificationContent = buildNotificationContent(isFirstTime, alarm.getRitual(), userHabits);
        // With a custom image the notification is built entirely by showCustomImageNotification,
        // and none of the channel, tag, ticker or action settings below apply.
        if (notificationContent.getCustomImage() != null) {
            showCustomImageNotification(
                    pendingIntent,
                    deleteIntent,
                    requestCode,
                    notificationContent.getTitle(),
                    notificationContent.getBody(),
                    notificationContent.getCustomImage()
            );
            return;
        }

        // The first-time (resumed) case posts on the "notification" channel, and ordinary alarms
        // post on "alarms".
        NotificationChannels.forChannel(context, isFirstTime ? "notification" : "alarms");
        NotificationBuilder notificationBuilder = new NotificationBuilder();
        notificationBuilder.setId(requestCode);
        // This tag must stay "ritual", because the cancel paths call
        // notificationManager.cancel("ritual", id).
        notificationBuilder.tag = "ritual";
        notificationBuilder.setTicker(String.format(
                context.getString(R.string.notification_ritual_to_complete),
                alarm.getRitual().getName()));
        notificationBuilder.setTitle(notificationContent.getTitle());
        notificationBuilder.setBigText(notificationContent.getBody());
        notificationBuilder.setContentText(notificationContent.getBody());
        notificationBuilder.setOnlyAlertOnce();
        notificationBuilder.setLargeIcon(RitualAssetsHelper.getImageResource(alarm.getRitual().getImage()));
        notificationBuilder.disableDefaults();
        notificationBuilder.addAction(R.drawable.ic_launch_ritual_white, R.string.play, pendingIntent);
        NotificationCompatBuilder compatBuilder = notificationBuilder.builder;
        compatBuilder.contentIntent = pendingIntent;
        compatBuilder.notification.deleteIntent = deleteIntent;
        // The only-alert-once flag is set both through setOnlyAlertOnce and directly on the compat
        // builder.
        compatBuilder.setFlag(Notification.FLAG_ONLY_ALERT_ONCE, true);
        compatBuilder.visibility = Notification.VISIBILITY_PUBLIC;
        // Public visibility and the "alarm" category apply only to this builder path, not to the
        // custom-image one.
        compatBuilder.category = "alarm";
        notificationBuilder.build().show();
    }

    /**
     * Shows the rescheduled-alarm notification. Its tap opens the skill-level screen for the given
     * plan rather than the player, and its dismissal sends DismissSimpleAlarm with both ritual and
     * reminder ids. The base builder comes from notificationBuilderFactory, and only big text, a
     * "lets go" action and the two intents are added here.
     */
    @Override
    public void onRescheduled(Alarm alarm,
                              long ritualId,
                              List<UserHabit> userHabits,
                              SkillLevel plan) {
        NotificationContent notificationContent = buildNotificationContent(false, alarm.getRitual(), userHabits);
        // Request code and notification id come from the ritualId argument, not from the alarm's
        // ritual.
        int requestCode = (int) ritualId;
        // The builder is created before the custom-image check, so it is left unused when that
        // branch returns.
        NotificationBuilder notificationBuilder =
                notificationBuilderFactory.create(alarm, false, requestCode, notificationContent);

        Intent pendingIntentIntent = SkillLevelActivity.createIntent(context, plan);
        PendingIntent pendingIntent = PendingIntent.getActivity(
                context,
                requestCode,
                pendingIntentIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );

        Intent cancelIntent = new Intent(context, AlarmReceiver.class);
        cancelIntent.setAction("co.thefab.shape.alarm.AlarmWakefulService.DismissSimpleAlarm");
        cancelIntent.putExtra("ritualId", ritualId);
        cancelIntent.putExtra("reminderId", alarm.getId());
        final PendingIntent deleteIntent = PendingIntent.getBroadcast(context, requestCode, cancelIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        if (notificationContent.getCustomImage() != null) {
            showCustomImageNotification(
                    pendingIntent,
                    deleteIntent,
                    requestCode,
                    notificationContent.getTitle(),
                    notificationContent.getBody(),
                    notificationContent.getCustomImage()
            );
            return;
        }

        notificationBuilder.setBigText(notificationContent.getBody());
        notificationBuilder.addAction(R.drawable.ic_launch_ritual_white, R.string.lets_go, pendingIntent);
        NotificationCompatBuilder compatBuilder = notificationBuilder.builder;
        compatBuilder.contentIntent = pendingIntent;
        compatBuilder.notification.deleteIntent = deleteIntent;
        notificationBuilder.build().show();
    }

    /**
     * Picks the title and body for an alarm notification. Outside the first-time case it first
     * runs the RITUAL_REMINDER script from remote config and returns that result when both title
     * and body pass the b2_2.v0 checks. Otherwise, or when the script is absent or throws, it
     * builds content whose title is the ritual name and whose custom image and other fields are
     * null.
     */
    public NotificationContent buildNotificationContent(boolean isFirstTime,
                                                        Ritual ritual,
                                                        List<UserHabit> userHabits) {

        if (!isFirstTime) {
            RemoteConfig.ScriptKey scriptKey = RemoteConfig.ScriptKey.RITUAL_REMINDER;
            DateTime now = Clock2.now();
            Optional<NotificationContent> contentOpt = Optional.empty();
            try {
                Optional<String> script = scriptContentProvider.readConfigValue(scriptKey);
                if (script.isPresent()) {
                    String scriptValue = script.get();
                    // The script call runs inside Attempt. A failure is handed to
                    // ScriptFailureLogger, and getOrThrow then either returns the content or
                    // throws into the catch below, which leaves contentOpt empty.
                    contentOpt = Optional.of((NotificationContent) Attempt.of(
                                    new ScriptContentCall(scriptContentProvider, scriptKey, now, ritual, scriptValue))
                            .recover(new ScriptFailureLogger(scriptKey, 3))
                            .getOrThrow());
                }
            } catch (Exception e) {
                // Any exception from reading or running the script is only logged, and the default
                // content below is used instead.
                Ln.w("NotificationContentManager", "Error in Script", e);
            }
            if (contentOpt.isPresent()) {
                NotificationContent notificationContent = contentOpt.get();
                // Both title and body must pass. If either one fails the b2_2.v0 check, the script
                // result is thrown away.
                if (!b2_2.v0(notificationContent.getTitle()) && !b2_2.v0(notificationContent.getBody())) {
                    return notificationContent;
                } else {
                    Ln.v("AndroidNotificationManager", "Received invalid NotificationContent for [ritual=%s, userHabits=[%s]]",
                            ritual.toString(), b2_2.a1(userHabits));
                    // Debug builds crash here; other builds log and fall through to the default
                    // content.
                    RuntimeAssert.crashInDebugAndLogWtf("%s returned invalid NotificationContent. Both title & body " +
                                    "should not be empty: [title=%s, body=%s]. Falling back to default notification contents.",
                            "script_ritual_reminder", notificationContent.getTitle(), notificationContent.getBody());
                    // fall back to default notification contents.
                }
            }
        }

        final String title = ritual.getName();
        final String bodyTmpl = remoteConfig.getString("config_alarm_notification_message");

        String body;
        // First-time content always uses the "resumed" string, whether a template or habits exist.
        if (isFirstTime) {
            body = context.getString(R.string.notification_resumed);
        } else if (b2_2.v0(bodyTmpl)) {
            // build the old message if no template.
            if (userHabits.isEmpty()) {
                body = context.getString(R.string.notification_resumed);
            } else {
                // Only the first habit in the list is named. For example, habit "Drink water" and
                // display name N give "Drink water, N".
                String habitName = userHabits.get(0).getHabitName();
                String displayName = userStorage.getDisplayName();
                body = habitName + ", " + displayName;
            }
        } else {
            // The {{RITUAL}} placeholder is always filled, and {{HABIT}} only when there is a
            // habit. For example, template "Time for {{HABIT}} in {{RITUAL}}" with ritual
            // "Morning" and first habit "Stretch" gives "Time for Stretch in Morning".
            TextFormatter formatter = templateEngine.withPlaceholder("{{RITUAL}}", ritual.getName());
            if (!userHabits.isEmpty()) {
                formatter = new TextReplacement(formatter, "{{HABIT}}", userHabits.get(0).getHabitName());
            }
            body = formatter.format(bodyTmpl);
        }

        // Only title and body are set. A null custom image sends every caller down its normal
        // builder path.
        NotificationContent notificationContent = new NotificationContent(
                title,
                body,
                null,
                null,
                null,
                false,
                null,
                null,
                null);
        return notificationContent;
    }

    /**
     * Refreshes a ritual's alarm notification through the factory builder. With no habits, the tap
     * opens the ritual detail screen, the text asks the user to add a habit, the notification
     * auto-cancels and there is no delete intent. With habits, it matches onSetup: the player
     * opens with in-progress habits and dismissal broadcasts DismissSimpleAlarm.
     */
    @Override
    public void onSetupRefreshed(Alarm alarm,
                                 boolean isResumed,
                                 List<UserHabit> userHabits) {
        final long ritualRowIdValue = alarm.getRitual().getRowIdValue();

        NotificationContent notificationContent = buildNotificationContent(isResumed, alarm.getRitual(), userHabits);
        int requestCode = (int) ritualRowIdValue;
        NotificationBuilder notificationBuilder =
                notificationBuilderFactory.create(alarm, isResumed, requestCode, notificationContent);
        NotificationCompatBuilder compatBuilder = notificationBuilder.builder;

        final PendingIntent pendingIntent;
        final PendingIntent deleteIntent;
        if (userHabits.isEmpty()) {
            // If there are no habits yet, take user to the ritual's detail activity.
            Intent ritualDetailIntent = BaseActivity.enrichNotificationIntent(RitualDetailActivity.createIntent(
                    context,
                    ritualRowIdValue,
                    false,
                    false));
            // Setting NEW_TASK plus CLEAR_TASK replaces the flags that enrichNotificationIntent
            // may have set, and the detail screen starts in a fresh task.
            ritualDetailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            pendingIntent = PendingIntent.getActivity(
                    context,
                    requestCode,
                    ritualDetailIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            // The null delete intent is passed on to showCustomImageNotification, which skips it.
            deleteIntent = null;

            // In the custom-image branch the content body is replaced by the add-habit text, so
            // the shown body matches the builder path.
            if (notificationContent.getCustomImage() != null) {
                showCustomImageNotification(
                        pendingIntent,
                        deleteIntent,
                        requestCode,
                        notificationContent.getTitle(),
                        context.getString(R.string.notification_add_habit),
                        notificationContent.getCustomImage()
                );
                return;
            }

            notificationBuilder.setContentText(context.getString(R.string.notification_add_habit));
            compatBuilder.contentIntent = pendingIntent;
            compatBuilder.setAutoCancel(true);
        } else {
            // There are habits, so the user should be able to train if she pressed the notification.
            long ritualId = alarm.getRitual().getRowIdValue();
            // This repeats onSetup's lookup: stored habits for the ritual filtered to those in
            // progress now. The userHabits argument only picks the branch.
            HabitSelection habitSelection = habitRepository.selection;
            List<UserHabit> ritualUserHabits = habitSelection.userHabitRepository.findAllByRitual(ritualId);
            HabitSorter habitSorter = habitSelection.sorter;
            final String inProgressUserHabits =
                    ListFormatter.toText(habitSorter.selectInProgress(ritualUserHabits, habitSorter.clock.now()));

            Intent ritualDetailIntent = BaseActivity.enrichNotificationIntent(LorviTroActivity.createRitualIntentWithState(
                    alarm.getRitual().getRowIdValue(),
                    context,
                    inProgressUserHabits,
                    true));
            ritualDetailIntent.putExtra("EXTRA_FROM_ALARM", true);
            pendingIntent = PendingIntent.getActivity(
                    context,
                    requestCode,
                    ritualDetailIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            // The ritual row id travels as the "ritualId" extra so AlarmReceiver can tell which
            // ritual was dismissed.
            Intent cancelIntent = new Intent(context, AlarmReceiver.class);
            cancelIntent.setAction("co.thefab.shape.alarm.AlarmWakefulService.DismissSimpleAlarm");
            cancelIntent.putExtra("ritualId", ritualRowIdValue);
            cancelIntent.putExtra("reminderId", alarm.getId());
            deleteIntent = PendingIntent.getBroadcast(
                    context,
                    requestCode,
                    cancelIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            if (notificationContent.getCustomImage() != null) {
                showCustomImageNotification(
                        pendingIntent,
                        deleteIntent,
                        requestCode,
                        notificationContent.getTitle(),
                        notificationContent.getBody(),
                        notificationContent.getCustomImage()
                );
                return;
            }

            notificationBuilder.setBigText(notificationContent.getBody());
            notificationBuilder.addAction(R.drawable.ic_launch_ritual_white, R.string.play, pendingIntent);
            compatBuilder.contentIntent = pendingIntent;
            compatBuilder.notification.deleteIntent = deleteIntent;
        }

        notificationBuilder.build().show();
    }

    /**
     * Replaces the ritual notification (tag "ritual", id from the row id) with a missed-ritual
     * version that shows the caller's in-progress habits text. It uses a TaskStackBuilder
     * PendingIntent, auto-cancels and has no delete intent, so swiping it sends no alarm
     * broadcast.
     */
    @Override
    public void onTitleUpdated(Alarm alarm, String inProgressUserHabits) {
        final long ritualRowIdValue = alarm.getRitual().getRowIdValue();
        Intent ritualIntent = LorviTroActivity.createRitualIntentWithState(ritualRowIdValue, context, inProgressUserHabits, true);
        TaskStackBuilder stackBuilder = new TaskStackBuilder(context);
        stackBuilder.addNextIntent(ritualIntent);
        int requestCode = (int) ritualRowIdValue;
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(requestCode, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationChannels.forChannel(context, "notification");
        NotificationBuilder notificationBuilder = new NotificationBuilder();
        notificationBuilder.setId(requestCode);
        // The ticker formats the missed-ritual string with the ritual name, while the content text
        // is the fixed "resumed" string.
        notificationBuilder.tag = "ritual";
        notificationBuilder.setTitle(alarm.getRitual().getName());
        notificationBuilder.setTicker(String.format(
                context.getString(R.string.notification_ritual_missed),
                alarm.getRitual().getName()));
        notificationBuilder.setContentText(context.getString(R.string.notification_resumed));
        notificationBuilder.setOnlyAlertOnce();
        notificationBuilder.setLargeIcon(RitualAssetsHelper.getImageResource(alarm.getRitual().getImage()));
        notificationBuilder.disableDefaults();
        notificationBuilder.addAction(R.drawable.ic_launch_ritual_white, R.string.play, pendingIntent);
        NotificationCompatBuilder compatBuilder = notificationBuilder.builder;
        compatBuilder.contentIntent = pendingIntent;
        compatBuilder.setAutoCancel(true);
        compatBuilder.category = "alarm";
        notificationBuilder.build().show();
    }

    /**
     * Removes the ritual's alarm notification by the same "ritual" tag and narrowed row id used
     * when posting it.
     */
    @Override
    public void onDismissed(Ritual ritual) {
        int originalNotificationId = (int) ritual.getRowIdValue();
        notificationManager.cancel("ritual", originalNotificationId);
    }

    @Override
    public void trackRitualComplete(Ritual ritual) {
        // A ritual played to its end needs its ritual notification no more (as when dismissed).
        onDismissed(ritual);
    }

    /**
     * Cancels every notification this app has posted, whatever its tag or id.
     */
    @Override
    public void onClearAll() {
        notificationManager.cancelAll();
    }

    /**
     * Same cancel as onDismissed; onRemoved calls it to clear the alarm notification before
     * reposting.
     */
    @Override
    public void onSnoozed(Ritual ritual) {
        int originalNotificationId = (int) ritual.getRowIdValue();
        notificationManager.cancel("ritual", originalNotificationId);
    }

    /**
     * Turns the ritual's alarm notification into a "resume" notification. The tap opens the player
     * with state built to resume from storage and then navigate home. The old notification is
     * cancelled first, and the new one reuses the "ritual" tag and id.
     */
    @Override
    public void onRemoved(Ritual ritual) {
        long ritualRowIdValue = ritual.getRowIdValue();
        RitualIdentifier ritualIdentifier = new LongParam(ritualRowIdValue);
        LorviTroState.RitualBuilder stateBuilder = new LorviTroState.RitualBuilder();
        stateBuilder.applyRitualIdentifier(ritualIdentifier);
        // These two flags travel inside the LorviTroState extra; this path uses no activity-level
        // intent flags.
        stateBuilder.resumeFromStorage = true;
        stateBuilder.shouldNavigateToHome = true;
        final LorviTroState lorviTroState = new LorviTroState(stateBuilder);

        Intent notificationActive = new Intent(context, LorviTroActivity.class);
        notificationActive.putExtra("lorviTroState", lorviTroState);
        int requestCode = (int) ritualRowIdValue;
        PendingIntent pendingIntent = PendingIntent.getActivity(context, requestCode, notificationActive, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // Cancelling before posting means the reposted notification under the same tag and id
        // arrives fresh rather than as an update.
        onSnoozed(ritual);
        NotificationChannels.forChannel(context, "notification");
        NotificationBuilder notificationBuilder = new NotificationBuilder();
        notificationBuilder.tag = "ritual";
        notificationBuilder.setId(requestCode);
        long currentTimeMillis = System.currentTimeMillis();
        // System time at or below zero throws and nothing is posted. The time is used as the
        // notification's "when" value.
        if (currentTimeMillis <= 0L) {
            throw new IllegalArgumentException("Timestamp should be greater than 0");
        }
        NotificationCompatBuilder compatBuilder = notificationBuilder.builder;
        compatBuilder.notification.when = currentTimeMillis;
        notificationBuilder.setTitle(ritual.getName());
        CommonUtils.checkStringResource(R.string.notification_resumed);
        // The resumed text is read through NotificationChannels.instance after forChannel above
        // and written both to the compat builder and to the wrapper's contentText field.
        compatBuilder.setContentText(notificationBuilder.contentText =
                NotificationChannels.instance.context.getResources().getString(R.string.notification_resumed));
        notificationBuilder.setTicker(context.getString(R.string.notification_resumed));
        notificationBuilder.setOnlyAlertOnce();
        notificationBuilder.disableDefaults();
        notificationBuilder.addAction(R.drawable.ic_resume_ritual, R.string.resume, pendingIntent);
        compatBuilder.contentIntent = pendingIntent;
        compatBuilder.setAutoCancel(true);
        // The "event" category and the ic_resume_ritual icon set this apart from the alarm
        // versions.
        compatBuilder.category = "event";
        notificationBuilder.build().show();
    }

    /**
     * Cancels the ritual's grouped snoozed-habit notification, the "userhabit_reminder" tag with
     * the narrowed row id, through the context held by NotificationChannels.
     */
    @Override
    public void onRestored(Ritual ritual) {
        NotificationChannels notificationChannels = NotificationChannels.forChannel(context, "notification");
        ((NotificationManager) notificationChannels.context.getSystemService(Context.NOTIFICATION_SERVICE))
                .cancel("userhabit_reminder", (int) ritual.getRowIdValue());
    }

    /**
     * Posts one group-summary notification for a ritual's snoozed habits under tag
     * "userhabit_reminder". An empty list posts nothing. One habit is named in the title. Two or
     * more get a count title and a content line built from the first two names. The tap opens the
     * player on the first habit in PLAY_SNOOZED mode without resuming from storage.
     */
    @Override
    public void onBatchRemoved(Ritual ritual, ArrayList userHabits) {
        int habitCount = userHabits.size();
        int originalNotificationId = (int) ritual.getRowIdValue();
        if (habitCount == 0) {
            return;
        }

        // The first habit sets the player's current habit id in every non-empty case.
        UserHabit firstUserHabit = (UserHabit) userHabits.get(0);
        PendingIntent pendingIntent;

        long ritualRowIdValue = ritual.getRowIdValue();
        String habitId = firstUserHabit.getHabit().getUid();
        RitualIdentifier ritualIdentifier = new LongParam(ritualRowIdValue);
        LorviTroState.RitualBuilder stateBuilder = new LorviTroState.RitualBuilder();
        stateBuilder.applyRitualIdentifier(ritualIdentifier);
        stateBuilder.currentHabitId = habitId;
        stateBuilder.resumeFromStorage = false;
        stateBuilder.lorviTroStartMode = SnoozeMode.PLAY_SNOOZED;
        final LorviTroState lorviTroState = new LorviTroState(stateBuilder);

        Intent notificationIntent = new Intent(context, LorviTroActivity.class);
        notificationIntent.putExtra("lorviTroState", lorviTroState);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;

        NotificationChannels.forChannel(context, "notification");
        NotificationBuilder notificationBuilder = new NotificationBuilder();
        notificationBuilder.tag = "userhabit_reminder";
        notificationBuilder.setId(originalNotificationId);
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis <= 0L) {
            throw new IllegalArgumentException("Timestamp should be greater than 0");
        }
        NotificationCompatBuilder compatBuilder = notificationBuilder.builder;
        compatBuilder.notification.when = currentTimeMillis;
        notificationBuilder.setOnlyAlertOnce();
        notificationBuilder.setLargeIcon(RitualAssetsHelper.getImageResource(ritual.getImage()));
        notificationBuilder.disableDefaults();
        compatBuilder.setAutoCancel(true);
        // The notification is marked as summary of the "group_userhabits_resume" group, and it is
        // the only notification posted here.
        compatBuilder.groupKey = "group_userhabits_resume";
        compatBuilder.groupSummary = true;
        compatBuilder.category = "reminder";

        // For one habit, FLAG_UPDATE_CURRENT reuses any matching PendingIntent and refreshes its
        // extras.
        if (habitCount == 1) {
            TaskStackBuilder stackBuilder = new TaskStackBuilder(context);
            stackBuilder.addNextIntent(notificationIntent);
            pendingIntent = stackBuilder.getPendingIntent((int) ritual.getRowIdValue(), flags);
            notificationBuilder.setTitle(firstUserHabit.getHabitName());
            notificationBuilder.setContentText(context.getString(R.string.notification_resumed));
            notificationBuilder.setTicker(String.format(context.getString(R.string.notification_habit_resumed), firstUserHabit.getHabitName()));
            compatBuilder.addAction(R.drawable.ic_launch_ritual_white, context.getString(R.string.resume), pendingIntent);
            compatBuilder.contentIntent = pendingIntent;

        } else {
            TaskStackBuilder stackBuilder = new TaskStackBuilder(context);
            stackBuilder.addNextIntent(notificationIntent);
            // The multi-habit case uses FLAG_CANCEL_CURRENT, so any earlier PendingIntent with
            // this request code and intent is cancelled and a new one is created.
            pendingIntent = stackBuilder.getPendingIntent((int) ritual.getRowIdValue(), PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            // The existing grouped notification is cancelled before the new summary is posted
            // under the same tag and id.
            onRestored(ritual);
            ArrayList<String> titleList = new ArrayList<>();
            // Only the first two names go into the content line; the rest are counted in
            // getStringForExtraLintarget23.
            titleList.add(((UserHabit) userHabits.get(0)).getHabitName());
            titleList.add(((UserHabit) userHabits.get(1)).getHabitName());
            // The title string takes the total count, for example 4 for four snoozed habits.
            notificationBuilder.setTitle(context.getString(R.string.notification_group_snoozed_habits_title, Integer.valueOf(habitCount)));
            notificationBuilder.setContentText(getStringForExtraLintarget23(habitCount, titleList));
            notificationBuilder.setTicker(context.getString(R.string.notification_habits_resumed));
            compatBuilder.addAction(R.drawable.ic_launch_ritual_white, context.getString(R.string.resume), pendingIntent);
            compatBuilder.contentIntent = pendingIntent;

        }

        notificationBuilder.build().show();
    }

    /**
     * When a grouped snoozed-habit notification is showing, rebuilds it from the given list. The
     * first active notification whose tag passes through b2_2.W as "userhabit_reminder" triggers a
     * cancel, then a repost when the list is non-empty, and the scan stops. With no active
     * notifications or no such tag, nothing happens.
     */
    @Override
    public void onBatchAdded(Ritual ritual,
                             ArrayList userHabits) {
        final StatusBarNotification[] activeNotifications = notificationManager.getActiveNotifications();
        if (activeNotifications == null || activeNotifications.length <= 0) {
            return;
        }

        for (StatusBarNotification activeNotification : activeNotifications) {
            // The tag passes through b2_2.W before the comparison.
            String tag = b2_2.W(activeNotification.getTag());
            if (!tag.equals("userhabit_reminder")) {
                continue;
            }

            // An empty list only cancels, leaving no grouped notification.
            if (userHabits.isEmpty()) {
                onRestored(ritual);
                return;
            }

            // onBatchRemoved posts again under the same tag and id. With two or more habits it
            // runs onRestored a second time before posting.
            onRestored(ritual);
            onBatchRemoved(ritual, userHabits);
            return;
        }
    }

    /**
     * Schedules the reminder-disabler message as a remote-config notification at scheduleDate. Its
     * id "disable_reminder_<rowId>" is the same one onScheduleCanceled rebuilds to cancel the
     * work.
     */
    @Override
    public void onScheduled(RitualReminderDisabler message, Ritual ritual, DateTime scheduleDate) {
        Ln.d("AndroidNotificationManager", "scheduleRitualReminderDisablerNotification() for %d, %s", ritual.getRowIdValue(), message.getTitle());
        // For example, ritual row id 42 gives id "disable_reminder_42" and unique work name
        // "PushNotificationWorkerTag_disable_reminder_42".
        String notificationId = "disable_reminder_" + ritual.getRowIdValue();
        String description = message.getSummary();
        // A null summary becomes an empty description; every other optional field is null and the
        // final flag is false.
        onConfigScheduled(
                PushNotificationConfig.newInstance(
                        notificationId,
                        message.getTitle(),
                        description != null ? description : "",
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false
                ),
                scheduleDate
        );
    }

    /**
     * Cancels the pending disabler work for a ritual by the unique work name that
     * onConfigScheduled gave it. Work that has already shown its notification is not affected
     * here.
     */
    @Override
    public void onScheduleCanceled(Ritual ritual) {
        Ln.d("AndroidNotificationManager", "removePendingRitualReminderDisablerNotification() for %d", ritual.getRowIdValue());

        String pnId = "disable_reminder_" + ritual.getRowIdValue();
        String uniqueWorkName = "PushNotificationWorkerTag_".concat(pnId);
        WorkScheduler scheduler = scheduledNotificationManager.scheduler;
        scheduler.getWorkManager().cancelUniqueWork(uniqueWorkName);
    }

    /**
     * Posts a one-time reminder for a skill-level plan. The title comes from the plan, the text is
     * a fixed string with {{NAME}} set to "@" plus the display name, and the tap opens the plan's
     * screen. Tag "reminder_<uid>" with the plan position as id is the pair that onPlanRemoved
     * cancels.
     */
    @Override
    public void onPlanUpdated(SkillLevel skillLevel) {
        Ln.i("AndroidNotificationManager", "showOneTimeReminderNotification call skillLevelId: " + skillLevel.getUid());

        final Intent skillLevelActivityIntent = SkillLevelActivity.createIntent(context, skillLevel);

        final TaskStackBuilder stackBuilder = new TaskStackBuilder(context);
        stackBuilder.addNextIntent(skillLevelActivityIntent);
        final String tag = "reminder_" + skillLevel.getUid();
        // Each plan's request code comes from its tag. Under FLAG_UPDATE_CURRENT, a PendingIntent
        // whose intent matches an earlier one under Intent.filterEquals, which ignores extras,
        // replaces that one's extras, so distinct codes keep each plan's notification on its plan.
        final PendingIntent pendingIntent = stackBuilder.getPendingIntent(tag.hashCode(), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // For example, display name N gives the placeholder value "@N".
        final String userName = "@" + userStorage.getDisplayName();
        final String message = templateEngine.
                withPlaceholder("{{NAME}}", userName)
                .format(context.getString(R.string.notification_one_time_reminder));

        // The id is the plan's position, so plans with different uids can share an id, and the tag
        // keeps them apart.
        int originalNotificationId = skillLevel.getPosition();
        NotificationChannels.forChannel(context, "notification");
        NotificationBuilder notificationBuilder = new NotificationBuilder();
        notificationBuilder.tag = tag;
        notificationBuilder.setId(originalNotificationId);
        notificationBuilder.setTitle(skillLevel.getContentTitle());
        notificationBuilder.setContentText(message);
        notificationBuilder.setBigText(message);
        notificationBuilder.setOnlyAlertOnce();
        notificationBuilder.disableDefaults();
        NotificationCompatBuilder compatBuilder = notificationBuilder.builder;
        compatBuilder.contentIntent = pendingIntent;
        compatBuilder.setAutoCancel(true);

        notificationBuilder.build().show();
    }

    /**
     * Cancels the notification tagged "content_<uid>" with the plan's position as id. This tag
     * differs from the "reminder_" tag that onPlanUpdated posts.
     */
    @Override
    public void onPlanRestored(SkillLevel skillLevel) {
        NotificationChannels notificationChannels = NotificationChannels.forChannel(context, "notification");
        String tag = "content_" + skillLevel.getUid();
        int originalNotificationId = skillLevel.getPosition();
        ((NotificationManager) notificationChannels.context.getSystemService(Context.NOTIFICATION_SERVICE))
                .cancel(tag, originalNotificationId);
    }

    /**
     * Removes the one-time plan reminder by the same tag and position pair that onPlanUpdated
     * used.
     */
    @Override
    public void onPlanRemoved(SkillLevel skillLevel) {
        String tag = "reminder_" + skillLevel.getUid();
        int originalNotificationId = skillLevel.getPosition();
        notificationManager.cancel(tag, originalNotificationId);
    }

    /**
     * Queues a remote-config notification as unique one-time work that runs at scheduleDate. The
     * config is serialized to JSON and passed as "NOTIFICATION_KEY" data for
     * ScheduledNotificationWorker. A date strictly before now is dropped; a date equal to now is
     * still queued.
     */
    @Override
    public void onConfigScheduled(PushNotificationConfig config, DateTime scheduleDate) {
        Ln.d("AndroidNotificationManager", "schedule() called with: scheduleDate=[" + scheduleDate + "], pushNotification=[" + config + "]");
        if (scheduleDate.isBefore(Clock2.now())) {
            Ln.d("AndroidNotificationManager", "schedule() called with scheduleDate before now: schedule of [ " + config.getId() + " ] cancelled");
            // don't schedule a notification whose date is before now
            return;
        }
        String id = config.getId();
        try {
            // A serialization failure is caught below and only logged, so nothing is queued for
            // that config.
            String json = scheduledNotificationManager.serializer.toJson(config, PushNotificationConfig.class);
            // The per-id tag plus the shared tag let work be found either for one config or for
            // all pushed configs.
            OneTimeWorkRequest.Builder requestBuilder = new OneTimeWorkRequest.Builder(ScheduledNotificationWorker.class)
                    .addTag("PushNotificationWorkerTag_".concat(id))
                    .addTag("PushNotificationWorkerTag");
            WorkScheduler scheduler = scheduledNotificationManager.scheduler;
            String uniqueWorkName = "PushNotificationWorkerTag_".concat(id);
            // The unique name "PushNotificationWorkerTag_<id>" is what enqueueUniqueWithData keys
            // on, so a second schedule for the same id goes to the scheduler under the same name.
            Map map = CommonUtils.mapOf(new Pair<>("NOTIFICATION_KEY", json));
            scheduler.enqueueUniqueWithData(uniqueWorkName, requestBuilder, new WorkScheduler.WorkData(map, scheduleDate));
        } catch (JSONStructureException e) {
            Ln.e("ScheduledNotificationManager", e,
                    Strings.concat("scheduleNotification failed with error : ", e.getMessage()));
        }
    }

    /**
     * Shows a remote-config notification right away. It must run on the main thread and re-posts
     * itself through mainHandler when called off it. The tap goes to NotificationActionService
     * with a ClickPush action and the resolved deep link, and dismissal sends DismissPush. Custom
     * images go to showCustomImageNotification, background images to BackgroundImageBuilder, and
     * anything else to a plain builder.
     */
    @Override
    @SuppressLint("MissingPermission")
    public void onConfigCanceled(PushNotificationConfig config) {
        Ln.d("AndroidNotificationManager", "showNotification() called with: pnConfig=[" + config + "]");
        if (Looper.myLooper() == Looper.getMainLooper()) {
            String deeplink = config.getDeeplink();
            String resolvedDeeplink = deeplinkResolver.resolve(deeplink);
            // When the id fails the b2_2.v0 check, the literal "remote_notification_id" stands in,
            // so such configs share one notification slot.
            final String notificationId = b2_2.v0(config.getId()) ?
                    "remote_notification_id" : config.getId();
            // The id's hash becomes both request code and notification id. onIdRemoved recomputes
            // it the same way from the id string, so removal must pass the same string, including
            // "remote_notification_id" in the fallback case.
            final int notificationKey = Math.abs(notificationId.hashCode());
            //create an intent object for the pending intent
            Intent actionIntent = new Intent(context, NotificationActionService.class);
            actionIntent.setAction("co.thefab.shape.android.NotificationActionReceiver.ClickPush");
            actionIntent.setData(Uri.parse(resolvedDeeplink));
            actionIntent.putExtra("pushId", notificationId);
            // Interstitials are allowed only when the resolved link equals the fixed main deep
            // link literal.
            actionIntent.putExtra("pushAllowInterstitial", "co.thefab.shape://main".equals(resolvedDeeplink));
            actionIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            PendingIntent pendingIntent = PendingIntent.getService(context, notificationKey, actionIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            // Both PendingIntents are services with the same request code, but their actions
            // differ, so filterEquals treats them as distinct and neither replaces the other.
            Intent dismissIntent = new Intent(context, NotificationActionService.class);
            dismissIntent.setAction("co.thefab.shape.android.NotificationActionReceiver.DismissPush");
            // The dismiss intent carries config.getId() as given, not the fallback id used for the
            // click intent.
            dismissIntent.putExtra("pushId", config.getId());
            PendingIntent deleteIntent = PendingIntent.getService(context, notificationKey, dismissIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            // A custom image takes precedence over the large icon and background image below.
            if (config.getCustomImage() != null) {
                showCustomImageNotification(
                        pendingIntent,
                        deleteIntent,
                        notificationKey,
                        config.getTitle(),
                        config.getSummary(),
                        config.getCustomImage()
                );
                return;
            }

            NotificationChannels.forChannel(context, "notification");
            NotificationBuilder notificationBuilder = new NotificationBuilder();
            notificationBuilder.tag = "remote_notification_tag";
            notificationBuilder.setId(notificationKey);
            NotificationCompatBuilder compatBuilder = notificationBuilder.builder;
            compatBuilder.groupKey = "REMOTE";
            notificationBuilder.setOnlyAlertOnce();
            notificationBuilder.disableDefaults();
            compatBuilder.contentIntent = pendingIntent;
            compatBuilder.notification.deleteIntent = deleteIntent;
            // Without a "when" timestamp the notification shows no time.
            notificationBuilder.showWhen = false;

            String title = config.getTitle();
            // A title that fails the b2_2.v0 check falls back to the app name; otherwise
            // placeholders are filled by templateEngine.
            notificationBuilder
                    .setTitle(b2_2.v0(title) ? context.getString(R.string.app_name) : templateEngine.format(title));

            // Summary and call-to-action are applied only when they pass the b2_2.v0 checks. The
            // action reuses the click PendingIntent.
            if (!b2_2.v0(config.getSummary())) {
                String summary = templateEngine.format(config.getSummary());
                notificationBuilder.setContentText(summary);
                notificationBuilder.setBigText(summary);
            }

            if (!b2_2.v0(config.getCta())) {
                compatBuilder.addAction(R.drawable.ic_launch_ritual_white, templateEngine.format(config.getCta()), pendingIntent);
            }

            // resolve the large icon by its resource name
            String largeIcon = config.getLargeIcon();
            Optional<Integer> resourceId;
            if (b2_2.v0(largeIcon)) {
                resourceId = Optional.empty();
            } else {
                // The icon name is resolved in order: a ritual image item's resource id, then a
                // drawable with that name, then findImageItem. Any id above zero stops the search.
                ImageItem imageItem = RitualAssetsHelper.getImageItem(largeIcon);
                int iconId;
                if (imageItem != null) {
                    iconId = imageItem.resourceId;
                } else {
                    iconId = 0;
                }
                // An image item with no resource id yields 0, which also moves the lookup on to
                // the drawable search.
                if (iconId <= 0) {
                    iconId = ImageHelper.resolveDrawableId(context, largeIcon, false);
                }
                if (iconId <= 0) {
                    resourceId = Optional.of(RitualAssetsHelper.findImageItem(largeIcon).get().resourceId);
                } else {
                    resourceId = Optional.of(iconId);
                }
            }
            if (resourceId.isPresent()) {
                notificationBuilder.setLargeIcon(resourceId.get());
            }

            // With no background image the plain builder is shown. Otherwise the text area and
            // gradient are tinted with backgroundColorId.
            if (b2_2.v0(config.getImage())) {
                notificationBuilder.build().show();
            } else {
                int backgroundColorId;
                // With no configured color, or one that fails to parse, the default
                // notification_text_background color is used.
                if (config.getColor() == null) {
                    // Default notification text background color when only the background image is available
                    backgroundColorId = ContextCompatHelper.getColor(context, R.color.notification_text_background);
                } else {
                    try {
                        // ColorUtils.parseColor gets 0 as its first argument and the configured
                        // color string as its second.
                        backgroundColorId = ColorUtils.parseColor(0, config.getColor());
                    } catch (IllegalArgumentException e) {
                        Ln.e("AndroidNotificationManager", "Cannot parse a color %s for the notification id %s", config.getColor(), config.getId());
                        backgroundColorId = ContextCompatHelper.getColor(context, R.color.notification_text_background);
                    }
                }

                // The small icon must be a valid resource before the background builder is
                // created.
                if (!CommonUtils.isValidResource(notificationBuilder.smallIcon)) {
                    throw new IllegalArgumentException("This is required. Notifications with an invalid icon resource will not be shown.");
                }
                // The background builder receives the wrapper's builder, id, title, text, small
                // icon, tag and showWhen, so every setting above carries over.
                BackgroundImageBuilder imageBuilder = new BackgroundImageBuilder(
                        notificationBuilder.builder,
                        notificationBuilder.id,
                        notificationBuilder.title,
                        notificationBuilder.contentText,
                        notificationBuilder.smallIcon,
                        notificationBuilder.tag,
                        notificationBuilder.showWhen);
                // With this object as loader, the background image path is loaded through
                // loadNotificationImage and Picasso.
                imageBuilder.imageLoader = this;
                String image = config.getImage();
                if (CommonUtils.isValidResource(0)) {
                    throw new IllegalStateException("Background Already Set!");
                }
                if (imageBuilder.imagePath != null) {
                    throw new IllegalStateException("Background Already Set!");
                }
                if (image == null) {
                    throw new IllegalArgumentException("Path Must Not Be Null!");
                }
                if (image.trim().length() == 0) {
                    throw new IllegalArgumentException("Path Must Not Be Empty!");
                }
                if (imageBuilder.imageLoader == null) {
                    throw new IllegalStateException("You have to set an ImageLoader!");
                }
                // The path is set only after the null, blank and loader checks above have passed.
                imageBuilder.imagePath = image;
                RemoteViews remoteViews = imageBuilder.remoteViews;
                // The background color fills the text area and also tints the bottom gradient
                // image, so the two blend.
                remoteViews.setInt(R.id.notification_content_information, "setBackgroundColor", backgroundColorId);
                // Visibility 0 is View.VISIBLE, which shows the gradient over the image.
                remoteViews.setViewVisibility(R.id.notification_img_bottom_gradient, 0);
                remoteViews.setImageViewResource(R.id.notification_img_bottom_gradient, R.drawable.img_notif_gradient);
                remoteViews.setInt(R.id.notification_img_bottom_gradient, "setColorFilter", backgroundColorId);
                imageBuilder.show();
            }
        } else {
            // re-run on the main thread
            mainHandler.post(() -> onConfigCanceled(config));
        }
    }

    /**
     * Cancels a remote-config notification by recomputing the hashed id that onConfigCanceled used
     * under "remote_notification_tag".
     */
    @Override
    public void onIdRemoved(String id) {
        int originalNotificationId = Math.abs(id.hashCode());
        notificationManager.cancel("remote_notification_tag", originalNotificationId);
    }

    /**
     * Picasso fetches the path asynchronously and delivers the result to the given target.
     */
    @Override
    public void loadNotificationImage(String path, Target target) {
        picasso.load(path).into(target);
    }

	/**
	 * Builds a notification with custom small and large views carrying the title and body, then
	 * loads imageUrl. No notification is posted within this method: the views and builder are
	 * handed to CustomImageLoadedTask only once the bitmap arrives. On failure or while preparing,
	 * the target does nothing.
	 */
	@SuppressLint("MissingPermission")
	public void showCustomImageNotification(
			final PendingIntent pendingIntent,
			final PendingIntent deleteIntent,
			final int originalNotificationId,
			final String title,
			final String body,
			final String imageUrl
	) {
		NotificationHelper notificationHelper = new NotificationHelper(context);

		// The collapsed and expanded layouts each get their own RemoteViews, so the bitmap task
		// receives both.
		RemoteViews notificationViewSmall = new RemoteViews(context.getPackageName(), R.layout.layout_custom_notification_small);
		RemoteViews notificationViewLarge = new RemoteViews(context.getPackageName(), R.layout.layout_custom_notification_large);

		notificationViewSmall.setTextViewText(R.id.body, body);
		notificationViewLarge.setTextViewText(R.id.body, body);
		notificationViewSmall.setTextViewText(R.id.title, title);
		notificationViewLarge.setTextViewText(R.id.title, title);

		// This builder is always on the "notification" channel, whatever channel the calling path
		// uses.
		NotificationCompatBuilder notificationBuilder = new NotificationCompatBuilder(context, "notification");
		notificationBuilder.color = context.getColor(R.color.dls_notifications_color);
		Notification notification = notificationBuilder.notification;
		notification.icon = R.drawable.ic_launch_ritual_white;
		notificationBuilder.customContentView = notificationViewSmall;
		notificationBuilder.customBigContentView = notificationViewLarge;
		notificationBuilder.setStyle(new BigTextStyle());
		// Auto-cancel means a tap removes the notification. The delete intent is attached only
		// when not null, as in the no-habit refresh path.
		notificationBuilder.setFlag(Notification.FLAG_AUTO_CANCEL, true);
		notificationBuilder.contentIntent = pendingIntent;
		if (deleteIntent != null) {
			notification.deleteIntent = deleteIntent;
		}

		// The target handles only success; a failed load leaves the notification unbuilt.
		Target target = new Target() {
			@Override
			public void onBitmapFailed(Exception e, Drawable errorDrawable) { }

			@Override
			public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
				// The loaded bitmap is handed on to the main thread together with both views, the
				// helper, the id and the builder.
				mainHandler.post(new CustomImageLoadedTask(
						notificationViewSmall,
						bitmap,
						notificationViewLarge,
						notificationHelper,
						originalNotificationId,
						notificationBuilder
				));
			}

			@Override
			public void onPrepareLoad(Drawable placeHolderDrawable) { }
		};
		// The load itself is started from the main handler, with this object passed to
		// LoadNotificationImage along with the URL and target.
		mainHandler.post(new LoadNotificationImage(0, this, imageUrl, target));
	}

	/**
	 * Builds the content line of the grouped snoozed-habit notification from the first two habit
	 * names and the total count. Only counts of 2 or more reach it.
	 */
	private String getStringForExtraLintarget23(int habitCount,
												ArrayList<String> titleList) {
		String s = "";
		switch (habitCount) {
			// With exactly two habits, the two names pass through b2_2.E0 with the localized
			// delimiter.
			case 2:
				s = b2_2.E0(titleList,
						context.getString(R.string.notification_group_snoozed_delimiter));
				break;
			// With three habits, the two names pass through b2_2.E0 with ", " and are followed by
			// the singular "one more" string.
			case 3:
				s = b2_2.E0(titleList, ", ") +
						context.getString(R.string.notification_group_snoozed_habit_content);
				break;
			// With four or more, the remaining count is habitCount minus 2, so five habits put 3
			// into the plural string after the two names.
			default:
				s = b2_2.E0(titleList, ", ") +
						context.getString(R.string.notification_group_snoozed_habits_content,
								Integer.valueOf(habitCount - 2));
		}
		return s;
	}
}
