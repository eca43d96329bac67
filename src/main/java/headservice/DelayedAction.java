package headservice;

import co.sylavik.app.android.LorviTroService;

/**
 * Work LorviTroService posts to run later on the head's view; kind selects it.
 */
public final class DelayedAction implements Runnable {
    public final LorviTroService service;
    public final int kind;

    public DelayedAction(LorviTroService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                // Once the head's view is laid out, its label is slid to the side it sits on.
                service.slideHead();
                break;
            default:
                throw new IllegalArgumentException("Unknown kind " + kind);
        }
    }
}
