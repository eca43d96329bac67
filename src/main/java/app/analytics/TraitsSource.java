/*
 * Supplies user traits as a PropertyMap through getTraits.
 */
package app.analytics;

import co.sylavik.shared.util.PropertyMap;

public interface TraitsSource{
PropertyMap getTraits();
}
