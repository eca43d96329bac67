// Stand-in for an obfuscated Kotlin-reflection enum: the primitive types, each with the name of
// its type (c) and of its array type (d).
package mf0;

public enum l_2 {
    BOOLEAN("Boolean"),
    CHAR("Char"),
    BYTE("Byte"),
    SHORT("Short"),
    INT("Int"),
    FLOAT("Float"),
    LONG("Long"),
    DOUBLE("Double");

    public final og0.f_2 c;
    public final og0.f_2 d;

    l_2(String typeName) {
        this.c = og0.f_2.identifier(typeName);
        this.d = og0.f_2.identifier(typeName + "Array");
    }
}
