package app.prefetch2;

import presenter.BasePresenter;

/**
 * Prefetches a file for its view: FileSaver loads the url through its store and tells the attached
 * PrefetchView how it went (the cached url is shown as its message).
 */
public abstract class PrefetchPresenter extends BasePresenter<PrefetchView> {
    public abstract void showError(String url);
}
