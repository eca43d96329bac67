/*
 * Captures an id, title and subtitle at construction. When accepted with a MainView, it asks that
 * view to show a notification action with those three values, passing the boxed Long id through
 * unchanged.
 */
package app.ui.today;

import java.util.function.Consumer;

import app.dispatch4.MainView;

public final class ContentUpdateConsumer implements Consumer {
    public final Long id;
    public final String title;
    public final String subtitle;

    public ContentUpdateConsumer(Long l11, String str, String str2) {
        this.id = l11;
        this.title = str;
        this.subtitle = str2;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        MainView mainView = (MainView) obj;
        int i = TodayFragment.DEFAULT_VALUE;
        mainView.showNotificationAction(this.id, this.title, this.subtitle);
    }
}
