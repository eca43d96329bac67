// Stand-in for the obfuscated dagger.Lazy of the shipped build: hands on to dagger.Lazy.
package od0;

public interface a_2<T> extends dagger.Lazy<T> {
    @Override
    T get();
}
