// Stand-in for an obfuscated dagger.internal provider type of the shipped build (a Factory).
package pd0;

public interface b_2<T> extends dagger.internal.Provider<T> {
}
