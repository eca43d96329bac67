// Stand-in for the shipped build's obfuscated name of RxJava 2's Observer, of which the app calls e
// (a new item, onNext).
package sd0;

public interface b_2<T> {
    void e(T value);
}
