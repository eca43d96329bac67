// Stand-in for the shipped build's obfuscated name of Guava's MapDifference; its nested a_2 is the
// ValueDifference of one key (b the value on the right).
package com.google.common.collect;

public interface h1_2 {

    interface a_2<V> {
        V b();
    }
}
