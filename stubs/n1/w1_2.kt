// Stand-in for a shipped-build (obfuscated) name of the Compose runtime's MutableState, as
// TordeLioView declares the states l2.c_2.J makes: the same state as p1_2.
package n1

typealias w1_2<T> = p1_2<T>
