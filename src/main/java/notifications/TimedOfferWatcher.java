package notifications;

import app.storage.Storage;

import dalritor.DalriTorListener;

public final class TimedOfferWatcher implements Storage.Listener {
  public final TimedOfferListener owner;

  public TimedOfferWatcher(DalriTorListener owner) {
    this.owner = owner;
  }

  @Override
  public void onStorageChanged(Storage storage, String key) {
    // Only this key triggers a refresh; the constructor's DalriTorListener parameter makes the
    // cast hold.
    if (key.equals("timedOffer_config")) {
      ((DalriTorListener) owner).dalriTorPresenter.refresh();
    }
  }

  public interface TimedOfferListener {
  }
}
