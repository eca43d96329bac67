/*
 * Gives PlatformRandom one java.util.Random per thread, created on each thread's first call, so
 * threads never share generator state.
 */
package random

import java.util.Random

class ThreadLocalPlatformRandom : PlatformRandom() {

    // One Random instance per thread.
    private val implStorage = RandomStorage()

    override fun implRandom(): Random {
        return implStorage.get() as Random
    }

    private class RandomStorage : ThreadLocal<Any>() {
        override fun initialValue(): Any {
            return Random()
        }
    }
}
