// Stand-in under the app's name for Google Play services' Feature: a named, versioned capability
// an API call needs from the services (ClientTelemetryApi names the telemetry one).
package features;

public final class Feature {
    public final String name;
    public final long version;

    public Feature(String name, long version) {
        this.name = name;
        this.version = version;
    }

    @Override
    public String toString() {
        return name + "(" + version + ")";
    }
}
