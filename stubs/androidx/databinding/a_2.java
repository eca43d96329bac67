// Stand-in for androidx.databinding.a_2, the shrunk name of BaseObservable.
package androidx.databinding;

public class a_2 extends BaseObservable {
}
