package app.dispatch2;

import android.view.View;

/**
 * The click listener a data binding sets on its views: a click goes to the binding's handler with
 * the id the binding gave this listener, so one handler serves several views.
 */
public final class ClickListener implements View.OnClickListener {
    public final ClickHandler handler;
    public final int sourceId;

    public ClickListener(ClickHandler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public final void onClick(View view) {
        this.handler.onClick(this.sourceId, view);
    }

    public interface ClickHandler {
        void onClick(int sourceId, View view);
    }
}
