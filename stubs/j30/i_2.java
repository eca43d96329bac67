// Stand-in for the shipped build's obfuscated name of the retry library's wait strategies: a_2 waits
// the same time (a, in ms) before every new attempt. a is the class's marker value the app reads
// before making one.
package j30;

public final class i_2 {
    public static final int a = 0;

    private i_2() {
    }

    public static final class a_2 {
        public final long a;

        public a_2(long sleepMillis) {
            if (sleepMillis < 0L) {
                throw new IllegalArgumentException("sleepTime must be >= 0 but is " + sleepMillis);
            }
            this.a = sleepMillis;
        }
    }
}
