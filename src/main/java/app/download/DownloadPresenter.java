/*
 * Declares the download screen's three actions for a presenter bound to DownloadView, each
 * returning a Void task.
 */
package app.download;

import presenter.BasePresenter;

import app.task.Task2;

public abstract class DownloadPresenter extends BasePresenter<DownloadView> {
    public abstract Task2<Void> requestRemoval(String reminderId);
    public abstract Task2<Void> deleteById(long remindDt);
    public abstract Task2<Void> clearCache(String url);
}
