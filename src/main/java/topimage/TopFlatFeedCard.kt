/*
 * Lays out the top image content as one full-width column on the top color: the image, a row
 * holding whichever calls to action are set, then the flat card when one is given. Every callback
 * receives the content or flat card config it belongs to, not a value of its own, so the caller
 * tells the actions apart only by which callback fires.
 */
package topimage

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import co.sylavik.shared.ruleengine.data.CtaConfig
import co.sylavik.shared.ruleengine.data.FlatCardConfig
import co.sylavik.shared.ruleengine.data.HomeTopImageContent
import coil.compose.rememberAsyncImagePainter
import colorutil.parseOrDefault
import text.TextFormatter

/**
 * The Today screen's top image (HomeContentItem.ImageHomeItem): the image on its top background,
 * its negative and positive calls to action, and below it the flat card of the home
 * content when there is one. A tap on the image opens its deeplink, the CTAs theirs; the flat
 * card's texts are resolved for keywords, its positive action and its dismissal go to their
 * callbacks.
 */
@Composable
fun TopFlatFeedCard(
    content: HomeTopImageContent,
    flatCardConfig: FlatCardConfig?,
    keywordResolver: TextFormatter,
    onImageClicked: (HomeTopImageContent) -> Any?,
    onFlatCardDismissed: (FlatCardConfig) -> Any?,
    onNegativeClicked: (HomeTopImageContent) -> Any?,
    onPositiveClicked: (HomeTopImageContent) -> Any?,
    onFlatCardClicked: (FlatCardConfig) -> Any?
) {
    // The bottom color's default is the already parsed top color rather than transparent, so top
    // must be worked out first.
    val top = parseOrDefault(Color.Transparent, content.topBackgroundColor)
    val bottom = parseOrDefault(top, content.bottomBackgroundColor)
    Column(modifier = Modifier.fillMaxWidth().background(top)) {
        // FillWidth scales the image to the column's width and keeps its aspect ratio, so the
        // image's height follows the loaded picture.
        Image(
            painter = rememberAsyncImagePainter(content.imagePath),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth().clickable { onImageClicked(content) },
            contentScale = ContentScale.FillWidth
        )
        val negative = content.negativeCtaConfig
        val positive = content.positiveCtaConfig
        // The row, with its bottom background and horizontal padding, is built only when at least
        // one CTA is set, so no empty colored strip shows when both are missing.
        if (negative != null || positive != null) {
            Row(modifier = Modifier.fillMaxWidth().background(bottom).padding(horizontal = 16.dp)) {
                if (negative != null) {
                    // Both CTA lambdas hand the whole content to their callbacks, not the CTA
                    // config that was clicked.
                    CtaButton(negative) { onNegativeClicked(content) }
                }
                if (positive != null) {
                    CtaButton(positive) { onPositiveClicked(content) }
                }
            }
        }
        if (flatCardConfig != null) {
            TopFlatCard(flatCardConfig, keywordResolver, onFlatCardDismissed, onFlatCardClicked)
        }
    }
}

@Composable
private fun CtaButton(cta: CtaConfig, onClick: () -> Unit) {
    // The button takes its background from the CTA's top color only, and a null text shows as an
    // empty label.
    val background = parseOrDefault(Color.Transparent, cta.backgroundTopColor)
    TextButton(onClick = onClick, modifier = Modifier.background(background)) {
        Text(text = cta.text ?: "", color = parseOrDefault(Color.Black, cta.textColor))
    }
}

@Composable
private fun TopFlatCard(
    config: FlatCardConfig,
    keywordResolver: TextFormatter,
    onDismissed: (FlatCardConfig) -> Any?,
    onClicked: (FlatCardConfig) -> Any?
) {
    // Padding comes before background in the chain, so the card's color fills only the area inside
    // the 16 dp padding.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .background(parseOrDefault(Color.Transparent, config.backgroundColor))
    ) {
        // A null title still yields a Text, resolved from an empty string, while a null subtitle
        // leaves its Text out.
        Text(text = keywordResolver.resolve(config.title ?: ""), color = parseOrDefault(Color.Black, config.titleColor))
        val subtitle = config.subtitle
        if (subtitle != null) {
            Text(text = keywordResolver.resolve(subtitle), color = parseOrDefault(Color.Gray, config.subtitleColor))
        }
        Row {
            val negative = config.negativeActionButton
            if (negative != null) {
                // The negative button counts as a dismissal and calls onDismissed, while the
                // positive one calls onClicked; each gets the whole config.
                TextButton(onClick = { onDismissed(config) }) {
                    Text(text = keywordResolver.resolve(negative), color = parseOrDefault(Color.Gray, config.negativeActionColor))
                }
            }
            val positive = config.positiveActionButton
            if (positive != null) {
                TextButton(onClick = { onClicked(config) }) {
                    Text(text = keywordResolver.resolve(positive), color = parseOrDefault(Color.Black, config.positiveActionColor))
                }
            }
        }
    }
}
