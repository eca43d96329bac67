// Stand-in for a shipped-build (obfuscated) name of Coil's crossfade transition as the app's
// compiled composables call it: a_3(durationMillis, defaultsMask) is its factory.
package b10

class a_2 {
    class a_3(@JvmField val durationMillis: Int, defaultsMask: Int)
}
