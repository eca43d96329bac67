// Stand-in for the shipped build's obfuscated name of Guava's Ordering: an Ordering of the served Guava.
package com.google.common.collect;

public abstract class h2_2<T> extends Ordering<T> {
    protected h2_2() {
    }
}
