/*
 * Packs several small callbacks into one Function1. The constructor stores a target and a kind,
 * and invoke casts the target and the argument to what that kind expects. Kind 0 applies an
 * Integer inset to a PopupAlarmActivity's setting button margin and status bar placeholder height.
 * Kinds 1 and 3 write a Boolean into a ritual's silent-mode or voice-alarm setting, and 3 also
 * refreshes the routine. Kind 4 forwards a HomeTopImageContent to the Today presenter, while kinds
 * 2 and 5 to 7 return a static helper's result. A target or argument of the wrong type throws
 * ClassCastException.
 */
package co.sylavik.app.ui.screen.alarm;

import co.sylavik.app.ui.screen.createritual.CreateRitualFragment;
import co.sylavik.app.ui.screen.editritual.EditRitualActivity;
import co.sylavik.app.ui.screen.editritual.EditRitualFragment;
import co.sylavik.app.ui.screen.skilllevel.MotivatorFragment;
import co.sylavik.app.ui.screen.skilllevel.ReminderFragment;
import co.sylavik.app.ui.screen.skilllevel.content.ContentAudioFragment;
import co.sylavik.app.ui.screen.training.TrainingFragment;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.ruleengine.data.HomeTopImageContent;

import app.routine.RoutineSyncBase;
import app.ui.today.TodayFragment;
import viewutils.ViewUtils;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class LambdaDispatcher implements Function1 {
    public final int kind;
    public final Object target;

    public LambdaDispatcher(Object instance, int index) {
        this.kind = index;
        this.target = instance;
    }

    @Override
    public Object invoke(Object arg) {
        int i = this.kind;
        Object obj = this.target;
        // Cases 5 to 7 ignore the argument entirely.
        switch (i) {
            case 0:
                PopupAlarmActivity popupAlarmActivity = (PopupAlarmActivity) obj;
                Integer num = (Integer) arg;
                ViewUtils.setTopMargin(num, popupAlarmActivity.settingButton);
                ViewUtils.setHeight(num, popupAlarmActivity.statusBarPlaceholder);
                return Unit.INSTANCE;
            case 1:
                CreateRitualFragment createRitualFragment = (CreateRitualFragment) obj;
                Boolean bool = (Boolean) arg;
                createRitualFragment.ritual.set(Ritual.RING_IN_SILENT_MODE, bool);
                return Unit.INSTANCE;
            case 2:
                return EditRitualActivity.applyTopInset((EditRitualActivity) obj, (Integer) arg);
            case 3:
                EditRitualFragment editRitualFragment = (EditRitualFragment) obj;
                Boolean bool2 = (Boolean) arg;
                RoutineSyncBase routineSyncBase = editRitualFragment.ritualPresenter;
                Ritual ritual = editRitualFragment.ritual;
                ritual.set(Ritual.ACTIVATE_VOICE_ALARM, bool2);
                routineSyncBase.refreshRoutine(ritual);
                return Unit.INSTANCE;
            case 4:
                TodayFragment todayFragment = (TodayFragment) obj;
                HomeTopImageContent homeTopImageContent = (HomeTopImageContent) arg;
                todayFragment.presenter.onHomeTopImageNegativeClicked(homeTopImageContent);
                return Unit.INSTANCE;
            case 5:
                return MotivatorFragment.showDoneBlock((MotivatorFragment) obj);
            case 6:
                return ReminderFragment.adjustContentPadding((ReminderFragment) obj);
            case 7:
                return ContentAudioFragment.translateDoneBlockOut((ContentAudioFragment) obj);
            // Every kind not listed, including negatives or values above 7, lands here and treats
            // the target as a TrainingFragment; for example, kind 8 stores the Integer as its top
            // offset.
            default:
                TrainingFragment trainingFragment = (TrainingFragment) obj;
                Integer num2 = (Integer) arg;
                trainingFragment.topOffset = num2;
                return Unit.INSTANCE;
        }
    }
}
