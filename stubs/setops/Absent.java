// Stand-in for a shipped-build (obfuscated) name of Kotlin's "no value yet" sentinel
// (UNINITIALIZED_VALUE): VALUE marks a lazily made value that has not been made.
package setops;

public enum Absent {
    VALUE
}
