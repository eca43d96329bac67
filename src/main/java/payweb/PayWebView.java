/*
 * View operations the pay-web presenter drives: URL loading, error, loading, success and skip.
 */
package payweb;

import presenter.ScreenNamed;

public interface PayWebView extends ScreenNamed {

  void loadUrl(String url);

  void showError();

  void hideLoading();

  void onPurchaseSuccess();

  void onSkip();
}
