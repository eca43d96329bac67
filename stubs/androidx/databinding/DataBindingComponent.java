// Stand-in for androidx.databinding.DataBindingComponent: the app's binding-adapter holder; none of
// the app's adapters need one, so it has no members.
package androidx.databinding;

public interface DataBindingComponent extends f_2 {
}
