package app.streaks;

/**
 * A type that app.ritual.detail.RitualDetailPresenter is handed and holds; no line of the program
 * calls a member of it yet.
 */
public class StreakRules {
}
