/*
 * Immutable display state for a video screen's texts and buttons. Each optional text has a
 * has-flag next to it, and colors are Int values. As a data class, instances with equal fields
 * compare equal.
 */
package onboarding

data class VideoViewModel(val title: String?, val hasTitle: Boolean, val textColor: Int,
                          val subtitle: String?, val hasSubtitle: Boolean, val subtitleColor: Int,

                          val hasPositiveButton: Boolean, val ctaText: String?, val ctaTextColor: Int,

                          val hasNegativeButton: Boolean, val negativeButtonText: String?, val negativeButtonTextColor: Int,

                          val closeButtonColor: Int)
