/*
 * Holds a circle value's name and image as an observable item whose equality and hash depend only
 * on those two strings.
 */
package app.circle3

import androidx.databinding.BaseObservable

class CircleCreateValueItem(
    val name : String,
    val image : String
) : BaseObservable() {

    override fun equals(other : Any?) : Boolean {
        if (this === other) return true
        if (other !is CircleCreateValueItem) return false

        val that = other as CircleCreateValueItem?

        if (name != that!!.name) return false
        return image == that.image

    }

    /**
     * Combines the same two fields as equals, so equal items hash alike.
     */
    override fun hashCode() : Int {
        var result = name.hashCode()
        result = 31 * result + image.hashCode()
        return result
    }

    override fun toString() : String {
        return "CircleCreateValueItemViewModel(name=$name, image=$image)"
    }
}
