/*
 * Hands out AsyncStorage instances, either by name or as the default one.
 */
package app.storage;

public interface StorageProvider {
    AsyncStorage get(String str);
    AsyncStorage getDefaultStorage();
}
