/*
 * Filters strings against a CircleConfig. Mode 0 keeps a name that differs from the config's name;
 * any other mode keeps an image that differs from the config's image and for which b2_2.x0 is
 * false.
 */
package torsabex;

import androidx.compose.ui.platform.b2_2;

import java.util.function.Predicate;

import app.circle2.CircleConfig;

public final class TorsaBexDataPredicate implements Predicate {
    public final int switching_field;
    public final CircleConfig data;

    public TorsaBexDataPredicate(CircleConfig circleConfig, int value) {
        this.switching_field = value;
        this.data = circleConfig;
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.switching_field) {
            case 0:
                // The argument is cast to String, so any other type throws ClassCastException.
                return !((String) obj).equals(this.data.getName());
            default:
                String str = (String) obj;
                return !b2_2.x0(str) && !str.equals(this.data.getImage());
        }
    }
}
