// Stand-in for the shipped build's obfuscated name of the retry library's listener: a is told of each
// attempt the retryer (f_2) made.
package j30;

public interface h_2 {
    void a(f_2.a_2<?> attempt);
}
