/*
 * Foreground service that sounds and silences ritual alarms. Every non-null start intent first
 * puts the service in the foreground with a fixed notification, then dispatches on the action.
 * startAlarm loads the reminder by id. If a different ritual is ringing, it reports that ritual as
 * snoozed and stops it, then records the new reminder and plays the ringtone and vibration through
 * AlarmKlaxon's static state. stopAlarm stops only when the ritual id matches or nothing is
 * current. A static partial wake lock in WakeLockHolder is shared by sendStopAlarm, startAlarm and
 * releaseWakeLock. Every return is START_NOT_STICKY.
 */
package co.sylavik.app.alarm;

import app.notifications2.NotificationCallback;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.IBinder;
import android.os.PowerManager;
import android.os.Vibrator;

import androidx.compose.ui.platform.b2_2;

import app.animation.RingtoneRegistry;

import co.sylavik.app.R;
import co.sylavik.app.ui.views.AudioStreamType;
import co.sylavik.shared.Ln;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.Alarm;
import co.sylavik.shared.data.UserHabit;

import text.ListFormatter;

import app.injection.ActivityComponentFactory;
import app.injection.AppComponent;

import java.util.List;

import app.alarm.AlarmKlaxon;
import app.alarm.FadeOutKlaxonAction;
import app.alarm.SilenceKlaxonAction;
import klaxon.WakeLockHolder;

import audio.Releasable;
import sound.SoundSource;

import notificationcompat.NotificationCompatBuilder;
import notificationcompat.BigTextStyle;

import app.repository.AlarmStore;

import habits.HabitRepository;
import habits.HabitSelection;
import habits.HabitSorter;

import app.storage.BooleanPreference;

import app.util.AndroidUtils;

public class AlarmService extends Service {

    /**
     * Set by startAlarm once a reminder passes its null checks; stop requests are matched against
     * its ritual id.
     */
    public Alarm currentReminder;

    public AlarmStore reminderRepository;
    public NotificationCallback alarmTracker;
    public BooleanPreference ringtoneSetting;
    public BooleanPreference vibrateSetting;
    public HabitRepository ringtoneSelector;

    /**
     * Stops the klaxon only on permanent focus loss; transient losses are ignored. The same
     * instance is passed to requestAudioFocus and AlarmKlaxon.stop.
     */
    public final AudioManager.OnAudioFocusChangeListener focusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                AlarmService service = AlarmService.this;
                AlarmKlaxon.stop(service.focusListener, service.getApplicationContext());
            }
        }
    };

    /**
     * Takes the shared wake lock if none is held, so the device stays awake until the service
     * handles the stop and releaseWakeLock frees it.
     */
    public static void sendStopAlarm(Context context, long ritualID, boolean showHead) {
        if (WakeLockHolder.wakeLock == null) {
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            WakeLockHolder.wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "co.thefab.shape");
            // Acquired without a timeout; it is held until releaseWakeLock.
            WakeLockHolder.wakeLock.acquire();
        }

        Intent sendIntent;
        sendIntent = new Intent(context, AlarmService.class);
        sendIntent.putExtra("ritualId", ritualID);
        sendIntent.putExtra("shouldShowAlarmHead", showHead);
        sendIntent.setAction("co.thefab.shape.core.AlarmService.stopAlarm");
        // The service is started as a foreground service here, which is why onStartCommand calls
        // startForeground before looking at the action.
        AndroidUtils.startForegroundServiceCompat(context, sendIntent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ((AppComponent) ActivityComponentFactory.from(AlarmService.this.getApplicationContext())).inject(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Not bindable; the service is driven only by start intents.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopForeground(true);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        Ln.i("AlarmService", "AlarmService.onStartCommand() with %s", intent);

        if (intent == null) {
            return START_NOT_STICKY;
        }

        String action = intent.getAction();

        String message = getString(R.string.notification_advanced_features, getString(R.string.notification_alarm_service));

        NotificationCompatBuilder builder = new NotificationCompatBuilder(this, "advancedFeatures");
        builder.setFlag(Notification.FLAG_AUTO_CANCEL, false);
        builder.localOnly = true;
        builder.notification.icon = R.drawable.ic_launch_ritual_white;
        builder.setFlag(Notification.FLAG_ONGOING_EVENT, true);
        BigTextStyle bigTextStyle = new BigTextStyle();
        bigTextStyle.bigText(message);
        builder.setStyle(bigTextStyle);
        builder.setContentText(message);
        builder.category = Notification.CATEGORY_SERVICE;
        Notification notification = builder.build();
        // Done for both start and stop actions. Because of the fixed id, repeated start commands
        // update one notification instead of adding more.
        startForeground(64176, notification);

        //Starting the ritual alarm
        if ("co.thefab.shape.core.AlarmService.startAlarm".equals(action)) {

            // With no extras the id stays -1, and the lookup is expected to return null, which
            // ends the command below.
            long reminderId = -1;
            if (intent.getExtras() != null) {
                reminderId = intent.getLongExtra("reminderId", -1);
            }
            Alarm reminder = this.reminderRepository.findById(reminderId);
            if (reminder == null) {
                Ln.e("AlarmService", "No instance found of reminder");
                return START_NOT_STICKY;
            }

            if (reminder.getRitual() == null) {
                Ln.e("AlarmService", "Reminder ritual is null");
                return START_NOT_STICKY;
            }

            //Stopping the current alarm if this is not the same ritual
            if (currentReminder != null && currentReminder.getRitual() != null && currentReminder.getRitual().getId() == reminder.getRitual().getId()) {
                Ln.e("AlarmService", "Alarm already started for the same reminder");
            } else {
                if (currentReminder != null) {
                    // A different ritual replaces the one ringing: the old one is reported as
                    // snoozed and its title is updated with the text of its habits that are in
                    // progress at the clock's current time.
                    alarmTracker.onSnoozed(currentReminder.getRitual());

                    long currentRitualId = currentReminder.getRitual().getId();
                    HabitSelection selection = ringtoneSelector.selection;
                    List<UserHabit> userHabits = selection.userHabitRepository.findAllByRitual(currentRitualId);
                    HabitSorter sorter = selection.sorter;
                    String audioStream = ListFormatter.toText(sorter.selectInProgress(userHabits, sorter.clock.now()));
                    alarmTracker.onTitleUpdated(currentReminder, audioStream);

                    // This releases the shared wake lock, so the null check below creates and
                    // acquires a fresh one.
                    stopAlarm(false);
                }
            }

            Ln.i("AlarmService", "AlarmService.startAlarm() with " + reminder);

            if (WakeLockHolder.wakeLock == null) {
                PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
                WakeLockHolder.wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "co.thefab.shape");
                WakeLockHolder.wakeLock.acquire();
            }
            // Set before the silence check, so a later stop request can still match a silent
            // alarm.
            currentReminder = reminder;

            String ringtoneName = reminder.getRitual().getAlarmFileName();

            if (ringtoneName.equals("ringtone_silence")) {
                // A silent ritual plays nothing but keeps the service in the foreground with the
                // wake lock held until stopped.
                return START_NOT_STICKY;
            }

            boolean playRingtone = ringtoneSetting.getValue();
            boolean vibrate = vibrateSetting.getValue();
            Context context = getApplicationContext();
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            // During a call or VoIP session, a separate in-call tone is used and vibration is
            // skipped.
            boolean isInCommimcation = audioManager.getMode() == AudioManager.MODE_IN_CALL
                    || audioManager.getMode() == AudioManager.MODE_IN_COMMUNICATION;

            Ritual ritual = currentReminder.getRitual();
            Ln.v("AlarmKlaxon", "AlarmKlaxon.start()");
            AudioManager.OnAudioFocusChangeListener listener = focusListener;
            // Silences any previous sound first, including a replay of the same ritual.
            AlarmKlaxon.stop(listener, this);
            AudioManager alarmAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            // Because && short-circuits, audio focus is requested only when the ringtone setting
            // is on and either the ringer is normal or the ritual may ring in silent mode.
            if (playRingtone
                    && (alarmAudioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL
                    || ritual.get(Ritual.RING_IN_SILENT_MODE).booleanValue())
                    && alarmAudioManager.requestAudioFocus(listener, AudioManager.STREAM_ALARM,
                    AudioManager.AUDIOFOCUS_GAIN) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                if (isInCommimcation) {
                    Ln.v("AlarmKlaxon", "Using the in-call alarm");
                    AlarmKlaxon.player = new Releasable(4, 4, 0.125F, AudioStreamType.MUSIC_PLAYER);
                    AlarmKlaxon.player.play(this, new SoundSource.Raw(R.raw.in_call_alarm), false, null);
                } else {
                    // Bundled rituals map their file name to a raw resource id; 0 means the name
                    // is not bundled.
                    int ringtoneResId = RingtoneRegistry.ringtoneIds.getOrDefault(ritual.getAlarmFileName(), 0);
                    if (ringtoneResId != 0) {
                        AlarmKlaxon.player = new Releasable(4, 4, AudioStreamType.MUSIC_PLAYER);
                        AlarmKlaxon.player.play(this, new SoundSource.Raw(ringtoneResId), true, new FadeOutKlaxonAction());
                    } else if (!b2_2.v0(ritual.getAlarmFileName())) {
                        AlarmKlaxon.player = new Releasable(4, 4, AudioStreamType.MUSIC_PLAYER);
                        AlarmKlaxon.player.play(this, new SoundSource.FromUrl(ritual.getAlarmFileName()), true, new SilenceKlaxonAction());
                    } else {
                        Ln.e("AlarmKlaxon", "Failed to load ringtone :" + ritual.getAlarmFileName());
                    }
                }
            }
            // Vibrates in vibrate ringer mode as well, since only RINGER_MODE_SILENT blocks it. A
            // repeat index of 0 loops the pattern until it is cancelled.
            if (!isInCommimcation && vibrate
                    && (alarmAudioManager.getRingerMode() != AudioManager.RINGER_MODE_SILENT
                    || ritual.get(Ritual.RING_IN_SILENT_MODE).booleanValue())) {
                ((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).vibrate(AlarmKlaxon.vibrationPattern, 0);
            }
            // Set even when no sound started, for example when audio focus was denied.
            AlarmKlaxon.isPlaying = true;
        } else if ("co.thefab.shape.core.AlarmService.stopAlarm".equals(action)) {
            // Stopping the current alarm
            long ritualId = intent.getLongExtra("ritualId", -1);
            boolean showHead = intent.getBooleanExtra("shouldShowAlarmHead", false);
            // Stops when nothing is current, when the current reminder has no ritual, or when the
            // ids match. A stop with a missing ritualId extra (-1) matches only a ritual whose id
            // is -1.
            if (currentReminder == null || currentReminder.getRitual() == null || currentReminder.getRitual().getId() == ritualId) {
                stopAlarm(showHead);
                stopSelf();
            } else {
                Ln.e("AlarmService", "Can't stop alarm, not current alarm");
            }
        }

        return START_NOT_STICKY;
    }

    /**
     * Silences the klaxon, optionally opens the alarm head for the current reminder, and always
     * releases the wake lock, even when there is no current reminder.
     */
    public void stopAlarm(boolean showHead) {
        if (currentReminder == null) {
            Ln.i("AlarmService", "There is no current alarm to stop, must have been stopped already");
            releaseWakeLock();
            return;
        }
        Ln.i("AlarmService", "AlarmService.onStartCommand()");
        //Stopping the current alarm sound
        AlarmKlaxon.stop(focusListener, AlarmService.this);
        //Stopping the current alarm
        if (showHead) {
            AlarmHeadService.launch(AlarmService.this, currentReminder.getId());
        }
        releaseWakeLock();
    }

    /**
     * Nulling after release lets the next caller create a new lock. The lock is static, so one
     * acquired in sendStopAlarm is freed here too.
     */
    private static void releaseWakeLock() {
        if (WakeLockHolder.wakeLock != null) {
            WakeLockHolder.wakeLock.release();
            WakeLockHolder.wakeLock = null;
        }
    }
}
