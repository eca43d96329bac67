// Stand-in for a shipped-build (obfuscated) type of kotlinx.coroutines: the state of a job that has
// not completed yet (new or active). sh0.f_2's runBlocking waits while a coroutine's state is one.
package sh0;

public interface e1_2 {
}
