// Stand-in for Firebase Performance's Rate (a renamed package of the shipped build): so many
// tokens per so much time.
package perfutil;

import java.util.concurrent.TimeUnit;

public final class Rate {
    public final long numTokensPerTimeUnit;
    public final long time;
    public final TimeUnit timeUnit;

    public Rate(long numTokensPerTimeUnit, long time, TimeUnit timeUnit) {
        this.numTokensPerTimeUnit = numTokensPerTimeUnit;
        this.time = time;
        this.timeUnit = timeUnit;
    }
}
