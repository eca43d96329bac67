/*
 * Receives member selections, with the tapped view, and refresh requests.
 */
package app.circle.members

import android.view.View
import app.members.ItemModel

interface MemberListListener {
    fun onMemberSelected(view: View, item: ItemModel)
    fun onRefresh()
}
