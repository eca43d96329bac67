package app.alarm;

import android.view.View;

import co.sylavik.app.alarm.AlarmHeadService;

/**
 * Forwards attach and detach events of a view to the callbacks of an {@link AlarmHeadService}.
 */
public final class AlarmHeadAttachListener implements View.OnAttachStateChangeListener {
    //== Fields ==
    public final AlarmHeadService service;

    //== Constructors ==
    public AlarmHeadAttachListener(AlarmHeadService service) {
        this.service = service;
    }

    //== Public Methods ==
    @Override
    public final void onViewAttachedToWindow(View v) {
        final AlarmHeadService service = this.service;
        // Hands the service, not the view, to its own attachCallbacks; the view argument is
        // ignored.
        service.attachCallbacks.attach(service);
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
        final AlarmHeadService service = this.service;
        // Mirrors attach, passing the same service to its detach callback.
        service.attachCallbacks.detach(service);
    }
}
