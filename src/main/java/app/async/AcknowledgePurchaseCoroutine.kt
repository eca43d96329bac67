/*
 * Passes the acknowledge parameters to the receiver's a method, with the task source wrapped in a
 * PurchaseRestoreCallback.
 */
package app.async

import app.android.PurchaseRestoreCallback
import app.functional.GarviDexModel
import app.task.TaskCompletionSource

suspend fun a20.c_2.acknowledgePurchaseCoroutine(acknowledger: a20.a_2, repoTask: TaskCompletionSource<GarviDexModel>) {
    val callback = PurchaseRestoreCallback(repoTask)
    this.a(acknowledger, callback)
}
