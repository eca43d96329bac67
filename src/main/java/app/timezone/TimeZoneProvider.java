/*
 * Interface for looking up a dj0.h_2 zone by id and listing the ids it offers.
 */
package app.timezone;

import java.util.Set;

public interface TimeZoneProvider {

    dj0.h_2 getZone(String id);

    Set<String> getAvailableIds();
}
