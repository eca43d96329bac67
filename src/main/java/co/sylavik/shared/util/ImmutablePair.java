package co.sylavik.shared.util;

import java.io.Serializable;
import java.util.Objects;

/**
 * Immutable pair.
 * <p>
 * A structure for two pieces of data. Since the fields are final, no getters/setters are needed and
 * toString conveniently documents what the pair<> object contains.
 */
public final class ImmutablePair<T, S> implements Serializable {

/**
 * Changing this breaks deserialization of pairs serialized with the old value.
 */
private static final long serialVersionUID = 40L;

public final T first;

public final S second;

/**
 * Both fields are null here. equals and hashCode treat a null field as equal to null and
 * hash it as 0.
 */
public ImmutablePair() {
    super();
    this.first = null;
    this.second = null;
}

public ImmutablePair(T first, S second) {
    super();
    this.first = first;
    this.second = second;
}

@Override
public boolean equals(Object o) {
    if (!(o instanceof ImmutablePair)) {
        return false;
    }
    ImmutablePair<?, ?> other = (ImmutablePair<?, ?>) o;
    return Objects.equals(first, other.first) && Objects.equals(second, other.second);
}


@Override
public int hashCode() {
    // Example: if first hashes to 1 and second to 2, the result is 31 * 1 + 2 = 33.
    return 31 * Objects.hashCode(first) + Objects.hashCode(second);
}

@Override
public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append("[ImmutablePair first: ").append(first).append(" second: ").append(second).append("]");
    return builder.toString();
}
}
