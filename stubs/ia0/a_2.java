// Stand-in for the shipped build's obfuscated name of the Firebase components' deferred component
// (one that may be supplied later); the app only hands it on.
package ia0;

public interface a_2<T> {
}
