package rx;

/**
 * Built by app.injection.ActivityComponentImpl with the dependencies it keeps.
 */
public class RxSchedulers {

    public RxSchedulers() {
    }
}

