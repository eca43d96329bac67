// Stand-in for the shipped build's obfuscated name of RxJava 2's Disposable: a disposes (stops the
// work it stands for).
package vd0;

public interface b_2 {
    void a();
}
