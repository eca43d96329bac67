/*
 * Packs one of six small actions into a Kotlin Function0 so it can be passed as a no-argument
 * callback. kind picks the action and target is the object it acts on. invoke() casts target to
 * the type that kind implies, so a mismatched pair throws ClassCastException only when invoked,
 * not when constructed. Each branch returns Unit.INSTANCE, as a Unit-returning Kotlin function
 * must.
 */
package app.alarm;

import co.sylavik.app.alarm.AlarmHeadService;
import co.sylavik.app.ui.screen.BaseActivity;
import co.sylavik.app.ui.screen.alarm.PopupAlarmActivity;
import co.sylavik.app.ui.screen.editritual.EditRitualFragment;
import co.sylavik.app.ui.views.RingtoneListView;

import app.skilllevel.content.ContentVideoFragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import audio.Releasable;

/**
 * A wrapper for a parameterless action.
 */
public final class AlarmActionTask implements Function0 {

    /**
     * Cases 0 to 4 each have their own branch; any other value, negative ones included, falls to
     * the ringtone-list branch.
     */
    public final int kind;
    public final Object target;


    public AlarmActionTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                AlarmHeadService alarmHeadService = (AlarmHeadService) target;

                Releasable player = alarmHeadService.releasable;
                // The service's field is nulled after release, so a second invoke finds null here
                // and does nothing.
                if (player != null) {
                    player.listener = null;
                    player.release();
                    alarmHeadService.releasable = null;
                }
                return Unit.INSTANCE;
            case 1:
                PopupAlarmActivity popupAlarmActivity = (PopupAlarmActivity) target;
                popupAlarmActivity.klaxon.fadeOut(0);
                return Unit.INSTANCE;
            case 2:
                EditRitualFragment editRitualFragment = (EditRitualFragment) target;
                editRitualFragment.ritualPresenter.refreshRoutine(editRitualFragment.ritual);
                return Unit.INSTANCE;
            case 3:
                ContentVideoFragment contentVideoFragment = (ContentVideoFragment) target;
                contentVideoFragment.contractManager.skillLevelContentPresenter.onCompleteClicked();
                return Unit.INSTANCE;
            case 4:
                BaseActivity activity = (BaseActivity) target;
                activity.finish();
                return Unit.INSTANCE;
            default:
                RingtoneListView ringtoneListView = (RingtoneListView) target;
                int defaultIndex = RingtoneListView.DEFAULT_INDEX;
                Releasable player1 = ringtoneListView.mediaPlayer;
                if (player1 != null) {
                    player1.fadeOut(0);
                }
                return Unit.INSTANCE;
        }
    }

}
