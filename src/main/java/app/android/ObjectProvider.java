/*
 * A Dagger factory whose get builds a new ProvidedObject on every call. Its one instance lives in
 * SingletonHolder and is created when that holder class first initialises.
 */
package app.android;

import dagger.internal.Factory;

public final class ObjectProvider implements Factory {

    public static final class SingletonHolder {
        public static final ObjectProvider instance = new ObjectProvider();
    }

    @Override
    public Object get() {
        return new ProvidedObject();
    }
}
