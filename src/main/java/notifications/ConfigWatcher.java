/*
 * Reacts to a storage change of the "flatCard_Config" key by running AlarmEnableCallable for the
 * owner's TodayPresenter and subscribing a TodayRefreshObserver to it; other keys are ignored.
 */
package notifications;

import app.storage.Storage;

import app.today2.AlarmEnableCallable;
import app.today2.PresenterCallbacks;
import today.TodayPresenter;
import app.today2.TodayRefreshObserver;

import app.callbacks.UiEventCallback;

import app.task.Task2;

public final class ConfigWatcher implements Storage.Listener {
  public final ConfigListener owner;

  public ConfigWatcher(PresenterCallbacks owner) {
    this.owner = owner;
  }

  @Override
  public void onStorageChanged(Storage storage, String key) {
    // A null key throws NullPointerException here.
    if (key.equals("flatCard_Config")) {
      // The cast holds because the only constructor takes PresenterCallbacks.
      TodayPresenter presenter = ((PresenterCallbacks) owner).presenter;
      Task2.call(new AlarmEnableCallable(presenter, 0))
          .subscribe(new TodayRefreshObserver(presenter), new UiEventCallback(13));
    }

  }

  public interface ConfigListener {
  }
}
