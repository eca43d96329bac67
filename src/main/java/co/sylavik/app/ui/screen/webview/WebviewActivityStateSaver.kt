/*
 * Writes WebviewActivity's three @State fields into the saved-state Bundle and reads them back
 * into the activity on recreation. save and restore must use the same keys, for example "url", or
 * a restored field would come back empty.
 */
package co.sylavik.app.ui.screen.webview

import android.os.Bundle
import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import com.evernote.android.state.Injector
import java.util.HashMap

class `WebviewActivity$$StateSaver`<T : WebviewActivity> : Injector.Object<T>() {

    override fun save(target: T, state: Bundle) {
        HELPER.putString(state, "DeepLinkOrigin", target.deepLinkOrigin)
        HELPER.putBoolean(state, "ShouldShowShareButton", target.shouldShowShareButton)
        HELPER.putString(state, "url", target.url)
    }

    override fun restore(target: T, source: Bundle) {
        target.deepLinkOrigin = HELPER.getString(source, "DeepLinkOrigin")
        target.shouldShowShareButton = HELPER.getBoolean(source, "ShouldShowShareButton")
        target.url = HELPER.getString(source, "url")
    }

    companion object {
        private val BUNDLERS = HashMap<String, Bundler<*>>()
        private val HELPER = InjectionHelper("co.sylavik.app.ui.screen.webview.WebviewActivity\$\$StateSaver", BUNDLERS)
    }
}
