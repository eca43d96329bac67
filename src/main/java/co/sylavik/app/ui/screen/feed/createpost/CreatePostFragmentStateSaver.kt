/*
 * Saves and restores the fragment's broadcastVisible and lastPostPhotoUri fields through the State
 * library's Injector, under the keys BroadcastVisible and LastPostPhotoUri. The fragment's other
 * fields are not saved.
 */
package co.sylavik.app.ui.screen.feed.createpost

import android.net.Uri
import android.os.Bundle
import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import com.evernote.android.state.Injector
import java.util.HashMap

open class `CreatePostFragment$$StateSaver`<T : CreatePostFragment> : Injector.Object<T>() {

    override fun save(fragment: T, bundle: Bundle) {
        HELPER.putBoolean(bundle, "BroadcastVisible", fragment.broadcastVisible)
        HELPER.putParcelable(
            bundle,
            "LastPostPhotoUri",
            fragment.lastPostPhotoUri
        )
    }

    override fun restore(fragment: T, bundle: Bundle) {
        fragment.broadcastVisible = HELPER.getBoolean(bundle, "BroadcastVisible")
        fragment.lastPostPhotoUri =
            HELPER.getParcelable<Uri?>(bundle, "LastPostPhotoUri")
    }

    companion object {
        private val BUNDLERS: HashMap<String, Bundler<*>> = HashMap()
        /**
         * The helper is keyed by this saver's class name and given an empty bundler map, since
         * neither field needs a custom Bundler.
         */
        private val HELPER: InjectionHelper =
            InjectionHelper("co.sylavik.app.ui.screen.feed.createpost.CreatePostFragment\$\$StateSaver", BUNDLERS)
    }
}
