/*
 * Saves LoginActivity's email, name, two flags and step list into a Bundle and restores them. Both
 * directions go through an InjectionHelper and use the same five keys.
 */
package co.sylavik.app.ui.screen.login

import android.os.Bundle

import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import com.evernote.android.state.Injector

class `LoginActivity$$StateSaver`<T : LoginActivity> : Injector.Object<T>() {

    override fun restore(target: T, state: Bundle) {
        target.email = HELPER.getString(state, "Email")
        target.fullName = HELPER.getString(state, "FullName")
        target.isSetupBackup = HELPER.getBoolean(state, "SetupBackup")
        target.isShowProfileSetup = HELPER.getBoolean(state, "ShowProfileSetup")
        // The cast is unchecked. A stored null stays null, but a non-list value under "Steps"
        // throws ClassCastException.
        @Suppress("UNCHECKED_CAST")
        target.steps = HELPER.getSerializable(state, "Steps") as ArrayList<Step>?
    }

    override fun save(target: T, state: Bundle) {
        HELPER.putString(state, "Email", target.email)
        HELPER.putString(state, "FullName", target.fullName)
        HELPER.putBoolean(state, "SetupBackup", target.isSetupBackup)
        HELPER.putBoolean(state, "ShowProfileSetup", target.isShowProfileSetup)
        HELPER.putSerializable(state, "Steps", target.steps)
    }

    companion object {
        /**
         * Stays empty, so the helper has no custom Bundler for any field.
         */
        private val BUNDLERS = HashMap<String, Bundler<*>>()

        private val HELPER = InjectionHelper("co.sylavik.app.ui.screen.login.LoginActivity\$\$StateSaver", BUNDLERS)
    }
}
