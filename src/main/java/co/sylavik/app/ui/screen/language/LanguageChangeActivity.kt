/*
 * Switches the app to the language named in the "language" intent extra, then relaunches the app.
 * onCreate checks that tag against the locales offered by the use case's language selector. An
 * unsupported tag becomes an already failed task. A supported one is stored, applied and followed
 * by a chain that fetches remote config, refreshes remote content on the background executor,
 * reloads localized content and notifies listeners. Both branches meet in one subscribe: success
 * starts the launch activity in a cleared task, and failure logs and closes the screen. finish and
 * back are overridden to do nothing, so the error path must call super.finish to close the screen.
 */
package co.sylavik.app.ui.screen.language

import android.content.Intent
import android.os.Bundle

import co.sylavik.app.ui.screen.BaseActivity
import co.sylavik.shared.Ln

import androidx.activity.compose.setContent

import app.injection.ActivityComponent
import app.injection.ActivityComponentFactory
import app.injection.ActivityComponentProvider

import languagescreen.LanguageChangeContent

import app.task.Task
import app.task.TaskCompletionSource

import usecase.ChangeUserLanguageCallback
import usecase.ChangeUserLanguageUseCase

import java.util.stream.Collectors

import javax.inject.Inject

class LanguageChangeActivity : BaseActivity(), ActivityComponentProvider {
    lateinit var component: ActivityComponent

    @Inject
    lateinit var changeUserLanguageUseCase: ChangeUserLanguageUseCase

    /**
     * Builds a new component and injects this activity, which sets changeUserLanguageUseCase.
     */
    override fun setupActivityComponent() {
        val activityComponent = ActivityComponentFactory.create(this)
        activityComponent.injectLanguageChangeActivity(this)
        component = activityComponent
    }

    /**
     * Builds and injects again on every call instead of reusing the existing component.
     */
    override fun provideComponent(): ActivityComponent {
        setupActivityComponent()
        return component
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent(content = LanguageChangeContent.screen)
        val useCase = changeUserLanguageUseCase
        // A missing extra throws IllegalStateException from onCreate.
        val language =
            intent.getStringExtra("language")
                ?: throw IllegalStateException(
                    "language not provided when creating LanguageChangeActivity"
                )
        val completionSource = TaskCompletionSource<Void>()
        val languageSelector = useCase.languageSelector
        // Only each locale's language code is compared. "pt" matches any locale whose language is
        // "pt", but a full tag like "pt-BR" never matches, because getLanguage returns only the
        // language part.
        val task = if (!languageSelector.available.getLocales().stream()
                .map { it.language }
                .collect(Collectors.toList())
                .contains(language)
        ) {
            Ln.e("ChangeUserLanguageUseCase", "language %s not supported", language)
            Task.forError<Void>(IllegalArgumentException(String.format("Language %s not supported", language)))
        } else {
            Ln.i("ChangeUserLanguageUseCase", "change user language to %s", language)
            // The choice is saved synchronously before the asynchronous chain starts, and nothing
            // later removes it if a step fails.
            useCase.userStorage.store.putString("user_appLanguage", language)
            languageSelector.setLanguageTag(language)
            val callback = ChangeUserLanguageCallback(useCase, completionSource)
            // refreshRemoteContent receives the fetch task itself as it, so it runs with that
            // task's outcome on the background executor.
            useCase.remoteConfigLoader.fetchAndActivate()
                .makeVoid()
                .continueWithTask({ useCase.refreshRemoteContent(it) }, Task.BACKGROUND_EXECUTOR)
                .onSuccessTask { useCase.reloadLocalizedContent() }
                .onSuccessTask {
                    // The callback completes the source once the language change is done
                    useCase.notifyLanguageChanged(callback)
                    completionSource.task
                }
        }
        // The failed task from the unsupported branch reaches the error handler below, just like a
        // failure in the chain.
        task.subscribe(
            {
                // Restarts the app so every screen uses the new language
                packageManager.getLaunchIntentForPackage(packageName)?.let { launchIntent ->
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    startActivity(launchIntent)
                }
            },
            {
                Ln.e("LanguageChangeActivity", "Could not change language")
                // Calls the superclass finish because this class's own finish does nothing.
                super.finish()
            }
        )
    }

    /**
     * Any finish() call, from this class or elsewhere, leaves the activity open.
     */
    override fun finish() {
        // Intentionally empty: the activity cannot be finished this way
    }

    override fun onBackPressed() {
        // Back navigation is disabled
    }

    override fun getScreenName() = "LanguageChangeActivity"

    companion object {
        const val INITIAL_VALUE = 0
    }
}
