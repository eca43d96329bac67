/*
 * A click subscribes the stored sku, productId and token through the manager. DialogCallback
 * listeners go through subscribeWithListener with false, other listeners through subscribe, and a
 * null listener makes the click do nothing.
 */
package app.async

import android.content.DialogInterface
import app.ui.shared.AlertDialogBuilder
import co.sylavik.app.billing.AndroidPurchaseManager

class ManageSubscriptionDialogClickListener(
    val manager: AndroidPurchaseManager,
    val listener: PurchaseCallback?,
    val sku: String,
    val productId: String,
    val token: String,
) : AlertDialogBuilder.DialogButtonListener() {

    override fun onClick(dialog: DialogInterface) {
        val it = listener
        if (it is DialogCallback) {
            manager.subscribeWithListener(sku, productId, token, false, it)
        } else if (it != null) {
            manager.subscribe(sku, productId, token, it)
        }
    }

}
