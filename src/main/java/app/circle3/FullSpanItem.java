package app.circle3;

/**
 * Marks a list item that takes every column of a staggered grid (FullSpanBindingAdapter).
 */
public interface FullSpanItem {
}
