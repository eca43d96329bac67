/*
 * Lets callers read an item's SessionData type without knowing its concrete class.
 */
package app.model3;

import types.SessionData;

public interface Typed {
    SessionData getType();
}
