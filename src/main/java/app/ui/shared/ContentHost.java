/*
 * Lets a view report whether it has content and accept a CallbackDispatcher listener.
 */
package app.ui.shared;

import app.dispatch5.CallbackDispatcher;

public interface ContentHost {
    boolean hasContent();

    void setContentListener(CallbackDispatcher callbackDispatcher);
}
