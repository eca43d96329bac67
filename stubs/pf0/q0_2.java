// Stand-in for an obfuscated Kotlin-reflection class: a Java field or accessor descriptor, read by
// ag0.d_2 for the property's modality (u), visibility (d) and source element.
package pf0;

public interface q0_2 {
    Object u();

    Object d();

    Object getSource();
}
