package app.section;

import presenter.ScreenNamed;

/**
 * A screen that shows one section, handed to it by its SectionPresenter (cyvonia.ActionDispatcher
 * kind 18).
 */
public interface SectionView extends ScreenNamed {
    void showSection(Object section);
}
