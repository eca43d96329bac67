/*
 * Value object holding an optional first name and an optional last name. An empty Optional marks a
 * missing part, while a null Optional is rejected in the constructor. equals accepts any
 * NameDetails.Identifiers and compares it through its accessors, and hashCode mixes both parts in
 * a fixed order.
 */
package app.storage;

import java.util.Optional;

public final class FullNameDetail extends NameDetails.Identifiers {

    public final Optional<String> firstName;
    public final Optional<String> lastName;

    public FullNameDetail(Optional<String> firstName, Optional<String> lastName) {
        // A missing name must be passed as Optional.empty(); passing null throws at once.
        if (firstName == null) {
            throw new NullPointerException("Null firstName");
        }
        this.firstName = firstName;
        if (lastName == null) {
            throw new NullPointerException("Null lastName");
        }
        this.lastName = lastName;
    }

    @Override
    public final Optional<String> firstName() {
        return firstName;
    }

    @Override
    public final Optional<String> lastName() {
        return lastName;
    }

    @Override
    public final String toString() {
        return "FullNameDetail{" +
                "firstName=" + firstName +
                ", lastName=" + lastName +
                "}";
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Comparing through firstName() and lastName() lets other NameDetails.Identifiers
        // implementations be equal to this one when their parts match.
        if (o instanceof NameDetails.Identifiers) {
            NameDetails.Identifiers that = (NameDetails.Identifiers) o;
            return this.firstName.equals(that.firstName())
                    && this.lastName.equals(that.lastName());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each part is folded in by a multiply and an XOR, so swapping the first and last name
        // usually changes the hash.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= firstName.hashCode();
        h$ *= 1000003;
        h$ ^= lastName.hashCode();
        return h$;
    }

}
