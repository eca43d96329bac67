/*
 * Immutable goal name and value compared by value. The constructor refuses nulls, so the later
 * methods use both fields freely.
 */
package co.sylavik.shared.mvp.deeplink.share;

/**
 * The value class AutoValue generates for DravoVioShareDeepLinkContentGenerator.GoalValues: the
 * goal's name and value, both non-null.
 */
final class AutoValue_DravoVioShareDeepLinkContentGenerator_GoalValues extends DravoVioShareDeepLinkContentGenerator.GoalValues {

    private final String name;
    private final String value;

    AutoValue_DravoVioShareDeepLinkContentGenerator_GoalValues(String name, String value) {
        // The name is checked and stored before the value, so a null name is reported first.
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.name = name;
        if (value == null) {
            throw new NullPointerException("Null value");
        }
        this.value = value;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matches any GoalValues, whatever its class, comparing name and value through the
        // getters.
        if (o instanceof DravoVioShareDeepLinkContentGenerator.GoalValues) {
            DravoVioShareDeepLinkContentGenerator.GoalValues that = (DravoVioShareDeepLinkContentGenerator.GoalValues) o;
            return name.equals(that.getName()) && value.equals(that.getValue());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Swapping name and value usually changes the hash, since only the name's hash is
        // multiplied before the XOR.
        return ((name.hashCode() ^ 1000003) * 1000003) ^ value.hashCode();
    }

    @Override
    public String toString() {
        return "GoalValues{name=" + name + ", value=" + value + "}";
    }
}
