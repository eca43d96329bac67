package app.dispatch6;

import app.mvi2.Presenter;

/**
 * Holds a calendar screen's state and posts its one-off effects to the screen observing it;
 * TaskDispatcher's action hands it the picked date through ActionDispatcher 1.
 */
public final class CalendarViewModel extends Presenter<Object, Object> {

    public CalendarViewModel(Object initialState) {
        super(initialState);
    }
}
