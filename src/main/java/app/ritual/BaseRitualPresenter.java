/*
 * Presenter base for ritual screens. It declares how a ritual is created with its alarms, and how
 * a ritual is synced with its labels, sources and default source.
 */
package app.ritual;

import co.sylavik.shared.data.Alarm;
import co.sylavik.shared.data.Ritual;

import com.google.common.collect.b0_2;

import java.util.ArrayList;

import app.task.Task2;

import presenter.BasePresenter;

public abstract class BaseRitualPresenter extends BasePresenter<RitualView> {

    public abstract Task2<Void> createRituals(Ritual ritual, ArrayList<Alarm> alarms);

    public abstract Task2 syncRitual(Ritual ritual, ArrayList alarmLabels, b0_2 sources, String defaultSource);
}
