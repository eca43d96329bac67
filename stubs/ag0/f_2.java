// Stand-in for an obfuscated Kotlin-reflection class: the base of a property descriptor, holding
// what ag0.d_2 passes to it.
package ag0;

import pf0.b_2;
import pf0.e_2;
import qf0.h_2;

public class f_2 {
    public final e_2 owner;
    public final h_2 annotations;
    public final Object modality;
    public final Object visibility;
    public final boolean isVar;
    public final Object name;
    public final Object source;
    public final Object original;
    public final b_2.a_2 kind;
    public final boolean lateInit;
    public final Object extra;

    public f_2(e_2 owner, h_2 annotations, Object modality, Object visibility, boolean isVar, Object name,
            Object source, Object original, b_2.a_2 kind, boolean lateInit, Object extra) {
        this.owner = owner;
        this.annotations = annotations;
        this.modality = modality;
        this.visibility = visibility;
        this.isVar = isVar;
        this.name = name;
        this.source = source;
        this.original = original;
        this.kind = kind;
        this.lateInit = lateInit;
        this.extra = extra;
    }
}
