// Stand-in for the shipped build's obfuscated name of JMustache's Escapers; a is the HTML escaper.
package com.samskivert.mustache;

public final class c_2 {
    public static final e_2.h_2 a = Escapers.HTML::escape;

    private c_2() {
    }
}
