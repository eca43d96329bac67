package popup;

/**
 * Built by app.injection.ActivityComponentImpl with the dependencies it keeps.
 */
public class PopupAlarmController {
    private final Object popupAlarmInteractor;

    public PopupAlarmController(Object popupAlarmInteractor) {
        this.popupAlarmInteractor = popupAlarmInteractor;
    }
}

