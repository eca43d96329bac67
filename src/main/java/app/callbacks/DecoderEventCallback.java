/*
 * Keeps a kind code and a DecoderStats object. On invoke with kind 1, it passes those stats to the
 * PlayerEventHandler it receives; any other kind ignores the event.
 */
package app.callbacks;

import decoder.DecoderStats;
import events.Disposable;

public final class DecoderEventCallback implements Disposable.RegistryCallback {

    public final int kind;
    public final DecoderStats listener;

    @Override
    public final void invoke(final Object o) {
        int kind = this.kind;
        // Only kind 1 forwards the stats; the other kinds need no handling.
        if (kind == 1){
            ((PlayerEventHandler) o).onDecoderCountersUpdated(this.listener);
        }

    }

    public DecoderEventCallback(final int kind, final PlayerEventHandler.PositionInfo positionInfo, final DecoderStats listener) {
        this.kind = kind;
        this.listener = listener;
    }
}
