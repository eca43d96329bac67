// Stand-in for the shipped build's obfuscated name of JMustache's DefaultCollector: hands on to it.
package com.samskivert.mustache;

public class b_2 extends DefaultCollector {
    public b_2() {
    }
}
