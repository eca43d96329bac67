package app.helpers;

import app.functional.ThrowingFunction;

/**
 * Task step that hands on a captured value once the previous step has finished, selected by
 * {@code kind}. 9: a backup's upload info, after the backup file was uploaded to its URL
 * (camera.impl.DispatchingCallback 13); the upload's own result is not used.
 */
public final class SourceMapper implements ThrowingFunction {
    public final Object source;
    public final int kind;

    public SourceMapper(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public final Object apply3(Object result) {
        switch (kind) {
            case 9:
                return source;
            default:
                throw new IllegalStateException("Unknown mapping " + kind);
        }
    }
}
