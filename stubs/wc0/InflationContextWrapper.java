// Stand-in for an obfuscated view-inflation interceptor library's context wrapper
// (wc0.InflationContextWrapper, a ViewPump-style wrapper): the layout inflater it hands out is a
// clone of the base one that asks the given factory first for each view it inflates.
package wc0;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

public class InflationContextWrapper extends ContextWrapper {
    private final LayoutInflater.Factory2 factory;
    private LayoutInflater inflater;

    public InflationContextWrapper(Context base, LayoutInflater.Factory2 factory) {
        super(base);
        this.factory = factory;
    }

    @Override
    public Object getSystemService(String name) {
        if (Context.LAYOUT_INFLATER_SERVICE.equals(name)) {
            if (inflater == null) {
                inflater = LayoutInflater.from(getBaseContext()).cloneInContext(this);
                if (inflater.getFactory2() == null) {
                    inflater.setFactory2(factory);
                }
            }
            return inflater;
        }
        return super.getSystemService(name);
    }
}
