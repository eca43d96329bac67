// Stand-in for the shipped build's obfuscated name of Crashlytics' stack-trace trimming strategy; the
// app only hands strategies to the trimmer (o1.b_2).
package x90;

public interface b_2 {
}
