package popup;

/**
 * Built by app.injection.ActivityComponentImpl with the dependencies it keeps.
 */
public class PopupAlarmInteractor {
    private final Object alarmRepository;

    public PopupAlarmInteractor(Object alarmRepository) {
        this.alarmRepository = alarmRepository;
    }
}

