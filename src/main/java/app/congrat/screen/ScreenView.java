/*
 * View contract for that screen: text, the whole screen, scene position, page data, tags, empty
 * state, messages, dialogs and closing.
 */
package app.congrat.screen;

import co.sylavik.shared.ruleengine.data.congrat.Screen;

import content.ContentItem;

import java.util.List;

import presenter.ScreenNamed;

public interface ScreenView extends ScreenNamed {
	void showTitle(String title);
	void showSubtitle(String subtitle);
	void showScreen(Screen screen);
	void showScenePosition(int position);
	void showPageData(ContentItem scene);
	void showEmptyState();
	void showTags(List<String> tags);
	void showMessage(String message);
	void close();
	void showDialog2(String title, String content);
}
