/*
 * Wraps an Intent as a Function2 from an extra's key to its string value; a key that is not a
 * String fails the cast.
 */
package app.dispatch4;

import android.content.Intent;

import functional.Function2;

public final class IntentExtraExtractor implements Function2 {
    public final Intent keyAlgorithm;

    public IntentExtraExtractor(Intent intent) {
        this.keyAlgorithm = intent;
    }

    @Override // functional.Function2
    public final Object apply(Object obj) {
        return this.keyAlgorithm.getStringExtra((String) obj);
    }
}
