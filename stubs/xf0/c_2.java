// Stand-in for an obfuscated Kotlin-reflection enum: where a lookup comes from (NoLookupLocation);
// the built-ins look up their classes FROM_BUILTINS.
package xf0;

public enum c_2 {
    FROM_BUILTINS
}
