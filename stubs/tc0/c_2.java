// Stand-in for the shipped build's obfuscated name of the Store library's Persister: a writes a raw
// value under a key, b reads the one under a key.
package tc0;

public interface c_2 {
    nj0.c_2 a(Object key, Object raw);

    nj0.c_2 b(Object key);
}
