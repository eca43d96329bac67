// Stand-in for Kotlin reflection's callable implementation (KCallableImpl): a is the caller that
// invokes the callable.
package app.reflect.property

interface CallableImpl {
    fun a(): CallableCaller
}
