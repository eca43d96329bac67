// Stand-in for Evernote's android-state Injector (the library ships as an AAR): the base of the
// Name$$StateSaver classes that save and restore one class's @State fields.
package com.evernote.android.state;

import android.os.Bundle;

public abstract class Injector {
    public abstract static class Object<T> extends Injector {
        public abstract void save(T target, Bundle state);

        public abstract void restore(T target, Bundle state);
    }
}
