package theme

import app.theme.DlsTheme
import n1.h_2

/**
 * The app theme around a composer-taking content lambda (the decompiled screens' form of
 * ThemedContent): the design palette and text styles are built from the composition's context,
 * then the content is composed with the same composer.
 */
object ThemeProvider {
    @JvmStatic
    fun provide(content: Function2<h_2, Int, Unit>, composer: h_2, changed: Int) {
        DlsTheme.initialize(composer.context())
        // The content is the first parameter, so its flags are the bits under 0xe.
        content.invoke(composer, changed and 0xe)
    }
}
