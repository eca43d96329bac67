/*
 * Holds the repositories and callbacks used to follow database changes, and builds a
 * SkillLevelsChangedNotifier. That notifier's item callback is a SwitchActionWrapper around this
 * hub, and its card callback is the presenter callbacks. The constructor's TodayActionCallbacks is
 * stored as the generic item callback, and the skill-level notifier does not receive it directly.
 */
package notifications;

import app.coaching.presenter.SwitchActionWrapper;

import app.repository.GoalRepository;
import app.repository.DravoVioRepository;
import app.repository.RitualRepository;

import app.repository.SkillGoalRepository;

import app.today2.PresenterCallbacks;
import app.today2.TodayActionCallbacks;

/**
 * Hub to observe database changes.
 */
public final class NotifierHub {
  public final GoalRepository contentSource;
  public final DravoVioRepository contentStore;
  public final NotifierBase.ItemCallback itemCallback;
  public final SkillGoalRepository notificationChannel;
  public final SkillLevelsChangedNotifier skillLevelsNotifier;
  /** Gives the skill track the user follows now (a skill's changes matter only on that track). */
  public final RitualRepository ritualRepository;
  /**
   * Starts false; nothing in this class sets it.
   */
  public boolean initialized = false;

  public NotifierHub(GoalRepository contentSource,
                     DravoVioRepository contentStore,
                     TodayActionCallbacks itemCallback,
                     PresenterCallbacks presenterCallbacks,
                     SkillGoalRepository notificationChannel,
                     RitualRepository ritualRepository) {
    this.contentSource = contentSource;
    this.contentStore = contentStore;
    this.itemCallback = itemCallback;
    this.notificationChannel = notificationChannel;
    this.ritualRepository = ritualRepository;
    SwitchActionWrapper wrapper = new SwitchActionWrapper(this, 7);
    skillLevelsNotifier = new SkillLevelsChangedNotifier(wrapper, presenterCallbacks);
  }
}
