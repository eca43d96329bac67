// Stand-in for androidx.databinding.k_2, the shrunk name of ObservableArrayList.
package androidx.databinding;

public class k_2<T> extends ObservableArrayList<T> {
}
