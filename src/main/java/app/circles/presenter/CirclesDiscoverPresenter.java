package app.circles.presenter;

import app.circles2.CirclesRepository;
import app.circles3.CirclesDiscoverSectionModel;
import app.task.Task2;

import co.sylavik.shared.Ln;

import java.util.List;

import presenter.BasePresenter;

/**
 * Loads the circles the discover screen suggests and hands them, by section, to its view.
 */
public class CirclesDiscoverPresenter extends BasePresenter<CirclesDiscoverView> {
    public final CirclesRepository circlesRepository;

    public CirclesDiscoverPresenter(CirclesRepository circlesRepository) {
        this.circlesRepository = circlesRepository;
    }

    /** A failed load is logged and leaves the sections shown as they were. */
    public void loadSections() {
        circlesRepository.loadCircleSuggestions().continueWith(task -> {
            if (task.isFaulted()) {
                Ln.w("CirclesDiscoverPresenter", task.getError(), "Cannot load circle suggestions");
            } else {
                List<CirclesDiscoverSectionModel> sections = task.getResult();
                withView(view -> view.showSections(sections));
            }
            return null;
        }, Task2.UI_THREAD_EXECUTOR);
    }
}
