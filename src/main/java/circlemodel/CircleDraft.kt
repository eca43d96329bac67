package circlemodel

import java.util.Optional

/**
 * A circle form's values, each empty when unset. The edit flow keeps only the values that differ
 * from the existing circle, so a draft with nothing present has no changes.
 */
data class CircleDraft(
    @JvmField val circleId: Optional<String> = Optional.empty(),
    @JvmField val name: Optional<String> = Optional.empty(),
    @JvmField val description: Optional<String> = Optional.empty(),
    @JvmField val image: Optional<String> = Optional.empty(),
    @JvmField val privacy: Optional<*> = Optional.empty<Any>()
) {
    fun getName(): Optional<String> = name

    fun getDescription(): Optional<String> = description

    fun getImage(): Optional<String> = image

    fun hasChanges(): Boolean =
        name.isPresent || description.isPresent || image.isPresent || privacy.isPresent

    /** Mutable form of the draft for Java callers; unset fields stay empty. */
    class Builder {
        @JvmField var circleId: Optional<String> = Optional.empty()
        @JvmField var name: Optional<String> = Optional.empty()
        @JvmField var description: Optional<String> = Optional.empty()
        @JvmField var image: Optional<String> = Optional.empty()

        fun build(): CircleDraft = CircleDraft(circleId, name, description, image)
    }
}
