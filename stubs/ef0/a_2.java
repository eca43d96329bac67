// Stand-in for the Kotlin standard library's platform random for newer platforms (shrunk to
// ef0.a_2): it draws from the calling thread's java.util.concurrent.ThreadLocalRandom.
package ef0;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import random.PlatformRandom;

public final class a_2 extends PlatformRandom {
    @Override
    public Random implRandom() {
        return ThreadLocalRandom.current();
    }
}
