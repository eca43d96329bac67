package app.base

import android.view.View

interface ClickListener {
    /**
     * Gets the tapped view plus the KeywordResolver value naming the action.
     */
    fun onViewAction(v: View, click: KeywordResolver)
}
