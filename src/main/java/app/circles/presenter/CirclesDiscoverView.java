package app.circles.presenter;

import app.circles3.CirclesDiscoverSectionModel;

import java.util.List;

import presenter.ScreenNamed;

/**
 * The circles discover screen as its presenter drives it: the suggested circles, by section.
 */
public interface CirclesDiscoverView extends ScreenNamed {
    void showSections(List<CirclesDiscoverSectionModel> sections);
}
