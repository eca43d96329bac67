package utils;

import java.lang.reflect.InvocationTargetException;

/**
 * Turns an id read from a link or a config into its typed id: an enum constant of that name, or
 * an instance of an id class made from the string. An unknown enum name gives null.
 */
public final class EnumLookup {

    private EnumLookup() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T> T fromId(Class<T> type, String id) {
        if (id == null) {
            return null;
        }
        if (type.isEnum()) {
            try {
                return (T) Enum.valueOf((Class) type, id);
            } catch (IllegalArgumentException e) {
                return null;
            }
        }
        try {
            return type.getConstructor(String.class).newInstance(id);
        } catch (NoSuchMethodException | InstantiationException | IllegalAccessException e) {
            throw new IllegalArgumentException(type.getName() + " has no public constructor taking an id", e);
        } catch (InvocationTargetException e) {
            throw new IllegalArgumentException("Invalid " + type.getSimpleName() + ": " + id, e.getCause());
        }
    }
}
