// Stand-in for the shipped build's obfuscated name of the Firebase components' factory: e builds a
// component from the container that holds its dependencies.
package j90;

public interface e_2 {
    Object e(s_2 container);
}
