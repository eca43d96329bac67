package app.section;

import presenter.BasePresenter;

/**
 * Holds the section its view shows; cyvonia.ActionDispatcher kind 18 hands it to the view.
 */
public final class SectionPresenter extends BasePresenter<SectionView> {
    public Object section;
}
