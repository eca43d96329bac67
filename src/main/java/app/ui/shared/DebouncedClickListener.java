/*
 * Click listener that runs onThrottledClick only while a gate shared by every implementer is open.
 * Each accepted click closes the gate and posts resetGate to the clicked view's message queue.
 */
package app.ui.shared;

import android.view.View;

import app.callbacks3.GateResetter;

public interface DebouncedClickListener extends View.OnClickListener {
    static final ClickGate gate = new ClickGate();
    static final GateResetter resetGate = new GateResetter(2);

    @Override // android.view.View.OnClickListener
    default void onClick(View view) {
        ClickGate gate = DebouncedClickListener.gate;
        if (gate.enabled) {
            gate.enabled = false;
            view.post(resetGate);
            onThrottledClick(view);
        }
    }

    void onThrottledClick(View view);

    static final class ClickGate {
        public boolean enabled = true;
    }
}
