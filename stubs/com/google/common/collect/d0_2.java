// Stand-in for the shipped build's obfuscated name of Guava's ImmutableCollection: a_2 is its Builder,
// whose c gives the capacity an element array grows to (about one and a half times, at least the
// needed size).
package com.google.common.collect;

public final class d0_2 {
    private d0_2() {
    }

    public static final class a_2 {
        private a_2() {
        }

        public static int c(int oldCapacity, int minCapacity) {
            if (minCapacity < 0) {
                throw new AssertionError("cannot store more than MAX_VALUE elements");
            }
            int newCapacity = oldCapacity + (oldCapacity >> 1) + 1;
            if (newCapacity < minCapacity) {
                newCapacity = Integer.highestOneBit(minCapacity - 1) << 1;
            }
            if (newCapacity < 0) {
                newCapacity = Integer.MAX_VALUE;
            }
            return newCapacity;
        }
    }
}
