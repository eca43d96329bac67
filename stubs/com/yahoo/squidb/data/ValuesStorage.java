// Stand-in for SquiDB's ValuesStorage (SquiDB is not served by Maven Central): column values by column name.
package com.yahoo.squidb.data;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class ValuesStorage {
    final Map<String, Object> values = new LinkedHashMap<>();

    public void put(String key, Object value) {
        values.put(key, value);
    }

    /** put(key, value) for a boolean, as the shipped build names it. */
    public void e(String key, boolean value) {
        values.put(key, value);
    }

    /** put(key, value) for an int, as the shipped build names it. */
    public void h(String key, int value) {
        values.put(key, value);
    }

    /** put(key, value) for a string, as the shipped build names it. */
    public void j(String key, String value) {
        values.put(key, value);
    }

    /** put(key, value) for a long, as the shipped build names it. */
    public void d(Long value, String key) {
        values.put(key, value);
    }

    public Object get(String key) {
        return values.get(key);
    }

    public boolean containsKey(String key) {
        return values.containsKey(key);
    }

    public void remove(String key) {
        values.remove(key);
    }

    public int size() {
        return values.size();
    }

    public Set<String> keySet() {
        return values.keySet();
    }

    public Set<Map.Entry<String, Object>> valueSet() {
        return values.entrySet();
    }

    public void putAll(ValuesStorage other) {
        if (other != null) {
            values.putAll(other.values);
        }
    }

    public void clear() {
        values.clear();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ValuesStorage && values.equals(((ValuesStorage) o).values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
