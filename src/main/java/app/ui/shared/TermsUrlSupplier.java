/*
 * Supplies the terms and privacy URL from string resources, looked up only when get is called; the
 * stored object must be an Activity.
 */
package app.ui.shared;

import android.app.Activity;

import co.sylavik.app.R;

import java.util.function.Supplier;

public final class TermsUrlSupplier implements Supplier {
    public final Object activity;

    public TermsUrlSupplier(Object activity) {
        this.activity = activity;
    }

    @Override
    public final Object get() {
        return ((Activity) this.activity).getString(R.string.terms_and_privacy_url);
    }
}
