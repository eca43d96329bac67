package com.google.common.collect;

import java.util.Map;

/**
 * Stand-in for an obfuscated Guava collection helper: only its nested a_2, which turns a map
 * entry into a value (app.alnotra.listeners.ConfigMapper's default case).
 */
public final class e_2 {

    private e_2() {
    }

    public interface a_2 {
        Object e(Map.Entry entry);
    }
}
