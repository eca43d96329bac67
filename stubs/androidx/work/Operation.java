// Stand-in for androidx.work.Operation: the outcome of an enqueue or cancel, which here is done at once.
package androidx.work;

public interface Operation {
    Operation SUCCESS = new Operation() {
    };
}
