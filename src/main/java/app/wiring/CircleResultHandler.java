/*
 * Writes a value into a shared Capture, or reads one back as an Integer; the kind decides which
 * cast the stored value gets.
 */
package app.wiring;

import java.util.Optional;

import app.circle2.CircleConfig;
import app.functional.Callback;
import app.functional.ThrowingFunction;
import app.task.Capture;

public final class CircleResultHandler implements ThrowingFunction, Callback {
    @Override
    public final void accept(Object circleConfig) {
        // Kind 1 stores a circle config, kinds 2 and 3 an Optional, and any other kind a Boolean;
        // a value of another type throws ClassCastException.
        switch (kind) {
            case 1:
                dataTask.setValue((CircleConfig) circleConfig);
                break;
            case 2:
            case 3:
                dataTask.setValue((Optional) circleConfig);
                break;
            default:
                dataTask.setValue((Boolean) circleConfig);
                break;
        }
    }

    @Override
    public final Object apply3(Object circles) {
        // The argument is ignored, and the captured value must be an Integer or null.
        return (Integer) this.dataTask.getValue();
    }

    public final int kind;

    
    public final Capture dataTask;

    public CircleResultHandler(Capture task, int kind) {
        super();
        this.kind = kind;
        this.dataTask = task;
    }
}
