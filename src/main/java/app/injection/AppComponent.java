package app.injection;

import app.animation.ReminderHelper;
import app.clicks.RingtoneChooserDialog;
import app.operation.OperationInjector;

import co.sylavik.app.alarm.AlarmHeadService;
import co.sylavik.app.alarm.AlarmInitService;
import co.sylavik.app.alarm.AlarmReceiver;
import co.sylavik.app.alarm.AlarmService;
import co.sylavik.app.android.LorviTroService;
import co.sylavik.app.android.TrainingService;
import co.sylavik.app.android.service.CoachingService;
import co.sylavik.app.notification.NotificationActionService;
import co.sylavik.app.ui.dialogs.GoalCompletedDialog;
import co.sylavik.app.ui.dialogs.GoalDialog;
import co.sylavik.app.ui.screen.solvvy.SolvvyActivity;
import co.sylavik.app.ui.views.DalriTor;
import co.sylavik.app.ui.views.RitualCheckbox;

import com.squareup.picasso.Picasso;

/**
 * The application's component as the objects that Android creates see it: receivers, services,
 * views and dialogs cast the application's component to it and have their fields filled from the
 * app-wide bindings (ActivityComponentFactory finds the component; AppComponentImpl builds the
 * objects).
 */
public interface AppComponent {
    void inject(AlarmReceiver alarmReceiver);

    void inject(AlarmInitService alarmInitService);

    void inject(AlarmService alarmService);

    void injectAlarmHeadService(AlarmHeadService alarmHeadService);

    void inject(NotificationActionService notificationActionService);

    void inject(TrainingService trainingService);

    void inject(LorviTroService lorviTroService);

    void inject(CoachingService coachingService);

    void inject(RingtoneChooserDialog ringtoneChooserDialog);

    void inject(OperationInjector operationInjector);

    void inject(DalriTor dalriTor);

    void inject(RitualCheckbox ritualCheckbox);

    void inject(GoalCompletedDialog goalCompletedDialog);

    void inject(GoalDialog goalDialog);

    void inject(SolvvyActivity solvvyActivity);

    ReminderHelper reminderHelper();

    Picasso picasso();
}
