/*
 * Presenter for InterstitialView that only stores its collaborators; tasks read them directly, as
 * InterstitialCountTask uses context to load habits and tracker to keep the ones in progress.
 */
package interstitial;

import co.sylavik.shared.data.Ritual;

import app.android.AlarmRescheduler;
import presenter.BasePresenter;
import app.dailycheck2.ReminderManager;
import app.notifications2.NotificationCallback;
import app.repository.RitualRepository;
import app.repository.UserHabitRepository;
import habits.HabitSorter;

/**
 * Holds the repositories and services for the interstitial screen; screen (the ritual) and title are mutable
 * state filled in by tasks.
 */
public final class InterstitialPresenter extends BasePresenter<InterstitialView> {

  public final ReminderManager ruleEngine;
  public final NotificationCallback      scheduler;
  public final AlarmRescheduler        dataStore;
  public final UserHabitRepository     context;
  public final RitualRepository                  config;
  public final HabitSorter tracker;

  /**
   * Null until a task assigns it; the constructor never sets screen or title.
   */
  public Ritual              screen;
  /**
   * Written by InterstitialCountTask from the in-progress habits it counted.
   */
  public String title;

  public InterstitialPresenter(UserHabitRepository context, RitualRepository config, ReminderManager ruleEngine, NotificationCallback scheduler, AlarmRescheduler dataStore, HabitSorter tracker) {
    this.context = context;
    this.config = config;
    this.ruleEngine = ruleEngine;
    this.scheduler = scheduler;
    this.dataStore = dataStore;
    this.tracker = tracker;
  }
}
