/*
 * Saves and restores the fragment's nextPosition in a Bundle under the key "NextPosition", through
 * the state library's InjectionHelper; restoring overwrites the fragment's current value, and no
 * custom bundlers are registered.
 */
package co.sylavik.app.ui.screen.onboarding

import android.os.Bundle
import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import com.evernote.android.state.Injector

class `BoldOnboardingFragmentQuestion$$StateSaver`<T : BoldOnboardingFragmentQuestion> : Injector.Object<T>() {
	override fun restore(target: T, state: Bundle) {
		target.nextPosition = HELPER.getInt(state, "NextPosition")
	}

	override fun save(target: T, state: Bundle) {
		HELPER.putInt(state, "NextPosition", target.nextPosition)
	}

	companion object {
		private val BUNDLERS = HashMap<String, Bundler<*>>()
		private val HELPER = InjectionHelper("co.sylavik.app.ui.screen.onboarding.BoldOnboardingFragmentQuestion\$\$StateSaver", BUNDLERS)
	}
}
