package reminders;

/**
 * The stored reminders the ritual edit presenter is made with (app.factories.ServiceFactory2, case
 * 9); no line of the program calls a member of it yet.
 */
public class ReminderStorage {
}
