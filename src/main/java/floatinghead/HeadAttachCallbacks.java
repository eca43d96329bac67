package floatinghead;

import android.view.ViewTreeObserver;

import co.sylavik.app.alarm.AlarmHeadService;

/**
 * While the alarm head is on screen, moves its title to the side of the screen the head sits on
 * each time the head is laid out again (after a drag).
 */
public final class HeadAttachCallbacks {
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public void attach(final AlarmHeadService service) {
        if (service.headBinding == null || layoutListener != null) {
            return;
        }
        layoutListener = service::updateSnapPosition;
        service.headBinding.h.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public void detach(AlarmHeadService service) {
        if (layoutListener != null && service.headBinding != null) {
            service.headBinding.h.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
        layoutListener = null;
    }
}
