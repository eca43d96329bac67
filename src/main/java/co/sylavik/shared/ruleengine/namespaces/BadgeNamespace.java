package co.sylavik.shared.ruleengine.namespaces;

import co.sylavik.shared.util.Lazy;

/**
 * Rule-engine namespace bound as "badge": the sources a badge rule reads, each handed in lazily
 * and resolved only when a script reads it.
 */
public class BadgeNamespace {
    public static final String VARIABLE_NAME = "badge";

    final Lazy<?> first;
    final Lazy<?> second;
    final Lazy<?> third;
    final Lazy<?> fourth;
    final Lazy<?> fifth;
    final Lazy<?> sixth;

    public BadgeNamespace(Lazy<?> first, Lazy<?> second, Lazy<?> third, Lazy<?> fourth, Lazy<?> fifth,
                          Lazy<?> sixth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }
}
