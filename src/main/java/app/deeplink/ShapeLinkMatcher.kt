/*
 * Reports whether a URL is a shape link by passing it to n_2.y0.
 */
package app.deeplink

import deeplink.DeepLinkFilter
import qh0.n_2

class ShapeLinkMatcher : DeepLinkFilter
{
    override fun isShapeLink(url: String): Boolean = n_2.y0(url, "links.example", false)
}
