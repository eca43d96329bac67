// Stand-in for a shipped-build (obfuscated) class of ConstraintLayout for Compose: the scope a
// ConstraintLayout's content is laid out in (ConstraintLayoutScope). c starts a new pass; b() makes
// the next layout reference, with the ids the helper in b (made by b_2()) hands out; a(ref,
// constrain) is constrainAs, the modifier that writes the reference's constraints into a constrain
// scope (s3.f_2). The stand-in records the constraints; nothing is laid out.
package s3

import androidx.compose.ui.Modifier
import androidx.compose.ui.named

open class n_2 {
    /** Hands out the reference ids of one pass; null until b_2() makes it. */
    @JvmField
    var b: ReferenceIds? = null

    /** The parent's reference, which constraints may link to. */
    val parent = g_2("parent")

    fun c() {
        b?.next = 0
    }

    fun b_2(): ReferenceIds = ReferenceIds()

    fun b(): g_2 {
        val ids = b ?: b_2().also { b = it }
        return g_2(ids.next++)
    }

    class ReferenceIds {
        var next = 0
    }

    companion object {
        @JvmStatic
        fun a(ref: g_2, constrain: Function1<f_2, Unit>): Modifier {
            val scope = f_2(ref.id, g_2("parent"))
            constrain(scope)
            return Modifier.named("constrainAs", ref.id, scope)
        }
    }
}
