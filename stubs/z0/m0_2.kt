// Stand-in for a shipped-build (obfuscated) name of Compose foundation's LazyGridScope: a adds count
// items with the content type of each index and their content.
package z0

interface m0_2 {
    fun a(count: Int, contentType: (Int) -> Any?, content: Any)
}
