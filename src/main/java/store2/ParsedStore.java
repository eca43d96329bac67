/*
 * A Store over parsed values and keys, adding no members.
 */
package store2;

import storebase.Store;

public interface ParsedStore<Parsed, Key> extends Store<Parsed, Key> {
}
