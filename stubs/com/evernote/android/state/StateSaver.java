// Stand-in for Evernote's android-state StateSaver (the library ships as an AAR): finds the
// Name$$StateSaver class of the target (or of its nearest superclass that has one) and lets it save
// or restore the target's @State fields. A class without a saver has nothing to save.
package com.evernote.android.state;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class StateSaver {
    private static final Map<Class<?>, Injector.Object<Object>> INJECTORS = new HashMap<>();
    private static final Injector.Object<Object> NONE = new Injector.Object<Object>() {
        @Override
        public void save(java.lang.Object target, Bundle state) {
        }

        @Override
        public void restore(java.lang.Object target, Bundle state) {
        }
    };

    private StateSaver() {
    }

    public static <T> void saveInstanceState(T target, Bundle outState) {
        if (outState != null) {
            injectorFor(target.getClass()).save(target, outState);
        }
    }

    public static <T> void restoreInstanceState(T target, Bundle state) {
        if (state != null) {
            injectorFor(target.getClass()).restore(target, state);
        }
    }

    @SuppressWarnings("unchecked")
    private static synchronized Injector.Object<Object> injectorFor(Class<?> cls) {
        Injector.Object<Object> injector = INJECTORS.get(cls);
        if (injector != null) {
            return injector;
        }
        String name = cls.getName();
        if (cls == Object.class || name.startsWith("android.") || name.startsWith("androidx.")
                || name.startsWith("java.")) {
            injector = NONE;
        } else {
            try {
                Class<?> saver = Class.forName(name + "$$StateSaver", true, cls.getClassLoader());
                injector = (Injector.Object<Object>) saver.getDeclaredConstructor().newInstance();
            } catch (ClassNotFoundException e) {
                injector = injectorFor(cls.getSuperclass());
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Unable to create the state saver of " + name, e);
            }
        }
        INJECTORS.put(cls, injector);
        return injector;
    }
}
