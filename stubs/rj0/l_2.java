// Stand-in for the shipped build's obfuscated name of the reactive library's scheduler that owns
// threads: shutdown stops them.
package rj0;

public interface l_2 {
    void shutdown();
}
