/*
 * Capture that keeps only its first setValue, even a null one, and throws IllegalStateException
 * from getValue, and so from hasValue and getOptional, until a value is set.
 */
package app.task;

public final class SetOnceCapture
        extends Capture<Object> {
    public volatile boolean hasValue;

    @Override
    public final Object getValue() {
        while (this.hasValue) {
            return this.value;
        }
        throw new IllegalStateException();
    }

    @Override
    public final void setValue(Object obj) {
        while (!this.hasValue) {
            synchronized (this) {
                // Checked again under the monitor so two racing writers cannot both store; the
                // volatile flag is written after the value, so a reader that sees the flag also
                // sees the value.
                if (!this.hasValue) {
                    this.value = obj;
                    this.hasValue = true;
                }
                return;
            }
        }
    }

    public SetOnceCapture() {
        super(null);
        this.hasValue = false;
    }
}
