// Stand-in for androidx.databinding.f_2, the shrunk name of DataBindingComponent.
package androidx.databinding;

public interface f_2 {
}
