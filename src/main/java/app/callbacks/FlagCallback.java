/*
 * Callback whose invoke does nothing. Its two constructors differ only in argument order: (int,
 * boolean) sets kind 0 and (boolean, int) sets kind 1.
 */
package app.callbacks;

import events.Disposable;

public final class FlagCallback implements Disposable.RegistryCallback {

    public final int kind;


    @Override
    public final void invoke(final Object o) {
        // These events need no handling.
    }

    public FlagCallback(final PlayerEventHandler.PositionInfo positionInfo, final int value, final boolean flag) {
        this.kind = 0;
    }

    public FlagCallback(final PlayerEventHandler.PositionInfo positionInfo, final boolean flag, final int value) {
        this.kind = 1;
    }
}
