/*
 * Hands the PriceFormatter it receives to the fragment's updateSubprintTexts, along with the two
 * visibility flags fixed when this instance was built.
 */
package app.garvolix;

import app.functional.Callback;
import app.purchase.PriceFormatter;

public final class BillingCallback implements Callback {

    public final GarvoLixFragment fragment;
    public final boolean showTopSubprint;
    public final boolean showSubprint;

    @Override // app.functional.Callback
    public final void accept(Object o) {
        // Anything other than a PriceFormatter throws ClassCastException here.
        PriceFormatter priceFormatter = (PriceFormatter) o;
        String[] fontPaths = GarvoLixFragment.FONT_PATHS;
        fragment.updateSubprintTexts(showTopSubprint, showSubprint, priceFormatter);
    }

    public BillingCallback(GarvoLixFragment fragment, boolean showTopSubprint, boolean showSubprint) {
        this.fragment = fragment;
        this.showTopSubprint = showTopSubprint;
        this.showSubprint = showSubprint;
    }
}
