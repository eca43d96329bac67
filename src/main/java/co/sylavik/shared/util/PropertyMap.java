package co.sylavik.shared.util;

import java.util.HashMap;

/**
 * Named values (traits, device info) handed to analytics, by name.
 */
public class PropertyMap extends HashMap {
}
