package animfiles

/**
 * Tells the animation files (Lottie JSON) among image paths: the ritual detail's launch button loads
 * those into a looping animation drawable and every other image through Picasso.
 */
object AnimationFiles {
    @JvmStatic
    fun isAnimationFile(path: String?): Boolean {
        if (path == null) {
            return false
        }
        val name = path.substringBefore('?').lowercase()
        return name.endsWith(".json") || name.endsWith(".lottie")
    }
}
