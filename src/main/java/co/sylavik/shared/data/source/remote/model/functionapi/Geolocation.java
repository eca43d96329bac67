/*
 * Holds a country and a region; createInstance fills both fields on a fresh instance, and toString
 * prints each value wrapped in single quotes.
 */
package co.sylavik.shared.data.source.remote.model.functionapi;

public class Geolocation {
    String country;
    String region;

    /**
     * No argument is checked, so either field may end up null, and toString then prints null.
     */
    public static Geolocation createInstance(String country, String region) {
        Geolocation geolocation = new Geolocation();
        geolocation.country = country;
        geolocation.region = region;
        return geolocation;
    }

    public String getCountry() {
        return country;
    }

    public String getRegion() {
        return region;
    }

    @Override
    public String toString() {
        return "Geolocation{" +
                "country='" + country + '\'' +
                ", region='" + region + '\'' +
                '}';
    }
}
