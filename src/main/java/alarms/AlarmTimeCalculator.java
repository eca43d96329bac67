package alarms;

/**
 * Built by app.injection.ActivityComponentImpl with the dependencies it keeps.
 */
public class AlarmTimeCalculator {
    private final Object habitDao;

    public AlarmTimeCalculator(Object habitDao) {
        this.habitDao = habitDao;
    }
}

