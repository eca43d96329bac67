/*
 * Builds a display-ready copy of a screen: each scene is resolved with the TextFormatter, the CTA
 * title is formatted, and the other properties are copied as they are.
 */
package app.congrat.scenes;

import co.sylavik.shared.ruleengine.data.congrat.Scene;
import co.sylavik.shared.ruleengine.data.congrat.Screen;

import java.util.ArrayList;
import java.util.Iterator;

import text.TextFormatter;

public final class ScreenResolver {

    public final TextFormatter repository;

    public ScreenResolver(TextFormatter textFormatter) {
        this.repository = textFormatter;
    }

    /**
     * Scene order is kept, and an empty scene list yields a screen with an empty list.
     */
    public final Screen resolveScreen(Screen screen) {
        ArrayList arrayList = new ArrayList();
        Iterator<Scene> it = screen.getScenes().iterator();
        while (it.hasNext()) {
            arrayList.add(it.next().resolve(this.repository));
        }
        return new Screen(arrayList, screen.getBackgroundImage(), this.repository.format(screen.getCtaTitle()), screen.getCtaDeeplink(), screen.getBackgroundColor(), screen.getCustomBackgroundImage(), screen.isCustomBackgroundImageFullScreen());
    }
}
