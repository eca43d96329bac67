// Stand-in for the shipped build's obfuscated name of Joda-Time's JodaTimePermission: hands on to it.
package dj0;

public class o_2 extends org.joda.time.JodaTimePermission {
    public o_2(String name) {
        super(name);
    }
}
