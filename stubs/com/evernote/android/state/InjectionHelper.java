// Stand-in for Evernote's android-state InjectionHelper (the library ships as an AAR): reads and writes
// the saved values under keys made of the saver's base key and the field's name.
package com.evernote.android.state;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Map;

/**
 * Reads and writes Bundle values under the base key followed by the field name; the Bundler
 * methods use the Bundler mapped to that name, reading null and writing nothing when no Bundler is
 * mapped or the value is null.
 */
public class InjectionHelper {
    private final String baseKey;
    private final Map<String, Bundler<?>> bundlers;

    public InjectionHelper(String baseKey, Map<String, Bundler<?>> bundlers) {
        this.baseKey = baseKey;
        this.bundlers = bundlers;
    }

    private String key(String name) {
        return baseKey + name;
    }

    public boolean getBoolean(Bundle state, String name) {
        return state.getBoolean(key(name));
    }

    public void putBoolean(Bundle state, String name, boolean value) {
        state.putBoolean(key(name), value);
    }

    public int getInt(Bundle state, String name) {
        return state.getInt(key(name));
    }

    public void putInt(Bundle state, String name, int value) {
        state.putInt(key(name), value);
    }

    public String getString(Bundle state, String name) {
        return state.getString(key(name));
    }

    public void putString(Bundle state, String name, String value) {
        state.putString(key(name), value);
    }

    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T getParcelable(Bundle state, String name) {
        return (T) state.getParcelable(key(name));
    }

    public void putParcelable(Bundle state, String name, Parcelable value) {
        state.putParcelable(key(name), value);
    }

    @SuppressWarnings("unchecked")
    public <T extends Serializable> T getSerializable(Bundle state, String name) {
        return (T) state.getSerializable(key(name));
    }

    public void putSerializable(Bundle state, String name, Serializable value) {
        state.putSerializable(key(name), value);
    }

    @SuppressWarnings("unchecked")
    public <T> T getWithBundler(Bundle state, String name) {
        Bundler<T> bundler = (Bundler<T>) bundlers.get(name);
        return bundler == null ? null : bundler.get(key(name), state);
    }

    @SuppressWarnings("unchecked")
    public <T> void putWithBundler(Bundle state, String name, T value) {
        Bundler<T> bundler = (Bundler<T>) bundlers.get(name);
        if (bundler != null && value != null) {
            bundler.put(key(name), value, state);
        }
    }
}
