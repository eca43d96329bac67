/*
 * Copies CircleFeedFragment's four @State fields into a Bundle and back, with each field under a
 * fixed key through InjectionHelper. restore reads the same keys that save writes, so renaming a
 * key on only one side loses that field.
 */
package co.sylavik.app.ui.screen.circles.feed

import android.os.Bundle

import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import com.evernote.android.state.Injector

import actions.CirclePostAction

import java.util.HashMap

import content.ContentItem

class `CircleFeedFragment$$StateSaver`<T : CircleFeedFragment> : Injector.Object<T>() {
    private companion object {
        /**
         * No custom bundlers are registered in this map.
         */
        private val BUNDLERS: MutableMap<String, Bundler<*>> = HashMap()
        private val HELPER = InjectionHelper(
            "co.sylavik.app.ui.screen.circles.feed."
                    + "CircleFeedFragment\$\$StateSaver", BUNDLERS
        )
    }

    override fun restore(target: T, source: Bundle) {
        target.alreadyScrolled = HELPER.getBoolean(source, "AlreadyScrolled")
        target.postIdToScroll = HELPER.getString(source, "PostIdToScroll")
        // The serializable values are cast back to the field types, so a Bundle value of another
        // type would throw ClassCastException.
        target.postJoinAction = HELPER.getSerializable(source, "PostJoinAction") as CirclePostAction?
        target.postJoinPost = HELPER.getSerializable(source, "PostJoinPost") as ContentItem?
    }

    override fun save(target: T, outState: Bundle) {
        HELPER.putBoolean(outState, "AlreadyScrolled", target.alreadyScrolled)
        HELPER.putString(outState, "PostIdToScroll", target.postIdToScroll)
        HELPER.putSerializable(outState, "PostJoinAction", target.postJoinAction)
        HELPER.putSerializable(outState, "PostJoinPost", target.postJoinPost)
    }
}
