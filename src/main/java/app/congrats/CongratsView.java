/*
 * Screen contract for congrats: beyond deferred-post handling, it shows a content item, a
 * rule-engine Screen or a text message.
 */
package app.congrats;

import co.sylavik.shared.ruleengine.data.congrat.Screen;

import app.deferred.DeferredPostView;

import content.ContentItem;

public interface CongratsView extends DeferredPostView {
    void showAction(ContentItem item);
    void showScreen(Screen screen);
    void showMessage(String message);
}
