// Stand-in for Guava's Predicate under the app's name (a filter of values, apply): hands on to
// com.google.common.base.Predicate.
package base;

public interface Filter<T> extends com.google.common.base.Predicate<T> {
}
