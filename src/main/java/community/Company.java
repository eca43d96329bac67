/*
 * Holds a host company's id and name as a value: two companies are equal when both fields are
 * equal, with nulls included.
 */
package community;

import java.util.Objects;

/**
 * The company a live challenge is hosted by: its id and name.
 */
public class Company {

    private final String id;
    private final String name;

    public Company(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so a subclass instance never equals a plain
        // Company, even with the same fields.
        if (o == null || getClass() != o.getClass()) return false;
        Company that = (Company) o;
        return Objects.equals(id, that.id) && Objects.equals(name, that.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name);
    }
}
