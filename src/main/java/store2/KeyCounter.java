/*
 * Reports a count through count(); Key is only a type parameter.
 */
package store2;

public interface KeyCounter<Key> {

  int count();
}
