/*
 * Deferred put and get of raw content by key; put yields a Boolean.
 */
package store2;

public interface RawStore<Raw, Key> {

  reactive.Deferred<Boolean> put(Key key, Raw content);

  reactive.Deferred<Raw> get(Key key);
}
