// Stand-in for the Kotlin standard library's marker interface of the collection types mapped to
// Java (shrunk to af0.a_2); the mutable collection markers af0.b_2 to af0.e_2 extend it.
package af0;

public interface a_2 {
}
