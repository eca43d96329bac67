/*
 * Declares an empty interface that adds no methods to implementers.
 */
package co.sylavik.app.ui.views;

public interface SearchListener {
}
