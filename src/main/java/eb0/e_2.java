/*
 * Reads one value as a string, boolean, double or long, plus an int source; c, b and a may throw
 * IllegalArgumentException.
 */
package eb0;

public interface e_2 {
    String asString();

    boolean c() throws IllegalArgumentException;

    double b() throws IllegalArgumentException;

    long a() throws IllegalArgumentException;

    int getSource();
}
