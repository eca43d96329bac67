// Stand-in for the Store library's Store under the app's name (a store of parsed values by key):
// type only, as its one caller (store2.ParsedStore) names it.
package storebase;

public interface Store<Parsed, Key> {
}
