// Stand-in for the shipped build's obfuscated name of a Firebase heartbeat consumer; the app only
// names its class when it asks for every consumer.
package app.callbacks2;

public interface e_2 {
}
