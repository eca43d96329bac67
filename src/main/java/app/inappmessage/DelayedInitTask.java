/*
 * Runnable that carries out one of several startup actions, picked by the kind given to its
 * constructor. Kind 0 does nothing and kind 1 calls a logging helper. Kind 2 initializes
 * EventsInitializer, and any other kind starts ReportScheduler. The last two actions run only
 * while CrashShield does not mark their class as crashing, and any failure in them is passed to
 * CrashShield.
 */
package app.inappmessage;

import app.events.EventsInitializer;
import app.metrics.MetricsInitializer;
import app.reporting.ReportScheduler;

import shield.CrashShield;

import com.applovin.impl.sdk.utils.Utils;

public final class DelayedInitTask implements Runnable {
    public final int kind;

    public DelayedInitTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                break;
            case 1:
                Utils.logJava8MethodReference();
                break;
            case 2:
                {
                    EventsInitializer instance = EventsInitializer.INSTANCE;
                    // Skipped while the guard has marked the class as crashing
                    if (!CrashShield.isCrashing(EventsInitializer.class)) {
                        // Any Throwable is handed to CrashShield for that class instead of escaping
                        // run(), so the thread running this task is not taken down.
                        try {
                            EventsInitializer.INSTANCE.initialize();
                        } catch (Throwable e) {
                            CrashShield.handle(EventsInitializer.class, e);
                        }
                    }
                    return;
                }
            // Every kind other than 0, 1 and 2 ends up here, negative values included.
            default:
                {
                    MetricsInitializer instance = MetricsInitializer.INSTANCE;
                    // Failures of ReportScheduler.start are recorded against MetricsInitializer,
                    // so the crash check above and the handler below use that one class as their
                    // key.
                    if (!CrashShield.isCrashing(MetricsInitializer.class)) {
                        try {
                            ReportScheduler.start();
                        } catch (Throwable e) {
                            CrashShield.handle(MetricsInitializer.class, e);
                        }
                    }
                    return;
                }
        }
    }
}
