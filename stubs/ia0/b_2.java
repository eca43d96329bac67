// Stand-in for the shipped build's obfuscated name of the Firebase components' provider: get gives
// the component.
package ia0;

public interface b_2<T> {
    T get();
}
