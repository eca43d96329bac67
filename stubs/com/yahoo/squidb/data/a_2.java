// Stand-in for the shipped build's obfuscated name of SquiDB's AbstractModel: a row's values as read
// from the database, the values set since, and the defaults of its class.
package com.yahoo.squidb.data;

import android.database.Cursor;

import md0.a0_2;

public abstract class a_2 implements Cloneable {
    protected ValuesStorage values;
    protected ValuesStorage setValues;
    private java.util.HashMap<String, Object> transitoryData;

    public abstract ValuesStorage getDefaultValues();

    public ValuesStorage newValuesStorage() {
        return new ValuesStorage();
    }

    @SuppressWarnings("unchecked")
    public <T> T get(a0_2<T> property) {
        String key = property.f();
        Object value;
        if (setValues != null && setValues.containsKey(key)) {
            value = setValues.get(key);
        } else if (values != null && values.containsKey(key)) {
            value = values.get(key);
        } else {
            ValuesStorage defaults = getDefaultValues();
            if (defaults != null && defaults.containsKey(key)) {
                value = defaults.get(key);
            } else {
                // A property found in no set value, no database value and no default gives null in
                // this stub, unlike SquiDB, which throws an UnsupportedOperationException.
                return null;
            }
        }
        return (T) convert(property, value);
    }

    private boolean containsKeyAnywhere(String key) {
        return (values != null && values.containsKey(key)) || (setValues != null && setValues.containsKey(key));
    }

    static Object convert(a0_2<?> property, Object value) {
        if (value == null) {
            return null;
        }
        if (property instanceof a0_2.a_2) {
            if (value instanceof Boolean) {
                return value;
            }
            if (value instanceof Number) {
                return ((Number) value).intValue() != 0;
            }
            return "1".equals(value.toString()) || Boolean.parseBoolean(value.toString());
        }
        if (property instanceof a0_2.c_2) {
            return value instanceof Number ? ((Number) value).intValue() : Integer.valueOf(value.toString());
        }
        if (property instanceof a0_2.d_2) {
            return value instanceof Number ? ((Number) value).longValue() : Long.valueOf(value.toString());
        }
        if (property instanceof a0_2.g_2 || property instanceof a0_2.b_2) {
            return value instanceof Enum ? ((Enum<?>) value).name() : value.toString();
        }
        return value;
    }

    public <T> a_2 set(a0_2<T> property, T value) {
        if (setValues == null) {
            setValues = newValuesStorage();
        }
        setValues.put(property.f(), value instanceof Enum ? ((Enum<?>) value).name() : value);
        return this;
    }

    public boolean containsValue(a0_2<?> property) {
        return containsKeyAnywhere(property.f());
    }

    public boolean containsNonNullValue(a0_2<?> property) {
        String key = property.f();
        if (setValues != null && setValues.containsKey(key)) {
            return setValues.get(key) != null;
        }
        return values != null && values.get(key) != null;
    }

    public boolean fieldIsDirty(a0_2<?> property) {
        return setValues != null && setValues.containsKey(property.f());
    }

    public boolean isModified() {
        return setValues != null && setValues.size() > 0;
    }

    public void clearValue(a0_2<?> property) {
        if (setValues != null) {
            setValues.remove(property.f());
        }
        if (values != null) {
            values.remove(property.f());
        }
    }

    /** Keeps a value with the model that is not stored in the database. */
    public void putTransitory(String key, Object value) {
        if (transitoryData == null) {
            transitoryData = new java.util.HashMap<>();
        }
        transitoryData.put(key, value);
    }

    public Object getTransitory(String key) {
        return transitoryData == null ? null : transitoryData.get(key);
    }

    public boolean hasTransitory(String key) {
        return transitoryData != null && transitoryData.containsKey(key);
    }

    public Object clearTransitory(String key) {
        return transitoryData == null ? null : transitoryData.remove(key);
    }

    public ValuesStorage getSetValues() {
        return setValues;
    }

    public ValuesStorage getDatabaseValues() {
        return values;
    }

    /** The values read from the database with the values set since on top. */
    public ValuesStorage getMergedValues() {
        ValuesStorage merged = newValuesStorage();
        merged.putAll(values);
        merged.putAll(setValues);
        return merged;
    }

    public void markSaved() {
        if (values == null) {
            values = setValues;
        } else if (setValues != null) {
            values.putAll(setValues);
        }
        setValues = null;
    }

    public void clear() {
        values = null;
        setValues = null;
    }

    /** Reads every column of the cursor's current row as this model's database values. */
    /** Reads the listed properties that the map holds, by column name, as values read from the database. */
    public void readPropertiesFromMap(java.util.Map<String, Object> map, md0.p_2<?>... properties) {
        if (map == null) {
            return;
        }
        if (values == null) {
            values = newValuesStorage();
        }
        for (md0.p_2<?> property : properties) {
            if (map.containsKey(property.f())) {
                values.put(property.f(), map.get(property.f()));
            }
        }
    }

    public void readPropertiesFromCursor(Cursor cursor) {
        if (values == null) {
            values = newValuesStorage();
        } else {
            values.clear();
        }
        setValues = null;
        for (int i = 0; i < cursor.getColumnCount(); i++) {
            Object value;
            switch (cursor.getType(i)) {
                case Cursor.FIELD_TYPE_NULL:
                    value = null;
                    break;
                case Cursor.FIELD_TYPE_INTEGER:
                    value = cursor.getLong(i);
                    break;
                case Cursor.FIELD_TYPE_FLOAT:
                    value = cursor.getDouble(i);
                    break;
                case Cursor.FIELD_TYPE_BLOB:
                    value = cursor.getBlob(i);
                    break;
                default:
                    value = cursor.getString(i);
                    break;
            }
            values.put(cursor.getColumnName(i), value);
        }
    }

    @Override
    public a_2 clone() {
        try {
            a_2 copy = (a_2) super.clone();
            if (values != null) {
                copy.values = newValuesStorage();
                copy.values.putAll(values);
            }
            if (setValues != null) {
                copy.setValues = newValuesStorage();
                copy.setValues.putAll(setValues);
            }
            if (transitoryData != null) {
                copy.transitoryData = new java.util.HashMap<>(transitoryData);
            }
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && getMergedValues().equals(((a_2) o).getMergedValues());
    }

    @Override
    public int hashCode() {
        return getMergedValues().hashCode() * 31 + getClass().hashCode();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "\nset values:\n" + setValues + "\nvalues:\n" + values + "\n";
    }
}
