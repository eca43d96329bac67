// Stand-in for binding-collection-adapter's OnItemBind under its shipped (obfuscated) name: sets up
// an item binding (e_2) for one item of a bound list.
package ei0;

public interface f_2<T> {
    void f(e_2 itemBinding, T item);
}
