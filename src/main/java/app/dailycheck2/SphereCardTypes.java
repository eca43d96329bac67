package app.dailycheck2;

/**
 * The sphere card types HabitDependencies is built with. No line of the program calls a member
 * of it yet.
 */
public class SphereCardTypes {
}
