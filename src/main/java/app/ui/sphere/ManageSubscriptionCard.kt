/*
 * Draws the subscription upsell card in settings as a centred column on the accent surface. The
 * column holds an image, a title picked from the item's billing period and a full-width button
 * whose colour comes from the caller. Only the button is clickable, and pressing it passes the
 * item to onItemClick.
 */
package app.ui.sphere

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.DlsTheme
import app.ui.items.BillingPeriod
import app.ui.items.SettingsItem
import co.sylavik.app.R
import co.sylavik.shared.util.RuntimeAssert

/**
 * Manage-subscription card: image, title and action button.
 *
 * Title text is chosen by [BillingPeriod] (monthly / annual / lifetime);
 * other states fall back to the annual title and crash in debug builds
 * via [RuntimeAssert].
 */
@Composable
fun ManageSubscriptionContent(
    item: SettingsItem.SubscriptionItem,
    onItemClick: (SettingsItem) -> Unit,
    backgroundColor: Color,
) {
    // Padding comes before background, so the 16dp/8dp padding acts as an outer margin and the
    // card shape is drawn inside it.
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp, 8.dp).background(DlsTheme.colors.accent.surface, DlsTheme.shapes.card),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null contentDescription marks the image as decorative for accessibility services.
        Image(painter = painterResource(R.drawable.img_manage_subscription_card), contentDescription = null)
        Spacer(modifier = Modifier.height(16.dp))
        Text(modifier = Modifier.padding(horizontal = 16.dp), style = DlsTheme.typography.title, text = when (item.billingPeriod) {
            // The monthly and annual titles format discountPercentage() into their string, while
            // the lifetime title takes no argument.
            BillingPeriod.MONTHLY -> stringResource(R.string.upgrade_to_monthly_title, item.discountPercentage())
            BillingPeriod.ANNUAL -> stringResource(R.string.upgrade_to_annual_title, item.discountPercentage())
            BillingPeriod.LIFETIME -> stringResource(R.string.upgrade_to_lifetime_title)
            else -> {
                RuntimeAssert.crashInDebug("Unsupported manage subscription title type: " + item.billingPeriod)
                // In release builds the assert returns, so the annual title is shown and an
                // unexpected period still renders a usable card.
                stringResource(R.string.upgrade_to_annual_title, item.discountPercentage())
            }
        })
        // The button gets 8dp of top padding below the title and 16dp at the bottom, which closes
        // the card.
        Button(
            onClick = {
                onItemClick.invoke(item)
            },
            modifier = Modifier.padding(16.dp, 8.dp, 16.dp, 16.dp).height(48.dp).fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(backgroundColor = backgroundColor),
        ) {
            // buttonText() must be non-null here, because the !! operator throws a
            // NullPointerException during composition otherwise.
            Text(item.buttonText()!!, modifier = Modifier, color = DlsTheme.colors.buttonContent, style = DlsTheme.typography.buttonLarge)
        }
    }
}
