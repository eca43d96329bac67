/*
 * Runs one of four background jobs, chosen by an integer kind, on payloads passed in as untyped
 * values. The first job handles an alarm broadcast: it snoozes or stops rituals, fires reminders
 * and decides whether an alarm screen may appear, schedules follow-up reminders, and then finishes
 * the broadcast and releases its wake lock. The second and third jobs append "today" feed sections
 * to a caller's list; the editorial one builds cards from a remote config entry and preloads
 * entries those cards refer to. The fourth downloads a JSON key document, stores one value in a
 * shared holder, and signals a thread waiting on a lock condition. Alarm handling reads
 * process-wide state: the foreground activity tracker, the running ritual service's active ritual
 * id, the training screen's current ritual id and a shared wake-lock holder.
 */
package app.alarm

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.PowerManager
import androidx.activity.l_2
import androidx.compose.ui.platform.b2_2
import co.sylavik.app.alarm.AlarmHeadService
import co.sylavik.app.alarm.AlarmReceiver
import co.sylavik.app.alarm.AlarmService
import co.sylavik.app.android.LorviTroService
import co.sylavik.app.ui.screen.ForegroundActivityTracker
import co.sylavik.app.ui.screen.alarm.FullScreenAlarmActivity
import co.sylavik.app.ui.screen.alarm.PopupAlarmActivity
import co.sylavik.app.ui.screen.lorvitro.LorviTroActivity
import co.sylavik.app.ui.screen.training.TrainingActivity
import co.sylavik.shared.Ln
import co.sylavik.shared.data.Alarm as Reminder
import co.sylavik.shared.data.Ritual
import co.sylavik.shared.data.SkillLevel
import co.sylavik.shared.data.UserHabit
import co.sylavik.shared.data.enums.AlarmType
import co.sylavik.shared.data.enums.ReminderType
import co.sylavik.shared.data.enums.HabitEventType as RitualState
import co.sylavik.shared.feature.today.sections.data.TodaySectionConfigJson
import co.sylavik.shared.feature.today.sections.data.TodaySectionsConfigJson
import co.sylavik.shared.ruleengine.data.editorial.EditorialFullBleedActionStyle
import co.sylavik.shared.util.RuntimeAssert
import co.sylavik.shared.util.TaskUtils
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import convert.Converters
import dates.DayMasks
import dates.DayResolver
import today.config.EditorialTodayRemoteConfig as EditorialConfigReader
import feed2.EmptyBigCardsItem as EditorialCardItem
import feed2.TodayEditorialBigCardsItem as EditorialCarouselItem
import feed2.FeedSectionType
import feed2.TodayEditorialFullImageFooterItem
import app.operation.PredicateFilter as Predicates
import flags.FooterFlags
import app.repository.FunctionMapper
import app.task.Task
import mapping.ListMappingFunction
import editorial3.ContentItem as MappingFunction
import platform.ServiceUtils
import presenter.QuitRitualContinuation
import presenter.SnoozeRitualContinuation
import app.editorial.ValueExtractor as FlatMappers
import strings.Builders
import strings.Concat
import app.today.sections.RitualsState as SectionContent
import app.today.sections.TodayItemsUseCase as TodaySectionsProvider
import today.plan.PropertyExtractor
import klaxon.WakeLockHolder
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import java.util.stream.Collectors
import kotlin.jvm.internal.Ref
import org.json.JSONObject

/**
 * Short name for the untyped PropertyExtractor. The editorial job passes it to Optional.map and
 * Stream.map, built with an integer selector.
 */
private typealias Transforms = PropertyExtractor<Any?, Any?>

/**
 * All five payloads are typed Any?, and each job casts them in a fixed order to its own types. A
 * caller must pair taskKind with payloads of the matching types, or the cast in the chosen job
 * throws ClassCastException.
 */
class TaskRunnable(
    val payload1: Any?,
    val payload2: Any?,
    val payload3: Any?,
    val payload4: Any?,
    val payload5: Any?,
    val taskKind: Int
) : Runnable {

    // taskKind selects which of the captured tasks runs
    override fun run() {
        // Any taskKind other than 0, 1 or 2, negative numbers included, falls through to the key
        // fetch.
        when (taskKind) {
            0 -> handleAlarmIntent()
            1 -> addSection()
            2 -> addEditorialSection()
            else -> fetchOpenIdKey()
        }
    }

    // Payload order is receiver, context, intent, pending broadcast result, wake lock. The method
    // branches on the intent action and does all its work on the calling thread. It then finishes
    // the pending result and releases the wake lock it was given. Each branch reads its own
    // extras: ritual ids, reminder ids and snooze minutes.
    private fun handleAlarmIntent() {
        val receiver = payload1 as AlarmReceiver
        val context = payload2 as Context
        val intent = payload3 as Intent
        val result = payload4 as BroadcastReceiver.PendingResult
        val lock = payload5 as PowerManager.WakeLock
        val action = intent.action
        Ln.v("AlarmReceiver", Concat.join("onHandleIntent action ", action))
        // The `!!` throws NullPointerException for an intent with no action, so every broadcast
        // sent here must carry one of the action strings below.
        when (action!!) {
            "co.thefab.shape.alarm.AlarmWakefulService.SnoozeAlarm" -> {
                // A missing ritual id extra gives -1, and a missing snooze length gives 5 minutes.
                val snoozeRitualId = intent.getLongExtra("ritualId", -1L)
                val snoozeMinutes = intent.getIntExtra("snoozeValueInMinutes", 5)
                try {
                    val presenter = receiver.notificationHelper
                    // The ritual lookup runs as a task, and SnoozeRitualContinuation applies the
                    // snooze to its result. waitFor is called before the method goes on to finish
                    // the broadcast. Any exception from the chain is caught below, so finishing
                    // and lock release still run.
                    TaskUtils.waitFor(Task.call { presenter.ritualRepository.findById(snoozeRitualId) }.continueWith(SnoozeRitualContinuation(presenter, snoozeMinutes)))
                } catch (e: Exception) {
                    Ln.e("AlarmReceiver", e, "alarmPresenter.doSnoozeRitual failed")
                }
            }
            "co.thefab.shape.alarm.AlarmWakefulService.HandleReminder" -> {
                val reminderId = Integer.parseInt(intent.data!!.toString().replace("custom://", "")).toLong()
                // An id of -1 is only logged; nothing is looked up or cancelled.
                if (reminderId == -1L) {
                    Ln.e("AlarmReceiver", "onHandleIntent() called with: reminderId = -1")
                } else {
                    val reminder = receiver.reminderRepository.findById(reminderId)
                    // A stored reminder that no longer exists has its alarm cancelled by id, and
                    // no other handling runs for it.
                    if (reminder == null) {
                        Ln.e("AlarmReceiver", "Reminder can not be null. Reminder ID: %d", reminderId)
                        receiver.ritualScheduler.scheduler.cancelAlarm(reminderId)
                    } else {
                        val now = receiver.clock.now()
                        Ln.d("AlarmReceiver", "handleReminder() called with: reminder = [$reminder], now = [$now]")
                        // An inactive reminder is neither handled nor rescheduled. An active one
                        // goes through the first matching case: it carries a parent reminder under
                        // the transitory key "reminder", it belongs to a ritual, or it carries a
                        // transitory "skillLevel". A reminder matching none of these is left
                        // alone.
                        if (reminder.isActive) {
                            // Reminders that carry a parent come from the dismiss reminders
                            // scheduled further down for full-screen alarms. The parent is
                            // attached there with putTransitory("reminder", ...).
                            if ((if (reminder.hasTransitory("reminder")) reminder.getTransitory("reminder") as Reminder? else null) != null) {
                                // Only a DISMISS_ALARM reminder that shouldFireAt accepts for this
                                // moment stops the running alarm. Any other reminder with a parent
                                // skips straight to the update below.
                                if (reminder.type == ReminderType.DISMISS_ALARM && receiver.shouldFireAt(context, reminder, now)) {
                                    receiver.analytics.onDismissed(reminder.ritual)
                                    receiver.analytics.onSetup(
                                        if (reminder.hasTransitory("reminder")) reminder.getTransitory("reminder") as Reminder? else null,
                                        true, ArrayList<UserHabit>()
                                    )
                                    // Stops the alarm service for the ritual that the dismiss
                                    // reminder points to, through its stored ritual id.
                                    AlarmService.sendStopAlarm(context, reminder.ritualId, true)
                                    // When the full-screen alarm screen is in front, a runnable
                                    // built from that activity is posted to the main handler. Work
                                    // on the activity then runs on the main thread rather than on
                                    // this one.
                                    val tracker = ForegroundActivityTracker.Holder.INSTANCE
                                    if (tracker.hasActivity()) {
                                        val activityRef = tracker.activityRef
                                        val activity = if (activityRef != null) activityRef.get() as Activity? else null
                                        if (activity is FullScreenAlarmActivity) {
                                            receiver.mainHandler.post(l_2(activity, 24))
                                        }
                                    }
                                }
                                val manager = receiver.ritualScheduler
                                val current = manager.clock.now()
                                // The reminder is updated against the scheduler's clock. When it
                                // has no ritual and is all-day, midnight is used instead. For
                                // example, an all-day reminder without a ritual handled at 14:30
                                // is updated with 00:00 of that day, and any other reminder with
                                // 14:30.
                                manager.updateReminder2(reminder, if (reminder.ritual == null && reminder.isAllDay) current.withTimeAtStartOfDay() else current)
                            } else if (reminder.ritual != null) {
                                // Deleted rituals skip all type handling but still reach
                                // the rescheduling below.
                                if (!reminder.ritual.get(Ritual.IS_DELETED)) {
                                    // The type decides what firing means for a ritual reminder.
                                    // Unknown types are reported through crashInDebug, and the
                                    // reminder still reaches the reschedule.
                                    when (reminder.type) {
                                        // A snooze reminder checks whether the user is already
                                        // doing this ritual. If so, it snoozes again, and
                                        // otherwise it reports the ritual unless today's status is
                                        // complete.
                                        ReminderType.USERHABIT_SNOOZE -> {
                                            if (receiver.shouldFireAt(context, reminder, now)) {
                                                val snoozedRitual = reminder.ritual
                                                Ln.d("AlarmReceiver", "isRitualInProgress() called with: ritual = [$snoozedRitual]")
                                                val tracker = ForegroundActivityTracker.Holder.INSTANCE
                                                var ritualInProgress = false
                                                if (tracker.hasActivity()) {
                                                    val activityRef = tracker.activityRef
                                                    val activity = if (activityRef != null) activityRef.get() as Activity? else null
                                                    // A ritual counts as in progress if the foreground
                                                    // LorviTroActivity plays this same ritual. Failing
                                                    // that, it counts if LorviTroService is running
                                                    // with the same ritual id.
                                                    if (activity is LorviTroActivity && activity.playingRitualId == snoozedRitual.id) {
                                                        ritualInProgress = true
                                                    }
                                                }
                                                if (!ritualInProgress) {
                                                    ritualInProgress = ServiceUtils.isRunning(context, LorviTroService::class.java)
                                                            && LorviTroService.activeRitualId == snoozedRitual.id
                                                }
                                                if (ritualInProgress) {
                                                    // The new snooze is a fresh USERHABIT_SNOOZE
                                                    // reminder 1800 seconds (30 minutes) from now. For
                                                    // example, one firing at 08:00 during a session is
                                                    // recreated for 08:30.
                                                    receiver.ritualScheduler.createReminder(reminder.ritual, receiver.clock.now().plusSeconds(1800), ReminderType.USERHABIT_SNOOZE)
                                                } else {
                                                    // DayResolver turns the current time into the day
                                                    // key used for the ritual status lookup.
                                                    val day = DayResolver.resolveDay(now)
                                                    // Only rituals not marked RITUAL_COMPLETE for that
                                                    // day produce the two calls, the second with the
                                                    // ritual's incomplete habits in sorted order.
                                                    if (receiver.ritualRepository.getRitualStatus(reminder.ritual.id, day) != RitualState.RITUAL_COMPLETE) {
                                                        receiver.analytics.onRestored(reminder.ritual)
                                                        receiver.analytics.onBatchRemoved(reminder.ritual, receiver.userRepository.findIncompleteSorted(reminder.ritual))
                                                    }
                                                }
                                            }
                                        }
                                        ReminderType.ALARM_BIP -> {
                                            // A bip reminder makes its calls only when
                                            // shouldFireAt accepts it, passing the ritual's
                                            // habits.
                                            if (receiver.shouldFireAt(context, reminder, now)) {
                                                val habits = receiver.userRepository.findByRitual(reminder.ritual.id)
                                                receiver.analytics.onDismissed(reminder.ritual)
                                                receiver.analytics.onSetupRefreshed(reminder, true, habits)
                                            }
                                        }
                                        // Alarm and alarm-snooze reminders act only when
                                        // shouldFireAt accepts them and today is not excluded by
                                        // the reminder's day mask. When they do, follow-up
                                        // scheduling runs further down even if no alarm screen is
                                        // shown.
                                        ReminderType.ALARM, ReminderType.ALARM_SNOOZE -> {
                                            val today = DayResolver.resolveDay(receiver.clock.now())
                                            if (receiver.shouldFireAt(context, reminder, now) && !DayMasks.isExcluded(today, reminder.days)) {
                                                val starter = receiver.alarmStarter
                                                Ln.d("AlarmReceiver", "startAlarm() called with: reminder = [$reminder]")
                                                // Already non-null on this path, since this branch
                                                // is reached only when reminder.ritual is not null.
                                                val ritual = reminder.ritual ?: throw IllegalStateException("ritual shouldn't be null")
                                                val missedNotifier = starter.missedAlarmNotifier
                                                val tracker = ForegroundActivityTracker.Holder.INSTANCE
                                                // the alarm is only shown when no other ritual or training is running
                                                val canShowAlarm: Boolean
                                                // With an activity in front, a running ritual screen
                                                // always blocks the alarm. A training screen blocks
                                                // it only while TrainingActivity.currentRitualId is
                                                // set, meaning not -1. Any other screen allows it.
                                                // In either blocking case, a different ritual id
                                                // also shows the missed-alarm notification.
                                                if (tracker.hasActivity()) {
                                                    val activityRef = tracker.activityRef
                                                    val activity = if (activityRef != null) activityRef.get() as Activity? else null
                                                    if (activity is LorviTroActivity) {
                                                        if (activity.playingRitualId != ritual.id) {
                                                            missedNotifier.show(reminder, ritual)
                                                        }
                                                        canShowAlarm = false
                                                    } else if (activity !is TrainingActivity) {
                                                        canShowAlarm = true
                                                    } else {
                                                        val trainingRitualId = TrainingActivity.currentRitualId
                                                        if (trainingRitualId == -1L) {
                                                            canShowAlarm = true
                                                        } else {
                                                            if (trainingRitualId != ritual.id) {
                                                                missedNotifier.show(reminder, ritual)
                                                            }
                                                            canShowAlarm = false
                                                        }
                                                    }
                                                } else if (!ServiceUtils.isRunning(context, LorviTroService::class.java)) {
                                                    canShowAlarm = true
                                                } else {
                                                    // Logged at error level, but the message marks it as
                                                    // a counting record of both ritual ids.
                                                    Ln.e(
                                                        "ShowAlarmMissedNotification",
                                                        "Not an error, added as statistics. Ritual IDs: %s, %s",
                                                        LorviTroService.activeRitualId, ritual.id
                                                    )
                                                    if (LorviTroService.activeRitualId != ritual.id) {
                                                        missedNotifier.show(reminder, ritual)
                                                    }
                                                    canShowAlarm = false
                                                }
                                                if (canShowAlarm) {
                                                    val feature = starter.feature
                                                    val immersiveChallenge = feature.isFlagEnabled("immersive_action_for_challenge_reminder")
                                                    val notifier = starter.notifier
                                                    val habitRepository = starter.userHabitRepository
                                                    var shownAsChallenge = false
                                                    // With the immersive challenge flag on, the
                                                    // challenge check is skipped. With it off, a ritual
                                                    // whose completion skill level has a skill id and a
                                                    // challenge goal is handed to the notifier as a
                                                    // challenge and gets no alarm screen.
                                                    if (!immersiveChallenge) {
                                                        val skillLevel = starter.skillLevelProvider.findSkillForCompletion(ritual)
                                                        if (skillLevel != null && skillLevel.skillId != null
                                                            && skillLevel.skillLevelGoal.type.isChallenge()
                                                        ) {
                                                            val habits = habitRepository.findByRitual(ritual.id)
                                                            notifier.onDismissed(ritual)
                                                            starter.notifier.onRescheduled(reminder, ritual.id, habits, skillLevel)
                                                            shownAsChallenge = true
                                                        }
                                                    }
                                                    if (!shownAsChallenge) {
                                                        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                                                        // modes 2 and 3: a call is ringing or in progress
                                                        val inCall = audioManager.mode == 2 || audioManager.mode == 3
                                                        // The ritual's alarm type picks how the alarm
                                                        // appears. Each known type ends with the notifier
                                                        // being updated with the ritual's habits, and any
                                                        // other type throws IllegalArgumentException.
                                                        val alarmType = ritual.alarmType
                                                        when (alarmType) {
                                                            // When no call is active, FullScreenAlarmActivity
                                                            // opens in a new, cleared task with the reminder id,
                                                            // ritual id and image, and AlarmService is started
                                                            // with the startAlarm action. During a call,
                                                            // AlarmHeadService is launched for the reminder
                                                            // instead.
                                                            AlarmType.FULL_SCREEN -> {
                                                                if (!inCall) {
                                                                    val shownReminderId = reminder.id
                                                                    val shownRitualId = ritual.id
                                                                    val ritualImage = ritual.image
                                                                    Ln.d(
                                                                        "FullScreenAlarmActivity",
                                                                        Builders.appendAndClose(
                                                                            StringBuilder("getShowIntent() called with: context = [")
                                                                                .append(context)
                                                                                .append("], reminderId = [").append(shownReminderId)
                                                                                .append("], ritualId = [").append(shownRitualId)
                                                                                .append("], ritualImage = ["), ritualImage, "]"
                                                                        )
                                                                    )
                                                                    val showIntent = Intent(context, FullScreenAlarmActivity::class.java)
                                                                    showIntent.putExtra("reminderId", shownReminderId)
                                                                    showIntent.putExtra("ritualId", shownRitualId)
                                                                    showIntent.putExtra("ritualImage", ritualImage)
                                                                    showIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                                                    context.startActivity(showIntent)
                                                                    val alarmReminderId = reminder.id
                                                                    // WakeLockHolder keeps one shared partial wake lock.
                                                                    // A new one is created and acquired only while the
                                                                    // holder is empty, so repeated alarms do not stack
                                                                    // locks. This lock is separate from the broadcast
                                                                    // lock that this method releases at the end.
                                                                    if (WakeLockHolder.wakeLock == null) {
                                                                        val wakeLock = (context.getSystemService(Context.POWER_SERVICE) as PowerManager)
                                                                            .newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "co.thefab.shape")
                                                                        WakeLockHolder.wakeLock = wakeLock
                                                                        wakeLock.acquire()
                                                                    }
                                                                    val serviceIntent = Intent(context, AlarmService::class.java)
                                                                    serviceIntent.putExtra("reminderId", alarmReminderId)
                                                                    serviceIntent.setAction("co.thefab.shape.core.AlarmService.startAlarm")
                                                                    // The service intent carries the reminder id, and
                                                                    // ServiceUtils starts the service.
                                                                    ServiceUtils.startService(context, serviceIntent)
                                                                } else {
                                                                    AlarmHeadService.launch(context, reminder.id)
                                                                }
                                                                val habits = habitRepository.findByRitual(ritual.id)
                                                                notifier.onDismissed(ritual)
                                                                notifier.onSetup(reminder, false, habits)
                                                            }
                                                            AlarmType.HALF_SCREEN -> {
                                                                // The popup screen needs both no active call and the
                                                                // alarm_half_notification_for_simple flag. Otherwise
                                                                // only the notifier calls below run.
                                                                if (!inCall && feature.isFlagEnabled("alarm_half_notification_for_simple")) {
                                                                    val shownReminderId = reminder.id
                                                                    val shownRitualId = reminder.ritualId
                                                                    val ritualImage = ritual.image
                                                                    Ln.d(
                                                                        "PopupAlarmActivity",
                                                                        Builders.appendAndClose(
                                                                            StringBuilder("getShowIntent() called with: context = [")
                                                                                .append(context)
                                                                                .append("], reminderId = [").append(shownReminderId)
                                                                                .append("], ritualId = [")
                                                                                .append(shownRitualId)
                                                                                .append("], ritualImage = ["), ritualImage, "]"
                                                                        )
                                                                    )
                                                                    val showIntent = Intent(context, PopupAlarmActivity::class.java)
                                                                    showIntent.putExtra("reminderId", shownReminderId)
                                                                    showIntent.putExtra("ritualId", shownRitualId)
                                                                    showIntent.putExtra("ritualImage", ritualImage)
                                                                    showIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                                                    context.startActivity(showIntent)
                                                                }
                                                                val habits = habitRepository.findByRitual(ritual.id)
                                                                notifier.onDismissed(ritual)
                                                                notifier.onSetupRefreshed(reminder, false, habits)
                                                            }
                                                            // A simple alarm opens no screen and only updates
                                                            // the notifier with the ritual's habits.
                                                            AlarmType.SIMPLE -> {
                                                                val habits = habitRepository.findByRitual(ritual.id)
                                                                notifier.onDismissed(ritual)
                                                                notifier.onSetupRefreshed(reminder, false, habits)
                                                            }
                                                            else -> {
                                                                val message = String.format("unexpected alarmType value %s", alarmType)
                                                                throw IllegalArgumentException(message)
                                                            }
                                                        }
                                                    }
                                                }
                                                // Follow-ups are keyed on the ritual's alarm type
                                                // and run whether or not the alarm was shown or
                                                // handled as a challenge.
                                                val reminderAlarmType = reminder.ritual.alarmType
                                                when (reminderAlarmType) {
                                                    AlarmType.FULL_SCREEN -> {
                                                        val manager = receiver.ritualScheduler
                                                        // 900000 ms is 15 minutes. setDateTime takes only
                                                        // year through minute, so an alarm handled at
                                                        // 07:00:40 gets a dismiss reminder at 07:15 with
                                                        // seconds dropped.
                                                        val dismissTime = receiver.clock.now().plus(900000L)
                                                        val dismissType = ReminderType.DISMISS_ALARM
                                                        val dismissReminder = Reminder()
                                                        dismissReminder.setType(dismissType)
                                                        dismissReminder.setDateTime(
                                                            dismissTime.year, dismissTime.monthOfYear,
                                                            dismissTime.dayOfMonth, dismissTime.hourOfDay,
                                                            dismissTime.minuteOfHour
                                                        )
                                                        // Attaching the fired reminder as transitory
                                                        // "reminder" and as PARENT_REMINDER_ID is what sends
                                                        // this dismiss reminder down the parent branch at
                                                        // the top of the active-reminder check.
                                                        dismissReminder.putTransitory("reminder", reminder)
                                                        val parentReminderId: Long = reminder.id
                                                        dismissReminder.set(Reminder.PARENT_REMINDER_ID, parentReminderId)
                                                        val dismissRitualId: Long = reminder.ritualId
                                                        dismissReminder.set(Reminder.RITUAL_ID, dismissRitualId)
                                                        // The dismiss reminder is stored and scheduled
                                                        // from now.
                                                        if (manager.scheduleReminder(dismissReminder, receiver.clock.now())) {
                                                            dismissReminder.id
                                                        }
                                                    }
                                                    AlarmType.HALF_SCREEN, AlarmType.SIMPLE -> {
                                                        val bipRitual = reminder.ritual
                                                        // A bip follow-up, 600000 ms (10 minutes) later, is
                                                        // created only when the ritual has at least one
                                                        // habit. For example, an alarm at 07:00 gets a bip
                                                        // at 07:10.
                                                        if (receiver.userRepository.countHabits(bipRitual.id) >= 1) {
                                                            receiver.ritualScheduler.createReminder(bipRitual, receiver.clock.now().plus(600000L), ReminderType.ALARM_BIP)
                                                        }
                                                    }
                                                    else -> {
                                                        val message = String.format("unexpected alarmType value %s", reminderAlarmType)
                                                        throw IllegalArgumentException(message)
                                                    }
                                                }
                                            }
                                        }
                                        // A plain notification reminder makes one call with its
                                        // ritual.
                                        ReminderType.NOTIFICATION -> receiver.analytics.onRemoved(reminder.ritual)
                                        else -> RuntimeAssert.crashInDebug(
                                            Concat.join("AlarmReceiver", String.format("wrong reminder type %s", reminder.type.toString()))
                                        )
                                    }
                                }
                                // Runs after any type handling, including for deleted rituals. A
                                // repeating ritual reminder gets its next occurrence even when
                                // nothing was shown.
                                receiver.ritualScheduler.rescheduleFromNow(reminder, reminder.ritual)
                            } else if ((if (reminder.hasTransitory("skillLevel")) reminder.getTransitory("skillLevel") as SkillLevel? else null) != null) {
                                // Among skill-level reminders, only the NOTIFICATION type makes
                                // the plan-updated call. All of them are then updated, using the
                                // same midnight rule as reminders that carry a parent.
                                if (reminder.type == ReminderType.NOTIFICATION) {
                                    receiver.analytics.onPlanUpdated(
                                        if (reminder.hasTransitory("skillLevel")) reminder.getTransitory("skillLevel") as SkillLevel? else null
                                    )
                                }
                                val manager = receiver.ritualScheduler
                                val current = manager.clock.now()
                                manager.updateReminder2(reminder, if (reminder.ritual == null && reminder.isAllDay) current.withTimeAtStartOfDay() else current)
                            }
                        }
                    }
                }
            }
            "co.thefab.shape.alarm.AlarmWakefulService.DismissSimpleAlarm" -> {
                // The ritual comes from settingsStore by the intent's ritual id (-1 when the extra
                // is missing), and a bip is scheduled for it.
                val dismissedRitualId = intent.getLongExtra("ritualId", -1L)
                val dismissedRitual = receiver.settingsStore.findById(dismissedRitualId)
                receiver.ritualScheduler.scheduleAlarmBip(dismissedRitual)
            }
            "co.thefab.shape.alarm.AlarmWakefulService.StopAlarm" -> {
                // A stop request with no matching stored reminder does nothing.
                val stoppedReminderId = intent.getLongExtra("reminderId", -1L)
                val stoppedReminder = receiver.reminderRepository.findById(stoppedReminderId)
                if (stoppedReminder != null) {
                    try {
                        val presenter = receiver.notificationHelper
                        val stoppedRitualId: Long = stoppedReminder.ritualId
                        // The ritual lookup is chained to QuitRitualContinuation with 0 and waited
                        // on. Failures are logged so that the finish and release below still run.
                        TaskUtils.waitFor(Task.call { presenter.ritualRepository.findById(stoppedRitualId) }.continueWith(QuitRitualContinuation(presenter, 0)))
                    } catch (e: Exception) {
                        Ln.e("AlarmReceiver", e, "alarmPresenter.doRitualQuit failed")
                    }
                }
            }
            else -> RuntimeAssert.crashInDebug("Unhandled AlarmReceiver action: $action")
        }
        // The pending result is finished only after the action's work, and then the broadcast's
        // wake lock is released if it is still held. Releasing only a held lock avoids the
        // exception PowerManager throws for releasing an unheld lock.
        result.finish()
        if (lock.isHeld) {
            lock.release()
        }
    }

    // Payload order is provider, section config, sections config, feed list, content state. The
    // provider appends the daily coaching item to the list, using the section's header flag,
    // titles and introduction and the title color shared by all sections.
    private fun addSection() {
        val provider = payload1 as TodaySectionsProvider
        val section = payload2 as TodaySectionConfigJson
        val sections = payload3 as TodaySectionsConfigJson
        val list = payload4 as ArrayList<feed2.FeedItem>
        val content = payload5 as SectionContent
        section.sectionId
        provider.addDailyCoachingItem(section.shouldShowHeader(), section.title, section.longTitle, section.introduction, sections.titleColor, list, content)
    }

    // Payload order is provider, section config, sections config, feed list, collected config ids.
    // It reads an editorial config from remote config and turns its collections into feed items.
    // If there are any, it appends an optional header, the items and the config id. Then it
    // preloads entries that the config refers to.
    private fun addEditorialSection() {
        val provider = payload1 as TodaySectionsProvider
        val section = payload2 as TodaySectionConfigJson
        val sections = payload3 as TodaySectionsConfigJson
        val list = payload4 as ArrayList<Any?>
        val configIds = payload5 as MutableList<String?>
        section.sectionId
        val contentConfigKey = section.contentConfigKey
        val title = section.title
        val longTitle = section.longTitle
        val introduction = section.introduction
        val titleColor = sections.titleColor
        val readerFactory = provider.configDependencies
        // The remote config key is "config_" followed by the section's content key. For example, a
        // content key "morning" reads "config_morning".
        val configKey = Concat.join("config_", contentConfigKey)
        val configStore = readerFactory.remoteConfigService
        val jsonParser = readerFactory.jsonMapper
        val config = EditorialConfigReader(configStore, jsonParser, configKey).config
        // An absent config adds nothing to the list or the ids and skips the preload.
        if (config.isPresent) {
            val todayConfig = config.get()
            val items = ArrayList<Any?>()
            val collections = todayConfig.collateCollections()
            for (collection in collections) {
                // The collection type's ordinal picks the mapping. Ordinals 0 and 1 add at most
                // one item, ordinals 2, 3, 6 and 7 can add several, and any other ordinal adds
                // nothing.
                val typeOrdinal = collection.type.ordinal
                val itemFactory = provider.cardItemFactory
                when (typeOrdinal) {
                    1 -> {
                        val showSubtitles = todayConfig.shouldShowSubtitlesInInferredCards()
                        val showButton = todayConfig.shouldShowButtonInBigChallengeCards()
                        val showLabels = todayConfig.shouldShowLabelsInInferredCards()
                        val id = todayConfig.id
                        // When the config has no id, the cards use the source id
                        // "today_editorial".
                        val sourceId = id ?: "today_editorial"
                        // buildCollection returns an Optional. The mapped result is taken with
                        // orElse(null), so an empty Optional adds no item. Ordinals 0 and 1 always
                        // use the INSIDE action style, whatever the config sets.
                        val item = itemFactory.ritualHelper.buildCollection(
                            collection, EditorialFullBleedActionStyle.INSIDE, sourceId,
                            showSubtitles, showButton, showLabels
                        ).map(MappingFunction(3)).orElse(null) as EditorialCarouselItem?
                        if (item != null) {
                            items.add(item)
                        }
                    }
                    0 -> {
                        val showSubtitles = todayConfig.shouldShowSubtitlesInInferredCards()
                        val showButton = todayConfig.shouldShowButtonInBigChallengeCards()
                        val showLabels = todayConfig.shouldShowLabelsInInferredCards()
                        val id = todayConfig.id
                        val sourceId = id ?: "today_editorial"
                        val item = itemFactory.ritualHelper.buildCollection(
                            collection, EditorialFullBleedActionStyle.INSIDE, sourceId,
                            showSubtitles, showButton, showLabels
                        ).map(Transforms(23)).orElse(null) as EditorialCardItem?
                        if (item != null) {
                            items.add(item)
                        }
                    }
                    2 -> {
                        val showSubtitles = todayConfig.shouldShowSubtitlesInInferredCards()
                        val showButton = todayConfig.shouldShowButtonInBigChallengeCards()
                        val showLabels = todayConfig.shouldShowLabelsInInferredCards()
                        // Ordinals 2, 3 and 7 use the config's own full-bleed action style. An
                        // empty result falls back to an empty list, so addAll never sees null.
                        val fullBleedActionStyle = todayConfig.fullBleedActionStyle
                        val id = todayConfig.id
                        val sourceId = id ?: "today_editorial"
                        items.addAll(
                            itemFactory.ritualHelper.buildCollection(
                                collection, fullBleedActionStyle, sourceId,
                                showSubtitles, showButton, showLabels
                            ).map(MappingFunction(4)).orElse(Collections.emptyList<Any?>()) as List<Any?>
                        )
                    }
                    7 -> {
                        val showSubtitles = todayConfig.shouldShowSubtitlesInInferredCards()
                        val showButton = todayConfig.shouldShowButtonInBigChallengeCards()
                        val showLabels = todayConfig.shouldShowLabelsInInferredCards()
                        val fullBleedActionStyle = todayConfig.fullBleedActionStyle
                        val id = todayConfig.id
                        val sourceId = id ?: "today_editorial"
                        // Each ordinal-7 collection gets a fresh counter starting at 1, which is
                        // handed to the mapper along with its selector.
                        val position = AtomicInteger(1)
                        items.addAll(
                            itemFactory.ritualHelper.buildCollection(
                                collection, fullBleedActionStyle, sourceId,
                                showSubtitles, showButton, showLabels
                            ).map(FunctionMapper(position, 10)).orElse(Collections.emptyList<Any?>()) as List<Any?>
                        )
                    }
                    3 -> {
                        val showSubtitles = todayConfig.shouldShowSubtitlesInInferredCards()
                        val showButton = todayConfig.shouldShowButtonInBigChallengeCards()
                        val showLabels = todayConfig.shouldShowLabelsInInferredCards()
                        val fullBleedActionStyle = todayConfig.fullBleedActionStyle
                        val id = todayConfig.id
                        val sourceId = id ?: "today_editorial"
                        items.addAll(
                            itemFactory.ritualHelper.buildCollection(
                                collection, fullBleedActionStyle, sourceId,
                                showSubtitles, showButton, showLabels
                            ).map(ListMappingFunction(5)).orElse(Collections.emptyList<Any?>()) as List<Any?>
                        )
                        // The footer item is added after the collection's cards, only when
                        // FooterFlags is enabled and b2_2.x0 returns false for the footer.
                        if (FooterFlags.isFooterEnabled()) {
                            val footerItem = if (!b2_2.x0(collection.footer)) {
                                val footer = collection.footer
                                TodayEditorialFullImageFooterItem(footer)
                            } else {
                                null
                            }
                            if (footerItem != null) {
                                items.add(footerItem)
                            }
                        }
                    }
                    // Ordinal 6 always uses the BELOW style and turns subtitles and buttons off.
                    // Only the labels setting comes from the config.
                    6 -> {
                        val id = todayConfig.id
                        val showLabels = todayConfig.shouldShowLabelsInInferredCards()
                        val sourceId = id ?: "today_editorial"
                        items.addAll(
                            itemFactory.ritualHelper.buildCollection(
                                collection, EditorialFullBleedActionStyle.BELOW, sourceId,
                                false, false, showLabels
                            ).map(Converters(23)).orElse(Collections.emptyList<Any?>()) as List<Any?>
                        )
                    }
                    else -> {
                    }
                }
            }
            // With no items, nothing is added: no header, and no config id.
            if (!items.isEmpty()) {
                // The tab header goes first, and only when b2_2.t0 accepts the title.
                if (b2_2.t0(title)) {
                    list.add(provider.cardItemFactory.createTabHeader(FeedSectionType.EDITORIAL, title, longTitle, introduction, titleColor, null))
                }
                list.addAll(items)
                // The id recorded here is the config's own id and may be null, unlike the card
                // source id, which falls back to "today_editorial".
                configIds.add(todayConfig.id)
            }
            val preloader = provider.itemProcessor
            // collateCollections is called again to build the preload keys. Each collection is
            // flattened to a stream, mapped and filtered, then collected into a list of string
            // keys. This runs even when no items were added above.
            val entries = Arrays.stream(todayConfig.collateCollections()).flatMap(FlatMappers(25) as java.util.function.Function<Any?, java.util.stream.Stream<Any?>>)
                .map(Transforms(11)).filter(Predicates(21)).collect(Collectors.toList()) as List<String>
            // When there are keys, the matching stored entries are fetched, filtered, converted to
            // strings and passed to the item processor. With no keys, the store is not queried.
            if (!entries.isEmpty()) {
                preloader.process(
                    preloader.store.findByKeys(entries).stream().filter(Predicates(20)).map(Converters(13))
                        .collect(Collectors.toList()) as List<String>
                )
            }
        }
    }

    // Payload order is key URL, result holder, key id, lock, condition. The body of the URL is
    // read as one JSON object, and its value for the key id is stored in the holder. Any failure
    // leaves the holder unchanged. The condition is signalled in every case, so a thread waiting
    // on it is always woken and must check the holder itself.
    private fun fetchOpenIdKey() {
        val openIdKeyUrl = payload1 as URL
        val result = payload2 as Ref.ObjectRef<String?>
        val kid = payload3 as String
        val lock = payload4 as ReentrantLock
        val condition = payload5 as Condition
        // The connection is wrapped by Firebase Performance instrumentation before being cast to
        // HttpURLConnection.
        val urlCon = FirebasePerfUrlConnection.instrument(openIdKeyUrl.openConnection()) as HttpURLConnection
        try {
            val target = InputStreamReader(urlCon.inputStream, qh0.a_2.b)
            // An InputStreamReader is never a BufferedReader, so this always wraps it in a
            // BufferedReader with an 8192-character buffer.
            val reader = target as? BufferedReader ?: BufferedReader(target, 8192)
            val text = reader.readText()
            urlCon.inputStream.close()
            // optString returns a non-null string even when the document has no entry for the key
            // id, so a missing id still overwrites the holder.
            result.element = JSONObject(text).optString(kid)
        } catch (e: Exception) {
            e.message
        } finally {
            // wake the thread waiting for the key, whether or not the lookup succeeded
            urlCon.disconnect()
            // Condition.signal requires the thread to hold the lock, or it throws
            // IllegalMonitorStateException. signal wakes at most one waiting thread.
            lock.lock()
            try {
                condition.signal()
            } finally {
                // Unlocking in a nested finally releases the lock even if signal throws.
                lock.unlock()
            }
        }
    }
}
