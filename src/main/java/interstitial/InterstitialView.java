package interstitial;

import co.sylavik.shared.data.Ritual;
import presenter.ScreenNamed;

/**
 * Screen driven by InterstitialPresenter: page switching and the ritual interstitial with its
 * title.
 */
public interface InterstitialView extends ScreenNamed {

  void showPage(int pagePosition);

  void showInterstitial(Ritual ritual, String title);

  /** How many of the ritual's habits are still in progress (InterstitialCountTask). */
  void updateCount(int count);
}
