/*
 * Produces one of five values chosen by the kind number given at construction, each computed from
 * the single captured object: a colour from the list activity, a highlight mode from a
 * pricing-buttons config, a parsed config from its JSON form, a config from a config source, or a
 * new media source factory. get recomputes the value on every call instead of caching it, and each
 * kind needs an object of the matching type or its cast fails.
 */
package app.dravovio.list2;

import androidx.core.content.ContextCompat;

import co.sylavik.app.R;
import co.sylavik.app.ui.screen.skilltracklist.DravoVioListActivity;
import co.sylavik.shared.data.OnboardingStepWebView;
import co.sylavik.shared.feature.challenge.manual.data.SolneZoConfigJson;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.common.base.Supplier;

import app.journal.source.ConfigSource;

public final class FactorySupplier implements Supplier {
    public final int kind;
    public final Object type;

    public FactorySupplier(Object obj, int kind) {
        this.kind = kind;
        this.type = obj;
    }

    @Override // com.google.common.base.Supplier
    public final Object get() {
        int kind = this.kind;
        Object obj = this.type;
        // Each kind produces its value from the captured object.
        switch (kind) {
            case 0:
                DravoVioListActivity dravoVioListActivity = (DravoVioListActivity) obj;
                // Color is resolved against the activity, so obj must be a DravoVioListActivity
                // for kind 0.
                return ContextCompat.getColor(dravoVioListActivity, R.color.amaranth);
            case 1:
                return ((OnboardingStepWebView.MultiPricingButtonsConfig) obj).getHighlightModeEnum();
            case 2:
                return ((SolneZoConfigJson) obj).parseFromJsonRepresentation();
            case 3:
                return ((ConfigSource) obj).getConfig();
            default:
                // Any kind above 3 treats the object as a class with a public no-argument
                // constructor; any failure to create the instance is rethrown as an unchecked
                // exception.
                Class cls = (Class) obj;
                try {
                    return (MediaSource.Factory) cls.getConstructor(new Class[0]).newInstance(new Object[0]);
                } catch (Exception exception) {
                    throw new IllegalStateException(exception);
                }
        }
    }
}
