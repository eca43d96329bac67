/*
 * Abstract presenter for the pay-web screen bound to PayWebView, declaring URL loading, URL-change
 * handling and continue actions.
 */
package payweb;

import presenter.BasePresenter;

public abstract class PayWebPresenterBase extends BasePresenter<PayWebView> {

  public abstract void onContinue();

  public abstract void loadPurchaseUrl(String planAlias, String source);

  public abstract void loadUpsellUrl(String upsellSessionId,
                              String planAlias,
                              String source,
                              boolean isConversion);

  public abstract void onUrlChanged(String url);
}
