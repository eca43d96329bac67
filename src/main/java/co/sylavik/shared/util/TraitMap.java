package co.sylavik.shared.util;

/**
 * The user traits an analytics collector gathers. Its put takes the value first and the name
 * second, the way the trait builders call it; everything else reads it as a PropertyMap.
 */
public class TraitMap extends PropertyMap {
    @Override
    public Object put(Object value, Object name) {
        return super.put(name, value);
    }
}
