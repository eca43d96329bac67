package co.sylavik.app.ui.screen.interstitial

import android.os.Bundle
import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import com.evernote.android.state.Injector
import co.sylavik.shared.ruleengine.data.InterstitialScreenConfig.Deeplink
import java.util.HashMap

/**
 * Saves and restores two fields of InterstitialLifeSumFragment across a Bundle through
 * InjectionHelper. save writes the deeplink and the ad flag under fixed keys and restore reads
 * them back under the same keys, so the two must stay in step.
 */
class `InterstitialLifeSumFragment$$StateSaver`<T : InterstitialLifeSumFragment> : Injector.Object<T>() {

	override fun restore(target: T, state: Bundle) {
		// A missing or null deeplink restores as null because of the nullable cast.
		target.postRewardDeeplink = HELPER.getSerializable(state, "PostRewardDeeplink") as Deeplink?
		target.wasAdShown = HELPER.getBoolean(state, "WasAdShown")
	}

	override fun save(target: T, state: Bundle) {
		HELPER.putSerializable(state, "PostRewardDeeplink", target.postRewardDeeplink)
		HELPER.putBoolean(state, "WasAdShown", target.wasAdShown)
	}

	companion object {

		/**
		 * No custom bundlers are registered, so the helper gets an empty map.
		 */
		private val BUNDLERS: HashMap<String, Bundler<*>> = HashMap<String, Bundler<*>>()

		private val HELPER = InjectionHelper("co.sylavik.app.ui.screen.interstitial.InterstitialLifeSumFragment\$\$StateSaver", BUNDLERS)
	}
}
