/*
 * Widens the touch target of a CheckBox: a gesture that goes down inside a given rectangle, in the
 * coordinates of the view owning the delegate, is forwarded to the box, with each event moved to
 * the box's center. The constructor also keeps a copy of the rectangle grown by the system touch
 * slop. isPressed, set on the down event, decides whether later moves, the release and a cancel
 * are forwarded at all.
 */
package co.sylavik.app.ui.views;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.CheckBox;

public final class CheckBoxTouchDelegate extends TouchDelegate {

    public final Rect bounds;
    public boolean isPressed;
    public final Rect slopBounds;
    public final int touchSlop;
    public final View view;

    public CheckBoxTouchDelegate(Rect rect, CheckBox checkBox) {
        super(rect, checkBox);
        this.bounds = rect;
        this.touchSlop = ViewConfiguration.get(checkBox.getContext()).getScaledTouchSlop();
        this.slopBounds = new Rect(rect);
        // A negative inset grows the rectangle: bounds (0,0,100,100) with a slop of 8 become
        // (-8,-8,108,108), so a finger may drift slightly before the press is lost.
        this.slopBounds.inset(-touchSlop, -touchSlop);
        this.view = checkBox;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        boolean handled = false;
        int x = (int) motionEvent.getX();
        int y = (int) motionEvent.getY();
        boolean dispatchEvent = false;
        boolean sendToChild = false;
        switch (motionEvent.getAction()) {
            // Action codes 0, 1, 2 and 3 are down, up, move and cancel; a down outside bounds
            // clears isPressed, so the rest of that gesture is ignored.
            case 0:
                if (this.bounds.contains(x, y)) {
                    this.isPressed = true;
                    dispatchEvent = true;
                } else {
                    this.isPressed = false;
                }
                sendToChild = true;
                break;
            case 1:
            case 2:
                if (this.isPressed) {
                    if (this.slopBounds.contains(x, y)) {
                        dispatchEvent = true;
                    }
                    // Inside the slop area the event goes to the box's center; outside it, the
                    // event is still sent but placed outside the box.
                    sendToChild = dispatchEvent;
                    dispatchEvent = true;
                }
                break;
            case 3:
                dispatchEvent = this.isPressed;
                this.isPressed = false;
                sendToChild = true;
                break;
        }
        if (dispatchEvent) {
            if (sendToChild) {
                motionEvent.setLocation((float) (this.view.getWidth() / 2), (float) (this.view.getHeight() / 2));
            } else {
                // Place the event outside the view so the pressed state is dropped.
                int outside = -(this.touchSlop * 2);
                motionEvent.setLocation((float) outside, (float) outside);
            }
            handled = this.view.dispatchTouchEvent(motionEvent);
        }
        return handled;
    }
}
